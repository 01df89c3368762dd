package support.app.main.util;

import android.content.Context;

import com.qianfanyun.skinlibrary.bean.config.Module;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The configured module of a channel page opened on its own (ChannelActivity's cid 4). The app
 * keeps no module configuration of its own: the page gets none (null) and has the app's light
 * title bar, so the status bar is told to use dark icons.
 */
public class ChannelModuleLoader {

    public static final Companion Companion = new Companion();

    public static class Companion {

        /**
         * @param statusBarIconDark told whether the status-bar icons should be dark
         */
        public Module load(Context context, Function1<Boolean, Unit> statusBarIconDark) {
            if (statusBarIconDark != null) {
                // Told before returning, so the caller can set the icons even though no module
                // comes back.
                statusBarIconDark.invoke(true);
            }
            // Always null: callers must handle a page with no module.
            return null;
        }
    }
}

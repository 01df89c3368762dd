/*
 * Context wrapper that supplies its own resources, assets and class loader whenever they were
 * given as non-null, and otherwise falls back to the wrapped base context.
 */
package app.webview.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

public class PluginContextWrapper extends ContextThemeWrapper {
    private final ClassLoader classLoader;
    /**
     * Public and mutable, so a later assignment changes what getResources and getAssets return
     * from then on.
     */
    public Resources resources;

    public PluginContextWrapper(Context context, int theme, ClassLoader cl, Resources res) {
        super(context, theme);
        this.resources = res;
        this.classLoader = cl;
    }

    /**
     * Assets come from the supplied Resources so that they match getResources; when none were
     * given, the base context's assets are used.
     */
    public AssetManager getAssets() {
        if (this.resources != null) {
            return this.resources.getAssets();
        }
        return super.getAssets();
    }

    public Resources getResources() {
        if (this.resources != null) {
            return this.resources;
        }
        return super.getResources();
    }

    public ClassLoader getClassLoader() {
        return this.classLoader != null ? this.classLoader : super.getClassLoader();
    }
}

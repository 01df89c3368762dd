package lib.base.core.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app268747.activity.login.ForgetPasswordActivity;
import com.pelmevex.app268747.activity.login.OneClickRegisterActivity;
import com.pelmevex.app268747.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app268747.activity.login.RegistUserInfoActivity;

import lib.base.core.util.config.AppConfigManager;

/**
 * Which login ways this build offers besides the password, and where they start.
 */
public final class LoginFeatureHelper {

    private LoginFeatureHelper() {
    }

    /**
     * One-click login (by the carrier's number check) needs a carrier SDK; this build has none, so
     * it is never offered and the login screens offer the SMS-code login instead.
     */
    public static boolean isOneClickLoginEnabled(Context context) {
        return false;
    }

    /** The password login offers "forgot password". */
    public static boolean isForgetPasswordEnabled(Context context) {
        return true;
    }

    /** Opens the screen that resets a forgotten password. */
    public static void openForgetPassword(Context context) {
        // Without FLAG_ACTIVITY_NEW_TASK, startActivity needs an Activity context.
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    /**
     * Starts a registration the way the server's register_mode asks, as the SMS login screen
     * does: mode 1 from the phone number (one-click when offered), else from the profile form,
     * which then asks for the privacy consent.
     */
    public static void openRegister(Context context) {
        Intent intent;
        // Before the base settings load, the mode reads 0, so registration opens the profile form.
        if (AppConfigManager.getInstance().getRegisterMode() == 1) {
            // One-click is never enabled, so mode 1 always opens RegistIdentifyPhoneActivity.
            intent = new Intent(context, isOneClickLoginEnabled(context) ? OneClickRegisterActivity.class : RegistIdentifyPhoneActivity.class);
        } else {
            intent = new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true);
        }
        // As above, a non-Activity context would need FLAG_ACTIVITY_NEW_TASK here.
        context.startActivity(intent);
    }
}

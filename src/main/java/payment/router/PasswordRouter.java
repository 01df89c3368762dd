package payment.router;

import android.content.Context;
import android.content.Intent;

/**
 * Routes of the pay password.
 */
public class PasswordRouter {

    /**
     * Opens the screen that verifies the user's phone and sets a new pay password (the wallet's
     * screen, named by class so that this router does not depend on the wallet).
     */
    public static void openFindPassword(Context context) {
        Intent intent = new Intent();
        // Named by a string, so renaming or moving that activity breaks this only at run time.
        intent.setClassName(context, "com.pelmevex.app268747.activity.VerifySetPayPwdActivity");
        context.startActivity(intent);
    }
}

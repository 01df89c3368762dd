/*
 * show() builds the message from a prefix and two clickable labels, each added by appendLink. It
 * then shows an AlertDialog. Only after that does it switch the message view to
 * LinkMovementMethod, so that the labels react to taps. The one context kept by the gate supplies
 * the label strings, hosts the dialog and opens the agreement screens.
 */
package lib.app.core.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app268747.R;

import core.app.main.util.AgreementNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks the user to agree to the service agreement and the privacy policy (each opens from its
 * link in the text) before a login or registration goes on: "同意" runs the given action,
 * "不同意" only closes the dialog.
 */
public class PrivacyAgreementGate {

    private final Context context;

    public PrivacyAgreementGate(Context context) {
        this.context = context;
    }

    public void show(final Function0<Unit> onAgreed) {
        // The message is built in this order: prefix, service agreement link, a joining character,
        // then the privacy policy link.
        SpannableStringBuilder text = new SpannableStringBuilder("请阅读并同意");
        appendLink(text, context.getString(R.string.service_agreement), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementNavigator.openServiceAgreement(context);
            }
        });
        text.append("和");
        appendLink(text, context.getString(R.string.privacy_policy), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementNavigator.openPrivacyPolicy(context);
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The dialog is closed before the action runs, so the action never starts
                        // with the dialog still on screen.
                        d.dismiss();
                        onAgreed.invoke();
                    }
                })
                .setNegativeButton("不同意", null)
                .create();
        dialog.show();
        // The message view can be found only after show(). Without LinkMovementMethod, the spans
        // would not respond to taps. The null check skips this step when the dialog's layout has
        // no such view.
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The span covers exactly the label just added, from the old length to the new one. For
     * example, a 6-character prefix and a 4-character label give a span from 6 to 10.
     * EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the joining character, out of the
     * link.
     */
    private static void appendLink(SpannableStringBuilder text, String label, ClickableSpan span) {
        int start = text.length();
        text.append(label);
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

/*
 * Robolectric tests for ManagerAccountActivity, the list of saved accounts. open() stores three
 * accounts through AccountHelper and records one of them as signed in through UserInfoSaver before
 * building the screen. The tests then tap rows to switch, add or delete accounts and check the
 * login requests, the current uid and started intents. Adapter position 0 is the add-account row,
 * and saved accounts start at position 1.
 */
package com.pelmevex.app268747.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelmevex.app268747.MainTabActivity;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.LoginActivity;
import com.pelmevex.app268747.activity.login.LoginTestBase;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import common.app.core.event.AccountRemoveEvent;
import h.k0.c.j.UserManager;
import lib.app.core.account.AccountHelper;
import lib.base.core.util.UserInfoSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest extends LoginTestBase {

    private static UserDataEntity user(int uid, String name) {
        return new Gson().fromJson("{\"user_id\":" + uid + ",\"username\":\"" + name + "\"}", UserDataEntity.class);
    }

    /** Saved accounts: ann (signed in now, newest), bob (with a password), cat (without). */
    private ManagerAccountActivity open() {
        // Saving in this order puts the last-saved account at position 1, then uid 2 at position 2
        // and uid 3 at position 3, as the tests index them. Only uid 3 has no password.
        AccountHelper.saveAccount(user(3, "cat"), null);
        AccountHelper.saveAccount(user(2, "bob"), "bob123");
        AccountHelper.saveAccount(user(1, "ann"), "ann123");
        // Writing the signed-in user separately makes uid 1 the current account that the list
        // marks as chosen.
        UserInfoSaver.save(RuntimeEnvironment.getApplication(), user(1, "ann"), "password");
        return Robolectric.buildActivity(ManagerAccountActivity.class).setup().get();
    }

    private static View row(ManagerAccountActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Without a measure and layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null. The fixed 480x1600 size fits every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Swipes the row's delete menu open and taps "删除". */
    private static void delete(ManagerAccountActivity activity, int position) {
        SwipeMenuLayout row = (SwipeMenuLayout) row(activity, position);
        // Opening with a zero duration and calling computeScroll once puts the menu in place
        // without waiting for animation frames.
        row.smoothOpenRightMenu(0);
        row.computeScroll();
        findMenuItem(row).performClick();
        // Runs the work the delete posted to the main looper before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findMenuItem(View view) {
        // Swipe menu items are recognised by their SwipeMenuBridge tag. The first one found
        // depth-first is the delete button.
        if (view.getTag() instanceof SwipeMenuBridge) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findMenuItem(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheSavedAccountsAndSwitchesWithTheSavedPassword() throws Exception {
        // The login reply names uid 2, which becomes the current user once the switch succeeds.
        routes.put("/user/login", "{\"ret\":0,\"data\":{\"user_id\":2,\"username\":\"bob\"}}");
        ManagerAccountActivity activity = open();
        assertEquals("ann", ((TextView) row(activity, 1).findViewById(R.id.tv_username)).getText().toString());
        assertTrue(row(activity, 1).findViewById(R.id.imv_choose).isShown());
        assertFalse(row(activity, 2).findViewById(R.id.imv_choose).isShown());

        row(activity, 2).findViewById(R.id.rl_choose_account).performClick();
        String body = bodyOf("/user/login");
        // The JSON body must name the chosen account and carry its saved password in the encoded
        // form the app sends.
        assertTrue(body, body.contains("\"username\":\"bob\"") && body.contains("Ym9iMTIz"));
        // A successful switch is followed by a base-setting request. This takes it before waiting
        // for the toast.
        bodyOf("/init/base-setting");
        waitClock(() -> "已切换".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, UserManager.getInstance().getUid());
        assertTrue(row(activity, 2).findViewById(R.id.imv_choose).isShown());
        // leaving after a switch restarts the main screen for the new user
        activity.onBackPressed();
        // Backing out after a switch starts the main screen with restart set to true.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("restart", false));
    }

    @Test
    public void switchingToAnAccountWithoutPasswordOrAgainstAServerErrorKeepsTheUser() throws Exception {
        routes.put("/user/login", "{\"ret\":3,\"text\":\"密码已修改\"}");
        ManagerAccountActivity activity = open();
        // An account saved without a password can't be switched silently. LoginActivity opens with
        // its username filled in, and no login request is sent.
        row(activity, 3).findViewById(R.id.rl_choose_account).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("cat", login.getStringExtra("username"));

        row(activity, 2).findViewById(R.id.rl_choose_account).performClick();
        bodyOf("/user/login");
        waitClock(() -> "密码已修改".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login shows the server's text and leaves uid 1 signed in.
        assertEquals(1, UserManager.getInstance().getUid());
    }

    @Test
    public void swipeDeletesAnotherAccountAndDeletingTheCurrentOneLogsOut() throws Exception {
        ManagerAccountActivity activity = open();
        // Deleting another account removes it from storage and from the adapter, leaving two rows.
        delete(activity, 3);
        assertNull(AccountHelper.findAccount(3));
        assertEquals(2, activity.adapter.getAccounts().size());

        // Deleting the signed-in account also logs out and restarts MainTabActivity.
        delete(activity, 1);
        assertNull(AccountHelper.findAccount(1));
        assertFalse(UserManager.getInstance().isLogin());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void addAccountLogsOutFirstAndOtherScreensDeletionsReachTheList() throws Exception {
        ManagerAccountActivity activity = open();
        // A removal posted on the app bus by another screen must reach this list. Idling the
        // looper delivers it before the count check.
        AccountRemoveEvent removed = new AccountRemoveEvent();
        removed.setUid(2);
        MyApplication.getBus().post(removed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.adapter.getAccounts().size());

        // The add-account row logs out before opening LoginActivity with fill_account false.
        row(activity, 0).findViewById(R.id.ll_add_account).performClick();
        assertFalse(UserManager.getInstance().isLogin());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(login.getBooleanExtra("fill_account", true));
        activity.finish();
    }

    @Test
    public void withNoSavedAccountTheSignedInUserIsSavedAndListed() {
        // With no saved account, the screen saves the signed-in user itself, so the list holds
        // exactly that one at position 1.
        UserInfoSaver.save(RuntimeEnvironment.getApplication(), user(5, "eve"), "phone");
        ManagerAccountActivity activity = Robolectric.buildActivity(ManagerAccountActivity.class).setup().get();
        assertEquals(1, activity.adapter.getAccounts().size());
        assertEquals("eve", ((TextView) row(activity, 1).findViewById(R.id.tv_username)).getText().toString());
        activity.finish();
    }
}

/*
 * Robolectric tests of the login screen and what it leaves behind: the online login saving token
 * and user, the launcher start prefilled from saved credentials, refusal messages, the
 * saved-accounts drop-down, offline login, password reset by phone code and one saved row per
 * account. Tests drive LoginActivity and UpdatePswActivity with the shared helpers against the
 * SERVER fake, then check toasts, started intents, preferences and LitePal rows. Tests that change
 * a password on the fake put 123456 back in finally, so later logins keep working.
 */
package com.qualelor.forestmanage;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelor.forestmanage.bean.litepal.DBUserAccount;
import com.qualelor.forestmanage.utils.SPUtils;
import com.qualelor.forestmanage.utils.UserInfoM;
import com.qualelor.forestmanage.view.activity.main.HomeMainActivity;
import com.qualelor.forestmanage.view.activity.main.LoginActivity;
import com.qualelor.forestmanage.view.activity.my.UpdatePswActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import static com.qualelor.forestmanage.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void onlineLoginOpensHomeAndSavesTheUser() {
        Intent home = login("admin", "123456");
        assertEquals(HomeMainActivity.class.getName(), home.getComponent().getClassName());
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The token saved in preferences must be one the fake server actually issued.
        assertTrue(SERVER.tokens.containsKey(SPUtils.getString(app, "manage_user_token", "")));
        assertEquals("13800000001", UserInfoM.getUserInfo(app).getData().getMobile());
    }

    @Test
    public void appStartsOnTheLoginScreenFilledWithTheSavedAccount() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        // The app must have copied a non-empty city.db into its files directory at startup.
        assertTrue(new File(app.getFilesDir(), "city.db").length() > 0);
        // No saved accounts before the first login, so each test starts from an empty table.
        assertTrue(LitePal.findAll(DBUserAccount.class).isEmpty());
        SPUtils.setString(app, "manage_user_account", "ranger");
        SPUtils.setString(app, "manage_user_psw", "123456");
        // The launcher intent must open LoginActivity, prefilled from the saved account and
        // password preferences.
        LoginActivity login = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals("ranger", text(login, R.id.et_phone));
        assertEquals("123456", text(login, R.id.et_psw));
    }

    @Test
    public void onlineLoginShowsWhyItIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks run in this order: empty account, empty password, wrong password, then an
        // account the server restricts.
        assertRefused(login, "", "123456", "账号为空");
        assertRefused(login, "admin", "", "密码为空!");
        assertRefused(login, "admin", "wrong", "账号或密码错误");
        assertRefused(login, "guest", "123456", "账号限制登录!");
        // No refusal may open home or save an account row.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(LitePal.findAll(DBUserAccount.class).isEmpty());
    }

    @Test
    public void savedAccountsDropDownPicksAndDeletes() {
        login("admin", "123456");
        login("ranger", "123456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RecyclerView list = openAccounts(login);
        // Two online logins leave two entries in the drop-down.
        assertEquals(2, list.getAdapter().getItemCount());
        // Picking an account fills both fields and dismisses the popup.
        item(list, "admin").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("admin", text(login, R.id.et_phone));
        assertEquals("123456", text(login, R.id.et_psw));
        assertFalse(latestPopup().isShowing());

        // Reopened because picking dismissed the popup.
        list = openAccounts(login);
        // A long click deletes that account's row and closes the popup; only admin remains.
        item(list, "ranger").performLongClick();
        ShadowLooper.idleMainLooper();
        List<DBUserAccount> left = LitePal.findAll(DBUserAccount.class);
        assertEquals(1, left.size());
        assertEquals("admin", left.get(0).getAccount());
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void offlineLoginNeedsAnEarlierOnlineLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no earlier online login, offline login is refused with a toast.
        click(login, R.id.tv_offline);
        assertEquals("必须正常登录过一次过后才可进行离线登录！", toast());
        assertNull(shadowOf(login).getNextStartedActivity());

        login("admin", "123456");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_offline);
        // After one online login, offline login asks for confirmation; accepting opens home with
        // intent_key 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent home = nextStarted(login);
        assertEquals(HomeMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("intent_key", 0));
    }

    @Test
    public void forgottenPasswordIsResetWithThePhoneCode() {
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login, R.id.tv_forget_password);
            Intent reset = nextStarted(login);
            assertEquals(UpdatePswActivity.class.getName(), reset.getComponent().getClassName());
            assertEquals("pwd_reset", reset.getStringExtra("intent_key"));
            UpdatePswActivity screen = start(reset);
            // Removed first so the later get proves this run sent a code.
            SERVER.codes.remove("13800000002");
            type(screen, R.id.et_phone, "13800000002");
            click(screen, R.id.tv_get_phone_code);
            // The button text ending in " S " marks the countdown that starts once the code is
            // sent.
            waitFor(() -> text(screen, R.id.tv_get_phone_code).endsWith(" S "));
            String code = SERVER.codes.get("13800000002");
            assertNotNull(code);
            type(screen, R.id.et_phone_code, code);
            type(screen, R.id.et_psw, "654321");
            // A confirmation that differs from the new password is refused before anything is
            // sent.
            type(screen, R.id.et_psw_sure, "654320");
            click(screen, R.id.tv_submit);
            assertEquals("确认密码和新密码两次输入不一致!", toast());
            type(screen, R.id.et_psw_sure, "654321");
            click(screen, R.id.tv_submit);
            waitFor(screen::isFinishing);
            assertEquals("密码重置成功", toast());
            assertEquals("654321", SERVER.users.get("ranger").get("password").getAsString());
            // The reset password must work for a real login afterwards.
            assertEquals(HomeMainActivity.class.getName(), login("ranger", "654321").getComponent().getClassName());
        } finally {
            SERVER.users.get("ranger").addProperty("password", "123456");
        }
    }

    @Test
    public void loginKeepsOneSavedRowPerAccountWithItsLatestPassword() {
        try {
            login("ranger", "123456");
            login("admin", "123456");
            assertEquals(2, LitePal.findAll(DBUserAccount.class).size());
            // Logging in again with the same account must update its row, not add a second one.
            login("ranger", "123456");
            assertEquals(2, LitePal.findAll(DBUserAccount.class).size());
            // Changing the password on the server, then logging in with it, must overwrite the
            // saved password in the existing row.
            SERVER.users.get("ranger").addProperty("password", "abcdef");
            login("ranger", "abcdef");
            List<DBUserAccount> rangers = LitePal.where("account = ?", "ranger").find(DBUserAccount.class);
            assertEquals(1, rangers.size());
            assertEquals("abcdef", rangers.get(0).getPsw());
            assertEquals(2, LitePal.findAll(DBUserAccount.class).size());
        } finally {
            SERVER.users.get("ranger").addProperty("password", "123456");
        }
    }

    /**
     * Waits for the toast because the refusals that need the server reply arrive asynchronously.
     */
    private static void assertRefused(LoginActivity login, String account, String psw, String reason) {
        type(login, R.id.et_phone, account);
        type(login, R.id.et_psw, psw);
        click(login, R.id.tv_submit);
        waitFor(() -> reason.equals(toast()));
    }

    /**
     * Opens the drop-down and lays its list out at width 480 exactly and height at most 800, so
     * view holders exist for the rows.
     */
    private static RecyclerView openAccounts(LoginActivity login) {
        click(login, R.id.iv_more);
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.lv);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Finds a row by the account shown in tv_pop and fails if no row shows it.
     */
    private static View item(RecyclerView list, String account) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (account.equals(((TextView) item.findViewById(R.id.tv_pop)).getText().toString())) return item;
        }
        throw new AssertionError("no account " + account);
    }
}

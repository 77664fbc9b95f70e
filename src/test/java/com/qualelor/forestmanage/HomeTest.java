/*
 * Robolectric tests of the main screen after an online or offline login: bottom tabs swapping the
 * notice, home and my pages, the red unread point fed by polling, the update download, the offline
 * limits, the home entries and the actions on the my page. Each test logs in through the shared
 * helpers, starts HomeMainActivity with the returned intent, then reads views, fragments, toasts,
 * dialogs and started intents. All tests share the SERVER fake, so those that change versionCode
 * or the stored login type put them back in finally blocks.
 */
package com.qualelor.forestmanage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.google.gson.JsonObject;
import com.qualelor.forestmanage.adapter.GuidAdapter;
import com.qualelor.forestmanage.adapter.MsgListAdapter;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.utils.SPUtils;
import com.qualelor.forestmanage.view.activity.alarm.AlarmTypeActivity;
import com.qualelor.forestmanage.view.activity.datasync.DataSyncActivity;
import com.qualelor.forestmanage.view.activity.drone.DroneActivity;
import com.qualelor.forestmanage.view.activity.gis.GisTypeActivity;
import com.qualelor.forestmanage.view.activity.main.HomeMainActivity;
import com.qualelor.forestmanage.view.activity.main.LoginActivity;
import com.qualelor.forestmanage.view.activity.my.UpdatePswActivity;
import com.qualelor.forestmanage.view.activity.notice.NoticeAddActivity;
import com.qualelor.forestmanage.view.activity.patrol.PatrolListActivity;
import com.qualelor.forestmanage.view.fragment.main.HomeFragment;
import com.qualelor.forestmanage.view.fragment.main.MyFragment;
import com.qualelor.forestmanage.view.fragment.main.NoticeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import static com.qualelor.forestmanage.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Toast text every refused feature must show in offline mode; it is compared verbatim, so it
     * has to match the app's string exactly.
     */
    private static final String OFFLINE = "离线登录状态，只能使用一键报警和离线同步功能！";
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void tabsSwitchPagesUnreadNoticeShowsRedPointPublishOpensAndDoubleBackExits() {
        Intent intent = login("admin", "123456");
        JsonObject notice = new JsonObject();
        // One above the largest existing notice id, so the new notice cannot collide with a seeded
        // one; getAsInt throws if SERVER.notices is empty, so the fake must start with at least
        // one notice.
        notice.addProperty("id", SERVER.notices.stream().mapToInt(n -> n.get("id").getAsInt()).max().getAsInt() + 1);
        notice.addProperty("title", "未读通知");
        notice.addProperty("content", "内容");
        notice.addProperty("images", "");
        // Seconds since the epoch, not milliseconds.
        notice.addProperty("createtime", System.currentTimeMillis() / 1000);
        // Guarded by the SERVER monitor so this add does not race with other code that
        // synchronizes on SERVER while reading the list.
        synchronized (SERVER) {
            SERVER.notices.add(notice);
        }
        // The notice is added before the activity starts, so the first notice fetch already finds
        // it unread.
        HomeMainActivity home = start(intent);
        // Child 1 of the first tab is the red unread point that must become visible once the
        // unread notice is loaded.
        View red = ((ViewGroup) tab(home, 0)).getChildAt(1);
        waitFor(() -> red.getVisibility() == View.VISIBLE);
        TextView title = home.findViewById(R.id.tv_title);
        View publish = home.findViewById(R.id.bt_set_app);

        // Tab 0 is messages, 1 is home and 2 is my; each click must retitle the bar, show its
        // fragment and hide the others.
        tab(home, 0).performClick();
        assertEquals("消息", title.getText().toString());
        assertFalse(page(home, NoticeFragment.class).isHidden());
        assertTrue(page(home, HomeFragment.class).isHidden());
        publish.performClick();
        assertEquals(NoticeAddActivity.class.getName(), opened(home));
        tab(home, 2).performClick();
        assertEquals("我的", title.getText().toString());
        // The publish button exists only on the messages tab and is gone on the my tab.
        assertEquals(View.GONE, publish.getVisibility());
        assertFalse(page(home, MyFragment.class).isHidden());
        tab(home, 1).performClick();
        assertEquals("青海森防管理端", title.getText().toString());
        assertFalse(page(home, HomeFragment.class).isHidden());
        assertTrue(page(home, MyFragment.class).isHidden());

        // The first back press only warns with a toast and keeps the activity alive; the second
        // one exits.
        home.onBackPressed();
        assertEquals("再次点击退出!", toast());
        assertFalse(home.isFinishing());
        // the second back calls System.exit(0): trapped here so the test JVM survives
        int[] exitStatus = {-1};
        // Kept so the normal manager is restored in finally whether or not the exit is trapped.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Grants every permission so that only exit is intercepted; the default implementation
            // would refuse ordinary operations the test and Robolectric perform.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Records the status, then throws so System.exit returns control to the test
                // instead of halting the JVM.
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            home.onBackPressed();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        // Runs main-looper work queued by the second press before checking finish state;
        // exitStatus stays -1 if System.exit was never reached, which fails the next assert.
        ShadowLooper.idleMainLooper();
        assertEquals(0, exitStatus[0]);
        assertTrue(home.isFinishing());
    }

    @Test
    public void pollingStartsAgainWhenHomeIsResumed() throws Exception {
        Intent intent = login("admin", "123456");
        // A controller instead of start, so the same instance can be paused and resumed.
        ActivityController<HomeMainActivity> controller = Robolectric.buildActivity(HomeMainActivity.class, intent).setup();
        HomeMainActivity home = controller.get();
        RecyclerView notices = page(home, NoticeFragment.class).getView().findViewById(R.id.rv_list);
        // Waits for the first load so the later notice can only arrive through polling.
        waitFor(() -> notices.getAdapter().getItemCount() > 0);
        // another screen pauses home, then home comes back
        controller.pause().resume();
        // nanoTime keeps the title unique, so the match below cannot hit a notice from another
        // test on the shared server.
        String title = "轮询通知" + System.nanoTime();
        JsonObject notice = new JsonObject();
        // The token login stored in preferences authorizes the add as the logged-in user.
        notice.addProperty("token", SPUtils.getString(app, "manage_user_token", ""));
        notice.addProperty("title", title);
        notice.addProperty("content", "内容");
        serverCall("announceAdd", notice.toString());
        // Moves the main-looper clock on by a minute so any poll delayed on it fires; the wait
        // then needs both the red point and the new title at position 0 of the list.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        View red = ((ViewGroup) tab(home, 0)).getChildAt(1);
        waitFor(() -> red.getVisibility() == View.VISIBLE
                && title.equals(((MsgListAdapter) notices.getAdapter()).getData().get(0).getTitle()));
    }

    @Test
    public void newerServerVersionDownloadsTheUpdate() throws Exception {
        Intent intent = login("admin", "123456");
        // Deleted first so the bytes read later can only come from this run's download.
        File apk = new File(app.getExternalCacheDir(), "forest1.0.apk");
        apk.delete();
        // Version 2 on the server triggers the download on start; finally puts 1 back so later
        // tests see no update.
        SERVER.versionCode = "2";
        try {
            HomeMainActivity home = start(intent);
            Dialog[] progress = new Dialog[1];
            // The one-slot array holds the matching progress dialog because a lambda can only
            // capture effectively final locals.
            waitFor(() -> (progress[0] = ShadowDialog.getShownDialogs().stream()
                    .filter(d -> "正在下载,请稍候...".equals(String.valueOf(shadowOf(d).getTitle()))).findFirst().orElse(null)) != null);
            // After the download, the app starts an install intent for the saved package.
            Intent install = nextStarted(home);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("forest update 2", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
            assertFalse(progress[0].isShowing());
        } finally {
            SERVER.versionCode = "1";
        }
    }

    @Test
    public void offlineModeRefusesNoticeTabAndOpensOnlyAlarmAndDataSync() {
        login("admin", "123456");
        // A login_type of 1, together with intent_key 1 as the offline login sends it, puts home
        // into offline mode.
        SPUtils.setInt(app, "login_type", 1);
        try {
            HomeMainActivity home = start(new Intent(app, HomeMainActivity.class).putExtra("intent_key", 1));
            tab(home, 0).performClick();
            assertEquals(OFFLINE, toast());
            assertTrue(page(home, NoticeFragment.class).isHidden());
            assertFalse(page(home, HomeFragment.class).isHidden());
            assertEquals("首页", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());

            HomeFragment homePage = page(home, HomeFragment.class);
            // Clears recorded toasts so the next check cannot pass on the earlier refusal.
            ShadowToast.reset();
            // Entry 1 opens GIS online, which offline mode refuses without starting anything;
            // entries 0 and 4 are the only ones allowed.
            entry(homePage, 1).performClick();
            assertEquals(OFFLINE, toast());
            assertNull(shadowOf(home).getNextStartedActivity());
            entry(homePage, 0).performClick();
            assertEquals(AlarmTypeActivity.class.getName(), opened(home));
            entry(homePage, 4).performClick();
            assertEquals(DataSyncActivity.class.getName(), opened(home));
        } finally {
            SPUtils.setInt(app, "login_type", 0);
            // The static Type.LOGIN_TYPE is reset as well as the preference, since it outlives
            // this activity and would carry offline mode into later tests in the same JVM.
            Type.LOGIN_TYPE = 0;
        }
    }

    @Test
    public void homePageShowsServerBannerAndLatestNoticeAndOpensEachEntry() {
        Intent intent = login("admin", "123456");
        // Newest notice by createtime, ties broken by the higher id: two notices at createtime 100
        // with ids 3 and 5 pick id 5.
        String latest = SERVER.notices.stream().max(Comparator.comparingLong((JsonObject n) -> n.get("createtime").getAsLong())
                .thenComparingInt(n -> n.get("id").getAsInt())).get().get("title").getAsString();
        HomeMainActivity home = start(intent);
        HomeFragment homePage = page(home, HomeFragment.class);
        ViewPager banner = homePage.getView().findViewById(R.id.vp_banner);
        TextView notice = homePage.getView().findViewById(R.id.tv_notice);
        // Both the banner adapter and the notice text load asynchronously, so both are polled
        // together.
        waitFor(() -> banner.getAdapter() != null && latest.equals(notice.getText().toString()));
        assertArrayEquals(new String[]{"https://images.example/uploads/banner1.png", "https://images.example/uploads/banner2.png"},
                ((GuidAdapter) banner.getAdapter()).imgIds);

        // Entry positions 0 to 4 in order must open these screens.
        Class<?>[] screens = {AlarmTypeActivity.class, GisTypeActivity.class, PatrolListActivity.class, DroneActivity.class, DataSyncActivity.class};
        for (int i = 0; i < screens.length; i++) {
            entry(homePage, i).performClick();
            assertEquals(screens[i].getName(), opened(home));
        }
    }

    @Test
    public void myPageShowsUserKeepsSwitchesChecksUpdateOpensScreensAndLogsOut() {
        Intent intent = login("admin", "123456");
        HomeMainActivity home = start(intent);
        tab(home, 2).performClick();
        View my = page(home, MyFragment.class).getView();
        assertEquals("张林", ((TextView) my.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000001", ((TextView) my.findViewById(R.id.tv_phone)).getText().toString());
        // Each tap flips its switch, so the expected stored states are the inverse of the current
        // ones.
        boolean voice = !((Switch) my.findViewById(R.id.sw_voice)).isChecked();
        boolean vibration = !((Switch) my.findViewById(R.id.sw_vibration)).isChecked();
        tap(my, R.id.sw_voice);
        tap(my, R.id.sw_vibration);

        // A second activity from the same intent must read the switches back from storage, not
        // from the first instance's views.
        HomeMainActivity again = start(intent);
        my = page(again, MyFragment.class).getView();
        assertEquals(voice, ((Switch) my.findViewById(R.id.sw_voice)).isChecked());
        assertEquals(vibration, ((Switch) my.findViewById(R.id.sw_vibration)).isChecked());

        // With versionCode 1 on the server the check finds no update and only shows the up-to-date
        // message.
        tap(my, R.id.ll_update_app);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d instanceof AlertDialog
                && "当前版本已是最新版本!".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))));
        tap(my, R.id.ll_update_psw);
        Intent password = nextStarted(again);
        assertEquals(UpdatePswActivity.class.getName(), password.getComponent().getClassName());
        assertEquals("pwd_update", password.getStringExtra("intent_key"));
        tap(my, R.id.ll_online_map);
        assertEquals(OfflineMapActivity.class.getName(), opened(again));
        tap(my, R.id.ll_logout);
        assertEquals(LoginActivity.class.getName(), opened(again));
        // The default is true, so false proves logout really wrote the flag.
        assertFalse(SPUtils.getBoolean(app, "manage_isLogined", true));
        assertTrue(again.isFinishing());
    }

    private static String opened(HomeMainActivity home) {
        return nextStarted(home).getComponent().getClassName();
    }

    /**
     * The bottom bar's children are the tabs, indexed 0 to 2.
     */
    private static View tab(HomeMainActivity home, int index) {
        return ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(index);
    }

    /**
     * Returns the first attached fragment of the type and fails with its class name if none is
     * attached.
     */
    private static <T extends Fragment> T page(HomeMainActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getName());
    }

    /**
     * Views are not laid out automatically here, so the list is measured and laid out at 1080 by
     * 1920 first; findViewHolderForAdapterPosition returns null for positions with no laid-out
     * holder.
     */
    private static View entry(HomeFragment homePage, int position) {
        RecyclerView entries = homePage.getView().findViewById(R.id.rv_home);
        entries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        entries.layout(0, 0, 1080, 1920);
        return entries.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idles the main looper after the click so posted work such as saving a switch or starting a
     * dialog has run before the caller checks.
     */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}

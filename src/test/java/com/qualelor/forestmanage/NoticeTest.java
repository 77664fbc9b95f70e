/*
 * Drives the notice feature end to end against the shared test server and also checks the drone
 * web page. Each test logs in through the real login screen, or sets the static token itself, and
 * seeds notices by calling the server directly. It then waits on the main looper until the screens
 * show what the server holds. The private helpers find the home screen's notice list, lay it out
 * so its rows bind, read row text and wrap the raw server calls.
 */
package com.qualelor.forestmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.utils.SPUtils;
import com.qualelor.forestmanage.view.activity.drone.DroneActivity;
import com.qualelor.forestmanage.view.activity.main.HomeMainActivity;
import com.qualelor.forestmanage.view.activity.notice.NoticeInfoActivity;
import com.qualelor.forestmanage.view.fragment.main.NoticeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static com.qualelor.forestmanage.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    /**
     * The Robolectric application, used for shared preferences, the cache directory and intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void refreshShowsReadStateAndTapOpensTheNotice() throws Exception {
        Intent homeIntent = login("admin", "123456");
        // The login screen stores the token in shared preferences under this key, so the direct
        // server calls act as the same user.
        String token = SPUtils.getString(app, "manage_user_token", "");
        // The nanoTime suffix keeps titles unique, so a title check cannot match a notice left by
        // an earlier test in the same run.
        JsonObject read = publish(token, "已读通知" + System.nanoTime());
        // Asking the server for this notice's details is what leaves it in the read state that row
        // 1 is later checked for.
        serverCall("announceInfo", "token", token, "announce_id", read.get("id").getAsString());
        HomeMainActivity home = start(homeIntent);
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(0).performClick();
        // No pull-down is needed here, because the first load already has the read notice on top.
        waitForFirst(noticeList(home, false), read.get("title").getAsString());

        // This notice is published after the tab has loaded, so only a refresh can bring it into
        // the list.
        JsonObject unread = publish(token, "未读通知" + System.nanoTime());
        RecyclerView list = waitForFirst(noticeList(home, true), unread.get("title").getAsString());
        // The list shows one page, which holds at most 10 notices even when the server has more.
        assertEquals(Math.min(10, SERVER.notices.size()), list.getAdapter().getItemCount());
        assertEquals("未读", text(list, 0, R.id.tv_state));
        assertEquals(read.get("title").getAsString(), text(list, 1, R.id.tv_title));
        assertEquals("已读", text(list, 1, R.id.tv_state));

        // The first row is the notice just published, so the detail intent must carry its url and
        // id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(home);
        assertEquals(NoticeInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(unread.get("url").getAsString(), detail.getStringExtra("intent_info"));
        assertEquals(unread.get("id").getAsString(), detail.getStringExtra("intent_id"));
    }

    @Test
    public void detailShowsThePageAndMarksTheNoticeRead() throws Exception {
        login("admin", "123456");
        // The detail screen is started on its own rather than from home, so the static token is
        // set here before it opens.
        Type.TOKEN = SPUtils.getString(app, "manage_user_token", "");
        JsonObject notice = publish(Type.TOKEN, "详情通知" + System.nanoTime());
        // A fresh notice starts with status 0, so the later change to 1 can only come from opening
        // the detail.
        assertEquals(0, notice.get("status").getAsInt());

        NoticeInfoActivity detail = start(new Intent(app, NoticeInfoActivity.class)
                .putExtra("intent_info", notice.get("url").getAsString())
                .putExtra("intent_id", notice.get("id").getAsString()));
        WebView page = detail.findViewById(R.id.web_view);
        assertEquals(notice.get("url").getAsString(), shadowOf(page).getLastLoadedUrl());
        // Marking the notice read is asynchronous, so the server's newest notice is polled until
        // its status becomes 1.
        waitFor(() -> latest(Type.TOKEN).get("status").getAsInt() == 1);
    }

    @Test
    public void publishUploadsThePictureAndTheNoticeComesFirst() throws Exception {
        HomeMainActivity home = start(login("admin", "123456"));
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(0).performClick();
        // This button on the notice tab opens the add-notice screen, whose intent the next line
        // starts.
        click(home, R.id.bt_set_app);
        Activity add = start(nextStarted(home));

        int notices = SERVER.notices.size();
        type(add, R.id.et_content, "巡护路线调整，请各站知悉。");
        click(add, R.id.tv_submit);
        // With no title, submitting must give this toast and store nothing, so the server's count
        // stays as it was.
        waitFor(() -> "标题和内容不能为空".equals(toast()));
        assertEquals(notices, SERVER.notices.size());

        RecyclerView pictures = add.findViewById(R.id.rv_img);
        // Rows bind only once the list is laid out, and Robolectric draws nothing on its own.
        layout(pictures);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_gv).performClick();
        // Tapping the first picture cell starts the album picker for a result, and that request is
        // answered by hand below.
        ShadowActivity.IntentForResult album = shadowOf(add).getNextStartedActivityForResult();
        File picture = new File(app.getCacheDir(), "notice.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setMimeType("image/png");
        // The picker's result carries one local file, as if the user had chosen it in the album.
        shadowOf(add).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        layout(pictures);
        // The count rises to 2 once the chosen picture is added to the grid.
        assertEquals(2, pictures.getAdapter().getItemCount());

        String title = "发布通知" + System.nanoTime();
        int files = SERVER.files.size();
        type(add, R.id.et_title, title);
        click(add, R.id.tv_submit);
        waitFor(add::isFinishing);
        assertEquals("发布成功", toast());
        // Exactly one upload is expected, and the stored notice's images field names it, so the
        // stored bytes must equal the file's.
        assertEquals(files + 1, SERVER.files.size());
        JsonObject stored = SERVER.notices.get(SERVER.notices.size() - 1);
        assertEquals(title, stored.get("title").getAsString());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), SERVER.files.get(stored.get("images").getAsString()));
        waitForFirst(noticeList(home, true), title);
    }

    @Test
    public void dronePageGetsTheTokenOnlyOnItsOwnOriginAndCanCloseTheScreen() throws Exception {
        Type.TOKEN = "drone-token";
        DroneActivity drone = start(new Intent(app, DroneActivity.class));
        WebView web = drone.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        // The page opens on the drone list path of the configured server.
        assertTrue(page.getLastLoadedUrl().endsWith("/api/supervise/droneslist"));

        // A page that finishes on another origin must get no script, so the token never leaves the
        // app's own server.
        page.getWebViewClient().onPageFinished(web, "https://other.example/api/supervise/droneslist");
        assertNull(page.getLastEvaluatedJavascript());
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertEquals("window.localStorage.setItem('token','drone-token');", page.getLastEvaluatedJavascript());

        // The page reaches the app through the object registered under the name android, and its
        // toFinish must carry the annotation or the page could not call it.
        Object bridge = page.getJavascriptInterface("android");
        assertNotNull(bridge.getClass().getMethod("toFinish").getAnnotation(JavascriptInterface.class));
        bridge.getClass().getMethod("toFinish").invoke(bridge);
        assertTrue(drone.isFinishing());
    }

    /** The home screen's notice list, pulled down first when refresh is set. */
    private static RecyclerView noticeList(HomeMainActivity home, boolean refresh) {
        // If several notice fragments are present, the last one found is used.
        Fragment notices = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NoticeFragment) notices = fragment;
        }
        // A delay of 0 starts the pull-down at once, so the list reloads page 1 from the server.
        if (refresh) ((SmartRefreshLayout) notices.getView().findViewById(R.id.sr_refresh)).autoRefresh(0);
        return notices.getView().findViewById(R.id.rv_list);
    }

    private static RecyclerView waitForFirst(RecyclerView list, String firstTitle) {
        waitFor(() -> {
            // The list is laid out on every poll, because new rows bind only on layout.
            layout(list);
            return list.getAdapter().getItemCount() > 0 && firstTitle.equals(text(list, 0, R.id.tv_title));
        });
        return list;
    }

    private static void layout(RecyclerView view) {
        // The width is fixed and the height may grow up to 1920, so the list takes its content
        // height and the first rows all bind.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Publishes a notice straight to the server and gives it as the server's list now shows it. */
    private static JsonObject publish(String token, String title) throws Exception {
        // The content is derived from the title, because the server needs both fields.
        serverCall("announceAdd", "token", token, "title", title, "content", title + "的内容");
        JsonObject first = latest(token);
        // The server lists the newest notice first, so its first entry must be the one just
        // published.
        assertEquals(title, first.get("title").getAsString());
        return first;
    }

    /** The first notice of the server's list for this token. */
    private static JsonObject latest(String token) {
        try {
            // A checked failure becomes an AssertionError, so this method can also be used inside
            // waitFor's condition, which cannot throw.
            return serverCall("announceList", "token", token, "page", "1").getAsJsonArray("data").get(0).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject serverCall(String name, String... fields) throws Exception {
        JsonObject request = new JsonObject();
        // The fields alternate name then value, so an odd count runs past the end of the array.
        for (int i = 0; i < fields.length; i += 2) request.addProperty(fields[i], fields[i + 1]);
        return TestSupport.serverCall(name, request.toString());
    }
}

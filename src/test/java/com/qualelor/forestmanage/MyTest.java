/*
 * Robolectric tests of the profile screens: MyInfoActivity showing the profile and uploading a
 * picked avatar, UpdateInfoActivity editing the phone, and UpdatePswActivity changing the
 * password. Before each test admin logs in and home starts, so the token and preferences hold a
 * live session. admin is the fake server's own JsonObject for that user, so server-side changes
 * are read from it directly, and the tests put avatar, mobile and password back afterwards.
 */
package com.qualelor.forestmanage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.view.activity.main.LoginActivity;
import com.qualelor.forestmanage.view.activity.my.MyInfoActivity;
import com.qualelor.forestmanage.view.activity.my.UpdateInfoActivity;
import com.qualelor.forestmanage.view.activity.my.UpdatePswActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static com.qualelor.forestmanage.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTest {
    /**
     * The server's stored record for admin, read after each change to see what actually reached
     * the server.
     */
    private final JsonObject admin = SERVER.users.get("admin");

    @Before
    public void logIn() {
        start(login("admin", "123456"));
    }

    /**
     * Waits for a non-empty phone field, which marks the profile as loaded.
     */
    private MyInfoActivity myInfo() {
        MyInfoActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), MyInfoActivity.class));
        TextView phone = activity.findViewById(R.id.tv_phone);
        waitFor(() -> phone.getText().length() > 0);
        return activity;
    }

    @Test
    public void myInfoShowsTheProfileAndUploadsAPickedAvatar() throws Exception {
        MyInfoActivity activity = myInfo();
        assertEquals(Arrays.asList("张林", "13800000001", "admin@forest.example", "西宁市林业站"),
                Arrays.asList(text(activity, R.id.tv_name), text(activity, R.id.tv_phone), text(activity, R.id.tv_email), text(activity, R.id.tv_dept)));

        click(activity, R.id.iv_head);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView choices = (RecyclerView) shadowOf(dialog).getView();
        // Measured with unspecified specs and laid out at 480 by 400 so the dialog list creates
        // its view holders.
        choices.measure(0, 0);
        choices.layout(0, 0, 480, 400);
        // Position 0 is the camera choice and position 1 opens the album.
        assertEquals("拍照", ((TextView) choices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_selected)).getText());
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("打开相册", toast());
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        // The album is started for result with request code 103.
        assertEquals(103, album.requestCode);

        File picture = File.createTempFile("avatar", ".png");
        // Small arbitrary content so the upload can be compared byte for byte with what the server
        // stored.
        byte[] content = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), content);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        // Delivers the picked file as the album result, which starts the upload.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitFor(() -> "头像更换成功".equals(toast()));
        String avatar = admin.get("avatar").getAsString();
        assertArrayEquals(content, SERVER.files.get(avatar));
        admin.addProperty("avatar", "");
    }

    @Test
    public void editingThePhoneSendsItAndCloses() {
        String token = Type.TOKEN;
        // A bad token means the profile never loads.
        Type.TOKEN = "expired"; // the profile never arrives, so the rows have nothing to edit yet
        MyInfoActivity early = start(new Intent(RuntimeEnvironment.getApplication(), MyInfoActivity.class));
        click(early, R.id.ll_phone);
        // Before the profile loads, tapping the phone row opens nothing.
        assertNull(shadowOf(early).getNextStartedActivity());
        Type.TOKEN = token;
        MyInfoActivity info = myInfo();
        click(info, R.id.ll_phone);
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals("info_phone", edit.getStringExtra("intent_key"));
        UpdateInfoActivity activity = start(edit);
        assertEquals("13800000001", text(activity, R.id.et_data));
        try {
            // Blank input must disable the done button, and even a raw touch on it must neither
            // send nor close.
            type(activity, R.id.et_data, "   ");
            View done = activity.findViewById(R.id.tv_right);
            assertFalse(done.isEnabled() || done.isClickable());
            long now = SystemClock.uptimeMillis();
            done.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            done.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
            ShadowLooper.idleMainLooper();
            assertFalse(activity.isFinishing());
            assertEquals("13800000001", admin.get("mobile").getAsString());
            // Surrounding spaces are trimmed before sending: " 13900000009 " is stored as
            // 13900000009.
            type(activity, R.id.et_data, " 13900000009 ");
            click(activity, R.id.tv_right);
            waitFor(activity::isFinishing);
            assertEquals("修改手机号成功", toast());
            assertEquals("13900000009", admin.get("mobile").getAsString());
        } finally {
            // Restores the server's mobile even if an assert fails.
            admin.addProperty("mobile", "13800000001");
        }
    }

    @Test
    public void changingThePasswordNeedsTheSameConfirmation() {
        // pwd_update asks for the old password, unlike the reset mode reached from login.
        UpdatePswActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), UpdatePswActivity.class).putExtra("intent_key", "pwd_update"));
        try {
            type(activity, R.id.et_psw_old, "123456");
            type(activity, R.id.et_psw, "654321");
            type(activity, R.id.et_psw_sure, "654320");
            click(activity, R.id.tv_submit);
            assertEquals("确认密码和新密码两次输入不一致!", toast());
            type(activity, R.id.et_psw_sure, "654321");
            click(activity, R.id.tv_submit);
            // A successful change sends the user back to the login screen and finishes this one.
            assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertEquals("654321", admin.get("password").getAsString());
        } finally {
            admin.addProperty("password", "123456");
        }
    }
}

/*
 * Robolectric tests for the alarm flow: choosing an alarm type, filling and submitting the insect
 * form online and offline, measuring an area from walked GPS fixes, and reporting stored offline
 * alarms from the data-sync screen. Before each test, the user logs in online, and the app gets
 * location permission and a last known fix at 39.9 N, 116.4 E. Online submissions land in the
 * statically imported SERVER, whose alarms and files maps the tests inspect; offline saves are
 * read back through LitePal. filledInsectAlarm drives the insect form through its pickers by
 * answering each activity it starts with a result.
 */
package com.qualelor.forestmanage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.bean.litepal.DBAlarmRecord;
import com.qualelor.forestmanage.bean.request.RqAlarmRecord;
import com.qualelor.forestmanage.common.Global;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.SPUtils;
import com.qualelor.forestmanage.view.activity.alarm.AlarmActivity;
import com.qualelor.forestmanage.view.activity.alarm.AlarmMeasureActivity;
import com.qualelor.forestmanage.view.activity.alarm.AlarmTypeActivity;
import com.qualelor.forestmanage.view.activity.datasync.DataSyncActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import static com.qualelor.forestmanage.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /** Legs of 0.964 km (east) and 1.109 km (north): 0.535 km². */
    private static final List<LatLng> TRIANGLE = List.of(new LatLng(30.0, 120.0), new LatLng(30.0, 120.01), new LatLng(30.01, 120.0));
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void onlineWithLocation() {
        login("admin", "123456");
        // What the home screen sets after an online login.
        Type.LOGIN_TYPE = 0;
        // Copies the token that login stored under Global.USER_TOKEN, or an empty string if none
        // was stored.
        Type.TOKEN = SPUtils.getString(app, Global.USER_TOKEN, "");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The forms read this fix; the online test expects it back as "116.4000,39.9000",
        // longitude first.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(new LatLng(39.9, 116.4)));
    }

    @After
    public void forgetOfflineLogin() {
        // Type.LOGIN_TYPE is static, so an offline value set by one test would otherwise carry
        // into the next test.
        Type.LOGIN_TYPE = 0;
    }

    @Test
    public void eachAlarmTypeOpensTheFormOfItsKind() {
        AlarmTypeActivity types = Robolectric.buildActivity(AlarmTypeActivity.class).setup().get();
        // Row i of the type list must open a form whose key is kinds[i][0] and whose title is
        // kinds[i][1].
        String[][] kinds = {{"sos", "人身安全报警"}, {"insect", "虫情报警"}, {"animal", "野生动物报警"}};
        for (int i = 0; i < kinds.length; i++) {
            row(types.findViewById(R.id.recycler), i).performClick();
            Intent form = shadowOf(types).getNextStartedActivity();
            assertEquals(kinds[i][0], form.getStringExtra(Global.INTENT_KEY));
            assertEquals(kinds[i][1], text(start(form).findViewById(R.id.tv_title)));
        }
    }

    @Test
    public void insectAlarmOnlineSendsPhotosAreaAndPoints() throws Exception {
        String title = "online insect " + System.nanoTime();
        AlarmActivity form = filledInsectAlarm(title);
        click(form, R.id.tv_submit);
        // The online submission is asynchronous, so the test waits until the form finishes itself.
        waitFor(form::isFinishing);
        assertEquals("上报成功", toast());
        JsonObject alarm = serverInsectAlarm(title).get();
        List<String> images = Arrays.asList(alarm.get("images").getAsString().split(","));
        assertEquals(2, images.size());
        // Every image name in the report must match a file the server received.
        assertTrue(SERVER.files.keySet().containsAll(images));
        // The area is the 0.536 returned by the measure screen in filledInsectAlarm, not a value
        // recomputed from the points.
        assertEquals(0.536f, alarm.get("scopeArea").getAsFloat(), 0);
        assertEquals(3, alarm.getAsJsonArray("latLngList").size());
        assertEquals("中度", alarm.get("harm").getAsString());
        assertEquals("116.4000,39.9000", alarm.get("coordinates").getAsString());
        assertTrue(alarm.get("do_time").getAsLong() > 0);
    }

    /** Either no network or an offline login keeps the report on the phone. */
    @Test
    public void insectAlarmOfflineIsSavedLocally() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        for (int offlineLogin = 0; offlineLogin < 2; offlineLogin++) {
            // Pass 0 has no active network and an online login. Pass 1 restores the network but
            // sets LOGIN_TYPE to 1, an offline login. Both passes must save locally.
            shadowOf(connectivity).setActiveNetworkInfo(offlineLogin == 0 ? null : network);
            Type.LOGIN_TYPE = offlineLogin;
            String title = "offline insect " + System.nanoTime();
            AlarmActivity form = filledInsectAlarm(title);
            click(form, R.id.tv_submit);
            // No wait here: the local save finishes the form before click returns.
            assertTrue(form.isFinishing());
            assertEquals("网络异常，数据自动保存，请网络通畅时在数据同步中上报", toast());
            // Records accumulate across the two passes, so pass n reads row n; this relies on the
            // table starting empty.
            DBAlarmRecord record = LitePal.findAll(DBAlarmRecord.class).get(offlineLogin);
            // Type 2 is the insect alarm, the type shown as "虫情报警" in
            // dataSyncListsStoredAlarmsAndReportsOne.
            assertEquals(2, record.getType());
            assertEquals(2, record.getMediaPath().split(",").length);
            assertEquals(title, GsonUtil.gsonToBean(record.getAlarmData(), JsonObject.class).get("title").getAsString());
            assertFalse(serverInsectAlarm(title).isPresent());
        }
    }

    @Test
    public void measureNeedsThreePointsAndGivesAreaAndPoints() {
        AlarmMeasureActivity measure = Robolectric.buildActivity(AlarmMeasureActivity.class).setup().get();
        // Two points are rejected; the same screen then accepts all three.
        markAndFinish(measure, TRIANGLE.subList(0, 2));
        assertEquals("本次测量无效,测量标注点必须大于2个，请重新测量", toast());
        markAndFinish(measure, TRIANGLE);
        assertEquals("测量完成", toast());
        click(measure, R.id.tv_right);
        assertEquals(Activity.RESULT_OK, shadowOf(measure).getResultCode());
        Intent result = shadowOf(measure).getResultIntent();
        // 0.964 × 1.109 / 2 ≈ 0.535 km², with 0.003 of slack for how the screen computes it.
        assertEquals(0.535f, result.getFloatExtra("area", 0), 0.003f);
        assertEquals(TRIANGLE, result.getParcelableArrayListExtra(Global.INTENT_RES_INFO));
    }

    @Test
    public void dataSyncListsStoredAlarmsAndReportsOne() throws Exception {
        String title = "synced insect " + System.nanoTime();
        // A type 1 row with no title or photo, then a type 2 row with a title and one photo.
        store(1, null);
        store(2, title);
        RecyclerView list = Robolectric.buildActivity(DataSyncActivity.class).setup().get().findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("人身安全报警", text(row(list, 0).findViewById(R.id.tv_title)));
        // The second description line shows only for the type 2 row, which renders the stored 0.5
        // as "0.5km²".
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_desc2).getVisibility());
        assertEquals("虫情报警", text(row(list, 1).findViewById(R.id.tv_title)));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ll_desc2).getVisibility());
        assertEquals("0.5km²", text(row(list, 1).findViewById(R.id.tv_desc2)));

        row(list, 1).performClick();
        // Once the server accepts the report, the row leaves the list.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("上报成功", toast());
        // With one photo, the images field is a single file name, and the server must hold that
        // file.
        assertTrue(SERVER.files.containsKey(serverInsectAlarm(title).get().get("images").getAsString()));
        List<DBAlarmRecord> left = LitePal.findAll(DBAlarmRecord.class);
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).getType());
    }

    /** The insect form filled as a person would: name, harm level, time, two photos, a measured area. */
    private AlarmActivity filledInsectAlarm(String title) throws Exception {
        AlarmActivity form = start(new Intent(app, AlarmActivity.class).putExtra(Global.INTENT_KEY, "insect"));
        type(form, R.id.et_name, title);
        type(form, R.id.et_remark, "松针发黄");
        click(form, R.id.iv_time);
        click(form, R.id.ll_harm);
        // Row 1 of the harm popup is the level that the online test expects back as "中度".
        row((RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView(), 1).performClick();
        for (int i = 0; i < 2; i++) {
            Thread.sleep(850); // the picker ignores a second tap within 0.8 s
            row(form.findViewById(R.id.rv_img), i).findViewById(R.id.iv_gv).performClick();
            LocalMedia media = new LocalMedia();
            media.setPath(photo(i + title));
            // PictureSelector's result intent carries the generated file path, as if that photo
            // had been picked.
            answer(form, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        }
        click(form, R.id.iv_measure);
        // Answers the measure screen with the area in km² and the three corner points.
        answer(form, new Intent().putExtra("area", 0.536f).putParcelableArrayListExtra(Global.INTENT_RES_INFO, new ArrayList<>(TRIANGLE)));
        assertEquals("0.536km²", text(form.findViewById(R.id.tv_measure)));
        return form;
    }

    /** The screen that the activity started for a result answers with this data. */
    private static void answer(Activity activity, Intent data) {
        // Replies to the most recently started activity-for-result using its own intent, so the
        // result matches that request.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    /** Marks each fix with a short tap on start, then holds finish until its ring fills and confirms. */
    private void markAndFinish(AlarmMeasureActivity measure, List<LatLng> points) {
        for (LatLng point : points) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the map asks for a fix each 2.5 s
            shadowOf(locationManager).simulateLocation(fix(point));
            // Runs the pending location callbacks so the screen holds the new fix before the tap
            // marks it.
            ShadowLooper.idleMainLooper();
            click(measure, R.id.btn_click_start);
        }
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent and no ACTION_UP follows, so the press is never released while
        // 1.6 s of main-looper time is idled.
        measure.findViewById(R.id.btn_long_click_finish).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        // Accepts the confirm dialog that appears after the hold completes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A row stored the way AlarmP stores an offline report, with one photo when titled. */
    private void store(int type, String title) throws Exception {
        RqAlarmRecord alarm = new RqAlarmRecord();
        alarm.setTitle(title);
        alarm.setScopeArea(0.5f);
        DBAlarmRecord record = new DBAlarmRecord();
        record.setType(type);
        record.setAlarmData(GsonUtil.gsonString(alarm));
        // The untitled row stores a null media path; the titled row stores one photo path.
        record.setMediaPath(title == null ? null : photo(title));
        assertTrue(record.save());
    }

    private Optional<JsonObject> serverInsectAlarm(String title) {
        // Matches by title, which each test makes unique with System.nanoTime(), so reports from
        // other tests don't match.
        return SERVER.alarms.get("insect").stream().filter(item -> title.equals(item.get("title").getAsString())).findFirst();
    }

    private String photo(String name) throws Exception {
        File file = new File(app.getCacheDir(), name + ".png");
        // A four-byte file that begins like a PNG header; only the file's existence and upload
        // matter here.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file.getPath();
    }

    private static Location fix(LatLng point) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        // Stamped with the current elapsed-realtime clock, the same value the GPS fixes in GisTest
        // use.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}

/*
 * Checks app-wide rules one unit at a time under Robolectric. These cover how HttpUtils filters
 * answers, how secondary screens go back, AmapUtils measuring and closing a drawn shape, DateUtils
 * conversions and relative times, and the list and text helpers. Each test builds what it needs,
 * but the HTTP test relies on the shared test server started by TestSupport.
 */
package com.qualelor.forestmanage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.qualelor.forestmanage.utils.AmapUtils;
import com.qualelor.forestmanage.utils.DateUtils;
import com.qualelor.forestmanage.utils.HttpUtils;
import com.qualelor.forestmanage.utils.ListUtils;
import com.qualelor.forestmanage.utils.TextsUtils;
import com.qualelor.forestmanage.view.activity.alarm.AlarmTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.qualelor.forestmanage.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void httpUtilsHandsOnlySuccessfulAnswersToTheListener() {
        // Touching SERVER runs TestSupport's static setup, which starts the server and sets
        // forest.api.url before HttpUtils is first loaded and reads it.
        SERVER.hashCode();
        List<String> answers = new ArrayList<>();
        HttpUtils.postJson(app, "supervise/userInfo", false, null, answers::add);
        waitFor(() -> answers.size() == 1);
        // An unknown call must end in the error toast and must never reach the listener.
        HttpUtils.postJson(app, "supervise/noSuchCall", false, null, answers::add);
        waitFor(() -> "请求错误，请重试".equals(toast()));
        // With no active network the request is refused before it is sent, so the toast is already
        // there without waiting.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HttpUtils.postJson(app, "supervise/userInfo", false, null, answers::add);
        assertEquals("网络错误，请检查网络是否正常", toast());
        // The looper is idled for a full second so that any late answer would arrive, and then
        // only the first successful call may have reached the listener.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(1, answers.size());
    }

    @Test
    public void secondaryScreensGoBackByTheLeftControlOrASwipeToTheRight() {
        Activity back = Robolectric.buildActivity(AlarmTypeActivity.class).setup().get();
        back.findViewById(R.id.tv_left).performClick();
        assertTrue(back.isFinishing());

        Activity swiped = Robolectric.buildActivity(AlarmTypeActivity.class).setup().get();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        // A swipe of a tenth of the screen width falls short of the back gesture, while 0.6 of the
        // width finishes the screen.
        swipe(swiped, width / 10f);
        assertFalse(swiped.isFinishing());
        swipe(swiped, width * 0.6f);
        assertTrue(swiped.isFinishing());
    }

    private static void swipe(Activity activity, float distance) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        // The finger lifts 50 ms after it went down and 10 px lower, so the gesture is mostly
        // horizontal and to the right.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10 + distance, 310, 0));
    }

    @Test
    public void amapUtilsMeasuresAndClosesTheDrawnShape() {
        MapView mapView = new MapView(app, null);
        AmapUtils amapUtils = new AmapUtils(app, mapView);
        amapUtils.initMap(null);
        amapUtils.initDraw(true);
        LatLng first = new LatLng(0, 0), second = new LatLng(0.01, 0), third = new LatLng(0, 0.01);
        amapUtils.addMarker(first, true);
        amapUtils.addMarker(second, true);
        // The values are compared with no tolerance, so AmapUtils must round them to exactly these
        // three decimals.
        assertEquals(1.112f, amapUtils.getPolyPerimeter(), 0);
        amapUtils.addMarker(third, true);
        assertEquals(3.796f, amapUtils.getPolyPerimeter(), 0);
        assertEquals(0.618f, amapUtils.getPolygonArea(), 0);
        assertEquals(1.573f, amapUtils.getLineDistance(second, third), 0);
        assertEquals(2.684f, AmapUtils.getDistance(Arrays.asList(first, second, third)), 0);

        amapUtils.clickMarker(second);
        // Tapping a middle point does not close the shape.
        assertFalse(amapUtils.getIsEnd());
        // A tap on the first point closes the shape, and the first polyline then ends back at the
        // first point.
        amapUtils.clickMarker(new LatLng(0, 0));
        assertTrue(amapUtils.getIsEnd());
        assertEquals(Arrays.asList(first, second, third, third, first), mapView.getMap().getPolylines().get(0).getPoints());
        assertEquals(1, mapView.getMap().getPolygons().size());
        amapUtils.addMarker(new LatLng(0.01, 0.01), true);
        // Once the shape is closed, addMarker adds nothing, so the count stays at three.
        assertEquals(3, amapUtils.getAllLatLngs().size());
    }

    @Test
    public void dateUtilsConvertsBetweenTextAndSeconds() {
        long stamp = DateUtils.dateToStampYMDHM("2024-03-09 08:30");
        // Text is read in the system time zone, so the stamp is checked against the same zone and
        // converted back unchanged.
        assertEquals(LocalDateTime.of(2024, 3, 9, 8, 30).atZone(ZoneId.systemDefault()).toEpochSecond(), stamp);
        assertEquals("2024-03-09 08:30", DateUtils.stampToDateYMDHM(stamp));
        long now = DateUtils.getTimeStamp();
        // Both sides are compared in whole minutes with a tolerance of 1, because the clock may
        // pass a minute boundary between the two calls.
        assertEquals(now / 60, DateUtils.dateToStampYMDHM(DateUtils.getDateYMDHM()) / 60, 1);
        assertEquals("刚刚", DateUtils.timerDistanceNow(now - 30));
        assertEquals("20分钟前", DateUtils.timerDistanceNow(now - 20 * 60));
        assertEquals("3小时前", DateUtils.timerDistanceNow(now - 3 * 3600));
        // The extra 60 seconds puts the time just past two whole days, so the day count is 2.
        assertEquals("2天前", DateUtils.timerDistanceNow(now - 2 * 86400 - 60));
        assertEquals("1个月前", DateUtils.timerDistanceNow(now - 40 * 86400));
        assertEquals("1年前", DateUtils.timerDistanceNow(now - 400 * 86400));
    }

    @Test
    public void listAndTextRules() {
        List<String> paths = Arrays.asList("/uploads/1.png", "/uploads/2.png");
        assertEquals("/uploads/1.png,/uploads/2.png", ListUtils.listToString(paths, ","));
        assertEquals(paths, ListUtils.stringToList("/uploads/1.png,/uploads/2.png", ","));
        // An empty string gives an empty list, not a list holding one empty element.
        assertTrue(ListUtils.stringToList("", ",").isEmpty());

        // isEmpty is true when any argument is null or empty.
        assertTrue(TextsUtils.isEmpty("a", ""));
        assertTrue(TextsUtils.isEmpty(null, "a"));
        assertFalse(TextsUtils.isEmpty("a", "b"));

        TextView button = new TextView(app);
        // Passing true disables the button and greys it out, while false enables it with the
        // accent colour.
        TextsUtils.btBg(button, true);
        assertFalse(button.isEnabled() || button.isClickable());
        assertEquals(Color.LTGRAY, ((ColorDrawable) button.getBackground()).getColor());
        TextsUtils.btBg(button, false);
        assertTrue(button.isEnabled() && button.isClickable());
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent), ((ColorDrawable) button.getBackground()).getColor());
    }
}

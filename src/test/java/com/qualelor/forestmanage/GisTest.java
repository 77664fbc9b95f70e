/*
 * Robolectric tests for the GIS screens: menu routing, patrol tracking ended by holding its
 * button, area drawing by map taps, the monitoring map's stations and boundaries, and the patrol
 * record list with its track view. Each test logs in as admin and grants fine location. fix
 * advances the main looper ten seconds before simulating each GPS fix. longPressAndConfirm holds
 * the button for two seconds of looper time, then accepts the dialog. Results are read from
 * SERVER's tracks and measures lists, indexed by their size before the action so that earlier
 * entries don't interfere.
 */
package com.qualelor.forestmanage;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.utils.SPUtils;
import com.qualelor.forestmanage.view.activity.gis.GisMapMonitorActivity;
import com.qualelor.forestmanage.view.activity.gis.GisMapOperationActivity;
import com.qualelor.forestmanage.view.activity.gis.GisTypeActivity;
import com.qualelor.forestmanage.view.activity.patrol.PatrolListActivity;
import com.qualelor.forestmanage.view.activity.patrol.WalkShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;


import static com.qualelor.forestmanage.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GisTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        login("admin", "123456");
        // Reads the token that login stored, using the literal key "manage_user_token".
        Type.TOKEN = SPUtils.getString(app, "manage_user_token", "");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void gisMenuOpensPatrolAreaAndStations() {
        GisTypeActivity menu = start(new Intent(app, GisTypeActivity.class));
        RecyclerView list = menu.findViewById(R.id.recycler);
        for (int i = 0; i < 3; i++) {
            row(list, i).performClick();
            Intent next = nextStarted(menu);
            // Rows 0 and 1 open the operation map with keys "patrol" and "area"; row 2 opens the
            // monitor map with no key.
            assertEquals((i < 2 ? GisMapOperationActivity.class : GisMapMonitorActivity.class).getName(), next.getComponent().getClassName());
            assertEquals(new String[]{"patrol", "area", null}[i], next.getStringExtra("intent_key"));
        }
        // The operation map also accepts "monitor"; pressing back must simply finish it.
        GisMapOperationActivity stations = start(new Intent(app, GisMapOperationActivity.class).putExtra("intent_key", "monitor"));
        stations.onBackPressed();
        assertTrue(stations.isFinishing());
    }

    @Test
    public void patrolReportsTheTrackWithItsDistanceAndRefusesOnePoint() {
        GisMapOperationActivity patrol = start(new Intent(app, GisMapOperationActivity.class).putExtra("intent_key", "patrol"));
        TextView time = patrol.findViewById(R.id.tv_patrol_time);
        View button = patrol.findViewById(R.id.btn_long_click_patrol);
        fix(36.60, 101.80);
        // A plain tap starts the patrol and shows its clock.
        button.performClick();
        assertEquals(View.VISIBLE, patrol.findViewById(R.id.cl_patrol_time).getVisibility());
        waitFor(() -> !"00:00:00".equals(time.getText().toString()));
        // The clock must have ticked past zero but still show less than ten seconds.
        assertTrue(time.getText().toString().startsWith("00:00:0"));
        fix(36.61, 101.80);
        button.performClick(); // a tap while patrolling keeps the clock and the track
        fix(36.62, 101.80);
        int before = SERVER.tracks.size();
        longPressAndConfirm(button);
        waitFor(() -> "巡护轨迹保存成功".equals(toast()));
        JsonObject track = SERVER.tracks.get(before);
        assertEquals(3, track.getAsJsonArray("coordinates").size());
        // Three fixes 0.01° of latitude apart: 2 × 1.112 km ≈ 2.224 km, within 5 m.
        assertEquals(2.224, track.get("distance").getAsDouble(), 0.005);
        assertEquals(View.GONE, patrol.findViewById(R.id.cl_patrol_time).getVisibility());

        button.performClick();
        longPressAndConfirm(button);
        // No fix arrives during this second patrol, so it is refused as too short and
        // SERVER.tracks keeps only the first track.
        assertEquals("本次巡护距离太短，记录无效", toast());
        assertEquals(before + 1, SERVER.tracks.size());
    }

    @Test
    public void patrolStartedBeforeAFixBeginsAtTheFirstFixAndItsClockStopsWithTheScreen() throws Exception {
        // The controller is kept so the test can drive the screen's lifecycle at the end.
        ActivityController<GisMapOperationActivity> screen = Robolectric.buildActivity(GisMapOperationActivity.class,
                new Intent(app, GisMapOperationActivity.class).putExtra("intent_key", "patrol")).setup();
        View button = screen.get().findViewById(R.id.btn_long_click_patrol);
        button.performClick();
        fix(36.60, 101.80);
        fix(36.61, 101.80);
        int before = SERVER.tracks.size();
        longPressAndConfirm(button);
        waitFor(() -> "巡护轨迹保存成功".equals(toast()));
        // The tap came before any fix, so the track starts at the first fix and holds two points,
        // not three.
        assertEquals(2, SERVER.tracks.get(before).getAsJsonArray("coordinates").size());

        button.performClick();
        // The screen is destroyed mid-patrol, then the looper runs past a clock tick; the test
        // passes if that raises no error.
        screen.pause().stop().destroy();
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void areaDrawnByTapsClosesOnTheFirstMarkerAndReportsAreaAndPerimeter() {
        GisMapOperationActivity area = start(new Intent(app, GisMapOperationActivity.class).putExtra("intent_key", "area"));
        MapView mapView = area.findViewById(R.id.map);
        View button = area.findViewById(R.id.btn_long_click_patrol);
        button.performClick();
        float width = mapView.getWidth(), height = mapView.getHeight();
        // Three taps mark a triangle: upper-left quarter, upper-right quarter and bottom centre.
        tap(mapView, width / 4, height / 4);
        tap(mapView, width * 3 / 4, height / 4);
        tap(mapView, width / 2, height * 3 / 4);
        AMap map = mapView.getMap();
        assertEquals(3, map.getMarkers().size());
        assertTrue(map.getPolygons().isEmpty());
        // Tapping the first marker again adds no marker and closes the shape into one polygon.
        tap(mapView, width / 4, height / 4);
        assertEquals(3, map.getMarkers().size());
        assertEquals(1, map.getPolygons().size());
        Marker first = map.getMarkers().get(0);
        int before = SERVER.measures.size();
        longPressAndConfirm(button);
        waitFor(() -> "面积测量保存成功".equals(toast()));
        JsonObject measure = SERVER.measures.get(before);
        JsonArray points = measure.getAsJsonArray("coordinates");
        double[] x = new double[3], y = new double[3];
        for (int i = 0; i < 3; i++) {
            JsonObject point = points.get(i).getAsJsonObject();
            // Flat approximation: 111.2 km per degree of latitude, with longitude scaled by the
            // cosine of the first point's latitude.
            y[i] = point.get("latitude").getAsDouble() * 111.2; // km
            x[i] = point.get("longitude").getAsDouble() * 111.2 * Math.cos(Math.toRadians(y[0] / 111.2));
        }
        double perimeter = 0, twiceArea = 0;
        // j trails i, so the loop visits edges (2,0), (0,1) and (1,2): perimeter sums their
        // lengths, and twiceArea sums the shoelace cross products.
        for (int i = 0, j = 2; i < 3; j = i++) {
            perimeter += Math.hypot(x[i] - x[j], y[i] - y[j]);
            twiceArea += x[j] * y[i] - x[i] * y[j];
        }
        // Both perimeter and area must agree with the planar estimate within 1%.
        assertEquals(perimeter, measure.get("perimeter").getAsDouble(), perimeter / 100);
        assertEquals(Math.abs(twiceArea) / 2, measure.get("area").getAsDouble(), Math.abs(twiceArea) / 200);
        // The first marker's snippet repeats the reported perimeter as a float, for example
        // "周长：1.234km".
        assertEquals("周长：" + measure.get("perimeter").getAsFloat() + "km", first.getSnippet());
    }

    @Test
    public void stationsMapShowsStationsAndMovesToTheCityThenCountyBoundary() {
        GisMapMonitorActivity monitor = start(new Intent(app, GisMapMonitorActivity.class));
        AMap map = ((MapView) monitor.findViewById(R.id.mapView)).getMap();
        // Station markers arrive asynchronously from the server; three are expected.
        waitFor(() -> map.getMarkers().size() == 3);
        assertTrue(map.getMarkers().get(0).getTitle().contains("北山气象监测站"));
        pick(monitor, R.id.tv_city, 1);
        // City row 1 draws a 7-point boundary and centres at zoom 8. The county pick then replaces
        // it with a 6-point line at zoom 10 and keeps the station markers.
        waitFor(() -> map.getPolylines().size() == 1 && map.getPolylines().get(0).getPoints().size() == 7);
        assertEquals(new LatLng(36.617, 101.778), map.getCameraPosition().target);
        assertEquals(8f, map.getCameraPosition().zoom, 0);
        pick(monitor, R.id.tv_county, 1);
        waitFor(() -> map.getPolylines().size() == 1 && map.getPolylines().get(0).getPoints().size() == 6);
        assertEquals(new LatLng(36.6, 101.804), map.getCameraPosition().target);
        assertEquals(10f, map.getCameraPosition().zoom, 0);
        assertEquals(new LatLng(36.58, 101.76), map.getPolylines().get(0).getPoints().get(0));
        assertEquals(3, map.getMarkers().size());
    }

    @Test
    public void patrolRecordsListTheTracksAndShowOneDrawn() throws Exception {
        // Two tracks are posted directly; the later one must list first.
        reportTrack(1.234, 36.60, 101.80, 36.61, 101.81);
        reportTrack(3.456, 36.84, 101.96, 36.85, 101.97, 36.86, 101.96);
        PatrolListActivity records = start(new Intent(app, PatrolListActivity.class));
        RecyclerView list = records.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        View newest = row(list, 0);
        assertEquals("海东市互助土族自治县", ((TextView) newest.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3.456km", ((TextView) newest.findViewById(R.id.tv_desc1)).getText().toString());
        assertEquals("1.234km", ((TextView) row(list, 1).findViewById(R.id.tv_desc1)).getText().toString());
        newest.performClick();
        Intent show = nextStarted(records);
        assertEquals(WalkShowActivity.class.getName(), show.getComponent().getClassName());
        WalkShowActivity walk = start(show);
        AMap map = ((MapView) walk.findViewById(R.id.map)).getMap();
        waitFor(() -> map.getMarkers().size() == 3);
        assertEquals(List.of(new LatLng(36.84, 101.96), new LatLng(36.85, 101.97), new LatLng(36.86, 101.96)),
                map.getPolylines().get(0).getPoints());
        Marker last = map.getMarkers().get(2);
        assertEquals("巡护距离：3.456km", last.getSnippet());
        assertTrue(last.isInfoWindowShown());
        // The middle point's marker is hidden, while the last marker shows the distance with its
        // info window open.
        assertFalse(map.getMarkers().get(1).isVisible());

        // A track with distance 0 and no coordinates; opening it by id must report that there is
        // no track.
        serverCall("trajectoryAdd", "{\"token\":\"" + Type.TOKEN + "\",\"distance\":0}");
        start(new Intent(app, WalkShowActivity.class).putExtra("intent_id", SERVER.tracks.get(SERVER.tracks.size() - 1).get("id").getAsString()));
        waitFor(() -> "无历史轨迹记录".equals(toast()));
    }

    /** A list row, laying the list out first if needed. */
    /** A GPS fix ten seconds after the last one. */
    private void fix(double latitude, double longitude) {
        // Ten seconds of main-looper time pass before each fix, so fixes are spaced apart and
        // timers queued in between run.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    private static void longPressAndConfirm(View button) {
        // Down time 0 and event time now. No ACTION_UP follows, so the press stays down while 2 s
        // of looper time is idled.
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release comes 50 ms after the press, so the map receives a short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the text view (again, until its list has arrived) and picks the given row of the drop-down it opens. */
    private void pick(android.app.Activity activity, int id, int position) {
        // The current popup is kept so that a newly opened one can be told apart from it.
        Object before = shadowOf(app).getLatestPopupWindow();
        waitFor(() -> {
            // The click is repeated until a popup opens, because the list behind it loads
            // asynchronously.
            click(activity, id);
            return shadowOf(app).getLatestPopupWindow() != before;
        });
        RecyclerView rows = (RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView();
        row(rows, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Reports a track as the patrol screen does. */
    private static void reportTrack(double distance, double... points) throws Exception {
        // Written with single quotes, then swapped to double quotes to avoid escaping. points
        // holds latitude, longitude pairs.
        StringBuilder body = new StringBuilder("{'token':'" + Type.TOKEN + "','distance':" + distance
                + ",'starttime':1700000000,'endtime':1700000600,'coordinates':[");
        for (int i = 0; i < points.length; i += 2) {
            body.append(i > 0 ? "," : "").append("{'latitude':" + points[i] + ",'longitude':" + points[i + 1] + "}");
        }
        body.append("]}");
        serverCall("trajectoryAdd", body.toString().replace('\'', '"'));
    }
}

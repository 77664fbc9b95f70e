/*
 * Stand-in for the AMap SDK map (renderer): keeps what is drawn on it (markers, lines, polygons,
 * camera, map type, my-location) so that it can be read back, turns a tap into a marker or map
 * click through a Web-Mercator projection of the camera, and takes my-location fixes from the
 * device's GPS provider.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {

    public static final int MAP_TYPE_SATELLITE = 2;

    /** myLocationType that moves the camera to every fix (5 leaves the camera where it is). */
    private static final int LOCATION_TYPE_FOLLOW = 4;
    /** How near (dp) to a marker a tap must be to click it. */
    private static final float MARKER_TOUCH_RADIUS = 24;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    // Lines may be added from a background thread (district boundaries).
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final List<PolygonOptions> polygons = new CopyOnWriteArrayList<>();
    private int mapType = 1; // normal
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnMarkerClickListener onMarkerClickListener;
    private final LocationListener locationListener = this::onFix;

    AMap(Context context) {
        this.context = context;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        this.myLocationStyle = myLocationStyle;
        requestFixes();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        requestFixes();
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target != null ? update.target : cameraPosition.target,
                Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The my-location dot is not an overlay here, so both forms remove the same things. */
    public void clear() {
        clear(false);
    }

    public void clear(boolean keepMyLocation) {
        markers.clear();
        polylines.clear();
        polygons.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void addPolygon(PolygonOptions options) {
        polygons.add(options);
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public List<PolygonOptions> getPolygons() {
        return polygons;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** A tap at (x, y) on a view of the given size: the topmost visible marker near it, else the map. */
    void tap(float x, float y, int width, int height) {
        double[] centre = toWorld(cameraPosition.target);
        float radius = MARKER_TOUCH_RADIUS * context.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            double[] point = toWorld(marker.getPosition());
            if (marker.isVisible() && Math.hypot(point[0] - centre[0] + width / 2.0 - x,
                    point[1] - centre[1] + height / 2.0 - y) <= radius) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            double size = worldSize();
            double worldX = centre[0] + x - width / 2.0;
            double worldY = centre[1] + y - height / 2.0;
            onMapClickListener.onMapClick(new LatLng(
                    Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / size)))),
                    worldX / size * 360 - 180));
        }
    }

    /** Web-Mercator pixel position of a point at the camera's zoom. */
    private double[] toWorld(LatLng latLng) {
        double size = worldSize();
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return new double[]{(latLng.longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private double worldSize() {
        return 256 * Math.pow(2, cameraPosition.zoom);
    }

    private void requestFixes() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(locationListener);
        if (myLocationEnabled) {
            try {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, myLocationStyle.getInterval(),
                        0, locationListener, Looper.getMainLooper());
            } catch (SecurityException e) {
                // No location permission: no fixes, as on a device.
            }
        }
    }

    private void onFix(Location fix) {
        Location location = new Location(fix);
        Bundle extras = new Bundle();
        extras.putInt("errorCode", 0);
        location.setExtras(extras);
        if (myLocationStyle.getMyLocationType() == LOCATION_TYPE_FOLLOW) {
            cameraPosition = new CameraPosition(new LatLng(fix.getLatitude(), fix.getLongitude()),
                    cameraPosition.zoom);
        }
        if (onMyLocationChangeListener != null) {
            onMyLocationChangeListener.onMyLocationChange(location);
        }
    }
}

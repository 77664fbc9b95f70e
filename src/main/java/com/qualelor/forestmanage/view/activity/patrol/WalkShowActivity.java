/*
 * Shows a single patrol track on an AMap map. initView reads the record id from the launching
 * intent and prepares the map through AmapUtils. initData resumes the map and asks the presenter
 * for that record; initSuccess then centres the map on the first coordinate, adds a marker for
 * each point, and opens an info window with the area and distance on the last marker. destroy
 * pairs the map's onResume with onDestroy.
 */
package com.qualelor.forestmanage.view.activity.patrol;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseActivity;
import com.qualelor.forestmanage.bean.response.RpWalkShow;
import com.qualelor.forestmanage.contract.Contract;
import com.qualelor.forestmanage.presenter.patrol.WalkShowP;
import com.qualelor.forestmanage.utils.AmapUtils;
import com.qualelor.forestmanage.utils.ListUtils;
import com.qualelor.forestmanage.utils.LogUtils;

import java.util.List;

public class WalkShowActivity extends BaseActivity implements AMap.OnMarkerClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.map)
    MapView mapView;

    /**
     * Set to true once the info window has been opened on the last marker.
     */
    private boolean isShowInfo;
    private String walkId;
    private AmapUtils amapUtils;
    private List<LatLng> latLngs;
    private RpWalkShow.DataBean rpWalkData;

    @Override
    public Contract.Presenter getPresenterInstance() {
        return new WalkShowP();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_map;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("巡护轨迹图");
        // Null when the activity is started without the "intent_id" extra.
        walkId = getIntent().getStringExtra("intent_id");

        amapUtils = new AmapUtils(this, mapView);
        // The map is set up with the saved state before the line width is set and before any track
        // data arrives.
        amapUtils.initMap(savedInstanceState);
        amapUtils.setLineWidth(15.0F);
        // Without fine location permission the code only logs the fact; drawing a stored track
        // does not depend on it here.
        int flag = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (flag != PackageManager.PERMISSION_GRANTED) {
            LogUtils.e("定位权限未开启--");
        }
    }

    @Override
    public void initData() {
        // MapView needs its lifecycle calls passed on; this resume is paired with onDestroy in
        // destroy.
        mapView.onResume();
        mPresenter.initData(walkId);
    }

    @Override
    public void destroy() {
        mapView.onDestroy();
    }

    @Override
    public void initSuccess(boolean isSuccess, Object data) {
        super.initSuccess(isSuccess, data);
        if (isSuccess) {
            rpWalkData = (RpWalkShow.DataBean) data;
            latLngs = rpWalkData.getCoordinates();
            // A null coordinate list is logged as 0 points.
            LogUtils.e("坐标点数量", (latLngs == null ? 0 : latLngs.size()) + "");
            if (!ListUtils.isEmpty(latLngs)) {
                //中心点
                amapUtils.setMapCenter(latLngs.get(0), 12.0F);
                amapUtils.initDraw(true);
                for (int i = 0; i < latLngs.size(); i++) {
                    // Only the first and last points count as edges; with 5 points, indexes 0 and
                    // 4 are edges and 1 to 3 are not, and a single point is both.
                    boolean isEdge = i == 0 || i == latLngs.size() - 1;
                    amapUtils.addMarker(latLngs.get(i), isEdge);
                }
                // After drawEndMarker, the last entry in the list returned by getAllMarkers is the
                // one that gets the title, snippet and info window.
                amapUtils.drawEndMarker();
                List<Marker> allMarkers = amapUtils.getAllMarkers();
                Marker marker = allMarkers.get(allMarkers.size() - 1);
                marker.setTitle("巡护区域：" + rpWalkData.getArea());
                // Distance is shown with "km" appended to whatever value the record holds.
                marker.setSnippet("巡护距离：" + rpWalkData.getDistance() + "km");
                marker.showInfoWindow();
                isShowInfo = true;
            } else {
                // An empty or null track shows a toast and leaves the map undrawn.
                showToast("无历史轨迹记录");
            }
        } else {
            showError("查询历史轨迹图失败");
        }
    }

    /**
     * Fills tv_title and tv_snippet inside the given view from the marker's title and snippet.
     */
    public void setInfoWindow(Marker marker, View view) {
        View infoWindow = getLayoutInflater().inflate(
                R.layout.map_marker_infowindow, null);

        String markerTitle = marker.getTitle();
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(markerTitle);

        String markerSnippet = marker.getSnippet();
        TextView snippet = view.findViewById(R.id.tv_snippet);
        snippet.setText(markerSnippet);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}

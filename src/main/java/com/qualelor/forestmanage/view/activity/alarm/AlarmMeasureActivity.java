/*
 * Lets the user trace an area on an AMap map and return it to the caller. Each location callback
 * stores the latest position in mLatLng. Tapping the start button draws a marker there and makes
 * it the previous point. A confirmed long press on the finish button takes the map's points and,
 * if there are at least three, closes them into a polygon and computes its area. The submit button
 * returns the area and the point list through setResult. The activity forwards its lifecycle calls
 * to the MapView.
 */
package com.qualelor.forestmanage.view.activity.alarm;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseActivity;
import com.qualelor.forestmanage.contract.Contract;
import com.qualelor.forestmanage.interfaces.DialogOnClick;
import com.qualelor.forestmanage.utils.AmapUtils;
import com.qualelor.forestmanage.utils.DialogUtils;
import com.qualelor.forestmanage.utils.ListUtils;
import com.qualelor.forestmanage.utils.LogUtils;
import com.qualelor.forestmanage.utils.TextsUtils;
import com.qualelor.forestmanage.widget.LongClickProgressView;

import java.util.ArrayList;
import java.util.List;

public class AlarmMeasureActivity extends BaseActivity
        implements LongClickProgressView.OnLongClickStateListener , AMap.OnMyLocationChangeListener{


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
    @BindView(R.id.btn_long_click_finish)
    LongClickProgressView btFinish;
    @BindView(R.id.btn_click_start)
    LongClickProgressView btStart;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_start)
    TextView tvStart;

    /**
     * Wraps the map view; created in initView, which must run before initData registers the
     * location listener through it.
     */
    private AmapUtils amapUtils;
    private boolean isFirst;
    private int firstCount;
    /**
     * Previous tapped point, passed with the current one to getLineDistance; reset to null when an
     * invalid measurement is discarded.
     */
    private LatLng lastLatLng;
    /**
     * Latest location fix; stays null until onMyLocationChange gets its first non-null location.
     */
    private LatLng mLatLng;
    /**
     * Empty at start and replaced by the map's point list when a measurement is confirmed; this is
     * the list submit returns.
     */
    private List<LatLng> latLngList;
    /**
     * Stays 0 until a valid measurement completes; it is logged and shown with a km² unit.
     */
    private float area;

    @Override
    public int getContentViewId() {
        return R.layout.activity_map_measure;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("范围测量");
        tvRight.setText("提交");

        // The map is set up with the saved state before the follow and drawing modes are set on
        // it.
        amapUtils = new AmapUtils(this, mapView);
        amapUtils.initMap(savedInstanceState);
        amapUtils.setMapFollow(true);
        amapUtils.initDraw(true);

        latLngList = new ArrayList<>();
        isFirst = true;
        setBtShow(true);
        TextsUtils.tvColorWhite(this, tvRight, true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void destroy() {
        mapView.onDestroy();
    }

    @Override
    public void initData() {
        // Resumes the map and registers the listeners; a completed long press on btFinish arrives
        // in onFinish.
        mapView.onResume();
        amapUtils.setOnMyLocationChangeListener(this);
        btFinish.setOnLongClickStateListener(this);
    }

    @OnClick({R.id.tv_left, R.id.btn_click_start , R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_click_start:
                // A tap uses whatever mLatLng holds at that moment, so the marker lands on the
                // newest fix rather than a tapped map position.
                amapUtils.getLineDistance(lastLatLng , mLatLng);
                amapUtils.addMarker(mLatLng, true);
                // The next tap measures from this point.
                lastLatLng = mLatLng;
                break;
            case R.id.tv_right:
                LogUtils.e("area" , area+"km²");
                LogUtils.e("latLngList" , latLngList.size()+"");
                Intent intent = new Intent();
                // The caller reads the float under "area" and the point list under
                // "intent_res_info"; before any valid measurement these are 0 and an empty list.
                intent.putExtra("area" , area);
                intent.putParcelableArrayListExtra("intent_res_info" , (ArrayList<? extends Parcelable>) latLngList);
                setResult(RESULT_OK , intent);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public Contract.Presenter getPresenterInstance() {
        return null;
    }

    @Override
    public void onFinish(LongClickProgressView btn) {
        DialogUtils.selectOkAndCancelDialog(this, "测量完成", "点击确认完成本次测量，是否完成？","完成" , "取消", new DialogOnClick() {
            @Override
            public void sure() {
                latLngList = amapUtils.getAllLatLngs();
                // At least three points are needed for an area, so a list of two points, for
                // example, is rejected.
                if (ListUtils.isEmpty(latLngList) || latLngList.size() <= 2) {
                    showToast("本次测量无效,测量标注点必须大于2个，请重新测量");
                    // Resets drawing, clears the list and drops lastLatLng so the next tap starts
                    // a fresh trace.
                    amapUtils.initDraw(true);
                    latLngList.clear();
                    lastLatLng = null;
                } else {
                    showToast("测量完成");
                    amapUtils.showMyLocation(false);
                    amapUtils.setMapFollow(false);
                    // Centers the view on the first recorded point.
                    amapUtils.setMapCenter(amapUtils.getAllLatLngs().get(0) , 13);
                    amapUtils.closePolygon();
                    area = amapUtils.getPolygonArea();
                    // The computed area is shown as the title of the first marker's info window.
                    amapUtils.getAllMarkers().get(0).setTitle("面积：" + area + "km²");
                    amapUtils.getAllMarkers().get(0).showInfoWindow();
                    // Hiding the buttons and turning drawing off stops any further points from
                    // being added.
                    setBtShow(false);
                    amapUtils.setIsDraw(false);
                    TextsUtils.tvColorWhite(AlarmMeasureActivity.this, tvRight, false);
                }
            }

            @Override
            public void cancel() {
                showToast("继续测量");
            }
        });
    }

    @Override
    public void onCancel() {

    }

    /**
     * Shows or hides both buttons and their labels together.
     */
    public void setBtShow(boolean show) {
        if (show) {
            btFinish.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.VISIBLE);
            btStart.setVisibility(View.VISIBLE);
            tvStart.setVisibility(View.VISIBLE);
        } else {
            btFinish.setVisibility(View.GONE);
            tvFinish.setVisibility(View.GONE);
            btStart.setVisibility(View.GONE);
            tvStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A null location is ignored, so the previous fix stays in use.
        if (location != null) {
            mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            LogUtils.e("定位回调" , mLatLng.latitude + "," + mLatLng.longitude);
        }
    }
}

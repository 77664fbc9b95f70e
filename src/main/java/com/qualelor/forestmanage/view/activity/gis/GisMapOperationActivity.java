/*
 * Shows an AMap map in one of two modes picked by the "intent_key" extra. In "patrol" mode it
 * records a walked track from location updates and runs a clock; in "area" mode map taps place
 * points, and a marker tap shows the polygon's area and perimeter. A tap on the long-press button
 * starts a session through changeBt(true). A completed long press opens a confirm dialog whose
 * "sure" branch reports to the presenter and then resets through changeBt(false). finish() will
 * not close the screen while a patrol or measurement is running.
 */
package com.qualelor.forestmanage.view.activity.gis;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseActivity;
import com.qualelor.forestmanage.contract.gis.IGisMapOperation;
import com.qualelor.forestmanage.interfaces.DialogOnClick;
import com.qualelor.forestmanage.presenter.gis.GisMapOperationP;
import com.qualelor.forestmanage.utils.AmapUtils;
import com.qualelor.forestmanage.utils.DateUtils;
import com.qualelor.forestmanage.utils.DialogUtils;
import com.qualelor.forestmanage.utils.ListUtils;
import com.qualelor.forestmanage.utils.LogUtils;
import com.qualelor.forestmanage.utils.SystemPermissionsUtils;
import com.qualelor.forestmanage.widget.LongClickProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 面积测量/森防巡护
 */
public class GisMapOperationActivity extends BaseActivity<IGisMapOperation.P> implements IGisMapOperation.V, LongClickProgressView.OnLongClickStateListener, AMap.OnMyLocationChangeListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.btn_long_click_patrol)
    LongClickProgressView btPatrol;
    @BindView(R.id.tv_patrol)
    TextView tvPatrol;
    @BindView(R.id.tv_patrol_time_t)
    TextView tvPatrolTimeT;
    @BindView(R.id.tv_patrol_time)
    TextView tvPatrolTime;
    @BindView(R.id.cl_patrol_time)
    ConstraintLayout clPatrolTime;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Replaced by the extra in initView, and every later switch on it picks the mode; a key that
     * matches no case keeps the default title and does nothing in those switches.
     */
    private String intentKey = "";
    private String title = "Gis地图功能";
    private AmapUtils amapUtils;

    //首次定位计数
    private int firstCount;
    /**
     * The latest location fix, or null until the first non-null location arrives; setPatrolStatus
     * seeds the track with it.
     */
    private LatLng mLatLng;

    //面积标志
    private boolean isArea;
    //巡护面积类型
    private int areaType;

    //巡护标志
    private boolean isPatrol;
    //巡护轨迹点--集合
    private List<LatLng> walkLatLngs;
    //巡护开始时间
    private long startTime;
    //巡护结束时间
    private long endTime;

    @Override
    public IGisMapOperation.P getPresenterInstance() {
        return new GisMapOperationP();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_map_operation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The key must be read first, because the title switch below and changeBt both depend on
        // it.
        intentKey = getIntent().getStringExtra("intent_key");

        switch (intentKey) {
            case "patrol":
                title = "森防巡护";
                break;
            case "area":
                title = "面积测量";
                break;
        }

        SystemPermissionsUtils.checkPermissions(this);
        //初始化地图
        amapUtils = new AmapUtils(this, mapView);
        // Receives the saved state so the map can restore itself; it pairs with
        // mapView.onSaveInstanceState below.
        amapUtils.initMap(savedInstanceState);

        // The list must exist before changeBt(false), because in patrol mode that call runs
        // setPatrolStatus(false), which clears it.
        walkLatLngs = new ArrayList<>();

        // Runs before tvTitle.setText, so the "monitor" branch's title change still reaches the
        // title bar.
        changeBt(false);

        tvTitle.setText(title);
    }

    @Override
    public void initListener() {
        //显示定位蓝点+回显示定位点投影到地图
        amapUtils.setOnMyLocationChangeListener(this);
        amapUtils.setOnMapClickListener(this);
        amapUtils.setOnMarkerClickListener(this);

        //监听长按写入
        btPatrol.setOnLongClickStateListener(this);
    }

    @Override
    public void initData() {
        // Resumes the map here, to pair with mapView.onPause in onPause.
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //需在Activity执行onSaveInstanceState时，执行mMapView.onSaveInstanceState (savedInstanceState)，保存地图当前的状态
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
        // Ends the patrol clock thread and drops its pending ticks, as the views are unbound next.
        isPatrol = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 处理业务，重置长按控件和按钮状态
     *
     * @param isStart 是否运动中
     */
    private void changeBt(boolean isStart) {
        // The progress ring is shown only while a session runs.
        btPatrol.setRingShow(isStart);

        switch (intentKey) {
            case "patrol":
                // Starts or stops the patrol clock and track along with the button's look.
                setPatrolStatus(isStart);
                if (!isStart) {
                    btPatrol.setCenterColor(getResources().getColor(R.color.colorBg0a997b));
                    tvPatrol.setText(getResources().getString(R.string.patrol_start));
                } else {
                    btPatrol.setCenterColor(getResources().getColor(R.color.red_fc5462));
                    tvPatrol.setText(getResources().getString(R.string.patrol_finish));
                }
                break;
            case "area":
                if (!isStart) {
                    // Idle area mode shows the location dot again and turns drawing off;
                    // isArea=false lets finish() close the screen.
                    amapUtils.showMyLocation(true);
                    amapUtils.initDraw(false);
                    btPatrol.setCenterColor(getResources().getColor(R.color.blue));
                    tvPatrol.setText(getResources().getString(R.string.area));
                    isArea = false;
                } else {
                    // While measuring, the location dot is hidden and drawing is switched on;
                    // isArea=true blocks finish().
                    amapUtils.showMyLocation(false);
                    amapUtils.initDraw(true);
                    btPatrol.setCenterColor(getResources().getColor(R.color.red_fc5462));
                    tvPatrol.setText(getResources().getString(R.string.finish));
                    isArea = true;
                }
                break;
            case "monitor":
                title = "监测站分布";
                // Monitor mode has no session, so the button and its label are hidden.
                btPatrol.setVisibility(View.GONE);
                tvPatrol.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 长按结束
     */
    @Override
    public void onFinish(LongClickProgressView longClickProgressView) {
        // Only "area" and "patrol" react to a completed long press; other keys do nothing.
        switch (intentKey) {
            case "area":
                DialogUtils.selectOkAndCancelDialog(this, "测量完成", "点击确认完成本次测量，是否完成？",
                        "完成", "取消", new DialogOnClick() {
                            @Override
                            public void sure() {
                                // A report goes out only when the drawn point list is not empty;
                                // either way the screen returns to idle.
                                if (!ListUtils.isEmpty(amapUtils.getAllLatLngs())) {
                                    mPresenter.reportAreaRecort(areaType, amapUtils.getPolygonArea(), amapUtils.getPolyPerimeter(), amapUtils.getAllLatLngs(), DateUtils.getTimeStamp());
                                    showToast("测量完成");
                                } else {
                                    LogUtils.e("本次测量无效");
                                }
                                // After the report: initDraw clears the points it reads.
                                changeBt(false);
                                amapUtils.showMyLocation(true);
                            }

                            @Override
                            public void cancel() {
                                // Cancel leaves the drawing and isArea as they are, so measuring
                                // continues.
                                showToast("继续测量");
                            }
                        });
                break;
            case "patrol":
                DialogUtils.selectOkAndCancelDialog(GisMapOperationActivity.this, "巡护完成", "点击确认结束本次巡护，是否完成？",
                        "确认", "取消", new DialogOnClick() {
                            @Override
                            public void sure() {
                                endTime = DateUtils.getTimeStamp();
                                // A distance needs at least two points. For example, a patrol that
                                // got only the seeded start fix has size 1, so nothing is sent.
                                if (walkLatLngs.size() > 1) {
                                    // The distance is computed over the whole stored track; the
                                    // start and end timestamps go with it.
                                    mPresenter.reportWalkRecord(AmapUtils.getDistance(walkLatLngs), startTime, endTime, walkLatLngs);
                                } else {
                                    showToast("本次巡护距离太短，记录无效");
                                }
                                // After the report: setPatrolStatus(false) clears the track it reads.
                                changeBt(false);
                                setPatrolStatus(false);
                            }

                            @Override
                            public void cancel() {
                                showToast("继续巡护");
                            }
                        });
                break;
        }
    }

    @Override
    public void onCancel() {
        // A long press released early only shows a toast; no mode state changes.
        showToast("长按结束");
    }

    /*
     * 描点画线
     * */
    @Override
    public void onMapClick(LatLng latLng) {
        amapUtils.addMarker(latLng, true);
    }

    /*
     * 监听marker
     * */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The marker's position goes to amapUtils first, then the area and perimeter are read back
        // for the info window.
        amapUtils.clickMarker(marker.getPosition());

        marker.setTitle("面积：" + amapUtils.getPolygonArea() + "km²");
        marker.setSnippet("周长：" + amapUtils.getPolyPerimeter() + "km");
        marker.showInfoWindow();
        // Returning true marks the click as handled, so the map does not run its own default
        // marker behavior.
        return true;
    }


    /**
     * 显示定位蓝点+回显示定位点投影到地图
     */
    @Override
    public void onMyLocationChange(Location location) {
        // A null location is only logged; the track and the map are left unchanged.
        if (location != null) {
            //获取当前位置信息
            mLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            //首次定位，移动到当前定位点，并设置定位的间隔
            if (firstCount < 2) {
                LogUtils.e("初始调用定位移动到当前定位点");
                // Recenters at zoom 13 on each of the first two fixes.
                amapUtils.setMapCenter(mLatLng, 13f);
                firstCount++;
                if (firstCount >= 2) {
                    // Runs once, when firstCount reaches 2; it sets the interval to 5 × 1000 =
                    // 5000 ms.
                    amapUtils.setLocationInterval(5 * 1000L);
                }
            }

            // Fixes are appended only while a patrol runs, so the track's density follows the
            // location interval.
            if (isPatrol) {
                LogUtils.e("行走轨迹点", "纬度: " + location.getLatitude() + " 经度: " + location.getLongitude());
                walkLatLngs.add(mLatLng);
            }

            amapUtils.locationSuccess(location, false);
        } else {
            LogUtils.e("amap", "定位失败");
        }
    }

    /**
     * 巡护状态修改后的处理
     * 巡护开始时：开始计时，记录开始时间
     * 巡护结束时：结束计时，清空轨迹点
     *
     * @param isStart true 巡护开始 -- false 巡护结束
     */
    public void setPatrolStatus(boolean isStart) {
        if (isStart) {
            isPatrol = true;

            // Seeds the track with the latest fix so the start point counts before the next update
            // arrives; before any fix the track starts with the next one.
            if (mLatLng != null) walkLatLngs.add(mLatLng);

            startTime = DateUtils.getTimeStamp();

            clPatrolTime.setVisibility(View.VISIBLE);
            // Resets the display; the first tick from the thread then shows 00:00:01.
            tvPatrolTime.setText("00:00:00");

            // The thread ticks until isPatrol turns false.
            setThreadClock();
        } else {
            walkLatLngs.clear();

            // Setting isPatrol false ends the clock thread at its next loop check, up to one sleep
            // of 1000 ms later.
            isPatrol = false;
            clPatrolTime.setVisibility(View.GONE);
        }
    }

    /**
     * 循环计时器
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // s is the tick count from setThreadClock, one per loop. For example, s=3725 gives
            // sec=5, min=125/60=2 and h=1, which displays "01:02:05".
            long s = msg.getData().getLong("timer");
            //秒
            long sec = s % 60;
            //分
            long min = s % 3600 / 60;
            //时
            long h = s / 3600;

            // Each part is zero-padded to two digits; hours of 100 or more print in full.
            String t = sec < 10 ? "0" + sec : sec + "";
            String tMin = min < 10 ? "0" + min + ":" : min + ":";
            String th = h < 10 ? "0" + h + ":" : h + ":";

            String time = th + tMin + t;
            tvPatrolTime.setText(time);
        }
    };

    private void setThreadClock() {
        // The counter runs off the main thread and hands each value to the handler, which updates
        // the text on the main thread where the handler was created.
        new Thread(() -> {
            long timer = 0;
            while (isPatrol) {
                // The tick is sent before the sleep, so the first value, 1, arrives at once.
                timer++;
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putLong("timer", timer);
                message.setData(bundle);
                handler.sendMessage(message);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop goes on while isPatrol is true.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void reportAreaRecord(boolean flag, String msg) {
        if (flag) {
            showToast("面积测量保存成功");
        } else {
            showToast(msg);
        }
    }

    @Override
    public void reportWalkRecord(boolean flag, String msg) {
        if (flag) {
            showToast("巡护轨迹保存成功");
        } else {
            showToast(msg);
        }
    }

    @Override
    public void setAreaRecordRes(boolean isSuccess, List<LatLng> list) {
        // Only the failure case shows a toast; a successful result changes nothing on screen.
        if (!isSuccess) {
            showToast("无历史测量记录");
        }
    }

    @OnClick({R.id.tv_left, R.id.btn_long_click_patrol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Goes through the overridden finish(), so the session guard applies.
                finish();
                break;
            case R.id.btn_long_click_patrol:
                // A running patrol keeps its clock and track.
                if (!isPatrol) changeBt(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sends back presses through the same finish() guard as the left title button.
        finish();
    }

    @Override
    public void finish() {

        // Patrol and area modes close only when idle; any other key closes at once.
        switch (intentKey) {
            case "patrol":
                if (!isPatrol) {
                    super.finish();
                } else {
                    showToast("巡护状态中，请结束巡护状态后退出");
                }
                break;
            case "area":
                title = "面积测量";
                if (!isArea) {
                    super.finish();
                } else {
                    showToast("面积测量中，请结束测量后退出");
                }
                break;
            default:
                super.finish();
        }
    }
}

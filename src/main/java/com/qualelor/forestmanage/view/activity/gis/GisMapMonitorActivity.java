/*
 * Map screen that shows monitoring stations as markers, with city and county pickers that move the
 * map to a chosen area's boundary. initView sets up the map and draws the province boundary.
 * initData asks the presenter for the city tree and the station list, which come back through
 * setCityList and setMonitorList. Choosing a city rebuilds the county options from areaList. Every
 * text change in either picker goes through afterTextChanged, which picks the narrowest selected
 * area and redraws only when that area differs from lastSearch. Each redraw adds the station
 * markers again from monitorList.
 */
package com.qualelor.forestmanage.view.activity.gis;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseActivity;
import com.qualelor.forestmanage.bean.response.RpCityList;
import com.qualelor.forestmanage.bean.response.RpMonitorList;
import com.qualelor.forestmanage.contract.gis.IGisMapMonitor;
import com.qualelor.forestmanage.presenter.gis.GisMapMonitorP;
import com.qualelor.forestmanage.utils.AmapUtils;
import com.qualelor.forestmanage.utils.ListUtils;
import com.qualelor.forestmanage.utils.LogUtils;
import com.qualelor.forestmanage.utils.PopUtils;
import com.qualelor.forestmanage.utils.TextsUtils;

import java.util.ArrayList;
import java.util.List;

public class GisMapMonitorActivity extends BaseActivity<IGisMapMonitor.P> implements IGisMapMonitor.V {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_county)
    TextView tvCounty;
    @BindView(R.id.mapView)
    MapView mapView;

    /**
     * Kept aligned with cityStrs shifted by one, because cityStrs[0] is the "all" entry: picker
     * position p maps to areaList[p - 1].
     */
    private List<RpCityList.DataBean> areaList;
    private List<RpCityList.DataBean.ChildrenBean> countyList;

    private List<String> cityStrs, countyStrs;
    private List<RpMonitorList.DataBean> monitorList;
    private AmapUtils amapUtils;

    @Override
    public IGisMapMonitor.P getPresenterInstance() {
        return new GisMapMonitorP();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("监测站分布");
        areaList = new ArrayList<>();
        countyList = new ArrayList<>();
        cityStrs = new ArrayList<>();
        countyStrs = new ArrayList<>();
        amapUtils = new AmapUtils(GisMapMonitorActivity.this, mapView);
        amapUtils.initMap(savedInstanceState);
        // The province at zoom 7 matches lastSearch's initial value, so empty pickers do not
        // trigger a second draw.
        showCityBoundary("青海省",7f);
    }

    @Override
    public void initData() {
        mapView.onResume();
        // The two requests are independent, and the code does not depend on which response arrives
        // first.
        mPresenter.getCityList();
        mPresenter.getMonitorList();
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
    public int getContentViewId() {
        return R.layout.activity_map_monitor;
    }


    @OnClick({R.id.tv_left, R.id.tv_city, R.id.tv_county})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_city:
                // The picker opens only after setCityList has filled the options; otherwise a
                // toast appears.
                if (!ListUtils.isEmpty(cityStrs)) {
                    PopUtils.PopSpinner(this, tvCity, cityStrs, new PopUtils.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            tvCity.setText(cityStrs.get(position));
                            // Each setText also fires afterTextChanged through the binder's text
                            // watchers, and lastSearch stops duplicate redraws.
                            tvCounty.setText("");
                            LogUtils.e("当前点击" + position);
                            countyList.clear();
                            tvCounty.setText("全部");
                            // Position 0 ("all") leaves countyList empty, so countyStrs stays
                            // empty. For example, position 2 loads areaList[1]'s children.
                            if (position > 0) {
                                countyList.addAll(areaList.get(position - 1).getChildren());
                            }
                            countyStrs.clear();
                            if (!ListUtils.isEmpty(countyList)) {
                                countyStrs.add("全部");
                                for (RpCityList.DataBean.ChildrenBean dataBean : countyList) {
                                    countyStrs.add(dataBean.getName());
                                }
                            }
                        }
                    });
                } else {
                    showToast("未查询到此区域列表");
                }

                break;
            case R.id.tv_county:
                // Choosing a county needs a city first. After "all" is chosen for the city, the
                // county list is empty and the same toast appears.
                if ("".equals(tvCity.getText().toString())) {
                    showToast("请先选择市");
                } else {
                    if (!ListUtils.isEmpty(countyStrs)) {
                        PopUtils.PopSpinner(this, tvCounty, countyStrs, new PopUtils.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                tvCounty.setText(countyStrs.get(position));
                            }
                        });
                    } else {
                        showToast("请先选择市");
                    }
                }
                break;
        }
    }

    @Override
    public void setCityList(boolean isSuccess, List<RpCityList.DataBean> result) {
        // Both option lists are cleared on every response. A failed response keeps the previous
        // areaList but leaves no options.
        cityStrs.clear();
        countyStrs.clear();
        if (isSuccess) {
            areaList = result;
            if (!ListUtils.isEmpty(areaList)) {
                cityStrs.add("全部");
                for (RpCityList.DataBean dataBean : areaList) {
                    cityStrs.add(dataBean.getName());
                }
            }
        }
    }

    @Override
    public void setMonitorList(boolean isSuccess, List<RpMonitorList.DataBean> result) {
        // The list is stored even on failure, so later boundary redraws reuse it; markers are
        // added only when isSuccess is true.
        monitorList = result;
        if (isSuccess) {
            if (!ListUtils.isEmpty(monitorList)) {
                for (RpMonitorList.DataBean dataBean : monitorList) {
                    String name = dataBean.getName();
                    String leader = dataBean.getLeader();
                    String mobile = dataBean.getMobile();
                    String coordinates = dataBean.getCoordinates();
                    String title = "监测站：" + name + "\n" +
                            "负责人：" + leader + "\n" +
                            "手机号：" + mobile + "\n" +
                            "坐标点：" + coordinates;
                    String snippet = "地    址：" + dataBean.getAddress();
                    // A type other than the three listed keeps 0. The values are layout resources
                    // that addMarker receives.
                    int iconRes = 0;
                    switch (dataBean.getType()) {
                        case "sensor":
                            iconRes = R.layout.amap_marker_qixiang;
                            break;
                        case "camera":
                            iconRes = R.layout.amap_marker_shipin;
                            break;
                        case "trap":
                            iconRes = R.layout.amap_marker_chongqing;
                            break;
                    }
                    // Coordinates are "lng,lat". For example, "101.7,36.6" becomes LatLng(36.6,
                    // 101.7). Entries with fewer than two parts are skipped, and a non-numeric
                    // part makes parseDouble throw.
                    String[] lngLat = ListUtils.stringToArray(coordinates, ",");
                    if (lngLat != null && lngLat.length>1) {
                        LatLng latLng = new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
                        amapUtils.addMarker(latLng, iconRes, true, title, snippet);
                    }
                }
            }
        }
    }

    @OnTextChanged({R.id.tv_county, R.id.tv_city})
    public void afterTextChanged(Editable s) {
        String cityName = tvCity.getText().toString().trim();
        String countyName = tvCounty.getText().toString().trim();
        TextsUtils.isEmpty(countyName, cityName);
        // A county other than "all" wins at zoom 10; otherwise a city other than "all" is used at
        // zoom 8; otherwise the province at zoom 7.
        if ("全部".equals(countyName) || TextsUtils.isEmpty(countyName)) {
            if ("全部".equals(cityName) || TextsUtils.isEmpty(cityName)) {
                if (!lastSearch.equals("青海省")) {
                    LogUtils.e("青海省:" + "青海省");
                    lastSearch = "青海省";
                    showCityBoundary(lastSearch,7f);
                }
            } else {
                if (!lastSearch.equals(cityName)) {
                    LogUtils.e("cityName:" + cityName);
                    lastSearch = cityName;
                    showCityBoundary(lastSearch,8f);
                }
            }
        } else {
            if (!lastSearch.equals(countyName)) {
                LogUtils.e("countyName:" + countyName);
                lastSearch = countyName;
                showCityBoundary(lastSearch,10f);
            }
        }
        LogUtils.e("lastSearch:" + lastSearch);
    }

    /**
     * Holds the last area drawn, so repeated watcher calls that resolve to the same area, such as
     * tvCounty set to "" and then to "all", draw it only once.
     */
    private String lastSearch = "青海省";

    private void showCityBoundary(String cityName,float zoom) {
        amapUtils.showCityBoundary(cityName,zoom);
        // Markers are passed to addMarker again after every boundary change.
        setMonitorList(true, monitorList);
    }

}

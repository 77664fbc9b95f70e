/*
 * Wraps an AMap MapView for satellite display, a user-drawn polygon and district boundaries, plus
 * a separate one-shot location client. initMap must run first, because most map methods use aMap,
 * myLocationStyle and the point lists that it creates. While drawing is on, each addMarker call
 * stores a vertex in allLatLngs and allMarkers and extends one shared polyline through drawLine.
 * closePolygon, or clicking the first vertex, sets isEnd, draws the closing segment and fills the
 * polygon; the perimeter and area getters read the same vertex list. showCityBoundary starts an
 * async district search, and onDistrictSearched recenters the map and draws the boundary lines on
 * a worker thread.
 */
package com.qualelor.forestmanage.utils;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.qualelor.forestmanage.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The instance registers itself as the district search listener in showCityBoundary, so results
 * come back to onDistrictSearched on this object.
 */
public class AmapUtils implements DistrictSearch.OnDistrictSearchListener {

    private Context mContext;
    private AMap aMap;

    /**
     * Parallel with allLatLngs: index i in both lists is the same vertex. Both lists are created
     * in initMap and are null before it runs.
     */
    private List<Marker> allMarkers;//多边形所有marker点
    private List<LatLng> allLatLngs;//多边形所有点
    /**
     * Set by closePolygon and reset by initDraw; while true, addMarker and clickMarker ignore
     * input and drawLine appends points without checking for duplicates.
     */
    private boolean isEnd = false;//此次绘制是否结束
    /**
     * Gates addMarker and drawLine; when false, neither changes the map or the lists.
     */
    private boolean isDraw = false;//是否可以绘制
    /**
     * Read only when a new polyline is created, so a change takes effect after the next initDraw.
     */
    private float lineWidth = 6;//绘制线宽
    /**
     * Initial camera zoom, overwritten by showCityBoundary so that onDistrictSearched can reuse
     * it.
     */
    private float zoom = 14;//地图缩放比例

    /**
     * null means the next drawLine creates a fresh polyline; initDraw nulls it after clearing the
     * map.
     */
    private Polyline polyline;//绘制的线，打点绘制时候再用

    /**
     * Mutated and re-applied by showMyLocation, setMapFollow and setLocationInterval, so those
     * calls need initMap to have run.
     */
    private MyLocationStyle myLocationStyle;


    private MapView mapView;

/*******************    定位     ********************/

    private AMapLocationClient mLocationClient = null;
    private AMapLocationListener mLocationListener = null;
    private AMapLocationClientOption mLocationOption = null;//在初始化时创建option对象


    /**
     * Location-only use: mapView stays null, so initMap cannot be used with this instance; the
     * listener is attached in initLocation.
     */
    public AmapUtils(Context mContext, AMapLocationListener locationListener) {
        this.mContext = mContext;
        this.mLocationListener = locationListener;
    }

    /**
     * Map use: mLocationListener stays null, so initLocation would register no listener.
     */
    public AmapUtils(Context mContext, MapView mapView) {
        this.mContext = mContext;
        this.mapView = mapView;
    }


    /**
     * 根据传入的bundle，初始化地图
     * Method:初始化地图aMap
     *
     * @param savedInstanceState
     */
    public void initMap(Bundle savedInstanceState) {
        // 在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        // A map already obtained is kept when initMap is called again.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        //卫星地图模式
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示

        mUiSettings.setScaleControlsEnabled(true);//控制比例尺控件是否显示
        mUiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示

        //地图显示设置
        if (myLocationStyle == null) {
            myLocationStyle = new MyLocationStyle();
        }
        myLocationStyle.showMyLocation(true); //设置当前位置显示样式
        myLocationStyle.myLocationType(5); //连续定位，显示定位时方向角度，视角不会切换到地图中心点
        myLocationStyle.interval(2500); //设置发起定位请求的间隔，单位毫秒
        aMap.setMyLocationStyle(myLocationStyle);

        //显示实时位置
        aMap.setMyLocationEnabled(true);

        //缩放比例
        aMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));

        // New lists replace any earlier ones, so lists returned earlier by getAllLatLngs or
        // getAllMarkers no longer track this object.
        allLatLngs = new ArrayList<>();
        allMarkers = new ArrayList<>();

    }

    /**
     * 显示当前位置
     *
     * @param isShow
     */
    public void showMyLocation(boolean isShow) {
        // Requires initMap, which creates myLocationStyle.
        myLocationStyle.showMyLocation(isShow);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 定位到指定的位置
     *
     * @param latLng
     * @param zoom   为0时不改变缩放比例
     */
    public void setMapCenter(LatLng latLng, float zoom) {
        // A null target is ignored. zoom 0 keeps the current zoom and only pans; any other value
        // pans and zooms in one animation.
        if (latLng != null) {
            if (zoom == 0)
                aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            else
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }

    /**
     * Switches the shared style between type 4 (follow) and type 5 (no follow) and re-applies it;
     * requires initMap.
     */
    public void setMapFollow(boolean isFollow) {
        //跟随：连续定位，视角移动到地图中心点，定位点依照设备方向旋转
        //不跟随：连续定位，定位点依照设备方向旋转，视角不会切换到地图中心点
        int type = 4;
        if (!isFollow)
            type = 5;

        myLocationStyle.myLocationType(type);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 设置定位时间间距
     *
     * @param interval
     */
    public void setLocationInterval(long interval) {
        myLocationStyle.interval(interval);
        aMap.setMyLocationStyle(myLocationStyle);
    }


    /*******************    绘制    ********************/

    /**
     * 初始化绘制图形变量
     *
     * @param isDraw
     */
    public void initDraw(boolean isDraw) {
        // Resets a drawing session: it clears map overlays, drops the polyline and empties both
        // lists in place. This removes markers from addMarker's other overload and boundary lines
        // too.
        this.isDraw = isDraw;
        setIsEnd(false);
        polyline = null;

        if (aMap != null) {
            aMap.clear(true);
        }
        if (!ListUtils.isEmpty(allLatLngs)) {
            allLatLngs.clear();
        }
        if (!ListUtils.isEmpty(allMarkers))
            allMarkers.clear();
    }

    /**
     * 设置是否绘制
     *
     * @param isDraw
     */
    public void setIsDraw(boolean isDraw) {
        this.isDraw = isDraw;
    }

    public boolean getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    /**
     * 点击标记,点击第一个点
     *
     * @param latLng
     */
    public void clickMarker(LatLng latLng) {
        // Closes the shape only while drawing and not ended, and only when the position exactly
        // equals the first stored vertex. It expects at least one recorded point.
        if (!isEnd) {
            if (isDraw) {
                if (allLatLngs.get(0).equals(latLng)) {
                    LogUtils.e("点击第一个点封闭图形");
                    closePolygon();
                }
            }
        }
    }

    /**
     * 封闭图形
     */
    public void closePolygon() {
        // isEnd is set before drawLine so that drawLine takes its append-always branch. The first
        // vertex is already in the polyline, so the contains check would otherwise skip it.
        // Example: polyline [A,B,C] becomes [A,B,C,C,A].
        isEnd = true;
        drawLine(allLatLngs.get(allLatLngs.size() - 1), allLatLngs.get(0));
        drawPolygon(allLatLngs);
    }


    /**
     * 在某处添加一个标记
     *
     * @param latLng 坐标
     */
    public void addMarker(LatLng latLng, boolean show) {
        // The first vertex gets the amap_marker icon and later ones get amap_marker1;
        // drawEndMarker can later swap the last one to amap_marker2. With show false the marker is
        // hidden, but the point is still stored and joined by the line.
        if (isDraw && !isEnd) {
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .draggable(false)//不可拖拽
                    .anchor(0.5F, 0.8F)//锚点
            );
            if (ListUtils.isEmpty(allLatLngs)) {
                marker.setIcon(BitmapDescriptorFactory.fromView(
                        LayoutInflater.from(mContext).inflate(R.layout.amap_marker, null)));
            } else {
                marker.setIcon(BitmapDescriptorFactory.fromView(
                        LayoutInflater.from(mContext).inflate(R.layout.amap_marker1, null)));
            }
            marker.setVisible(show);

            // The point is stored before drawing, so the size check below already counts it.
            allLatLngs.add(latLng);
            allMarkers.add(marker);

            LogUtils.e("allLatLngs", allLatLngs.size() + "");

            //绘制线
            if (allLatLngs.size() > 1) {
                drawLine(allLatLngs.get(allLatLngs.size() - 2),
                        allLatLngs.get(allLatLngs.size() - 1));
            } else {
                // The first point only seeds the polyline with a single point.
                drawLine(latLng, null);
            }

        } else {
            // Logs why a click was ignored: drawing is off or the shape is already closed.
            LogUtils.e("地图点击", isDraw + "--" + isEnd);
        }
    }

    /**
     * 在某处添加一个点标记
     *
     * @param latLng 坐标
     */
    public void addMarker(LatLng latLng, int layout, boolean show, String title, String content) {

        // Standalone marker that is not stored in the vertex lists, so it does not affect
        // perimeter or area. layout is inflated into the icon, and show enables the info window
        // holding title and content.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .draggable(false)//不可拖拽
                .anchor(0.5F, 0.8F)//锚点
                .icon(BitmapDescriptorFactory.fromView(
                        LayoutInflater.from(mContext).inflate(layout, null)))
                .title(title)
                .snippet(content)
                .infoWindowEnable(show);

        aMap.addMarker(markerOptions);


    }

    /**
     * 显示城市边界（地级市）
     *
     * @param keyword 地级市名称
     * @param zoom    缩放大小
     */
    public void showCityBoundary(String keyword, float zoom) {
        // Stored because onDistrictSearched reads zoom when centering. Clearing the map removes
        // drawn overlays, but the vertex lists keep their points.
        this.zoom = zoom;
        aMap.clear();
        DistrictSearch search = new DistrictSearch(mContext);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(keyword);//传入关键字
        query.setShowBoundary(true);//是否返回边界值
        search.setQuery(query);
        search.setOnDistrictSearchListener(this);
        // The result is delivered later to onDistrictSearched.
        search.searchDistrictAsyn();//开始异步搜索
    }

    /**
     * 绘制最后一个标记为结束
     */
    public void drawEndMarker() {
        // Does nothing when no marker has been added.
        if (!ListUtils.isEmpty(allMarkers)) {
            Marker marker = allMarkers.get(allMarkers.size() - 1);
            marker.setIcon(BitmapDescriptorFactory.fromView(
                    LayoutInflater.from(mContext).inflate(R.layout.amap_marker2, null)));
        }
    }

    /**
     * 设置绘制线宽
     *
     * @param width
     */
    public void setLineWidth(float width) {
        // Only affects a polyline created after this call.
        lineWidth = width;
    }

    /**
     * 绘制直线
     *
     * @param objectFrom
     * @param objectTo
     */
    public void drawLine(LatLng objectFrom, LatLng objectTo) {
        // Also makes closePolygon's closing segment a no-op when drawing is off.
        if (isDraw) {
            //绘制直线
            if (polyline == null) {
                polyline = aMap.addPolyline(new PolylineOptions()
                        .width(lineWidth)
                        .color(Color.argb(255, 59, 122, 223))
                );
            }

            // Builds a new list from the current points, appends to it and writes the whole list
            // back with setPoints.
            List<LatLng> points = new ArrayList<>(polyline.getPoints());
            if (isEnd) { //最后点和第一个点连线
                points.add(objectFrom);
                points.add(objectTo);
            } else {
                // The contains check means a click on a coordinate already on the line adds it to
                // allLatLngs but not to the polyline.
                if (objectFrom != null && !points.contains(objectFrom)) {
                    points.add(objectFrom);
                }
                if (objectTo != null && !points.contains(objectTo)) {
                    points.add(objectTo);
                }
            }
            polyline.setPoints(points);
        }
    }

    /**
     * 在地图上添加一个多边形图形
     *
     * @param latLngs 所有多边形的点
     */
    public void drawPolygon(List<LatLng> latLngs) {

        // Nothing is drawn when ListUtils reports the list empty.
        if (!ListUtils.isEmpty(latLngs)) {
            //在地图上添加一个多边形图形。
            aMap.addPolygon(new PolygonOptions()
                    .addAll(latLngs) //多边形的顶点数组。
                    .strokeWidth(4) //多边形边框的宽度，单位像素
                    .fillColor(Color.argb(180, 255, 100, 100))//填充颜色
            );

        }
    }

    /**
     * 获取多边形周长 ( 单位：公里 )
     *
     * @return
     */
    public float getPolyPerimeter() {
        // Sums consecutive segments, then adds the closing segment only when there are more than
        // two points, so two points count one segment once. Example: sides of 300 m and 400 m with
        // a 500 m closing side give 1200 m, returned as 1.2. One point gives 0.
        if (!ListUtils.isEmpty(allLatLngs)) {
            float allDis = 0;
            for (int i = 0; i < allLatLngs.size() - 1; i++) {
                LatLng p0 = allLatLngs.get(i);
                LatLng p1 = allLatLngs.get(i + 1);

                allDis += AMapUtils.calculateLineDistance(p0, p1);
            }

            if (allLatLngs.size() > 2) {
                LatLng p0 = allLatLngs.get(allLatLngs.size() - 1);
                LatLng p1 = allLatLngs.get(0);
                allDis += AMapUtils.calculateLineDistance(p0, p1);
            }

            // Metres are divided by 1000 with half-up rounding to 3 decimals, for example
            // 1234.5678 m becomes 1.235 km.
            BigDecimal bigDecimal = new BigDecimal(allDis);
            BigDecimal t = new BigDecimal(1000);//高精度转化
            bigDecimal = bigDecimal.divide(t, 3, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.floatValue();
        }
        return 0;
    }

    /**
     * 获取相邻两点之间线段距离 ( 单位：公里 )
     *
     * @return
     */
    public float getLineDistance(LatLng latLng1, LatLng latLng2) {
        // Either point null gives 0; otherwise metres are converted to kilometres, rounded half-up
        // to 3 decimals.
        if (latLng1 != null && latLng2 != null) {
            float allDis = AMapUtils.calculateLineDistance(latLng1, latLng2);
            BigDecimal bigDecimal = new BigDecimal(allDis);
            BigDecimal t = new BigDecimal(1000);//高精度转化
            bigDecimal = bigDecimal.divide(t, 3, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.floatValue();
        }
        return 0;
    }

    /**
     * 获取多边形面积  ( 单位：平方公里 )
     *
     * @return
     */
    public float getPolygonArea() {
        if (!ListUtils.isEmpty(allLatLngs)) {

            // calculateArea yields square metres for the vertex ring.
            double allArea = AMapUtils.calculateArea(allLatLngs);

            BigDecimal bigDecimal = new BigDecimal(allArea);
            // Dividing by 1,000,000 to 3 decimals half-up means 2,500,000 m² gives 2.5, 500 m²
            // gives 0.001 and 499 m² gives 0.
            BigDecimal t = new BigDecimal(1000000);//高精度转化  公顷为10000  平方公里 1000000
            bigDecimal = bigDecimal.divide(t, 3, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.floatValue();
        }
        return 0;
    }

    /**
     * Returns the live list, so changes made by the caller affect the perimeter and area getters.
     */
    public List<LatLng> getAllLatLngs() {
        return allLatLngs;
    }

    public List<Marker> getAllMarkers() {
        return allMarkers;
    }

    /**
     * 地图点击
     *
     * @param listener
     */
    public void setOnMapClickListener(AMap.OnMapClickListener listener) {
        // All three listener setters need initMap to have set aMap.
        aMap.setOnMapClickListener(listener);
    }

    /**
     * 设置定位移动监听器
     *
     * @param onMyLocationChangeListener
     */
    public void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener onMyLocationChangeListener) {
        aMap.setOnMyLocationChangeListener(onMyLocationChangeListener);
    }

    /**
     * 标记点击事件
     *
     * @param listener
     */
    public void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        aMap.setOnMarkerClickListener(listener);
    }

    /*******************   定位    ********************/

    /**
     * 初始化定位
     */
    public void initLocation() {
        // Builds a client that returns a single high-accuracy fix with address and no cache, then
        // restarts it. Results go to the listener given to the first constructor.
        LogUtils.e("初始化定位initAMap");
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();

        //设置定位场景为签到模式
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        /*高精度模式（AMapLocationMode.Hight_Accuracy）：高精度模式下，会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息；
         仅用设备定位模式（AMapLocationMode.Device_Sensors）：无网络环境下使用此种定位模式，仅使用设备的gps进行定位(此种模式无法提供地址信息)；
         低功耗模式（AMapLocationMode.Battery_Saving）：在这种模式下，不会使用GPS进行定位，仅基于网络进行定位。
         */

        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);


        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);

        //设置只定位一次
        mLocationOption.setOnceLocation(true);

        //不获取最近3s内精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(false);

        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);


        //停止定位
        stopLocationServer();

        //启动定位
        startLocationServer();


    }

    /**
     * 启动定位
     */
    public void startLocationServer() {
        // Does nothing before initLocation has created the client.
        if (mLocationClient != null) {
            mLocationClient.startLocation();  //启动定位
        }
    }

    /**
     * 停止定位
     */
    public void stopLocationServer() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation(); //停止服务
        }
    }

    /**
     * 销毁定位
     */
    public void destroyLocationServer() {
        // Stops first, then releases the client; mLocationClient keeps its reference afterwards.
        if (mLocationClient != null) {
            stopLocationServer();//停止服务
            mLocationClient.onDestroy();//销毁定位客户端
        }
    }


    /**
     * 通过所有点坐标，计算总长
     *
     * @param allLatLngs
     * @return
     */
    public static float getDistance(List<LatLng> allLatLngs) {
        // Static open-path length: only consecutive segments are summed, with no closing segment,
        // unlike getPolyPerimeter. Example: segments of 1500 m and 250 m give 1.75.
        float allDis = 0f;
        if (!ListUtils.isEmpty(allLatLngs)) {
            for (int i = 0; i < allLatLngs.size() - 1; i++) {
                LatLng p0 = allLatLngs.get(i);
                LatLng p1 = allLatLngs.get(i + 1);

                allDis += AMapUtils.calculateLineDistance(p0, p1);
            }
            BigDecimal bigDecimal = new BigDecimal(allDis);
            BigDecimal t = new BigDecimal(1000);//高精度转化
            bigDecimal = bigDecimal.divide(t, 3, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.floatValue();
        }
        return 0;
    }

    /**
     * 检查定位返回的结果，定位失败时提示
     *
     * @param amapLocation
     * @param isShowResult true 为显示失败提示 ，false不显示
     */
    public void locationSuccess(Location amapLocation, boolean isShowResult) {
        //获取定位信息
        android.os.Bundle bundle = amapLocation.getExtras();
        // Missing extras are treated as a failure; the toast appears only when isShowResult is
        // true, but the log is always written.
        if (null == bundle) {
            if (isShowResult)
                ToastUtils.showShort(mContext, "定位失败，请检查后重试");
            LogUtils.e("amap", "定位信息， bundle is null ");
            return;
        }

        //返回的定位信息
        int code = bundle.getInt("errorCode");
        String errorInfo = bundle.getString("errorInfo");
        int locationType = bundle.getInt("locationType");
        // errorCode 0 means success, which is silent; any other code is toasted, if requested,
        // together with errorInfo and logged with locationType.
        if (code != 0) {//定位错误
            if (isShowResult)
                ToastUtils.showShort(mContext, "定位失败:" + code + errorInfo);
            LogUtils.e("amap", "定位信息，"
                    + " code: " + code
                    + " errorInfo: " + errorInfo
                    + " locationType: " + locationType
            );
        }
    }

    /**
     * 地区的搜索后回调
     *
     * @param districtResult
     */
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // An empty or missing result is dropped without any message.
        if (districtResult == null || districtResult.getDistrict() == null || districtResult.getDistrict().isEmpty()) {
            return;
        }
        // Proceeds only when an exception object is present with code 1000. Another code shows a
        // failure toast; a null exception does nothing.
        if (districtResult.getAMapException() != null
                && districtResult.getAMapException().getErrorCode() == 1000) { //1000 为查询成功
            // Only the first matching district is used.
            final DistrictItem item = districtResult.getDistrict().get(0);
            if (item == null) {
                return;
            }
            // Centers using the zoom stored by showCityBoundary; a stored 0 keeps the current
            // zoom.
            LatLonPoint latLonPoint = item.getCenter();//获取行政区域类的中心点
            if (latLonPoint != null) {
                setMapCenter(
                        new LatLng(latLonPoint.getLatitude(),
                                latLonPoint.getLongitude()),//定位到指定处
                        zoom);//缩放比例
            }
            //在地图上添加行政区划边界线
            ThreadUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    final String[] polyStr = item.districtBoundary();
                    if (polyStr == null || polyStr.length == 0) {
                        return;
                    }
                    for (String str : polyStr) { //循环行政区域边界所有坐标点并画线
                        // Each ring is a ';'-separated list of "lng,lat" pairs, so index 1 is
                        // latitude and index 0 is longitude; for example "116.3,39.9" becomes
                        // LatLng(39.9, 116.3).
                        String[] pairs = str.split(";");
                        PolylineOptions polylineOptions = new PolylineOptions();
                        boolean fristpoint = true;
                        LatLng firstInfor = null;
                        for (String s : pairs) {
                            String[] lngLat = s.split(",");
                            if (fristpoint) {
                                fristpoint = false;
                                firstInfor = new LatLng(Double.parseDouble(lngLat[1]),
                                        Double.parseDouble(lngLat[0]));
                            }
                            polylineOptions.add(new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])));
                        }
                        //回到第一个点，闭合边界线
                        if (firstInfor != null) {
                            // The first point is added again so the ring closes, since a polyline
                            // does not join its ends.
                            polylineOptions.add(firstInfor);
                        }
                        polylineOptions.width(10).color(Color.BLUE);//设置线的宽度及颜色
                        aMap.addPolyline(polylineOptions);//添加线
                    }
                }
            });
        } else if (districtResult.getAMapException() != null) {
            // Any non-1000 code ends here with a generic message.
            ToastUtils.showShort(mContext, "查询失败");
        }
    }
}

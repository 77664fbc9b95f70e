/*
 * Collects one field report of three kinds, chosen by the "intent_key" extra, and hands it to the
 * presenter. initView reads the key and builds the location helper, the request object and the
 * image grid; setChangeTitle then relabels the form and sets the numeric type from that key.
 * afterTextChanged copies the four text views into string fields on every edit. Location fixes
 * write into the coordinate view, and camera and area-measuring results arrive through
 * onActivityResult. A tap on submit copies the mirrored fields, time, outline and area into the
 * shared RqAlarmRecord and passes it with the image list and type to alarmAdd; alarmSuccess then
 * closes the screen or shows the error.
 */
package com.qualelor.forestmanage.view.activity.alarm;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.adapter.recyclerAdapter.ImagesAdapter;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity;
import com.qualelor.forestmanage.bean.request.RqAlarmRecord;
import com.qualelor.forestmanage.common.Global;
import com.qualelor.forestmanage.contract.alarm.IAlarm;
import com.qualelor.forestmanage.interfaces.OnItemImgAddClickListener;
import com.qualelor.forestmanage.presenter.alarm.AlarmP;
import com.qualelor.forestmanage.utils.AmapUtils;
import com.qualelor.forestmanage.utils.DateUtils;
import com.qualelor.forestmanage.utils.GlideUtils;
import com.qualelor.forestmanage.utils.LogUtils;
import com.qualelor.forestmanage.utils.PopUtils;
import com.qualelor.forestmanage.utils.ToastUtils;
import com.qualelor.forestmanage.utils.UserInfoM;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * One instance serves as presenter view, location callback and add-image callback, so it is handed
 * to both AmapUtils and ImagesAdapter.
 */
public class AlarmActivity extends BaseRightSlipBackActivity<IAlarm.P>
        implements IAlarm.V, AMapLocationListener, OnItemImgAddClickListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_harm)
    LinearLayout llHarm;
    @BindView(R.id.tv_harm)
    TextView tvHarm;
    @BindView(R.id.rv_img)
    RecyclerView rvImgs;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_location_c)
    TextView tvLocationC;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_img_title)
    TextView tvImgTitle;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;
    @BindView(R.id.iv_measure)
    ImageView ivMeasure;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_measure)
    LinearLayout llMeasure;
    @BindView(R.id.tv_harm_title)
    TextView tvHarmTitle;
    @BindView(R.id.iv_location_c)
    ImageView ivLocationC;
    @BindView(R.id.ll_name)
    LinearLayout llName;


    /**
     * One request object is reused for the whole screen; onLocationChanged writes coordinates into
     * it, and submit overwrites its fields just before sending.
     */
    private RqAlarmRecord rqAlarmRecord;
    private AmapUtils amapUtils;
    private ImagesAdapter imagesAdapter;

    /**
     * title, harm, content and coordinates stay null until the first text change fires
     * afterTextChanged; submit sends whatever they hold at that moment.
     */
    private String intentKey, title, harm, content, coordinates;
    private List<LocalMedia> imgList;
    /**
     * Outline points and area come from the measuring screen; latLngList stays null and area stays
     * 0 until a result with data arrives.
     */
    private List<LatLng> latLngList;
    private float area = 0;
    /**
     * Report kind sent to the presenter: 1 for sos, 2 for insect, 3 for animal, and 0 for any
     * other key.
     */
    private int type;

    @Override
    public IAlarm.P getPresenterInstance() {
        return new AlarmP();
    }

    /**
     * Needs intentKey, so it must run after initView has read the extra.
     */
    @Override
    public void setChangeTitle(TextView leftTextView, TextView centerTextView, TextView rightTextView) {
        //按报警类型设置标题和界面
        switch (intentKey){
            case "sos":
                centerTextView.setText("人身安全报警");
                llName.setVisibility(View.GONE);
                tvHarmTitle.setText("危险程度");
                tvImgTitle.setText("危害照片");
                type = 1;
                llMeasure.setVisibility(View.GONE);
                break;
            case "insect":
                centerTextView.setText("虫情报警");
                llName.setVisibility(View.VISIBLE);
                tvNameTitle.setText("害虫名称");
                etName.setHint("请输入害虫名称");
                tvImgTitle.setText("虫情照片");
                type = 2;
                llMeasure.setVisibility(View.VISIBLE);
                break;
            case "animal":
                centerTextView.setText("野生动物报警");
                llName.setVisibility(View.VISIBLE);
                tvNameTitle.setText("动物名称");
                etName.setHint("请输入动物名称");
                tvImgTitle.setText("动物照片");
                type = 3;
                llMeasure.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // setChangeTitle switches on this value, so callers must supply the extra.
        intentKey = getIntent().getStringExtra("intent_key");

        // The activity is both the context and the AMapLocationListener, so fixes come back to
        // onLocationChanged.
        amapUtils = new AmapUtils(this ,this);
        rqAlarmRecord = new RqAlarmRecord();
        imgList = new ArrayList<>();
        // Four-column grid with 8dp gaps converted to pixels for this screen's density.
        rvImgs.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvImgs.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8.0F), false));
        imagesAdapter = new ImagesAdapter(this);
        // The adapter is told to show an add tile and given a limit of eight images; its add
        // callback is wired in initListener.
        imagesAdapter .setShowAddImg(true);
        imagesAdapter.setImgMax(8);
        rvImgs.setAdapter(imagesAdapter);

        // The default report time is the moment the form opens; iv_time resets it, and submit
        // parses this text back into a stamp.
        tvTime.setText(DateUtils.getDateYMDHM());
        // requireNonNull throws NullPointerException when no stored user info exists, so the
        // screen needs a logged-in user.
        tvName.setText(Objects.requireNonNull(UserInfoM.getUserInfo(this)).getData().getRealname());

    }

    @Override
    public void initData() {
        // Location must be initialised before the first start; fixes arrive in onLocationChanged.
        amapUtils.initLocation();
        amapUtils.startLocationServer();
    }

    @Override
    public void initListener() {
        imagesAdapter.setOnItemImgClickListener(this);
    }

    /**
     * Nothing in this class restarts locating on resume except a tap on iv_location_c.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //停止定位
        amapUtils.stopLocationServer();
    }
    @Override
    public void destroy() {
        //销毁定位
        amapUtils.destroyLocationServer();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_alarm;
    }

    @Override
    @OnClick({R.id.iv_location_c, R.id.ll_harm, R.id.tv_submit, R.id.iv_time, R.id.iv_measure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //定位
            case R.id.iv_location_c:
                amapUtils.startLocationServer();
                break;
            case R.id.iv_measure://地图圈图
                // Request code MAP_MEASURE must match the measure branch in onActivityResult.
                startActivityForResult(new Intent(this, AlarmMeasureActivity.class), Global.MAP_MEASURE);
                break;
            case R.id.iv_time:
                tvTime.setText( DateUtils.getDateYMDHM());
                break;
            case R.id.ll_harm: {
                // Options come from the harm string array; picking one sets tvHarm, and its
                // watcher then updates the harm field.
                final List<String> harmList= Arrays.asList(getResources().getStringArray(R.array.harm));
                PopUtils.PopSpinner(this, llHarm, harmList, position -> tvHarm.setText(harmList.get(position)));
                break;
            }
            case R.id.tv_submit:
                // No checks happen here, so empty fields are sent as they are. coordinates holds
                // the 4-decimal display text, so it replaces the full-precision value stored by
                // onLocationChanged, e.g. 116.397481,39.908722 is sent as 116.3975,39.9087.
                rqAlarmRecord.setTitle(title);
                rqAlarmRecord.setHarm(harm);
                rqAlarmRecord.setContent(content);
                rqAlarmRecord.setCoordinates(coordinates);
                // The displayed text is parsed back, so it must stay in the format that
                // DateUtils.getDateYMDHM produces.
                rqAlarmRecord.setDo_time(DateUtils.dateToStampYMDHM(tvTime.getText().toString().trim()));
                rqAlarmRecord.setLatLngList(latLngList);
                rqAlarmRecord.setScopeArea(area);
                mPresenter.alarmAdd(rqAlarmRecord, imgList, type);
                break;
        }
    }

    /**
     * Any change in any of the four views re-reads all four, so each field matches the current
     * text; setText calls from code on tvHarm and tvLocationC trigger it too.
     */
    @OnTextChanged({R.id.et_name, R.id.tv_harm, R.id.et_remark, R.id.tv_location_c})
    public void afterTextChanged(Editable s) {
        title = etName.getText().toString().trim();
        harm = tvHarm.getText().toString().trim();
        content = etRemark.getText().toString().trim();
        coordinates = tvLocationC.getText().toString().trim();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            //获取经度
            double longitude = aMapLocation.getLongitude();
            //获取纬度
            double latitude = aMapLocation.getLatitude();
            LogUtils.e("Longitude",longitude+","+latitude);
            // Stores full-precision longitude,latitude; the shorter text set below then updates
            // coordinates through the watcher, and submit sends that form.
            rqAlarmRecord.setCoordinates(aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
            //保留4位小数
            DecimalFormat df = new DecimalFormat("#.0000");
            // For example, 116.397481 formats as 116.3975.
            tvLocationC.setText(df.format(longitude) + "," + df.format(latitude));

        } else {
            // On a null fix the record's coordinate is cleared, but tvLocationC keeps its previous
            // text, and submit still sends that text.
            rqAlarmRecord.setCoordinates("");
            showToast("定位失败！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches run whatever resultCode is.
        switch (requestCode) {
            case Global.CAMERA_CODE:
                // Appends to the running list, so repeated captures accumulate; the same list is
                // then passed to the adapter.
                imgList.addAll( PictureSelector.obtainMultipleResult(data));
                imagesAdapter.setData(imgList);
                break;
            case Global.MAP_MEASURE:
                // A null intent keeps the previous area and outline.
                if (data != null) {
                    area = data.getFloatExtra("area", 0);
                    latLngList = data.getParcelableArrayListExtra("intent_res_info");
                }
                // For example, an area of 1.5 shows as 1.5km²; with no measurement, float
                // concatenation prints 0.0km².
                tvMeasure.setText(area + "km\u00B2");
                LogUtils.e("AlarmActivity-latLngList", (latLngList == null ? 0 : latLngList.size()) + "");
                break;
        }
    }


    @Override
    public void addImg() {
        // Request code CAMERA_CODE must match the image branch in onActivityResult.
        GlideUtils.openCamera(this, Global.CAMERA_CODE);
    }

    @Override
    public void alarmSuccess(boolean success, String info) {
        // On success the info is shown and the screen closes; on failure the form stays filled so
        // it can be sent again.
        if (success) {
            ToastUtils.showLong(this,info);
            finish();
        } else {
            showError(info);
        }
    }
}

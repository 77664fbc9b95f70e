/*
 * Lists three GIS functions in a RecyclerView and opens the matching screen when one is tapped.
 * The list is built from the image array paired with the gis_type string array. Positions 0 and 1
 * start GisMapOperationActivity in "patrol" or "area" mode, and position 2 starts
 * GisMapMonitorActivity.
 */
package com.qualelor.forestmanage.view.activity.gis;

import android.content.Intent;
import android.os.Build;
import android.transition.Fade;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.adapter.recyclerAdapter.AlarmTypeAdapter;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity;
import com.qualelor.forestmanage.bean.ItemBean;
import com.qualelor.forestmanage.contract.Contract;
import com.qualelor.forestmanage.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 和报警列表共用一个布局
 */
public class GisTypeActivity extends BaseRightSlipBackActivity implements OnItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private AlarmTypeAdapter alarmTypeAdapter;

    /**
     * Its length sets the item count; gis_type must have at least this many entries, because index
     * i is read from both.
     */
    int[] imgs = {R.mipmap.gis_01, R.mipmap.gis_02, R.mipmap.gis_03};

    @Override
    public Contract.Presenter getPresenterInstance() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_alarm_type;
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight) {
        tvTitle.setText("GIS地图功能");
    }

    @Override
    public void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        alarmTypeAdapter = new AlarmTypeAdapter(this);
        recycler.setAdapter(alarmTypeAdapter);
        alarmTypeAdapter.setOnItemClickListener(this);

        List<ItemBean> beanList = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            // Pairs the icon and label by index. For example, i=1 gives gis_02 with the second
            // gis_type string.
            beanList.add(new ItemBean(imgs[i], getResources().getStringArray(R.array.gis_type)[i]));
        }
        alarmTypeAdapter.setListItem(beanList);

        inAnim();
    }

    /**
     * 动画过渡
     */
    private void inAnim() {
        // Window enter transitions exist only from Lollipop on; older devices open without the
        // fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            fade.setDuration(300);
            getWindow().setEnterTransition(fade);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Stays null for any position outside 0 to 2, so nothing is started.
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(GisTypeActivity.this, GisMapOperationActivity.class);
                // These keys must match the cases switched on in GisMapOperationActivity.
                intent.putExtra("intent_key", "patrol");
                break;
            case 1:
                intent = new Intent(GisTypeActivity.this, GisMapOperationActivity.class);
                intent.putExtra("intent_key", "area");
                break;
            case 2:
                intent = new Intent(GisTypeActivity.this, GisMapMonitorActivity.class);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void destroy() {
    }
}

/*
 * Shows a list of three alarm types, each an icon paired with a label from the alarm_type string
 * array. Tapping an entry opens AlarmActivity with the extra "intent_key" set to "sos", "insect"
 * or "animal", chosen by position. A fade enter transition of 300 ms is set on Lollipop and later.
 */
package com.qualelor.forestmanage.view.activity.alarm;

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

public class AlarmTypeActivity extends BaseRightSlipBackActivity implements OnItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private AlarmTypeAdapter alarmTypeAdapter;

    /**
     * Its length sets the number of list rows, so alarm_type must have at least this many entries
     * or indexing the array fails.
     */
    int[] imgs = {
             R.mipmap.alarm_01, R.mipmap.alarm_02, R.mipmap.alarm_03,
    };

    @Override
    public void setChangeTitle(TextView tvLeft , TextView tvTitle , TextView tvRight) {
        tvTitle.setText("报警类型");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_alarm_type;
    }

    @Override
    public void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        alarmTypeAdapter = new AlarmTypeAdapter(this);
        recycler.setAdapter(alarmTypeAdapter);
        alarmTypeAdapter.setOnItemClickListener(this);
        ArrayList<ItemBean> list = new ArrayList<>();
        for (int i = 0; i < imgs.length;i++) {
            // Row i pairs imgs[i] with entry i of the alarm_type array.
            list.add(new ItemBean(imgs[i], getResources().getStringArray(R.array.alarm_type)[i]));
        }
        alarmTypeAdapter.setListItem(list);
        inAnim();
    }

    //进入的动画
    private void inAnim() {
        // Fade and window enter transitions exist only from API 21, so older devices get no
        // transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            fade.setDuration(300);
            getWindow().setEnterTransition(fade);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // A position outside 0 to 2 leaves the intent null, and nothing is started.
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(this, AlarmActivity.class);
                intent.putExtra("intent_key", "sos");
                break;
            case 1:
                intent = new Intent(this, AlarmActivity.class);
                intent.putExtra("intent_key", "insect");
                break;
            case 2:
                intent = new Intent(this, AlarmActivity.class);
                intent.putExtra("intent_key", "animal");
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public Contract.Presenter getPresenterInstance() {
        return null;
    }
}

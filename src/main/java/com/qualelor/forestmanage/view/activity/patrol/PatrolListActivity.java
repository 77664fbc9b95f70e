/*
 * Shows the list of patrol track records and opens the map of a record when it is tapped. initView
 * hides the count header and attaches PatrolListAdapter to the RecyclerView. Both initData and
 * pull-to-refresh ask the presenter for page 1. The presenter's answer arrives in initSuccess,
 * which stores the list in walkList, hands it to the adapter and shows or hides the empty-state
 * image. Item taps look up walkList by position, so they depend on initSuccess having stored the
 * same list the adapter displays.
 */
package com.qualelor.forestmanage.view.activity.patrol;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.adapter.PatrolListAdapter;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity;
import com.qualelor.forestmanage.bean.response.RpPatrolList;
import com.qualelor.forestmanage.contract.Contract;
import com.qualelor.forestmanage.presenter.patrol.PatrolListP;
import com.qualelor.forestmanage.utils.ListUtils;
import com.qualelor.forestmanage.widget.MySwipeRefreshLayout;

import java.util.List;

/**
 * The activity is its own item-click and refresh listener, so initListener registers this same
 * instance on both the adapter and the swipe layout.
 */
public class PatrolListActivity extends BaseRightSlipBackActivity implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll_top_time)
    LinearLayout llTopTime;
    @BindView(R.id.tv_count_title)
    TextView tvCountTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count_unit)
    TextView tvCountUnit;
    @BindView(R.id.tv_count_detail)
    TextView tvCountDetail;
    @BindView(R.id.ll_top_count)
    LinearLayout llTopCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sw_refresh)
    MySwipeRefreshLayout swRefresh;
    @BindView(R.id.iv_null)
    ImageView ivNull;

    private PatrolListAdapter patrolListAdapter;
    /**
     * Holds the last successful result; because this same list is passed to setList, adapter
     * positions index straight into it.
     */
    private List<RpPatrolList.DataBean> walkList;
    /**
     * Page number sent to the presenter; it starts at 1 and refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    public Contract.Presenter getPresenterInstance() {
        return new PatrolListP();
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight) {
        tvTitle.setText("巡护轨迹记录");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_patrol_list;
    }

    @Override
    public void initView() {
        // The count header is hidden, so the count written in initSuccess is not visible while
        // llTopCount stays GONE.
        llTopCount.setVisibility(View.GONE);
        patrolListAdapter = new PatrolListAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(patrolListAdapter);
    }

    @Override
    public void initData() {
        mPresenter.initData(page);
    }

    @Override
    public void initListener() {
        patrolListAdapter.setOnItemClickListener(this);
        swRefresh.setOnRefreshListener(this);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onRefresh() {
        // Refresh reloads from the first page instead of asking for a further page.
        page = 1;
        mPresenter.initData(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(this, WalkShowActivity.class);
        // The record id is sent under "intent_id", the key WalkShowActivity reads in its initView.
        intent.putExtra("intent_id", walkList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void initSuccess(boolean isSuccess, Object data) {
        super.initSuccess(isSuccess, data);
        // The spinner is stopped on success and on failure alike, so a failed load does not leave
        // the refresh indicator running.
        swRefresh.setRefreshing(false);
        if (isSuccess) {
            // Turns the presenter's untyped data into a typed list of DataBean records.
            walkList = ListUtils.objToList(data, RpPatrolList.DataBean.class);
            patrolListAdapter.setList(walkList);
            // For example, 3 records set tvCount to "3" and hide ivNull, while an empty result
            // sets "0" and shows it.
            if (ListUtils.isEmpty(walkList)) {
                tvCount.setText("0");
                ivNull.setVisibility(View.VISIBLE);
            } else {
                tvCount.setText(String.valueOf(walkList.size()));
                ivNull.setVisibility(View.GONE);
            }
        } else {
            // On failure the adapter keeps whatever it showed before, but the empty-state image is
            // shown over it.
            ivNull.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows notices in a list with pull-to-refresh. A pull resets the page to 1 and asks the presenter
 * for data, and the reply arrives in initSuccess. initSuccess stops the spinner and, on success,
 * hands the converted list to setData. setData replaces the shown list, switches between the list
 * and the empty image, and updates the bottom-tab marker on HomeMainActivity from the first
 * notice's status. setHomeMainActivity must be called before any data arrives. Tapping a row opens
 * NoticeInfoActivity with that notice's url and id.
 */
package com.qualelor.forestmanage.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.adapter.MsgListAdapter;
import com.qualelor.forestmanage.base.BaseFragment;
import com.qualelor.forestmanage.bean.response.RpNotice;
import com.qualelor.forestmanage.contract.notice.INoticeFragment;
import com.qualelor.forestmanage.presenter.notice.NoticeFragmentP;
import com.qualelor.forestmanage.utils.ListUtils;
import com.qualelor.forestmanage.view.activity.main.HomeMainActivity;
import com.qualelor.forestmanage.view.activity.notice.NoticeInfoActivity;
import com.qualelor.forestmanage.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment<INoticeFragment.P> implements INoticeFragment.V, OnItemClickListener, OnRefreshListener {
    @BindView(R.id.rv_list)
    RecyclerView rv;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    private MsgListAdapter msgListAdapter;
    /**
     * Stays null until setHomeMainActivity is called, and setData dereferences it in every branch.
     */
    private HomeMainActivity homeMainActivity;
    private int page = 1;
    /**
     * Copy of the shown items, kept so onItemClick can look a notice up by adapter position.
     */
    private List<RpNotice.DataBean> listMsg = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_notice;
    }

    @Override
    public INoticeFragment.P getPresenterInstance() {
        return new NoticeFragmentP();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        msgListAdapter = new MsgListAdapter();
        rv.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        rv.setAdapter(msgListAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Needs msgListAdapter, which exists only once initView has run.
        msgListAdapter.setOnItemClickListener(this);
        srRefresh.setOnRefreshListener(this);
    }

    @Override
    public void initData() {

    }

    public void setHomeMainActivity(HomeMainActivity homeMainActivity) {
        this.homeMainActivity = homeMainActivity;
    }

    @Override
    public void destroy() {

    }

    public void setData(List<RpNotice.DataBean> beans) {
        // The list is replaced, not appended to, so each refresh shows exactly the latest
        // response.
        listMsg.clear();
        listMsg.addAll(beans);
        msgListAdapter.setList(beans);
        if (beans.size()>0){
            // an unread first notice shows the red point on the bottom tab
            if (1==beans.get(0).getStatus()){
                homeMainActivity.setBottomResPoint(false, 1);
            } else {
                homeMainActivity.setBottomResPoint(true, 1);
            }
            rv.setVisibility(View.VISIBLE);
            ivNull.setVisibility(View.GONE);
        }else {
            homeMainActivity.setBottomResPoint(false, 1);
            rv.setVisibility(View.GONE);
            ivNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(getContext(), NoticeInfoActivity.class);
        intent.putExtra("intent_info", listMsg.get(position).getUrl());
        intent.putExtra("intent_id", listMsg.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.initData(page);
    }

    @Override
    public void initSuccess(boolean isSucceed, Object object) {
        super.initSuccess(isSucceed, object);
        // Called before the success check, so the refresh spinner stops even when the request
        // fails.
        srRefresh.finishRefresh();
        if (isSucceed) {
            setData(ListUtils.objToList(object, RpNotice.DataBean.class));
        }
    }
}

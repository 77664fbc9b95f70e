/*
 * Home screen fragment with a banner pager and dot indicators, the latest notice title and a
 * three-column grid of feature entries. initView builds the grid from the imgs array and the
 * R.array.home_item names, and links pager page changes to the dots. initData asks the presenter
 * for banners, and the answer arrives in setBanner, which installs the pager adapter and resets
 * the dots. A grid tap indexes the activities array by position, with a gate that limits which
 * entries open when Type.LOGIN_TYPE is 1.
 */
package com.qualelor.forestmanage.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.adapter.GuidAdapter;
import com.qualelor.forestmanage.adapter.recyclerAdapter.HomeFragmentRAdapter;
import com.qualelor.forestmanage.base.BaseFragment;
import com.qualelor.forestmanage.bean.ItemBean;
import com.qualelor.forestmanage.bean.response.RpNotice;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.main.IHomeFragment;
import com.qualelor.forestmanage.interfaces.OnItemClickListener;
import com.qualelor.forestmanage.presenter.main.HomeFragmentP;
import com.qualelor.forestmanage.view.activity.alarm.AlarmTypeActivity;
import com.qualelor.forestmanage.view.activity.datasync.DataSyncActivity;
import com.qualelor.forestmanage.view.activity.drone.DroneActivity;
import com.qualelor.forestmanage.view.activity.gis.GisTypeActivity;
import com.qualelor.forestmanage.view.activity.patrol.PatrolListActivity;
import com.qualelor.forestmanage.widget.navDotViewPager.PagerPointDotView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：轮播图、最新通知和功能入口。
 */
public class HomeFragment extends BaseFragment<IHomeFragment.P> implements IHomeFragment.V, OnItemClickListener {
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.pd_dot)
    PagerPointDotView pdDot;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;

    private HomeFragmentRAdapter homeFragmentRAdapter;

    /**
     * 顺序与 R.array.home_item 和 activities 一致。
     */
    private final int[] imgs = {R.mipmap.home_alarm, R.mipmap.home_gis, R.mipmap.home_patrol, R.mipmap.home_drone, R.mipmap.home_sync};
    /**
     * Position i of imgs, of the names array and of this array describe the same entry. For
     * example, position 4 is the sync icon, its name and DataSyncActivity.
     */
    private final Class<?>[] activities = {AlarmTypeActivity.class, GisTypeActivity.class, PatrolListActivity.class, DroneActivity.class, DataSyncActivity.class};

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public IHomeFragment.P getPresenterInstance() {
        return new HomeFragmentP();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        homeFragmentRAdapter = new HomeFragmentRAdapter(getContext());
        // Three columns place the five entries as a row of three followed by a row of two.
        rvHome.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvHome.setAdapter(homeFragmentRAdapter);
        List<ItemBean> list = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.home_item);
        // The loop runs over imgs.length, so R.array.home_item must hold at least five names.
        for (int i = 0; i < imgs.length; i++) {
            list.add(new ItemBean(imgs[i], names[i]));
        }
        homeFragmentRAdapter.setData(list);
        vpBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator in step with the page the user swiped to.
                pdDot.changePager(position);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        homeFragmentRAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mPresenter.getBanner();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setBanner(boolean isSuccess, String[] banner) {
        // On failure the pager falls back to the single local home_banner image, so a failed
        // request still shows one banner.
        GuidAdapter guidAdapter = isSuccess ? new GuidAdapter(getActivity(), banner) : new GuidAdapter(getActivity(), new int[]{R.mipmap.home_banner});
        vpBanner.setAdapter(guidAdapter);
        // The dot count follows the adapter, for example one dot for the fallback image. The
        // indicator starts on page 0 to match the new adapter.
        pdDot.setRaduis(8).setMaring(30).setDotCount(guidAdapter.getCount())
                .setdotNormalColor(getResources().getColor(R.color.white))
                .setdotSelectColor(getResources().getColor(R.color.colorAccent))
                .changePager(0);
    }

    // 显示最新一条通知
    public void setData(RpNotice.DataBean data) {
        tvNotice.setText(data.getTitle());
    }

    @Override
    public void onItemClick(View view, int position) {
        // When Type.LOGIN_TYPE is 1, only position 0 (AlarmTypeActivity) and position 4
        // (DataSyncActivity) open. For example, tapping position 2 shows the toast and returns
        // without starting PatrolListActivity.
        if (Type.LOGIN_TYPE == 1 && position != 0 && position != 4) {
            showToast("离线登录状态，只能使用一键报警和离线同步功能！");
            return;
        }
        // position indexes activities directly, so the grid order must match the array order.
        startActivity(new Intent(getContext(), activities[position]));
    }
}

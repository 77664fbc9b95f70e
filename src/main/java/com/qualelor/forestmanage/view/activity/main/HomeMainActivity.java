/*
 * Runs the management side's main screen. A bottom bar switches among three fragments (notices,
 * home, mine) inside rl_home, and the title bar's text and publish button follow the selected tab.
 * The presenter supplies version, user and message data to the callbacks below. initData reads the
 * stored login type; for any value other than 1, which LoginActivity stores for offline login, it
 * loads the token, calls the presenter and starts a one-minute message poll. initData, onResume
 * and onPause share msgRunnable to start and stop that poll, and poll results flow back through
 * setMsg into the notice and home fragments.
 */
package com.qualelor.forestmanage.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseActivity;
import com.qualelor.forestmanage.bean.response.RpNotice;
import com.qualelor.forestmanage.bean.response.RpVersionInfo;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.main.IHomeMain;
import com.qualelor.forestmanage.interfaces.BottomBarOnClick;
import com.qualelor.forestmanage.presenter.main.HomeMainP;
import com.qualelor.forestmanage.utils.AppUtils;
import com.qualelor.forestmanage.utils.ButtonUtils;
import com.qualelor.forestmanage.utils.ListUtils;
import com.qualelor.forestmanage.utils.SPUtils;
import com.qualelor.forestmanage.utils.SystemPermissionsUtils;
import com.qualelor.forestmanage.utils.ThreadUtils;
import com.qualelor.forestmanage.view.activity.notice.NoticeAddActivity;
import com.qualelor.forestmanage.view.fragment.main.HomeFragment;
import com.qualelor.forestmanage.view.fragment.main.MyFragment;
import com.qualelor.forestmanage.view.fragment.main.NoticeFragment;
import com.qualelor.forestmanage.widget.bottombar.BottomAppBar;

import java.util.List;

/*
 * HomeMainActivity
 * 管理端主页面
 */
public class HomeMainActivity extends BaseActivity<IHomeMain.P> implements IHomeMain.V, BottomBarOnClick {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_set_app)
    TextView btSetApp;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.rl_home)
    FrameLayout rlHome;
    @BindView(R.id.bottom_bar)
    BottomAppBar bottomBar;

    /**
     * These fragments are created once in initView and kept so that setMsg can push data into them
     * after the bar has taken them over.
     */
    private NoticeFragment noticeFragment;
    private HomeFragment homeFragment;
    private MyFragment myFragment;
    private static final String LOGIN_ACTION = "LOGIN_ACTION_REMIND";
    //  当前选中页面 默认2
    private int pageIndex = 2;


    /**
     * If this activity is not the root of its task, it finishes itself and returns before the base
     * class runs its own task handling.
     */
    @Override
    protected void isTask() {
        if (!isTaskRoot()) {
            finish();
            return;
        }
        super.isTask();
    }

    @Override
    public IHomeMain.P getPresenterInstance() {
        return new HomeMainP();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SystemPermissionsUtils.checkPermissions(this);
        noticeFragment = new NoticeFragment();
        homeFragment = new HomeFragment();
        myFragment = new MyFragment();

        // The order of addItem calls fixes the tab indexes that onClickBar receives: 0 for
        // notices, 1 for home, 2 for mine. carete gets pageIndex, which starts at 2.
        bottomBar.init(getSupportFragmentManager(), R.id.rl_home).setRippleColor(R.drawable.bottom_bar_bg)
                .addItem("通知", getResources().getDrawable(R.drawable.bottom_bar_selected_01), noticeFragment, true)
                .addItem("首页", getResources().getDrawable(R.drawable.bottom_bar_selected_02), homeFragment, false)
                .addItem("我的", getResources().getDrawable(R.drawable.bottom_bar_selected_03), myFragment, false)
                .carete(pageIndex);
        bottomBar.setOnBottomBarOnClick(this);

        // Gives the notice fragment a reference back to this activity, so it can reach public
        // methods such as setBottomResPoint.
        noticeFragment.setHomeMainActivity(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorAccent), 0);
    }

    @Override
    public void initData() {
        // The login type defaults to 0 when nothing is stored, so any state other than offline
        // login (1) runs the online path below.
        Type.LOGIN_TYPE = SPUtils.getInt(this, "login_type", 0);
        if (Type.LOGIN_TYPE != 1) {
            Type.TOKEN = SPUtils.getString(this, "manage_user_token", "");
            // 检测更新
            mPresenter.checkVersion();
            // 获取用户信息
            mPresenter.getUserInfo();
            // 一进入就加载
            mPresenter.getMsg();
            // The first getMsg above runs at once, and this schedules the next one 60,000 ms
            // later; msgRunnable then keeps rescheduling itself.
            ThreadUtils.runOnUiThread(msgRunnable, 1000 * 60);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_home_main;
    }

    // 每分钟轮询一次消息
    private Runnable msgRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.getMsg();
            // Reschedules the same runnable each time it runs, so the poll continues until
            // removeOnUiThread clears it.
            ThreadUtils.runOnUiThread(this, 1000 * 60);
        }
    };

    // 回到主页时重新开始轮询，先移除以免同时轮询两次
    @Override
    protected void onResume() {
        super.onResume();
        if (Type.LOGIN_TYPE != 1) {
            // Removing first guarantees that at most one copy of msgRunnable is queued, even when
            // initData has already scheduled it before this first resume.
            ThreadUtils.removeOnUiThread(msgRunnable);
            ThreadUtils.runOnUiThread(msgRunnable, 1000 * 60);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling whenever the screen is not in the foreground. This runs even in offline
        // mode, where nothing was ever scheduled.
        ThreadUtils.removeOnUiThread(msgRunnable);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onBackPressed() {
        // When isBackClick returns false, the press only shows a "press again to exit" toast. When
        // it returns true, the activity finishes and the process exits.
        if (ButtonUtils.isBackClick()) {
            ThreadUtils.runOnUiThread(() -> {
                this.finish();
            });
            System.exit(0);
            super.onBackPressed();
        } else {
            showToast("再次点击退出!");
        }
    }

    // 检测更新返回数据
    @Override
    public void checkVersion(boolean success, RpVersionInfo rpVersionInfo) {
        if (success) {
            RpVersionInfo.DataBean dataBean = rpVersionInfo.getData();
            int localVersionCode = AppUtils.getVersionCode(this);
            // The server sends the version code as a string and it is parsed before comparing. For
            // example, server "12" against local 11 opens the update progress with the download
            // URL; "11" or lower does nothing.
            if (Integer.parseInt(dataBean.getVersionCode()) > localVersionCode) {
                AppUtils.showUpProgress(this, dataBean.getDownloadurl());
            }
        }
    }

    // 个人信息接口回调
    @Override
    public void setUserInfo(boolean success, String message) {
        if (!success) {
            // A failed user-info request shows the server message and opens the login screen on
            // top of this one, without finishing this activity.
            showToast(message);
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    // 通知本地消息获取从消息列表获取消息
    @Override
    public void setMsg(boolean success, List<RpNotice.DataBean> data) {
        if (success && !ListUtils.isEmpty(data)) {
            // The whole list goes to the notice fragment, and only the first entry goes to the
            // home fragment.
            noticeFragment.setData(data);
            homeFragment.setData(data.get(0));
        } else {
            // A failed request or an empty list hides the red dot on bar index 1; setMsg never
            // shows it.
            setBottomResPoint(false, 1);
        }
    }

    // 通知本地消息显示红点
    public void setBottomResPoint(boolean have, int index) {
        if (have) {
            bottomBar.showRed(index);
        } else {
            // 设置为没有消息
            bottomBar.hideRed(index);
        }
    }


    @OnClick(R.id.bt_set_app)
    public void onViewClicked() {
        startActivity(new Intent(HomeMainActivity.this, NoticeAddActivity.class));
    }

    @Override
    public void onClickBar(View view, int index) {
        switch (index) {
            // 通知
            case 0:
                // In offline login the notice tab is refused. The bar is sent back to the
                // previously stored pageIndex, and pageIndex and the title stay unchanged.
                if (Type.LOGIN_TYPE == 1) {
                    bottomBar.showSubPage(pageIndex);
                    showToast("离线登录状态，只能使用一键报警和离线同步功能！");
                    return;
                }
                // pageIndex stores the clicked index plus one (0→1, 1→2, 2→3). That same value is
                // what showSubPage later receives when an offline tap has to be undone.
                pageIndex = 1;
                tvTitle.setText("消息");
                settingShow(true);
                break;
            // 首页
            case 1:
                pageIndex = 2;
                tvTitle.setText("青海森防管理端");
                settingShow(false);
                break;
            // 我的
            case 2:
                pageIndex = 3;
                tvTitle.setText("我的");
                settingShow(false);
                break;
        }
    }

    /**
     * The publish button is visible only on the notice tab; clicking it opens NoticeAddActivity
     * through onViewClicked.
     */
    private void settingShow(boolean have) {
        btSetApp.setText("发布");
        btSetApp.setVisibility(have ? View.VISIBLE : View.GONE);
    }

}

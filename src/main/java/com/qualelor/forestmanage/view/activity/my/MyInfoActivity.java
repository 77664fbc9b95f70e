/*
 * Shows the user's profile (avatar, name, phone, email, department, job) and lets the user change
 * the avatar or open UpdateInfoActivity to edit the name, phone or email. When Type.LOGIN_TYPE is
 * 1, initData fills the screen from the locally stored user info. Otherwise it asks the presenter
 * to fetch the profile. Either way initSuccess keeps the profile in userInfo and copies it into
 * the text views. Tapping the avatar shows a picker that starts the camera or album,
 * onActivityResult hands the picked file to the presenter, and updateHeadSuccess refetches the
 * profile so the new avatar appears.
 */
package com.qualelor.forestmanage.view.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity;
import com.qualelor.forestmanage.bean.UserInfo;
import com.qualelor.forestmanage.common.Global;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.my.IMyInfo;
import com.qualelor.forestmanage.interfaces.DialogOnClickItem;
import com.qualelor.forestmanage.presenter.my.MyInfoP;
import com.qualelor.forestmanage.utils.DialogUtils;
import com.qualelor.forestmanage.utils.GlideUtils;
import com.qualelor.forestmanage.utils.UserInfoM;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MyInfoActivity extends BaseRightSlipBackActivity<IMyInfo.P> implements IMyInfo.V {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.ll_dept)
    LinearLayout llDept;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    /**
     * Profile shown on screen; null until initSuccess runs, and the source of the current value
     * each edit row passes to UpdateInfoActivity.
     */
    private UserInfo.DataBean userInfo;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_info;
    }

    @Override
    public IMyInfo.P getPresenterInstance() {
        return new MyInfoP();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight) {
        tvTitle.setText("个人信息");
    }

    @Override
    public void initData() {
        // LOGIN_TYPE 1 skips the presenter: initSuccess(false, null) takes its branch that reads
        // the stored user info.
        if (Type.LOGIN_TYPE == 1) {
            initSuccess(false, null);
        } else {
            mPresenter.initData(null);
        }
    }


    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_head, R.id.ll_name, R.id.ll_email, R.id.ll_phone})
    @Override
    public void onViewClicked(View view) {
        // With LOGIN_TYPE 1 neither the avatar nor any row reacts to taps.
        if (Type.LOGIN_TYPE == 1) return;
        // The field rows wait for the profile that initSuccess sets.
        if (userInfo == null && view.getId() != R.id.iv_head) return;
        // Stays null in the avatar case, so the startActivity at the end runs only for the three
        // field rows.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_head:

                // Option 0 opens the camera and any other option opens the album. Request codes
                // CAMERA_CODE and CAMERA_ALBUM must match the check in onActivityResult.
                DialogUtils.photoSelect(MyInfoActivity.this, Arrays.asList(getResources().getStringArray(R.array.photo)), new DialogOnClickItem() {
                    @Override
                    public void sure(int currentSelectPosition) {
                        if (currentSelectPosition == 0) {
                            showToast("启用相机");
                            GlideUtils.openCamera(MyInfoActivity.this, Global.CAMERA_CODE);
                        } else {
                            showToast("打开相册");
                            GlideUtils.openAlbum(MyInfoActivity.this, 1, Global.CAMERA_ALBUM);
                        }

                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_name:
                intent = new Intent(MyInfoActivity.this, UpdateInfoActivity.class);
                // intent_key tells UpdateInfoActivity which field and title to use; intent_info
                // fills its input with the current value.
                intent.putExtra("intent_key", "info_name");
                intent.putExtra("intent_info", userInfo.getRealname());
                break;
            case R.id.ll_phone:
                intent = new Intent(MyInfoActivity.this, UpdateInfoActivity.class);
                intent.putExtra("intent_key", "info_phone");
                intent.putExtra("intent_info", userInfo.getMobile());
                break;
            case R.id.ll_email:
                intent = new Intent(MyInfoActivity.this, UpdateInfoActivity.class);
                intent.putExtra("intent_key", "info_email");
                intent.putExtra("intent_info", userInfo.getUser_email());
                break;
        }
        if (intent != null) startActivity(intent);
    }


    @Override
    public void updateHeadSuccess(boolean isSuccess, String msg) {
        if (isSuccess) {
            // Refetching re-enters initSuccess, which reloads the avatar from the profile's new
            // path.
            mPresenter.initData(null);
            showToast("头像更换成功");
        } else {
            showError(msg);
        }
    }

    @Override
    public void initSuccess(boolean isSuccess, Object obj) {
        super.initSuccess(isSuccess, obj);
        if (isSuccess) {
            // On success obj must be a UserInfo.DataBean; its avatar path is appended to a fixed
            // host to form the image address.
            userInfo = (UserInfo.DataBean) obj;
            GlideUtils.loadImageCircle(this, "https://api.example" + userInfo.getAvatar(), ivHead);
        } else {
            // On failure the stored user info is used and the default head image is shown;
            // requireNonNull throws here if nothing is stored, instead of a later failure inside
            // getData.
            userInfo = Objects.requireNonNull(UserInfoM.getUserInfo(this)).getData();
            GlideUtils.loadImageCircle(this, R.mipmap.deaft_head, ivHead);
        }
        // Both branches reach this point with userInfo set, which the row taps in onViewClicked
        // depend on.
        tvName.setText(userInfo.getRealname());
        tvPhone.setText(userInfo.getMobile());
        tvEmail.setText(userInfo.getUser_email());
        tvDept.setText(userInfo.getDepartment());
        tvJob.setText(userInfo.getUser_nickname());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes used by the picker dialog lead to the same upload; any result other
        // than RESULT_OK is ignored.
        if (resultCode == RESULT_OK && (requestCode == Global.CAMERA_CODE || requestCode == Global.CAMERA_ALBUM)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is sent to the presenter.
            mPresenter.updateHead(selectList.get(0));
        }
    }

    @Override
    public void destroy() {

    }


}

/*
 * Posts a notice with a title, a body and images picked from the album. The image grid adapter
 * calls back addImg when its add cell is tapped, and addImg opens the album for the remaining
 * slots only. onActivityResult appends the picks to imgList and refreshes the grid. Submitting
 * builds an RqNoticeAdd from the trimmed texts and hands it, with imgList, to the presenter. The
 * presenter answers in noticeRes, which closes the screen on success or shows the error.
 */
package com.qualelor.forestmanage.view.activity.notice;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.adapter.recyclerAdapter.ImagesAdapter;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity;
import com.qualelor.forestmanage.bean.request.RqNoticeAdd;
import com.qualelor.forestmanage.common.Global;
import com.qualelor.forestmanage.contract.notice.INoticeAdd;
import com.qualelor.forestmanage.interfaces.OnItemImgAddClickListener;
import com.qualelor.forestmanage.presenter.notice.NoticeAddP;
import com.qualelor.forestmanage.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布通知：标题、内容和相册图片。
 */
public class NoticeAddActivity extends BaseRightSlipBackActivity<INoticeAdd.P> implements INoticeAdd.V, OnItemImgAddClickListener {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    private ImagesAdapter imagesAdapter;
    /**
     * Accumulates every album pick for the life of the screen; its size limits how many more
     * images can be chosen.
     */
    private List<LocalMedia> imgList = new ArrayList<>();

    @Override
    public INoticeAdd.P getPresenterInstance() {
        return new NoticeAddP();
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight) {
        tvTitle.setText("发布通知");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_notice_add;
    }

    @Override
    public void initView() {
        rvImg.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // The spacing uses the same column count as the layout manager, 4, with 8dp converted to
        // pixels for the device.
        rvImg.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8.0F), false));
        imagesAdapter = new ImagesAdapter(this);
        imagesAdapter.setShowAddImg(true);
        // The adapter is capped at Global.IMAGE_SHOW_MAX, the same limit addImg subtracts from.
        imagesAdapter.setImgMax(Global.IMAGE_SHOW_MAX);
        rvImg.setAdapter(imagesAdapter);
    }

    @Override
    public void initListener() {
        imagesAdapter.setOnItemImgClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void destroy() {

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The texts are trimmed but not checked, so an empty title or content reaches the
        // presenter as an empty string.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        RqNoticeAdd rqNoticeAdd = new RqNoticeAdd();
        rqNoticeAdd.setTitle(title);
        rqNoticeAdd.setContent(content);
        mPresenter.noticeAdd(rqNoticeAdd, imgList);
    }

    @Override
    public void addImg() {
        // Only the free slots are requested. For example, with a maximum of 9 and 3 images already
        // chosen, the album would allow 6 more.
        GlideUtils.openAlbum(this, Global.IMAGE_SHOW_MAX - imgList.size(), Global.CAMERA_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the album request code together with RESULT_OK are used; a
        // cancelled pick leaves imgList unchanged.
        if (requestCode == Global.CAMERA_ALBUM && resultCode == RESULT_OK) {
            imgList.addAll(PictureSelector.obtainMultipleResult(data));
            // The whole accumulated list is passed, so earlier picks stay in the grid.
            imagesAdapter.setData(imgList);
        }
    }

    @Override
    public void noticeRes(boolean isSuccess, String msg) {
        if (isSuccess) {
            showToast(msg);
            // Closing on success discards the form; on failure the entered data stays for another
            // try.
            finish();
        } else {
            showError(msg);
        }
    }
}

/*
 * Edits one profile field, chosen by the intent_key extra as name, phone or email, starting from
 * the value passed in intent_info. initView reads both extras and fills the input, and
 * setChangeTitle picks the title from the key. Each text change stores the trimmed input in
 * strData and recolours the right-hand button. A click on the right-hand view copies strData into
 * the matching RqMyInfo field and asks the presenter to save it. updateSuccess shows a toast and
 * closes the screen on success, or shows the error otherwise.
 */
package com.qualelor.forestmanage.view.activity.my;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity;
import com.qualelor.forestmanage.bean.request.RqMyInfo;
import com.qualelor.forestmanage.contract.my.IUpdateInfo;
import com.qualelor.forestmanage.presenter.my.UpdateInfoP;
import com.qualelor.forestmanage.utils.TextsUtils;

public class UpdateInfoActivity extends BaseRightSlipBackActivity<IUpdateInfo.P> implements IUpdateInfo.V {

    @BindView(R.id.et_data)
    EditText etData;
    /**
     * Read in initView; setChangeTitle and onViewClicked both switch on it, and a String switch
     * throws NullPointerException when the value is null.
     */
    private String intentKey;
    /**
     * Default title, kept if the key matches none of the three cases; it also starts the success
     * toast text.
     */
    private String strUpdate = "修改信息";
    private String strData = "";
    private RqMyInfo rqMyInfo;

    @Override
    public int getContentViewId() {
        return R.layout.activity_update_info;
    }

    @Override
    public IUpdateInfo.P getPresenterInstance() {
        return new UpdateInfoP();
    }

    @Override
    public void initView() {
        intentKey = getIntent().getStringExtra("intent_key");
        strData = getIntent().getStringExtra("intent_info");
        // The right-hand button's colour is set from whether the starting value is empty.
        TextsUtils.tvColorWhite(this, tvRight, TextsUtils.isEmpty(strData));
        etData.setText(strData);
        // Only the field selected by intentKey is set on this request before it is sent.
        rqMyInfo = new RqMyInfo();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight) {
        switch (intentKey) {
            case "info_name":
                strUpdate = "修改姓名";
                break;
            case "info_phone":
                strUpdate = "修改手机号";
                break;
            case "info_email":
                strUpdate = "修改邮箱";
                break;
        }

        tvTitle.setText(strUpdate);
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void destroy() {
        finish();
    }

    @Override
    public void updateSuccess(boolean isSuccess, String msg) {
        if (isSuccess) {
            showToast(strUpdate + "成功");
            // destroy() calls finish(), closing this screen.
            destroy();
        } else {
            showError(msg);
        }
    }


    /**
     * 监听输入框变化
     */
    @OnTextChanged(R.id.et_data)
    public void afterTextChanged(Editable s) {
        // Reads the trimmed EditText content rather than the parameter, so leading and trailing
        // spaces never reach the request.
        strData = etData.getText().toString().trim();
        TextsUtils.tvColorWhite(this, tvRight, TextsUtils.isEmpty(strData));
    }


    @OnClick
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the right-hand view submits; strData holds the trimmed input from the last text
            // change, or the intent value if nothing was typed.
            case R.id.tv_right:
                switch (intentKey) {
                    case "info_name":
                        rqMyInfo.setRealname(strData);
                        break;
                    case "info_phone":
                        rqMyInfo.setMobile(strData);
                        break;
                    case "info_email":
                        rqMyInfo.setUser_email(strData);
                        break;
                }
                mPresenter.update(rqMyInfo);
                break;
        }
    }


}

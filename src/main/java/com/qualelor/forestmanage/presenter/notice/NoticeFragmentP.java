/*
 * Fetches the notice list, passing the caller's obj as a string into Type.token and handing the
 * parsed data and code-1 flag to the view.
 */
package com.qualelor.forestmanage.presenter.notice;

import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.bean.response.RpNotice;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.notice.INoticeFragment;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;

public class NoticeFragmentP extends BasePresenter<INoticeFragment.V> implements INoticeFragment.P {
    @Override
    public void initData(Object obj) {
        // String.valueOf turns a null obj into the text "null" rather than throwing.
        HttpUtils.postJson(mView.getContext(), "supervise/announceList", false, Type.token(String.valueOf(obj)), s -> {
            // Any exception while parsing or reading the response is logged and reported via
            // showError instead of escaping the callback.
            try {
                RpNotice rp = GsonUtil.gsonToBean(s, RpNotice.class);
                mView.initSuccess(rp.getCode() == 1, rp.getData());
            } catch (Exception e) {
                e.printStackTrace();
                mView.showError("获取消息列表异常！");
            }
        });
    }
}

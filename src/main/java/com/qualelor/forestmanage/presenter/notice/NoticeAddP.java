/*
 * Publishes a notice, first uploading any attached images so the upload callback's string can be
 * stored in the request's images field before the announceAdd post. With no images the post goes
 * out directly; either way the view gets noticeRes, with success meaning code 1.
 */
package com.qualelor.forestmanage.presenter.notice;

import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.base.BaseRpBean;
import com.qualelor.forestmanage.bean.request.RqNoticeAdd;
import com.qualelor.forestmanage.common.Type;
import com.qualelor.forestmanage.contract.notice.INoticeAdd;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;

import java.util.List;

public class NoticeAddP extends BasePresenter<INoticeAdd.V> implements INoticeAdd.P {
    @Override
    public void noticeAdd(RqNoticeAdd rq, List<LocalMedia> imgs) {
        // imgs must be non-null; an empty list skips the upload and leaves images unset.
        if (imgs.size() > 0) {
            HttpUtils.postAttachmentMultiple(mView.getContext(), imgs, true, s -> {
                rq.setImages(s);
                noticeAddUp(rq);
            });
        } else {
            noticeAddUp(rq);
        }
    }

    /**
     * Shared final step for both branches, setting the token just before posting.
     */
    private void noticeAddUp(RqNoticeAdd rq) {
        rq.setToken(Type.TOKEN);
        HttpUtils.postJson(mView.getContext(), "supervise/announceAdd", true, rq, s -> {
            BaseRpBean bean = GsonUtil.gsonToBean(s, BaseRpBean.class);
            mView.noticeRes(bean.getCode() == 1, bean.getMsg());
        });
    }
}

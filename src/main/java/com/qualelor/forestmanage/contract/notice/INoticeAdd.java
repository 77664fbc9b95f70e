/*
 * Contract for adding a notice: the presenter takes the request together with the picked media
 * files, and the view receives a success flag with a message.
 */
package com.qualelor.forestmanage.contract.notice;

import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.bean.request.RqNoticeAdd;
import com.qualelor.forestmanage.contract.Contract;

import java.util.List;

public interface INoticeAdd extends Contract {
    interface P extends Presenter{
        void noticeAdd(RqNoticeAdd info, List<LocalMedia> files);
    }
    interface V extends View{
        /**
         * isSuccess is the outcome flag, and msg accompanies it.
         */
        void noticeRes(boolean isSuccess,String msg);
    }
}

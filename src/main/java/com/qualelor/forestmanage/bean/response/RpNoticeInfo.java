/*
 * Response bean for notice info that adds nothing to BaseRpBean.
 */
package com.qualelor.forestmanage.bean.response;

import com.qualelor.forestmanage.base.BaseRpBean;

public class RpNoticeInfo extends BaseRpBean {

}

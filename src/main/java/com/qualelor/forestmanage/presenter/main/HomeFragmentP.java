/*
 * Loads the home banner list and turns each returned image path into a full address by prefixing a
 * fixed base before handing the array to the view.
 */
package com.qualelor.forestmanage.presenter.main;

import com.qualelor.forestmanage.base.BasePresenter;
import com.qualelor.forestmanage.bean.response.RpBanner;
import com.qualelor.forestmanage.contract.main.IHomeFragment;
import com.qualelor.forestmanage.utils.GsonUtil;
import com.qualelor.forestmanage.utils.HttpUtils;

import java.util.List;

public class HomeFragmentP extends BasePresenter<IHomeFragment.V> implements IHomeFragment.P{
    @Override
    public void getBanner() {
        HttpUtils.postJson(mView.getContext(),"supervise/bannerlist",false,null,json->{
            // A parse failure, or a null data list making data.size() throw, lands in the catch
            // and shows an error instead of calling setBanner.
            try {
                RpBanner rpBanner = GsonUtil.gsonToBean(json, RpBanner.class);
                if(rpBanner.getCode()==1){
                    List<RpBanner.DataBean> data = rpBanner.getData();
                    // The array is sized to the data list, so an empty list gives a zero-length
                    // array and takes the failure branch below.
                    String[] picList=new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        picList[i]="https://images.example"+data.get(i).getImages();
                    }
                    if(picList.length>0)  mView.setBanner(true,picList);
                    else mView.setBanner(false,null);
                }else mView.setBanner(false,null);
            }catch (Exception e){
                mView.showError("轮播图获取异常！");
            }

        });
    }
}

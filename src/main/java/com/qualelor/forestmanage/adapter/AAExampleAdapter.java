/*
 * Template adapter over BaseRpBean items; convert binds nothing, so each row shows its layout as
 * inflated.
 */
package com.qualelor.forestmanage.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelor.forestmanage.base.BaseRpBean;

public class AAExampleAdapter extends BaseQuickAdapter<BaseRpBean, BaseViewHolder> {
    public AAExampleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BaseRpBean baseRpBean) {

    }
}

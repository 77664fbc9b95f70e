package com.qualelor.forestmanage.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelor.forestmanage.R;

import java.util.List;

/**
 * Lists strings in item_pop with a divider under every row except the last, plus an optional
 * delete icon per row.
 */
public class PopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean isDel;
    public PopAdapter(List<String> data,boolean isDel) {
        super(R.layout.item_pop, data);
        // Registers iv_delete for child clicks, so the click listener set on this adapter receives
        // taps on the delete icon.
        addChildClickViewIds(R.id.iv_delete);
        this.isDel = isDel;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_pop, item);
        int pos = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (getData().size() - 1 == pos) {
            holder.setGone(R.id.line, true);
        } else {
            holder.setGone(R.id.line, false);
        }

        // The delete icon shows only when the adapter was built with isDel true, and the same
        // choice applies to every row.
        holder.setGone(R.id.iv_delete,!isDel);
    }
}

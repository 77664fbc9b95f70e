package com.qualelor.forestmanage.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelor.forestmanage.R;

/**
 * Lists plain strings in item_acount_pop, one per row, and draws a divider under every row except
 * the last.
 */
public class AccountPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AccountPopAdapter() {
        super(R.layout.item_acount_pop);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_pop, item);
        // Header rows are subtracted to get the data index. With one header and 3 items, the last
        // item sits at layout position 3, so pos 3 - 1 = 2 equals size - 1 and its line is hidden.
        int pos = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (getData().size() - 1 == pos) {
            holder.setGone(R.id.line, true);
        } else {
            holder.setGone(R.id.line, false);
        }
    }
}

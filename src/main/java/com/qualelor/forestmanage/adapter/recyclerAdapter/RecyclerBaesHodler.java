/*
 * Base row holder: scales the row for the screen, then fills its annotated view fields, which
 * subclasses may use once super returns; setData binds one row.
 */
package com.qualelor.forestmanage.adapter.recyclerAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zhy.autolayout.utils.AutoUtils;

public abstract class RecyclerBaesHodler extends RecyclerView.ViewHolder {
    public RecyclerBaesHodler(View view) {
        super(view);
        AutoUtils.autoSize(view);
        ButterKnife.bind(this, view);
    }

    public abstract void setData(int pos);
}

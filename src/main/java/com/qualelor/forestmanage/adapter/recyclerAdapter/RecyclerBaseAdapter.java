/*
 * Shared adapter that inflates one row layout chosen by the subclass, wraps it in the subclass's
 * holder, and asks the holder to fill itself from mList at each position. Item taps and long
 * presses go to optional listeners along with the bound position. setData swaps the whole list and
 * redraws everything.
 */
package com.qualelor.forestmanage.adapter.recyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelor.forestmanage.interfaces.OnItemClickListener;
import com.qualelor.forestmanage.interfaces.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBaseAdapter extends RecyclerView.Adapter<RecyclerBaesHodler> {
    public Context mContext;
    protected View initView;
    /**
     * Starts empty; setData may set it to null, which getItemCount reads as zero rows.
     */
    protected List mList = new ArrayList();
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemLongClickListener mOnItemLongClickListener = null;

    public RecyclerBaseAdapter(Context context) {
        mContext = context;
    }


    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }
    protected abstract RecyclerBaesHodler getHolder(View view);

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position and never across positions.
        return position;
    }

    @Override
    public RecyclerBaesHodler onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        initView = LayoutInflater.from(viewGroup.getContext()).inflate(getContentViewId(), null);
        return getHolder(initView);
    }

    @Override
    public void onBindViewHolder(RecyclerBaesHodler holder, int position) {
        // The listeners capture position as it was when bound; the long press always returns true,
        // consuming the press even when no listener is set.
        holder.setData(position);
        View itemView = holder.itemView;
        itemView.setOnClickListener(v -> {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(itemView, position);
            }
        });
        itemView.setOnLongClickListener(v -> {
            if (null != mOnItemLongClickListener) {
                mOnItemLongClickListener.onItemLongClick(itemView, position);
            }
            return true;
        });
    }

    public void setData(List list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        mOnItemLongClickListener = itemLongClickListener;
    }

    protected abstract int getContentViewId();
}

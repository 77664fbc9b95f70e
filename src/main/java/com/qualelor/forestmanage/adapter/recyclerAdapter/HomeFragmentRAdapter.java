/*
 * Shows the home screen's entries, each an ItemBean in the base list, as an image with text, using
 * item_home_fragment as the row layout. It only chooses the layout and holder, so the row count,
 * clicks and setData all come from the base adapter.
 */
package com.qualelor.forestmanage.adapter.recyclerAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.bean.ItemBean;

import java.util.List;

public class HomeFragmentRAdapter extends RecyclerBaseAdapter {

    public HomeFragmentRAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerBaesHodler getHolder(View view) {
        return new HomeFragmentHolder(view);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_home_fragment;
    }

    public class HomeFragmentHolder extends RecyclerBaesHodler {
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_text)
        TextView itemText;
        @BindView(R.id.rl_itme)
        RelativeLayout rlItme;

        public HomeFragmentHolder(View view) {
            super(view);
        }

        @Override
        public void setData(int pos) {
            // Reads the row's ItemBean twice from the base list; the entry at pos must be an
            // ItemBean or the cast fails.
            itemText.setText(String.valueOf(((ItemBean) mList.get(pos)).getItemName()));
            Glide.with(mContext).load((((ItemBean) mList.get(pos)).getImg())).into(itemImg);
        }
    }
}

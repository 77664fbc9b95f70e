/*
 * Shows a list of alarm types as rows with a title and an image, filled through the shared base
 * adapter and its holder. Two lists can feed it: the base list passed to setData, and a separate
 * list passed to setListItem. Whenever the second list is non-null, it decides both the row count
 * and the row contents.
 */
package com.qualelor.forestmanage.adapter.recyclerAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.bean.ItemBean;

import java.util.List;

public class AlarmTypeAdapter extends RecyclerBaseAdapter {

    /**
     * Stays null until setListItem is called; passing null later makes the adapter fall back to
     * the base list.
     */
    private List listItem;

    public AlarmTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerBaesHodler getHolder(View view) {
        return new BasicSettingManagerHolder(view);
    }

    public void setListItem(List listItem) {
        this.listItem = listItem;
        // Redraws all rows, since both the count and the contents may change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listItem != null ? listItem.size() : super.getItemCount();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_alarm_type;
    }

    public class BasicSettingManagerHolder extends RecyclerBaesHodler {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_into)
        ImageView ivInto;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        BasicSettingManagerHolder(View view) {
            super(view);
        }

        @Override
        public void setData(int pos) {
            // Rows read listItem once it is set, else the base mList, as getItemCount counts them;
            // the entries must be ItemBean.
            List list = listItem != null ? listItem : mList;
            tvTitle.setText(((ItemBean) list.get(pos)).getItemName());
            Glide.with(mContext).load(((ItemBean) list.get(pos)).getImg()).into(ivImg);
        }
    }
}

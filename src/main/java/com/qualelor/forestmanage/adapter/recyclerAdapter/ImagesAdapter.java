/*
 * Lays out picked images as a grid of cells, each showing one LocalMedia from the base list, with
 * an optional add tile after the last image. When the add tile is on, cells also show a delete
 * button. Deleting removes the item from the base list in place, then notifies the removed row,
 * the add tile's return if the list just fell below the cap, and the shifted rows. Tapping the add
 * tile goes to the registered listener; tapping an image opens a preview of the whole list at that
 * position.
 */
package com.qualelor.forestmanage.adapter.recyclerAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.entity.LocalMedia;
import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.common.Global;
import com.qualelor.forestmanage.interfaces.OnItemImgAddClickListener;
import com.qualelor.forestmanage.utils.GlideUtils;

import java.util.List;

public class ImagesAdapter extends RecyclerBaseAdapter {
    /**
     * Cap on images; the add tile disappears once the list reaches it.
     */
    private int imgMax = Global.IMAGE_SHOW_MAX;
    private boolean isShowAddImg;
    private OnItemImgAddClickListener mOnItemImgAddClickListener = null;

    public ImagesAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerBaesHodler getHolder(View view) {
        return new ImgsAddHodler(view);
    }

    public void setImgMax(int imgMax) {
        this.imgMax = imgMax;
    }

    public void setShowAddImg(boolean showAddImg) {
        isShowAddImg = showAddImg;
    }

    /**
     * Example with imgMax 9 and the add tile on: three images give four cells, while nine images
     * give nine cells and no tile.
     */
    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        if (!this.isShowAddImg || itemCount >= this.imgMax) {
            return itemCount;
        }
        return itemCount + 1;
    }

    private boolean isShowAddImg(int position) {
        // The add tile's index equals the image count, one past the last image.
        return this.isShowAddImg && position == this.mList.size();
    }

    public void setOnItemImgClickListener(OnItemImgAddClickListener itemImgClickListener) {
        this.mOnItemImgAddClickListener = itemImgClickListener;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_image;
    }

    public class ImgsAddHodler extends RecyclerBaesHodler {
        @BindView(R.id.iv_gv)
        ImageView ivImg;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public ImgsAddHodler(View view) {
            super(view);
        }

        @Override
        public void setData(int pos) {
            // list is the base list itself, so the removals below change the adapter's data.
            List list = mList;

            if (isShowAddImg(pos)) {
                ivImg.setImageResource(R.mipmap.ic_add_image);
                ivImg.setOnClickListener(v -> mOnItemImgAddClickListener.addImg());
            } else {
                // 原图
                ivImg.setOnClickListener(v -> GlideUtils.showImage((Activity) mContext, pos, list));

                if (isShowAddImg) {
                    ivDel.setVisibility(View.VISIBLE);
                }
                // 删除图片
                ivDel.setOnClickListener(v -> {
                    // The position is read at tap time rather than taken from pos, because earlier
                    // deletions shift the rows.
                    int posi = getAdapterPosition();
                    if (posi != RecyclerView.NO_POSITION && list.size() > posi) {
                        list.remove(posi);
                        notifyItemRemoved(posi);
                        // A full list that loses an image shows the add tile again at its end.
                        if (isShowAddImg && list.size() == imgMax - 1) notifyItemInserted(list.size());
                        notifyItemRangeChanged(posi, list.size());
                    }
                });

                LocalMedia media = (LocalMedia) list.get(pos);
                String paths;

                // Picks the file to show: a cropped, uncompressed image uses the crop, any
                // compressed image uses the compressed file, and anything else uses the original
                // path.
                if (media.isCut() && !media.isCompressed()) {
                    paths = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    paths = media.getCompressPath();
                } else {
                    paths = media.getPath();
                }
                GlideUtils.loadImage(mContext, paths, ivImg);
            }
        }
    }
}

/*
 * Binds the thumbnail and delete views of an image cell to the holder's fields, and clears both on
 * unbind. The thumbnail field takes its view from the iv_gv id, not from an id named after the
 * field.
 */
package com.qualelor.forestmanage.adapter.recyclerAdapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;

public class ImagesAdapter$ImgsAddHodler_ViewBinding implements Unbinder {
    private ImagesAdapter.ImgsAddHodler target;

    public ImagesAdapter$ImgsAddHodler_ViewBinding(ImagesAdapter.ImgsAddHodler imgsAddHodler, View view) {
        this.target = imgsAddHodler;
        imgsAddHodler.ivImg = Utils.findRequiredViewAsType(view, R.id.iv_gv, "field 'ivImg'", ImageView.class);
        imgsAddHodler.ivDel = Utils.findRequiredViewAsType(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ImagesAdapter.ImgsAddHodler imgsAddHodler = this.target;
        // Unbinding twice throws, so each binding can be cleared only once.
        if (imgsAddHodler == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        imgsAddHodler.ivImg = null;
        imgsAddHodler.ivDel = null;
    }
}

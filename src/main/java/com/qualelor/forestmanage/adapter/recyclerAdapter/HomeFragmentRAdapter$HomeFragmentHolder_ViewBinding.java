/*
 * Binds the image, text and container views of a home grid item to the holder's fields, and nulls
 * them on unbind so the holder stops holding the views.
 */
package com.qualelor.forestmanage.adapter.recyclerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;

public class HomeFragmentRAdapter$HomeFragmentHolder_ViewBinding implements Unbinder {
    private HomeFragmentRAdapter.HomeFragmentHolder target;

    /**
     * Runs when the holder base calls ButterKnife.bind; a missing or wrongly typed view for any of
     * the three ids fails here, before any data is bound.
     */
    public HomeFragmentRAdapter$HomeFragmentHolder_ViewBinding(HomeFragmentRAdapter.HomeFragmentHolder homeFragmentHolder, View view) {
        this.target = homeFragmentHolder;
        homeFragmentHolder.itemImg = Utils.findRequiredViewAsType(view, R.id.item_img, "field 'itemImg'", ImageView.class);
        homeFragmentHolder.itemText = Utils.findRequiredViewAsType(view, R.id.item_text, "field 'itemText'", TextView.class);
        homeFragmentHolder.rlItme = Utils.findRequiredViewAsType(view, R.id.rl_itme, "field 'rlItme'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        HomeFragmentRAdapter.HomeFragmentHolder homeFragmentHolder = this.target;
        // A second unbind throws instead of passing silently.
        if (homeFragmentHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        homeFragmentHolder.itemImg = null;
        homeFragmentHolder.itemText = null;
        homeFragmentHolder.rlItme = null;
    }
}

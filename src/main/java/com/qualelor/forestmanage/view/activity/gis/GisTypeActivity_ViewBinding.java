/*
 * Binds the recycler on top of the views that the base binding class binds. unbind() nulls the
 * recycler first and then hands off to the base class; a second call throws.
 */
package com.qualelor.forestmanage.view.activity.gis;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;
import com.qualelor.forestmanage.base.BaseRightSlipBackActivity_ViewBinding;

/**
 * 和报警列表共用一个布局
 */
public class GisTypeActivity_ViewBinding extends BaseRightSlipBackActivity_ViewBinding {
    /**
     * Kept apart from the superclass's target so a repeat unbind can be detected here.
     */
    private GisTypeActivity target;

    public GisTypeActivity_ViewBinding(GisTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GisTypeActivity_ViewBinding(GisTypeActivity target, View source) {
        // The base class binds its views first, before the recycler.
        super(target, source);

        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GisTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;

        // The base class's views are cleared after this class's own field.
        super.unbind();
    }
}

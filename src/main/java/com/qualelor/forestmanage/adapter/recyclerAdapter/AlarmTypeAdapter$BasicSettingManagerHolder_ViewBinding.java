/*
 * Binds the four views of an alarm-type row to the holder's fields when the holder is built, and
 * clears them again on unbind. ButterKnife finds this class by the holder's binary name plus the
 * _ViewBinding suffix. It is therefore reached through ButterKnife.bind in the shared holder base
 * and is not called directly.
 */
package com.qualelor.forestmanage.adapter.recyclerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelor.forestmanage.R;

public class AlarmTypeAdapter$BasicSettingManagerHolder_ViewBinding implements Unbinder {
    private AlarmTypeAdapter.BasicSettingManagerHolder target;

    public AlarmTypeAdapter$BasicSettingManagerHolder_ViewBinding(AlarmTypeAdapter.BasicSettingManagerHolder basicSettingManagerHolder, View view) {
        this.target = basicSettingManagerHolder;
        // Each lookup fails if the id is missing from the row layout or the view has another type,
        // and the quoted field name appears in the message.
        basicSettingManagerHolder.ivImg = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        basicSettingManagerHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        basicSettingManagerHolder.ivInto = Utils.findRequiredViewAsType(view, R.id.iv_into, "field 'ivInto'", ImageView.class);
        basicSettingManagerHolder.tvDesc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        AlarmTypeAdapter.BasicSettingManagerHolder basicSettingManagerHolder = this.target;
        if (basicSettingManagerHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        basicSettingManagerHolder.ivImg = null;
        basicSettingManagerHolder.tvTitle = null;
        basicSettingManagerHolder.ivInto = null;
        basicSettingManagerHolder.tvDesc = null;
    }
}

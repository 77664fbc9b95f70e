/*
 * Binds GisMapMonitorActivity's views from the layout. It routes debounced clicks on tv_left,
 * tv_city and tv_county to onViewClicked, and routes text changes on the city and county views to
 * afterTextChanged. It keeps each listened view and watcher so that unbind can detach exactly
 * those listeners, then clears the activity's fields.
 */
package com.qualelor.forestmanage.view.activity.gis;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.qualelor.forestmanage.R;

public class GisMapMonitorActivity_ViewBinding implements Unbinder {
  private GisMapMonitorActivity target;

  private View tvCityView;
  private TextWatcher tvCityTextWatcher;
  private View tvCountyView;
  private TextWatcher tvCountyTextWatcher;
  private View tvLeftView;

  public GisMapMonitorActivity_ViewBinding(GisMapMonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GisMapMonitorActivity_ViewBinding(final GisMapMonitorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The description names the field and both methods so that a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity', method 'onViewClicked', and method 'afterTextChanged'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // The debouncing listener collapses rapid repeat clicks, so a double tap does not open two
    // picker popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only onTextChanged forwards, so the activity's afterTextChanged runs during the change and
    // not after it. The text is cast to Editable to fit that method's parameter.
    tvCityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(text, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCityTextWatcher);
    // Wired the same way as tv_city: one lookup serves the field, the click listener and the text
    // watcher.
    view = Utils.findRequiredView(source, R.id.tv_county, "field 'tvCounty', method 'onViewClicked', and method 'afterTextChanged'");
    target.tvCounty = Utils.castView(view, R.id.tv_county, "field 'tvCounty'", TextView.class);
    tvCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    tvCountyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(text, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCountyTextWatcher);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // tv_left has no field and is bound for its click only.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GisMapMonitorActivity target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.tvCity = null;
    target.tvCounty = null;
    target.mapView = null;

    // Listeners and watchers are removed so that the views stop calling into the released
    // activity.
    tvCityView.setOnClickListener(null);
    ((TextView) tvCityView).removeTextChangedListener(tvCityTextWatcher);
    tvCityTextWatcher = null;
    tvCityView = null;
    tvCountyView.setOnClickListener(null);
    ((TextView) tvCountyView).removeTextChangedListener(tvCountyTextWatcher);
    tvCountyTextWatcher = null;
    tvCountyView = null;
    // tv_left holds only a click listener, so clearing it is enough.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}

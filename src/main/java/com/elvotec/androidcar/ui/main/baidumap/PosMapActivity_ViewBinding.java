/*
 * Binds the toolbar and Baidu map view of PosMapActivity to its fields by view ID, and clears them
 * again on unbind.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.elvotec.androidcar.R;

public class PosMapActivity_ViewBinding implements Unbinder {
  private PosMapActivity target;

  public PosMapActivity_ViewBinding(PosMapActivity target) {
    // Uses the window's decor view as the root for the ID search.
    this(target, target.getWindow().getDecorView());
  }

  public PosMapActivity_ViewBinding(PosMapActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    PosMapActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.mMapView = null;
  }
}

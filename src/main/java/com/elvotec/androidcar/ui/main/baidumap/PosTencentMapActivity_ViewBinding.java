/*
 * Binds the toolbar and Tencent map view of PosTencentMapActivity to its fields by view ID, and
 * clears them on unbind. The map view shares the bmapView ID with the Baidu screen but is typed
 * here as the Tencent MapView.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvotec.androidcar.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class PosTencentMapActivity_ViewBinding implements Unbinder {
  private PosTencentMapActivity target;

  public PosTencentMapActivity_ViewBinding(PosTencentMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosTencentMapActivity_ViewBinding(PosTencentMapActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    PosTencentMapActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.mMapView = null;
  }
}

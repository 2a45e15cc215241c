/*
 * Connects the activity's six view fields to the views with matching ids in the given root; the
 * one-argument constructor uses the window's decor view. Each lookup goes through
 * Utils.findRequiredViewAsType, which requires the view to exist and have the declared type.
 * unbind nulls every field and the stored target, releasing the activity.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.vs.library.widget.ClearEditText;

public class ChooseTencentMapActivity_ViewBinding implements Unbinder {
  private ChooseTencentMapActivity target;

  public ChooseTencentMapActivity_ViewBinding(ChooseTencentMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTencentMapActivity_ViewBinding(ChooseTencentMapActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.rvNear = Utils.findRequiredViewAsType(source, R.id.rv_near, "field 'rvNear'", RecyclerView.class);
    target.choosebtn = Utils.findRequiredViewAsType(source, R.id.choosebtn, "field 'choosebtn'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    ChooseTencentMapActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.mMapView = null;
    target.etSearch = null;
    target.rvSearch = null;
    target.rvNear = null;
    target.choosebtn = null;
  }
}

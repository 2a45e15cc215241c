/*
 * Binds DemandFragment's mSwipeRefreshLayout, mRecyclerView and tabSegment from a root view the
 * caller passes, which must hold the ids swipeLayout, recyclerView and segment with matching
 * types; unbind drops the three references.
 */
package com.elvotec.androidcar.ui.main.demand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.elvotec.androidcar.R;

public class DemandFragment_ViewBinding implements Unbinder {
  private DemandFragment target;

  /**
   * Only this constructor exists, so a root view must be handed in; nothing is looked up from a
   * window.
   */
  public DemandFragment_ViewBinding(DemandFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'tabSegment'", QMUITabSegment.class);
  }

  @Override
  public void unbind() {
    DemandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, so any later unbind throws IllegalStateException.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.tabSegment = null;
  }
}

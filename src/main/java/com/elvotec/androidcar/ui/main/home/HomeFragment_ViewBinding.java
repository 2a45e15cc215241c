/*
 * Connects HomeFragment's eight view fields to the inflated layout by id when constructed, and
 * releases them in unbind. The constructor must run before initData uses the fields.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type, so a layout
 * that does not match fails at binding time.
 */
package com.elvotec.androidcar.ui.main.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvotec.androidcar.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * source is the fragment's inflated root view; each lookup searches under it, and the string
   * passed names the field in any error.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.pendingreviewNum = Utils.findRequiredViewAsType(source, R.id.pendingreviewNum, "field 'pendingreviewNum'", TextView.class);
    target.pendingreview = Utils.findRequiredViewAsType(source, R.id.pendingreview, "field 'pendingreview'", TextView.class);
    target.audited = Utils.findRequiredViewAsType(source, R.id.audited, "field 'audited'", TextView.class);
    target.auditednum = Utils.findRequiredViewAsType(source, R.id.auditedNum, "field 'auditednum'", TextView.class);
    target.icon_pos = Utils.findRequiredViewAsType(source, R.id.icon_pos, "field 'icon_pos'", ImageView.class);
    target.icon_address = Utils.findRequiredViewAsType(source, R.id.icon_address, "field 'icon_address'", TextView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.piblishDemand = Utils.findRequiredViewAsType(source, R.id.piblishDemand, "field 'piblishDemand'", Button.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the bindings are marked as released even
    // if a later assignment fails.
    this.target = null;

    // Setting the fields to null drops the fragment's references to the views, so the old view
    // tree can be freed after the fragment's view is destroyed.
    target.pendingreviewNum = null;
    target.pendingreview = null;
    target.audited = null;
    target.auditednum = null;
    target.icon_pos = null;
    target.icon_address = null;
    target.product_name = null;
    target.piblishDemand = null;
  }
}

/*
 * Stores SystemActivity's toolbar, the two Switch views message and pos, and the text views
 * tvRegist, tvYinsi and tvVersion, each found by its id under a root view, then nulls all six on
 * unbind. A missing id, or a view that is not of the field's type, makes the lookup throw, naming
 * the field.
 */
package com.elvotec.androidcar.ui.main.member;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvotec.androidcar.R;

public class SystemActivity_ViewBinding implements Unbinder {
  private SystemActivity target;

  public SystemActivity_ViewBinding(SystemActivity target) {
    // The decor view is the root, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SystemActivity_ViewBinding(SystemActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", Switch.class);
    target.pos = Utils.findRequiredViewAsType(source, R.id.pos, "field 'pos'", Switch.class);
    target.tvRegist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    target.tvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a repeated unbind throw.
    this.target = null;

    target.commonTitleBar = null;
    target.message = null;
    target.pos = null;
    target.tvRegist = null;
    target.tvYinsi = null;
    target.tvVersion = null;
  }
}

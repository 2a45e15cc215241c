/*
 * Binds ApplyActivity's views: the constructor looks up each view id in the given root and assigns
 * it to the matching activity field, and fails if a view is missing or of the wrong type. unbind
 * releases the activity and nulls the same seven fields again.
 */
package com.elvotec.androidcar.ui.main.car;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  /**
   * With no root given, the window's decor view is searched, so the activity's layout must already
   * be set.
   */
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyActivity_ViewBinding(ApplyActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
    target.starttimeText = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'starttimeText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentText'", EditText.class);
    target.car_no = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'car_no'", TextView.class);
    target.car_text = Utils.findRequiredViewAsType(source, R.id.car_text, "field 'car_text'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", QMUIRoundButton.class);
  }

  /**
   * Allowed once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.starttimeText = null;
    target.contentText = null;
    target.car_no = null;
    target.car_text = null;
    target.address = null;
    target.save = null;
  }
}

/*
 * Binds the toolbar and two buttons of PublishSuccessActivity by id under a root view and clears
 * them in unbind; a second unbind throws because the target is nulled first.
 */
package com.elvotec.androidcar.ui.main.demand;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.R;

public class PublishSuccessActivity_ViewBinding implements Unbinder {
  private PublishSuccessActivity target;

  /**
   * Searches the window's decor view, so the content layout must be set before this runs.
   */
  public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
    target.btnToHome = Utils.findRequiredViewAsType(source, R.id.btn_to_home, "field 'btnToHome'", QMUIRoundButton.class);
    target.btnRepeat = Utils.findRequiredViewAsType(source, R.id.btn_repeat, "field 'btnRepeat'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    // Clearing the three fields lets the views be released while the activity object still exists.
    PublishSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.btnToHome = null;
    target.btnRepeat = null;
  }
}

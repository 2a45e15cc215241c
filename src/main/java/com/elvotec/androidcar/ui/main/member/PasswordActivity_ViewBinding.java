/*
 * Binds the password-change screen's views into a PasswordActivity and later clears them.
 * Construction looks up each view by id under a source view and writes it into the matching field
 * of the activity. unbind nulls those fields and drops its own reference to the activity, so the
 * fields stay set only between those two calls.
 */
package com.elvotec.androidcar.ui.main.member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is absent or its view is not of the given class, and
   * puts the quoted field description in the message.
   */
  public PasswordActivity_ViewBinding(PasswordActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
    target.oldpassword = Utils.findRequiredViewAsType(source, R.id.oldpassword, "field 'oldpassword'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confrim_pass = Utils.findRequiredViewAsType(source, R.id.confrim_pass, "field 'confrim_pass'", EditText.class);
    target.codeField = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeField'", EditText.class);
    target.sendcode = Utils.findRequiredViewAsType(source, R.id.sendcode, "field 'sendcode'", QMUIRoundButton.class);
    target.Savebtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'Savebtn'", Button.class);
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.oldpassword = null;
    target.password = null;
    target.confrim_pass = null;
    target.codeField = null;
    target.sendcode = null;
    target.Savebtn = null;
  }
}

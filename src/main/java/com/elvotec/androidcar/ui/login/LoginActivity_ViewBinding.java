/*
 * Connects LoginActivity's annotated view fields to the views in its layout and clears them again.
 * The constructor looks up each field by id under the given root and casts it to the field's type,
 * failing with an error that names the field if the view is missing. unbind nulls every field so
 * the activity no longer holds its views, and it may run only once per binding.
 */
package com.elvotec.androidcar.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvotec.androidcar.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Without an explicit root, lookups search the whole window through its decor view, so the
   * layout must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error when the id is missing or the view has the
    // wrong type.
    target.mobileField = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileField'", EditText.class);
    target.codeField = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeField'", EditText.class);
    target.mButtonLoginBtn = Utils.findRequiredViewAsType(source, R.id.loginbnt, "field 'mButtonLoginBtn'", Button.class);
    target.mButtonmobile = Utils.findRequiredViewAsType(source, R.id.mobilebtn, "field 'mButtonmobile'", TextView.class);
    target.mButtonuser = Utils.findRequiredViewAsType(source, R.id.userbtn, "field 'mButtonuser'", TextView.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobileLogin, "field 'mobileLayout'", LinearLayout.class);
    target.userLogin = Utils.findRequiredViewAsType(source, R.id.userLogin, "field 'userLogin'", LinearLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.sendlogin = Utils.findRequiredViewAsType(source, R.id.sendlogin, "field 'sendlogin'", Button.class);
    // The two underline views are kept as plain View, so they need no cast.
    target.vOwnerLine = Utils.findRequiredView(source, R.id.v_owner_line, "field 'vOwnerLine'");
    target.vCarLine = Utils.findRequiredView(source, R.id.v_car_line, "field 'vCarLine'");
    target.tvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    target.agreeBnt = Utils.findRequiredViewAsType(source, R.id.agreeBnt, "field 'agreeBnt'", TextView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileField = null;
    target.codeField = null;
    target.mButtonLoginBtn = null;
    target.mButtonmobile = null;
    target.mButtonuser = null;
    target.mobileLayout = null;
    target.userLogin = null;
    target.username = null;
    target.password = null;
    target.sendlogin = null;
    target.vOwnerLine = null;
    target.vCarLine = null;
    target.tvYinsi = null;
    target.agreeBnt = null;
    target.agree = null;
  }
}

/*
 * Connects UserActivity's annotated fields to views in its window and clears them again on unbind.
 * The constructor looks up each of the five ids and casts it to the field's type; unbind drops the
 * activity reference and nulls every field.
 */
package com.elvotec.androidcar.ui.main.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.R;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * layout.
   */
  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserActivity_ViewBinding(UserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so the
    // activity's layout must hold all five views.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", QMUIRoundButton.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", QMUIRadiusImageView.class);
    target.uploadBtn = Utils.findRequiredViewAsType(source, R.id.uploadBtn, "field 'uploadBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use any of these fields, since each one is null.
    target.commonTitleBar = null;
    target.btnSave = null;
    target.nickname = null;
    target.avatar = null;
    target.uploadBtn = null;
  }
}

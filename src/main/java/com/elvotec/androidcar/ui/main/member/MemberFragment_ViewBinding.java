/*
 * Binds MemberFragment's six view fields to views in its layout and clears them again on unbind.
 */
package com.elvotec.androidcar.ui.main.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.elvotec.androidcar.R;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  /**
   * Each lookup is required: findRequiredViewAsType fails when the id is missing or the view has
   * another type, and names the field in the message.
   */
  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    target.mGroupListView = Utils.findRequiredViewAsType(source, R.id.groupListView, "field 'mGroupListView'", QMUIGroupListView.class);
    target.mFloatLayout = Utils.findRequiredViewAsType(source, R.id.qmuidemo_floatlayout, "field 'mFloatLayout'", QMUIFloatLayout.class);
    target.userimgBtn = Utils.findRequiredViewAsType(source, R.id.user, "field 'userimgBtn'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", QMUIRadiusImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.groupName, "field 'groupName'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    // A second unbind throws, since the first one sets target to null. The fields are nulled so
    // the fragment holds no views once its view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupListView = null;
    target.mFloatLayout = null;
    target.userimgBtn = null;
    target.avatar = null;
    target.nickname = null;
    target.groupName = null;
  }
}

/*
 * Connects ShowCarActivity's view fields to views in its layout, and later disconnects them. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * accepts any root view and assigns each field by resource id, checking the view's type. unbind
 * nulls every field and the stored target, so a binding can be cleared only once.
 */
package com.elvotec.androidcar.ui.main.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.R;

public class ShowCarActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, and that null is how a repeated
   * unbind call is detected.
   */
  private ShowCarActivity target;

  /**
   * Searches the whole window through the decor view, so the activity's content view must already
   * be set before this runs or the required lookups below will fail.
   */
  public ShowCarActivity_ViewBinding(ShowCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing under source, or its view is not the requested
   * class, Utils throws and names the field from the quoted description. The fields are assigned
   * directly, so they cannot be private on the activity.
   */
  public ShowCarActivity_ViewBinding(ShowCarActivity target, View source) {
    this.target = target;

    // The toolbar uses the shared common_title_bar id rather than an id of its own, so the layout
    // must include a view with that id.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
    target.carPic = Utils.findRequiredViewAsType(source, R.id.carPic, "field 'carPic'", QMUIFloatLayout.class);
    target.tvNoCarPic = Utils.findRequiredViewAsType(source, R.id.tv_noCarPic, "field 'tvNoCarPic'", TextView.class);
    target.driverPic = Utils.findRequiredViewAsType(source, R.id.driverPic, "field 'driverPic'", QMUIFloatLayout.class);
    target.tvNoDriverPic = Utils.findRequiredViewAsType(source, R.id.tv_noDriverPic, "field 'tvNoDriverPic'", TextView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buyView'", QMUIRoundButton.class);
    target.applyView = Utils.findRequiredViewAsType(source, R.id.apply, "field 'applyView'", QMUIRoundButton.class);
    target.settingView = Utils.findRequiredViewAsType(source, R.id.setting, "field 'settingView'", QMUIRoundButton.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", QMUIRoundButton.class);
    target.endView = Utils.findRequiredViewAsType(source, R.id.end, "field 'endView'", QMUIRoundButton.class);
    target.posView = Utils.findRequiredViewAsType(source, R.id.pos, "field 'posView'", QMUIRoundButton.class);
    target.driver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'driver'", TextView.class);
    target.driver_phone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driver_phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.workload_text = Utils.findRequiredViewAsType(source, R.id.workload_text, "field 'workload_text'", TextView.class);
    target.car_text = Utils.findRequiredViewAsType(source, R.id.car_text, "field 'car_text'", TextView.class);
    target.car_no = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'car_no'", TextView.class);
    target.car_content = Utils.findRequiredViewAsType(source, R.id.car_content, "field 'car_content'", TextView.class);
    target.car_type_text = Utils.findRequiredViewAsType(source, R.id.car_type_text, "field 'car_type_text'", TextView.class);
    target.filishView = Utils.findRequiredViewAsType(source, R.id.filish, "field 'filishView'", QMUIRoundButton.class);
    target.carNoShow = Utils.findRequiredViewAsType(source, R.id.carNoShow, "field 'carNoShow'", LinearLayout.class);
    target.jiabanLiner = Utils.findRequiredViewAsType(source, R.id.jiabanLiner, "field 'jiabanLiner'", LinearLayout.class);
    target.jianban_start_time = Utils.findRequiredViewAsType(source, R.id.jianban_start_time, "field 'jianban_start_time'", TextView.class);
    target.jianban_end_time = Utils.findRequiredViewAsType(source, R.id.jianban_end_time, "field 'jianban_end_time'", TextView.class);
    target.jiaban_content = Utils.findRequiredViewAsType(source, R.id.jiaban_content, "field 'jiaban_content'", TextView.class);
    target.dakatime = Utils.findRequiredViewAsType(source, R.id.dakatime, "field 'dakatime'", TextView.class);
    target.jiaban = Utils.findRequiredViewAsType(source, R.id.jiaban, "field 'jiaban'", LinearLayout.class);
    target.worktitle = Utils.findRequiredViewAsType(source, R.id.worktitle, "field 'worktitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local first, so the field can be cleared before the activity's
    // fields are nulled below.
    ShowCarActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every bound field on the activity is null, so any code that touches these
    // views after unbind receives null.
    target.commonTitleBar = null;
    target.carPic = null;
    target.tvNoCarPic = null;
    target.driverPic = null;
    target.tvNoDriverPic = null;
    target.buyView = null;
    target.applyView = null;
    target.settingView = null;
    target.collection = null;
    target.endView = null;
    target.posView = null;
    target.driver = null;
    target.driver_phone = null;
    target.address = null;
    target.workload_text = null;
    target.car_text = null;
    target.car_no = null;
    target.car_content = null;
    target.car_type_text = null;
    target.filishView = null;
    target.carNoShow = null;
    target.jiabanLiner = null;
    target.jianban_start_time = null;
    target.jianban_end_time = null;
    target.jiaban_content = null;
    target.dakatime = null;
    target.jiaban = null;
    target.worktitle = null;
  }
}

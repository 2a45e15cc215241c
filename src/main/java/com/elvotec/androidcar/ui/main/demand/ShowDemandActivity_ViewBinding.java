/*
 * Binds the activity's annotated view fields to views in its layout. The constructor looks up each
 * id in the given root, or in the window's decor view, and writes the typed view into the matching
 * field of ShowDemandActivity. unbind clears the same fields and can succeed only once. The
 * binding must run after the activity's content view is set, or the lookups find nothing.
 */
package com.elvotec.androidcar.ui.main.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.R;

/**
 * Holds the activity only between construction and unbind; a null target marks a binding that has
 * already been cleared.
 */
public class ShowDemandActivity_ViewBinding implements Unbinder {
  private ShowDemandActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound id must be inside the
   * activity's own view tree.
   */
  public ShowDemandActivity_ViewBinding(ShowDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the view is missing or has a different
   * class. A layout change therefore shows up as a crash when the screen opens, not later as a
   * null field.
   */
  public ShowDemandActivity_ViewBinding(ShowDemandActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
    target.tvTaskNo = Utils.findRequiredViewAsType(source, R.id.tv_task_no, "field 'tvTaskNo'", TextView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buyView'", QMUIRoundButton.class);
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelView'", QMUIRoundButton.class);
    target.passView = Utils.findRequiredViewAsType(source, R.id.pass, "field 'passView'", QMUIRoundButton.class);
    target.rejectView = Utils.findRequiredViewAsType(source, R.id.reject, "field 'rejectView'", QMUIRoundButton.class);
    target.jinchangFeild = Utils.findRequiredViewAsType(source, R.id.jinchangFeild, "field 'jinchangFeild'", TextView.class);
    target.status_text = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'status_text'", TextView.class);
    target.jinchang_time_text = Utils.findRequiredViewAsType(source, R.id.jinchang_time_text, "field 'jinchang_time_text'", TextView.class);
    target.car_type_text = Utils.findRequiredViewAsType(source, R.id.car_type_text, "field 'car_type_text'", TextView.class);
    target.workload_text = Utils.findRequiredViewAsType(source, R.id.workload_text, "field 'workload_text'", TextView.class);
    target.start_point = Utils.findRequiredViewAsType(source, R.id.start_point, "field 'start_point'", TextView.class);
    target.tvFinishingName = Utils.findRequiredViewAsType(source, R.id.tv_finishing_name, "field 'tvFinishingName'", TextView.class);
    target.finishing_point = Utils.findRequiredViewAsType(source, R.id.finishing_point, "field 'finishing_point'", TextView.class);
    target.car_number = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'car_number'", TextView.class);
    // The field named content is bound to the view with id content_work; the names differ, so
    // renaming one needs the other changed here too.
    target.content = Utils.findRequiredViewAsType(source, R.id.content_work, "field 'content'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.gongzhang = Utils.findRequiredViewAsType(source, R.id.gongzhang, "field 'gongzhang'", TextView.class);
    target.gongzhang_phone = Utils.findRequiredViewAsType(source, R.id.gongzhang_phone, "field 'gongzhang_phone'", TextView.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", TextView.class);
    target.contentFeild = Utils.findRequiredViewAsType(source, R.id.contentFeild, "field 'contentFeild'", TextView.class);
    target.linkman_phone = Utils.findRequiredViewAsType(source, R.id.linkman_phone, "field 'linkman_phone'", TextView.class);
    target.car_show = Utils.findRequiredViewAsType(source, R.id.car_show, "field 'car_show'", LinearLayout.class);
    // The three map icons: xiangmupos goes to addressPosmageView, mudipos to addresxposView, and
    // stnartingpos to stnartingView, matching the click listeners in the activity.
    target.addressPosmageView = Utils.findRequiredViewAsType(source, R.id.xiangmupos, "field 'addressPosmageView'", ImageView.class);
    target.addresxposView = Utils.findRequiredViewAsType(source, R.id.mudipos, "field 'addresxposView'", ImageView.class);
    target.stnartingView = Utils.findRequiredViewAsType(source, R.id.stnartingpos, "field 'stnartingView'", ImageView.class);
    target.assignment_order = Utils.findRequiredViewAsType(source, R.id.assignment_order, "field 'assignment_order'", QMUIRoundButton.class);
    target.startshow = Utils.findRequiredViewAsType(source, R.id.startshow, "field 'startshow'", LinearLayout.class);
    target.reasonShow = Utils.findRequiredViewAsType(source, R.id.reasonShow, "field 'reasonShow'", LinearLayout.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
  }

  /**
   * Reading target into a local and nulling the field first makes a second call fail at the check
   * instead of clearing fields twice.
   */
  @Override
  public void unbind() {
    ShowDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds its views
    // after unbinding. A field added to one list must be added to the other.
    target.commonTitleBar = null;
    target.tvTaskNo = null;
    target.buyView = null;
    target.cancelView = null;
    target.passView = null;
    target.rejectView = null;
    target.jinchangFeild = null;
    target.status_text = null;
    target.jinchang_time_text = null;
    target.car_type_text = null;
    target.workload_text = null;
    target.start_point = null;
    target.tvFinishingName = null;
    target.finishing_point = null;
    target.car_number = null;
    target.content = null;
    target.remark = null;
    target.num = null;
    target.name = null;
    target.address = null;
    target.gongzhang = null;
    target.gongzhang_phone = null;
    target.linkman = null;
    target.contentFeild = null;
    target.linkman_phone = null;
    target.car_show = null;
    target.addressPosmageView = null;
    target.addresxposView = null;
    target.stnartingView = null;
    target.assignment_order = null;
    target.startshow = null;
    target.reasonShow = null;
    target.reason = null;
  }
}

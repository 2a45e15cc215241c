/*
 * Wires ShowOrderActivity's view fields to the views in its layout and later clears them. The
 * constructor looks up each field's view by resource id under one root view and casts it to the
 * field's declared type. It keeps the activity so that unbind can null those same fields. unbind
 * must run at most once per binding, after the constructor has filled the fields.
 */
package com.elvotec.androidcar.ui.main.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.R;

/**
 * Implementing Unbinder lets the caller keep this one object and release every view reference
 * below with a single unbind call.
 */
public class ShowOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ShowOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's window
   * are found; the content layout must already be set on the window, or the required lookups below
   * throw.
   */
  public ShowOrderActivity_ViewBinding(ShowOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks each view up by id under source and assigns it straight to the activity's field; the
   * lookups stop at the first one that fails, so the order here only decides which missing view is
   * reported.
   */
  public ShowOrderActivity_ViewBinding(ShowOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong type, and the quoted field description is what appears in that message, so it must
    // be kept in step with the field name.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
    // carPic and driverPic must be declared in the layout as QMUIFloatLayout or a subclass of it,
    // otherwise the cast throws.
    target.carPic = Utils.findRequiredViewAsType(source, R.id.carPic, "field 'carPic'", QMUIFloatLayout.class);
    target.driverPic = Utils.findRequiredViewAsType(source, R.id.driverPic, "field 'driverPic'", QMUIFloatLayout.class);
    target.appeal_status_text = Utils.findRequiredViewAsType(source, R.id.appeal_status_text, "field 'appeal_status_text'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.status_text = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'status_text'", TextView.class);
    target.jiedan_time = Utils.findRequiredViewAsType(source, R.id.jiedan_time, "field 'jiedan_time'", TextView.class);
    target.jinchangshijian = Utils.findRequiredViewAsType(source, R.id.jinchangshijian, "field 'jinchangshijian'", TextView.class);
    target.jinchang_time_text = Utils.findRequiredViewAsType(source, R.id.jinchang_time_text, "field 'jinchang_time_text'", TextView.class);
    target.wancheng_time = Utils.findRequiredViewAsType(source, R.id.wancheng_time, "field 'wancheng_time'", TextView.class);
    target.car_type_text = Utils.findRequiredViewAsType(source, R.id.car_type_text, "field 'car_type_text'", TextView.class);
    target.workload_text = Utils.findRequiredViewAsType(source, R.id.workload_text, "field 'workload_text'", TextView.class);
    target.tvFinishingName = Utils.findRequiredViewAsType(source, R.id.tv_finishing_name, "field 'tvFinishingName'", TextView.class);
    target.finishing_point = Utils.findRequiredViewAsType(source, R.id.finishing_point, "field 'finishing_point'", TextView.class);
    target.driver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'driver'", TextView.class);
    target.driver_phone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driver_phone'", TextView.class);
    target.car_number = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'car_number'", TextView.class);
    // jinchang, wancheng, ordershowtab and daka are bound as LinearLayout containers rather than
    // text views; any view in the layout that is a LinearLayout satisfies the cast.
    target.jinchang = Utils.findRequiredViewAsType(source, R.id.jinchang, "field 'jinchang'", LinearLayout.class);
    target.wancheng = Utils.findRequiredViewAsType(source, R.id.wancheng, "field 'wancheng'", LinearLayout.class);
    target.ordershowtab = Utils.findRequiredViewAsType(source, R.id.ordershowtab, "field 'ordershowtab'", LinearLayout.class);
    target.daka = Utils.findRequiredViewAsType(source, R.id.daka, "field 'daka'", LinearLayout.class);
    // Field and id names differ here: the content field is read from R.id.content_work, so
    // searching the layout for an id named content will not find it.
    target.content = Utils.findRequiredViewAsType(source, R.id.content_work, "field 'content'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.gongzhang = Utils.findRequiredViewAsType(source, R.id.gongzhang, "field 'gongzhang'", TextView.class);
    target.gongzhang_phone = Utils.findRequiredViewAsType(source, R.id.gongzhang_phone, "field 'gongzhang_phone'", TextView.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", TextView.class);
    target.linkman_phone = Utils.findRequiredViewAsType(source, R.id.linkman_phone, "field 'linkman_phone'", TextView.class);
    target.start_point = Utils.findRequiredViewAsType(source, R.id.start_point, "field 'start_point'", TextView.class);
    target.startshow = Utils.findRequiredViewAsType(source, R.id.startshow, "field 'startshow'", LinearLayout.class);
    // These three image fields take ids whose names differ from the field names (xiangmupos,
    // mudipos, stnartingpos); a layout edit must keep these ids, not the field names.
    target.addressPosmageView = Utils.findRequiredViewAsType(source, R.id.xiangmupos, "field 'addressPosmageView'", ImageView.class);
    target.addresxposView = Utils.findRequiredViewAsType(source, R.id.mudipos, "field 'addresxposView'", ImageView.class);
    target.stnartingView = Utils.findRequiredViewAsType(source, R.id.stnartingpos, "field 'stnartingView'", ImageView.class);
    target.jianban_start_time = Utils.findRequiredViewAsType(source, R.id.jianban_start_time, "field 'jianban_start_time'", TextView.class);
    target.jianban_end_time = Utils.findRequiredViewAsType(source, R.id.jianban_end_time, "field 'jianban_end_time'", TextView.class);
    target.jiaban_content = Utils.findRequiredViewAsType(source, R.id.jiaban_content, "field 'jiaban_content'", TextView.class);
    // priceView is bound from R.id.price, not from an id named after the field.
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", TextView.class);
    target.jiaban = Utils.findRequiredViewAsType(source, R.id.jiaban, "field 'jiaban'", LinearLayout.class);
    // answerBtn is the only button bound here; this binding attaches no click handling to it.
    target.answerBtn = Utils.findRequiredViewAsType(source, R.id.answerBtn, "field 'answerBtn'", QMUIRoundButton.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
    target.reasonShow = Utils.findRequiredViewAsType(source, R.id.reasonShow, "field 'reasonShow'", LinearLayout.class);
    target.priceShow = Utils.findRequiredViewAsType(source, R.id.priceShow, "field 'priceShow'", LinearLayout.class);
    // If the constructor returns normally, every field assigned above is non-null.
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
  }

  /**
   * Releases exactly the set of fields the constructor assigned; any field added there needs a
   * matching null here, or that view stays referenced after unbind.
   */
  @Override
  public void unbind() {
    ShowOrderActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes any later call fail the check above,
    // while the local copy is still used below.
    this.target = null;

    // Nulling each field drops the activity's hold on its view tree, so the views can be collected
    // even while the activity object lives on.
    target.commonTitleBar = null;
    target.carPic = null;
    target.driverPic = null;
    target.appeal_status_text = null;
    target.order_no = null;
    target.status_text = null;
    target.jiedan_time = null;
    target.jinchangshijian = null;
    target.jinchang_time_text = null;
    target.wancheng_time = null;
    target.car_type_text = null;
    target.workload_text = null;
    target.tvFinishingName = null;
    target.finishing_point = null;
    target.driver = null;
    target.driver_phone = null;
    target.car_number = null;
    target.jinchang = null;
    target.wancheng = null;
    target.ordershowtab = null;
    target.daka = null;
    target.content = null;
    target.remark = null;
    target.num = null;
    target.name = null;
    target.address = null;
    target.gongzhang = null;
    target.gongzhang_phone = null;
    target.linkman = null;
    target.linkman_phone = null;
    target.start_point = null;
    target.startshow = null;
    target.addressPosmageView = null;
    target.addresxposView = null;
    target.stnartingView = null;
    target.jianban_start_time = null;
    target.jianban_end_time = null;
    target.jiaban_content = null;
    target.priceView = null;
    target.jiaban = null;
    target.answerBtn = null;
    target.answer = null;
    target.reasonShow = null;
    target.priceShow = null;
    target.reason = null;
  }
}

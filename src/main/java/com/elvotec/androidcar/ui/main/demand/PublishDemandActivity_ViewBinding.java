/*
 * Binds the views of PublishDemandActivity by id and later clears them. The constructor looks up
 * all 28 views under one root and assigns each to the matching activity field. unbind resets those
 * same fields to null and drops its link to the activity, so each binding object supports only one
 * unbind.
 */
package com.elvotec.androidcar.ui.main.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.R;

public class PublishDemandActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this to reject a second call.
   */
  private PublishDemandActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set or the
   * required lookups throw.
   */
  public PublishDemandActivity_ViewBinding(PublishDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the id under source and casts the view to the given
   * class. The quoted field text only appears in the exception raised when a view is missing or of
   * another type. Fields are assigned directly, so they cannot be private.
   */
  public PublishDemandActivity_ViewBinding(PublishDemandActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
    target.start_date = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'start_date'", TextView.class);
    target.car_text = Utils.findRequiredViewAsType(source, R.id.car_text, "field 'car_text'", TextView.class);
    target.drvier_text = Utils.findRequiredViewAsType(source, R.id.drvier_text, "field 'drvier_text'", TextView.class);
    target.linkman_text = Utils.findRequiredViewAsType(source, R.id.linkman_text, "field 'linkman_text'", TextView.class);
    target.cartype_input1 = Utils.findRequiredViewAsType(source, R.id.cartype_input1, "field 'cartype_input1'", TextView.class);
    // The type_text and type_btn views are bound in a mixed order (3, 2, 1, 4 and 4, 1, 2, 3);
    // each lookup is independent, so the order has no effect.
    target.type_text3 = Utils.findRequiredViewAsType(source, R.id.type_text3, "field 'type_text3'", TextView.class);
    target.type_text2 = Utils.findRequiredViewAsType(source, R.id.type_text2, "field 'type_text2'", TextView.class);
    target.type_text1 = Utils.findRequiredViewAsType(source, R.id.type_text1, "field 'type_text1'", TextView.class);
    target.type_text4 = Utils.findRequiredViewAsType(source, R.id.type_text4, "field 'type_text4'", TextView.class);
    target.type_btn4 = Utils.findRequiredViewAsType(source, R.id.type_btn4, "field 'type_btn4'", LinearLayout.class);
    target.type_btn1 = Utils.findRequiredViewAsType(source, R.id.type_btn1, "field 'type_btn1'", LinearLayout.class);
    target.type_btn2 = Utils.findRequiredViewAsType(source, R.id.type_btn2, "field 'type_btn2'", LinearLayout.class);
    target.type_btn3 = Utils.findRequiredViewAsType(source, R.id.type_btn3, "field 'type_btn3'", LinearLayout.class);
    target.workload_text = Utils.findRequiredViewAsType(source, R.id.workload_text, "field 'workload_text'", EditText.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", EditText.class);
    target.less = Utils.findRequiredViewAsType(source, R.id.less, "field 'less'", ImageView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    target.starting_point = Utils.findRequiredViewAsType(source, R.id.starting_point, "field 'starting_point'", TextView.class);
    target.finishing_point = Utils.findRequiredViewAsType(source, R.id.finishing_point, "field 'finishing_point'", TextView.class);
    // Only references are bound here; this class attaches no click listeners to any of these
    // views.
    target.downH = Utils.findRequiredViewAsType(source, R.id.downH, "field 'downH'", ImageView.class);
    target.downG = Utils.findRequiredViewAsType(source, R.id.downG, "field 'downG'", ImageView.class);
    target.downK = Utils.findRequiredViewAsType(source, R.id.downK, "field 'downK'", ImageView.class);
    target.downI = Utils.findRequiredViewAsType(source, R.id.downI, "field 'downI'", ImageView.class);
    target.SaveBnt = Utils.findRequiredViewAsType(source, R.id.SaveBnt, "field 'SaveBnt'", QMUIRoundButton.class);
    target.addresshwo = Utils.findRequiredViewAsType(source, R.id.addresshwo, "field 'addresshwo'", LinearLayout.class);
    target.tvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tvFinished'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before clearing, so a repeated call finds null and
    // throws instead of clearing twice.
    PublishDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor sets is reset here so the views can be freed while the activity
    // lives on; a field added above must be cleared here too.
    target.commonTitleBar = null;
    target.start_date = null;
    target.car_text = null;
    target.drvier_text = null;
    target.linkman_text = null;
    target.cartype_input1 = null;
    target.type_text3 = null;
    target.type_text2 = null;
    target.type_text1 = null;
    target.type_text4 = null;
    target.type_btn4 = null;
    target.type_btn1 = null;
    target.type_btn2 = null;
    target.type_btn3 = null;
    target.workload_text = null;
    target.describe = null;
    target.less = null;
    target.plus = null;
    target.num = null;
    target.starting_point = null;
    target.finishing_point = null;
    target.downH = null;
    target.downG = null;
    target.downK = null;
    target.downI = null;
    target.SaveBnt = null;
    target.addresshwo = null;
    target.tvFinished = null;
  }
}

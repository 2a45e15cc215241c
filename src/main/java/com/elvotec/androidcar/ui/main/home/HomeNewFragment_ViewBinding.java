/*
 * View binding for HomeNewFragment in the ButterKnife style. The constructor looks up each view by
 * its id in the given root and assigns it to the matching fragment field. unbind sets those fields
 * back to null once and then refuses a second call. The field list must match the @BindView
 * annotations in the fragment, or the fragment will use fields that were never set.
 */
package com.elvotec.androidcar.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.widget.SwitchTextView;
import com.youth.banner.Banner;

public class HomeNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is null after unbind, which marks the binding as cleared.
   */
  private HomeNewFragment target;

  public HomeNewFragment_ViewBinding(HomeNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type. The
    // quoted field name is used in that error message.
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", SwitchTextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.clXuqiu = Utils.findRequiredViewAsType(source, R.id.cl_xuqiu, "field 'clXuqiu'", ConstraintLayout.class);
    target.clWangong = Utils.findRequiredViewAsType(source, R.id.cl_wangong, "field 'clWangong'", ConstraintLayout.class);
    target.clYiyi = Utils.findRequiredViewAsType(source, R.id.cl_yiyi, "field 'clYiyi'", ConstraintLayout.class);
    target.clXitong = Utils.findRequiredViewAsType(source, R.id.cl_xitong, "field 'clXitong'", ConstraintLayout.class);
    target.btnXuqiu = Utils.findRequiredViewAsType(source, R.id.btn_xuqiu, "field 'btnXuqiu'", QMUIRoundButton.class);
    target.btnWangong = Utils.findRequiredViewAsType(source, R.id.btn_wangong, "field 'btnWangong'", QMUIRoundButton.class);
    target.btnYiyi = Utils.findRequiredViewAsType(source, R.id.btn_yiyi, "field 'btnYiyi'", QMUIRoundButton.class);
    target.btnXitong = Utils.findRequiredViewAsType(source, R.id.btn_xitong, "field 'btnXitong'", QMUIRoundButton.class);
    target.llProjectAddress = Utils.findRequiredViewAsType(source, R.id.ll_project_address, "field 'llProjectAddress'", LinearLayout.class);
    target.tv_project_address = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tv_project_address'", TextView.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tvSiteUser = Utils.findRequiredViewAsType(source, R.id.tv_site_user, "field 'tvSiteUser'", TextView.class);
    target.btnUser = Utils.findRequiredViewAsType(source, R.id.btn_user, "field 'btnUser'", QMUIRoundButton.class);
    target.piblishDemand = Utils.findRequiredViewAsType(source, R.id.ll_publishdemand, "field 'piblishDemand'", LinearLayout.class);
    target.applyJiaban = Utils.findRequiredViewAsType(source, R.id.ll_apply_jiaban, "field 'applyJiaban'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally before the field is nulled, so a second unbind hits the null
    // check and throws instead of clearing twice.
    HomeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from the destroyed layout.
    target.ivWeather = null;
    target.tvTemp = null;
    target.tvLocation = null;
    target.tvNotice = null;
    target.banner = null;
    target.clXuqiu = null;
    target.clWangong = null;
    target.clYiyi = null;
    target.clXitong = null;
    target.btnXuqiu = null;
    target.btnWangong = null;
    target.btnYiyi = null;
    target.btnXitong = null;
    target.llProjectAddress = null;
    target.tv_project_address = null;
    target.tv_project_name = null;
    target.tvSiteUser = null;
    target.btnUser = null;
    target.piblishDemand = null;
    target.applyJiaban = null;
  }
}

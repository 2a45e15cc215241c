/*
 * Looks up AddContactsActivity's title bar, save button, and mobile, name and position text fields
 * by id and stores them in its fields, then nulls all five on unbind. Each lookup throws with the
 * field's name when the id is absent or the view has another type, so the layout must define all
 * five.
 */
package com.elvotec.androidcar.ui.main.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvotec.androidcar.R;

public class AddContactsActivity_ViewBinding implements Unbinder {
  private AddContactsActivity target;

  /**
   * Uses the window's decor view as the root, which holds the content only once setContentView has
   * run.
   */
  public AddContactsActivity_ViewBinding(AddContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddContactsActivity_ViewBinding(AddContactsActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", EditText.class);
  }

  @Override
  public void unbind() {
    AddContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.btnSave = null;
    target.mobile = null;
    target.name = null;
    target.position = null;
  }
}

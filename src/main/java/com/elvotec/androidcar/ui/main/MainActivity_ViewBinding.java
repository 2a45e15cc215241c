/*
 * Fills MainActivity's mBottomBar and swt fields from the views with ids bottomBar and swt, and
 * clears them in unbind. A missing view, or a view of another type, makes the lookup throw with
 * the field named in the message.
 */
package com.elvotec.androidcar.ui.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vs.library.widget.bottombar.BottomBar;
import com.elvotec.androidcar.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    target.swt = Utils.findRequiredViewAsType(source, R.id.swt, "field 'swt'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw rather than clear twice.
    this.target = null;

    target.mBottomBar = null;
    target.swt = null;
  }
}

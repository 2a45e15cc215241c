/*
 * Looks up each required view by id in the activity's layout and assigns it to the matching field
 * of ChooseMapActivity. The single-argument constructor searches the window's decor view. unbind
 * clears those fields and throws if the bindings were already cleared.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.R;
import com.vs.library.widget.ClearEditText;

public class ChooseMapActivity_ViewBinding implements Unbinder {
    private ChooseMapActivity target;

    public ChooseMapActivity_ViewBinding(ChooseMapActivity target) {
        // Uses the whole window as the search root, so these ids must appear in the activity's
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseMapActivity_ViewBinding(ChooseMapActivity target, View source) {
        this.target = target;

        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", Toolbar.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.rvNear = Utils.findRequiredViewAsType(source, R.id.rv_near, "field 'rvNear'", RecyclerView.class);
        target.choosebtn = Utils.findRequiredViewAsType(source, R.id.choosebtn, "field 'choosebtn'", QMUIRoundButton.class);
    }

    @Override
    public void unbind() {
        ChooseMapActivity target = this.target;
        // The target is set to null below, so a second call fails here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleBar = null;
        target.mMapView = null;
        target.etSearch = null;
        target.rvSearch = null;
        target.rvNear = null;
        target.choosebtn = null;
    }
}

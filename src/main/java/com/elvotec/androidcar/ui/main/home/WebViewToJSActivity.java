package com.elvotec.androidcar.ui.main.home;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.elvotec.androidcar.App;
import com.elvotec.androidcar.model.bean.ShareBean;

/**
 * A server page ("url" extra) under a toolbar titled "title", shown when the "header" extra is true
 * or a "share" extra (ShareBean) is given: that adds a share action on the toolbar that hands it to
 * Android's share sheet.
 */
public class WebViewToJSActivity extends WebViewActivity {

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        commonTitleBar.setVisibility(getIntent().getBooleanExtra("header", false) || getIntent().getSerializableExtra("share") != null ? View.VISIBLE : View.GONE);
        final ShareBean share = (ShareBean) getIntent().getSerializableExtra("share");
        if (share != null) {
            MenuItem item = commonTitleBar.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, "分享");
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_SUBJECT, share.getTitle());
                    send.putExtra(Intent.EXTRA_TEXT, share.getContent() + " " + share.getUrl());
                    startActivity(Intent.createChooser(send, share.getTitle()));
                    return true;
                }
            });
        }
    }
}

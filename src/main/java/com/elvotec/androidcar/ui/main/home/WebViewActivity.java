/*
 * Shows the page named by an intent extra in a JavaScript-enabled WebView under a toolbar. Back
 * navigation walks through the page history before it closes the screen. The views are looked up
 * in initData, and WebViewToJSActivity builds on them after calling super.initData.
 */
package com.elvotec.androidcar.ui.main.home;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.VersionBean;
import com.elvotec.androidcar.ui.main.MainPresenter;
import com.elvotec.androidcar.ui.main.MainView;
import com.vs.library.base.BaseMvpActivity;

/**
 * Shows the page at the "url" extra under a toolbar titled with the "title" extra.
 */
public class WebViewActivity extends BaseMvpActivity<MainPresenter> implements MainView {
    /**
     * Package-private so that WebViewToJSActivity can hide the toolbar or add menu items after
     * super.initData has filled it.
     */
    Toolbar commonTitleBar;
    WebView webView;

    @Override
    public int setContentLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // Both views stay null until initData runs, which is why onBackPressed checks webView for
        // null.
        commonTitleBar = findViewById(R.id.common_title_bar);
        webView = findViewById(R.id.webview);
        commonTitleBar.setTitle(getIntent().getStringExtra("title"));
        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar arrow through onBackPressed, so it steps back in web history
                // first, just like the system back key.
                onBackPressed();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page while there is history. Only on the first page does it
        // close the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Left empty because this screen never asks for version data; the method is only there to
     * satisfy MainView.
     */
    @Override
    public void updateVersionData(VersionBean versionBean) {
    }
}

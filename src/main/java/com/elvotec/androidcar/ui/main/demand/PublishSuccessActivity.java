/*
 * Screen with a toolbar and two buttons. One button returns to MainActivity with index 0, and the
 * other opens a new PublishDemandActivity; both finish this screen. Views are bound through
 * ButterKnife, injection runs through the app's activity component, and initData sets up the
 * status bar and the three click handlers.
 */
package com.elvotec.androidcar.ui.main.demand;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.MainPresenter;
import com.vs.library.base.BaseMvpActivity;

public class PublishSuccessActivity extends BaseMvpActivity<MainPresenter> {

    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.btn_to_home)
    QMUIRoundButton btnToHome;
    @BindView(R.id.btn_repeat)
    QMUIRoundButton btnRepeat;

    @Override
    public int setContentLayout() {
        return R.layout.activity_publish_success;
    }

    @Override
    public void initInject() {

        App.getInstance().getActivityComponent().inject(this);

    }

    @Override
    public void initData() {
        // White status bar with dark icons, so the icons stay visible against it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .navigationBarEnable(false)
                .init();
        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                // index 0 is passed as an extra for MainActivity to read; finish() then drops this
                // screen so back does not return to it.
                intent.putExtra("index", 0);
                startActivity(intent);
                finish();
            }
        });
        btnRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the form with no extras and finishes this screen, so pressing back from
                // the form skips it.
                Intent intent = new Intent(getContext(), PublishDemandActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}

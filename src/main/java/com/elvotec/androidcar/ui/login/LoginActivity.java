/*
 * Shows the login screen with two modes, phone number plus SMS code or username plus password, and
 * skips itself when a saved token exists. Field annotations drive the Saripaar validator built in
 * setContentLayout. A tap on the login button runs it, and onValidationSucceeded hands the fields
 * of the current mode to LoginPresenter. The presenter answers through the LoginView callbacks:
 * onLoginSuccess stores the user and opens MainActivity, and onPermissionsGranted warns when
 * permissions are refused. The send-code button starts a 60 second countdown held in mTimer, which
 * both login success and onDestroy cancel.
 */
package com.elvotec.androidcar.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.UserinfoBean;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.home.WebViewActivity;
import com.elvotec.androidcar.utils.UserManager;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;
import com.vs.library.utils.StringUtils;

import java.util.List;

import org.json.JSONException;

/**
 * Serves as both the presenter's view and the validator's listener, so validation results and
 * network replies arrive on the same instance.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter>implements LoginView, Validator.ValidationListener {
    /**
     * Must be exactly 11 digits to pass validation; it is read only when type is 0.
     */
    @BindView(R.id.mobile)
    @Pattern(regex = "^\\d{11}$", message = "手机号不正确")
    EditText mobileField;
    /**
     * Must be exactly 4 digits to pass validation.
     */
    @BindView(R.id.code)
    @Pattern(regex = "^\\d{4}$", message = "验证码不正确")
    EditText codeField;
    @BindView(R.id.loginbnt)
    Button mButtonLoginBtn;
    @BindView(R.id.mobilebtn)
    TextView mButtonmobile;
    @BindView(R.id.userbtn)
    TextView mButtonuser;
    @BindView(R.id.mobileLogin)
    LinearLayout mobileLayout;
    @BindView(R.id.userLogin)
    LinearLayout userLogin;
    @BindView(R.id.username)
    @Pattern(regex = "[a-zA-Z0-9]{3,18}$", message = "用户名由3-18字符组成")
    EditText username;
    /**
     * Checked with the NUMERIC password scheme and a minimum of 4 characters.
     */
    @BindView(R.id.password)
    @Password(min = 4, scheme = Password.Scheme.NUMERIC, message = "请输入6-18位密码")
    EditText password;

    @BindView(R.id.sendlogin)
    Button sendlogin;
    /**
     * Login mode: 0 sends phone and code, 1 sends username and password. The tab listeners set it,
     * and it is passed to the server unchanged.
     */
    Integer type = 0;
    @BindView(R.id.v_owner_line)
    View vOwnerLine;
    @BindView(R.id.v_car_line)
    View vCarLine;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.agreeBnt)
    TextView agreeBnt;
    @BindView(R.id.agree)
    CheckBox agree;
    Validator validator;
    private SharedPreferences mSharedPreferences;

    @Override
    public int setContentLayout() {
        // The validator reads the annotated fields of this activity and is only started from the
        // login button's listener.
        validator = new Validator(this);
        validator.setValidationListener(this);
        return R.layout.activity_login;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    /**
     * Countdown for the resend button; null when none has started or after it has been stopped.
     */
    CountDownTimer mTimer;

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardEnable(false)
                .navigationBarEnable(false).init();
        if (!isTaskRoot()) {
            // 如果当前Activity不是任务栈中的根本Activity的话就要进行进一步判断。
            if (getIntent() != null) {
                String action = getIntent().getAction();
                if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) &&
                        Intent.ACTION_MAIN.equals(action)) {
                    // 如果程序不是通过点击应用程序的图标的话，说明是一个重复打开的操作。
                    finish();
                    return;
                    // 结束该Activity，不要执行以下代码
                }
            }
        }
        // The permission request is issued before the token check, so it runs on every start that
        // gets past the duplicate-launch check.
        mPresenter.requestPermissions(this);
        UserManager.getInstance();
        // A non-empty saved token counts as a logged-in user, so the screen goes straight to
        // MainActivity and closes without wiring any listeners.
        String last_token = SPUtils.getInstance(getContext()).getString("last_token");
        if (!StringUtils.isNull(last_token)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        // Applies the status bar styling again with a transparent color, replacing the white set
        // at the top.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        // Switches to the phone tab: the chosen tab gets the accent color and text size 18, the
        // other tab size 15, and only the phone form and its underline stay visible.
        mButtonmobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonmobile.setTextColor(Color.parseColor("#FD3A38"));
                mButtonmobile.setTextSize(18);

                mButtonuser.setTextColor(Color.parseColor("#222222"));
                mButtonuser.setTextSize(15);
                mobileLayout.setVisibility(View.VISIBLE);
                vOwnerLine.setVisibility(View.VISIBLE);
                vCarLine.setVisibility(View.GONE);
                userLogin.setVisibility(View.GONE);
                type = 0;
            }
        });
        // Mirrors the phone tab; type 1 makes onValidationSucceeded send username and password.
        mButtonuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonuser.setTextColor(Color.parseColor("#FD3A38"));
                mButtonuser.setTextSize(18);

                mButtonmobile.setTextColor(Color.parseColor("#222222"));
                mButtonmobile.setTextSize(15);

                vCarLine.setVisibility(View.VISIBLE);
                vOwnerLine.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.GONE);
                userLogin.setVisibility(View.VISIBLE);
                type = 1;
            }
        });
        mButtonLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives later through onValidationSucceeded or onValidationFailed.
                validator.validate();
            }
        });
        sendlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTime();

            }
        });
        agreeBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links open the same WebViewActivity, passing the page address and title in
                // the extras url and title.
                String url = "http://app.example/index/index/register_article";
                Intent mIntent = new Intent(getContext(), WebViewActivity.class);
                mIntent.putExtra("url", url);
                mIntent.putExtra("title", "用户协议书");
                startActivity(mIntent);
            }
        });
        tvYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://www.app.example/guanliyinsi.html";
                Intent mIntent = new Intent(getContext(), WebViewActivity.class);
                mIntent.putExtra("url", url);
                mIntent.putExtra("title", "隐私政策");
                startActivity(mIntent);
            }
        });

    }

    @Override
    public void onValidationSucceeded() {
        // The agreement checkbox is checked only after field validation passes, so field errors
        // are shown first.
        if (!agree.isChecked()) {
            Toast.makeText(getContext(), "请同意服务协议条款", Toast.LENGTH_LONG).show();
            return;
        }
        // type picks which pair of fields goes to the presenter; the presenter itself drops empty
        // values without a message.
        if (type == 0) {
            mPresenter.login(mobileField.getText().toString(), codeField.getText().toString(), type);
        } else {
            mPresenter.login(username.getText().toString(), password.getText().toString(), type);
        }


    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Messages are shown only on EditText views; an error on any other view type gives no
        // feedback.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }

    @Override
    public void onLoginSuccess(ResultBean<UserinfoBean> loginBean) throws JSONException {
        // The presenter forwards every server reply here. Only code 1 counts as a login; any other
        // code shows the server's msg.
        if (loginBean.getCode() == 1) {
            UserinfoBean userinfo = loginBean.getData();
            UserManager mUserManager = UserManager.getInstance();
            mUserManager.saveUser(userinfo);
            // Stored under the key service_tel in addition to being part of the saved user.
            SPUtils.getInstance(getContext()).putString("service_tel", userinfo.getServiceTel());
            Intent it = new Intent(this, MainActivity.class);
            startActivity(it);
            // Stops a running resend countdown before the screen closes, so its ticks no longer
            // touch the button.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            finish();
        } else {
            showToast(loginBean.getMsg());
        }
    }

    @Override
    public void onSendMsgSuccess(String smg) throws JSONException {
        // Only logs. The countdown already started in countDownTime, whatever the reply.
        Log.d("smg", "ddd");

    }

    /**
     * Checks only that the phone field is non-empty, not the 11 digit rule, then requests a code
     * and starts a 60 second countdown with one tick per second. The countdown starts as soon as
     * the request is sent, not when it succeeds.
     */
    private void countDownTime() {
        String mobile = mobileField.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(getContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        mPresenter.sendMsg(mobile, "login");
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                try {
                    // millisUntilFinished is cut to whole seconds: a tick at 59,600 ms shows 59.
                    sendlogin.setText(millisUntilFinished / 1000 + "秒后重发");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                // mTimer is null once login has succeeded or the screen was destroyed; the button
                // is reset only while this countdown is still held.
                if (mTimer != null) {
                    sendlogin.setEnabled(true);
                    sendlogin.setText("发送验证码");
                    this.cancel();
                }
            }
        };
        mTimer.start();

        // While disabled, the button cannot start a second timer over mTimer.
        sendlogin.setEnabled(false);
    }

    // A countdown still running when the screen closes is stopped with it.
    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(Boolean granted) {
        // Only a refusal shows a dialog; a grant does nothing here. The confirm action ends the
        // whole process, and the other action just closes the dialog.
        if (!granted) {
            new QMUIDialog.MessageDialogBuilder(getContext())
                    .setTitle("权限授权提示")
                    .setMessage("由你拒绝部分授权，请重新启动App进行授权")
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .addAction("拒绝", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确认", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            System.exit(0);
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }


}

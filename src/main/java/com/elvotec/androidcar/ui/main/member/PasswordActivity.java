/*
 * Changes the logged-in user's password in two steps: first send a verification code, then submit
 * the old, new and confirm passwords together with that code. The send button checks the three
 * password fields and calls sendMsg; a success reply starts a 60-second countdown that disables
 * the button. The save button runs the Saripaar validator, and only on success calls ChangePass.
 * Its reply reaches onPassSuccess, which stops the countdown and after three seconds returns to
 * MainActivity. The token is read once in initData and reused by both requests.
 */
package com.elvotec.androidcar.ui.main.member;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;

import java.util.List;

import org.json.JSONException;

public class PasswordActivity extends BaseMvpActivity<PasswordPresenter> implements PasswordView, Validator.ValidationListener {

    Validator validator;

    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @NotEmpty(message = "新密码不能为空")
    @BindView(R.id.password)
    EditText password;
    @NotEmpty(message = "旧密码不能为空")
    @BindView(R.id.oldpassword)
    EditText oldpassword;
    @NotEmpty(message = "确认密码不能为空")
    @BindView(R.id.confrim_pass)
    EditText confrim_pass;
    /**
     * The code must be exactly four digits: "1234" passes, while "123" or "12a4" fails with the
     * message shown on the field.
     */
    @Pattern(regex = "^\\d{4}$", message = "验证码不正确")
    @BindView(R.id.code)
    EditText codeField;
    @BindView(R.id.save_btn)
    Button Savebtn;

    @BindView(R.id.sendcode)
    QMUIRoundButton sendcode;
    @Override
    public int setContentLayout() {
        // The validator must exist before the save button calls validator.validate. It checks the
        // annotated fields and reports to onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        return R.layout.activity_password;
    }
    String token;
    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // Read once here; sendMsg and ChangePass reuse this value for the life of the screen.
        token = SPUtils.getInstance(getContext()).getString("last_token");

        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardEnable(false).navigationBarEnable(false).init();

        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validator.validate();
            }
        });
        sendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending a code needs all three password fields filled, but the code field is not
                // checked. Only the first empty field, in the order old, new, confirm, produces a
                // toast.
                if (TextUtils.isEmpty(oldpassword.getText())) {
                    showToast("旧密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password.getText())) {
                    showToast("新密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(confrim_pass.getText())) {
                    showToast("确认密码不能为空");
                    return;
                }
                // The second argument is passed as 2, and a success reply arrives in
                // onSendMsgSuccess.
                mPresenter.sendMsg(token, 2);
            }
        });

    }

    @Override
    public void onValidationSucceeded() {
        // These checks repeat the @NotEmpty rules and add one for the code field, so ChangePass is
        // called only when all four fields are non-empty.
        if (TextUtils.isEmpty(oldpassword.getText())) {
            showToast("旧密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password.getText())) {
            showToast("新密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(confrim_pass.getText())) {
            showToast("确认密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(codeField.getText())) {
            showToast("验证码不能为空");
            return;
        }
        // All four values are sent as typed, and the reply arrives in onPassSuccess.
        mPresenter.ChangePass(token, oldpassword.getText().toString(), password.getText().toString(), confrim_pass.getText().toString(),codeField.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field gets its collated messages as an inline error, and errors on views
        // that are not EditText are skipped.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }

    @Override
    public void onPassSuccess(ResultBean data) throws JSONException {
        if (data.getCode() == 1) {
            // Calling onFinish directly re-enables the send button, restores its label and stops
            // the timer, because onFinish ends with cancel.
            if (mTimer != null) {
                mTimer.onFinish();
            }
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext()).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext())).create();
            tipDialog.show();

            final Handler handler = new Handler();
            // After 3000 ms the tip closes, MainActivity opens with "index" 3, and this screen
            // finishes so that back does not return to it.
            handler.postDelayed(new Runnable() {
                public void run() {
                    tipDialog.dismiss();
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("index", 3);
                    startActivity(intent);
                    finish();
                }
            }, 3000);

        } else {
            showToast(data.getMsg());
        }
    }
    /**
     * Null until the first successful code send. It is kept so that a later send or a successful
     * password change can stop the running countdown.
     */
    CountDownTimer mTimer;

    @Override
    public void onSendMsgSuccess(ResultBean<String> data) throws JSONException {
        // Only code 1 starts the countdown. Otherwise the button stays enabled and the server
        // message is shown as a toast, so the user can try again.
        if (data.getCode() == 1) {
            countDownTime();
        } else {
            showToast(data.getMsg());
        }

    }
    private void countDownTime() {
        // A countdown still running from an earlier send is stopped first.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Runs for 60000 ms with a tick every 1000 ms.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished > 0) {
                    try {
                        // Integer division drops the remainder, so 59400 ms remaining shows as 59.
                        sendcode.setText(millisUntilFinished / 1000 + "秒后重发");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }

            }

            @Override
            public void onFinish() {
                sendcode.setEnabled(true);
                sendcode.setText("发送验证码");
                cancel();
            }
        }.start();

        // The button is disabled right after the timer starts and stays disabled until onFinish
        // re-enables it.
        sendcode.setEnabled(false);
    }
    
}

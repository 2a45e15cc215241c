/*
 * Form screen that adds a contact. The save button runs Saripaar validation over the three
 * annotated fields. On success it sends name, mobile and position with the stored token through
 * the presenter. The server reply then either shows a success tip and opens ContactsActivity after
 * three seconds, or shows its message as a toast. Validation errors appear inline on the failing
 * fields.
 */
package com.elvotec.androidcar.ui.main.member;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;

import java.util.List;

public class AddContactsActivity extends BaseMvpActivity<AddContactsPresenter> implements AddContactsView, Validator.ValidationListener {
    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;  //toolbar
    @BindView(R.id.btn_save)
    TextView btnSave;  //保存
    /**
     * Must be non-empty and exactly eleven digits, so a ten-digit entry, or one containing a plus
     * sign or space, fails the pattern.
     */
    @NotEmpty(message = "手机不能为空")
    @Pattern(regex = "^\\d{11}$", message = "手机号不正确")
    @BindView(R.id.mobile)
    EditText mobile;//手机
    @NotEmpty(message = "姓名不能为空")
    @BindView(R.id.name)
    EditText name;//姓名
    @NotEmpty(message = "职位部门为空")
    @BindView(R.id.position)
    EditText position;//职位部门
    Validator validator;

    @Override
    public int setContentLayout() {
        // The validator is built here with this activity as listener, and the save click set up in
        // initData calls validate on it, so it must exist by then.
        validator = new Validator(this);
        validator.setValidationListener(this);
        return R.layout.activity_add_contacts;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardEnable(false)
                .navigationBarEnable(false).init();
        ImmersionBar.hideStatusBar(getWindow());
        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //保存
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation reports back through onValidationSucceeded or onValidationFailed, and
                // nothing is sent until every rule passes.
                validator.validate();
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        //校验成功后处理
        ContactsSave(name.getText().toString(), mobile.getText().toString(), position.getText().toString());
    }

    //表单有误
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // The collated message joins the messages of every rule that this field broke.
            String message = error.getCollatedErrorMessage(AddContactsActivity.this);
            // Only EditText views get an inline error; all three annotated fields are EditText.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }

    //保存联系人信息
    private void ContactsSave(String name, String mobile, String position) {
        // The token saved under "last_token" goes with the request, and the argument order (name,
        // mobile, position) must match the presenter's parameters.
        String token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.ContactsSave(token, name, mobile, position);
    }

    //保存联系人成功
    @Override
    public void onContactsSaveSuccess(ResultBean<String> data) {
        // A code of 1 is the only success; any other code shows the server's message as a toast
        // and leaves the form open for another try.
        if (data.getCode() == 1) {
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            // A Handler made here posts to this thread's looper, so the delayed step runs on the
            // UI thread 3000 ms after the tip appears.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                    Intent intent = new Intent(getContext(), ContactsActivity.class);
                    startActivity(intent);
                    // Finishing removes the form, so going back from the contacts list does not
                    // return to it.
                    finish();
                }
            }, 3000);
        } else {
            showToast(data.getMsg());
        }
    }
}

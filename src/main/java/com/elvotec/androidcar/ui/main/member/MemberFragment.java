/*
 * Shows the member page: a fixed menu list, a profile header and a row of order and collection
 * counters, all filled from server calls made through MemberPresenter. On each resume it reads the
 * saved token and asks the presenter to check the login. Only when the server answers "1" does it
 * request the profile and the list of web-page entries; otherwise it shows a notice and, three
 * seconds later, wipes stored preferences and returns to the login screen. The profile callback
 * rebuilds the counters, and the web-page list fills the H5Bean fields that the about, invite and
 * collection entries read when tapped. Logout and invite taps likewise send a presenter request
 * whose callback finishes the flow.
 */
package com.elvotec.androidcar.ui.main.member;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.H5Bean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ShareBean;
import com.elvotec.androidcar.model.bean.UserinfoBean;
import com.elvotec.androidcar.ui.login.LoginActivity;
import com.elvotec.androidcar.ui.main.home.WebViewToJSActivity;
import com.elvotec.androidcar.utils.JudgeNetAndGPS;
import com.vs.library.base.BaseMvpFragment;
import com.vs.library.utils.ActivityManager;
import com.vs.library.utils.SPUtils;

import java.util.List;

import org.json.JSONException;

/**
 * Acts as the MemberView for MemberPresenter: each request goes out through mPresenter and its
 * response comes back through one of the overridden callbacks below.
 */
public class MemberFragment extends BaseMvpFragment<MemberPresenter> implements MemberView {


    @BindView(R.id.groupListView)
    QMUIGroupListView mGroupListView;
    @BindView(R.id.qmuidemo_floatlayout)
    QMUIFloatLayout mFloatLayout;
    @BindView(R.id.user)
    ImageView userimgBtn;
    @BindView(R.id.avatar)
    QMUIRadiusImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.groupName)
    TextView groupName;
    /**
     * Customer service number from the latest profile; the service dialog and its dial intent read
     * it at tap time, so they use whatever onUserInfo last stored.
     */
    String service_tel;
    /**
     * Counts from the latest profile, turned into text by onUserInfo when the counter cells are
     * rebuilt.
     */
    Integer collectionNum;
    Integer orderNum;
    /**
     * Login token, reloaded from preferences on every onResume and appended to each request and to
     * the web-page URLs.
     */
    private String token;
    private String avatarUrl;
    /**
     * Web-page entries, replaced by getH5UrlList according to each entry's sign; until that list
     * arrives, each holds a freshly built H5Bean. aboutBean, joinBean and collectionBean are read
     * by the menu and counter taps.
     */
    H5Bean aboutBean = new H5Bean();
    H5Bean objectionBean = new H5Bean();
    H5Bean joinBean = new H5Bean();
    H5Bean collectionBean = new H5Bean();

    //初始化列表条目
    private void initGroupListView() {
        // Sets the status bar colour and leaves keyboard and navigation-bar handling off before
        // the list is built.
        ImmersionBar.with(this)
                .statusBarColor(R.color.member)
                .keyboardEnable(false)
                .navigationBarEnable(false)
                .init();
        //常用联系人条目
        QMUICommonListItemView contacts = mGroupListView.createItemView(ContextCompat.getDrawable(getContext(), R.mipmap.icon_call),
                "常用联系人", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        // Bold is applied through the paint, so the label draws bold without a bold typeface;
        // every row below repeats this.
        contacts.getTextView().getPaint().setFakeBoldText(true);
        //消息条目
        QMUICommonListItemView message =
                mGroupListView.createItemView(ContextCompat.getDrawable(getContext(), R.mipmap.icon_message),
                        "我的消息", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        message.getTextView().getPaint().setFakeBoldText(true);
        //修改密码条目
        QMUICommonListItemView password = mGroupListView.createItemView(ContextCompat.getDrawable(getContext(), R.mipmap.icon_key),
                "修改密码", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        password.getTextView().getPaint().setFakeBoldText(true);
        //系统设置条目
        QMUICommonListItemView system =
                mGroupListView.createItemView(ContextCompat.getDrawable(getContext(), R.mipmap.icon_set),
                        "系统设置", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        system.getTextView().getPaint().setFakeBoldText(true);

        //联系客服条目
        QMUICommonListItemView customer = mGroupListView.createItemView(ContextCompat.getDrawable(getContext(), R.mipmap.icon_contact),
                "联系客服", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        customer.getTextView().getPaint().setFakeBoldText(true);

        //关于我们条目
        QMUICommonListItemView about = mGroupListView.createItemView(ContextCompat.getDrawable(getContext(), R.mipmap.icon_about),
                "关于板栗", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        about.getTextView().getPaint().setFakeBoldText(true);

        //推荐邀请条目
        QMUICommonListItemView join =
                mGroupListView.createItemView(ContextCompat.getDrawable(getContext(), R.mipmap.icon_join),
                        "推荐邀请", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        join.getTextView().getPaint().setFakeBoldText(true);
        //退出条目
        QMUICommonListItemView logout = mGroupListView.createItemView(ContextCompat.getDrawable(getContext(), R.mipmap.icon_exit),
                "退出登录", null, QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        logout.getTextView().getPaint().setFakeBoldText(true);
        //设置按键监听事件
        View.OnClickListener onClickContactsListener = v -> {
            if (v instanceof QMUICommonListItemView) {
                Log.d("常用联系人", v.toString());
                Intent intent = new Intent(getActivity(), ContactsActivity.class);
                startActivity(intent);
            }
        };
        View.OnClickListener onClickInformationListener = v -> {
            if (v instanceof QMUICommonListItemView) {
                Log.d("我的消息", v.toString());
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
            }
        };
        View.OnClickListener onClickPasswordListener = v -> {
            if (v instanceof QMUICommonListItemView) {
                Log.d("修改密码", v.toString());
                Intent intent = new Intent(getActivity(), PasswordActivity.class);
                startActivity(intent);
            }
        };
        View.OnClickListener onClickJoinListener = v -> {
            if (v instanceof QMUICommonListItemView) {
                // Invite works in two steps: this request fetches share data, and the getShareUrl
                // callback opens the page only if joinBean is enabled.
                mPresenter.getShareUrl(token);
            }
        };
        View.OnClickListener onClickAboutListener = v -> {
            if (v instanceof QMUICommonListItemView) {
                // A status of 0 marks the page as unavailable, so only a toast is shown. Otherwise
                // the token is appended directly to the stored URL, e.g. a URL ending in "?t="
                // with token "abc" gives "...?t=abc". The header extra is true only when the
                // bean's header equals 1.
                if (aboutBean.getStatus() != 0) {
                    String url = aboutBean.getUrl() + token;
                    Intent intent = new Intent(getContext(), WebViewToJSActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", aboutBean.getTitle());
                    intent.putExtra("header", aboutBean.getHeader() == 1);
                    startActivity(intent);
                } else {
                    showToast("开发中");
                }
            }
        };
        View.OnClickListener onClickSystemListener = v -> {
            if (v instanceof QMUICommonListItemView) {
                Log.d("系统设置", v.toString());
                Intent intent = new Intent(getActivity(), SystemActivity.class);
                startActivity(intent);
            }
        };
        View.OnClickListener onClickCustomerListener = v -> {
            if (v instanceof QMUICommonListItemView) {
                Log.d("联系客服", v.toString());
                // The confirm action dismisses the dialog and opens the dialer filled with "tel:"
                // plus service_tel; ACTION_DIAL only fills in the number, and the user still
                // places the call.
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setMessage("客服专线:"+service_tel)
                        .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // 用intent启动拨打电话
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:"+service_tel);
                                intent.setData(data);
                                startActivity(intent);

                            }
                        })
                        .show();
            }
        };

        View.OnClickListener onClickSmileListener = v -> {
            if (v instanceof QMUICommonListItemView) {
            }
        };
        View.OnClickListener onClickLogoutListener = v -> {
            if (v instanceof QMUICommonListItemView) {
                showLoginOutDialog();
            }
        };
        // 15 dp converted to pixels, used as the width of every row's left icon while its height
        // wraps.
        int size = QMUIDisplayHelper.dp2px(getContext(), 15);

        // Rows appear on screen in the order of this addItemView chain, not in the order they were
        // created above.
        QMUIGroupListView.newSection(getContext()).setLeftIconSize(size, ViewGroup.LayoutParams.WRAP_CONTENT).addItemView(contacts, onClickContactsListener).addItemView(message, onClickInformationListener).addItemView(password, onClickPasswordListener).addItemView(system, onClickSystemListener).addItemView(customer, onClickCustomerListener).addItemView(about, onClickAboutListener).addItemView(join, onClickJoinListener).addItemView(logout, onClickLogoutListener).addTo(mGroupListView);
        // The header image button opens the profile screen.
        userimgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("我的资料", v.toString());
                Intent intent = new Intent(getActivity(), UserActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Asks for confirmation before logging out. Only the confirm action sends the logout request,
     * and the session is cleared later in OnUserLogout, once the server replies.
     */
    private void showLoginOutDialog() {
        QMUIDialog.MessageDialogBuilder builder =
                new QMUIDialog.MessageDialogBuilder(getContext());
        builder.setTitle("退出确认").
                setMessage("您是否确认退出APP？").setSkinManager(QMUISkinManager.defaultInstance(this.getContext())
        )
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        new QMUIDialogAction.ActionListener() {
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                mPresenter.UserLogout(token);
                            }
                        }).create(R.style.QMUI_Dialog).show();
    }


    //添加条目方法
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, String text, int textColor, String tag, int textSize) {
        // Adds one clickable centred text cell. The tag, not the text, picks the target: "order"
        // opens the order list, and any other tag opens the collection list with collectionBean as
        // the "bean" extra.
        TextView textView = new TextView(getActivity());
        textView.setPadding(3, 3, 3, 3);
        // Size is given in sp, so 17 and 12 scale with the user's font setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);
        textView.getPaint().setFakeBoldText(true);
        textView.setText(text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTag(tag);


        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag().toString().equals("order")) {
                    Intent intent = new Intent(getActivity(), OrderActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CollectionActivity.class);
                    intent.putExtra("bean",collectionBean);
                    startActivity(intent);
                }
            }
        });
        // Each cell is 180 dp wide and 80 px high, because ViewGroup.LayoutParams takes pixels.
        int width = QMUIDisplayHelper.dpToPx(180);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, 80);
        floatLayout.addView(textView,layoutParams);

    }


    @Override
    public void initInject() {
        // Asks the app's fragment component to inject this fragment's dependencies.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    public int setContentLayout() {
        return R.layout.fragment_member;
    }


    @Override
    public void initData() {
        // The menu is built once here; the profile-driven parts are refreshed on each resume
        // instead.
        initGroupListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is re-read on every resume, so a login done in another screen is picked up.
        // When location services are off, the stored IsPos flag is set to false; nothing here sets
        // it back to true.
        SPUtils sp = new SPUtils(getContext());
        token = SPUtils.getInstance(getContext()).getString("last_token");
        if(!JudgeNetAndGPS.isLocationEnabled(getContext())) {
            sp.putBoolean("IsPos", false);
        }
        // Every resume starts the check chain; the profile and web-page requests follow only if
        // OnCheckUser gets "1".
        mPresenter.checkUser(token);

    }

    @Override
    public void onUserInfo(UserinfoBean data) throws JSONException {
        // Cleared first because this runs after every resume; without it the four cells would be
        // appended again each time.
        mFloatLayout.removeAllViews();
        // With no avatar URL, the previous image stays in place.
        if(data.getAvatar()!=null){
            Glide.with(getContext())
                    .load(data.getAvatar())
                    .centerCrop()
                    .placeholder(R.color.md_white)
                    .into(avatar);
        }
        service_tel = data.getServiceTel();
        nickname.setText(data.getNickname());
        // Only group ids 2 and 3 set a label; any other id leaves the text as it was.
        if (data.getGroupId() == 2) {
            groupName.setText("工长");
        }
        if (data.getGroupId() == 3) {
            groupName.setText("项目审核员");
        }
        collectionNum = data.getCollection();
        orderNum = data.getOrder();
        // Cells are added in this order: order count, collection count, then the two captions.
        // Each count shares its tag with its caption, so tapping either one opens the same screen.
        addItemToFloatLayout(mFloatLayout, Integer.toString(orderNum), ContextCompat.getColor(getContext(), R.color.colorblank2), "order", 17);
        addItemToFloatLayout(mFloatLayout, Integer.toString(collectionNum), ContextCompat.getColor(getContext(), R.color.colorblank2), "shoucang", 17);
        addItemToFloatLayout(mFloatLayout, "我的订单", ContextCompat.getColor(getContext(), R.color.colortext), "order", 12);
        addItemToFloatLayout(mFloatLayout, "我的收藏", ContextCompat.getColor(getContext(), R.color.colortext), "shoucang", 12);
    }

    @Override
    public void OnCheckUser(ResultBean<String> data) {
        // Only the exact string "1" counts as a valid session; null data or any other value goes
        // to the forced-logout branch.
        if ("1".equals(data.getData())) {
            mPresenter.UserInfo(token);
            mPresenter.getH5Url(token);
        } else {
            QMUITipDialog tipDialog;
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("您的账号已在其它手机端登录，请联系相关司机确保账号安全")
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            // After 3000 ms the notice closes, all preferences are cleared, every tracked activity
            // is finished and the login screen is started; mContext is cast to Activity so it can
            // be finished.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    tipDialog.dismiss();
                    SPUtils.getInstance(mContext).clear();
                    ActivityManager.getInstance().finishAllActivity();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                }
            }, 3000L);

        }
    }

    @Override
    public void OnUserLogout(ResultBean<String> data) {
        // Runs on any successful logout response, whatever its data: preferences are cleared,
        // tracked activities are finished and the login screen is started.
        SPUtils.getInstance(mContext).clear();
        ActivityManager.getInstance().finishAllActivity();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }
    @Override
    public void getH5UrlList(List<H5Bean> data) {
        // Entries are matched by sign and unknown signs are skipped; a later entry with the same
        // sign replaces an earlier one. An empty list leaves all four beans unchanged.
        if(data.size()>0){
            for (H5Bean h5Bean : data) {
                String sign = h5Bean.getSign();
                switch (sign) {
                    case "gybl":
                        aboutBean = h5Bean;
                        break;
                    case "tjsc":
                        collectionBean = h5Bean;
                        break;
                    case "tjyq":
                        joinBean = h5Bean;
                        break;
                    case "yydd":
                        objectionBean = h5Bean;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void getShareUrl(ShareBean data) {
        // Uses the same status and header rules as the about entry, but the page also receives the
        // share data fetched by the presenter as the "share" extra.
        if (joinBean.getStatus() != 0) {
            String url = joinBean.getUrl() + token;
            Intent intent = new Intent(getContext(), WebViewToJSActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", joinBean.getTitle());
            intent.putExtra("header", joinBean.getHeader() == 1);
            intent.putExtra("share", data);
            startActivity(intent);
        } else {
            showToast("开发中");
        }
    }
}

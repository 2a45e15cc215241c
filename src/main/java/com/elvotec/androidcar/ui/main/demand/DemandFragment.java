/*
 * Shows a paged, tab-filtered list of demands and lets the user open, reorder, pass, reject or
 * cancel each one. Each onResume reads the saved token and asks DemandPresenter to check the user.
 * A "1" reply starts refresh(); any other reply clears saved preferences and returns to the login
 * screen after three seconds. refresh() and loadMore() both go through ListData(), which turns the
 * selected tab into a status string, and the presenter answers in updateData(), which replaces or
 * extends the adapter rows and decides whether more pages remain. Pass, reject and cancel replies
 * come back through updateVerifyTask() or cancelVerifyTask(), which reload from page 1 on success.
 */
package com.elvotec.androidcar.ui.main.demand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.DemendBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.elvotec.androidcar.ui.login.LoginActivity;
import com.vs.library.base.BaseMvpFragment;
import com.vs.library.utils.ActivityManager;
import com.vs.library.utils.SPUtils;
import com.vs.library.utils.StringUtils;

import java.util.List;

public class DemandFragment extends BaseMvpFragment<DemandPresenter> implements DemandView {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.segment)
    QMUITabSegment tabSegment;
    /**
     * Login token, read again from the "last_token" preference before each request instead of
     * being kept from onResume.
     */
    private String token;
    private BaseQuickAdapter<DemendBean, BaseViewHolder> mAdapter;
    /**
     * Next page to request. It starts at 1, refresh() resets it to 1, and loadMore() increments it
     * before each request; updateData() reads it to tell a first page from an appended one.
     */
    private int page = 1;
    /**
     * Page size sent with every request, and the threshold in setData(): a page shorter than this
     * means no further pages exist.
     */
    private int limit = 20;
    /**
     * Selected tab index from 0 to 3, set from the "params" argument, setParams() or a tab tap;
     * ListData() maps it to the status filter.
     */
    private int type =0;
    /**
     * Parsed from the "last_group_id" preference on each ListData() call; it keeps its last value
     * when that preference is null.
     */
    private int groupId=0;
    @Override
    public int setContentLayout() {
        return R.layout.fragment_demand;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);

    }

    /**
     * initAdapter() must run before initListener() and initTabAndPager(), because both attach to
     * mAdapter.
     */
    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardEnable(false)
                .navigationBarEnable(false).init();
        //设置初始参数
        if(getArguments()!=null){
            String params =getArguments().getString("params");
            // A missing or empty argument leaves type at 0, the all tab; a non-numeric value makes
            // Integer.parseInt throw.
            if(!TextUtils.isEmpty(params)){
                type = Integer.parseInt(params);
            }
        }

        mSwipeRefreshLayout.setColorSchemeResources(R.color.text_common);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initAdapter();
        initListener();
        initTabAndPager();
    }

    /**
     * Adds the four filter tabs in the order that type uses: index 0 for all, then awaiting
     * review, rejected and passed at 1 to 3.
     */
    private void initTabAndPager() {
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setColor(0xFF999999,0xFFFD3A38); //tab text has diff color when normal / selected.
        tabSegment.addTab(builder.setText("全部").build(getContext()));
        tabSegment.addTab(builder.setText("待审核").build(getContext()));
        tabSegment.addTab(builder.setText("已驳回").build(getContext()));
        tabSegment.addTab(builder.setText("已通过").build(getContext()));
        //默認顯示那一個
        tabSegment.selectTab(type);
        // A tap stores the index as type and empties the list, so rows from the previous filter
        // are not shown while refresh() loads page 1 of the new one.
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                type = index;
                mAdapter.setNewData(null);
                refresh();
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {


            }
            public void onDoubleTap(int index) {
            }

        });
        // Makes the segment display the tabs added above.
        tabSegment.notifyDataChanged();


    }

    /**
     * Pull-to-refresh restarts at page 1. Scrolling to the end of mRecyclerView asks for the next
     * page through loadMore().
     */
    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
        //设置上啦刷新监听
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);

    }

    /**
     * Binds each DemendBean to a demand_item row. Rows are recycled, so each visibility, label and
     * listener is set in both branches on every bind; a branch left unset would keep the state of
     * an earlier item.
     */
    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<DemendBean, BaseViewHolder>(R.layout.demand_item) {
            @Override
            protected void convert(BaseViewHolder helper, DemendBean item) {
                helper.setText(R.id.tv_task_no,"" + StringUtils.clear(item.getTask_no()));
                helper.setText(R.id.demandtitle,"" + item.getCarText());
                helper.setText(R.id.car_number,item.getCarNumber()+"辆");
                helper.setText(R.id.status_text,"" + item.getStatusText());

                QMUIRoundButton statustextView = helper.getView(R.id.status_text);
                // Badge colour by status: 0 is red, 1 is yellow, and any other value is gray.
                if (item.getStatus().equals(0)) {
                    statustextView.setBackgroundColor(DemandFragment.this.getResources().getColor(R.color.red));

                } else if (item.getStatus().equals(1)) {
                    statustextView.setBackgroundColor(DemandFragment.this.getResources().getColor(R.color.yellow));
                }
                 else {
                    statustextView.setBackgroundColor(DemandFragment.this.getResources().getColor(R.color.text_gray));

                }

                helper.setText(R.id.workload_text,"" + item.getWorkloadText());
                helper.setText(R.id.work_starttime,"" + item.getWorkStarttimeText());
                helper.setText(R.id.finishing_point, item.getFinishingPoint());
               View finishing_pointShow = helper.getView(R.id.finishing_pointShow);

                LinearLayout llStartingPoint = helper.getView(R.id.starting_pointShow);
                TextView tvStartingPoint = helper.getView(R.id.starting_point);
                TextView tvFinishingName = helper.getView(R.id.tv_finishing_name);
                // Workload 1 shows a starting point and labels the end point as the unloading
                // place. Any other workload hides the start row and labels the end point as the
                // work place.
                if (item.getWorkload() == 1) {
                    llStartingPoint.setVisibility(View.VISIBLE);
                    tvStartingPoint.setText("" + StringUtils.clear(item.getStarting_point()));
                    tvFinishingName.setText("卸货地点:");
                } else {
                    llStartingPoint.setVisibility(View.GONE);
                    tvFinishingName.setText("工作地点:");
                }


                // The end-point row is hidden when its text is null or empty.
                if (!TextUtils.isEmpty(item.getFinishingPoint())) {
                    finishing_pointShow.setVisibility(View.VISIBLE);
                } else {
                    finishing_pointShow.setVisibility(View.GONE);
                }
                helper.setText(R.id.car_no,"" + item.getCarNo());
                helper.setText(R.id.foreman_name,"" + item.getForemanName());

                helper.setText(R.id.foreman_tel,"" + item.getForemanTel());

                helper.setText(R.id.linkman_name,"" + item.getLinkmanName());
                helper.setText(R.id.linkman_tel,"" + item.getLinkmanTel());
                helper.setText(R.id.project_name,"" + item.getProjectName());
                helper.getView(R.id.shenheyuan);

                View carShow = helper.getView(R.id.carShow);
                // The car row appears only for a positive car id.
                if (item.getCarId() > 0) {
                    carShow.setVisibility(View.VISIBLE);

                } else {
                    carShow.setVisibility(View.GONE);
                }


                QMUIRoundButton buyView = helper.getView(R.id.buy);
                QMUIRoundButton rejectView = helper.getView(R.id.reject);
                QMUIRoundButton passView = helper.getView(R.id.pass);
                QMUIRoundButton cancelView = helper.getView(R.id.cancel);

                // Each action button follows its own flag from the server, and only the value 1
                // shows it.
                if (item.getBhStatus().equals(1)) {
                    rejectView.setVisibility(View.VISIBLE);

                } else {
                    rejectView.setVisibility(View.GONE);
                }
                if (item.getTgStatus().equals(1)) {
                    passView.setVisibility(View.VISIBLE);
                } else {
                    passView.setVisibility(View.GONE);
                }
                // The reorder button also appears for status 3, labelled republish instead of one
                // more order. Both labels open the same PublishDemandActivity flow.
                if (item.getZlydStatus().equals(1)||item.getStatus()==3) {
                    buyView.setVisibility(View.VISIBLE);
                    buyView.setText("再来一单");
                    if(item.getStatus()==3){
                        buyView.setText("重新发布");
                    }
                } else {
                    buyView.setVisibility(View.GONE);
                }
                if (item.getQxxqStatus().equals(1)) {
                    cancelView.setVisibility(View.VISIBLE);
                } else {
                    cancelView.setVisibility(View.GONE);
                }
                // Listeners are replaced on every bind so a recycled row acts on its current item.
                // Tapping the row opens ShowDemandActivity with the demand id.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ShowDemandActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);

                    }
                });
                buyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Log.d("name","再来一单");
                        // The demand id and dtype 1 are passed for both the reorder and the
                        // republish label.
                        Intent intent = new Intent(getActivity(),PublishDemandActivity.class);
                        intent.putExtra("id",item.getId());
                        intent.putExtra("dtype",1);
                        startActivity(intent);
                    }
                });

                passView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("name","审核通过");
                        // After confirmation, doData() sends verify status 1 with no reason.
                        doData("确定要审核通过吗",item.getId(),1,helper);
                    }
                });

                rejectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("name","驳回");


                        // QMAutoDialogBuilder supplies the tall reason box whose text is read in
                        // the confirm action below.
                        QMUIDialog.EditTextDialogBuilder builder = new QMAutoDialogBuilder (getActivity());
                        builder.setTitle("确定要驳回吗")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })

                                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // An empty reason keeps the dialog open with a toast. A
                                        // non-empty reason is sent with verify status 3, and the
                                        // reply arrives in updateVerifyTask().
                                        CharSequence text = builder.getEditText().getText();
                                        if (text != null && text.length() > 0) {
                                            verifyTask(item.getId(),3,text.toString());
                                            dialog.dismiss();
                                        } else {
                                            showToast("驳回原因不能为空");
                                        }
                                    }
                                })
                                .show();

                    }
                });

                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("name","取消");

                        // Status 2 makes doData() call cancelTask() instead of verifyTask().
                        doData("确认要取消吗",item.getId(),2,helper);
                    }
                });


            }
        };
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Runs on every return to the fragment, so each return checks the login again and, while it is
     * still valid, reloads from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.checkUser(token);
    }

    /**
     * Load-more is switched off while page 1 loads, so a scroll cannot request page 2 at the same
     * time; updateData() switches it back on.
     */
    private void refresh() {
        //设置上啦刷新为初始状态
        mSwipeRefreshLayout.setRefreshing(true);
        mAdapter.setEnableLoadMore(false);
        page = 1;
        ListData(page, limit,type);
    }

    private void loadMore() {
        // Pre-increment: from page 1 this requests page 2, and page keeps that value so
        // updateData() appends the result.
        ListData(++page, limit, type);
    }

    // Every list failure hides the loading, and with it the pull-to-refresh spinner.
    @Override
    public void hideTransLoadingView() {
        super.hideTransLoadingView();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Page 1 replaces the rows, turns load-more back on and stops the spinner; any later page is
     * appended.
     */
    @Override
    public void updateData(ResultListDataBean<DemendBean> mDatas) {
        if (page == 1) {
            //加载数据完成，允许上啦刷新
            mAdapter.setEnableLoadMore(true);
            //数据加载完毕，隐藏下拉刷新
            mSwipeRefreshLayout.setRefreshing(false);
            setData(true, mDatas.getData());
        } else {
            setData(false, mDatas.getData());
        }

    }

    @Override
    public void updateVerifyTask(ResultBean data) {

        // Code 1 is success: a tip shows the server message for 3000 ms, then the list reloads
        // from page 1 so the changed row shows its new state. Any other code shows the message as
        // a toast.
        if(data.getCode() ==1){
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                    refresh();
                }
            }, 3000);
        }else{
            showToast(data.getMsg());
        }


    }

    @Override
    public void cancelVerifyTask(ResultBean data) {
        if(data.getCode() ==1){
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            // Same flow as updateVerifyTask() for a cancel reply, with the delay posted through a
            // Handler instead of the fragment view.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                public void run() {
                    tipDialog.dismiss();
                    refresh();
                }
            }, 3000);
        }else{
            showToast(data.getMsg());
        }
    }

    /**
     * Example with limit 20: a first page of 20 rows replaces the list and calls
     * loadMoreComplete(), so scrolling can ask for page 2. A second page of 7 rows is appended and
     * loadMoreEnd(false) stops further requests. A null list changes nothing.
     */
    private void setData(boolean isRefresh, List<DemendBean> data) {
        if (data != null) {
            int size = data == null ? 0 : data.size();

            if (isRefresh) {
                mAdapter.setNewData(data);
                if (size == 0) {
                    // An empty first page shows the no-data layout in place of rows.
                    mAdapter.setEmptyView(R.layout.view_no_data, mRecyclerView);
                }
            } else {
                if (size > 0) {
                    mAdapter.addData(data);
                }
            }

            if (size < limit) {
                // isRefresh is passed on, so a short first page and a short later page report the
                // end state differently.
                mAdapter.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Lets the host switch the filter from outside. A numeric "params" value becomes the tab
     * index, null keeps the current tab, and the list is cleared and reloaded from page 1. It uses
     * tabSegment and mAdapter, so it must run only after initData().
     */
    public  void setParams(final Bundle bundle) {
        String params = bundle.getString("params");
        if(params!=null){
            type =Integer.parseInt(params);
        }
        tabSegment.selectTab(type, true, false);
        tabSegment.notifyDataChanged();
        mAdapter.setNewData(null);
        refresh();
    }

    /**
     * Reads a fresh token and asks the presenter to cancel the task; the reply comes back in
     * cancelVerifyTask().
     */
    public   void cancelTask(Integer task_id){
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.cancelTask(token,task_id);
    }

    /**
     * Shows a confirm dialog, and only its confirm action sends a request. verify_status 2 goes to
     * cancelTask(); any other value goes to verifyTask() with no reason, so the pass button's 1
     * becomes verifyTask(id, 1, null).
     */
    private void doData(String msg, Integer task_id, Integer verify_status,BaseViewHolder helper) {
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage(msg)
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

                        if(verify_status==2){
                            cancelTask(task_id);
                        }else{
                            verifyTask(task_id,verify_status,null);
                        }

                        dialog.dismiss();
                    }
                })
                .show();

    }



    private void ListData(Integer page, Integer limit,Integer type) {//type为0时查询全部，否则状态为type-1

       String status = Integer.toString(type);
       token = SPUtils.getInstance(getContext()).getString("last_token");

        String sgroupId = SPUtils.getInstance(getContext()).getString("last_group_id");
        // A null group id keeps the previous groupId; a non-numeric one makes parseInt throw.
        if(sgroupId!=null){
            groupId=Integer.parseInt(sgroupId);
        }

        Log.d("groupId",""+groupId);

        // Example: tab 0 sends "all", tab 2 sends "1" and tab 3 sends "2".
        if(type==0){
            status="all";
        }else{
            status=""+(type-1);
        }
        mPresenter.getListData(token,page,limit,status);

    }

    /**
     * Sends a review decision with a freshly read token. The reason is null for a pass and the
     * typed text for a reject, and the presenter answers through updateVerifyTask().
     */
    public void verifyTask(Integer task_id,Integer verify_status,String reason){
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.verifyTask(token, task_id,verify_status, reason);

    }

    /**
     * A data value of "1" means the session is still valid, and the list reloads. Any other value,
     * null included, shows the tip and after 3000 ms clears all saved preferences, finishes every
     * activity and opens LoginActivity. mContext must be an Activity for the final cast.
     */
    @Override
    public void OnCheckUser(ResultBean<String> data) {
        if ("1".equals(data.getData())) {
            refresh();
        }
        else {
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("您的账号已在其它手机端登录，请联系相关司机确保账号安全")
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            //3秒后清除登录信息并返回登录页
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                public void run() {
                    tipDialog.dismiss();
                    SPUtils.getInstance(mContext).clear();
                    ActivityManager.getInstance().finishAllActivity();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);

                    ((Activity) mContext).finish();
                }
            }, 3000);
        }
    }

    /**
     * Replaces the edit-text dialog's content with a 100 dp reason box and assigns mEditText,
     * which getEditText() in the reject handler reads. It is an inner class because it uses the
     * fragment's resources.
     */
    public class  QMAutoDialogBuilder extends QMUIDialog.EditTextDialogBuilder{

        public QMAutoDialogBuilder(Context context) {
            super(context);
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            int padding = QMUIDisplayHelper.dp2px(context, 0);
            layout.setPadding(padding, padding, padding, padding);

            mEditText = new EditText(context);
            QMUIViewHelper.setBackgroundKeepingPadding(mEditText,
                    QMUIResHelper.getAttrDrawable(context, R.drawable.qmui_divider_bottom_bitmap));
            mEditText.setHint("请输入驳回原因");
            mEditText.setBackground(DemandFragment.this.getResources().getDrawable(R.drawable.border));
            mEditText.setHintTextColor(ContextCompat.getColor(context,R.color.black));
            mEditText.setHeight(QMUIDisplayHelper.dp2px(context, 100));
            mEditText.setPadding(10, 10, 10, 10);
            mEditText.setTextColor(ContextCompat.getColor(context,R.color.black));
            LinearLayout.LayoutParams editTextLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(100));
            editTextLP.bottomMargin = QMUIDisplayHelper.dp2px(context, 0);
            mEditText.setLayoutParams(editTextLP);
            layout.addView(mEditText);
            return layout;
        }
    }



}

/*
 * Shows a paged, pull-to-refresh list of vehicle orders filtered by five status tabs, and lets
 * each row open detail, map, demand or web screens or run order actions. On every resume it reads
 * the stored token and asks the presenter to check the user and fetch H5 links. A positive user
 * check calls refresh, which resets to page 1 and calls ListData; updateData then passes the rows
 * to the adapter through setData. Scrolling to the end calls loadMore for the next page. Row
 * actions go through confirmation dialogs to presenter calls, and the overtime, completion and
 * collection replies show a tip for 3000 ms and then refresh the list.
 */
package com.elvotec.androidcar.ui.main.car;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.CarBean;
import com.elvotec.androidcar.model.bean.H5Bean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.elvotec.androidcar.ui.login.LoginActivity;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;
import com.elvotec.androidcar.ui.main.demand.PublishDemandActivity;
import com.elvotec.androidcar.ui.main.home.WebViewToJSActivity;
import com.vs.library.base.BaseMvpFragment;
import com.vs.library.utils.ActivityManager;
import com.vs.library.utils.SPUtils;

import java.util.List;

/**
 * Acts as the CarView for a CarPresenter that initInject fills in. Every request goes out through
 * mPresenter and comes back through the view callbacks below.
 */
public class CarFragment extends BaseMvpFragment<CarPresenter> implements CarView {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.segment)
    QMUITabSegment tabSegment;

    /**
     * Built once in initAdapter. It binds CarBean rows to car_item and drives load-more paging.
     */
    private BaseQuickAdapter<CarBean, BaseViewHolder> mAdapter;

    /**
     * Reread from the stored "last_token" preference in onResume and again before each request.
     */
    private String token;
    /**
     * Page numbers start at 1. refresh resets the page to 1 and loadMore increments it before
     * requesting, and updateData uses page == 1 to tell a reload from an appended page.
     */
    private int page = 1;//第几页
    /**
     * Sent as the page size and also used as the threshold in setData: a page with fewer rows than
     * this ends load-more.
     */
    private int limit = 20;//每页显示多少条
    /**
     * Index of the selected tab, 0 to 4. It is set from the params argument, tab taps or
     * setParams, and ListData maps it to the status filter.
     */
    private int type = 0;
    /**
     * Parsed from stored preferences in ListData and only logged here.
     */
    private int groupId = 0;
    /**
     * Starts as a new bean and is replaced by the matching entry from getH5UrlList. It is read
     * when the jbhd button is tapped.
     */
    H5Bean mH5Bean = new H5Bean();


    @Override
    public int setContentLayout() {
        return R.layout.fragment_car;
    }

    @Override
    public void initInject() {
        // Must run before mPresenter is used, since the activity component fills this fragment's
        // injected fields.
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .navigationBarEnable(false)
                .init();

        // The optional params argument picks the starting tab. If it is absent or empty, tab 0
        // stays; if it is not an integer, parseInt throws NumberFormatException.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String params = bundle.getString("params");
            if (!TextUtils.isEmpty(params)) {
                type = Integer.parseInt(params);
            }
        }
        mSwipeRefreshLayout.setColorSchemeResources(R.color.text_common);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // initAdapter has to come first, because both initListener and the tab listener use
        // mAdapter.
        initAdapter();
        initListener();
        initTabAndPager();
    }

    private void initTabAndPager() {
        // One builder is reused for every tab, so each built tab gets the same two colors: the
        // first for unselected text and the second for selected text.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setColor(
                Color.parseColor("#999999"),
                Color.parseColor("#FD3A38")
        );
        // The tabs are added in index order 0 to 4, matching the values of type that ListData
        // turns into a status.
        tabSegment.addTab(tabBuilder.setText("全部").build(getContext()));
        tabSegment.addTab(tabBuilder.setText("待进场").build(getContext()));
        tabSegment.addTab(tabBuilder.setText("工作中").build(getContext()));
        tabSegment.addTab(tabBuilder.setText("待审核").build(getContext()));
        tabSegment.addTab(tabBuilder.setText("已完工").build(getContext()));


        // The selection is made before the listener is attached, so the starting tab does not fire
        // onTabSelected; the first load waits for the user check started in onResume.
        tabSegment.selectTab(type);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                type = index;
                // The rows are cleared first so the previous tab's rows are not shown while the
                // new filter loads.
                mAdapter.setNewData(null);
                refresh();
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
        tabSegment.notifyDataChanged();

    }

    private void initListener() {
        // A swipe and a scroll to the end both lead to ListData. refresh turns load-more off until
        // page 1 arrives, so a reload and a page append do not run together.
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh());
        // While load-more is enabled, the adapter calls loadMore when the list reaches its end.
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<CarBean, BaseViewHolder>(R.layout.car_item) {
            @Override
            protected void convert(BaseViewHolder helper, final CarBean item) {
                QMUIRoundButton statustextView = helper.getView(R.id.status_text);
                // The status badge color follows the status value: 1 is yellow, 2 is the dark text
                // color, 3 is red, and any other value is the common text color.
                if (item.getStatus() == 1) {
                    statustextView.setBackgroundColor(getResources().getColor(R.color.yellow));
                } else if (item.getStatus() == 2) {
                    statustextView.setBackgroundColor(getResources().getColor(R.color.colortextDark));
                } else if (item.getStatus() == 3) {
                    statustextView.setBackgroundColor(getResources().getColor(R.color.red));
                } else {
                    statustextView.setBackgroundColor(getResources().getColor(R.color.colortext));
                }
                helper.setText(R.id.car_no, "【" + item.getCarNo() + "】");
                helper.setText(R.id.car_text, item.getCarText());
                helper.setText(R.id.jinchang_time_text, item.getJinchangTimeText() + "");
                helper.setText(R.id.status_text, item.getStatusText() + "");
                helper.setText(R.id.driver, item.getDriver() + "");
                helper.setText(R.id.driver_phone, item.getDriverPhone() + "");
                helper.setText(R.id.workload_text, item.getWorkloadText() + "");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping the row opens the detail screen for this item's id.
                        Intent intent = new Intent(getContext(), ShowCarActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
                View buyView = helper.getView(R.id.buy);
                helper.getView(R.id.jinchang_time_show);
                buyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("name", "再来一单");
                        // Opens the demand screen with the item id and dtype 2.
                        Intent intent = new Intent(getActivity(), PublishDemandActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("dtype", 2);
                        startActivity(intent);
                    }
                });

                View applyView = helper.getView(R.id.apply);
                applyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("name", "申请加班");
                        Intent intent = new Intent(getActivity(), ApplyActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });

                View settingView = helper.getView(R.id.setting);
                settingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("name", "设为闲置");
                        // The second argument picks the action in doData: 2 leads to setFree.
                        doData("车辆【" + item.getCarNo() + "】,\n\r确定要设为闲置吗", 2, item.getId());
                    }
                });

                View endView = helper.getView(R.id.end);
                endView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("name", "确认完工");
                        // Passing 3 makes doData call verifyOrder once the user confirms.
                        doData("车辆【" + item.getCarNo() + "】,\n\r确认要确认完工吗", 3, item.getId());
                    }
                });
                View jbhdView = helper.getView(R.id.jbhd);
                jbhdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The status of mH5Bean decides the outcome: if it is 0, the tap only
                        // shows a toast; otherwise the H5 page opens.
                        if (mH5Bean.getStatus() != 0) {
                            // The stored url is followed directly by the token and then by the
                            // task order id, so the url has to end exactly where the token value
                            // belongs.
                            String url = mH5Bean.getUrl() + token + "&orderId=" + item.getTaskOrderId();
                            Intent intent = new Intent(getContext(), WebViewToJSActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", mH5Bean.getTitle());
                            // A header value of 1 becomes true; any other value becomes false.
                            intent.putExtra("header", mH5Bean.getHeader() == 1 ? true : false);
                            startActivity(intent);
                        } else {
                            showToast("开发中");
                        }

                    }
                });
                View posView = helper.getView(R.id.pos);
                posView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("name", "跟踪定位");
                        Intent intent = new Intent(getActivity(), PosTencentMapActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("type", 7);
                        startActivity(intent);
                    }
                });

                View filishView = helper.getView(R.id.filish);
                filishView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Completion is confirmed first. Only the confirm action calls
                        // CompleteOrder, and cancel just closes the dialog.
                        new QMUIDialog.MessageDialogBuilder(getActivity())
                                .setTitle("申请完工操作")
                                .setMessage("确定要申请完工吗？")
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
                                        CompleteOrder(item.getId());
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
                View collection = helper.getView(R.id.collection);
                collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new QMUIDialog.MessageDialogBuilder(getActivity())
                                .setTitle("确认要收藏")
                                .setMessage("车辆【" + item.getCarNo() + "】,\n\r确认要收藏吗")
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
                                        // Unlike the other row actions, collecting sends the car
                                        // id and driver id rather than the item id.
                                        CollectionAdd(item.getCarId(), item.getDriverId());
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    }
                });
                // Each action button is visible only when its flag equals 1. Because the flags are
                // compared with equals, a null flag throws NullPointerException. Both branches set
                // the visibility so that a recycled row cannot keep the previous item's buttons.
                if (item.getZlydStatus().equals(1)) {
                    buyView.setVisibility(View.VISIBLE);
                } else {
                    buyView.setVisibility(View.GONE);
                }

                if (item.getGzdwStatus().equals(1)) {
                    posView.setVisibility(View.VISIBLE);
                } else {
                    posView.setVisibility(View.GONE);
                }

                if (item.getWgsqStatus().equals(1)) {
                    filishView.setVisibility(View.VISIBLE);
                } else {
                    filishView.setVisibility(View.GONE);
                }
                if (item.getQrwgStatus().equals(1)) {
                    endView.setVisibility(View.VISIBLE);
                } else {
                    endView.setVisibility(View.GONE);
                }

                if (item.getJbhd_status().equals(1)) {
                    jbhdView.setVisibility(View.VISIBLE);
                } else {
                    jbhdView.setVisibility(View.GONE);
                }
                if (item.getSqjbStatus().equals(1)) {
                    applyView.setVisibility(View.VISIBLE);
                } else {
                    applyView.setVisibility(View.GONE);
                }
                if (item.getSwxzStatus().equals(1)) {
                    settingView.setVisibility(View.VISIBLE);
                } else {
                    settingView.setVisibility(View.GONE);
                }
                if (item.getScclStatus().equals(1)) {
                    collection.setVisibility(View.VISIBLE);
                } else {
                    collection.setVisibility(View.GONE);
                }


            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The token is reread on each resume, so a newly stored value is picked up. The reply to
        // checkUser arrives in OnCheckUser, which starts the list load; the reply to getH5Url
        // fills mH5Bean through getH5UrlList.
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.checkUser(token);
        mPresenter.getH5Url(token);
    }


    /**
     * Lets a caller switch tabs from outside. It touches tabSegment and mAdapter, so initData must
     * already have run. A null params value keeps the current tab, but the list is still cleared
     * and reloaded.
     */
    public void setParams(Bundle b) {
        String params = b.getString("params");
        if (params != null) {
            type = Integer.parseInt(params);
        }
        tabSegment.selectTab(type);
        tabSegment.notifyDataChanged();
        mAdapter.setNewData(null);
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // The spinner is shown and load-more is turned off until updateData receives page 1 and
        // turns it back on.
        mSwipeRefreshLayout.setRefreshing(true);
        mAdapter.setEnableLoadMore(false);
        page = 1;
        ListData(page, limit, type);
    }

    private void loadMore() {
        // The page is advanced before the request, so with limit 20 the second call asks for rows
        // 21 to 40.
        page++;
        ListData(page, limit, type);
    }


    // Every list failure hides the loading, and with it the pull-to-refresh spinner.
    @Override
    public void hideTransLoadingView() {
        super.hideTransLoadingView();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateData(ResultListDataBean mDatas) {
        // A first page re-enables load-more and stops the spinner before replacing the rows. Any
        // later page is appended.
        if (page == 1) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            setData(true, mDatas.getData());
        } else {
            setData(false, mDatas.getData());
        }
    }

    /**
     * With limit 20, a reload returning 7 rows replaces the list and calls loadMoreEnd(true),
     * which hides the end footer. A later page of 20 rows is appended and calls loadMoreComplete,
     * so the next scroll asks for another page. An empty first page shows view_no_data. A null
     * list leaves the adapter untouched.
     */
    private void setData(boolean isRefresh, List<CarBean> data) {
        if (data != null) {
            int size = data == null ? 0 : data.size();
            if (isRefresh) {
                mAdapter.setNewData(data);
                if (size == 0) {
                    mAdapter.setEmptyView(R.layout.view_no_data, mRecyclerView);
                }
            } else {
                if (size > 0) {
                    mAdapter.addData(data);
                }
            }
            if (size < limit) {
                mAdapter.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
            }
        }

    }

    /**
     * The parameter type hides the tab field of the same name, so inside this method type means
     * the action code, not the tab.
     */
    private void doData(String msg, Integer type, Integer id) {
        new QMUIDialog.MessageDialogBuilder(getActivity())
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
                        // The action code maps to a call: 1 calls OvertimeTask, 3 calls
                        // verifyOrder and 2 calls setFree. Any other code only closes the dialog.
                        if (type == 1) {
                            OvertimeTask(id);
                        }
                        if (type == 3) {
                            verifyOrder(id);
                        }
                        if (type == 2) {
                            setFree(id);
                        }

                        dialog.dismiss();
                    }
                })
                .show();
    }


    private void ListData(Integer page, Integer limit, Integer type) {
        // The token and group id are reread from preferences for each page request. groupId keeps
        // its previous value when no group id is stored.
        token = SPUtils.getInstance(getContext()).getString("last_token");
        String sgroupId = SPUtils.getInstance(getContext()).getString("last_group_id");
        if (sgroupId != null) {
            groupId = Integer.parseInt(sgroupId);
        }
        Log.d("groupId", "" + groupId);
        String status = "";
        // The tab maps to a status string: tab 0 sends "all", tabs 1 to 3 send one less than the
        // index ("0", "1", "2"), and tab 4 sends "4".
        if (type == 0) {
            status = "all";
        } else if (type == 4) {
            status = "4";

        } else {
            status = "" + (type - 1);
        }
        // The result arrives in updateData. Per the hideTransLoadingView comment, a failure stops
        // the spinner there.
        mPresenter.getListData(token, page, limit, status);

    }

    /**
     * OvertimeTask
     */
    public void OvertimeTask(Integer id) {
        // The token is reread so the request uses the latest stored value.
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.OvertimeTask(token, id);
    }

    @Override
    public void OnOvertimeTask(ResultBean<String> data) {
        // Code 1 counts as success and shows the server message as a tip. Any other code only
        // toasts that message, and the list is left as it is.
        if (data.getCode() == 1) {
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            // The Handler posts to the looper of the thread that created it. After 3000 ms the tip
            // is closed and the list reloads from page 1.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                    refresh();
                }
            }, 3000);
        } else {
            showToast(data.getMsg());
        }
    }


    /**
     * verifyOrder
     */
    public void verifyOrder(Integer id) {
        // The latest stored token is read before the order is sent for verification.
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.verifyOrder(token, id);
    }

    /**
     * 闲置
     */
    public void setFree(Integer id) {
        // This uses the same fresh-token step as the other actions, then asks the presenter to
        // mark the item idle.
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.setFree(token, id);
    }


    /**
     * 完工
     */
    public void CompleteOrder(Integer order_id) {
        // order_id is the row's item id, passed from the completion dialog's confirm action.
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.completeOrder(token, order_id);
    }

    /**
     * collection_add
     */
    public void CollectionAdd(Integer car_id, Integer driver_id) {
        // The car and driver ids come from the row's collect confirmation.
        token = SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.CollectionAdd(token, car_id, driver_id);
    }

    @Override
    public void onCompleteOrder(ResultBean<String> data) {
        // The reply to CompleteOrder is handled the same way as the overtime reply: a tip with the
        // message on code 1, otherwise a toast.
        if (data.getCode() == 1) {
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            // When the delayed refresh runs, the rows are reloaded so the completed order shows
            // its new status.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                    refresh();
                }
            }, 3000);


        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onCollectionAddSuccess(ResultBean<String> data) {
        // Collection replies follow the same rule: code 1 shows a tip and reloads after 3000 ms,
        // and any other code shows the message as a toast.
        if (data.getCode() == 1) {
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                    refresh();
                }
            }, 3000);


        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void OnCheckUser(ResultBean<String> data) {
        // Only "1" keeps the session and loads the list. Any other value shows the notice for
        // 3000 ms, then clears all stored preferences, closes every activity and opens the login
        // screen.
        if ("1".equals(data.getData())) {
            refresh();
        } else {
            final QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("您的账号已在其它手机端登录，请联系相关司机确保账号安全")
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .create();
            tipDialog.show();
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipDialog.dismiss();
                    // mContext is cast to Activity below, so this path works only when it is one.
                    // The preferences, including the stored token, are cleared before the login
                    // screen opens.
                    SPUtils.getInstance(mContext).clear();
                    ActivityManager.getInstance().finishAllActivity();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                }
            }, 3000);

        }
    }

    @Override
    public void getH5UrlList(List<H5Bean> data) {
        // If the list is empty, any bean stored by an earlier call is kept. A later reply without
        // a match does not reset it either.
        if (data.size() > 0) {
            // The first entry whose sign is "jbsh" replaces the field, and the loop stops there. If
            // no entry matches, the default bean stays and the jbhd button only shows a toast while
            // its status is 0. A null sign would throw in the switch.
            for (H5Bean h5Bean : data) {
                switch (h5Bean.getSign()) {
                    case "jbsh":
                        this.mH5Bean = h5Bean;
                        return;
                }
            }
        }
    }


}

/*
 * Lists the member's orders under four status tabs, with pull-to-refresh and paged loading, and
 * lets the user accept an appeal result on an order. Tab changes, swipes, onResume and a
 * successful appeal confirmation all go through refresh, which resets to page 1. Scrolling to the
 * end goes through loadMore. Both end in ListData, which reads the stored token and asks
 * OrderPresenter for one page. The presenter answers through updateData, which reads the shared
 * page field to decide whether setData replaces or appends the rows.
 */
package com.elvotec.androidcar.ui.main.member;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.OrderBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;

import java.util.List;

public class OrderActivity extends BaseMvpActivity<OrderPresenter> implements OrderView {
    @BindView(R.id.segment)
    QMUITabSegment tabSegment;

    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Page number to request. updateData reads it when the reply arrives, and a value of 1 marks a
     * refresh reply rather than a later page.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the threshold in setData: a reply with fewer than 20
     * rows means there are no more pages.
     */
    private int limit = 20;
    /**
     * Index of the selected tab (0 to 3), which ListData turns into the status filter.
     */
    private int type=0;
    private int groupId=0;
    private String token;
    @Override
    public int setContentLayout() {
        return R.layout.activity_order;
    }
    private BaseQuickAdapter<OrderBean, BaseViewHolder> mAdapter;

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardEnable(false).navigationBarEnable(false).init();

        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.text_common);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initAdapter();
        initTabAndPager();
        initListener();
    }

    private void initTabAndPager() {
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        // Unselected tabs are drawn grey and the selected tab red, both as ARGB colours.
        tabBuilder.setColor(0xff999999, 0xfffd3a38);
        // Tab order matters because the index becomes type: the all-orders tab must stay first,
        // and the other three are sent as status 0, 1 and 2.
        tabSegment.addTab(tabBuilder.setText("全部").build(getContext()));
        tabSegment.addTab(tabBuilder.setText("进行中").build(getContext()));
        tabSegment.addTab(tabBuilder.setText("已结束").build(getContext()));
        tabSegment.addTab(tabBuilder.setText("已取消").build(getContext()));
        int space = QMUIDisplayHelper.dp2px(getContext(), 16);
        tabSegment.setItemSpaceInScrollMode(space);
        tabSegment.setPadding(space, 0, space, 0);
        // The starting tab comes from the "index" extra. It is selected before the listener is
        // added, but notifyDataChanged below selects it again and the listener fires for it (so
        // the adapter is made first).
        tabSegment.selectTab(getIntent().getIntExtra("index",0));
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                type=index;
                // The old rows are cleared before reloading, so the previous tab's orders are not
                // shown under the new tab while the request runs.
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
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The callback fires when the list scrolls near its end while load more is enabled.
        // refresh turns load more off, and updateData turns it back on once page 1 arrives.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

    }

    private void initAdapter() {
        // Each row binds one OrderBean. The ""+ prefix turns a null getter result into the text
        // "null" instead of passing null to setText.
        mAdapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.order_item) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean item) {
                helper.setText(R.id.order_no,""+item.getOrderNo());
                helper.setText(R.id.car_type_text,""+item.getCarTypeText());
                helper.setText(R.id.workload_text,""+item.getWorkloadText());
                helper.setText(R.id.car_number,""+item.getCarNumber());
                helper.setText(R.id.status_text,""+item.getStatusText());
                helper.setText(R.id.work_starttime,""+item.getWorkStarttime());
                helper.setText(R.id.finishing_point,""+item.getFinishingPoint());
                helper.setText(R.id.driver,""+item.getDriver());
                helper.setText(R.id.driver_phone,""+item.getDriverPhone());

                QMUIRoundButton statustextView = helper.getView(R.id.status_text);
                // Status chip colour: 1 is yellow, 2 is the dark text colour, 3 is red, and any
                // other value gets the plain text colour.
                if(item.getStatus()==1){
                    statustextView.setBackgroundColor(getResources().getColor(R.color.yellow));
                }else if(item.getStatus()==2){
                    statustextView.setBackgroundColor(getResources().getColor(R.color.colortextDark));
                }else if(item.getStatus()==3){
                    statustextView.setBackgroundColor(getResources().getColor(R.color.red));
                }else{
                    statustextView.setBackgroundColor(getResources().getColor(R.color.colortext));
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row opens ShowOrderActivity with the order's id as the "id"
                        // extra.
                        Intent intent=new Intent(getContext(), ShowOrderActivity.class);
                        intent.putExtra("id",item.getId());
                        startActivity(intent);
                    }
                });
                View answerBtn=helper.getView(R.id.answerBtn);
                // The accept button shows only when getTyssStatus is 1. Rows are recycled, so both
                // branches must set visibility, or a reused row would keep the previous order's
                // state.
                if(item.getTyssStatus().equals(1)){
                    answerBtn.setVisibility(View.VISIBLE);
                }else{
                    answerBtn.setVisibility(View.GONE);
                }
                // The listener is set again on every bind so that it captures this row's item, not
                // the item of an earlier bind.
                answerBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("name","审核通过");
                        new QMUIDialog.MessageDialogBuilder(getContext())
                                .setTitle("同意异议处理结果")
                                .setMessage("确定要同意吗？")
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
                                  // The token is read from preferences at click time. The call
                                  // sends this row's appeal id, and its reply arrives in
                                  // OnConfirmAppeal.
                                  String token = SPUtils.getInstance(getContext()).getString("last_token");
                                  mPresenter.ConfirmAppeal(token,item.getAppealId());
                                  dialog.dismiss();
                              }
                          })
                                .show();
                    }
                });

            }
        };
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, e.g. back from ShowOrderActivity, reloads page 1 of the
        // selected tab.
        type=tabSegment.getSelectedIndex();
        refresh();
    }

    private void refresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Load more is switched off while page 1 loads, so a scroll cannot request the next page
        // for a list that is about to be replaced.
        mAdapter.setEnableLoadMore(false);
        page = 1;
        ListData(page, limit,type);
    }

    private void loadMore() {
        // page is incremented before the request, so updateData sees a value above 1 and appends.
        // Example: after page 1, the first load more asks for page 2.
        ListData(++page, limit,type);
    }

    /**
     * A null list changes nothing and leaves the load-more state as it was. Example with limit 20:
     * a refresh returning 7 rows calls loadMoreEnd(true), while a later page of 20 rows calls
     * loadMoreComplete so scrolling can load again.
     */
    private void setData(boolean isRefresh, List<OrderBean> data) {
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
                //第一页如果不够一页就不显示没有更多数据布局
                mAdapter.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    private void ListData(Integer page, Integer limit,Integer type) {
        // Token and group id are read from preferences on every request. If the group id is null,
        // groupId keeps its previous value, and a non-numeric value makes parseInt throw.
        token = SPUtils.getInstance(getContext()).getString("last_token");
        String sgroupId= SPUtils.getInstance(getContext()).getString("last_group_id");
        if(sgroupId!=null){
            groupId=Integer.parseInt(sgroupId);
        }
        Log.d("groupId",""+groupId);
        // tab 0 lists all orders, other tabs map to status index - 1
        String status="";
        if(type==0){
            status="all";
        }else{
            // Example: tab 3 sends status "2".
            status=""+(type-1);
        }
        mPresenter.getListData(token, page, limit,status);

    }


    // Every list failure hides the loading, and with it the pull-to-refresh spinner.
    @Override
    public void hideTransLoadingView() {
        super.hideTransLoadingView();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateData(ResultListDataBean<OrderBean> mDatas) {
        // A refresh reply re-enables load more and stops the swipe spinner before setData replaces
        // the rows.
        if (page == 1) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            setData(true, mDatas.getData());
        } else {
            setData(false, mDatas.getData());
        }
    }

    @Override
    public void OnConfirmAppeal(ResultBean<String> data) {
        // Code 1 is treated as success: the server message appears as a tip, and after 3000 ms the
        // tip closes and page 1 is fetched again. Any other code shows the message as a toast
        // instead.
        if (data.getCode() == 1) {
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext()).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord(data.getMsg())
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext())).create();
            tipDialog.show();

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
}

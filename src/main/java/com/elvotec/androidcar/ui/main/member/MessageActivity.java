/*
 * Shows the user's messages in a paged, pull-to-refresh list split over two tabs, where a row can
 * be swiped to delete it or tapped to open a demand or order screen. The tab index sets type,
 * which picks the "user" or the "system" list. refresh and onLoadMore move page and call ListData,
 * which rereads the token and asks MessagePresenter. The presenter answers through updateData,
 * which replaces or appends rows via setData depending on page. A tap on an unread row stores it
 * in messageBean and marks it read, and onUpdateSuccess then opens the detail screen from that
 * stored row.
 */
package com.elvotec.androidcar.ui.main.member;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.MessageBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.elvotec.androidcar.ui.adapter.SwipeRecyclerViewAdapter;
import com.elvotec.androidcar.ui.main.demand.ShowDemandActivity;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.L;
import com.vs.library.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements MessageView {
    @BindView(R.id.pull_layout)
    QMUIPullLayout mPullLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.segment)
    QMUITabSegment tabSegment;
    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.ll_nodata)
    LinearLayout llNoData;
    private SwipeRecyclerViewAdapter<MessageBean, QMUISwipeViewHolder> mAdapter;
    /**
     * 1-based number of the last page requested; updateData compares it to 1 to choose between
     * replacing and appending rows.
     */
    private int page = 1;
    /**
     * Page size sent with each request; a reply shorter than this turns off pull-up loading in
     * setData.
     */
    private int limit = 20;
    /**
     * Login token read from the "last_token" preference on each ListData call; delete and
     * mark-read reuse the value read last.
     */
    private String token;
    /**
     * Selected tab index: 0 requests the "user" list, and any other value requests the "system"
     * list.
     */
    private Integer type = 0;
    /**
     * Row whose unread tap started a mark-read request; onUpdateSuccess reads it to choose the
     * detail screen and the id.
     */
    MessageBean messageBean;

    @Override
    public int setContentLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .navigationBarEnable(false).init();
        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mPullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // The pull action runs 300 ms after it triggers: the top edge reloads page 1 and
                // the bottom edge loads the next page. finishActionRun ends the pull right after
                // the request is sent, because the presenter answers asynchronously.
                mPullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                                refresh();
                            } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                                onLoadMore();
                            }
                            mPullLayout.finishActionRun(pullAction);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }, 300);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tabs are set up first so type already holds the intent's "index", and the adapter exists
        // before the first refresh can reach updateData.
        initTabAndPager();
        initAdapter();
        refresh();
    }

    private void initAdapter() {
        QMUIRVItemSwipeAction swipeAction = new QMUIRVItemSwipeAction(false, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only a left swipe is allowed, which reveals the delete action built in
                // addDeleteButton.
                return QMUIRVItemSwipeAction.SWIPE_LEFT;
            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction swipeAction, RecyclerView.ViewHolder selected, QMUISwipeAction action) {
                super.onClickAction(swipeAction, selected, action);
                // The rec_id text that convert wrote is how the swiped view is mapped back to its
                // record id, which is parsed into the Integer that delete sends.
                TextView id = selected.itemView.findViewById(R.id.rec_id);
                L.d("dd", id.getText().toString());
                delete(Integer.valueOf(id.getText().toString()), selected);
            }
        });
        swipeAction.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Items fill the list's width and take the height of their content.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        mAdapter = new SwipeRecyclerViewAdapter<MessageBean, QMUISwipeViewHolder>(R.layout.message_item) {
            @Override
            protected void convert(QMUISwipeViewHolder helper, MessageBean item) {
                // The red marker shows only while getIs_see() is 0 (unread); INVISIBLE keeps its
                // space so read and unread rows line up.
                View view = helper.itemView.findViewById(R.id.iv_red);
                TextView recId = helper.itemView.findViewById(R.id.rec_id);
                recId.setText(item.getRecId() + "");
                TextView content = helper.itemView.findViewById(R.id.message_content);
                content.setText(item.getContent());
                TextView createTime = helper.itemView.findViewById(R.id.createtime_text);
                createTime.setText(item.getCreatetimeText() + "");
                if (item.getIs_see() == 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                // Only order (3) and demand (1) messages with an id above 0 open a detail screen
                // when tapped; a recycled row drops the listener of the message it showed before.
                helper.itemView.setOnClickListener(null);
                if (item.getMsgType() == 3 || item.getMsgType() == 1) {
                    if (item.getId() > 0) {
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Kept so onUpdateSuccess knows which row to open once the
                                // mark-read reply arrives.
                                messageBean = item;
                                if (item.getIs_see() == 0) {   //消息未读
                                    // For an unread row, navigation waits for the mark-read reply;
                                    // a read row opens its screen directly below.
                                    mPresenter.MessageForRead(token, item.getRecId());   //   变为已读
                                } else {
                                    if (item.getMsgType() == 1) {      //需求
                                        Intent intent = new Intent(getContext(),
                                                ShowDemandActivity.class);
                                        // The demand screen gets getId() under "id", while the
                                        // order branch passes getMsgId() under the same key.
                                        intent.putExtra("id", item.getId());
                                        startActivity(intent);
                                    } else//订单
                                    {
                                        Intent intent = new Intent(getContext(),
                                                ShowOrderActivity.class);
                                        intent.putExtra("id", item.getMsgId());
                                        startActivity(intent);
                                    }

                                }
                            }
                        });
                    }
                }
            }

            @Override
            protected List<QMUISwipeAction> addDeleteButton() {
                // A single red action with white 14sp text and 14dp side padding, shown when a row
                // is swiped left.
                List<QMUISwipeAction> mActions = new ArrayList<>();
                QMUISwipeAction mDeleteAction = new QMUISwipeAction.ActionBuilder()
                        .textSize(QMUIDisplayHelper.sp2px(getContext(), 14))
                        .textColor(Color.WHITE)
                        .paddingStartEnd(QMUIDisplayHelper.dp2px(getContext(), 14))
                        .text("删除")
                        .backgroundColor(Color.RED)
                        .build();
                mActions.add(mDeleteAction);

                return mActions;
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void refresh() {
        // Resets the page so that updateData treats the reply as a fresh list and replaces the
        // rows.
        page = 1;
        ListData(1, limit, type);
    }

    private void onLoadMore() {
        // Pre-increment: from page 1 this requests page 2 and leaves page at 2, so updateData
        // appends the reply.
        ListData(++page, limit, type);
    }

    /**
     * The parameters shadow the fields of the same names; only the token field is written here.
     */
    private void ListData(Integer page, Integer limit, Integer type) {
        token = SPUtils.getInstance(getContext()).getString("last_token");
        if (type == 0) {
            mPresenter.getListData(token, page, limit, "user");
        } else {
            mPresenter.getListData(token, page, limit, "system");
        }

    }

    public void delete(Integer id, RecyclerView.ViewHolder viewHolder) {
        // The row leaves the list at once while the request runs; the reply only produces a toast
        // in onDeleteSuccess.
        mPresenter.MessageDelete(token, id);
        mAdapter.remove(viewHolder.getAdapterPosition());
    }

    @Override
    public void onDeleteSuccess(ResultBean msg) {
        showToast(msg.getMsg());
    }

    @Override
    public void onUpdateSuccess(ResultBean<Object> msg) {
        // Only code 1 opens a detail screen; any other code leaves the user on the list.
        if (msg.getCode() == 1) {
            if (messageBean.getMsgType() == 1) {      //需求
                Intent intent = new Intent(getContext(),
                        ShowDemandActivity.class);
                intent.putExtra("id", messageBean.getId());
                startActivity(intent);
            } else//订单
            {
                Intent intent = new Intent(getContext(),
                        ShowOrderActivity.class);
                intent.putExtra("id", messageBean.getMsgId());
                startActivity(intent);
            }
        }
    }

    /**
     * 设置数据
     *
     * @param isRefresh 是否是刷新
     * @param data      数据
     */
    private void setData(boolean isRefresh, List<MessageBean> data) {

        // A null list counts as empty, so the same checks below handle both cases.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            Log.d("eee", "刷新");
            // An empty first page shows the no-data view and hides the list layout; any rows make
            // the list visible again.
            if (size == 0) {
                llNoData.setVisibility(View.VISIBLE);
                mPullLayout.setVisibility(View.GONE);
            } else {
                llNoData.setVisibility(View.GONE);
                mPullLayout.setVisibility(View.VISIBLE);
            }
            mAdapter.setData(data);
        } else {
            // An empty later page adds nothing and keeps the current rows.
            if (size > 0) {
                mAdapter.append(data);
            }
        }
        // With limit 20, a page of 7 rows leaves only pull-down enabled, while a full page of 20
        // also allows pull-up, which may then bring back an empty page.
        if (size < limit) {
            mPullLayout.setEnabledEdges(QMUIPullLayout.PULL_EDGE_TOP);
        } else {
            mPullLayout.setEnabledEdges(QMUIPullLayout.PULL_EDGE_TOP | QMUIPullLayout.PULL_EDGE_BOTTOM);
        }
    }

    private void initTabAndPager() {
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setColor(0xff999999, 0xfffd3a38);
        tabSegment.addTab(tabBuilder.setText("车辆订单消息").build(getContext()));
        tabSegment.addTab(tabBuilder.setText("系统消息").build(getContext()));

        int space = QMUIDisplayHelper.dp2px(getContext(), 16);
        tabSegment.setItemSpaceInScrollMode(space);
        tabSegment.setPadding(space, 0, space, 0);

        // The tab is selected before the listener is added, so this preselection does not call
        // onTabSelected; initData's own refresh does the first load.
        tabSegment.selectTab(getIntent().getIntExtra("index", 0));
        type = getIntent().getIntExtra("index", 0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Switching tabs changes the list type and reloads from page 1.
                type = index;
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

    @Override
    public void updateData(ResultListDataBean<MessageBean> mDatas) {
        // Page 1 replaces the list and any later page appends to it, based on the page last
        // requested.
        if (page == 1) {
            setData(true, mDatas.getData());
        } else {
            setData(false, mDatas.getData());
        }
    }
}

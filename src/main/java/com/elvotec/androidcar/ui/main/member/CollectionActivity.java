/*
 * Shows the user's favourites list with pull-to-refresh and swipe-left deletion. onResume reads
 * the token and the "bean" extra, then refresh requests page one. The presenter hands the result
 * to updateData, which replaces the adapter data. Deleting reads the row's id from its text view,
 * asks the presenter to delete that entry and removes the row. The top button opens a web page
 * built from the bean's URL and the token, or shows a toast when the bean's status is 0.
 */
package com.elvotec.androidcar.ui.main.member;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.CollectionBean;
import com.elvotec.androidcar.model.bean.H5Bean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.elvotec.androidcar.ui.adapter.SwipeRecyclerViewAdapter;
import com.elvotec.androidcar.ui.main.home.WebViewToJSActivity;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseMvpActivity<CollectionPresenter> implements CollectionView {
    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;//toolbar
    @BindView(R.id.btn_save)
    ImageButton btnSave;//添加
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;//刷新控件
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView; //recyclerview
    private SwipeRecyclerViewAdapter<CollectionBean, QMUISwipeViewHolder> mAdapter;  //recyclerview 的adapter
    /**
     * Starts at 1 and is reset to 1 by refresh; updateData replaces the list on page 1 and appends
     * to it on any other page.
     */
    private int page = 1;  //分页
    /**
     * Page size sent with every list request.
     */
    private int limit = 20;  //每页
    /**
     * Read from the "last_token" preference in onResume and used for list requests, deletes and
     * the web page URL.
     */
    private String token; //token
    /**
     * Replaced in onResume by the intent's "bean" extra; its status, URL, title and header decide
     * what the top button does.
     */
    H5Bean collectionBena = new H5Bean();

    @Override
    public int setContentLayout() {
        return R.layout.activity_collection;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).keyboardEnable(false)
                .navigationBarEnable(false).init();
        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.text_common);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        initListener();
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A nonzero status opens the web page, while 0 shows an under-development toast
                // instead.
                if (collectionBena.getStatus() != 0) {  //有值
                    // The token is appended straight onto the URL string, so the URL must end
                    // exactly where the token belongs.
                    String url = collectionBena.getUrl() + token;
                    Intent intent = new Intent(getContext(), WebViewToJSActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", collectionBena.getTitle());
                    // The flag is true only when the header value is exactly 1; values of 0 or 2
                    // both give false.
                    intent.putExtra("header", collectionBena.getHeader() == 1);
                    startActivity(intent);
                } else {
                    showToast("开发中");
                }
            }
        });
    }


    //设置触发刷新
    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> refresh()
        );
    }

    private void initAdapter() {
        // Rows can be swiped leftward only, and tapping the revealed action deletes that row.
        QMUIRVItemSwipeAction swipeAction = new QMUIRVItemSwipeAction(false, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //向左滑动
                return QMUIRVItemSwipeAction.SWIPE_LEFT;
            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction swipeAction, RecyclerView.ViewHolder selected, QMUISwipeAction action) {
                super.onClickAction(swipeAction, selected, action);
                // 如果你 item 复杂，确定好位置
                TextView id = selected.itemView.findViewById(R.id.id);
                delete(Integer.valueOf(id.getText().toString()), selected);
            }
        });
        swipeAction.attachToRecyclerView(mRecyclerView);
        // This layout manager replaces the one set in initData, and its default params give each
        // row full width and its own content height.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        mAdapter = new SwipeRecyclerViewAdapter<CollectionBean, QMUISwipeViewHolder>(R.layout.collection_item) {
            @Override
            protected void convert(final QMUISwipeViewHolder helper, CollectionBean item) {
                TextView idview = helper.itemView.findViewById(R.id.id);  //收藏主键
                // Stores the id as text so the swipe callback can recover it; appending "" makes a
                // string, e.g. 42 becomes "42".
                idview.setText(item.getId() + "");
                TextView car_number = helper.itemView.findViewById(R.id.car_number);  //车牌号
                // 设置 item 信息
                if (item.getCarNo() != null) {
                    // The plate text is set only when the item has one, so a null plate leaves the
                    // view's current text in place.
                    car_number.setText(item.getCarNo());
                }
                TextView type_text = helper.itemView.findViewById(R.id.type_text);  //车辆类型
                type_text.setText(item.getCarTypeText());
            }

            @Override
            protected List<QMUISwipeAction> addDeleteButton() {
                // Returns a single red delete action with 14sp white text and 14dp side padding.
                List<QMUISwipeAction> qmuiSwipeActions = new ArrayList<>();
                QMUISwipeAction mDeleteAction = new QMUISwipeAction.ActionBuilder()
                        .textSize(QMUIDisplayHelper.sp2px(getContext(), 14))
                        .textColor(Color.WHITE)
                        .paddingStartEnd(QMUIDisplayHelper.dp2px(getContext(), 14))
                        .text("删除")
                        .backgroundColor(Color.RED)
                        .build();
                qmuiSwipeActions.add(mDeleteAction);
                return qmuiSwipeActions;
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        //刷新
        super.onResume();
        // Token and bean are reloaded every time the screen resumes, including on return from the
        // web page, and the list is then refreshed from page 1.
        token = SPUtils.getInstance(getContext()).getString("last_token");
        collectionBena = (H5Bean) getIntent().getSerializableExtra("bean");
        refresh();
    }

    //刷新
    private void refresh() {
        // Turns the spinner on for refreshes started in code as well; updateData or
        // hideTransLoadingView turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        page = 1;
        ListData(1, limit);
    }

    //根据token和page和limit获取收藏夹的数据
    private void ListData(Integer page, Integer limit) {
        mPresenter.getListData(token, page, limit);
    }

    // Every list failure hides the loading, and with it the pull-to-refresh spinner.
    @Override
    public void hideTransLoadingView() {
        super.hideTransLoadingView();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //收藏夹表格数据更新
    @Override
    public void updateData(ResultListDataBean<CollectionBean> mDatas) {
        if (page == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            setData(true, mDatas.getData());
        } else {
            setData(false, mDatas.getData());
        }

    }

    //根据收藏夹id进行单条数据删除
    public void delete(Integer id, RecyclerView.ViewHolder viewHolder) {
        mPresenter.CollectionDelete(token, id);
        // The row is removed at once, without waiting for the server reply; only the toast reports
        // the outcome.
        mAdapter.remove(viewHolder.getAdapterPosition());
    }

    @Override
    public void onCollectionDeleteSuccess(ResultBean msg) {
        // Shows the server's message whatever its code.
        showToast(msg.getMsg());
    }

    //合并数据
    private void setData(boolean isRefresh, List<CollectionBean> data) {
        if (data != null) {
            final int size = data == null ? 0 : data.size();
            // A refresh replaces the data even with an empty list, which clears the screen. A
            // later page is appended only when it has items, and a null list changes nothing.
            if (isRefresh) {
                mAdapter.setData(data);
            } else {
                if (size > 0) {
                    mAdapter.append(data);
                }
            }
        }
    }
}

/*
 * Shows the user's contacts in a pull-to-refresh list and lets them dial, add or delete a contact.
 * Each resume, and each pull, reloads page 1 through ContactsPresenter, which answers through
 * updateData or hideTransLoadingView. The list request reads the token from SharedPreferences
 * under "last_token" and stores it in a field, and delete later reuses that field. Swiping a row
 * left reveals a delete action. Tapping it sends the delete request and removes the row at once,
 * without waiting for the server's reply.
 */
package com.elvotec.androidcar.ui.main.member;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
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
import com.elvotec.androidcar.model.bean.ContactsBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.elvotec.androidcar.ui.adapter.SwipeRecyclerViewAdapter;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.L;
import com.vs.library.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends BaseMvpActivity<ContactsPresenter> implements ContactsView {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.btn_save)
    ImageButton btn_save;
    /**
     * Binds each ContactsBean into a contacts_item row in convert and supplies the swipe actions
     * through addDeleteButton.
     */
    private SwipeRecyclerViewAdapter<ContactsBean, QMUISwipeViewHolder> mAdapter;
    /**
     * updateData replaces the list while this is 1 and appends otherwise; refresh sets it back to
     * 1.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Set by each list request; delete sends whatever value the latest request read, so a list
     * request has to run before any delete.
     */
    private String token;

    @Override
    public int setContentLayout() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initInject() {
        // The app's activity component fills this activity's injected fields.
        App.getInstance().getActivityComponent().inject(this);
    }
    @Override
    public void initData() {
        // White status bar with dark icons so they stay visible against it.
        ImmersionBar.with(this).
                statusBarColor(R.color.white).
                statusBarDarkFont(true).
                keyboardEnable(false).navigationBarEnable(false).init();

        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.text_common);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        initListener();
    }

    private void initListener() {
        //列表刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
    }
    private void initAdapter() {

        // The add button opens AddContactsActivity; coming back runs onResume, which reloads the
        // list so the new contact shows up.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddContactsActivity.class);
                startActivity(intent);//开启intent
            }
        });
        // Rows can only be swiped to the left to reveal their actions.
        QMUIRVItemSwipeAction mSwipeAction = new QMUIRVItemSwipeAction(false, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return QMUIRVItemSwipeAction.SWIPE_LEFT;
            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction swipeAction, RecyclerView.ViewHolder selected, QMUISwipeAction action) {
                super.onClickAction(swipeAction, selected, action);

                // The contact id is read back from the row's id TextView that convert filled, so
                // that text must stay a plain integer: an id of 42 is written as "42" and parsed
                // back to 42.
                TextView id = selected.itemView.findViewById(R.id.id);
                L.d("dd",id.getText().toString());

                ContactsActivity.this.delete(Integer.valueOf(id.getText().toString()),selected);
            }

        });
        mSwipeAction.attachToRecyclerView(mRecyclerView);
        // Replaces the layout manager set in initData so that rows fill the width and wrap their
        // height.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        mAdapter = new SwipeRecyclerViewAdapter<ContactsBean, QMUISwipeViewHolder>(R.layout.contacts_item) {

            @Override
            protected void convert(QMUISwipeViewHolder helper, final ContactsBean item) {

                TextView name = helper.itemView.findViewById(R.id.name);
                name.setText(item.getName()+"");

                TextView id = helper.itemView.findViewById(R.id.id);
                id.setText(item.getId()+"");

                TextView mobile = helper.itemView.findViewById(R.id.mobile);
                // A null number would be written as the text "null", but the check below hides the
                // field in that case.
                mobile.setText(item.getMobile()+"");
                // A null or empty number hides the mobile field; a reused row shows it again.
                if(TextUtils.isEmpty(item.getMobile())){
                    mobile.setVisibility(View.GONE);
                } else {
                    mobile.setVisibility(View.VISIBLE);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call.
                        if(!TextUtils.isEmpty(item.getMobile())) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + item.getMobile());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            protected List<QMUISwipeAction> addDeleteButton() {
                List<QMUISwipeAction> qmuiSwipeActions = new ArrayList<>();
                // Builds the one delete action: 14sp text and 14dp side padding, both converted to
                // pixels for this screen, in white on red.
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
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start as well as on every return to the screen, so the list is always
        // reloaded from page 1.
        refresh();
    }

    private void refresh(){
        // The spinner is cleared by updateData on page 1, or by hideTransLoadingView when the
        // request fails.
        mSwipeRefreshLayout.setRefreshing(true);
        page = 1;
        ListData(page, limit);
    }

    private void ListData(Integer page, Integer limit) {
        // The token is read fresh for each request, so a token saved since the last load is picked
        // up.
        token = SPUtils.getInstance(getContext()).getString("last_token");
        // Type 0 is the only value this screen ever sends.
        mPresenter.getListData(token,page, limit,0);
    }

    // Every list failure hides the loading, and with it the pull-to-refresh spinner.
    @Override
    public void hideTransLoadingView() {
        super.hideTransLoadingView();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateData(ResultListDataBean<ContactsBean> mDatas) {
        // On page 1 the spinner stops and the list is replaced; on any later page the new items
        // are appended.
        if(page==1){
            mSwipeRefreshLayout.setRefreshing(false);
            setData(true, mDatas.getData());
        }else{
            setData(false, mDatas.getData());
        }
    }

    /**
     * The row is removed before the server answers. If the request fails, only a toast is shown,
     * and the row stays gone until the next refresh brings it back.
     */
    public void delete(Integer id,RecyclerView.ViewHolder holder){
        mPresenter.ContactsDelete(token,id);
        mAdapter.remove(holder.getAdapterPosition());
    }

    @Override
    public void onContactsDeleteSuccess(ResultBean msg) {
        // Shows the message text that the server returned for the delete.
        showToast(msg.getMsg());
    }

    private void setData(boolean isRefresh, List<ContactsBean>data){
        // A null list leaves the rows unchanged. An empty list clears the rows on refresh and does
        // nothing on append.
        if (data!=null) {
            int size = data == null ? 0 : data.size();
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

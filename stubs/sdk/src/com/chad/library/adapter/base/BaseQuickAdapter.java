/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (com.chad.library.adapter.base),
 * which is not served here. Written from the app's call sites only (no code of the real library):
 * a RecyclerView adapter over a list that inflates one item layout, binds rows through convert,
 * shows an empty view when the list is empty and asks for the next page when the last row is bound.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows are built as {@link BaseViewHolder}; every adapter in the app uses BaseViewHolder as K.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Called when the list has been scrolled to its last row and the next page should load. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_EMPTY = 0x00E3E7E1;

    @LayoutRes
    private final int mLayoutResId;
    private List<T> mData = new ArrayList<>();

    private View mEmptyView;

    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnabled;
    private boolean mLoading;
    private boolean mLoadMoreEnd;
    private boolean mLoadMoreEndGone;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        mLayoutResId = layoutResId;
    }

    /** Binds one row. */
    protected abstract void convert(K helper, T item);

    /** Replaces the rows (null clears them) and lifts an earlier end of loading. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        mLoading = false;
        mLoadMoreEnd = false;
        mLoadMoreEndGone = false;
        notifyDataSetChanged();
    }

    /** Appends rows. */
    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        boolean wasShowingEmpty = isShowingEmptyView();
        int start = mData.size();
        mData.addAll(newData);
        if (wasShowingEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    /** The rows, in order. */
    public List<T> getData() {
        return mData;
    }

    /** Inflates the layout (with the parent's context and layout parameters) and shows it while the list is empty. */
    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        FrameLayout root = new FrameLayout(viewGroup.getContext());
        mEmptyView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, root, false);
        notifyDataSetChanged();
    }

    /** Registers the listener and turns loading more on. */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mLoadMoreListener = requestLoadMoreListener;
        mRecyclerView = recyclerView;
        mLoadMoreEnabled = true;
        mLoading = false;
        mLoadMoreEnd = false;
    }

    /** Turns loading more on or off; turning it on also forgets an earlier end and a pending load. */
    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnabled = enable;
        if (enable) {
            mLoading = false;
            mLoadMoreEnd = false;
            mLoadMoreEndGone = false;
        }
    }

    /** The requested page has arrived: the next time the last row is bound, another one is asked for. */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /**
     * There are no more pages: nothing more is asked for until setNewData or setEnableLoadMore(true).
     * gone: whether an end-of-list footer would be hidden (this stand-in shows no footer).
     */
    public void loadMoreEnd(boolean gone) {
        mLoading = false;
        mLoadMoreEnd = true;
        mLoadMoreEndGone = gone;
    }

    private boolean isShowingEmptyView() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return isShowingEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowingEmptyView() ? VIEW_TYPE_EMPTY : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == VIEW_TYPE_EMPTY && mEmptyView != null) {
            // A fresh container per holder, so the empty view is never in two parents at once.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ViewGroup oldParent = (ViewGroup) mEmptyView.getParent();
            if (oldParent != null) {
                oldParent.removeView(mEmptyView);
            }
            container.addView(mEmptyView);
            itemView = container;
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        }
        return (K) new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == VIEW_TYPE_EMPTY || position >= mData.size()) {
            return;
        }
        convert(holder, mData.get(position));
        if (position == mData.size() - 1) {
            maybeRequestLoadMore();
        }
    }

    private void maybeRequestLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mLoading || mLoadMoreEnd || mData.isEmpty()) {
            return;
        }
        mLoading = true;
        final RequestLoadMoreListener listener = mLoadMoreListener;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                // Loading may have been switched off (or the list refreshed) since the request was posted.
                if (mLoading && mLoadMoreEnabled && !mLoadMoreEnd && mLoadMoreListener == listener) {
                    listener.onLoadMoreRequested();
                }
            }
        };
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(request);
        }
    }
}

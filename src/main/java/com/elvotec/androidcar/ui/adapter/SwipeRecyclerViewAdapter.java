package com.elvotec.androidcar.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for rows that can be swiped open to show actions (QMUIRVItemSwipeAction). Every
 * row is inflated from one layout; its holder gets the actions of addDeleteButton, which by
 * default is a single red "删除". Subclasses fill a row in convert.
 *
 * The holder is created as a QMUISwipeViewHolder, so VH must be QMUISwipeViewHolder itself.
 */
public abstract class SwipeRecyclerViewAdapter<T, VH extends QMUISwipeViewHolder> extends RecyclerView.Adapter<VH> {
    private final int mLayoutResId;
    private final List<T> mData = new ArrayList<>();
    // The RecyclerView's context, taken when the first holder is created.
    private Context mContext;

    public SwipeRecyclerViewAdapter(@LayoutRes int layoutResId) {
        this.mLayoutResId = layoutResId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        VH holder = (VH) new QMUISwipeViewHolder(view);
        List<QMUISwipeAction> actions = addDeleteButton();
        if (actions != null) {
            for (QMUISwipeAction action : actions) {
                holder.addSwipeAction(action);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Fills one row.
     */
    protected abstract void convert(VH helper, T item);

    /**
     * The swipe actions every row gets. The default is one red "删除" action; subclasses that
     * override it supply their own list. Called once per created holder.
     */
    protected List<QMUISwipeAction> addDeleteButton() {
        List<QMUISwipeAction> actions = new ArrayList<>();
        QMUISwipeAction deleteAction = new QMUISwipeAction.ActionBuilder()
                .textSize(QMUIDisplayHelper.sp2px(mContext, 14))
                .textColor(Color.WHITE)
                .paddingStartEnd(QMUIDisplayHelper.dp2px(mContext, 14))
                .text("删除")
                .backgroundColor(Color.RED)
                .build();
        actions.add(deleteAction);
        return actions;
    }

    /**
     * Replaces all rows. null clears the list.
     */
    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds rows at the end. null or an empty list changes nothing.
     */
    public void append(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Removes the row at position; an invalid position (e.g. RecyclerView.NO_POSITION) is ignored.
     */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
    }
}

/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width tabs, one per {@link CustomTabEntity} (icon above title), built in code.
 * The current tab shows its selected icon and the highlight text colour. The first tab is current
 * until another is chosen. Tapping another tab, or {@link #setCurrentItem(int)}, makes it current
 * and calls {@link OnTabSelectedListener#onTabSelected(int, int)} with the previous current tab
 * (always a valid index); tapping the current tab calls onTabReselected.
 */
public class BottomBar extends LinearLayout {

    private static final int UNSELECTED_TEXT_COLOR = 0xFF999999;
    private static final int DEFAULT_SELECTED_TEXT_COLOR = 0xFFE2211C;

    private final List<CustomTabEntity> mEntities = new ArrayList<>();
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTitles = new ArrayList<>();
    private final int mSelectedTextColor;
    private int mCurrentTab;
    private OnTabSelectedListener mListener;

    public interface OnTabSelectedListener {
        /** position is now current; prePosition was current before. */
        void onTabSelected(int position, int prePosition);

        /** position stopped being current. */
        void onTabUnselected(int position);

        /** The current tab was tapped again. */
        void onTabReselected(int position);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mSelectedTextColor = resolveSelectedColor(context);
    }

    /** Builds one tab per entity; the first one becomes current (no callback). */
    public void setTabEntities(ArrayList<CustomTabEntity> entities) {
        removeAllViews();
        mEntities.clear();
        mIcons.clear();
        mTitles.clear();
        mCurrentTab = 0;
        if (entities == null) {
            return;
        }
        for (int i = 0; i < entities.size(); i++) {
            addTab(i, entities.get(i));
        }
        updateTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Makes the tab current and calls onTabSelected(index, previous) even when it already was
     * current. An index without a tab is ignored.
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= mEntities.size()) {
            return;
        }
        select(index);
    }

    private void addTab(final int position, CustomTabEntity entity) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setClickable(true);
        tab.setPadding(0, dp(4), 0, dp(4));

        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tab.addView(icon, new LayoutParams(dp(24), dp(24)));

        TextView title = new TextView(context);
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        LayoutParams titleLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = dp(2);
        tab.addView(title, titleLp);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == mCurrentTab) {
                    if (mListener != null) {
                        mListener.onTabReselected(position);
                    }
                } else {
                    select(position);
                }
            }
        });

        mEntities.add(entity);
        mIcons.add(icon);
        mTitles.add(title);
        addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    private void select(int position) {
        int pre = mCurrentTab;
        mCurrentTab = position;
        updateTabs();
        if (mListener != null) {
            if (pre != position) {
                mListener.onTabUnselected(pre);
            }
            mListener.onTabSelected(position, pre);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < mEntities.size(); i++) {
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mEntities.get(i);
            int res = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            ImageView icon = mIcons.get(i);
            if (res != 0) {
                icon.setImageResource(res);
            } else {
                icon.setImageDrawable(null);
            }
            TextView title = mTitles.get(i);
            title.setTextColor(selected ? mSelectedTextColor : UNSELECTED_TEXT_COLOR);
            title.setSelected(selected);
        }
    }

    private static int resolveSelectedColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return DEFAULT_SELECTED_TEXT_COLOR;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}

/*
 * Stand-in for youth Banner 1.x's Banner view (com.youth.banner), which is not served here. Written
 * from the app's call sites only (no code of the real library): a ViewPager with one ImageView per
 * image (filled by the given ImageLoader), a row of page dots, automatic paging while attached, and
 * taps reported by position.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images from setImages as pages of a ViewPager, one CENTER_CROP ImageView each, filled
 * by the ImageLoader; the pages are built only when start() runs, so images or a loader set
 * afterwards show only after start() is called again. A row of dots marks the current page and is
 * hidden when there is one page or none. While started and attached to a window, a posted runnable
 * moves to the next page every 2 seconds and jumps from the last page back to the first without
 * animation. A touch down stops it until up or cancel, and a tap on a page sends that page's index
 * to the OnBannerListener.
 */
public class Banner extends FrameLayout {
    private static final long DELAY_MS = 2000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ImageView> mPages = new ArrayList<>();
    private final List<Object> mImages = new ArrayList<>();

    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mIndicatorGravity = BannerConfig.CENTER;
    private boolean mStarted;
    private boolean mTouching;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            int count = mPages.size();
            if (count > 1 && !mTouching) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
            }
            scheduleAutoPlay();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | mIndicatorGravity));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /** Where the page dots sit along the bottom edge, e.g. {@link BannerConfig#CENTER}. */
    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type;
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (type & Gravity.HORIZONTAL_GRAVITY_MASK);
        mIndicator.setLayoutParams(lp);
        return this;
    }

    /** The loader that fills each page's ImageView. */
    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /** The images (paths handed to the loader), one page each; shown on {@link #start()}. */
    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        return this;
    }

    /** Receives the position of a tapped page. */
    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Builds the pages from the images and starts paging through them. */
    public Banner start() {
        stopAutoPlay();
        mPages.clear();
        Context context = getContext();
        for (int i = 0; i < mImages.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            if (mImageLoader != null) {
                mImageLoader.displayImage(context, mImages.get(i), imageView);
            }
            mPages.add(imageView);
        }
        mViewPager.setAdapter(new PagesAdapter(new ArrayList<>(mPages)));
        mViewPager.setCurrentItem(0, false);
        buildIndicator();
        mStarted = true;
        if (isAttachedToWindow()) {
            scheduleAutoPlay();
        }
        return this;
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        int count = mPages.size();
        mIndicator.setVisibility(count > 1 ? VISIBLE : GONE);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicator.addView(dot, lp);
        }
        updateIndicator(mViewPager.getCurrentItem());
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) mIndicator.getChildAt(i).getBackground();
            shape.setColor(i == selected ? 0xFFFFFFFF : 0x88FFFFFF);
        }
    }

    private void scheduleAutoPlay() {
        mHandler.removeCallbacks(mAutoPlay);
        if (mStarted && mPages.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mAutoPlay, DELAY_MS);
        }
    }

    private void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoPlay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            scheduleAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static final class PagesAdapter extends PagerAdapter {
        private final List<ImageView> mViews;

        PagesAdapter(List<ImageView> views) {
            mViews = views;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mViews.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}

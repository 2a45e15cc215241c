/*
 * Pages through banner images as a guide before login. initData passes the saved token to the
 * presenter, which answers through getBanner. The images become ViewPager pages, and a tap on the
 * last page opens LoginActivity, sets isFirstOpen and closes the guide. With no banners, login
 * opens at once without setting the flag. Any pause also sets the flag and closes the screen.
 */
package com.elvotec.androidcar.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.BannerBean;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.utils.SPUtils;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends BaseMvpActivity<WelcomeGuidePresenter> implements WelcomeGuideView {
    @BindView(R.id.view_page)
    ViewPager viewPager;

    /**
     * Pages built in getBanner; the adapter reads this list by position, so its order is the page
     * order.
     */
    private List<View> tabViews = new ArrayList<View>();

    @Override
    public int setContentLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        String last_token =  SPUtils.getInstance(getContext()).getString("last_token");
        mPresenter.getBanner(last_token);
    }

    /**
     * Builds one page per banner, in list order. With no banner there is no page to show, so
     * login opens at once.
     */
    @Override
    public void getBanner(List<BannerBean> bannerData) {
        if (bannerData.isEmpty()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            finish();
            return;
        }
        List<String> images =new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (BannerBean bannerBean : bannerData) {
            images.add(bannerBean.getImage());

            // Inflated with no parent; the adapter adds it to the pager when the page is shown.
            View view = inflater.inflate(R.layout.activity_welcome_item, null);
            ImageView iv = view.findViewById(R.id.imageview);
            // Glide loads each image asynchronously into the page's ImageView.
            Glide.with(getContext()).load(bannerBean.getImage()).into(iv);

            tabViews.add(view);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return tabViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built once and reused: the same view is added here and removed again
                // in destroyItem.
                container.addView(tabViews.get(position));
                // Only the last page gets a click listener. With a single banner, that page is
                // also the last, so a tap on it opens login at once.
                if (position == tabViews.size() - 1) {
                    tabViews.get(position).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                            // Marks the guide as seen before this screen closes.
                            SPUtils.getInstance(getContext()).putBoolean("isFirstOpen",true);
                            finish();
                        }
                    });
                }
                return tabViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(tabViews.get(position));
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        SPUtils.getInstance(getContext()).putBoolean("isFirstOpen",true);
        finish();
    }

    /**
     * Loads a banner image path into the given view with Glide, using this activity's context
     * rather than the one passed in.
     */
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(getContext()).load(path).into(imageView);
        }
    }
}

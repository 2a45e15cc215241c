/*
 * Exercises WelcomeGuideActivity, whose pages come from the server's project banners. Clicking any
 * page but the last does nothing. Clicking the last opens LoginActivity, finishes the guide and
 * sets isFirstOpen. When the server cannot be reached, the guide goes to login at once.
 */
package com.elvotec.androidcar.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.vs.library.utils.SPUtils;

import org.junit.Test;

public class WelcomeGuideTest extends JobTest {

    @Test
    public void onePagePerProjectBannerAndTheLastOpensLogin() {
        WelcomeGuideActivity guide = start(WelcomeGuideActivity.class, new Intent());
        ViewPager pager = guide.findViewById(R.id.view_page);
        // Only banners named project count, so any other banner in the table must not become a
        // page.
        long banners = table("banners").stream().filter(b -> "project".equals(b.get("name"))).count();
        assertEquals(banners, pager.getAdapter().getCount());

        currentPage(pager).performClick();
        assertNull(next(guide));
        assertFalse(guide.isFinishing());

        // Jumps to the last page without animation; idle lets the pager settle before its children
        // are read.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        currentPage(pager).performClick();
        assertEquals(LoginActivity.class.getName(), next(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertTrue(SPUtils.getBoolean("isFirstOpen", false));
    }

    @Test
    public void withoutTheServerItGoesStraightToLogin() {
        offline(() -> {
            WelcomeGuideActivity guide = start(WelcomeGuideActivity.class, new Intent());
            assertEquals(LoginActivity.class.getName(), next(guide).getComponent().getClassName());
            assertTrue(guide.isFinishing());
        });
    }

    /** The page the pager shows. */
    private static View currentPage(ViewPager pager) {
        // Lays the pager out at a fixed 480 by 800 so the children have real offsets. The page
        // shown is the child whose left edge equals the scroll position; for example, the third
        // page sits at left 960 when scrollX is 960.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }
}

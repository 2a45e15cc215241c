package com.elvotec.androidcar.ui.main.car;

import static com.elvotec.androidcar.JobTest.texts;
import static com.elvotec.androidcar.JobTest.withText;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** What a person does on the car screens: tap a text, a tab, read the rows of a list. */
final class Taps {
    private Taps() {
    }

    /** Taps the view showing text (or its nearest clickable parent) and lets the answers arrive. */
    static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** The window of the dialog shown last. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** Taps the tab at index of a QMUITabSegment with a finger (down and up). */
    static void tapTab(QMUITabSegment segment, int index) {
        View tab = tabViews(segment).get(index);
        long t = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static List<View> tabViews(View v) {
        List<View> out = new ArrayList<>();
        if (v instanceof QMUITabView) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(tabViews(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.elvotec.androidcar.ui.main.demand;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** What the demand tests do with dialogs, pickers and lists, as a person would. */
final class Ui {
    private Ui() {
    }

    /** The content of the dialog (QMUI dialog, bottom sheet or picker) shown last. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** The visible view under root whose own text is text. */
    static View find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the visible view with this text (or its nearest clickable parent). */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + JobTest.texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** A finger down and up on the view (for views that react to touches, not clicks). */
    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Picks one row per column in the option picker shown last, then confirms. */
    static void pick(int... rows) {
        List<ListView> columns = new ArrayList<>();
        collect(dialog(), columns);
        for (int c = 0; c < rows.length; c++) {
            columns.get(c).performItemClick(null, rows[c], rows[c]);
        }
        tap(dialog(), "确定");
    }

    private static void collect(View v, List<ListView> out) {
        if (v instanceof ListView) {
            out.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first text field under root. */
    static EditText edit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) root).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** The list of the bottom sheet shown last (in the header QMUI's sheet shows in its own list). */
    static RecyclerView sheetList() {
        View sheet = dialog();
        for (RecyclerView outer : lists(sheet)) {
            rows(outer);
        }
        for (RecyclerView list : lists(sheet)) {
            if (list.getId() == R.id.recyclerView) {
                return list;
            }
        }
        throw new AssertionError("no list in " + JobTest.texts(sheet));
    }

    private static List<RecyclerView> lists(View root) {
        List<RecyclerView> out = new ArrayList<>();
        if (root instanceof RecyclerView) {
            out.add((RecyclerView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(lists(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The row of a list that shows this text. */
    static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (find(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** The rows a list shows, laid out on a tall screen so every row is bound. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }
}

package com.elvotec.androidcar.ui.main.demand;

import static com.elvotec.androidcar.JobTest.click;
import static com.elvotec.androidcar.JobTest.dialog;
import static com.elvotec.androidcar.JobTest.rows;
import static com.elvotec.androidcar.JobTest.texts;
import static com.elvotec.androidcar.JobTest.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.androidcar.R;

import java.util.List;

/** What the demand tests do with pickers, text fields and sheets, as a person would. */
final class Ui {
    private Ui() {
    }

    /** Picks one row per column in the option picker shown last, then confirms. */
    static void pick(int... rows) {
        List<ListView> columns = views(dialog(), ListView.class);
        for (int c = 0; c < rows.length; c++) {
            columns.get(c).performItemClick(null, rows[c], rows[c]);
        }
        click(dialog(), "确定");
    }

    /** The first text field under root. */
    static EditText edit(View root) {
        return views(root, EditText.class).get(0);
    }

    /** The list of the bottom sheet shown last (in the header QMUI's sheet shows in its own list). */
    static RecyclerView sheetList() {
        View sheet = dialog();
        for (RecyclerView outer : views(sheet, RecyclerView.class)) {
            rows(outer);
        }
        for (RecyclerView list : views(sheet, RecyclerView.class)) {
            if (list.getId() == R.id.recyclerView) {
                return list;
            }
        }
        throw new AssertionError("no list in " + texts(sheet));
    }
}

/*
 * Drives the contacts list and the add-contact form against the linkman table. fill() starts
 * AddContactsActivity, types the three fields, taps save and idles, then returns the form so a
 * test can read field errors, dialogs and what the form started. Tests check the list through
 * column() and rows(), and the stored rows through table() and contactsOf().
 */
package com.elvotec.androidcar.ui.main.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ContactsTest extends JobTest {

    private static AddContactsActivity fill(String name, String mobile, String position) {
        AddContactsActivity add = start(AddContactsActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.name)).setText(name);
        ((EditText) add.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) add.findViewById(R.id.position)).setText(position);
        add.findViewById(R.id.btn_save).performClick();
        idle();
        return add;
    }

    private static long contactsOf(int userId) {
        // Counts linkman rows owned by one user id; the validation test compares it before and
        // after to show refused saves stored nothing.
        return table("linkman").stream().filter(l -> Integer.valueOf(userId).equals(l.get("user_id"))).count();
    }

    private static CharSequence error(AddContactsActivity add, int id) {
        return ((EditText) add.findViewById(id)).getError();
    }

    @Test
    public void listsDialsDeletesAndAddsContacts() {
        loginAs("zhanggz", "123456");
        ContactsActivity contacts = start(ContactsActivity.class, new Intent());
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        // The foreman's contacts in list order; the first is the one dialed and then deleted
        // below.
        assertEquals(Arrays.asList("何丽", "刘明"), column(list, R.id.name));

        // Tapping a row opens the dialer with that contact's number.
        rows(list).get(0).performClick();
        Intent dial = next(contacts);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600000202", dial.getDataString());

        swipeAction(list, 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("刘明"), column(list, R.id.name));
        // The swiped first row is the contact with id 2, and its row is gone from the table.
        assertTrue(table("linkman").stream().noneMatch(l -> Integer.valueOf(2).equals(l.get("id"))));

        contacts.findViewById(R.id.btn_save).performClick();
        assertEquals(AddContactsActivity.class.getName(), next(contacts).getComponent().getClassName());
        AddContactsActivity add = fill("周强", "13700000301", "安全员");
        assertTrue(texts(dialog()).contains("保存成功"));
        assertTrue(table("linkman").stream().anyMatch(l -> "周强".equals(l.get("name"))
                && "13700000301".equals(l.get("mobile")) && "安全员".equals(l.get("position"))
                && Integer.valueOf(1).equals(l.get("user_id"))));
        // The step after the save dialog is delayed; once later(3) moves time on, the form starts
        // the contacts list again and finishes.
        later(3);
        assertEquals(ContactsActivity.class.getName(), next(add).getComponent().getClassName());
        assertTrue(add.isFinishing());
    }

    @Test
    public void aRowThatHadNoNumberShowsTheNumberItGetsLater() throws ReflectiveOperationException {
        loginAs("zhanggz", "123456");
        // The mobile is blanked before the screen loads, so the first row hides its number view.
        row("linkman", 2).put("mobile", "");
        ContactsActivity contacts = start(ContactsActivity.class, new Intent());
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, rows(list).get(0).findViewById(R.id.mobile).getVisibility());

        row("linkman", 2).put("mobile", "13600000202");
        // Pulling to refresh reloads from the table, and the same row must show its number view
        // again with the new number.
        pull(contacts.findViewById(R.id.swipeLayout));
        assertEquals(View.VISIBLE, rows(list).get(0).findViewById(R.id.mobile).getVisibility());
        assertEquals("13600000202", text(rows(list).get(0), R.id.mobile));
    }

    @Test
    public void addRefusesAMissingNameABadMobileAMissingPositionAndATakenMobile() {
        loginAs("wanggz", "1234");
        long before = contactsOf(3);

        // An empty name, a ten-digit mobile and an empty position each fail, every field shows its
        // own error, nothing is started and no row is stored.
        AddContactsActivity add = fill("", "1370000030", "");
        assertEquals("姓名不能为空", String.valueOf(error(add, R.id.name)));
        assertEquals("手机号不正确", String.valueOf(error(add, R.id.mobile)));
        assertEquals("职位部门为空", String.valueOf(error(add, R.id.position)));
        assertNull(next(add));
        assertEquals(before, contactsOf(3));

        fill("周强", "13700000302", "安全员");
        // The second identical save is refused with a toast, so the count has grown by one only.
        add = fill("周强", "13700000302", "安全员");
        assertEquals("该联系人已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, contactsOf(3));
    }
}

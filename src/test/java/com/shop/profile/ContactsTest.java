/*
 * Tests ManagementContactsActivity's emergency contacts. It lists what the server's links hold,
 * deletes one by long press through a popup, and adds from the phone book, or through
 * AddPersonActivity when the contacts permission is denied. PhoneBook is registered under the
 * contacts authority and answers every query with one row built from its two static fields. pick
 * sets those fields, taps through to ACTION_PICK, and returns a contacts Uri so the screen reads
 * that row. Checks cover the toasts for empty or malformed names and numbers, refused deletes and
 * adds, and which records reach the server.
 */
package com.shop.profile;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.aui.addPerson.AddPersonActivity;
import com.shop.aui.contacts.ManagementContactsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * user is inherited and changes as the server acts, as linkCount after an add shows, so setting
 * its token acts on what the server checks.
 */
public class ContactsTest extends ProfileTest {

    /** The phone book's picked entry: its name and number. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Static, so pick sets them before each add and the last values stay in place for any
         * later query.
         */
        static String name;
        static String number;

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as ready to be queried.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Uses the contacts column names display_name and data1, and ignores the Uri,
            // projection and selection, so every query gets the same single row.
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1"});
            // A null name or number becomes a null cell, which is how the tests produce the
            // empty-name and empty-number cases.
            cursor.addRow(new Object[]{name, number});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The tests only need query, so the type and write methods return nothing useful.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Logs in and returns once the screen shows either the empty placeholder iv_hold or a list
     * adapter, whichever way the load ended.
     */
    private ManagementContactsActivity open() {
        login();
        ManagementContactsActivity activity = Robolectric.buildActivity(ManagementContactsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_address);
        waitFor(() -> activity.findViewById(R.id.iv_hold).isShown() || list.getAdapter() != null);
        return activity;
    }

    /** btn_add, the notice's OK, then the contact the phone book hands back. */
    private void pick(ManagementContactsActivity activity, String name, String number) {
        PhoneBook.name = name;
        PhoneBook.number = number;
        click(activity, R.id.btn_add);
        // The notice popup's OK leads to the phone book pick when READ_CONTACTS is granted.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The result's Uri is under the contacts authority, so the screen's read lands on
        // PhoneBook, whose query ignores the row id in it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
    }

    /** An emergency contact of user 1, as the server keeps it. */
    private void seedLink(String linkId, String name, String phone) {
        JSONObject link = new JSONObject();
        link.put("linkId", linkId);
        link.put("userId", "1");
        link.put("name", name);
        link.put("phone", phone);
        server.store.list("links").add(link);
    }

    @Test
    public void listAndDeleteByLongPress() {
        seedLink("77", "张三", "13912345678");
        ManagementContactsActivity activity = open();
        ListView list = activity.findViewById(R.id.lv_address);
        // 13912345678 is shown masked as 139****5678, its first three and last four digits kept.
        waitFor(() -> texts(list).contains("139****5678"));
        assertTrue(texts(list).contains("张三"));

        // Calls the long-press listener directly at position 1, then taps the popup's delete.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_del).performClick();
        waitForToast("删除成功！");
        // After the delete the server's links are empty and the screen falls back to the iv_hold
        // placeholder.
        assertTrue(server.store.list("links").isEmpty());
        assertTrue(activity.findViewById(R.id.iv_hold).isShown());
    }

    /** A stored number too short to mask shows as it is; a refused delete or add hides the dialog. */
    @Test
    public void shortNumberShowsAndRefusedDeleteOrAddHidesTheDialog() {
        // An empty phone cannot be masked, so the row is found by the name alone.
        seedLink("78", "赵六", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
        ManagementContactsActivity activity = open();
        ListView list = activity.findViewById(R.id.lv_address);
        waitFor(() -> texts(list).contains("赵六"));

        // Clearing the server's links behind the screen makes the delete hit a missing contact,
        // and the dialog must still close.
        server.store.list("links").clear();
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_del).performClick();
        waitForToast("该联系人不存在");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A token the server no longer matches makes the add fail as a lapsed login.
        user.put("token", "elsewhere");
        pick(activity, "李四", "13912345678");
        waitForToast("登录已失效，请重新登录");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addFromPhoneBookAndItsChecks() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
        ManagementContactsActivity activity = open();
        assertTrue(activity.findViewById(R.id.iv_hold).isShown());

        // These three picks are refused on the device, with the toast read at once and nothing
        // reaching the server.
        pick(activity, "李四", null);
        assertEquals("手机号为空", toast());
        pick(activity, "李四", "021-5555 1234");
        assertEquals("手机号格式错误，请重新输入", toast());
        pick(activity, null, "139 1234-5678");
        assertEquals("联系人姓名为空", toast());
        assertTrue(server.store.list("links").isEmpty());

        // 139 1234-5678 is accepted and stored as 13912345678, with spaces and hyphens removed
        // before sending.
        pick(activity, "李四", "139 1234-5678");
        waitForToast("长按按删除紧急联系人");
        JSONObject link = server.store.find("links", "phone", "13912345678");
        assertEquals("李四", link.getString("name"));
        // A successful add raises the user's linkCount to 1 and finishes the screen.
        assertEquals(1, user.getIntValue("linkCount"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPhoneBookOpensManualEntry() {
        ManagementContactsActivity activity = open();
        click(activity, R.id.btn_add);
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();
        // With no permission granted, the OK tap requests READ_CONTACTS, and the test answers it
        // as denied with request code 1.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("授权被禁止", toast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPersonActivity.class.getName(), next.getComponent().getClassName());

        AddPersonActivity add = Robolectric.buildActivity(AddPersonActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone)).setText("12345");
        click(add, R.id.btn_add);
        waitForToast("联系人手机号格式错误");
        assertTrue(server.store.list("links").isEmpty());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13712345678 ");
        click(add, R.id.btn_add);
        waitForToast("紧急联系人添加成功！");
        assertEquals("王五", server.store.find("links", "phone", "13712345678").getString("name"));
        assertTrue(add.isFinishing());
    }
}

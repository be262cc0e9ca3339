/*
 * Exercises the invoice screens through the test server. Each test seeds the user's invoiceable
 * amount in the shared user object, opens the manage screen, follows its intent to the draw form,
 * and then fills the electronic page (fragment 0) or the paper page (fragment 1). Each field check
 * answers with one toast for the first field that fails, so the tests fill fields in that order.
 * Results are read back from the server's invoices list, from the user object, and from the
 * invoice log and its detail screen.
 */
package com.shop.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.aui.billDatail.BillDatailActivity;
import com.shop.aui.drawBill.DrawBillActivity;
import com.shop.aui.invoice.InvoiceManageActivity;
import com.shop.aui.invoiceLog.InvoiceLogActivity;
import com.shop.bean.BeanMessList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invoiceable amount, electronic and paper invoices with their checks, and the invoice log. */
public class InvoiceTest extends WalletTestBase {

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Opens the draw form the way the app does: the manage screen must first show the seeded 300,
     * and the form is then built from the intent that the manage screen started, so the form gets
     * that intent's extras.
     */
    private DrawBillActivity drawBill() {
        user.put("abailableInvoiceAmount", "300");
        InvoiceManageActivity manage = Robolectric.buildActivity(InvoiceManageActivity.class).setup().get();
        waitFor(() -> texts(screen(manage)).contains("￥：300"));
        click(screen(manage), R.id.btn_drawBill);
        Intent next = shadowOf(manage).getNextStartedActivity();
        DrawBillActivity activity = Robolectric.buildActivity(DrawBillActivity.class, next).setup().get();
        // Runs the main looper's pending work, so the form's fragment pages have views before
        // callers look them up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void nothingToInvoiceBlocksTheForm() {
        login();
        InvoiceManageActivity manage = Robolectric.buildActivity(InvoiceManageActivity.class).setup().get();
        waitFor(() -> texts(screen(manage)).contains("￥：0"));
        click(screen(manage), R.id.btn_drawBill);
        assertEquals("可开票金额为零", toast());
    }

    @Test
    public void electronicInvoiceChecksItsFieldsThenTakesTheAmount() {
        login();
        DrawBillActivity activity = drawBill();
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(texts(page).contains("300元"));
        // The checks run in order: title, tax code, e-mail present, then e-mail format, so each
        // click below reports the next missing field.
        click(page, R.id.btn_up);
        assertEquals("请输入营业执照名称", toast());
        type(page, R.id.et_tt, "某某科技有限公司");
        click(page, R.id.btn_up);
        assertEquals("请输入纳税人识别编码", toast());
        type(page, R.id.et_code, "91110000000000000X");
        click(page, R.id.btn_up);
        assertEquals("请输入电子邮箱", toast());
        type(page, R.id.et_mail, "abc");
        click(page, R.id.btn_up);
        assertEquals("电子邮箱格式输入错误，请检查", toast());
        type(page, R.id.et_mail, "a@b.com");
        click(page, R.id.btn_up);

        waitFor(activity::isFinishing);
        assertEquals("开票成功！", toast());
        JSONObject invoice = server.store.list("invoices").getJSONObject(0);
        // Category 1 is the electronic page; type 1 is the page's default, which needs a title and
        // a tax code.
        assertEquals("1", invoice.getString("category"));
        assertEquals("1", invoice.getString("type"));
        assertEquals("某某科技有限公司", invoice.getString("title"));
        assertEquals("300", invoice.getString("amount"));
        // The server takes the whole invoiced amount, 300 - 300 = 0, from what the user may still
        // invoice.
        assertEquals("0", user.getString("abailableInvoiceAmount"));
    }

    @Test
    public void paperInvoiceNeedsAReceiverThenShowsInTheLog() {
        login();
        DrawBillActivity activity = drawBill();
        click(activity.findViewById(R.id.lin_zz));
        View page = activity.getSupportFragmentManager().getFragments().get(1).getView();
        // iv_gr picks the variant that the detail screen later shows as 个人; it needs no title and
        // no tax code.
        click(page, R.id.iv_gr);
        click(page, R.id.btn_up);
        assertEquals("请输入收件人姓名", toast());
        type(page, R.id.et_name, "张三");
        click(page, R.id.btn_up);
        assertEquals("请输入收件人手机号", toast());
        type(page, R.id.et_phone, "13900000000");
        click(page, R.id.lin_add);
        // Confirms the popup's region choice; the stored address joins that region and the typed
        // street with a comma.
        click(popup(), R.id.tv_select);
        type(page, R.id.tv_addDetail, "东直门1号");
        click(page, R.id.btn_up);
        waitFor(activity::isFinishing);
        JSONObject invoice = server.store.list("invoices").getJSONObject(0);
        assertEquals("2", invoice.getString("category"));
        assertEquals("北京 北京 东城区,东直门1号", invoice.getString("address"));

        InvoiceLogActivity log = Robolectric.buildActivity(InvoiceLogActivity.class).setup().get();
        ListView list = log.findViewById(R.id.lv_invoice);
        waitFor(() -> rows(list) != null && rows(list).getCount() == 1);
        // Position 1 is clicked for the log's only row; the detail intent carries that row under
        // "info".
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(log).getNextStartedActivity();
        assertEquals("张三", ((BeanMessList) detail.getSerializableExtra("info")).receiveName);
        BillDatailActivity billDetail = Robolectric.buildActivity(BillDatailActivity.class, detail).setup().get();
        String shown = texts(screen(billDetail));
        for (String expected : new String[]{"发票详情", "300元", "个人", "张三", "13900000000", "北京 北京 东城区", "东直门1号"}) {
            // The trailing newline anchors the end of each value in the collected text, so a value
            // cannot match as the head of a longer text.
            assertTrue(expected, shown.contains(expected + "\n"));
        }
    }

    /** The invoiceable amount fell after the form opened: the server refuses, the dialog goes. */
    @Test
    public void refusedInvoiceHidesTheLoadingDialog() {
        login();
        DrawBillActivity activity = drawBill();
        // Lowered after the form has loaded 300, so the 300 the form submits is more than the
        // server allows.
        user.put("abailableInvoiceAmount", "100");
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        click(page, R.id.iv_gr);
        type(page, R.id.et_mail, "a@b.com");
        click(page, R.id.btn_up);
        waitFor(() -> "开票金额超过可开票金额".equals(toast()));
        // The loading dialog shown for the request must be gone once the server refuses.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(activity.findViewById(R.id.lin_zz));
        page = activity.getSupportFragmentManager().getFragments().get(1).getView();
        click(page, R.id.iv_gr);
        type(page, R.id.et_name, "张三");
        type(page, R.id.et_phone, "13900000000");
        // Clears the first refusal's toast; otherwise waitFor would pass at once on the old toast,
        // before the paper request is answered.
        ShadowToast.reset();
        click(page, R.id.btn_up);
        waitFor(() -> "开票金额超过可开票金额".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

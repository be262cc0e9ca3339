/*
 * Tests the phone-change popup on the edit-phone screen. open logs in, builds the screen and keeps
 * the popup window's content view, which askCode and enterCode then drive. The popup has two
 * blocks: the first takes a new number and asks for an SMS code, and then the second block with
 * the code boxes replaces it. Back returns to the first block. The code the fake server issued is
 * read from its store, so a test can enter either that code or one that surely differs from it.
 */
package com.shop.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.aui.editPhone.EditPhoneActivity;
import com.shop.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class EditPhoneTest extends ProfileTest {

    /**
     * Both fields are set only by open, so each test must call open before the helpers.
     */
    private EditPhoneActivity activity;
    private View pop;

    private void open() {
        login();
        activity = Robolectric.buildActivity(EditPhoneActivity.class).setup().get();
        click(activity, R.id.btn_edit);
        // Found as the application's most recent popup window, so it must be the one that btn_edit
        // just opened.
        pop = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void askCode(String phone) {
        ((EditText) pop.findViewById(R.id.et_phone)).setText(phone);
        pop.findViewById(R.id.tv_getCode).performClick();
    }

    private void enterCode(String code) {
        ViewGroup boxes = pop.findViewById(R.id.codeView);
        // One character per child box, in order. A code with more characters than there are boxes
        // would hit a null child and fail.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // Submits whatever the boxes hold.
        pop.findViewById(R.id.tv_com).performClick();
    }

    @Test
    public void newPhoneIsBoundWithTheSmsCode() {
        open();
        assertEquals("当前绑定手机号：13800000001", ((TextView) activity.findViewById(R.id.tv_phoneNum)).getText().toString());
        askCode("13900000009");
        waitForToast("验证码发送成功，请注意查收");
        assertEquals(View.VISIBLE, pop.findViewById(R.id.lin_block2).getVisibility());
        assertEquals(View.GONE, pop.findViewById(R.id.lin_block1).getVisibility());

        // The code the server generated for the new number, so the test depends on no fixed value.
        enterCode(server.store.codes.get("13900000009"));
        waitForToast("手机号修改成功！");
        assertEquals("13900000009", user.getString("phone"));
        assertEquals("13900000009", SpUtil.getPhoneNum(activity));
        assertEquals("当前绑定手机号：13900000009", ((TextView) activity.findViewById(R.id.tv_phoneNum)).getText().toString());
    }

    @Test
    public void phoneAndCodeAreChecked() {
        open();
        askCode("");
        assertEquals("输入的手机号不能为空", toast());
        askCode("1380000");
        assertEquals("手机号格式输入错误，请检查", toast());
        // A malformed number never reaches the server: no code is stored for it.
        assertEquals(null, server.store.codes.get("1380000"));

        askCode("13900000009");
        waitForToast("验证码发送成功，请注意查收");
        pop.findViewById(R.id.tv_com).performClick();
        assertEquals("验证码为空", toast());
        // Enters 000000 unless that is the real code, and 111111 in that case, so the code entered
        // is always wrong.
        enterCode("000000".equals(server.store.codes.get("13900000009")) ? "111111" : "000000");
        waitForToast("验证码错误");
        // After the failed check, the latest dialog is no longer showing and the phone number
        // stays the seeded one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("13800000001", user.getString("phone"));

        pop.findViewById(R.id.back).performClick();
        assertEquals(View.VISIBLE, pop.findViewById(R.id.lin_block1).getVisibility());
        assertEquals(View.GONE, pop.findViewById(R.id.lin_block2).getVisibility());
    }
}

/*
 * Binds and unbinds WeChat and Alipay on the ThridPartyActivity screen. Each sign-in outcome is
 * supplied before the click through a system property: an open id for WeChat, an account for
 * Alipay. When the Alipay property is unset, the click reports that authorisation was cancelled
 * and nothing is bound.
 */
package com.shop.profile;

import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.aui.auth.ThridPartyActivity;
import com.shop.utils.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ThridPartyTest extends ProfileTest {

    /**
     * These properties are process-wide, so they are cleared after each test to keep them out of
     * later tests.
     */
    @After
    public void signOut() {
        System.clearProperty("shop.signin.wechat");
        System.clearProperty("shop.signin.alipay");
    }

    @Test
    public void bindAndUnbindWeChatThenCancelledAlipay() {
        login();
        ThridPartyActivity activity = Robolectric.buildActivity(ThridPartyActivity.class).setup().get();
        TextView wx = activity.findViewById(R.id.tv_wx);
        assertEquals("未绑定", wx.getText().toString());

        System.setProperty("shop.signin.wechat", "wx-open-1");
        click(activity, R.id.lin_wx);
        waitForToast("绑定成功");
        assertEquals("wx-open-1", user.getString("openId"));
        assertEquals("wx-open-1", SpUtil.getOpenId(activity));
        assertEquals("已绑定", wx.getText().toString());

        // A second click on a bound row unbinds it; the stored open id becomes an empty string
        // rather than null.
        click(activity, R.id.lin_wx);
        waitForToast("解绑成功");
        assertEquals("", user.getString("openId"));
        assertEquals("未绑定", wx.getText().toString());

        // No Alipay property has been set yet, so this click only shows the cancellation toast.
        click(activity, R.id.lin_ali);
        assertEquals("授权已取消", toast());
        assertEquals("未绑定", ((TextView) activity.findViewById(R.id.tv_ali)).getText().toString());

        System.setProperty("shop.signin.alipay", "2088000000000001");
        click(activity, R.id.lin_ali);
        waitForToast("绑定成功");
        assertEquals("2088000000000001", user.getString("alipayAccount"));
        assertEquals("2088000000000001", SpUtil.getAliAccount(activity));
        assertEquals("已绑定", ((TextView) activity.findViewById(R.id.tv_ali)).getText().toString());
    }
}

/*
 * Stand-in API server: the wallet. Pay orders (api/order/orderPay) are made from what is sent and
 * handed back for the payment SDK; nothing here marks one paid, so no balance changes. Member
 * levels, the dictionary's money types, the balance records, and invoices, which take their
 * amount off the user's invoiceable amount (abailableInvoiceAmount).
 */
package com.shop.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class WalletApi {

    static void register(ApiServer server) {
        server.store.load("/seed-wallet.json");
        server.route("api/order/orderPay", WalletApi::orderPay);
        server.route("api/user/getLevelAmount", WalletApi::getLevelAmount);
        server.route("api/dict/getListByType", WalletApi::getListByType);
        server.route("api/balance/selectBalanceForAppPage", WalletApi::selectBalance);
        server.route("api/invoice/saveInvoice", WalletApi::saveInvoice);
        server.route("api/invoice/findInvoicePage", WalletApi::findInvoicePage);
    }

    /** Keeps an unpaid pay order of what was sent and answers it as BeanOrder for the channel. */
    private static String orderPay(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        String category = request.getString("category");
        if (!"alipay".equals(category) && !"weixin".equals(category)) {
            return ApiServer.fail("请选择支付方式");
        }
        BigDecimal amount = money(request.getString("amount"));
        if (amount == null || amount.signum() <= 0) {
            return ApiServer.fail("支付金额有误");
        }
        JSONObject order = new JSONObject(true);
        for (String key : request.keySet()) {
            if (!key.equals("token") && !key.equals("sign") && !key.equals("timestamp")) {
                order.put(key, request.get(key));
            }
        }
        order.put("orderId", store.nextId());
        order.put("userId", user.getString("userId"));
        order.put("amount", amount.toPlainString());
        order.put("status", "0");
        order.put("createTime", System.currentTimeMillis());
        store.list("payOrders").add(order);

        JSONObject answer = new JSONObject(true);
        answer.put("orderId", order.getString("orderId"));
        if ("alipay".equals(category)) {
            answer.put("alipayMap", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no="
                    + order.getString("orderId") + "&total_amount=" + amount.toPlainString());
        } else {
            JSONObject wx = new JSONObject(true);
            wx.put("appid", "stand-in");
            wx.put("partnerid", "stand-in");
            wx.put("prepayid", "wx" + order.getString("orderId"));
            wx.put("packages", "Sign=WXPay");
            wx.put("noncestr", store.newToken());
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", "stand-in");
            answer.put("weiXinMap", wx);
        }
        return ApiServer.ok(answer);
    }

    /**
     * BeanHy: balance, the amount recharged so far, the level, and what is still to recharge to
     * reach the level asked for (the next one when none is asked; nothing when it is held).
     */
    private static String getLevelAmount(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        String target = request.getString("level");
        if (target == null || target.isEmpty()) {
            target = String.valueOf(user.getIntValue("level") + 1);
        }
        BigDecimal recharged = money(user.getString("rechargeAmount"));
        recharged = recharged == null ? BigDecimal.ZERO : recharged;
        JSONObject level = store.find("levels", "level", user.getIntValue("level"));
        JSONObject next = store.find("levels", "level", target);
        BigDecimal need = next == null || user.getIntValue("level") >= next.getIntValue("level") ? BigDecimal.ZERO : money(next.getString("values")).subtract(recharged).max(BigDecimal.ZERO);
        JSONArray levelList = new JSONArray();
        for (Object o : store.list("levels")) {
            JSONObject l = (JSONObject) o;
            JSONObject info = new JSONObject(true);
            info.put("name", l.getString("name"));
            info.put("values", l.getString("values"));
            levelList.add(info);
        }
        JSONObject hy = new JSONObject(true);
        hy.put("balance", user.getString("balance"));
        hy.put("amount", recharged.toPlainString());
        hy.put("level", level == null ? user.getString("level") : level.getString("name"));
        hy.put("nextLevelAmount", need.toPlainString());
        hy.put("levelList", levelList);
        return ApiServer.ok(hy);
    }

    private static String getListByType(JSONObject request, Store store) {
        String type = request.getString("type");
        JSONArray list = new JSONArray();
        for (Object o : store.list("dicts")) {
            if (((JSONObject) o).getString("type").equals(type)) {
                list.add(o);
            }
        }
        return ApiServer.ok(list);
    }

    /** The user's balance records of one detailType, newest first, a page at a time. */
    private static String selectBalance(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : store.list("balances")) {
            JSONObject b = (JSONObject) o;
            if (user.getString("userId").equals(b.getString("userId"))
                    && b.getString("detailType").equals(request.getString("detailType"))) {
                mine.add(b);
            }
        }
        mine.sort(Comparator.comparing((JSONObject b) -> Long.parseLong(b.getString("createTime"))).reversed());
        return ApiServer.ok(ApiServer.page(mine, request));
    }

    /** Keeps an invoice of what was sent and takes its amount off the invoiceable amount. */
    private static String saveInvoice(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        BigDecimal amount = money(request.getString("amount"));
        BigDecimal available = money(user.getString("abailableInvoiceAmount"));
        if (amount == null || amount.signum() <= 0) {
            return ApiServer.fail("开票金额有误");
        }
        if (available == null || amount.compareTo(available) > 0) {
            return ApiServer.fail("开票金额超过可开票金额");
        }
        if (!"1".equals(request.getString("category")) && !"2".equals(request.getString("category"))) {
            return ApiServer.fail("请选择发票类型");
        }
        JSONObject invoice = new JSONObject(true);
        invoice.put("invoiceId", store.nextId());
        invoice.put("userId", user.getString("userId"));
        for (String key : new String[]{"type", "title", "taxNum", "content", "email", "category", "receiveName", "phone", "address"}) {
            invoice.put(key, request.getString(key));
        }
        invoice.put("amount", amount.toPlainString());
        invoice.put("createTime", System.currentTimeMillis());
        store.list("invoices").add(invoice);
        user.put("abailableInvoiceAmount", available.subtract(amount).stripTrailingZeros().toPlainString());
        return ApiServer.ok(null);
    }

    /** The user's invoices, newest first, a page at a time. */
    private static String findInvoicePage(JSONObject request, Store store) {
        JSONObject user = store.user(request);
        if (user == null) {
            return ApiServer.relogin();
        }
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : store.list("invoices")) {
            JSONObject invoice = (JSONObject) o;
            if (user.getString("userId").equals(invoice.getString("userId"))) {
                mine.add(0, invoice);
            }
        }
        return ApiServer.ok(ApiServer.page(mine, request));
    }

    private static BigDecimal money(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

/*
 * Stand-in API server: the Mine tab's company (join by its code, unbind) and the app version.
 */
package com.shop.server;

import com.alibaba.fastjson.JSONObject;

class MineApi {

    static void register(ApiServer server) {
        server.store.load("/seed-mine.json");
        server.route("api/appVersion/selectNewAppVersion", (request, store) -> newAppVersion(server, store));
    }

    /** The newest app version, with its download address on this server (BeanUpdate). */
    private static String newAppVersion(ApiServer server, Store store) {
        JSONObject newest = null;
        for (Object o : store.list("appVersions")) {
            JSONObject version = (JSONObject) o;
            if (newest == null || version.getDoubleValue("versionNum") > newest.getDoubleValue("versionNum")) {
                newest = version;
            }
        }
        if (newest == null) {
            return ApiServer.fail("暂无版本信息");
        }
        JSONObject update = new JSONObject(true);
        update.put("versionNum", newest.getDoubleValue("versionNum"));
        update.put("urlPath", server.baseUrl() + newest.getString("urlPath"));
        return ApiServer.ok(update);
    }

    /**
     * The company part of api/user/updateUserInfo, for a request carrying checkStatus: "1" joins the
     * company whose code is visitCode, "2" leaves the company. Null for any other update.
     */
    static String applyCompany(JSONObject request, JSONObject user, Store store) {
        String checkStatus = request.getString("checkStatus");
        if ("1".equals(checkStatus)) {
            JSONObject company = store.find("companies", "code", request.getString("visitCode"));
            if (company == null) {
                return ApiServer.fail("企业邀请码错误");
            }
            user.put("checkStatus", "1");
            user.put("visitCode", company.getString("code"));
            user.put("companyId", company.getString("companyId"));
        } else if ("2".equals(checkStatus)) {
            user.put("checkStatus", "2");
            user.put("visitCode", "");
            user.remove("companyId");
        } else {
            return null;
        }
        return ApiServer.ok(null);
    }
}

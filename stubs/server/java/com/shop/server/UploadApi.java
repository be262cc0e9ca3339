/*
 * Stand-in API server: the multipart image upload (HttpService.uploadAvatar). The file part is
 * kept in store.files as "files/<id>.<ext>", which the server then serves, and its address is
 * answered as data[0].imgPath.
 */
package com.shop.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UploadApi {

    static void register(final ApiServer server) {
        server.rawRoute("/ossImage/upload", (body, contentType, store) -> upload(server, body, contentType, store));
    }

    private static String upload(ApiServer server, byte[] body, String contentType, Store store) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) {
            return ApiServer.fail("请选择要上传的文件");
        }
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (filename.find()) {
                byte[] file = Arrays.copyOfRange(body, headersEnd + 4, next);
                String name = filename.group(1);
                String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1) : "jpg";
                String path;
                synchronized (store) {
                    path = "files/" + store.nextId() + "." + ext;
                    store.files.put(path, file);
                }
                JSONObject image = new JSONObject();
                image.put("imgPath", server.baseUrl() + path);
                JSONArray data = new JSONArray();
                data.add(image);
                return ApiServer.ok(data);
            }
            start = next + 2;
        }
        return ApiServer.fail("请选择要上传的文件");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}

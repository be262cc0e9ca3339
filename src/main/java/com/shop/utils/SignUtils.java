/*
 * Computes a request signature. It drops any existing sign entry, joins the remaining params as
 * key=value in ascending key order with no separator, appends a fixed suffix, and returns the
 * lowercase hex MD5.
 */
package com.shop.utils;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class SignUtils {


    public static String sign(Map<String, String> params) {
        // This changes the caller's map, and it throws on an immutable or null map; removing sign
        // first keeps an old signature out of the signed text.
        params.remove("sign");
        Map<String, String> param = sortMapByKey(params);
        String str = "";
        // For example, {b=2, a=1} gives "a=1b=2" before the suffix; a null value is written as
        // "null".
        for (String key : param.keySet()) {
            String value = param.get(key);
            str = str + key + "=" + value;
        }
        String s = str + "SIGN_SALT_PLACEHOLDER";
        return new String(Hex.encodeHex(DigestUtils.md5(s)));
    }

    public static Map<String, String> sortMapByKey(Map<String, String> oriMap) {
        if (oriMap == null || oriMap.isEmpty()) {
            return new TreeMap<String, String>();
        }
        Map<String, String> sortedMap = new TreeMap<String, String>(
                new MapKeyComparator());
        sortedMap.putAll(oriMap);
        return sortedMap;
    }

    /**
     * Plain String ordering, which is case-sensitive; a null key makes compareTo throw during
     * putAll.
     */
    static class MapKeyComparator implements Comparator<String> {
        public int compare(String str1, String str2) {
            return str1.compareTo(str2);
        }
    }
}

/*
 * Static helpers that create request maps, check pay and refund request maps for required fields,
 * test values for emptiness and make random ids. Each check method calls isEmpty once per required
 * key and gathers one message per failure into a single string, which the caller tests for
 * emptiness. No state is shared between calls.
 */
package com.talvivik.micropay.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CommUtil {
    public static String GRCB_VESSION = "@system  示例机构融合支付平台 @version 1.0.0.1  @lastModiDate 20161109 @describe ";

    /**
     * @return 封装普通Map
     */
    public static Map<String, Object> packBaseMap() {
        return new HashMap<String, Object>();
    }

    /**
     * Checks eleven keys in a fixed order and joins the message for each missing or empty one with
     * no separator, so an empty result means every key passed. A key absent from the map reads as
     * null and fails the check, and a null map throws NullPointerException at the first get.
     */
    public static String checkOderMap(Map<String, Object> requestMap) {
        StringBuffer sb = new StringBuffer();
        if (isEmpty(requestMap.get("notify_url")))
            sb.append("notify_url此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("mch_id")))
            sb.append("mch_id此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("group_id")))
            sb.append("group_id此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("out_trade_no")))
            sb.append("out_trade_no此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("device_info")))
            sb.append("device_info此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("body")))
            sb.append("body此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("total_fee")))
            sb.append("total_fee此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("mch_create_ip")))
            sb.append("mch_create_ip此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("auth_code")))
            sb.append("auth_code此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("time_start")))
            sb.append("time_start此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("nonce_str")))
            sb.append("nonce_str此字段不不能为空或者缺失");
        return sb.toString();
    }

    /**
     * Works like checkOderMap for refund requests over twelve keys. It adds service,
     * out_refund_no, trans_id, refund_fee and sign, and leaves out out_trade_no, device_info, body
     * and auth_code. If both mch_id and sign are missing, the mch_id message is directly followed
     * by the sign message.
     */
    public static String checkReFundMap(Map<String, Object> requestMap) {
        StringBuffer sb = new StringBuffer();
        if (isEmpty(requestMap.get("notify_url")))
            sb.append("notify_url此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("service")))
            sb.append("service此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("mch_id")))
            sb.append("mch_id此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("group_id")))
            sb.append("group_id此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("out_refund_no")))
            sb.append("out_refund_no此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("trans_id")))
            sb.append("trans_id此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("total_fee")))
            sb.append("total_fee此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("refund_fee")))
            sb.append("refund_fee此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("mch_create_ip")))
            sb.append("mch_create_ip此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("time_start")))
            sb.append("time_start此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("nonce_str")))
            sb.append("nonce_str此字段不不能为空或者缺失");
        if (isEmpty(requestMap.get("sign")))
            sb.append("sign此字段不不能为空或者缺失");
        return sb.toString();
    }

    /**
     * Treats null, blank strings and empty collections, maps and arrays as empty. Any other type,
     * such as Integer 0 or Boolean false, counts as present.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null)
            return true;
        if (obj instanceof String) {
            // The string is trimmed and compared without regard to case, so " null " or "Null"
            // counts as empty, just as "" or "   " does.
            if ("NULL".equals(obj.toString().trim().toUpperCase())
                    || "".equals(obj.toString().trim()))
                return true;
            else
                return false;
        }
        if (obj instanceof Collection) {
            if (((Collection<?>) obj).size() == 0)
                return true;
            else
                return false;
        }
        if (obj instanceof Map) {
            if (((Map<?, ?>) obj).size() == 0)
                return true;
            else
                return false;
        }
        // The length is read through reflection, so primitive arrays such as an empty int[] are
        // covered too.
        if (obj.getClass().isArray()) {
            if (Array.getLength(obj) == 0)
                return true;
            else
                return false;
        }
        return false;

    }

    /**
     * 获取UUID
     */
    public static String getUUID() {
        // Removing the four hyphens from a random UUID's 36 characters leaves a 32-character hex
        // string.
        return UUID.randomUUID().toString().replace("-", "");
    }
}

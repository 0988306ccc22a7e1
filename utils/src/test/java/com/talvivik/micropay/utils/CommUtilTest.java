/*
 * Checks CommUtil's field checks, its emptiness test and its UUID format. filled sets each
 * space-separated field name to "1" in a map from packBaseMap. The check methods return "" when
 * every required field is present. Otherwise they join one message per missing or blank field, in
 * the check's own field order.
 */
package com.talvivik.micropay.utils;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CommUtilTest {

    /**
     * Splits on single spaces, so the field list must not hold double spaces, which would put an
     * empty key in the map.
     */
    private static Map<String, Object> filled(String fields) {
        Map<String, Object> map = CommUtil.packBaseMap();
        for (String field : fields.split(" "))
            map.put(field, "1");
        return map;
    }

    @Test
    public void checkOderMapNamesEachMissingFieldInOrder() {
        Map<String, Object> map = filled("notify_url mch_id group_id out_trade_no device_info body"
                + " total_fee mch_create_ip auth_code time_start nonce_str");
        assertEquals("", CommUtil.checkOderMap(map));
        map.remove("mch_id");
        // A blank string fails the check just as a removed key does.
        map.put("nonce_str", " ");
        // The messages are joined with no separator, and mch_id comes before nonce_str whatever
        // order the map was changed in.
        assertEquals("mch_id此字段不不能为空或者缺失nonce_str此字段不不能为空或者缺失", CommUtil.checkOderMap(map));
    }

    @Test
    public void checkReFundMapNamesEachMissingFieldInOrder() {
        Map<String, Object> map = filled("notify_url service mch_id group_id out_refund_no trans_id"
                + " total_fee refund_fee mch_create_ip time_start nonce_str sign");
        assertEquals("", CommUtil.checkReFundMap(map));
        map.remove("notify_url");
        // For the refund check, an empty sign counts as missing.
        map.put("sign", "");
        assertEquals("notify_url此字段不不能为空或者缺失sign此字段不不能为空或者缺失",
                CommUtil.checkReFundMap(map));
    }

    @Test
    public void isEmptyTreatsNullBlankAndEmptyContainersAsEmpty() {
        // " Null " passes as empty, so case and surrounding spaces are ignored for that word.
        for (Object empty : new Object[] { null, "", "  ", " Null ", new ArrayList<>(), new HashMap<>(), new int[0] })
            assertTrue(String.valueOf(empty), CommUtil.isEmpty(empty));
        assertFalse(CommUtil.isEmpty("0"));
        // Only strings, containers and arrays are judged empty; the number 0 is not.
        assertFalse(CommUtil.isEmpty(0));
    }

    @Test
    public void getUUIDGives32HexCharacters() {
        assertTrue(CommUtil.getUUID().matches("[0-9a-f]{32}"));
    }
}

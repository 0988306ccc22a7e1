/*
 * Runs MicroPay against PlatformStub, started once on a free port before any test, with its url
 * kept in a shared static field. filled gives each field a fresh UUID, so an echoed answer can be
 * matched to its own request. The tests check url validation, that pay and refund return the
 * stub's echo, and that a missing field throws its check message before anything is sent.
 */
package com.talvivik.micropay.v1;

import static org.junit.Assert.*;

import com.talvivik.micropay.stubs.PlatformStub;
import com.talvivik.micropay.utils.CommUtil;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

public class MicroPayTest {

    private static String url;

    @BeforeClass
    public static void startPlatform() throws Exception {
        // Port 0 lets the server pick a free port; the returned url carries the real one.
        url = PlatformStub.start(0);
    }

    private static Map<String, Object> filled(String fields) {
        Map<String, Object> map = CommUtil.packBaseMap();
        for (String field : fields.split(" "))
            map.put(field, CommUtil.getUUID());
        return map;
    }

    private static Map<String, Object> payMap() {
        return filled("service notify_url mch_id group_id out_trade_no device_info body"
                + " total_fee mch_create_ip auth_code time_start nonce_str");
    }

    private static Map<String, Object> refundMap() {
        return filled("service notify_url mch_id group_id out_refund_no trans_id"
                + " total_fee refund_fee mch_create_ip time_start nonce_str sign");
    }

    /**
     * Returns null when the call succeeds, or else the exception's message, so tests can compare
     * error texts with assertEquals.
     */
    private static String failure(Callable<?> call) {
        try {
            call.call();
            return null;
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Test
    public void constructorAcceptsUrlsOnly() throws Exception {
        // The stub's own url, a bare IPv4 host with a port, and an https domain with a path and
        // query are all accepted.
        for (String text : new String[] { url, "http://127.0.0.1:18080/micropay", "https://pay.example.com/gateway/micropay?x=1" })
            new MicroPay(text);
        // Each text must fail with "非法url" followed by the text, so null gives "非法urlnull".
        for (String text : new String[] { null, "", "localhost:8080/micropay", "pay.example.com",
                "ftp://pay.example.com/micropay", "http://local host/micropay" })
            assertEquals("非法url" + text, failure(() -> new MicroPay(text)));
    }

    @Test
    public void payReturnsThePlatformAnswer() throws Exception {
        Map<String, Object> map = payMap();
        // A non-ASCII body must come back unchanged, which checks the UTF-8 round trip through the
        // stub.
        map.put("body", "商品");
        Map<String, Object> answer = new MicroPay(url).pay(map);
        assertEquals(map.get("out_trade_no"), answer.get("out_trade_no"));
        assertEquals("商品", answer.get("body"));
        // "0" is the status the stub writes into every answer.
        assertEquals("0", answer.get("status"));
    }

    @Test
    public void refundReturnsThePlatformAnswer() throws Exception {
        Map<String, Object> map = refundMap();
        Map<String, Object> answer = new MicroPay(url).refund(map);
        assertEquals(map.get("out_refund_no"), answer.get("out_refund_no"));
        assertEquals("0", answer.get("status"));
    }

    @Test
    public void missingFieldsThrowBeforeSending() throws Exception {
        // An unserved path would answer with an error: the check message shows nothing was sent.
        MicroPay unserved = new MicroPay(url.replace("/micropay", "/other"));
        Map<String, Object> pay = payMap();
        pay.remove("auth_code");
        // The message names only the removed field, and it is not the server error below, so the
        // check ran before any request.
        assertEquals("auth_code此字段不不能为空或者缺失", failure(() -> unserved.pay(pay)));
        Map<String, Object> refund = refundMap();
        refund.remove("sign");
        assertEquals("sign此字段不不能为空或者缺失", failure(() -> unserved.refund(refund)));
        // A complete map does get sent, and the unserved path makes pay throw "服务器应答异常".
        assertEquals("服务器应答异常", failure(() -> unserved.pay(payMap())));
    }
}

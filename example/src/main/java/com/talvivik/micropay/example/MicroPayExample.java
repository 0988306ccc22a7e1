/*
 * Runs one card-swipe pay and then a full refund of that same order against the platform url given
 * as the first argument, printing each answer map. Each request starts from CommUtil.packBaseMap
 * and gets its fields set by hand. The pay's out_trade_no is kept and sent again as the refund's
 * trans_id, so the pay must run first.
 */
package com.talvivik.micropay.example;

import com.talvivik.micropay.utils.CommUtil;
import com.talvivik.micropay.utils.GrcbConstant;
import com.talvivik.micropay.v1.MicroPay;

import java.util.Map;

/**
 * A card-swipe pay, then its refund, against the platform url given as the only argument.
 */
public class MicroPayExample {

    public static void main(String[] args) throws Exception {
        // With no argument this throws ArrayIndexOutOfBoundsException; MicroPayTest shows that a
        // text that is not an http or https url makes the constructor throw "非法url" followed by
        // that text.
        MicroPay microPay = new MicroPay(args[0]);
        // Kept in a variable because the refund below reuses it as trans_id.
        String outTradeNo = CommUtil.getUUID();

        Map<String, Object> payMap = CommUtil.packBaseMap();
        payMap.put("service", GrcbConstant.payService);
        payMap.put("notify_url", "http://localhost/notify");
        payMap.put("mch_id", "100000001");
        payMap.put("group_id", "200000001");
        payMap.put("out_trade_no", outTradeNo);
        payMap.put("device_info", "POS-01");
        payMap.put("body", "商品");
        // The refund below sends this same 100 as both total_fee and refund_fee, so it refunds the
        // whole amount.
        payMap.put("total_fee", "100");
        payMap.put("mch_create_ip", "127.0.0.1");
        payMap.put("auth_code", "130000000000000000");
        payMap.put("time_start", "20261217120000");
        payMap.put("nonce_str", CommUtil.getUUID());
        // MicroPayTest shows that pay throws before sending when a required field is missing or
        // blank.
        System.out.println("pay: " + microPay.pay(payMap));

        Map<String, Object> refundMap = CommUtil.packBaseMap();
        refundMap.put("service", GrcbConstant.refundService);
        refundMap.put("notify_url", "http://localhost/notify");
        refundMap.put("mch_id", "100000001");
        refundMap.put("group_id", "200000001");
        refundMap.put("out_refund_no", CommUtil.getUUID());
        // Points the refund at the pay above through that pay's out_trade_no.
        refundMap.put("trans_id", outTradeNo);
        refundMap.put("total_fee", "100");
        refundMap.put("refund_fee", "100");
        refundMap.put("mch_create_ip", "127.0.0.1");
        refundMap.put("time_start", "20261217120500");
        refundMap.put("nonce_str", CommUtil.getUUID());
        // The library signs nothing: the sign is the merchant's, made with its own key.
        refundMap.put("sign", "merchant-sign");
        System.out.println("refund: " + microPay.refund(refundMap));
    }
}

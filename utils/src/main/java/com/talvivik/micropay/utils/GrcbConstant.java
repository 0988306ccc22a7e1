/*
 * Shared string constants for result codes, the success status text and the service names for pay
 * and refund requests.
 */
package com.talvivik.micropay.utils;

public class GrcbConstant {
    public static String GRCB_VESSION = "@system  示例机构融合支付平台 @version 1.0.0.1  @lastModiDate 20161109 @describe ";

    /**
     * The result codes are strings, so callers must compare them with equals rather than ==.
     */
    public static final String success = "0";
    public static final String error = "1";
    public static final String brokenNetwork = "-1";

    /**
     * @FontColor刷卡请求成功状态码
     */
    public static final String querySUCCESS = "SUCCESS";

    /**
     * @FontColor刷卡支付请求接口
     */
    public static final String payService = "micropay.pay";

    /**
     * @FontColor刷卡支付退货请求接口
     */
    public static final String refundService = "micropay.refund";
}

package com.talvivik.micropay.utils;

import java.util.regex.Pattern;

public class RegExpValidatorUtils {
    public static String GRCB_VESSION = "@system  示例机构融合支付平台 @version 1.0.0.1  @lastModiDate 20161109 @describe ";

    /**
     * http or https, a domain name, localhost or an IPv4 address as host, then an optional port,
     * path and query, with no white space.
     */
    private static final Pattern URL = Pattern.compile(
            "^https?://(localhost|(\\d{1,3}\\.){3}\\d{1,3}|([A-Za-z0-9-]+\\.)+[A-Za-z]{2,})(:\\d{1,5})?([/?]\\S*)?$");

    /**
     * @return 是否为合法URL
     */
    public static boolean IsUrl(String str) {
        return str != null && URL.matcher(str).matches();
    }
}

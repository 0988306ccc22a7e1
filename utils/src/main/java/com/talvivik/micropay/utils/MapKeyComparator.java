/*
 * Orders strings alphabetically without regard to case, so "Body" and "body" compare equal. A null
 * argument throws NullPointerException.
 */
package com.talvivik.micropay.utils;

import java.util.Comparator;

public class MapKeyComparator implements Comparator<String> {
    public static String GRCB_VESSION = "@system  示例机构融合支付平台 @version 1.0.0.1  @lastModiDate 20161109 @describe ";

    public int compare(String st1, String st2) {
        return st1.compareToIgnoreCase(st2);
    }
}

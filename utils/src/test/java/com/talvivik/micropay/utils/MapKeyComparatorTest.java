/*
 * A TreeMap ordered by MapKeyComparator ignores case: "body" replaces the value under "Body" but
 * keeps the first key's spelling, and sorts before "mch_id".
 */
package com.talvivik.micropay.utils;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class MapKeyComparatorTest {

    @Test
    public void sortedMapIgnoresCase() {
        Map<String, Object> map = new TreeMap<String, Object>(new MapKeyComparator());
        map.put("mch_id", "1");
        map.put("Body", "2");
        map.put("body", "3");
        assertEquals("{Body=3, mch_id=1}", map.toString());
    }
}

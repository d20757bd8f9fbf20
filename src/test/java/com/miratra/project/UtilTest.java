/*
 * Checks the helpers behind the screens: PreferenceStore reads back what it stored, CommonUtil
 * rounds prices and cuts wear values, compares version strings number by number, and decodes what
 * the test server's Store.b64 produces.
 */
package com.miratra.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.CommonUtil;
import app.util.PreferenceStore;

import java.util.Collections;

import marketserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the screens rest on: stored values, price rounding, version comparison, the server's encoding. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void preferencesReadBackAndAbsentKeyIsEmpty() {
        // A key that was never stored reads back as an empty string, not null.
        assertEquals("", PreferenceStore.getString("token"));
        PreferenceStore.putString("token", "abc");
        assertEquals("abc", PreferenceStore.getString("token"));
    }

    @Test
    public void pricesRoundHalfUpToCents() {
        // 10 / 0.99 is 10.10101…, which rounds to 10.10 and compares equal to 10.1.
        assertEquals(10.1, CommonUtil.formatPrice(10 / 0.99), 0);
        // The binary double for 1.005 lies slightly below 1.005, so expecting 1.01 requires
        // rounding half up from the decimal form, not from the binary value.
        assertEquals(1.01, CommonUtil.formatPrice(1.005), 0);
        // Wear values are cut to four places rather than rounded: 0.149996 would round to 0.1500
        // but must show "0.1499".
        assertEquals("0.1499", CommonUtil.formatAbrasion(0.149996));
    }

    @Test
    public void versionsCompareByNumberPart() {
        // Parts compare as numbers, so 10 beats 9; comparing the strings character by character
        // would rank "1.9.9" higher.
        assertTrue(CommonUtil.isNewerVersion("1.10.0", "1.9.9"));
        // A shorter version equal to the longer one up to its length does not count as newer.
        assertFalse(CommonUtil.isNewerVersion("1.0", "1.0.0"));
        assertFalse(CommonUtil.isNewerVersion("0.9.9", "1.0.0"));
    }

    @Test
    public void decodesWhatTheServerEncodes() {
        // Round trip: the map the server encodes must decode to the same JSON, with non-ASCII text
        // intact.
        assertEquals("{\"nick_name\":\"玩家\"}", CommonUtil.decode(Store.b64(Collections.singletonMap("nick_name", "玩家")), ""));
    }
}

/*
 * Pins down the input rules of StringUtil and TextUtil with boundary values. It also checks that
 * AESEncrypt output is a single line that the test server's Crypto decrypts back to the exact
 * original JSON.
 */
package com.obderel.lib_common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obderel.server.Crypto;
import com.obderel.testing.AppTestCase;

import org.junit.Test;

public class UtilRulesTest extends AppTestCase {

    @Test
    public void mobileAndPasswordRules() {
        assertTrue(StringUtil.isMobile("13912345678"));
        assertFalse(StringUtil.isMobile("12912345678"));   // second digit 3-9
        assertFalse(StringUtil.isMobile("1391234567"));    // 10 digits
        assertFalse(StringUtil.isMobile(null));
        // Lengths 6 and 12 pass while 5 and 13 fail, which fixes both ends of the accepted
        // password length.
        assertTrue(StringUtil.isPwd("abc123"));
        assertTrue(StringUtil.isPwd("abcdef123456"));
        assertFalse(StringUtil.isPwd("abc12"));
        assertFalse(StringUtil.isPwd("abcdef1234567"));
    }

    @Test
    public void numberCleansTextForParsing() {
        // Null and blank text both become "0", and surrounding spaces are trimmed, so the result
        // can always be parsed.
        assertEquals("0", TextUtil.number(null));
        assertEquals("0", TextUtil.number("  "));
        assertEquals("12", TextUtil.number(" 12 "));
    }

    @Test
    public void aesTokenIsOneLineAndTheServerReadsIt() throws Exception {
        String data = "{\"token\":\"t-1\",\"company_id\":\"7\",\"is_group\":\"0\",\"is_admin\":\"1\"}";
        String encrypted = AESEncrypt.encrypt(data);
        // The newline check plus the exact round trip require the client cipher and the server's
        // Crypto to agree.
        assertFalse(encrypted.contains("\n"));
        assertEquals(data, Crypto.decrypt(encrypted));
    }
}

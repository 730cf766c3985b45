/*
 * Unit tests that pin the TextUtil rules behind the account form: user names of at least five
 * letters, digits or underscores, e-mail domains with a dot, phone numbers with a plus-prefixed
 * country code, a case-insensitive change check, and removal of one last character.
 */
package com.jaldavan.almedan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The account form's checks rest on these rules. */
public class TextUtilTest {

    @Test
    public void userNameNeedsFiveLettersDigitsOrUnderscore() {
        assertTrue(TextUtil.isValidUserName("ab_12"));
        // Four characters, one short of the minimum.
        assertFalse(TextUtil.isValidUserName("ab_1"));
        assertFalse(TextUtil.isValidUserName("ab-12"));
        assertFalse(TextUtil.isValidUserName("ab 123"));
    }

    @Test
    public void emailAndPhoneChecks() {
        assertTrue(TextUtil.isValidEmailAddress("ali@example.com"));
        assertFalse(TextUtil.isValidEmailAddress("ali@example"));
        assertTrue(TextUtil.isValidPhoneNumber("+965", "65012345"));
        // The code has no leading plus, and the three-digit number is refused.
        assertFalse(TextUtil.isValidPhoneNumber("965", "123"));
    }

    @Test
    public void textChangeIgnoresCaseAndLastCommaIsStripped() {
        assertFalse(TextUtil.isTextChanged("Ali", "ali"));
        assertTrue(TextUtil.isTextChanged("Ali", "Omar"));
        // Only one character is removed, so "1,2,," keeps one trailing comma.
        assertEquals("1,2,", TextUtil.removeLastChar("1,2,,"));
    }
}

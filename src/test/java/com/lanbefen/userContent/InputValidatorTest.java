/*
 * Plain JUnit tests for InputValidator with no Android classes: null and "" are the only empty
 * inputs, spaces count as characters toward minimum lengths, and the exact-length checks refuse
 * one character fewer and one more.
 */
package com.lanbefen.userContent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** InputValidator's rules: presence, minimum lengths and exact lengths. */
public class InputValidatorTest {
    private final InputValidator validator = new InputValidator();

    @Test
    public void emptyIsOnlyNullOrNoCharacters() {
        assertFalse(validator.isNotEmpty(null));
        assertFalse(validator.isNotEmpty(""));
        // A single space counts as content, so the input is not trimmed.
        assertTrue(validator.isNotEmpty(" "));
    }

    @Test
    public void minimumLengthsCountEveryCharacter() {
        assertFalse(validator.isAtLeastFourChars(null));
        assertFalse(validator.isAtLeastFourChars("123"));
        // Four characters counting the space are enough.
        assertTrue(validator.isAtLeastFourChars("12 4"));
        assertFalse(validator.isAtLeastNineChars("12345678"));
        // Eight characters fail and ten pass; exactly nine is not tested.
        assertTrue(validator.isAtLeastNineChars("1234567890"));
    }

    @Test
    public void exactLengthsRefuseShorterAndLonger() {
        assertFalse(validator.isTenChars("987654321"));
        assertTrue(validator.isTenChars("9876543210"));
        assertFalse(validator.isTenChars("98765432100"));
        assertFalse(validator.isSixChars(""));
        assertFalse(validator.isSixChars("12345"));
        assertTrue(validator.isSixChars("123456"));
        assertFalse(validator.isSixChars("1234567"));
    }
}

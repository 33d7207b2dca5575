/*
 * Peels the amount from crore down to hundred using division and remainder, spelling each count,
 * then spells the last two digits from the tables. convert(int) handles zero and the sign before
 * the long overload does the work. For 125000, the lakh step spells 1 and leaves 25000, the
 * thousand step spells 25 and leaves 0, and the empty remainder adds nothing.
 */
package com.lanbefen.userContent;

/**
 * Spells a whole rupee amount in English words, in the Indian grouping (crore, lakh, thousand,
 * hundred): 125000 is "One Lakh Twenty Five Thousand". Callers add " Only".
 */
public class AmountToWords {
    /**
     * Index 0 is empty so that a zero unit adds no word. Indices 1 to 19 cover the words that
     * cannot be built from tens.
     */
    private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"};
    /**
     * Indexed by the tens digit. Slots 0 and 1 stay empty because belowHundred sends values under
     * 20 to UNITS.
     */
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};

    public static String convert(int amount) {
        if (amount == 0) {
            return "Zero";
        }
        if (amount < 0) {
            // The value is widened to long before negating, so Integer.MIN_VALUE still becomes
            // positive instead of overflowing.
            return "Minus " + convert(-(long) amount);
        }
        return convert((long) amount);
    }

    private static String convert(long n) {
        StringBuilder words = new StringBuilder();
        n = group(words, n, 10000000, "Crore");
        n = group(words, n, 100000, "Lakh");
        n = group(words, n, 1000, "Thousand");
        n = group(words, n, 100, "Hundred");
        // After the hundreds step n is below 100, so the cast is exact. If n is 0 the empty result
        // is skipped by append.
        append(words, belowHundred((int) n));
        return words.toString();
    }

    /** Appends the words of n's count of unit (with its name) and returns what is left. */
    private static long group(StringBuilder words, long n, long unit, String name) {
        long count = n / unit;
        if (count > 0) {
            // A count of 100 or more can occur only for crores, because the lower steps' counts
            // stay under 100. For example, 1,000,000,000 gives a count of 100, which recurses to
            // One Hundred Crore.
            append(words, count >= 100 ? convert(count) : belowHundred((int) count));
            append(words, name);
        }
        // The remainder feeds the next smaller unit, so every call in convert sees only what the
        // larger units left.
        return n % unit;
    }

    private static String belowHundred(int n) {
        if (n < 20) {
            return UNITS[n];
        }
        // For 40 the unit is empty and trim drops the trailing space, giving Forty; 47 gives Forty
        // Seven.
        return (TENS[n / 10] + " " + UNITS[n % 10]).trim();
    }

    private static void append(StringBuilder words, String part) {
        // Empty parts are skipped so that zero groups never leave doubled or leading spaces.
        if (part.isEmpty()) {
            return;
        }
        if (words.length() > 0) {
            words.append(' ');
        }
        words.append(part);
    }
}

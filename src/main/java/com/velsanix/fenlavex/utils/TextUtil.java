package com.velsanix.fenlavex.utils;

import java.util.Random;
import java.util.UUID;

/**
 * String helpers and validators.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Mainland China mobile number: 11 digits starting with 1 and 3-9.
     */
    public static boolean isPhoneNumber(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /**
     * Resident ID number: 15 digits, or 17 digits and a check character that matches (ISO 7064
     * MOD 11-2).
     */
    public static boolean isIDCard(String s) {
        if (s == null) {
            return false;
        }
        if (s.matches("\\d{15}")) {
            return true;
        }
        if (!s.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(s.charAt(17));
    }

    /**
     * A random six-digit code.
     */
    public static int getVerifyCode() {
        return 100000 + new Random().nextInt(900000);
    }

    /**
     * A random UUID without dashes.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

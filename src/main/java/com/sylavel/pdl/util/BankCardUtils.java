package com.sylavel.pdl.util;

import java.math.BigDecimal;

/**
 * 手机号、验证码、银行卡号的校验与显示工具。
 */
public class BankCardUtils {

    /**
     * 11 位手机号
     */
    public static boolean isValidMobile(String mobile) {
        // matches() covers the whole string: 11 digits starting with 1. Spaces or a +86 prefix
        // fail.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * 手机号，或带区号的固定电话（如 01012345678）
     */
    public static boolean isValidPhone(String phone) {
        // A landline is 0 plus 9 to 11 digits, so 10 to 12 digits in all.
        return phone != null && phone.matches("1\\d{10}|0\\d{9,11}");
    }

    /**
     * 4 到 6 位数字的短信验证码
     */
    public static boolean isValidVerifyCode(String code) {
        return code != null && code.matches("\\d{4,6}");
    }

    /**
     * 区号：0 开头的 3 或 4 位数字
     */
    public static boolean isValidAreaCode(String areaCode) {
        return areaCode != null && areaCode.matches("0\\d{2,3}");
    }

    /**
     * 16 到 19 位数字的银行卡号
     */
    public static boolean isBankCardNumber(String cardNumber) {
        return cardNumber != null && cardNumber.matches("\\d{16,19}");
    }

    /**
     * 保留前 keepStart 位和后 keepEnd 位，其余换成 *；至少遮住一位（如姓名“张三”为“张*”）
     */
    public static String mask(String text, int keepStart, int keepEnd) {
        return mask(text, keepStart, 0, keepEnd);
    }

    /**
     * 同上，stars 大于 0 时中间固定显示 stars 个 *，为 0 时遮住几位显示几个 *
     */
    public static String mask(String text, int keepStart, int stars, int keepEnd) {
        if (text == null) {
            return "";
        }
        // Nothing is hidden when keepStart reaches the length, e.g. mask("ab", 2, 0) returns "ab".
        if (keepStart >= text.length()) {
            return text;
        }
        if (keepStart + keepEnd >= text.length()) {
            // Shrinks keepEnd so that one character stays hidden: mask("1234567", 3, 4) gives
            // "123*567".
            keepEnd = text.length() - keepStart - 1;
        }
        int hidden = text.length() - keepStart - keepEnd;
        StringBuilder builder = new StringBuilder(text.substring(0, keepStart));
        // With stars > 0, the number of stars no longer reflects the length:
        // mask("6222020012345678", 4, 4, 4) gives "6222****5678".
        for (int i = 0; i < (stars > 0 ? stars : hidden); i++) {
            builder.append('*');
        }
        return builder.append(text.substring(text.length() - keepEnd)).toString();
    }

    /**
     * 手机号中间 4 位遮住：138****1234
     */
    public static String formatMobile(String mobile) {
        return mask(mobile, 3, 0, 4);
    }

    /**
     * 卡号只显示后 4 位：**** **** **** 1234
     */
    public static String formatBankCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return "";
        }
        // A number shorter than 4 characters is shown whole. The three star groups are fixed
        // whatever the length.
        if (cardNumber.length() < 4) {
            return cardNumber;
        }
        return "**** **** **** " + cardNumber.substring(cardNumber.length() - 4);
    }

    /**
     * 金额保留两位小数（四舍五入）；不是数字时原样返回
     */
    public static String formatAmount(String amount) {
        if (amount == null) {
            return "";
        }
        try {
            // toPlainString avoids exponent form: "1e3" gives "1000.00" and "12.345" gives
            // "12.35". An empty or non-numeric string is returned as given, without trimming.
            return new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}

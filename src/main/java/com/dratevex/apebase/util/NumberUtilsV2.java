/*
 * Turns numbers into display strings with DecimalFormat and NumberFormat patterns, and divides
 * doubles through BigDecimal with half-up rounding at a chosen scale. All methods are static and
 * independent, with no shared state.
 */
package com.dratevex.apebase.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtilsV2 {
    public static final String FORMAT_INT = "#";
    public static final String FORMAT_DOUBLE_2 = "#.##";
    public static final String FORMAT_DOUBLE_2_2 = "00.00";
    public static final String FORMAT_DOUBLE_1_1 = "#.#";
    public static final String FORMAT_DOUBLE_1_2 = "0.00";

    public static String formatDoubleVal(double val) {
        // Both branches give exactly two decimals: 3.14159 becomes "3.14", 10 becomes "10.00" and
        // 12.5 becomes "12.50"; values above 10 already have two integer digits, so the "00"
        // padding only matters for negatives or the other branch.
        if (val > 10) {
            return formatDoubleVal(FORMAT_DOUBLE_2_2, val);
        }
        return formatDoubleVal(FORMAT_DOUBLE_1_2, val);
    }

    public static String formatDoubleVal(String format, double val) {
        // DecimalFormat uses the default locale's symbols and HALF_EVEN rounding, so the decimal
        // separator can differ by device.
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(val);
    }

    /**
     *
     * 格式化金额
     *
     * @param strData 数据
     */
    public static final String toNumber(String strData) {
        // Throws NumberFormatException for text that is not a whole long. Locale.CHINA inserts
        // comma grouping, which the replace then strips: "1234567" goes to "1,234,567" and back to
        // "1234567".
        long data = Long.parseLong(strData);
        return NumberFormat.getInstance(Locale.CHINA).format(data).replace(",", "");
    }

    public static final String toNumber(String strData, Locale locale) {
        // Keeps the locale's grouping, e.g. "1234567" with Locale.US gives "1,234,567".
        return NumberFormat.getInstance(locale).format(Long.parseLong(strData));
    }

    /**
     *
     * 提供（相对）精确除法运算。当发生除不尽的情况时，由scale参数指
     *
     * 定精度，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {

            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");

        }
        // Going through Double.toString makes 0.1 become exactly 0.1 rather than its long binary
        // expansion. div(10, 3, 2) gives 3.33 and div(2, 3, 2) gives 0.67; v2 == 0 makes divide
        // throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));

        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    public  static String showPersent(double data){
        // The percent pattern multiplies by 100 and keeps no decimals, so 0.256 shows as "26%".
        DecimalFormat df = new DecimalFormat("#%");
       return df.format(data)+"";
    }


}

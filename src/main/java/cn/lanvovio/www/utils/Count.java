/*
 * Adds, subtracts and multiplies doubles through BigDecimals built from each value's decimal
 * string, then turns the exact result back into a double.
 */
package cn.lanvovio.www.utils;

import java.math.BigDecimal;

/**
 * Money sums without the rounding errors of double arithmetic (0.1 + 0.2 is 0.3 here).
 */
public class Count {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        // For example, 1.1 - 0.2 gives 0.9 here instead of 0.9000000000000001. NaN or infinity
        // makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        // For example, 0.1 * 3 gives 0.3 here instead of 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}

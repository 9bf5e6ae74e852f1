/*
 * Strips trailing zeros after a decimal point, and then a bare trailing dot: "1.500" becomes "1.5"
 * and "2.00" becomes "2".
 */
package com.torteren.secondmoveliveproject.utils;

public class DecimalUtils {

    /**
     * 去除多余的0
     */
    public static String trimTrailingZeros(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉后面无用的零
            s = s.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return s;
    }
}

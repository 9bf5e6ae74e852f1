/*
 * Holds a shared, initially empty byte array that any code can replace.
 */
package app.core;

/**
 * 默认参数
 */
public class Defaults {
    public static byte[] bytes = new byte[0];
}

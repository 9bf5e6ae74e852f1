/*
 * Lists the single send mode, SINGLE, stored on a BaseRequest2.
 */
package app.core;

public enum SendMode {
    SINGLE
}

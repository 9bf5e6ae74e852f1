/*
 * Lists the single request protocol, HTTP, stored on a BaseRequest2.
 */
package app.core;

public enum Protocol {
    HTTP
}

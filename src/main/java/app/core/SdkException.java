/*
 * Checked exception carrying only a message, with no cause.
 */
package app.core;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}

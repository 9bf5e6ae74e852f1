/*
 * Forwards to ErrorReporter.report with the same arguments unchanged.
 */
package app.core;

public class ErrorReporter2 {
    public static void report(Throwable throwable, String className, String methodName) {
        ErrorReporter.report(throwable, className, methodName);
    }
}

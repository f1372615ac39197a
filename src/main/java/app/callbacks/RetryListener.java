/*
 * Callback with a single no-argument onRetry method, usable as a lambda.
 */
package app.callbacks;

public interface RetryListener {
    void onRetry();
}

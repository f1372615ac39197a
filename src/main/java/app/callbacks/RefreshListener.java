/*
 * Callback with a single no-argument onRefresh method, usable as a lambda.
 */
package app.callbacks;

public interface RefreshListener {
    void onRefresh();
}

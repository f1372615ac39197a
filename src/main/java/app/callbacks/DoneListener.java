/*
 * Callback with a single no-argument method, usable as a lambda.
 */
package app.callbacks;

public interface DoneListener {
    void onDone();
}

/*
 * Callback taking a single String, usable as a lambda.
 */
package app.callbacks;

public interface StringListener {
    void onString(String string);
}

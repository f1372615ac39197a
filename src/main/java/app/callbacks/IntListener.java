/*
 * Callback taking one int, usable as a lambda or method reference.
 */
package app.callbacks;

public interface IntListener {
    void onInt(int theInt);
}

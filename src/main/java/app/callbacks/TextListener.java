/*
 * Callback that passes one String as text, usable as a lambda.
 */
package app.callbacks;

public interface TextListener {
    void onText(String text);
}

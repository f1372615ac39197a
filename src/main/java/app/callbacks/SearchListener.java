/*
 * Callback that passes the search text as its one String argument.
 */
package app.callbacks;

public interface SearchListener {
    void onSearch(String text);
}

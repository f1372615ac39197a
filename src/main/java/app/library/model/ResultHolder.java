/*
 * Mutable pair of a status code and an untyped payload.
 */
package app.library.model;

public final class ResultHolder {
    public int    statusCode;
    public Object data;
}

// Stand-in for the Google Play services class com.google.android.gms.common.api.ApiException.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(int statusCode) {
        super(statusCode + ": ");
    }
}

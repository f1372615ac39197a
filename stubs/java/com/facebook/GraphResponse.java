// Stand-in for the Facebook SDK class com.facebook.GraphResponse.
package com.facebook;

public final class GraphResponse {
    GraphResponse() {
    }
}

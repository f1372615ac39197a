// Stand-in for the Facebook SDK class com.facebook.AccessToken.
package com.facebook;

public final class AccessToken {
    final String userId;
    final String name;
    final String email;
    final String pictureUrl;

    /**
     * This constructor takes profile fields; the SDK's AccessToken is built from a token string,
     * application id and user id.
     */
    public AccessToken(String userId, String name, String email, String pictureUrl) {
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.pictureUrl = pictureUrl;
    }
}

/*
 * Stand-in for the Facebook login SDK (a sign-in service that can't be had here): the access token
 * a sign-in would hand back.
 */
package com.facebook;

public class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

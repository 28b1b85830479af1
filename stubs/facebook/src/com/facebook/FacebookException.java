/*
 * Stand-in for the Facebook login SDK (a sign-in service that can't be had here): a failed sign-in.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}

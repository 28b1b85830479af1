/*
 * Stand-in for the Facebook login SDK (a sign-in service that can't be had here): the answer of a
 * sign-in.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

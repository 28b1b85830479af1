/*
 * Read-only login result flag with extra email and name; without setters, fields stay false and
 * null unless filled reflectively.
 */
package br.com.velrerix.models.facebook;

import java.io.Serializable;

public class LoginFacebookResponseError implements Serializable {

    private LoginFacebookAdditional additional;
    private boolean success;

    public LoginFacebookAdditional getAdditional() {
        return additional;
    }

    public boolean isSuccess() {
        return success;
    }
}

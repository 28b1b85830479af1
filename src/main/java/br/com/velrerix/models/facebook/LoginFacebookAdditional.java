/*
 * Read-only email and name; with no setters or constructor they stay null unless filled
 * reflectively.
 */
package br.com.velrerix.models.facebook;

import java.io.Serializable;

public class LoginFacebookAdditional implements Serializable {

    private String email;
    private String name;

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }
}

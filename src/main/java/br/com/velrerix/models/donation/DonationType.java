/*
 * Named donation type, read-only, exposing just its name.
 */
package br.com.velrerix.models.donation;

import java.io.Serializable;

public class DonationType implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}

/*
 * Generic list response that pairs paging Meta with a list of T, and nothing here sets either
 * field.
 */
package br.com.velrerix.models;

import java.io.Serializable;
import java.util.List;

public class BaseListResponse<T> implements Serializable {

    private Meta meta;
    private List<T> objects;

    public Meta getMeta() {
        return meta;
    }

    public List<T> getObjects() {
        return objects;
    }
}

/*
 * Category with an id and a name; it has no accessors or constructor.
 */
package br.com.velrerix.models;

import java.io.Serializable;

public class NewsPageCategory implements Serializable {
    private Long id;
    private String name;
}

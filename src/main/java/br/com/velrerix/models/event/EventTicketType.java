/*
 * Ticket type of an event as read from JSON. price is a primitive double, so it reads 0 when
 * absent, while the Integer counts stay null.
 */
package br.com.velrerix.models.event;

import java.io.Serializable;

public class EventTicketType implements Serializable {
    private Integer id;
    private String name;
    private double price;
    private Integer available;
    private Integer quantity;

    public Integer getAvailable() {
        return available;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }
}

package br.com.velrerix.pibmontenegro;

/**
 * Binding variable ids (the data-binding compiler would generate this class). The bindings
 * compare variable ids as plain numbers, so only _all is read by name.
 */
public class BR {
    public static final int _all = 0;
}

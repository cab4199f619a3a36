/*
 * Holds an id, a name and a quantity, all set once in the constructor; with no setters they cannot
 * be changed from outside. toString gives only the name, so any text built from the object shows
 * the name alone.
 */
package com.cylara.aarogyakendra.data;

/**
 * A medicine that can be given in a visit, with the most that may be given at once.
 */
public class SpinnerOption {

    private String id;
    private String name;
    private String quantity;

    public SpinnerOption(String id, String name, String quantity) {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    @Override
    public String toString() {
        return name;
    }
}

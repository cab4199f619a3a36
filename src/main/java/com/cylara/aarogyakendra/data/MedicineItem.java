/*
 * Holds a fixed id and name pair that no method changes after construction.
 */
package com.cylara.aarogyakendra.data;

/**
 * A medicine given to a patient in an earlier visit.
 */
public class MedicineItem {

    private String id;
    private String name;

    public MedicineItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the name alone, so only the name appears wherever the object is turned into text
     * through toString.
     */
    @Override
    public String toString() {
        return name;
    }
}

/*
 * Holds one vaccine entry: an int id, the dose, site, route, given age and vaccine name as
 * strings, and an int status.
 */
package com.cylara.aarogyakendra.data;

public class Vaccination {
    /**
     * id and status are int, so a Vaccination whose setters were never called reports 0 for both,
     * not null as the String fields do.
     */
    private int id;
    private String dose;
    private String site;
    private String route;
    /**
     * givenAge is text, so comparing it with an age number requires parsing it first.
     */
    private String givenAge;
    private String vaccName;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getGivenAge() {
        return givenAge;
    }

    public void setGivenAge(String givenAge) {
        this.givenAge = givenAge;
    }

    public String getVaccName() {
        return vaccName;
    }

    public void setVaccName(String vaccName) {
        this.vaccName = vaccName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

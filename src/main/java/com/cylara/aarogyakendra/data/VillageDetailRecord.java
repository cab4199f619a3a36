/*
 * Stores one saved village-details row for reading back, with a getter and setter for every field.
 * VillageDetailsEntity carries similar values under different names and with setters only, for
 * example censusCode versus villageCensusCode and population versus villagePopulation, so copying
 * between the two means mapping each field by hand.
 */
package com.cylara.aarogyakendra.data;

/**
 * One saved row of the survey's village details: the row id, the revenue village with its name
 * and census code, the anganwadi and ASHA counts, the population, the VHSNC answer and when the
 * row was made.
 */
public class VillageDetailRecord {
    private String id;
    private String villageId;
    private String villageName;
    private String censusCode;
    /**
     * The sanctioned and inposition counts are strings, so a gap such as 5 sanctioned against 3 in
     * position (a gap of 2) can only be worked out after parsing both values.
     */
    private String sanctionedAnganwadi;
    private String inpositionAnganwadi;
    private String sanctionedAsha;
    private String inpositionAsha;
    private String population;
    /**
     * vhsnc is a String, so the answer is stored unchanged in whatever form it arrives.
     */
    private String vhsnc;
    /**
     * recordCreated is text and is not parsed, so sorting rows by it goes by characters.
     */
    private String recordCreated;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getCensusCode() {
        return censusCode;
    }

    public void setCensusCode(String censusCode) {
        this.censusCode = censusCode;
    }

    public String getSanctionedAnganwadi() {
        return sanctionedAnganwadi;
    }

    public void setSanctionedAnganwadi(String sanctionedAnganwadi) {
        this.sanctionedAnganwadi = sanctionedAnganwadi;
    }

    public String getInpositionAnganwadi() {
        return inpositionAnganwadi;
    }

    public void setInpositionAnganwadi(String inpositionAnganwadi) {
        this.inpositionAnganwadi = inpositionAnganwadi;
    }

    public String getSanctionedAsha() {
        return sanctionedAsha;
    }

    public void setSanctionedAsha(String sanctionedAsha) {
        this.sanctionedAsha = sanctionedAsha;
    }

    public String getInpositionAsha() {
        return inpositionAsha;
    }

    public void setInpositionAsha(String inpositionAsha) {
        this.inpositionAsha = inpositionAsha;
    }

    public String getPopulation() {
        return population;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public String getVhsnc() {
        return vhsnc;
    }

    public void setVhsnc(String vhsnc) {
        this.vhsnc = vhsnc;
    }

    public String getRecordCreated() {
        return recordCreated;
    }

    public void setRecordCreated(String recordCreated) {
        this.recordCreated = recordCreated;
    }
}

/*
 * Collects one village-details answer through setters only: revenueVillageId, census code, the
 * anganwadi and asha sanctioned and position counts, population and vhsncFormed, all as strings.
 * It also carries the financialYear, year, month, status and identificationId fields found in
 * ServiceCounts and UnitedFundsEntity. With no getters, the values can be read only through
 * reflection, and any int field left unset reads as 0.
 */
package com.cylara.aarogyakendra.data;

public class VillageDetailsEntity {
    /**
     * revenueVillageId is text and is not checked against any VillageEntity's villageRevenueId, so
     * a wrong id is stored exactly as given.
     */
    private String revenueVillageId;
    private String villageCensusCode;
    private String anganwadiSanctioned;
    private String anganwadiPosition;
    private String ashaSanctioned;
    private String ashaPosition;
    private String villagePopulation;
    private String vhsncFormed;
    private String financialYear;
    private int year;
    /**
     * month has no range check, so 0 or 13 is stored as given.
     */
    private int month;
    private int status;
    private String identificationId;

    public void setRevenueVillageId(String revenueVillageId) {
        this.revenueVillageId = revenueVillageId;
    }

    public void setVillageCensusCode(String villageCensusCode) {
        this.villageCensusCode = villageCensusCode;
    }

    public void setAnganwadiSanctioned(String anganwadiSanctioned) {
        this.anganwadiSanctioned = anganwadiSanctioned;
    }

    public void setAnganwadiPosition(String anganwadiPosition) {
        this.anganwadiPosition = anganwadiPosition;
    }

    public void setAshaSanctioned(String ashaSanctioned) {
        this.ashaSanctioned = ashaSanctioned;
    }

    public void setAshaPosition(String ashaPosition) {
        this.ashaPosition = ashaPosition;
    }

    public void setVillagePopulation(String villagePopulation) {
        this.villagePopulation = villagePopulation;
    }

    public void setVhsncFormed(String vhsncFormed) {
        this.vhsncFormed = vhsncFormed;
    }

    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIdentificationId(String identificationId) {
        this.identificationId = identificationId;
    }
}

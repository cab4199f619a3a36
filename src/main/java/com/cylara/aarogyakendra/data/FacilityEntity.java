/*
 * Holds one facility record for a report, its name, village references and type plus the financial
 * year, year, month, status and identificationId, all written through setters with no getters
 * declared.
 */
package com.cylara.aarogyakendra.data;

public class FacilityEntity {
    private String nameOfFacility;
    private String revenueVillageId;
    private String villageCensus;
    /**
     * typeOfFacility is an int, whereas FacilityItem keeps facilityType as the String "1", "2" or
     * "3", so moving a value between them needs Integer.parseInt or String.valueOf.
     */
    private int typeOfFacility;
    private String financialYear;
    /**
     * year, month and status default to 0, so an unset value reads the same as 0.
     */
    private int year;
    private int month;
    private int status;
    private String identificationId;

    public void setNameOfFacility(String nameOfFacility) {
        this.nameOfFacility = nameOfFacility;
    }

    public void setRevenueVillageId(String revenueVillageId) {
        this.revenueVillageId = revenueVillageId;
    }

    public void setVillageCensus(String villageCensus) {
        this.villageCensus = villageCensus;
    }

    public void setTypeOfFacility(int typeOfFacility) {
        this.typeOfFacility = typeOfFacility;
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

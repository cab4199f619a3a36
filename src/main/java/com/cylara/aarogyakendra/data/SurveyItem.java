/*
 * Carries the survey-list fields as strings, and its setters only store values without parsing
 * them.
 */
package com.cylara.aarogyakendra.data;

/**
 * One gap-analysis survey in the survey list: its identification id, month, year, status and
 * financial year.
 */
public class SurveyItem {
    private String identificationId;
    /**
     * month and year are Strings here, while ServiceCounts, UnitedFundsEntity and
     * VillageDetailsEntity take int month and year, so values moved between them need converting.
     * Also, "03" and "3" are different strings.
     */
    private String month;
    private String year;
    private String status;
    private String financialYear;

    public String getIdentificationId() {
        return identificationId;
    }

    public void setIdentificationId(String identificationId) {
        this.identificationId = identificationId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFinancialYear() {
        return financialYear;
    }

    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }
}

/*
 * Records fund answers through setters only: scReceiveUnitedFunds, scAmountReceived with its date,
 * scAmountUtilised, scItems with scAmount, and scFundNextYear with scNextYearAmount. It also has
 * the same financialYear, year, month, status and identificationId fields as ServiceCounts, with
 * no getters, and unset int fields read as 0.
 */
package com.cylara.aarogyakendra.data;

public class UnitedFundsEntity {
    private int scReceiveUnitedFunds;
    /**
     * The amounts mix types: scAmountReceived and scAmountUtilised are int, but scAmount and
     * scNextYearAmount are String. Only the first two reject non-numeric values at compile time,
     * and any sum across all four needs parsing.
     */
    private int scAmountReceived;
    private String scAmountReceivedDate;
    private int scAmountUtilised;
    private String scItems;
    private String scAmount;
    private int scFundNextYear;
    private String scNextYearAmount;
    private String financialYear;
    private int year;
    private int month;
    private int status;
    private String identificationId;

    public void setScReceiveUnitedFunds(int scReceiveUnitedFunds) {
        this.scReceiveUnitedFunds = scReceiveUnitedFunds;
    }

    public void setScAmountReceived(int scAmountReceived) {
        this.scAmountReceived = scAmountReceived;
    }

    public void setScAmountReceivedDate(String scAmountReceivedDate) {
        this.scAmountReceivedDate = scAmountReceivedDate;
    }

    public void setScAmountUtilised(int scAmountUtilised) {
        this.scAmountUtilised = scAmountUtilised;
    }

    public void setScItems(String scItems) {
        this.scItems = scItems;
    }

    public void setScAmount(String scAmount) {
        this.scAmount = scAmount;
    }

    public void setScFundNextYear(int scFundNextYear) {
        this.scFundNextYear = scFundNextYear;
    }

    public void setScNextYearAmount(String scNextYearAmount) {
        this.scNextYearAmount = scNextYearAmount;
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

/*
 * Records where a report comes from and who made it: districtId, blockId, phcChc, subcenterId and
 * anmId as int keys, two village counts, an interviewerId and an anm mobile number as text, plus
 * financial year, month, year, status and identificationId. Setters are its only methods, so
 * reading the values back requires reflective field access. Unset int keys read as 0, not null.
 */
package com.cylara.aarogyakendra.data;

public class IdentificationEntity {
    private int districtId;
    private int blockId;
    private int phcChc;
    private int subcenterId;
    /**
     * noOfVillages and noOfVillagesMade are separate ints, and nothing keeps the second at or
     * below the first.
     */
    private int noOfVillages;
    private int noOfVillagesMade;
    private String interviewerId;
    private int anmId;
    /**
     * Storing the number as a String keeps any leading zero or plus sign that a numeric type would
     * drop, and no format check is made.
     */
    private String anmMobileNo;
    private String financialYear;
    private int month;
    private int year;
    private int status;
    /**
     * The identificationId is a String even though the location keys above are ints, so it is not
     * computed from them here; the caller supplies it.
     */
    private String identificationId;

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public void setPhcChc(int phcChc) {
        this.phcChc = phcChc;
    }

    public void setSubcenterId(int subcenterId) {
        this.subcenterId = subcenterId;
    }

    public void setNoOfVillages(int noOfVillages) {
        this.noOfVillages = noOfVillages;
    }

    public void setNoOfVillagesMade(int noOfVillagesMade) {
        this.noOfVillagesMade = noOfVillagesMade;
    }

    public void setInterviewerId(String interviewerId) {
        this.interviewerId = interviewerId;
    }

    public void setAnmId(int anmId) {
        this.anmId = anmId;
    }

    public void setAnmMobileNo(String anmMobileNo) {
        this.anmMobileNo = anmMobileNo;
    }

    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIdentificationId(String identificationId) {
        this.identificationId = identificationId;
    }
}

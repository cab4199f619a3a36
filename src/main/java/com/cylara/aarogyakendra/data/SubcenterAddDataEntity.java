/*
 * Holds extra details for one subcenter, linked by subcenterId: scRunning, bankDetails with the
 * bank name, branch and ifscCode, jointAcgp, populationCovered, totalVillages, deliveryPoint and
 * anmAvailability. Every value is a String, even the ones that look numeric, and the class neither
 * parses nor checks any of them.
 */
package com.cylara.aarogyakendra.data;

public class SubcenterAddDataEntity {
    private String scRunning;
    /**
     * bankDetails is kept apart from the bank name, branch and ifscCode fields, and the class does
     * not keep them consistent, so each one must be set on its own.
     */
    private String bankDetails;
    private String nameOfBank;
    private String nameOfBranch;
    private String ifscCode;
    private String jointAcgp;
    /**
     * populationCovered and totalVillages are text, so "abc" is stored as readily as "1200"; code
     * that does arithmetic with them must parse them and handle a parse failure.
     */
    private String populationCovered;
    private String totalVillages;
    private String deliveryPoint;
    private String anmAvailability;
    /**
     * subcenterId is the only link to a subcenter, and nothing here checks that it matches the
     * subcenterId of any SubcenterEntity.
     */
    private String subcenterId;

    public String getScRunning() {
        return scRunning;
    }

    public void setScRunning(String scRunning) {
        this.scRunning = scRunning;
    }

    public String getBankDetails() {
        return bankDetails;
    }

    public void setBankDetails(String bankDetails) {
        this.bankDetails = bankDetails;
    }

    public String getNameOfBank() {
        return nameOfBank;
    }

    public void setNameOfBank(String nameOfBank) {
        this.nameOfBank = nameOfBank;
    }

    public String getNameOfBranch() {
        return nameOfBranch;
    }

    public void setNameOfBranch(String nameOfBranch) {
        this.nameOfBranch = nameOfBranch;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getJointAcgp() {
        return jointAcgp;
    }

    public void setJointAcgp(String jointAcgp) {
        this.jointAcgp = jointAcgp;
    }

    public String getPopulationCovered() {
        return populationCovered;
    }

    public void setPopulationCovered(String populationCovered) {
        this.populationCovered = populationCovered;
    }

    public String getTotalVillages() {
        return totalVillages;
    }

    public void setTotalVillages(String totalVillages) {
        this.totalVillages = totalVillages;
    }

    public String getDeliveryPoint() {
        return deliveryPoint;
    }

    public void setDeliveryPoint(String deliveryPoint) {
        this.deliveryPoint = deliveryPoint;
    }

    public String getAnmAvailability() {
        return anmAvailability;
    }

    public void setAnmAvailability(String anmAvailability) {
        this.anmAvailability = anmAvailability;
    }

    public String getSubcenterId() {
        return subcenterId;
    }

    public void setSubcenterId(String subcenterId) {
        this.subcenterId = subcenterId;
    }
}

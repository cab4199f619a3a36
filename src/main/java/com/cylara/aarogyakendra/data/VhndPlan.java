/*
 * Stores one plan row as six strings with plain getters and setters. Nothing links heldDate to
 * planDate or checks either value as a date.
 */
package com.cylara.aarogyakendra.data;

/**
 * A VHND (village health and nutrition day) plan: planned and held date, ANM, ASHA, beneficiaries.
 */
public class VhndPlan {
    private String id;
    private String planDate;
    /**
     * heldDate is null until its setter runs, and since neither date is parsed, the class accepts
     * a held date that comes before the plan date.
     */
    private String heldDate;
    private String anmId;
    private String ashaId;
    /**
     * beneficiary is a single String whose format this class neither defines nor checks.
     */
    private String beneficiary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getHeldDate() {
        return heldDate;
    }

    public void setHeldDate(String heldDate) {
        this.heldDate = heldDate;
    }

    public String getAnmId() {
        return anmId;
    }

    public void setAnmId(String anmId) {
        this.anmId = anmId;
    }

    public String getAshaId() {
        return ashaId;
    }

    public void setAshaId(String ashaId) {
        this.ashaId = ashaId;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }
}

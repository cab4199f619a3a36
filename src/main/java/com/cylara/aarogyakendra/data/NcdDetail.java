/*
 * Mutable holder for one ailment entry of a household member, pairing roster and member ids with
 * diagnosis, treatment and stop-treatment answers plus the subcenter, user and sync markers. Every
 * field is a String, including the dates and the answer fields, so this class does no parsing or
 * validation, and no check ties one field to another. Fields start null, and each setter stores
 * its argument exactly as given.
 */
package com.cylara.aarogyakendra.data;

public class NcdDetail {
    /**
     * The two id fields are independent strings; nothing here checks that they are set or that
     * they are consistent with each other.
     */
    private String householdRosterId;
    private String householdMemberUniqueId;
    private String ailmentName;
    /**
     * sufferingAilment, takingTreatment, treatmentContinuing and facingDifficulty are strings, so
     * whatever encoding the caller uses for these answers is stored and returned unchanged.
     */
    private String sufferingAilment;
    /**
     * All the date fields (dateDiagnosis, dateTreatment, dateStoppedTreatment) are unparsed
     * strings, so their format and their order relative to one another are not enforced here.
     */
    private String dateDiagnosis;
    private String takingTreatment;
    private String placeTreatment;
    private String dateTreatment;
    private String treatmentContinuing;
    private String facingDifficulty;
    /**
     * reasonStopTreatment and dateStoppedTreatment are stored whatever treatmentContinuing holds,
     * because no setter looks at any other field.
     */
    private String reasonStopTreatment;
    private String dateStoppedTreatment;
    private String remark;
    private String subcenterId;
    private String userId;
    /**
     * sync is a String, not a boolean, so whatever marker the caller writes is what getSync
     * returns.
     */
    private String sync;

    public String getHouseholdRosterId() {
        return householdRosterId;
    }

    public void setHouseholdRosterId(String householdRosterId) {
        this.householdRosterId = householdRosterId;
    }

    public String getHouseholdMemberUniqueId() {
        return householdMemberUniqueId;
    }

    public void setHouseholdMemberUniqueId(String householdMemberUniqueId) {
        this.householdMemberUniqueId = householdMemberUniqueId;
    }

    public String getAilmentName() {
        return ailmentName;
    }

    public void setAilmentName(String ailmentName) {
        this.ailmentName = ailmentName;
    }

    public String getSufferingAilment() {
        return sufferingAilment;
    }

    public void setSufferingAilment(String sufferingAilment) {
        this.sufferingAilment = sufferingAilment;
    }

    public String getDateDiagnosis() {
        return dateDiagnosis;
    }

    public void setDateDiagnosis(String dateDiagnosis) {
        this.dateDiagnosis = dateDiagnosis;
    }

    public String getTakingTreatment() {
        return takingTreatment;
    }

    public void setTakingTreatment(String takingTreatment) {
        this.takingTreatment = takingTreatment;
    }

    public String getPlaceTreatment() {
        return placeTreatment;
    }

    public void setPlaceTreatment(String placeTreatment) {
        this.placeTreatment = placeTreatment;
    }

    public String getDateTreatment() {
        return dateTreatment;
    }

    public void setDateTreatment(String dateTreatment) {
        this.dateTreatment = dateTreatment;
    }

    public String getTreatmentContinuing() {
        return treatmentContinuing;
    }

    public void setTreatmentContinuing(String treatmentContinuing) {
        this.treatmentContinuing = treatmentContinuing;
    }

    public String getFacingDifficulty() {
        return facingDifficulty;
    }

    public void setFacingDifficulty(String facingDifficulty) {
        this.facingDifficulty = facingDifficulty;
    }

    public String getReasonStopTreatment() {
        return reasonStopTreatment;
    }

    public void setReasonStopTreatment(String reasonStopTreatment) {
        this.reasonStopTreatment = reasonStopTreatment;
    }

    public String getDateStoppedTreatment() {
        return dateStoppedTreatment;
    }

    public void setDateStoppedTreatment(String dateStoppedTreatment) {
        this.dateStoppedTreatment = dateStoppedTreatment;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubcenterId() {
        return subcenterId;
    }

    public void setSubcenterId(String subcenterId) {
        this.subcenterId = subcenterId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSync() {
        return sync;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }
}

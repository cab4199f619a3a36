/*
 * Mutable holder for one referral: encounter and patient ids, where and by whom the patient was
 * referred, the status, dates, service and sub-service ids, who updated the status, user id and
 * sync marker, plus name, village and subservice text. Every field is a string that starts null
 * and is stored as given.
 */
package com.cylara.aarogyakendra.data;

public class ReferalEntity {
    /**
     * encounterId and patientId are independent strings; nothing here ties a referral to an
     * existing encounter or patient.
     */
    private String encounterId;
    private String patientId;
    private String referTo;
    /**
     * referalStatus is free text, so no set of states or transitions is enforced; setting it does
     * not touch referalUpdateDate or referalStatusUpdateBy, so callers set those themselves.
     */
    private String referalStatus;
    private String referalBy;
    /**
     * referalDate and referalUpdateDate are unparsed strings, so no order between them is checked.
     */
    private String referalDate;
    private String serviceId;
    private String subServiceId;
    private String referalUpdateDate;
    private String referalStatusUpdateBy;
    private String userId;
    private String sync;
    /**
     * name, village and subservice are text kept beside the ids; changing subServiceId leaves
     * subservice as it was.
     */
    private String name;
    private String village;
    private String subservice;

    public String getEncounterId() {
        return encounterId;
    }

    public void setEncounterId(String encounterId) {
        this.encounterId = encounterId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getReferTo() {
        return referTo;
    }

    public void setReferTo(String referTo) {
        this.referTo = referTo;
    }

    public String getReferalStatus() {
        return referalStatus;
    }

    public void setReferalStatus(String referalStatus) {
        this.referalStatus = referalStatus;
    }

    public String getReferalBy() {
        return referalBy;
    }

    public void setReferalBy(String referalBy) {
        this.referalBy = referalBy;
    }

    public String getReferalDate() {
        return referalDate;
    }

    public void setReferalDate(String referalDate) {
        this.referalDate = referalDate;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getSubServiceId() {
        return subServiceId;
    }

    public void setSubServiceId(String subServiceId) {
        this.subServiceId = subServiceId;
    }

    public String getReferalUpdateDate() {
        return referalUpdateDate;
    }

    public void setReferalUpdateDate(String referalUpdateDate) {
        this.referalUpdateDate = referalUpdateDate;
    }

    public String getReferalStatusUpdateBy() {
        return referalStatusUpdateBy;
    }

    public void setReferalStatusUpdateBy(String referalStatusUpdateBy) {
        this.referalStatusUpdateBy = referalStatusUpdateBy;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getSubservice() {
        return subservice;
    }

    public void setSubservice(String subservice) {
        this.subservice = subservice;
    }
}

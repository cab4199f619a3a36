/*
 * Holds one follow-up record as plain strings: ids for the encounter, patient, service,
 * sub-service and user, a next-visit date and an actual date, remarks, a sync marker, and a name,
 * village and subservice text. Every accessor reads or writes one field with no parsing, check or
 * default. A field therefore stays null until its setter runs, and each date keeps whatever text
 * format the caller supplied.
 */
package com.cylara.aarogyakendra.data;

public class FollowupItem {
    private String encounterId;
    private String patientId;
    /**
     * Both dates are text, so ordering or comparing them depends on the format the writer used;
     * nothing here converts them.
     */
    private String nextVisitDate;
    private String subServiceId;
    private String serviceId;
    private String userId;
    private String actualDate;
    private String remarks;
    /**
     * This is a String, unlike the int sync fields of HouseholdMaster and
     * HouseholdLifestyleEntity, so code moving values between them must convert, and an unset
     * value here reads as null rather than 0.
     */
    private String sync;
    /**
     * name, village and subservice sit beside the id fields as separate text; none is derived from
     * an id, so each must be set on its own.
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

    public String getNextVisitDate() {
        return nextVisitDate;
    }

    public void setNextVisitDate(String nextVisitDate) {
        this.nextVisitDate = nextVisitDate;
    }

    public String getSubServiceId() {
        return subServiceId;
    }

    public void setSubServiceId(String subServiceId) {
        this.subServiceId = subServiceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getActualDate() {
        return actualDate;
    }

    public void setActualDate(String actualDate) {
        this.actualDate = actualDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

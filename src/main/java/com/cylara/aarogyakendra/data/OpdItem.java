/*
 * Mutable holder for one encounter row: app and patient ids, service and sub-service ids, date,
 * user and sync marker, plus personName, village and subServiceName text kept beside the ids. All
 * values are strings set one at a time through setters. Nothing is filled in by default, and
 * nothing checks that the names match their ids.
 */
package com.cylara.aarogyakendra.data;

public class OpdItem {
    private String encounterAppId;
    private String patientId;
    /**
     * encounterHrp is kept as a string, so whatever value the caller stores is returned unchanged;
     * this class holds no flag logic.
     */
    private String encounterHrp;
    private String subServiceId;
    private String serviceId;
    private String encounterDate;
    private String userId;
    private String sync;
    /**
     * personName, village and subServiceName are separate from patientId and subServiceId, so
     * changing an id does not change the matching text.
     */
    private String personName;
    private String village;
    private String subServiceName;

    public String getEncounterAppId() {
        return encounterAppId;
    }

    public void setEncounterAppId(String encounterAppId) {
        this.encounterAppId = encounterAppId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getEncounterHrp() {
        return encounterHrp;
    }

    public void setEncounterHrp(String encounterHrp) {
        this.encounterHrp = encounterHrp;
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

    public String getEncounterDate() {
        return encounterDate;
    }

    public void setEncounterDate(String encounterDate) {
        this.encounterDate = encounterDate;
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

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getSubServiceName() {
        return subServiceName;
    }

    public void setSubServiceName(String subServiceName) {
        this.subServiceName = subServiceName;
    }
}

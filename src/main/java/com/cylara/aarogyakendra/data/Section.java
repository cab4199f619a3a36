/*
 * Holds one section record as plain strings: its own id and name, the service and sub-service ids
 * it belongs to, two date stamps, a position and a status. Nothing is checked or converted, and
 * each setter stores exactly what it is given, null included.
 */
package com.cylara.aarogyakendra.data;

public class Section {
    /**
     * Every field starts as null and stays null until its setter runs, so code reading a partly
     * filled Section must handle null.
     */
    private String sectionId;
    private String sectionName;
    private String serviceId;
    private String subServiceId;
    private String createdDate;
    private String updatedDate;
    /**
     * Position is text, so any ordering by it goes by characters: "10" sorts before "9" unless the
     * value is parsed to a number first.
     */
    private String position;
    private String status;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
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

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

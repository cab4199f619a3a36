/*
 * Describes one drug as fourteen String fields, each with a getter and setter that store and
 * return the value unchanged, so the object is filled field by field and read back as is.
 */
package com.cylara.aarogyakendra.data;

public class DrugEntity {
    private String drugName;
    private String drugFrom;
    /**
     * drugGroupId matches DrugGroupEntity's drugGroupId only by equal text; no object reference
     * between the two is kept.
     */
    private String drugGroupId;
    private String drugCode;
    private String packing;
    /**
     * subServiceId and serviceId are held side by side, with no check that they belong together.
     */
    private String subServiceId;
    private String serviceId;
    private String id;
    /**
     * The date fields are plain Strings, so their format is whatever the supplier used, and no
     * parsing or ordering is done here.
     */
    private String createdDate;
    private String updatedDate;
    /**
     * position is text, so sorting on it compares characters: "10" sorts before "9" unless the
     * values are converted to numbers first.
     */
    private String position;
    private String validation;
    private String strength;
    /**
     * status and validation are free text; any value, null included, is accepted.
     */
    private String status;

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugFrom() {
        return drugFrom;
    }

    public void setDrugFrom(String drugFrom) {
        this.drugFrom = drugFrom;
    }

    public String getDrugGroupId() {
        return drugGroupId;
    }

    public void setDrugGroupId(String drugGroupId) {
        this.drugGroupId = drugGroupId;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Names one drug group with its id, creation and update stamps, position and status, all Strings
 * with plain getter and setter pairs.
 */
package com.cylara.aarogyakendra.data;

public class DrugGroupEntity {
    private String drugGroupName;
    /**
     * DrugEntity points to a group by carrying the same drugGroupId text, so the two must match
     * exactly, case and spaces included.
     */
    private String drugGroupId;
    private String createdDate;
    private String updatedDate;
    /**
     * position holds text, so numeric ordering needs a conversion first.
     */
    private String position;
    private String status;

    public String getDrugGroupName() {
        return drugGroupName;
    }

    public void setDrugGroupName(String drugGroupName) {
        this.drugGroupName = drugGroupName;
    }

    public String getDrugGroupId() {
        return drugGroupId;
    }

    public void setDrugGroupId(String drugGroupId) {
        this.drugGroupId = drugGroupId;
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

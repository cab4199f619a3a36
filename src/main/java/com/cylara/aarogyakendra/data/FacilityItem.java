package com.cylara.aarogyakendra.data;

/**
 * One private delivery facility of the survey, listed with the village-style names its list
 * shows: the facility row id (villageId), its name (villageName), the village "name(code)"
 * (censusCode), its type ("1", "2" or "3") and when the row was made; and the id of its village
 * (revenueVillageId).
 */
public class FacilityItem {
    private String villageId;
    private String villageName;
    private String censusCode;
    private String facilityType;
    private String recordCreated;
    private String revenueVillageId;

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getCensusCode() {
        return censusCode;
    }

    public void setCensusCode(String censusCode) {
        this.censusCode = censusCode;
    }

    public String getFacilityType() {
        return facilityType;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
    }

    public String getRecordCreated() {
        return recordCreated;
    }

    public void setRecordCreated(String recordCreated) {
        this.recordCreated = recordCreated;
    }

    public String getRevenueVillageId() {
        return revenueVillageId;
    }

    public void setRevenueVillageId(String revenueVillageId) {
        this.revenueVillageId = revenueVillageId;
    }
}

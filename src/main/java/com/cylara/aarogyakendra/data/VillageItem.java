/*
 * Holds a village's id, name, code and subcenter name as strings; toString is the only method
 * overridden.
 */
package com.cylara.aarogyakendra.data;

/**
 * A village offered in the village spinners; it shows its name.
 */
public class VillageItem {
    private String villageId;
    private String villageName;
    /**
     * subCenterName is stored as text next to the village rather than as an id, so it is not tied
     * to any SubcenterEntity.
     */
    private String subCenterName;
    private String villageCode;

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

    public String getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public String getSubCenterName() {
        return subCenterName;
    }

    public void setSubCenterName(String subCenterName) {
        this.subCenterName = subCenterName;
    }

    @Override
    public String toString() {
        // The field is returned as it is, so an item with no name set gives null rather than text.
        return villageName;
    }
}

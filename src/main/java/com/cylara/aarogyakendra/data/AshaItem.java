/*
 * Holds an ASHA's id, name and sub-centre name. toString returns only the name, so the id and
 * sub-centre travel unseen with each spinner row.
 */
package com.cylara.aarogyakendra.data;

/**
 * An ASHA offered in the ASHA spinners; it shows her name.
 */
public class AshaItem {
    private String ashaId;
    private String ashaName;
    private String subCenterName;

    public String getAshaId() {
        return ashaId;
    }

    public void setAshaId(String ashaId) {
        this.ashaId = ashaId;
    }

    public String getAshaName() {
        return ashaName;
    }

    public void setAshaName(String ashaName) {
        this.ashaName = ashaName;
    }

    public String getSubCenterName() {
        return subCenterName;
    }

    public void setSubCenterName(String subCenterName) {
        this.subCenterName = subCenterName;
    }

    @Override
    public String toString() {
        return ashaName;
    }
}

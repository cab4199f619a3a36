/*
 * Holds one district record: an id, a name and four separate district codes, each a String stored
 * and returned unchanged by its getter and setter pair, so a field that was never set reads as
 * null.
 */
package com.cylara.aarogyakendra.data;

public class DistrictEntity {
    /**
     * No setter here validates or trims, so every value, an empty string included, is kept exactly
     * as passed in.
     */
    private String districtId;
    /**
     * The four code fields are independent of each other and of districtId, and nothing here keeps
     * them consistent.
     */
    private String districtCodeCensus;
    private String districtCodeNhm;
    private String districtCodeMcts;
    private String districtCodeHmis;
    private String districtName;

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictCodeCensus() {
        return districtCodeCensus;
    }

    public void setDistrictCodeCensus(String districtCodeCensus) {
        this.districtCodeCensus = districtCodeCensus;
    }

    public String getDistrictCodeNhm() {
        return districtCodeNhm;
    }

    public void setDistrictCodeNhm(String districtCodeNhm) {
        this.districtCodeNhm = districtCodeNhm;
    }

    public String getDistrictCodeMcts() {
        return districtCodeMcts;
    }

    public void setDistrictCodeMcts(String districtCodeMcts) {
        this.districtCodeMcts = districtCodeMcts;
    }

    public String getDistrictCodeHmis() {
        return districtCodeHmis;
    }

    public void setDistrictCodeHmis(String districtCodeHmis) {
        this.districtCodeHmis = districtCodeHmis;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}

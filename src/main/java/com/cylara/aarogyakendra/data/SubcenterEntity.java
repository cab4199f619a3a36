/*
 * Holds one subcenter's identity as strings: its subcenterId, three separate codes (Nhm, Mcts and
 * Hmis) and its name. The three codes are independent fields with no link or check between them,
 * so one may be set while the others stay null.
 */
package com.cylara.aarogyakendra.data;

public class SubcenterEntity {
    private String subcenterId;
    private String subCenterCodeNhm;
    private String subCenterCodeMcts;
    private String subCenterCodeHmis;
    /**
     * No toString returns the name, so a list that shows these objects as text would show the
     * class name and hash.
     */
    private String subCenterName;

    public String getSubcenterId() {
        return subcenterId;
    }

    public void setSubcenterId(String subcenterId) {
        this.subcenterId = subcenterId;
    }

    public String getSubCenterCodeNhm() {
        return subCenterCodeNhm;
    }

    public void setSubCenterCodeNhm(String subCenterCodeNhm) {
        this.subCenterCodeNhm = subCenterCodeNhm;
    }

    public String getSubCenterCodeMcts() {
        return subCenterCodeMcts;
    }

    public void setSubCenterCodeMcts(String subCenterCodeMcts) {
        this.subCenterCodeMcts = subCenterCodeMcts;
    }

    public String getSubCenterCodeHmis() {
        return subCenterCodeHmis;
    }

    public void setSubCenterCodeHmis(String subCenterCodeHmis) {
        this.subCenterCodeHmis = subCenterCodeHmis;
    }

    public String getSubCenterName() {
        return subCenterName;
    }

    public void setSubCenterName(String subCenterName) {
        this.subCenterName = subCenterName;
    }
}

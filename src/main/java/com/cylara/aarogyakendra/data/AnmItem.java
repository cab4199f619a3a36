/*
 * Holds an ANM's id, name and mobile number. The id and number travel with each spinner row, while
 * only the name is displayed, because ArrayAdapter shows toString.
 */
package com.cylara.aarogyakendra.data;

/**
 * An ANM offered in the ANM spinners; it shows her name.
 */
public class AnmItem {
    private String anmId;
    private String anmName;
    private String mobileNumber;

    public String getAnmId() {
        return anmId;
    }

    public void setAnmId(String anmId) {
        this.anmId = anmId;
    }

    public String getAnmName() {
        return anmName;
    }

    public void setAnmName(String anmName) {
        this.anmName = anmName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public String toString() {
        return anmName;
    }
}

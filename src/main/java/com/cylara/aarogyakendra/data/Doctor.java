/*
 * Carries one doctor entry as mutable String fields filled one at a time through setters. Only
 * name, specialization, pic, mciId and liveStatus can be read back; qualification, gender, dob,
 * mobile and status have setters alone.
 */
package com.cylara.aarogyakendra.data;

/**
 * A command-centre doctor as the doctor list sends it; liveStatus is "0" absent, "1" online,
 * "2" busy.
 */
public class Doctor {
    private String qualification;
    private String gender;
    private String dob;
    private String name;
    private String mobile;
    private String specialization;
    private String pic;
    /**
     * status is a separate field from liveStatus; the two are set independently and nothing links
     * them.
     */
    private String status;
    private String mciId;
    /**
     * Held as a String, so checks against the codes in the class comment must use string equality,
     * and any other text, or null when never set, is accepted without complaint.
     */
    private String liveStatus;

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSpecialization() {
        return specialization;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMciId() {
        return mciId;
    }

    public void setMciId(String mciId) {
        this.mciId = mciId;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }
}

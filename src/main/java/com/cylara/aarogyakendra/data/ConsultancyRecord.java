/*
 * Mutable holder for one consultation's doctor details, patient and encounter ids, status, comment
 * and timing. Every field is a string that stays null until its setter runs, and readable fields
 * come back exactly as stored.
 */
package com.cylara.aarogyakendra.data;

/**
 * One doctor consultation of the sub-centre's patients, as the consultation history lists it.
 */
public class ConsultancyRecord {
    private String qualification;
    private String gender;
    private String dob;
    private String doctorName;
    private String mobile;
    private String specialization;
    private String mciId;
    /**
     * Status is text, and no fixed set of values is checked here, so callers comparing it must
     * match the exact string.
     */
    private String status;
    /**
     * patientId and encounterId are stored independently, so a record can carry one without the
     * other.
     */
    private String patientId;
    private String encounterId;
    /**
     * May be null or empty; getComment returns it unchanged.
     */
    private String comment;
    /**
     * requestDate, startTime and endTime are plain strings. No format is enforced, and nothing
     * requires endTime to follow startTime, so readers comparing them must parse them first.
     */
    private String requestDate;
    private String startTime;
    private String endTime;

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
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

    public void setMciId(String mciId) {
        this.mciId = mciId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getEncounterId() {
        return encounterId;
    }

    public void setEncounterId(String encounterId) {
        this.encounterId = encounterId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

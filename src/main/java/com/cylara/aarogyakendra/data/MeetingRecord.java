/*
 * Mutable holder for one meeting entry that links its id and date to an ANM id, an ASHA id, an
 * anganwadi value and remarks; all fields are strings that start null, and setters store values as
 * given with no validation.
 */
package com.cylara.aarogyakendra.data;

/**
 * An ASHA-Anganwadi-ANM meeting.
 */
public class MeetingRecord {
    private String meetingId;
    private String meetingDate;
    /**
     * anmId and ashaId hold identifiers only; this class keeps no link to the records they refer
     * to and never checks that they are set.
     */
    private String anmId;
    private String ashaId;
    private String anganwadi;
    /**
     * remarks is free text and may stay null when nothing is recorded.
     */
    private String remarks;

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(String meetingDate) {
        this.meetingDate = meetingDate;
    }

    public String getAnmId() {
        return anmId;
    }

    public void setAnmId(String anmId) {
        this.anmId = anmId;
    }

    public String getAshaId() {
        return ashaId;
    }

    public void setAshaId(String ashaId) {
        this.ashaId = ashaId;
    }

    public String getAnganwadi() {
        return anganwadi;
    }

    public void setAnganwadi(String anganwadi) {
        this.anganwadi = anganwadi;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}

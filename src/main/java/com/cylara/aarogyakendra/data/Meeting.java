/*
 * Plain mutable holder for one meeting's id, date, place, chairman and participants, all kept as
 * strings with no checks or parsing; every field starts null until its setter is called.
 */
package com.cylara.aarogyakendra.data;

/**
 * A VHNC (village health and nutrition committee) meeting.
 */
public class Meeting {
    private String meetingId;
    /**
     * meetingDate is stored as free text, so no date format or validity is enforced here.
     */
    private String meetingDate;
    private String meetingPlace;
    private String chairman;
    /**
     * membersParticipated is a single string rather than a list, so how several members are
     * written into it is up to the caller.
     */
    private String membersParticipated;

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

    public String getMeetingPlace() {
        return meetingPlace;
    }

    public void setMeetingPlace(String meetingPlace) {
        this.meetingPlace = meetingPlace;
    }

    public String getChairman() {
        return chairman;
    }

    public void setChairman(String chairman) {
        this.chairman = chairman;
    }

    public String getMembersParticipated() {
        return membersParticipated;
    }

    public void setMembersParticipated(String membersParticipated) {
        this.membersParticipated = membersParticipated;
    }
}

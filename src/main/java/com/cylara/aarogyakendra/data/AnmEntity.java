/*
 * Plain mutable holder for one ANM's profile: identity, two contact numbers, job details, six
 * training markers and a sub-centre id. Every field is a String that stays null until set. Values
 * such as the age and the joining date are neither parsed nor checked here, and getters return
 * exactly what the setters stored.
 */
package com.cylara.aarogyakendra.data;

public class AnmEntity {
    private String anmName;
    private String anmMobile;
    /**
     * A second number kept apart from anmMobile; neither is checked against the other.
     */
    private String cugMobile;
    /**
     * Age is held as text, and nothing converts it to a number or keeps it consistent with the
     * joining date.
     */
    private String anmAge;
    private String anmId;
    private String jobType;
    private String caste;
    /**
     * Stored as given; InputValidator's joining-date rule is not applied at this level.
     */
    private String dateOfJoining;
    /**
     * The six training fields are independent strings with no fixed set of values, so any text, an
     * empty string or null is kept.
     */
    private String trainingSba;
    private String trainingImnci;
    private String trainingNssk;
    private String trainingIycf;
    private String trainingIucd;
    private String trainingRi;
    /**
     * Links to a sub-centre by id only; no sub-centre object is held.
     */
    private String subcenterId;

    public String getAnmName() {
        return anmName;
    }

    public void setAnmName(String anmName) {
        this.anmName = anmName;
    }

    public String getAnmMobile() {
        return anmMobile;
    }

    public void setAnmMobile(String anmMobile) {
        this.anmMobile = anmMobile;
    }

    public String getCugMobile() {
        return cugMobile;
    }

    public void setCugMobile(String cugMobile) {
        this.cugMobile = cugMobile;
    }

    public String getAnmAge() {
        return anmAge;
    }

    public void setAnmAge(String anmAge) {
        this.anmAge = anmAge;
    }

    public String getAnmId() {
        return anmId;
    }

    public void setAnmId(String anmId) {
        this.anmId = anmId;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public String getDateOfJoining() {
        return dateOfJoining;
    }

    public void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    public String getTrainingSba() {
        return trainingSba;
    }

    public void setTrainingSba(String trainingSba) {
        this.trainingSba = trainingSba;
    }

    public String getTrainingImnci() {
        return trainingImnci;
    }

    public void setTrainingImnci(String trainingImnci) {
        this.trainingImnci = trainingImnci;
    }

    public String getTrainingNssk() {
        return trainingNssk;
    }

    public void setTrainingNssk(String trainingNssk) {
        this.trainingNssk = trainingNssk;
    }

    public String getTrainingIycf() {
        return trainingIycf;
    }

    public void setTrainingIycf(String trainingIycf) {
        this.trainingIycf = trainingIycf;
    }

    public String getTrainingIucd() {
        return trainingIucd;
    }

    public void setTrainingIucd(String trainingIucd) {
        this.trainingIucd = trainingIucd;
    }

    public String getTrainingRi() {
        return trainingRi;
    }

    public void setTrainingRi(String trainingRi) {
        this.trainingRi = trainingRi;
    }

    public String getSubcenterId() {
        return subcenterId;
    }

    public void setSubcenterId(String subcenterId) {
        this.subcenterId = subcenterId;
    }
}

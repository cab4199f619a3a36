/*
 * Plain mutable holder for one ASHA record: identity, village link, personal details, work status,
 * bank and identity numbers, training durations, phase marks and free-text notes. Every field is a
 * String that stays null until its setter runs. No field is derived from another, and nothing here
 * parses, validates or cross-checks values. Getters return exactly the reference each setter
 * stored, so readers must handle null and convert text themselves.
 */
package com.cylara.aarogyakendra.data;

public class AshaEntity {
    /**
     * The record's own key; nothing here generates it, so it stays null until setId runs. It is
     * distinct from villageId.
     */
    private String id;
    private String nameOfAsha;
    private String husbandName;
    private String villageId;
    /**
     * Population is kept as text, so a reader must parse it to get a count, and empty or
     * non-numeric values are stored unchanged.
     */
    private String population;
    /**
     * Age likewise has no numeric or range check at this level, unlike the birth-date rule in
     * InputValidator.
     */
    private String age;
    private String casteCode;
    private String educationalQualification;
    /**
     * A free-form string with no date format imposed, so every reader must agree on one.
     */
    private String workingSince;
    /**
     * selectedAsAsha and currentlyWorking hold answer text, not booleans, so any value is accepted
     * and the caller must interpret it.
     */
    private String selectedAsAsha;
    private String currentlyWorking;
    /**
     * reason and response are independent; setting currentlyWorking neither clears nor requires
     * either of them.
     */
    private String reason;
    private String response;
    /**
     * The bank account, bank name and branch are three separate strings, with no check that they
     * belong together.
     */
    private String bankAccount;
    private String nameOfBank;
    private String nameOfBranch;
    /**
     * Identity and phone numbers are held as text, so leading zeros survive. No length or digit
     * rule is applied here, unlike isValidMobile.
     */
    private String aadharCardNo;
    private String mobileNo;
    /**
     * The five training-duration fields are unrelated strings; none is derived from another, so
     * each must be set on its own.
     */
    private String sevenDaysTraining;
    private String twelveDaysTraining;
    private String fourDaysTraining;
    private String eightDaysTraining;
    private String tenDaysTraining;
    /**
     * A single string; if several villages are named, splitting them is left to the reader.
     */
    private String otherVillages;
    /**
     * The four phase marks are text, so any total or average must parse each one and handle null
     * for phases never set.
     */
    private String firstPhaseMarks;
    private String secondPhaseMarks;
    private String thirdPhaseMarks;
    private String fourthPhaseMarks;
    /**
     * Free text kept beside the fixed training fields; nothing merges it with them.
     */
    private String otherTrainingDetails;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameOfAsha() {
        return nameOfAsha;
    }

    public void setNameOfAsha(String nameOfAsha) {
        this.nameOfAsha = nameOfAsha;
    }

    public String getHusbandName() {
        return husbandName;
    }

    public void setHusbandName(String husbandName) {
        this.husbandName = husbandName;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getPopulation() {
        return population;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCasteCode() {
        return casteCode;
    }

    public void setCasteCode(String casteCode) {
        this.casteCode = casteCode;
    }

    public String getEducationalQualification() {
        return educationalQualification;
    }

    public void setEducationalQualification(String educationalQualification) {
        this.educationalQualification = educationalQualification;
    }

    public String getWorkingSince() {
        return workingSince;
    }

    public void setWorkingSince(String workingSince) {
        this.workingSince = workingSince;
    }

    public String getSelectedAsAsha() {
        return selectedAsAsha;
    }

    public void setSelectedAsAsha(String selectedAsAsha) {
        this.selectedAsAsha = selectedAsAsha;
    }

    public String getCurrentlyWorking() {
        return currentlyWorking;
    }

    public void setCurrentlyWorking(String currentlyWorking) {
        this.currentlyWorking = currentlyWorking;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getNameOfBank() {
        return nameOfBank;
    }

    public void setNameOfBank(String nameOfBank) {
        this.nameOfBank = nameOfBank;
    }

    public String getNameOfBranch() {
        return nameOfBranch;
    }

    public void setNameOfBranch(String nameOfBranch) {
        this.nameOfBranch = nameOfBranch;
    }

    public String getAadharCardNo() {
        return aadharCardNo;
    }

    public void setAadharCardNo(String aadharCardNo) {
        this.aadharCardNo = aadharCardNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getSevenDaysTraining() {
        return sevenDaysTraining;
    }

    public void setSevenDaysTraining(String sevenDaysTraining) {
        this.sevenDaysTraining = sevenDaysTraining;
    }

    public String getTwelveDaysTraining() {
        return twelveDaysTraining;
    }

    public void setTwelveDaysTraining(String twelveDaysTraining) {
        this.twelveDaysTraining = twelveDaysTraining;
    }

    public String getFourDaysTraining() {
        return fourDaysTraining;
    }

    public void setFourDaysTraining(String fourDaysTraining) {
        this.fourDaysTraining = fourDaysTraining;
    }

    public String getEightDaysTraining() {
        return eightDaysTraining;
    }

    public void setEightDaysTraining(String eightDaysTraining) {
        this.eightDaysTraining = eightDaysTraining;
    }

    public String getTenDaysTraining() {
        return tenDaysTraining;
    }

    public void setTenDaysTraining(String tenDaysTraining) {
        this.tenDaysTraining = tenDaysTraining;
    }

    public String getOtherVillages() {
        return otherVillages;
    }

    public void setOtherVillages(String otherVillages) {
        this.otherVillages = otherVillages;
    }

    public String getFirstPhaseMarks() {
        return firstPhaseMarks;
    }

    public void setFirstPhaseMarks(String firstPhaseMarks) {
        this.firstPhaseMarks = firstPhaseMarks;
    }

    public String getSecondPhaseMarks() {
        return secondPhaseMarks;
    }

    public void setSecondPhaseMarks(String secondPhaseMarks) {
        this.secondPhaseMarks = secondPhaseMarks;
    }

    public String getThirdPhaseMarks() {
        return thirdPhaseMarks;
    }

    public void setThirdPhaseMarks(String thirdPhaseMarks) {
        this.thirdPhaseMarks = thirdPhaseMarks;
    }

    public String getFourthPhaseMarks() {
        return fourthPhaseMarks;
    }

    public void setFourthPhaseMarks(String fourthPhaseMarks) {
        this.fourthPhaseMarks = fourthPhaseMarks;
    }

    public String getOtherTrainingDetails() {
        return otherTrainingDetails;
    }

    public void setOtherTrainingDetails(String otherTrainingDetails) {
        this.otherTrainingDetails = otherTrainingDetails;
    }
}

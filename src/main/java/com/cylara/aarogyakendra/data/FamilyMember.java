/*
 * Holds one household member as mutable fields, ids, personal details, age parts, id card data,
 * village and subcenter references and an int sync field, each with a plain getter and setter that
 * pass values through unchanged.
 */
package com.cylara.aarogyakendra.data;

public class FamilyMember {
    /**
     * householdRosterId and memberUniqueId are independent Strings; nothing here checks that they
     * are present, unique or related.
     */
    private String householdRosterId;
    private String memberUniqueId;
    private String personName;
    private String personRelation;
    /**
     * sex, maritalStatus, religion and the other descriptive fields are Strings with no fixed set
     * of values enforced here.
     */
    private String sex;
    /**
     * dob and the two age fields are stored separately; setting dob does not recompute yearAge or
     * monthAge, so they can disagree unless the caller keeps them in step.
     */
    private String dob;
    /**
     * idCardNo and idCardType are set separately, and nothing checks that a number fits its type.
     */
    private String idCardNo;
    private String domicile;
    /**
     * mobileNumber and ownerMobileNo are two separate fields; setting one leaves the other as it
     * was.
     */
    private String mobileNumber;
    /**
     * yearAge and monthAge are text; compared as Strings "10" orders before "9", so parse them
     * before any age check.
     */
    private String yearAge;
    private String monthAge;
    private String maritalStatus;
    private String idCardType;
    /**
     * subcenterId, userId and villageId are stored as plain Strings with no lookup or check
     * against other records here.
     */
    private String subcenterId;
    private String userId;
    /**
     * androidInsert and goiId are kept as given; like every String field here they start as null.
     */
    private String androidInsert;
    private String goiId;
    private String fatherHusband;
    private String ownerMobileNo;
    private String educationStatus;
    private String generalDomicileStatus;
    /**
     * sync is an int, so a fresh object reads it as 0, while the String fields read as null until
     * set.
     */
    private int sync;
    private String villageId;
    private String religion;
    private String occupation;

    /**
     * Getters return the stored value directly, so an unset String field comes back as null and
     * callers must handle that.
     */
    public String getHouseholdRosterId() {
        return householdRosterId;
    }

    public void setHouseholdRosterId(String householdRosterId) {
        this.householdRosterId = householdRosterId;
    }

    public String getMemberUniqueId() {
        return memberUniqueId;
    }

    public void setMemberUniqueId(String memberUniqueId) {
        this.memberUniqueId = memberUniqueId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonRelation() {
        return personRelation;
    }

    public void setPersonRelation(String personRelation) {
        this.personRelation = personRelation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getYearAge() {
        return yearAge;
    }

    public void setYearAge(String yearAge) {
        this.yearAge = yearAge;
    }

    public String getMonthAge() {
        return monthAge;
    }

    public void setMonthAge(String monthAge) {
        this.monthAge = monthAge;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public String getSubcenterId() {
        return subcenterId;
    }

    public void setSubcenterId(String subcenterId) {
        this.subcenterId = subcenterId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAndroidInsert() {
        return androidInsert;
    }

    public void setAndroidInsert(String androidInsert) {
        this.androidInsert = androidInsert;
    }

    public String getGoiId() {
        return goiId;
    }

    public void setGoiId(String goiId) {
        this.goiId = goiId;
    }

    public String getFatherHusband() {
        return fatherHusband;
    }

    public void setFatherHusband(String fatherHusband) {
        this.fatherHusband = fatherHusband;
    }

    public String getOwnerMobileNo() {
        return ownerMobileNo;
    }

    public void setOwnerMobileNo(String ownerMobileNo) {
        this.ownerMobileNo = ownerMobileNo;
    }

    public String getEducationStatus() {
        return educationStatus;
    }

    public void setEducationStatus(String educationStatus) {
        this.educationStatus = educationStatus;
    }

    public String getGeneralDomicileStatus() {
        return generalDomicileStatus;
    }

    public void setGeneralDomicileStatus(String generalDomicileStatus) {
        this.generalDomicileStatus = generalDomicileStatus;
    }

    public int getSync() {
        return sync;
    }

    /**
     * setSync accepts any int, negative or large, with no rule on which value may follow which.
     */
    public void setSync(int sync) {
        this.sync = sync;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }
}

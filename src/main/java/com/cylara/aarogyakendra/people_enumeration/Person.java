/*
 * Plain bean of String fields with a no-argument constructor, getters and setters. Every field
 * starts null, and nothing checks or converts the values it is given.
 */
package com.cylara.aarogyakendra.people_enumeration;

/**
 * One household member with the household it belongs to, as listed by the search screen. It
 * travels between the search, services and visit screens as Gson JSON under "myObject".
 */
public class Person {

    /**
     * Dates, ages and ids are all kept as text, exactly as they were set.
     */
    private String name;
    private String dob;
    private String sex;
    private String age;
    private String monthAge;
    private String mobileNumber;
    private String fatherHusbandName;
    private String domicile;
    private String maritalStatus;
    private String relation;
    private String householdId;
    private String memberId;
    private String headName;
    private String village;
    private String villageId;
    private String ashaId;
    private String anmId;

    /**
     * Lets Gson and callers create an empty Person and fill it field by field through the setters.
     */
    public Person() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMonthAge() {
        return monthAge;
    }

    public void setMonthAge(String monthAge) {
        this.monthAge = monthAge;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getFatherHusbandName() {
        return fatherHusbandName;
    }

    public void setFatherHusbandName(String fatherHusbandName) {
        this.fatherHusbandName = fatherHusbandName;
    }

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getHouseholdId() {
        return householdId;
    }

    public void setHouseholdId(String householdId) {
        this.householdId = householdId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getAshaId() {
        return ashaId;
    }

    public void setAshaId(String ashaId) {
        this.ashaId = ashaId;
    }

    public String getAnmId() {
        return anmId;
    }

    public void setAnmId(String anmId) {
        this.anmId = anmId;
    }

    /**
     * The text the list filter matches besides the name: household id, member id and mobile
     * number, in lower case.
     */
    public String getSearchKey() {
        // A null part turns into the text "null". For household 1019101, member 10191010 and no
        // mobile number, the key is "1019101 10191010 null", so a search for "null" would match
        // this person. Lower-casing uses the default locale.
        return (householdId + " " + memberId + " " + mobileNumber).toLowerCase();
    }
}

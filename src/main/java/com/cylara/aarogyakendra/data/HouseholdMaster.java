/*
 * Holds one household's master survey row. It carries location and staff keys (districtId,
 * phcName, anmId, ashaId, villageId, subcenterId, userId), the house number, head name and
 * address, and three death answers. It also holds religion and caste, drinking water, toilet,
 * house type, goods, healthPolicy, householdRsby, lighting and cooking-fuel answers, plus
 * janarogyaReg and an int sync marker. Every field has one getter and one setter that copy the
 * value in or out unchanged. No field is derived, validated or given a default beyond Java's null
 * for Strings and 0 for the int.
 */
package com.cylara.aarogyakendra.data;

public class HouseholdMaster {
    /**
     * This is the household key; HouseholdLifestyleEntity stores a String of the same name, which
     * is how its rows refer back to this household.
     */
    private String householdRosterId;
    /**
     * districtId is a String here, whereas IdentificationEntity keeps districtId and subcenterId
     * as ints, so moving values between the two needs parsing, which fails on non-numeric text.
     */
    private String districtId;
    private String phcName;
    private String anmId;
    private String ashaId;
    private String villageId;
    private String houseNumber;
    private String headName;
    private String address;
    /**
     * The three death answers are separate fields; nothing ties childUnder5Died or
     * pregnantLadyDied to memberDied, so keeping them consistent is up to the caller.
     */
    private String memberDied;
    private String childUnder5Died;
    private String pregnantLadyDied;
    private String householdReligion;
    private String householdCaste;
    private String sourceOfDrinking;
    private String toiletFacility;
    private String typeOfHouse;
    /**
     * householdGoods and goodsList are both free text; goodsList holds whatever list text the
     * caller builds, with no delimiter imposed or checked here.
     */
    private String householdGoods;
    private String goodsList;
    private String healthPolicy;
    private String householdRsby;
    private String lightSource;
    private String cookingFuel;
    private String androidInsert;
    private String subcenterId;
    private String userId;
    private String janarogyaReg;
    /**
     * The sync value starts at 0 in a new object because it is a primitive int, and setSync
     * replaces it outright.
     */
    private int sync;

    public String getHouseholdRosterId() {
        return householdRosterId;
    }

    public void setHouseholdRosterId(String householdRosterId) {
        this.householdRosterId = householdRosterId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getPhcName() {
        return phcName;
    }

    public void setPhcName(String phcName) {
        this.phcName = phcName;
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

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMemberDied() {
        return memberDied;
    }

    public void setMemberDied(String memberDied) {
        this.memberDied = memberDied;
    }

    public String getChildUnder5Died() {
        return childUnder5Died;
    }

    public void setChildUnder5Died(String childUnder5Died) {
        this.childUnder5Died = childUnder5Died;
    }

    public String getPregnantLadyDied() {
        return pregnantLadyDied;
    }

    public void setPregnantLadyDied(String pregnantLadyDied) {
        this.pregnantLadyDied = pregnantLadyDied;
    }

    public String getHouseholdReligion() {
        return householdReligion;
    }

    public void setHouseholdReligion(String householdReligion) {
        this.householdReligion = householdReligion;
    }

    public String getHouseholdCaste() {
        return householdCaste;
    }

    public void setHouseholdCaste(String householdCaste) {
        this.householdCaste = householdCaste;
    }

    public String getSourceOfDrinking() {
        return sourceOfDrinking;
    }

    public void setSourceOfDrinking(String sourceOfDrinking) {
        this.sourceOfDrinking = sourceOfDrinking;
    }

    public String getToiletFacility() {
        return toiletFacility;
    }

    public void setToiletFacility(String toiletFacility) {
        this.toiletFacility = toiletFacility;
    }

    public String getTypeOfHouse() {
        return typeOfHouse;
    }

    public void setTypeOfHouse(String typeOfHouse) {
        this.typeOfHouse = typeOfHouse;
    }

    public String getHouseholdGoods() {
        return householdGoods;
    }

    public void setHouseholdGoods(String householdGoods) {
        this.householdGoods = householdGoods;
    }

    public String getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(String goodsList) {
        this.goodsList = goodsList;
    }

    public String getHealthPolicy() {
        return healthPolicy;
    }

    public void setHealthPolicy(String healthPolicy) {
        this.healthPolicy = healthPolicy;
    }

    public String getHouseholdRsby() {
        return householdRsby;
    }

    public void setHouseholdRsby(String householdRsby) {
        this.householdRsby = householdRsby;
    }

    public String getLightSource() {
        return lightSource;
    }

    public void setLightSource(String lightSource) {
        this.lightSource = lightSource;
    }

    public String getCookingFuel() {
        return cookingFuel;
    }

    public void setCookingFuel(String cookingFuel) {
        this.cookingFuel = cookingFuel;
    }

    public String getAndroidInsert() {
        return androidInsert;
    }

    public void setAndroidInsert(String androidInsert) {
        this.androidInsert = androidInsert;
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

    public String getJanarogyaReg() {
        return janarogyaReg;
    }

    public void setJanarogyaReg(String janarogyaReg) {
        this.janarogyaReg = janarogyaReg;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }
}

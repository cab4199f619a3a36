/*
 * Bundles a household's identity, location and staff keys with its coded survey answers, policy
 * details and six five-year disease answers, all as Strings behind straight-through getter and
 * setter pairs. The roster id is the one place where accessor and field names differ, which
 * matters because Gson works on fields. A household read from JSON gets only the values that the
 * JSON carries, and every absent key leaves its field null.
 */
package com.cylara.aarogyakendra.data;

/**
 * A household: its HW_MASTER_DATA row with the head's name and father/husband name from
 * HW_HOUSEHOLD_DATA. Screens pass it on as Gson JSON.
 */
public class HouseholdMember {
    /**
     * Gson writes and reads this field under the key householdRosterId, not householdId, because
     * it maps fields rather than accessors.
     */
    private String householdRosterId;
    private String personName;
    private String fatherHusbandName;
    /**
     * village and villageId are set separately, and neither is derived from the other, so a caller
     * must fill both for lists and keys to agree.
     */
    private String village;
    private String villageId;
    /**
     * anmId, ashaId and villageId are Strings as in HouseholdMaster, so they copy across without
     * conversion.
     */
    private String anmId;
    private String ashaId;
    private String houseNumber;
    private String address;
    private String status;
    private String religionCode;
    private String casteCode;
    /**
     * Each code field holds a single String, so any multiple selection must be encoded into it by
     * the caller and decoded by whoever reads it.
     */
    private String waterCodes;
    private String toiletCode;
    private String dwellingCode;
    private String goodsCode;
    /**
     * The names cookingFuelCodes, facilityCodes and fuelCodes do not predict their contents; read
     * the getter comments before mapping a column to one of them.
     */
    private String cookingFuelCodes;
    private String healthPolicyCode;
    /**
     * policyType and policyNumber have no same-named field in HouseholdMaster, so copying between
     * the two classes drops them.
     */
    private String policyType;
    private String policyNumber;
    /**
     * An unanswered death question reads as null here, not as a default code, so callers must
     * handle null before comparing.
     */
    private String memberDiedCode;
    private String childDiedCode;
    private String pregnantDiedCode;
    private String rsbyCode;
    private String facilityCodes;
    private String fuelCodes;
    private String janArogyaCode;
    /**
     * The six fiveYear answers are independent fields with no combined value, so a caller wanting
     * to know whether any disease applies must test each one.
     */
    private String fiveYearTb;
    private String fiveYearHeart;
    private String fiveYearDiabetes;
    private String fiveYearCancer;
    private String fiveYearAids;
    private String fiveYearOtherDisease;

    /** The household's roster id (HW_MASTER_DATA.household_roster_id); FamilyMember names its roster field alike, so either JSON reads as the other. */
    public String getHouseholdId() {
        return householdRosterId;
    }

    /**
     * The setter shares its name with getHouseholdId rather than the field, so bean-property tools
     * see one householdId property while the JSON key stays householdRosterId.
     */
    public void setHouseholdId(String householdRosterId) {
        this.householdRosterId = householdRosterId;
    }

    /** The head's name. */
    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getFatherHusbandName() {
        return fatherHusbandName;
    }

    public void setFatherHusbandName(String fatherHusbandName) {
        this.fatherHusbandName = fatherHusbandName;
    }

    /** The village name shown in the lists. */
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

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** "1", "2" or "3" once the characteristics are filled, else null. */
    public String getStatus() {
        // The status getter returns the field as stored; a household with no characteristics yet
        // gives null, so callers must test for null before comparing against a status value.
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReligionCode() {
        return religionCode;
    }

    public void setReligionCode(String religionCode) {
        this.religionCode = religionCode;
    }

    public String getCasteCode() {
        return casteCode;
    }

    public void setCasteCode(String casteCode) {
        this.casteCode = casteCode;
    }

    public String getWaterCodes() {
        return waterCodes;
    }

    public void setWaterCodes(String waterCodes) {
        this.waterCodes = waterCodes;
    }

    public String getToiletCode() {
        return toiletCode;
    }

    public void setToiletCode(String toiletCode) {
        this.toiletCode = toiletCode;
    }

    public String getDwellingCode() {
        return dwellingCode;
    }

    public void setDwellingCode(String dwellingCode) {
        this.dwellingCode = dwellingCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    /** The vehicle list of the goods answer (goods_list). */
    public String getCookingFuelCodes() {
        return cookingFuelCodes;
    }

    public void setCookingFuelCodes(String cookingFuelCodes) {
        this.cookingFuelCodes = cookingFuelCodes;
    }

    public String getHealthPolicyCode() {
        return healthPolicyCode;
    }

    public void setHealthPolicyCode(String healthPolicyCode) {
        this.healthPolicyCode = healthPolicyCode;
    }

    public String getPolicyType() {
        return policyType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getMemberDiedCode() {
        return memberDiedCode;
    }

    public void setMemberDiedCode(String memberDiedCode) {
        this.memberDiedCode = memberDiedCode;
    }

    public String getChildDiedCode() {
        return childDiedCode;
    }

    public void setChildDiedCode(String childDiedCode) {
        this.childDiedCode = childDiedCode;
    }

    public String getPregnantDiedCode() {
        return pregnantDiedCode;
    }

    public void setPregnantDiedCode(String pregnantDiedCode) {
        this.pregnantDiedCode = pregnantDiedCode;
    }

    public String getRsbyCode() {
        return rsbyCode;
    }

    public void setRsbyCode(String rsbyCode) {
        this.rsbyCode = rsbyCode;
    }

    /** The lighting sources (light_source). */
    public String getFacilityCodes() {
        return facilityCodes;
    }

    public void setFacilityCodes(String facilityCodes) {
        this.facilityCodes = facilityCodes;
    }

    /** The cooking fuels (cooking_fuel). */
    public String getFuelCodes() {
        return fuelCodes;
    }

    public void setFuelCodes(String fuelCodes) {
        this.fuelCodes = fuelCodes;
    }

    public String getJanArogyaCode() {
        return janArogyaCode;
    }

    public void setJanArogyaCode(String janArogyaCode) {
        this.janArogyaCode = janArogyaCode;
    }

    public String getFiveYearTb() {
        return fiveYearTb;
    }

    public void setFiveYearTb(String fiveYearTb) {
        this.fiveYearTb = fiveYearTb;
    }

    public String getFiveYearHeart() {
        return fiveYearHeart;
    }

    public void setFiveYearHeart(String fiveYearHeart) {
        this.fiveYearHeart = fiveYearHeart;
    }

    public String getFiveYearDiabetes() {
        return fiveYearDiabetes;
    }

    public void setFiveYearDiabetes(String fiveYearDiabetes) {
        this.fiveYearDiabetes = fiveYearDiabetes;
    }

    public String getFiveYearCancer() {
        return fiveYearCancer;
    }

    public void setFiveYearCancer(String fiveYearCancer) {
        this.fiveYearCancer = fiveYearCancer;
    }

    public String getFiveYearAids() {
        return fiveYearAids;
    }

    public void setFiveYearAids(String fiveYearAids) {
        this.fiveYearAids = fiveYearAids;
    }

    public String getFiveYearOtherDisease() {
        return fiveYearOtherDisease;
    }

    public void setFiveYearOtherDisease(String fiveYearOtherDisease) {
        this.fiveYearOtherDisease = fiveYearOtherDisease;
    }
}

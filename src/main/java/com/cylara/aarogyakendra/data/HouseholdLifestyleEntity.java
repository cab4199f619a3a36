/*
 * Carries one family member's lifestyle and symptom screening answers as a flat bean. Two keys tie
 * the row to a household roster entry and a member. The rest are answers on smoking and alcohol,
 * activity, waist size, breathing and cough, mouth, breast and bleeding signs, fever and weight
 * loss, tb, skin and limb problems, family history, occupation exposure and menstrual history.
 * Each getter returns its field as stored and each setter overwrites it with no check, so the
 * object enforces no value range and no link between questions. The closing androidInsert,
 * subcenterId, userId and sync fields repeat the ones that end HouseholdMaster.
 */
package com.cylara.aarogyakendra.data;

public class HouseholdLifestyleEntity {
    /**
     * This field shares its name and String type with HouseholdMaster.householdRosterId, so that
     * key is what relates a lifestyle row to a household record, though nothing here checks that
     * such a record exists.
     */
    private String householdRosterId;
    /**
     * Names the member within the household; together with householdRosterId it is the pair a
     * caller needs to find one person's row, and both stay null until set.
     */
    private String familyMemberUniqueId;
    /**
     * Each screening answer is free text, and the class accepts any string, including an empty one
     * or null, so whatever coding the form uses is kept only by the code that fills the bean.
     */
    private String doesSmoke;
    private String drinkAlcohol;
    private String physicalActivities;
    /**
     * The measurement is kept as a String, so a caller must parse it before comparing it with any
     * cut-off, and non-numeric text passes through untouched.
     */
    private String waistMeasurement;
    private String shortnessOfBreath;
    private String coughMore;
    private String bloodSputum;
    private String historyOfFits;
    private String difficultMouthOpening;
    private String mouthUlcer;
    private String anyChangeInTone;
    private String lumpInBreast;
    private String bloodStained;
    private String changeInShape;
    private String bleedingBetween;
    private String bleedingAfterMenopause;
    private String bleedingAfterIntercourse;
    private String foulSmelling;
    private String feverMoreThan2Weeks;
    private String weightLoss;
    private String sleepingProblem;
    /**
     * tbMedicineContinue, tbPatient and tbHistory are independent fields; the class never requires
     * one to be filled when another is, so any skip logic between them lives in the caller.
     */
    private String tbMedicineContinue;
    private String tbPatient;
    private String skinSpot;
    private String fingerProblem;
    private String palmToeProblem;
    private String highBpProbFamily;
    private String heartProbFamily;
    private String sugarProbFamily;
    private String occupationExposure;
    private String tbHistory;
    /**
     * The menstrual and pregnancy answers from here to durationMenopause can be set for any
     * member, since no field in the bean gates them; a caller that leaves them unset gets null
     * back.
     */
    private String ageMenarche;
    private String isPregnant;
    /**
     * This date is stored as text, with no parsing or format check.
     */
    private String lastMenstrualPeriod;
    private String isLactating;
    private String isRegularPeriod;
    private String isBleeding;
    private String isMenopause;
    private String durationMenopause;
    /**
     * androidInsert, subcenterId and userId have the same names and String types in
     * HouseholdMaster, so one set of values can be copied across without conversion.
     */
    private String androidInsert;
    private String subcenterId;
    private String userId;
    /**
     * Because this is a primitive int, a new object starts at 0 rather than null; unlike the
     * String sync in FollowupItem, reading it never needs a null check.
     */
    private int sync;

    public String getHouseholdRosterId() {
        return householdRosterId;
    }

    public void setHouseholdRosterId(String householdRosterId) {
        this.householdRosterId = householdRosterId;
    }

    public String getFamilyMemberUniqueId() {
        return familyMemberUniqueId;
    }

    public void setFamilyMemberUniqueId(String familyMemberUniqueId) {
        this.familyMemberUniqueId = familyMemberUniqueId;
    }

    public String getDoesSmoke() {
        return doesSmoke;
    }

    public void setDoesSmoke(String doesSmoke) {
        this.doesSmoke = doesSmoke;
    }

    public String getDrinkAlcohol() {
        return drinkAlcohol;
    }

    public void setDrinkAlcohol(String drinkAlcohol) {
        this.drinkAlcohol = drinkAlcohol;
    }

    public String getPhysicalActivities() {
        return physicalActivities;
    }

    public void setPhysicalActivities(String physicalActivities) {
        this.physicalActivities = physicalActivities;
    }

    public String getWaistMeasurement() {
        return waistMeasurement;
    }

    public void setWaistMeasurement(String waistMeasurement) {
        this.waistMeasurement = waistMeasurement;
    }

    public String getShortnessOfBreath() {
        return shortnessOfBreath;
    }

    public void setShortnessOfBreath(String shortnessOfBreath) {
        this.shortnessOfBreath = shortnessOfBreath;
    }

    public String getCoughMore() {
        return coughMore;
    }

    public void setCoughMore(String coughMore) {
        this.coughMore = coughMore;
    }

    public String getBloodSputum() {
        return bloodSputum;
    }

    public void setBloodSputum(String bloodSputum) {
        this.bloodSputum = bloodSputum;
    }

    public String getHistoryOfFits() {
        return historyOfFits;
    }

    public void setHistoryOfFits(String historyOfFits) {
        this.historyOfFits = historyOfFits;
    }

    public String getDifficultMouthOpening() {
        return difficultMouthOpening;
    }

    public void setDifficultMouthOpening(String difficultMouthOpening) {
        this.difficultMouthOpening = difficultMouthOpening;
    }

    public String getMouthUlcer() {
        return mouthUlcer;
    }

    public void setMouthUlcer(String mouthUlcer) {
        this.mouthUlcer = mouthUlcer;
    }

    public String getAnyChangeInTone() {
        return anyChangeInTone;
    }

    public void setAnyChangeInTone(String anyChangeInTone) {
        this.anyChangeInTone = anyChangeInTone;
    }

    public String getLumpInBreast() {
        return lumpInBreast;
    }

    public void setLumpInBreast(String lumpInBreast) {
        this.lumpInBreast = lumpInBreast;
    }

    public String getBloodStained() {
        return bloodStained;
    }

    public void setBloodStained(String bloodStained) {
        this.bloodStained = bloodStained;
    }

    public String getChangeInShape() {
        return changeInShape;
    }

    public void setChangeInShape(String changeInShape) {
        this.changeInShape = changeInShape;
    }

    public String getBleedingBetween() {
        return bleedingBetween;
    }

    public void setBleedingBetween(String bleedingBetween) {
        this.bleedingBetween = bleedingBetween;
    }

    public String getBleedingAfterMenopause() {
        return bleedingAfterMenopause;
    }

    public void setBleedingAfterMenopause(String bleedingAfterMenopause) {
        this.bleedingAfterMenopause = bleedingAfterMenopause;
    }

    public String getBleedingAfterIntercourse() {
        return bleedingAfterIntercourse;
    }

    public void setBleedingAfterIntercourse(String bleedingAfterIntercourse) {
        this.bleedingAfterIntercourse = bleedingAfterIntercourse;
    }

    public String getFoulSmelling() {
        return foulSmelling;
    }

    public void setFoulSmelling(String foulSmelling) {
        this.foulSmelling = foulSmelling;
    }

    public String getFeverMoreThan2Weeks() {
        return feverMoreThan2Weeks;
    }

    public void setFeverMoreThan2Weeks(String feverMoreThan2Weeks) {
        this.feverMoreThan2Weeks = feverMoreThan2Weeks;
    }

    public String getWeightLoss() {
        return weightLoss;
    }

    public void setWeightLoss(String weightLoss) {
        this.weightLoss = weightLoss;
    }

    public String getSleepingProblem() {
        return sleepingProblem;
    }

    public void setSleepingProblem(String sleepingProblem) {
        this.sleepingProblem = sleepingProblem;
    }

    public String getTbMedicineContinue() {
        return tbMedicineContinue;
    }

    public void setTbMedicineContinue(String tbMedicineContinue) {
        this.tbMedicineContinue = tbMedicineContinue;
    }

    public String getTbPatient() {
        return tbPatient;
    }

    public void setTbPatient(String tbPatient) {
        this.tbPatient = tbPatient;
    }

    public String getSkinSpot() {
        return skinSpot;
    }

    public void setSkinSpot(String skinSpot) {
        this.skinSpot = skinSpot;
    }

    public String getFingerProblem() {
        return fingerProblem;
    }

    public void setFingerProblem(String fingerProblem) {
        this.fingerProblem = fingerProblem;
    }

    public String getPalmToeProblem() {
        return palmToeProblem;
    }

    public void setPalmToeProblem(String palmToeProblem) {
        this.palmToeProblem = palmToeProblem;
    }

    public String getHighBpProbFamily() {
        return highBpProbFamily;
    }

    public void setHighBpProbFamily(String highBpProbFamily) {
        this.highBpProbFamily = highBpProbFamily;
    }

    public String getHeartProbFamily() {
        return heartProbFamily;
    }

    public void setHeartProbFamily(String heartProbFamily) {
        this.heartProbFamily = heartProbFamily;
    }

    public String getSugarProbFamily() {
        return sugarProbFamily;
    }

    public void setSugarProbFamily(String sugarProbFamily) {
        this.sugarProbFamily = sugarProbFamily;
    }

    public String getOccupationExposure() {
        return occupationExposure;
    }

    public void setOccupationExposure(String occupationExposure) {
        this.occupationExposure = occupationExposure;
    }

    public String getTbHistory() {
        return tbHistory;
    }

    public void setTbHistory(String tbHistory) {
        this.tbHistory = tbHistory;
    }

    public String getAgeMenarche() {
        return ageMenarche;
    }

    public void setAgeMenarche(String ageMenarche) {
        this.ageMenarche = ageMenarche;
    }

    /**
     * It returns a String despite the is- prefix, so callers compare text rather than test a
     * boolean; the same holds for the other is- getters below.
     */
    public String getIsPregnant() {
        return isPregnant;
    }

    public void setIsPregnant(String isPregnant) {
        this.isPregnant = isPregnant;
    }

    public String getLastMenstrualPeriod() {
        return lastMenstrualPeriod;
    }

    public void setLastMenstrualPeriod(String lastMenstrualPeriod) {
        this.lastMenstrualPeriod = lastMenstrualPeriod;
    }

    public String getIsLactating() {
        return isLactating;
    }

    public void setIsLactating(String isLactating) {
        this.isLactating = isLactating;
    }

    public String getIsRegularPeriod() {
        return isRegularPeriod;
    }

    public void setIsRegularPeriod(String isRegularPeriod) {
        this.isRegularPeriod = isRegularPeriod;
    }

    public String getIsBleeding() {
        return isBleeding;
    }

    public void setIsBleeding(String isBleeding) {
        this.isBleeding = isBleeding;
    }

    public String getIsMenopause() {
        return isMenopause;
    }

    public void setIsMenopause(String isMenopause) {
        this.isMenopause = isMenopause;
    }

    public String getDurationMenopause() {
        return durationMenopause;
    }

    public void setDurationMenopause(String durationMenopause) {
        this.durationMenopause = durationMenopause;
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

    public int getSync() {
        return sync;
    }

    /**
     * The value replaces the stored one outright; any change of sync state must be decided by the
     * caller.
     */
    public void setSync(int sync) {
        this.sync = sync;
    }
}

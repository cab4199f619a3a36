/*
 * Gathers a set of int counts, each named noOf..., with the financialYear, year, month, status and
 * identificationId fields that place the record. It can only be written: every field has a setter
 * and none has a getter, so code outside the class can read the values only through reflection,
 * such as a serializer that reads fields directly. A field that is never set keeps the int default
 * of 0, so an unset count cannot be told apart from a real zero.
 */
package com.cylara.aarogyakendra.data;

public class ServiceCounts {
    /**
     * Each count is a plain int with no range check, so a negative or oversized value passed to a
     * setter is stored unchanged.
     */
    private int noOfPregw;
    private int noOfPregwReg;
    private int noOfHomeDelivery;
    private int noOfNonSba;
    private int noOfDeliveries;
    private int noOfLiveBirths;
    private int noOfInfantsOpv;
    private int noOfInfantsBcg;
    private int noOfInfantsHepB0;
    private int noOfInfantsMeasles;
    private int noOfPregwRefHc;
    private int noOfNeonatalDeaths;
    private int noOfPostNeonatalDeaths;
    private int noOfMaternalDeaths;
    /**
     * The noOfThirty fields come in Male and Female pairs for Bp, Diabetes and Visual, while
     * Cervical and Cancer each have only a Male field here.
     */
    private int noOfThirtyBpMale;
    private int noOfThirtyBpFemale;
    private int noOfThirtyDiabetesMale;
    private int noOfThirtyDiabetesFemale;
    private int noOfThirtyVisualMale;
    private int noOfThirtyVisualFemale;
    private int noOfThirtyCervicalMale;
    private int noOfThirtyCancerMale;
    /**
     * financialYear is text while year and month are int, so the three are never checked against
     * each other; a month of 0 means it was either never set or set to 0.
     */
    private String financialYear;
    private int year;
    private int month;
    private int status;
    /**
     * identificationId starts as null and, like financialYear, stays null unless its setter runs.
     */
    private String identificationId;

    public void setNoOfPregw(int noOfPregw) {
        this.noOfPregw = noOfPregw;
    }

    public void setNoOfPregwReg(int noOfPregwReg) {
        this.noOfPregwReg = noOfPregwReg;
    }

    public void setNoOfHomeDelivery(int noOfHomeDelivery) {
        this.noOfHomeDelivery = noOfHomeDelivery;
    }

    public void setNoOfNonSba(int noOfNonSba) {
        this.noOfNonSba = noOfNonSba;
    }

    public void setNoOfDeliveries(int noOfDeliveries) {
        this.noOfDeliveries = noOfDeliveries;
    }

    public void setNoOfLiveBirths(int noOfLiveBirths) {
        this.noOfLiveBirths = noOfLiveBirths;
    }

    public void setNoOfInfantsOpv(int noOfInfantsOpv) {
        this.noOfInfantsOpv = noOfInfantsOpv;
    }

    public void setNoOfInfantsBcg(int noOfInfantsBcg) {
        this.noOfInfantsBcg = noOfInfantsBcg;
    }

    public void setNoOfInfantsHepB0(int noOfInfantsHepB0) {
        this.noOfInfantsHepB0 = noOfInfantsHepB0;
    }

    public void setNoOfInfantsMeasles(int noOfInfantsMeasles) {
        this.noOfInfantsMeasles = noOfInfantsMeasles;
    }

    public void setNoOfPregwRefHc(int noOfPregwRefHc) {
        this.noOfPregwRefHc = noOfPregwRefHc;
    }

    public void setNoOfNeonatalDeaths(int noOfNeonatalDeaths) {
        this.noOfNeonatalDeaths = noOfNeonatalDeaths;
    }

    public void setNoOfPostNeonatalDeaths(int noOfPostNeonatalDeaths) {
        this.noOfPostNeonatalDeaths = noOfPostNeonatalDeaths;
    }

    public void setNoOfMaternalDeaths(int noOfMaternalDeaths) {
        this.noOfMaternalDeaths = noOfMaternalDeaths;
    }

    public void setNoOfThirtyBpMale(int noOfThirtyBpMale) {
        this.noOfThirtyBpMale = noOfThirtyBpMale;
    }

    public void setNoOfThirtyBpFemale(int noOfThirtyBpFemale) {
        this.noOfThirtyBpFemale = noOfThirtyBpFemale;
    }

    public void setNoOfThirtyDiabetesMale(int noOfThirtyDiabetesMale) {
        this.noOfThirtyDiabetesMale = noOfThirtyDiabetesMale;
    }

    public void setNoOfThirtyDiabetesFemale(int noOfThirtyDiabetesFemale) {
        this.noOfThirtyDiabetesFemale = noOfThirtyDiabetesFemale;
    }

    public void setNoOfThirtyVisualMale(int noOfThirtyVisualMale) {
        this.noOfThirtyVisualMale = noOfThirtyVisualMale;
    }

    public void setNoOfThirtyVisualFemale(int noOfThirtyVisualFemale) {
        this.noOfThirtyVisualFemale = noOfThirtyVisualFemale;
    }

    public void setNoOfThirtyCervicalMale(int noOfThirtyCervicalMale) {
        this.noOfThirtyCervicalMale = noOfThirtyCervicalMale;
    }

    public void setNoOfThirtyCancerMale(int noOfThirtyCancerMale) {
        this.noOfThirtyCancerMale = noOfThirtyCancerMale;
    }

    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * status is an int here, while Section and Service keep status as a String.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setIdentificationId(String identificationId) {
        this.identificationId = identificationId;
    }
}

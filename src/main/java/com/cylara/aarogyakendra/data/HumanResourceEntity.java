/*
 * Collects staffing figures for three worker groups (anm, addAnm, maleHw), each with position,
 * appointed and trainedSba counts as ints and a working-since value as text. The figures are
 * tagged with a financial year, year, month, an int status and an identificationId. Setters are
 * the only methods, so values go in but no method returns them; reading them back requires
 * reflective field access. The identificationId, period fields and status repeat, with the same
 * names and types, in IdentificationEntity and InfrastructureEntity.
 */
package com.cylara.aarogyakendra.data;

public class HumanResourceEntity {
    /**
     * Counts are primitive ints, so an unset count reads as 0 and cannot be told apart from a real
     * zero.
     */
    private int anmPosition;
    private int anmAppointment;
    private int anmTrainedSba;
    /**
     * Each working-since value is free text with no format or date check.
     */
    private String anmWorkingSince;
    private int addAnmPosition;
    private int addAnmAppointed;
    private int addAnmTrainedSba;
    private String addAnmWorkingSince;
    private int maleHwPosition;
    private int maleHwAppointed;
    private int maleHwTrainedSba;
    private String maleHwWorkingSince;
    /**
     * financialYear is text while year and month are ints; the class never checks that month lies
     * in 1 to 12 or that the three agree.
     */
    private String financialYear;
    private int year;
    private int month;
    private int status;
    private String identificationId;

    public void setAnmPosition(int anmPosition) {
        this.anmPosition = anmPosition;
    }

    public void setAnmAppointment(int anmAppointment) {
        this.anmAppointment = anmAppointment;
    }

    public void setAnmTrainedSba(int anmTrainedSba) {
        this.anmTrainedSba = anmTrainedSba;
    }

    public void setAnmWorkingSince(String anmWorkingSince) {
        this.anmWorkingSince = anmWorkingSince;
    }

    public void setAddAnmPosition(int addAnmPosition) {
        this.addAnmPosition = addAnmPosition;
    }

    public void setAddAnmAppointed(int addAnmAppointed) {
        this.addAnmAppointed = addAnmAppointed;
    }

    public void setAddAnmTrainedSba(int addAnmTrainedSba) {
        this.addAnmTrainedSba = addAnmTrainedSba;
    }

    public void setAddAnmWorkingSince(String addAnmWorkingSince) {
        this.addAnmWorkingSince = addAnmWorkingSince;
    }

    public void setMaleHwPosition(int maleHwPosition) {
        this.maleHwPosition = maleHwPosition;
    }

    public void setMaleHwAppointed(int maleHwAppointed) {
        this.maleHwAppointed = maleHwAppointed;
    }

    public void setMaleHwTrainedSba(int maleHwTrainedSba) {
        this.maleHwTrainedSba = maleHwTrainedSba;
    }

    public void setMaleHwWorkingSince(String maleHwWorkingSince) {
        this.maleHwWorkingSince = maleHwWorkingSince;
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

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Like every setter here, this overwrites the field and accepts null; a second call keeps only
     * the last value.
     */
    public void setIdentificationId(String identificationId) {
        this.identificationId = identificationId;
    }
}

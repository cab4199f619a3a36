/*
 * Holder for a monthly checklist made of sixteen int fields ending in Dp, each set on its own,
 * plus financial year, year, month, status and an identification id. It declares setters only;
 * every int starts at 0, and financialYear and identificationId start null until they are set.
 */
package com.cylara.aarogyakendra.data;

public class ProtocolStatus {
    /**
     * The Dp values are plain ints with no range check, so any number a caller passes is stored as
     * is; 0 is also the default, so an unset field and an explicit 0 look the same.
     */
    private int handWashDp;
    private int infectionDp;
    private int bleachingDp;
    private int instrumentDp;
    private int antenatalDp;
    private int partographDp;
    private int motherCareDp;
    private int bleedingBeforeDp;
    private int bleedingAfterDp;
    private int eclampsiaDp;
    private int pphMgmtDp;
    private int amtslDp;
    private int newbornDp;
    private int breastfeedDp;
    private int postnatalDp;
    private int postcareDp;
    /**
     * financialYear is a string while year and month are ints; no setter checks that they agree or
     * that month lies in any range.
     */
    private String financialYear;
    private int year;
    private int month;
    /**
     * status is an int that starts at 0 and is stored exactly as passed.
     */
    private int status;
    private String identificationId;

    public void setHandWashDp(int handWashDp) {
        this.handWashDp = handWashDp;
    }

    public void setInfectionDp(int infectionDp) {
        this.infectionDp = infectionDp;
    }

    public void setBleachingDp(int bleachingDp) {
        this.bleachingDp = bleachingDp;
    }

    public void setInstrumentDp(int instrumentDp) {
        this.instrumentDp = instrumentDp;
    }

    public void setAntenatalDp(int antenatalDp) {
        this.antenatalDp = antenatalDp;
    }

    public void setPartographDp(int partographDp) {
        this.partographDp = partographDp;
    }

    public void setMotherCareDp(int motherCareDp) {
        this.motherCareDp = motherCareDp;
    }

    public void setBleedingBeforeDp(int bleedingBeforeDp) {
        this.bleedingBeforeDp = bleedingBeforeDp;
    }

    public void setBleedingAfterDp(int bleedingAfterDp) {
        this.bleedingAfterDp = bleedingAfterDp;
    }

    public void setEclampsiaDp(int eclampsiaDp) {
        this.eclampsiaDp = eclampsiaDp;
    }

    public void setPphMgmtDp(int pphMgmtDp) {
        this.pphMgmtDp = pphMgmtDp;
    }

    public void setAmtslDp(int amtslDp) {
        this.amtslDp = amtslDp;
    }

    public void setNewbornDp(int newbornDp) {
        this.newbornDp = newbornDp;
    }

    public void setBreastfeedDp(int breastfeedDp) {
        this.breastfeedDp = breastfeedDp;
    }

    public void setPostnatalDp(int postnatalDp) {
        this.postnatalDp = postnatalDp;
    }

    public void setPostcareDp(int postcareDp) {
        this.postcareDp = postcareDp;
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

    public void setIdentificationId(String identificationId) {
        this.identificationId = identificationId;
    }
}

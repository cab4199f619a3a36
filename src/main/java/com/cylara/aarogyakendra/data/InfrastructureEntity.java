/*
 * Records a subcenter's infrastructure answers as String fields prefixed sc, covering ownership,
 * delivery, road, wall, rooms, electricity, generator, toilet, beds, water, hand washing, storage,
 * residence, vehicle and waste disposal. It adds free-text other entries for water and waste and
 * the shared financialYear, year, month, status and identificationId fields. Setters are the only
 * methods, so values go in but can be read back only through reflective field access.
 */
package com.cylara.aarogyakendra.data;

public class InfrastructureEntity {
    private String scOwned;
    private String scDelivery;
    private String scRoad;
    private String scWall;
    private String scLabourRoom;
    private String scExtraRoom;
    private String scElecConnection;
    private String scGenerator;
    private String scLabroomElec;
    private String scToilet;
    private String scBed;
    private String scLabroomPiped;
    private String scWaterSupply;
    /**
     * scWaterOther and scWasteOtherText are set independently of scWaterSupply and
     * scWasteDisposal, so old text stays unless the caller clears it.
     */
    private String scWaterOther;
    private String scHandWash;
    private String scBucketStorage;
    private String scAnmResides;
    private String scVehicle;
    private String scWasteDisposal;
    private String scWasteOtherText;
    private String financialYear;
    private int year;
    private int month;
    /**
     * status is an int that starts at 0, and the class gives it no named values or range.
     */
    private int status;
    /**
     * This String shares its name with the field in IdentificationEntity and HumanResourceEntity,
     * and all three also carry financialYear, year, month and status.
     */
    private String identificationId;

    /**
     * Each setter overwrites its field outright and accepts null; calling one twice keeps only the
     * last value.
     */
    public void setScOwned(String scOwned) {
        this.scOwned = scOwned;
    }

    public void setScDelivery(String scDelivery) {
        this.scDelivery = scDelivery;
    }

    public void setScRoad(String scRoad) {
        this.scRoad = scRoad;
    }

    public void setScWall(String scWall) {
        this.scWall = scWall;
    }

    public void setScLabourRoom(String scLabourRoom) {
        this.scLabourRoom = scLabourRoom;
    }

    public void setScExtraRoom(String scExtraRoom) {
        this.scExtraRoom = scExtraRoom;
    }

    public void setScElecConnection(String scElecConnection) {
        this.scElecConnection = scElecConnection;
    }

    public void setScGenerator(String scGenerator) {
        this.scGenerator = scGenerator;
    }

    public void setScLabroomElec(String scLabroomElec) {
        this.scLabroomElec = scLabroomElec;
    }

    public void setScToilet(String scToilet) {
        this.scToilet = scToilet;
    }

    public void setScBed(String scBed) {
        this.scBed = scBed;
    }

    public void setScLabroomPiped(String scLabroomPiped) {
        this.scLabroomPiped = scLabroomPiped;
    }

    public void setScWaterSupply(String scWaterSupply) {
        this.scWaterSupply = scWaterSupply;
    }

    public void setScWaterOther(String scWaterOther) {
        this.scWaterOther = scWaterOther;
    }

    public void setScHandWash(String scHandWash) {
        this.scHandWash = scHandWash;
    }

    public void setScBucketStorage(String scBucketStorage) {
        this.scBucketStorage = scBucketStorage;
    }

    public void setScAnmResides(String scAnmResides) {
        this.scAnmResides = scAnmResides;
    }

    public void setScVehicle(String scVehicle) {
        this.scVehicle = scVehicle;
    }

    public void setScWasteDisposal(String scWasteDisposal) {
        this.scWasteDisposal = scWasteDisposal;
    }

    public void setScWasteOtherText(String scWasteOtherText) {
        this.scWasteOtherText = scWasteOtherText;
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

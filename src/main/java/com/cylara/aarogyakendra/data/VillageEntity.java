/*
 * Holds one village's identity as strings: its id, Nhm and Mcts codes, a revenue id and its name,
 * each null until it is set.
 */
package com.cylara.aarogyakendra.data;

public class VillageEntity {
    /**
     * id and villageRevenueId are separate fields with no link between them; the class neither
     * keeps them equal nor keeps them distinct.
     */
    private String id;
    private String villageCodeNhm;
    private String villageCodeMcts;
    private String villageRevenueId;
    /**
     * Unlike VillageItem, this class has no toString that returns the name.
     */
    private String villageName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVillageCodeNhm() {
        return villageCodeNhm;
    }

    public void setVillageCodeNhm(String villageCodeNhm) {
        this.villageCodeNhm = villageCodeNhm;
    }

    public String getVillageCodeMcts() {
        return villageCodeMcts;
    }

    public void setVillageCodeMcts(String villageCodeMcts) {
        this.villageCodeMcts = villageCodeMcts;
    }

    public String getVillageRevenueId() {
        return villageRevenueId;
    }

    public void setVillageRevenueId(String villageRevenueId) {
        this.villageRevenueId = villageRevenueId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}

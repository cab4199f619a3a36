/*
 * Mutable holder for one village row: its id, the block id it belongs to, and the census code and
 * name, all as strings with no validation.
 */
package com.cylara.aarogyakendra.data;

public class RevenueVillageEntity {
    private String id;
    /**
     * blockId is a plain string, so this class keeps no reference to a block and does not check
     * that the block exists.
     */
    private String blockId;
    private String villageCodeCensus;
    private String villageNameCensus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getVillageCodeCensus() {
        return villageCodeCensus;
    }

    public void setVillageCodeCensus(String villageCodeCensus) {
        this.villageCodeCensus = villageCodeCensus;
    }

    public String getVillageNameCensus() {
        return villageNameCensus;
    }

    public void setVillageNameCensus(String villageNameCensus) {
        this.villageNameCensus = villageNameCensus;
    }
}

/*
 * Plain mutable holder for one block: two identifiers, a name and four code fields, one per coding
 * scheme. All are strings that stay null until set.
 */
package com.cylara.aarogyakendra.data;

public class BlockEntity {
    /**
     * blockUniqueId and blockId are separate fields, and nothing ties one to the other, so each
     * must be set to be available.
     */
    private String blockUniqueId;
    private String blockId;
    /**
     * The four codes are independent: setting one never fills another, and because they are held
     * as text they keep any leading zeros.
     */
    private String blockCodeCensus;
    private String blockCodeNhm;
    private String blockCodeMcts;
    private String blockCodeHmis;
    private String blockName;

    public String getBlockUniqueId() {
        return blockUniqueId;
    }

    public void setBlockUniqueId(String blockUniqueId) {
        this.blockUniqueId = blockUniqueId;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getBlockCodeCensus() {
        return blockCodeCensus;
    }

    public void setBlockCodeCensus(String blockCodeCensus) {
        this.blockCodeCensus = blockCodeCensus;
    }

    public String getBlockCodeNhm() {
        return blockCodeNhm;
    }

    public void setBlockCodeNhm(String blockCodeNhm) {
        this.blockCodeNhm = blockCodeNhm;
    }

    public String getBlockCodeMcts() {
        return blockCodeMcts;
    }

    public void setBlockCodeMcts(String blockCodeMcts) {
        this.blockCodeMcts = blockCodeMcts;
    }

    public String getBlockCodeHmis() {
        return blockCodeHmis;
    }

    public void setBlockCodeHmis(String blockCodeHmis) {
        this.blockCodeHmis = blockCodeHmis;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }
}

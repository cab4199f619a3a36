/*
 * Holds one row that pairs a height with a male weight and a female weight, all as unconverted
 * strings behind plain accessors, so a caller must parse them before any arithmetic or comparison.
 */
package com.cylara.aarogyakendra.data;

public class HeightWeightEntity {
    private String height;
    private String maleWeight;
    private String femaleWeight;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMaleWeight() {
        return maleWeight;
    }

    public void setMaleWeight(String maleWeight) {
        this.maleWeight = maleWeight;
    }

    public String getFemaleWeight() {
        return femaleWeight;
    }

    public void setFemaleWeight(String femaleWeight) {
        this.femaleWeight = femaleWeight;
    }
}

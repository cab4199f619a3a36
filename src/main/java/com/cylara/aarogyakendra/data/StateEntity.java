/*
 * Holds one state as three strings (id, code and name), each null until it is set. There is no
 * toString, so text made from a StateEntity is the default class name and hash, not the name.
 */
package com.cylara.aarogyakendra.data;

public class StateEntity {
    private String stateId;
    private String stateCode;
    private String stateName;

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}

/*
 * Pairs a request id with a display name. toString returns only the name, so a spinner fed through
 * an ArrayAdapter shows the name while getOperatorId gives the id.
 */
package com.lanbefen.recharge;

/**
 * One operator of the operator spinner: the id the bill request sends and the name it shows.
 */
public class OperatorItem {
    private String operatorId;
    private String operatorName;

    public OperatorItem(String operatorId, String operatorName) {
        this.operatorId = operatorId;
        this.operatorName = operatorName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    @Override
    public String toString() {
        return operatorName;
    }
}

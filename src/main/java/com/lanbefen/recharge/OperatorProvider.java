/*
 * Each call builds a new list, so a caller can change the one it gets without affecting later
 * calls.
 */
package com.lanbefen.recharge;

import java.util.ArrayList;

/**
 * The landline operators whose bills can be paid. Position 0 is the "select" prompt, which the
 * bill form refuses.
 */
public class OperatorProvider {

    public ArrayList<OperatorItem> getOperators() {
        ArrayList<OperatorItem> operators = new ArrayList<>();
        // The prompt is at index 0 with id "0", and the five real entries follow in the order the
        // spinner lists them.
        operators.add(new OperatorItem("0", "Select Operator"));
        operators.add(new OperatorItem("BSNLL", "BSNL Landline"));
        operators.add(new OperatorItem("MTNLD", "MTNL Delhi Landline"));
        operators.add(new OperatorItem("MTNLM", "MTNL Mumbai Landline"));
        operators.add(new OperatorItem("AIRTL", "Airtel Landline"));
        operators.add(new OperatorItem("TATAL", "Tata Teleservices Landline"));
        return operators;
    }
}

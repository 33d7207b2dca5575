/*
 * Fixed label lists kept as public static arrays in declaration order, so depositTypes[0] is the
 * "Select Type" entry and "Cash" sits at index 1.
 */
package com.lanbefen.userContent;

public class TransactionLabels {
    public static String[] entryTypes = {"Debit","Credit"};
    public static String[] transferTypes = {"Transfer","Receive"};
    public static String[] receiveTypes = {"Receive"};
    public static String[] actionStatuses = {"Accept","Reject","Pending"};
    public static String[] depositTypes={"Select Type","Cash", "Bank Transfer", "Cash Deposit in Bank","Credit"};
    public static String[] approvalStatuses={"Pending", "Accepted", "Rejected"};
    public static String[] reportFilters = {"All","Recharge","DMT"};
}

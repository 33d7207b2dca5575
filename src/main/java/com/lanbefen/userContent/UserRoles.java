/*
 * Role names as public static strings. Their casing differs, such as "APIUSER" and "SYSTEM"
 * against "Distributor", so a comparison with these values has to match that casing exactly unless
 * it ignores case.
 */
package com.lanbefen.userContent;

public class UserRoles {
    public static String adminRole="Admin";
    public static String supportRole="Support";
    public static String distributorRole="Distributor";
    public static String apiUserRole="APIUSER";
    public static String superDistributorRole="SuperDistributor";
    public static String systemManagerRole="SystemManager";
    public static String retailerRole="Retailer";
    public static String fosRole="FOS";
    public static String dfosRole="DFOS";
    public static String sdfosRole="SDFOS";
    public static String systemRole="SYSTEM";
    public static String subAdminRole="SubAdmin";
    public static String masterDistributorRole="MasterDistributor";
    public static String areaDistributorRole="AreaDistributor";
    public static String staffRole="Staff";
}

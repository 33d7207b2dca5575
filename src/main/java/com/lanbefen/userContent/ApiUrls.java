/*
 * Holds the base service addresses and an app store address as public static strings that other
 * code reads directly.
 */
package com.lanbefen.userContent;

public class ApiUrls {

    public static String webServicesUrl = "https://portal.example/webservices/";
    public static String playStoreUrl="https://play.google.com/store/apps/details?id=com.example.portal";

    public static String billingUrl = "https://billing.service.example/";
    public static String dmrUrl = "https://portal.example/AlleDMR/";

}

/*
 * Public static fields with no locking and no persistence, so every screen shares one copy that
 * lasts as long as the process. Strings start empty and numbers start at zero until something
 * assigns them.
 */
package com.lanbefen.userContent;

/**
 * The logged-in user's session, shared by every screen. Login fills the user fields and settings,
 * the balance fetch and the balance broadcast keep the two balances current.
 */
public class AppState {
    /**
     * This is empty until login, and the presenters send it as UserId, so a request made before
     * login sends an empty id.
     */
    public static String userId = "";
    public static String userName = "";
    public static String fullName = "";
    public static String mobileNo = "";
    public static String emailId = "";
    public static String firmName = "";
    public static String userType = "";
    public static String token = "";
    public static double balance;
    public static String address = "";
    public static String city = "";
    public static String state = "";
    public static String parentId = "";
    public static String status = "";
    public static String password = "";
    public static String appVersion = "";
    public static String deviceId = "";
    public static String fcmToken = "";

    /**
     * The primitive fields start at 0, 0.0 or false, which cannot be told apart from real values
     * the server sent.
     */
    public static double rechargeBalance;
    public static double dmrBalance;
    public static double creditLimit;
    public static boolean pinEnabled;
    public static int canAcceptReverse;
    public static boolean otpRequired;

    /**
     * The receiver, sender and transfer fields start empty like the rest, and nothing here clears
     * them between uses.
     */
    public static String receiverKey = "";
    public static String receiverName = "";
    public static String receiverMemberId = "";
    public static String senderUserId = "";
    public static String transferType = "";
}

package in.wellazo.stub;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data, read from stub-seed.json and changed by the requests.
 */
public final class StubState {
    private static final SecureRandom random = new SecureRandom();

    public static final class Config {
        public String secret;
        public String iv;
        public String clientKey;
        /** The oldest app version the server still accepts at login. */
        public String minAppVersion;
    }

    public static final class User {
        public String userId;
        public String userName;
        public String password;
        public String fullName;
        public String mobileNo;
        public String emailId;
        public String firmName;
        public String userType;
        public String parentId;
        public String address;
        public String city;
        public String state;
        public String status;
        public double rechargeBalance;
        public double dmrBalance;
        public double creditLimit;
        public double outstandingAmount;
        /** Transaction PIN switched on, and its value. */
        public boolean pinEnabled;
        public String transactionPin;
        /** Login asks this user for an OTP. */
        public boolean loginOtp;
        /** May accept balance reverse requests (1) and needs an OTP for it. */
        public int canAcceptReverse;
        public boolean reverseOtp;
    }

    public static final class Notification {
        /** "" for everybody, else one user type. */
        public String userType;
        public String message;
    }

    public static final class Transaction {
        public String id;
        public String userId;
        public String number;
        public String operator;
        public double amount;
        public String status;
        public String date;
    }

    public static final class ReverseRequest {
        public String requestId;
        /** The member whose balance is reversed, and the parent who asked for it. */
        public String senderId;
        public int receiverId;
        public double amount;
        public String balanceType;
        public String status;
        /** dd/MM/yyyy */
        public String date;
        /** When set (and date is not), the request was made this many days before today. */
        public Integer daysAgo;
        public String payMode;
        public String remark;
    }

    public Config config;
    public List<User> users = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    public List<Transaction> transactions = new ArrayList<>();
    public List<ReverseRequest> reverseRequests = new ArrayList<>();
    /**
     * The user of the last successful login. The app's encrypted profile and reverse requests name
     * no user, so the routes that need one take this one (a real server knows it from the session).
     */
    public String sessionUserId;

    static StubState load() {
        StubState s = new Gson().fromJson(StubServer.resource("stub-seed.json"), StubState.class);
        return s;
    }

    /** OTPs issued and not yet used, by mobile number. */
    public Map<String, String> otps = new HashMap<>();
    /** Mobiles registered through SignUp. */
    public List<String> registeredMobiles = new ArrayList<>();

    /** Cash that a parent collected from a member with a balance transfer (CheckTransfer). */
    public static final class CashCollection {
        public String userId;
        public String memberId;
        public double amount;
        public String remark;
        public String date;
    }

    public List<CashCollection> cashCollections = new ArrayList<>();
    /** Landline operators whose bills LandlineBillPay takes: operator id to name. */
    public Map<String, String> landlineOperators = new HashMap<>();

    /** Puts every field back as the seed has it. */
    synchronized void reset() {
        StubState fresh = load();
        for (Field f : StubState.class.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                try {
                    f.set(this, f.get(fresh));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Issues a new six-digit OTP for a mobile, sent by SMS (the server's log). */
    public synchronized String issueOtp(StubServer server, String mobile) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(mobile, otp);
        server.sms(mobile, "Your OTP is " + otp);
        return otp;
    }

    /** Whether the OTP is the one issued for the mobile; a matching OTP is used up. */
    public synchronized boolean useOtp(String mobile, String otp) {
        if (otp == null || otp.isEmpty() || !otp.equals(otps.get(mobile))) {
            return false;
        }
        otps.remove(mobile);
        return true;
    }

    public synchronized User user(String userId) {
        for (User u : users) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    /** The user of the last successful login; null before any. */
    public synchronized User sessionUser() {
        return sessionUserId == null ? null : user(sessionUserId);
    }

    public synchronized User userByName(String userName) {
        for (User u : users) {
            if (u.userName.equalsIgnoreCase(userName)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobileNo.equals(mobile)) {
                return u;
            }
        }
        return null;
    }
}

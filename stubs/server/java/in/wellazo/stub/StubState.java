package in.wellazo.stub;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's data, read from stub-seed.json and changed by the requests.
 */
public final class StubState {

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
    }

    public Config config;
    public List<User> users = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    public List<Transaction> transactions = new ArrayList<>();
    public List<ReverseRequest> reverseRequests = new ArrayList<>();

    static StubState load() {
        StubState s = new Gson().fromJson(StubServer.resource("stub-seed.json"), StubState.class);
        return s;
    }

    synchronized void reset() {
        StubState fresh = load();
        config = fresh.config;
        users = fresh.users;
        notifications = fresh.notifications;
        transactions = fresh.transactions;
        reverseRequests = fresh.reverseRequests;
    }

    public synchronized User user(String userId) {
        for (User u : users) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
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

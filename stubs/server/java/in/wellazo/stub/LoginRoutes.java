package in.wellazo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The stand-in server's requests of the login screen (see StubServer), with the credentials,
 * user type and app version in the query and the reply's JSON in Data:
 * Login (an app older than config.minAppVersion is refused with {"MinAppVersion": ...}; wrong
 * user or password with a message; a user with loginOtp gets an OTP by SMS and {"Message": ...};
 * else the user list with the user's settings), LoginWithOTP (the same, with the OTP that Login
 * sent) and ForgotPassword (a known mobile of the user type gets a new password by SMS).
 */
final class LoginRoutes {
    /** The app's login user type: it covers every member. */
    private static final String PARTNER = "Partner";

    private LoginRoutes() {
    }

    static void register(StubServer server) {
        server.route("Login", r -> login(server, r, false));
        server.route("LoginWithOTP", r -> login(server, r, true));
        server.route("ForgotPassword", r -> {
            StubState.User u = server.state.userByMobile(r.q("MobileNo"));
            if (u == null || !ofType(u, r.q("UserType"))) {
                return failure(server, "Invalid User");
            }
            u.password = "Wz" + String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
            server.sms(u.mobileNo, "Your new password is " + u.password);
            String message = "Your new password has been sent to your registered mobile number";
            return StubServer.Reply.ok("SUCCESS", message, server.toJson(message));
        });
    }

    private static StubServer.Reply login(StubServer server, StubServer.Request r, boolean withOtp) {
        String minVersion = server.state.config.minAppVersion;
        if (compareVersions(r.q("AppVersion"), minVersion) < 0) {
            JsonObject data = new JsonObject();
            data.addProperty("MinAppVersion", minVersion);
            data.addProperty("Message", "Please update the app to version " + minVersion);
            return StubServer.Reply.ok("FAILURE", "Please update the app", data.toString());
        }
        StubState.User u = server.state.userByName(r.q("UserName"));
        if (u == null || !ofType(u, r.q("UserType"))) {
            return failure(server, "Invalid User");
        }
        if (!u.password.equals(r.q("Password"))) {
            return failure(server, "Invalid Password");
        }
        if (u.loginOtp) {
            if (!withOtp) {
                server.state.issueOtp(server, u.mobileNo);
                JsonObject data = new JsonObject();
                data.addProperty("Message", "OTP sent to your registered mobile number");
                return StubServer.Reply.ok("SUCCESS", "OTP sent", data.toString());
            }
            if (!server.state.useOtp(u.mobileNo, r.q("OTP"))) {
                return failure(server, "Invalid OTP");
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("UserID", u.userId);
        user.addProperty("UserName", u.userName);
        user.addProperty("FullName", u.fullName);
        user.addProperty("MobileNo", u.mobileNo);
        user.addProperty("EmailID", u.emailId);
        user.addProperty("FirmName", u.firmName);
        user.addProperty("UserType", u.userType);
        user.addProperty("Token", UUID.randomUUID().toString());
        user.addProperty("Balance", u.rechargeBalance);
        user.addProperty("Address", u.address);
        user.addProperty("City", u.city);
        user.addProperty("State", u.state);
        user.addProperty("ParentID", u.parentId);
        user.addProperty("Status", u.status);
        user.addProperty("CreditLimit", u.creditLimit);
        user.addProperty("PinEnabled", u.pinEnabled);
        user.addProperty("CanAcceptReverse", u.canAcceptReverse);
        user.addProperty("OtpRequired", u.reverseOtp);
        JsonArray users = new JsonArray();
        users.add(user);
        server.state.sessionUserId = u.userId;
        return StubServer.Reply.ok("SUCCESS", "Login successful", users.toString());
    }

    private static boolean ofType(StubState.User u, String userType) {
        return PARTNER.equalsIgnoreCase(userType) || u.userType.equalsIgnoreCase(userType);
    }

    /** A refusal: the message as a JSON string in Data. */
    private static StubServer.Reply failure(StubServer server, String message) {
        return StubServer.Reply.ok("FAILURE", message, server.toJson(message));
    }

    /** Compares dotted versions part by part ("1.10" is newer than "1.9"); missing parts are 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}

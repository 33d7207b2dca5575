package in.wellazo.stub;

import in.wellazo.stub.StubServer.Reply;

/**
 * The stand-in server's account requests of AuthService: SignUp (a first call with no OTP sends
 * one to the mobile; a call with the OTP issued for it registers the mobile) and ResetPassword
 * (a known mobile of that user type gets a new password by SMS).
 */
final class AuthRoutes {
    private AuthRoutes() {
    }

    static void register(StubServer server) {
        server.route("SignUp", r -> {
            String mobile = r.q("MobileNo");
            if (mobile.length() != 10 || !mobile.chars().allMatch(Character::isDigit)) {
                return Reply.ok("FAILURE", "Invalid mobile number", "");
            }
            if (server.state.registeredMobiles.contains(mobile) || server.state.userByMobile(mobile) != null) {
                return Reply.ok("FAILURE", "Mobile number already registered", "");
            }
            if (r.q("OTP").isEmpty()) {
                server.state.issueOtp(server, mobile);
                return Reply.ok("FAILURE", "OTP sent to " + mobile, "");
            }
            if (!server.state.useOtp(mobile, r.q("OTP"))) {
                return Reply.ok("FAILURE", "Invalid OTP", "");
            }
            server.state.registeredMobiles.add(mobile);
            return Reply.ok("SUCCESS", "Mobile " + mobile + " registered", "");
        });
        server.route("ResetPassword", r -> {
            StubState.User u = server.state.userByMobile(r.q("MobileNo"));
            if (u == null || !u.userType.equalsIgnoreCase(r.q("UserType"))) {
                return Reply.ok("FAILURE", "No " + r.q("UserType") + " with this mobile number", "");
            }
            u.password = newPassword();
            server.sms(u.mobileNo, "Your new password is " + u.password);
            return Reply.ok("SUCCESS", "New password sent to your mobile", "");
        });
    }

    private static String newPassword() {
        return "Wz" + String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
    }
}

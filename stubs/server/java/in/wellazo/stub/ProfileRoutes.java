package in.wellazo.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import in.wellazo.stub.StubServer.Reply;

/**
 * The stand-in server's profile request (see StubServer): UpdateTransactionPinSetting, an
 * encrypted {"IsActive":0|1} with the client key in the Key header, switches the transaction PIN
 * of the logged-in user (StubState.sessionUserId: the request names no user) off or on and
 * answers with an encrypted Message. Asking for the setting the user already has is refused; a
 * wrong key gets status ERROR and a plain message.
 */
final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(StubServer server) {
        server.route("UpdateTransactionPinSetting", request -> {
            String text = server.decrypted(request);
            if (text == null) {
                return Reply.ok("ERROR", "Invalid key", "");
            }
            JsonElement isActive = JsonParser.parseString(text).getAsJsonObject().get("IsActive");
            synchronized (server.state) {
                StubState.User u = server.state.sessionUser();
                if (u == null) {
                    return Reply.ok("FAILURE", server.encrypt("Please login again"), "");
                }
                if (isActive == null || !(isActive.getAsInt() == 0 || isActive.getAsInt() == 1)) {
                    return Reply.ok("FAILURE", server.encrypt("Invalid request"), "");
                }
                boolean on = isActive.getAsInt() == 1;
                if (u.pinEnabled == on) {
                    return Reply.ok("FAILURE", server.encrypt("Transaction PIN is already " + (on ? "ON" : "OFF")), "");
                }
                u.pinEnabled = on;
                return Reply.ok("SUCCESS", server.encrypt("Transaction PIN turned " + (on ? "ON" : "OFF")), "");
            }
        });
    }
}

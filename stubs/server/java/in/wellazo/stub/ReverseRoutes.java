package in.wellazo.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.wellazo.stub.StubServer.Reply;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's balance reverse requests of the report screen (see StubServer). Both take
 * an encrypted JSON body with the client key in the Key header and answer with an encrypted
 * Message; a wrong key gets status ERROR and a plain message.
 * BalanceReverseReport: Date and ToDate (dd/MM/yyyy, from not after to) and Status ("" for any):
 * the requests made in that range with that status, as a JSON array. The request names no user,
 * so every member's requests are listed. None is a FAILURE "Unable to find data". When the list
 * holds pending requests and the logged-in user (StubState.sessionUserId) accepts with an OTP, a
 * new OTP goes to that user's mobile: the app's OTP dialog offers no resend, so the OTP arrives
 * with the list.
 * AcceptReverseRequest: the request (RequestID) must exist and be pending, the logged-in user must
 * be allowed to accept and give that OTP as RechargePin when it needs one, and the sender must
 * hold the amount in that balance. The amount moves from the sender back to the receiver and the
 * request is marked Accepted.
 * CheckReversal (TransactionStatusChecker.queryReversal): a parent (ReceiverID) asks for Amount of
 * a direct member's (SenderID) BalanceType back; the member must hold it. It is recorded as a
 * pending request of today.
 */
final class ReverseRoutes {
    private static final DateTimeFormatter DAY =
            DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT);

    private ReverseRoutes() {
    }

    static void register(StubServer server) {
        server.route("BalanceReverseReport", request -> {
            String text = server.decrypted(request);
            if (text == null) {
                return Reply.ok("ERROR", "Invalid key", "");
            }
            JsonObject body = JsonParser.parseString(text).getAsJsonObject();
            LocalDate from;
            LocalDate to;
            try {
                from = LocalDate.parse(body.get("Date").getAsString(), DAY);
                to = LocalDate.parse(body.get("ToDate").getAsString(), DAY);
            } catch (DateTimeParseException e) {
                return failure(server, "Invalid date");
            }
            if (from.isAfter(to)) {
                return failure(server, "From date must not be after To date");
            }
            String status = body.has("Status") ? body.get("Status").getAsString() : "";
            List<Object> list = new ArrayList<>();
            boolean pending = false;
            synchronized (server.state) {
                for (StubState.ReverseRequest r : server.state.reverseRequests) {
                    LocalDate day = dateOf(r);
                    if (day.isBefore(from) || day.isAfter(to)
                            || !(status.isEmpty() || status.equalsIgnoreCase(r.status))) {
                        continue;
                    }
                    StubState.User sender = server.state.user(r.senderId);
                    StubState.User receiver = server.state.user(String.valueOf(r.receiverId));
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("RequestID", r.requestId);
                    item.put("Date", day.format(DAY));
                    item.put("SenderID", r.senderId);
                    item.put("ReceiverID", r.receiverId);
                    item.put("ReverseFrom", sender.fullName);
                    item.put("ReverseTo", receiver.fullName);
                    item.put("BalanceType", r.balanceType);
                    item.put("PayMode", r.payMode);
                    item.put("Remark", r.remark);
                    item.put("Amount", r.amount);
                    item.put("Status", r.status);
                    item.put("OpeningBalanceRecharge", sender.rechargeBalance);
                    item.put("OpeningBalanceOther", sender.dmrBalance);
                    list.add(item);
                    pending |= "Pending".equalsIgnoreCase(r.status);
                }
                StubState.User u = server.state.sessionUser();
                if (pending && u != null && u.canAcceptReverse == 1 && u.reverseOtp) {
                    server.state.issueOtp(server, u.mobileNo);
                }
            }
            if (list.isEmpty()) {
                return failure(server, "Unable to find data for the selected dates and status");
            }
            return Reply.ok("SUCCESS", server.encrypt(server.toJson(list)), "");
        });

        server.route("AcceptReverseRequest", request -> {
            String text = server.decrypted(request);
            if (text == null) {
                return Reply.ok("ERROR", "Invalid key", "");
            }
            JsonObject body = JsonParser.parseString(text).getAsJsonObject();
            synchronized (server.state) {
                StubState.User u = server.state.sessionUser();
                if (u == null) {
                    return failure(server, "Please login again");
                }
                if (u.canAcceptReverse != 1) {
                    return failure(server, "You are not allowed to accept reverse requests");
                }
                StubState.ReverseRequest r = find(server, body.get("RequestID").getAsString());
                if (r == null) {
                    return failure(server, "Reverse request not found");
                }
                if (!"Pending".equalsIgnoreCase(r.status)) {
                    return failure(server, "Reverse request is already " + r.status.toLowerCase());
                }
                if (u.reverseOtp && !server.state.useOtp(u.mobileNo, body.get("RechargePin").getAsString())) {
                    return failure(server, "Invalid OTP");
                }
                StubState.User sender = server.state.user(r.senderId);
                StubState.User receiver = server.state.user(String.valueOf(r.receiverId));
                boolean recharge = "Recharge".equalsIgnoreCase(r.balanceType);
                if ((recharge ? sender.rechargeBalance : sender.dmrBalance) < r.amount) {
                    return failure(server, "Insufficient balance");
                }
                if (recharge) {
                    sender.rechargeBalance -= r.amount;
                    receiver.rechargeBalance += r.amount;
                } else {
                    sender.dmrBalance -= r.amount;
                    receiver.dmrBalance += r.amount;
                }
                r.status = "Accepted";
                return Reply.ok("SUCCESS", server.encrypt(String.format("Reverse request accepted: %.2f returned from %s to %s",
                        r.amount, sender.fullName, receiver.fullName)), "");
            }
        });
        server.route("CheckReversal", request -> {
            String text = server.decrypted(request);
            if (text == null) {
                return Reply.ok("ERROR", "Invalid key", "");
            }
            JsonObject body = JsonParser.parseString(text).getAsJsonObject();
            synchronized (server.state) {
                StubState.User sender = server.state.user(body.get("SenderID").getAsString());
                StubState.User receiver = server.state.user(body.get("ReceiverID").getAsString());
                if (sender == null || receiver == null || !receiver.userId.equals(sender.parentId)) {
                    return failure(server, "Member not found in your downline");
                }
                double amount = body.get("Amount").getAsDouble();
                boolean recharge = "Recharge".equalsIgnoreCase(body.get("BalanceType").getAsString());
                if (amount <= 0 || (recharge ? sender.rechargeBalance : sender.dmrBalance) < amount) {
                    return failure(server, "Invalid amount");
                }
                StubState.ReverseRequest r = new StubState.ReverseRequest();
                r.requestId = "RR" + (server.state.reverseRequests.size() + 1);
                r.senderId = sender.userId;
                r.receiverId = Integer.parseInt(receiver.userId);
                r.amount = amount;
                r.balanceType = recharge ? "Recharge" : "DMR";
                r.status = "Pending";
                r.daysAgo = 0;
                server.state.reverseRequests.add(r);
                return Reply.ok("SUCCESS", server.encrypt("Reverse request " + r.requestId + " sent for approval"), "");
            }
        });
    }

    /** The day a request was made: its date, or daysAgo days before today. */
    static LocalDate dateOf(StubState.ReverseRequest r) {
        return r.date != null ? LocalDate.parse(r.date, DAY) : LocalDate.now().minusDays(r.daysAgo);
    }

    private static StubState.ReverseRequest find(StubServer server, String requestId) {
        for (StubState.ReverseRequest r : server.state.reverseRequests) {
            if (r.requestId.equals(requestId)) {
                return r;
            }
        }
        return null;
    }

    private static Reply failure(StubServer server, String message) throws Exception {
        return Reply.ok("FAILURE", server.encrypt(message), "");
    }
}

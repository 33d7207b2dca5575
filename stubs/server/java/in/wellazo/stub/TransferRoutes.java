package in.wellazo.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in server's requests of one area (see StubServer): the balance transfer screen's
 * downline members (DownLineForDropDown), the transfer itself (BalanceTransfer) and the cash
 * collected with it (CheckTransfer, encrypted). A member is in a user's downline when the user is
 * its parent. A transfer adds to the member's outstanding amount; cash collected takes from it.
 */
final class TransferRoutes {
    private TransferRoutes() {
    }

    static void register(StubServer server) {
        server.route("DownLineForDropDown", request -> {
            synchronized (server.state) {
                StubState.User u = user(server, request.json(), "UserId");
                if (u == null) {
                    return failure("Unknown member");
                }
                List<Object> list = new ArrayList<>();
                for (StubState.User m : server.state.users) {
                    if (u.userId.equals(m.parentId)) {
                        Map<String, Object> entry = new LinkedHashMap<>();
                        entry.put("MemberKey", m.userName);
                        entry.put("Name", m.fullName);
                        entry.put("MemberId", Integer.parseInt(m.userId));
                        entry.put("Mobile", m.mobileNo);
                        entry.put("RechargeBalance", m.rechargeBalance);
                        entry.put("DMRBalance", m.dmrBalance);
                        entry.put("OutstandingAmount", m.outstandingAmount);
                        entry.put("MemberType", m.userType);
                        list.add(entry);
                    }
                }
                if (list.isEmpty()) {
                    return failure("No downline member found");
                }
                return StubServer.Reply.ok("SUCCESS", "", server.toJson(list));
            }
        });

        server.route("BalanceTransfer", request -> {
            JsonObject body = request.json();
            synchronized (server.state) {
                StubState.User sender = user(server, body, "UserId");
                if (sender == null) {
                    return failure("Unknown user");
                }
                StubState.User member = user(server, body, "MemberId");
                if (member == null || !sender.userId.equals(member.parentId)) {
                    return failure("Member not found in your downline");
                }
                String type = text(body, "BalanceType");
                boolean recharge = type.equalsIgnoreCase("Recharge");
                if (!recharge && !type.equalsIgnoreCase("DMR")) {
                    return failure("Invalid balance type");
                }
                double amount = amount(body, "Amount");
                if (amount <= 0) {
                    return failure("Invalid amount");
                }
                if ((recharge ? sender.rechargeBalance : sender.dmrBalance) < amount) {
                    return failure("Insufficient balance");
                }
                if (sender.pinEnabled && !text(body, "TransactionPin").equals(sender.transactionPin)) {
                    return failure("Invalid transaction PIN");
                }
                if (recharge) {
                    sender.rechargeBalance -= amount;
                    member.rechargeBalance += amount;
                } else {
                    sender.dmrBalance -= amount;
                    member.dmrBalance += amount;
                }
                member.outstandingAmount += amount;
                StubState.Transaction t = BillRoutes.record(server.state, sender.userId, member.mobileNo, "Balance Transfer", amount);
                String message = String.format(Locale.US, "Rs. %.2f %s balance transferred to %s (%s). Txn ID %s",
                        amount, recharge ? "Recharge" : "DMR", member.fullName, member.userId, t.id);
                return StubServer.Reply.ok("SUCCESS", message, message);
            }
        });

        server.route("CheckTransfer", request -> {
            String plain = server.decrypted(request);
            if (plain == null) {
                return StubServer.Reply.http(401);
            }
            JsonObject body = JsonParser.parseString(plain).getAsJsonObject();
            synchronized (server.state) {
                StubState.User sender = user(server, body, "UserId");
                StubState.User member = user(server, body, "MemberId");
                if (sender == null || member == null || !sender.userId.equals(member.parentId)) {
                    return encryptedFailure(server, "Member not found in your downline");
                }
                double cash = amount(body, "CashAmount");
                if (cash <= 0) {
                    return encryptedFailure(server, "Invalid cash amount");
                }
                StubState.CashCollection c = new StubState.CashCollection();
                c.userId = sender.userId;
                c.memberId = member.userId;
                c.amount = cash;
                c.remark = text(body, "Remark");
                c.date = BillRoutes.now();
                server.state.cashCollections.add(c);
                member.outstandingAmount -= cash;
                String message = String.format(Locale.US, "Cash collection of Rs. %.2f recorded for %s (%s)",
                        cash, member.fullName, member.userId);
                return StubServer.Reply.ok("SUCCESS", message, server.encrypt(message));
            }
        });
    }

    private static StubState.User user(StubServer server, JsonObject body, String field) {
        String id = text(body, field);
        return id.isEmpty() ? null : server.state.user(id);
    }

    private static String text(JsonObject body, String field) {
        JsonElement e = body.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** The field as a number; 0 when it is missing or not a number. */
    private static double amount(JsonObject body, String field) {
        try {
            return Double.parseDouble(text(body, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static StubServer.Reply failure(String message) {
        return StubServer.Reply.ok("FAILURE", message, message);
    }

    private static StubServer.Reply encryptedFailure(StubServer server, String message) throws Exception {
        return StubServer.Reply.ok("FAILURE", message, server.encrypt(message));
    }
}

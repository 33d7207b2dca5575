package in.wellazo.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The stand-in server's requests of one area (see StubServer): the landline bill payment
 * (LandlineBillPay), served on the billing service's path only. The body is encrypted and the
 * client key checked (a wrong key is refused with HTTP 401); the bill is paid from the recharge
 * balance of the logged-in user (StubState.sessionUserId: the request names no user), whose
 * transaction PIN it needs when the PIN is on, recorded as a transaction, and the reply's Data is
 * the encrypted message.
 */
final class BillRoutes {
    /** The billing service's path, as ApiUrls.billingUrl names it (StubServer.pointApp). */
    private static final String BILLING_PATH = "/billing/";

    private BillRoutes() {
    }

    static void register(StubServer server) {
        server.route("LandlineBillPay", request -> {
            if (!request.path.startsWith(BILLING_PATH)) {
                return StubServer.Reply.http(404);
            }
            String plain = server.decrypted(request);
            if (plain == null) {
                return StubServer.Reply.http(401);
            }
            // A body that is no JSON object fails here: the handler's failure is a 500.
            JsonObject body = JsonParser.parseString(plain).getAsJsonObject();
            synchronized (server.state) {
                StubState.User u = server.state.sessionUser();
                if (u == null) {
                    return failure(server, "Session expired, please login again");
                }
                if (u.pinEnabled && !text(body, "RechargePin").equals(u.transactionPin)) {
                    return failure(server, "Invalid transaction PIN");
                }
                String number = text(body, "ConsumerNo");
                if (number.isEmpty()) {
                    return failure(server, "Invalid landline number");
                }
                String operator = server.state.landlineOperators.get(text(body, "OperatorId"));
                if (operator == null) {
                    return failure(server, "Invalid operator");
                }
                double amount;
                try {
                    amount = Double.parseDouble(text(body, "Amount"));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) {
                    return failure(server, "Invalid amount");
                }
                if (u.rechargeBalance < amount) {
                    return failure(server, "Insufficient balance");
                }
                u.rechargeBalance -= amount;
                StubState.Transaction t = record(server.state, u.userId, number, operator, amount);
                String message = String.format(Locale.US, "Bill of Rs. %.2f paid for %s (%s). Txn ID %s",
                        amount, number, operator, t.id);
                return StubServer.Reply.ok("SUCCESS", "", server.encrypt(message));
            }
        });
    }

    /** Records a successful transaction of a user, with the next free id. */
    static StubState.Transaction record(StubState state, String userId, String number, String operator, double amount) {
        int last = 5000;
        for (StubState.Transaction t : state.transactions) {
            try {
                last = Math.max(last, Integer.parseInt(t.id.substring(1)));
            } catch (RuntimeException ignored) {
                // an id of another form takes no part in the numbering
            }
        }
        StubState.Transaction t = new StubState.Transaction();
        t.id = "T" + (last + 1);
        t.userId = userId;
        t.number = number;
        t.operator = operator;
        t.amount = amount;
        t.status = "Success";
        t.date = now();
        state.transactions.add(t);
        return t;
    }

    /** The time as the seed's dates are written. */
    static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date());
    }

    private static String text(JsonObject body, String field) {
        JsonElement e = body.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static StubServer.Reply failure(StubServer server, String message) throws Exception {
        return StubServer.Reply.ok("FAILURE", "", server.encrypt(message));
    }
}

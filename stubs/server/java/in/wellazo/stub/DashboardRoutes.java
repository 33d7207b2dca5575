package in.wellazo.stub;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's requests of one area (see StubServer): the dashboard's balance check,
 * notification line and last ten transactions, each for the member named by the body's UserId.
 */
final class DashboardRoutes {
    /** How many transactions LastTransaction lists. */
    private static final int LAST_COUNT = 10;

    private DashboardRoutes() {
    }

    static void register(StubServer server) {
        server.route("CheckAvailableBalance", request -> {
            StubState.User u = member(server, request);
            if (u == null) {
                return unknownMember();
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("RechargeBalance", u.rechargeBalance);
            entry.put("DMRBalance", u.dmrBalance);
            List<Object> list = new ArrayList<>();
            list.add(entry);
            return StubServer.Reply.ok("SUCCESS", "", server.toJson(list));
        });

        server.route("GetNotification", request -> {
            StubState.User u = member(server, request);
            if (u == null) {
                return unknownMember();
            }
            List<Object> list = new ArrayList<>();
            synchronized (server.state) {
                for (StubState.Notification n : server.state.notifications) {
                    if (n.userType == null || n.userType.isEmpty() || n.userType.equalsIgnoreCase(u.userType)) {
                        Map<String, Object> entry = new LinkedHashMap<>();
                        entry.put("Message", n.message);
                        list.add(entry);
                    }
                }
            }
            return StubServer.Reply.ok("SUCCESS", "", server.toJson(list));
        });

        server.route("LastTransaction", request -> {
            StubState.User u = member(server, request);
            if (u == null) {
                return unknownMember();
            }
            // The list holds transactions in the order they happened: the latest are at its end.
            List<Object> list = new ArrayList<>();
            synchronized (server.state) {
                List<StubState.Transaction> all = server.state.transactions;
                for (int i = all.size() - 1; i >= 0 && list.size() < LAST_COUNT; i--) {
                    StubState.Transaction t = all.get(i);
                    if (u.userId.equals(t.userId)) {
                        Map<String, Object> entry = new LinkedHashMap<>();
                        entry.put("TransactionId", t.id);
                        entry.put("Number", t.number);
                        entry.put("Operator", t.operator);
                        entry.put("Amount", t.amount);
                        entry.put("Status", t.status);
                        entry.put("Date", t.date);
                        list.add(entry);
                    }
                }
            }
            return StubServer.Reply.ok("SUCCESS", "", server.toJson(list));
        });
    }

    private static StubState.User member(StubServer server, StubServer.Request request) {
        JsonElement id = request.json().get("UserId");
        return id == null || id.isJsonNull() ? null : server.state.user(id.getAsString());
    }

    private static StubServer.Reply unknownMember() {
        return StubServer.Reply.ok("FAILURE", "Unknown member", "Unknown member");
    }
}

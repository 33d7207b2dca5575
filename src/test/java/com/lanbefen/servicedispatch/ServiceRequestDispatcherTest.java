/*
 * Tests ServiceRequestDispatcher, which takes a URL suffix, a body and a screen key and hands the
 * reply to one of its public controller fields. setUp fills every public field by reflection with
 * a Recorder proxy of that field's type, kept in a map under the field's name, so each callback on
 * any controller is recorded as text such as "hideProgress()". send() issues one request and waits
 * until the named controller has at least the given number of calls. The tests cover the
 * key-to-controller table, empty URLs, data replies, message-only replies and an unreachable host.
 */
package com.lanbefen.servicedispatch;

import com.lanbefen.userContent.Messages;

import in.wellazo.stub.StubServer;
import in.wellazo.testing.AppTestSupport;
import in.wellazo.testing.Recorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * ServiceRequestDispatcher against the server stand-in: each screen key issues its request, and
 * each kind of reply reaches the controller member that the dispatcher's switches name.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestDispatcherTest {
    private StubServer server;
    private ServiceRequestDispatcher dispatcher;
    /**
     * A LinkedHashMap keyed by field name; the controller names used in the tests must match the
     * dispatcher's field names exactly.
     */
    private final Map<String, Recorder> controllers = new LinkedHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        dispatcher = new ServiceRequestDispatcher();
        // getFields returns public fields only, so a controller that is not public would get no
        // Recorder.
        for (Field f : ServiceRequestDispatcher.class.getFields()) {
            Recorder r = new Recorder();
            controllers.put(f.getName(), r);
            f.set(dispatcher, r.as(f.getType()));
        }
    }

    /**
     * Returns the recorder's live list, so a caller may clear it and read later calls from the
     * same reference, as the data reply test does.
     */
    private List<String> send(String url, String body, String key, String controller, int calls) {
        Recorder r = controllers.get(controller);
        dispatcher.sendRequest(url, body, key);
        // Dispatch is asynchronous, so this polls until the expected count is reached; 2 is
        // hideProgress followed by the message or result call.
        AppTestSupport.idleUntil(() -> r.calls.size() >= calls);
        return r.calls;
    }

    @Test
    public void eachScreenKeySendsItsRequestAndAMissingPageReachesItsController() {
        // Each pair is a screen key and the controller field expected to get its replies; several
        // keys share one controller, such as Operator and Recharge.
        String[][] keys = {
                {"Operator", "rechargeController"}, {"Recharge", "rechargeController"},
                {"FreeUserRegistration", "freeUserRegistrationController"},
                {"UserActivation", "userActivationController"}, {"StateList", "userActivationController"},
                {"LastTransaction", "lastTransactionController"}, {"DayReport", "dayReportController"},
                {"PurchaseReport", "purchaseReportController"}, {"PurchaseReportCredit", "purchaseReportController"},
                {"ChangePassword", "changePasswordController"}, {"ChangePin", "changePasswordController"},
                {"BalanceTransfer", "balanceTransferController"}, {"BalanceReverse", "balanceTransferController"},
                {"DownLineForDropDown", "balanceTransferController"}, {"ViewUser", "balanceTransferController"},
                {"CheckAvailableBalance", "checkBalanceController"},
                {"BalanceTransReport", "balanceReportController"}, {"BalanceReceiveReport", "balanceReportController"},
                {"WalletTranReport", "balanceReportController"}, {"BalanceRequest", "balanceRequestController"},
                {"BalanceRequestReport", "balanceRequestReportController"}, {"SearchNumber", "searchMobileController"},
                {"Electricity", "electricityController"}, {"ElectricityBillPay", "electricityController"},
                {"CommmissionStructure", "commissionStructureController"}, {"AddComplaint", "addComplaintController"},
                {"ViewComplaint", "complaintViewController"}, {"ChangeMobileNo", "changeMobileNumberController"},
        };
        for (String[] k : keys) {
            // All recorders are cleared so each key's assertion sees only the calls of its own
            // request.
            controllers.values().forEach(r -> r.calls.clear());
            // The stub server does not serve "Missing" paths, so every key gets the not-found
            // message, and the log shows the POST went under /webservices/.
            List<String> calls = send("Missing" + k[0], "{}", k[0], k[1], 2);
            assertEquals(k[0], Arrays.asList("hideProgress()", "showMessage(" + Messages.notFoundMessage + ")"), calls);
            assertTrue(k[0], server.log().contains("POST /webservices/Missing" + k[0]));
        }
        // The login keys go to the login presenter alike.
        assertEquals(Arrays.asList("hideProgress()", "showMessage(" + Messages.notFoundMessage + ")"),
                send("MissingLogin", "", "Login", "loginController", 2));
    }

    @Test
    public void requestsWithAnEmptyUrlGoToTheirOwnAddress() {
        // With an empty URL the dispatcher picks the address from the key; GetNotification answers
        // with a single success call, and DownLineList is posted to its own path.
        send("", "{\"UserId\":\"1003\"}", "GetNotification", "notificationController", 1);
        assertTrue(controllers.get("notificationController").calls.get(0).startsWith("onSuccessResponse("));
        send("", "{}", "DownLineList", "downLineListController", 2);
        assertTrue(server.log().toString().contains("POST /webservices/DownLineList"));
    }

    @Test
    public void dataRepliesReachTheSuccessOrFailureHandlerOfTheKey() {
        // The URL is the balance query while the key is ViewUser: the reply's handler is picked by
        // the key, here onDownLineSuccess with the user's data.
        List<String> calls = send("CheckAvailableBalance", "{\"UserId\":\"1003\"}", "ViewUser", "balanceTransferController", 2);
        assertTrue(calls.get(1), calls.get(1).startsWith("onDownLineSuccess([{\"RechargeBalance\":1500.0"));
        // ViewUser's failure goes to onTransferFailure, DownLineForDropDown's to onDownLineFailure.
        calls.clear();
        // A UserId of 0 makes the server refuse, and the key decides which failure handler gets
        // the text.
        send("CheckAvailableBalance", "{\"UserId\":\"0\"}", "ViewUser", "balanceTransferController", 2);
        assertEquals("onTransferFailure(Unknown member)", calls.get(1));
        calls.clear();
        send("CheckAvailableBalance", "{\"UserId\":\"0\"}", "DownLineForDropDown", "balanceTransferController", 2);
        assertEquals("onDownLineFailure(Unknown member)", calls.get(1));
    }

    @Test
    public void repliesWithoutDataAndErrorCodesShowAMessage() throws Exception {
        // Replies that carry only a status show it as the message, so index 1 is "showMessage"
        // with SUCCESS, FAILURE or ERROR.
        assertEquals("showMessage(SUCCESS)",
                send("ResetPassword?MobileNo=9800000003&UserType=Retailer", "", "Recharge", "rechargeController", 2).get(1));
        assertEquals("showMessage(FAILURE)", send("SignUp?MobileNo=1", "", "DayReport", "dayReportController", 2).get(1));
        assertEquals("showMessage(ERROR)",
                send("UpdateTransactionPinSetting", "", "ChangePin", "changePasswordController", 2).get(1));
        // A JSON object as UserId brings the server error message instead of a status.
        assertEquals("showMessage(" + Messages.serverErrorMessage + ")",
                send("CheckAvailableBalance", "{\"UserId\":{}}", "SearchNumber", "searchMobileController", 2).get(1));
        // A body of "x" sent to CheckTransfer ends in the default message.
        assertEquals("showMessage(" + Messages.defaultMessage + ")",
                send("CheckTransfer", "x", "AddComplaint", "addComplaintController", 2).get(1));
        // An unreachable host also gets hideProgress and then the default message, not a
        // connection-specific text.
        assertEquals(Arrays.asList("hideProgress()", "showMessage(" + Messages.defaultMessage + ")"),
                send(AppTestSupport.unreachableUrl("x"), "{}", "ViewComplaint", "complaintViewController", 2));
    }
}

/*
 * Sends one HTTP request per call through a Retrofit service and routes the reply back to a screen
 * controller chosen by a screen-name string. sendRequest maps the name to a numeric code, picks
 * the matching ApiClient method and enqueues the call. Its callback hides the screen's progress
 * indicator and then sorts the reply by HTTP code and by the body's status and data. The reply
 * then goes to a success handler, a failure handler, or a plain message on that controller. The
 * fromScreen string is the one key shared by every routing switch. The controller field it selects
 * must be assigned before the request is sent.
 */
package com.lanbefen.servicedispatch;

import com.lanbefen.model.ApiResponse;
import com.lanbefen.report.commissionStructure.CommissionStructureController;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * The switches are keyed by exact, case-sensitive screen names, and a name with no case in a
 * switch does nothing there. For example, "login" in lower case matches no routing case and is
 * sent nowhere.
 */
public class ServiceRequestDispatcher {
    /**
     * The controller fields start as null and are public so each screen can assign itself. None of
     * the switches check for null, so the field that a screen name routes to must be set before
     * that name is passed to sendRequest.
     */
    public com.lanbefen.login.LoginPresenter loginController=null;
    public com.lanbefen.recharge.RechargeController rechargeController=null;
    public com.lanbefen.freeUserRegistration.FreeUserRegistrationController freeUserRegistrationController=null;
    public com.lanbefen.purchaseReport.PurchaseReportController purchaseReportController=null;
    public com.lanbefen.userActivation.UserActivationController userActivationController=null;
    public com.lanbefen.report.lasttransaction.LastTransactionController lastTransactionController=null;
    public com.lanbefen.report.complaintReport.ComplaintReportController complaintViewController=null;
    public com.lanbefen.changePassword.ChangePasswordController changePasswordController=null;
    public com.lanbefen.report.searchMobile.SearchMobileController searchMobileController=null;
    public com.lanbefen.report.dayreport.DayReportController dayReportController=null;
    public com.lanbefen.balanceTransfer.BalanceTransferPresenter balanceTransferController=null;
    public com.lanbefen.balance.BalancePresenter checkBalanceController=null;
    public com.lanbefen.downlinelist.DownLineListController downLineListController=null;
    public com.lanbefen.report.balanceReport.BalanceReportController balanceReportController=null;
    public com.lanbefen.balanceRequest.balanceRequest.BalanceRequestController balanceRequestController=null;
    public com.lanbefen.recharge.electricity.ElectricityController electricityController=null;
    public com.lanbefen.addComplaint.AddComplaintController addComplaintController=null;
    public CommissionStructureController commissionStructureController=null;
    /**
     * This controller only receives data through handleSuccessResponse and handleFailureResponse
     * under "GetNotification". No progress-hiding or message switch routes to it.
     */
    public com.lanbefen.notification.NotificationController notificationController=null;
    public com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportController balanceRequestReportController=null;
    public com.lanbefen.changeMobileNumber.ChangeMobileNumberController changeMobileNumberController=null;

    /**
     * Built once per dispatcher from the shared Retrofit instance. Retrofit's create returns a
     * proxy that turns each ApiClient method call into a Call object that has not yet been
     * executed.
     */
    ApiClient apiService=ApiClient.retrofit.create(ApiClient.class);
    /**
     * Holds the most recently built call and is overwritten on every sendRequest. Each callback
     * captures its own fromScreen, so replies to earlier requests are still routed correctly even
     * after this field has moved on.
     */
    Call<ApiResponse> pendingCall;
    /**
     * Receives response codes, statuses and data bodies as key/value strings for diagnostics only.
     * It does not affect routing.
     */
    com.lanbefen.logging.ActivityLogger logger=new com.lanbefen.logging.ActivityLogger();
    /**
     * Runs first on every reply and every transport failure, so a screen's spinner is cleared
     * whatever the outcome. Several screen names share one controller: both "Operator" and
     * "Recharge" reach rechargeController. Names with no case here, such as
     * "LastTransactionInRecharge" and "GetNotification", hide nothing.
     */
    private void hideProgress(String fromScreen) {
        switch (fromScreen){
            // The three login-related screens share one receiver.
            case "Login" :
            case "LoginWithOTP" :
            case "ForgotPassword" :
                loginController.hideProgress();
                break;
            case "Operator" :
            case "Recharge" :
                rechargeController.hideProgress();
                break;
            case "FreeUserRegistration" :
                freeUserRegistrationController.hideProgress();
                break;
            case "UserActivation" :
            // StateList requests come from the activation screen, so its spinner is the activation
            // controller's.
            case "StateList" :
                userActivationController.hideProgress();
                break;
            case "LastTransaction" :
                lastTransactionController.hideProgress();
                break;
            case "DayReport" :
                dayReportController.hideProgress();
                break;
            case "PurchaseReport" :
            case "PurchaseReportCredit" :
                purchaseReportController.hideProgress();
                break;
            case "ChangePassword" :
            case "ChangePin" :
                changePasswordController.hideProgress();
                break;
            case "BalanceTransfer" :
            case "BalanceReverse" :
            // Dropdown loading and user viewing both run on the balance transfer screen, so they
            // share its spinner.
            case "DownLineForDropDown" :
            case "ViewUser" :
                balanceTransferController.hideProgress();
                break;
            case "CheckAvailableBalance" :
                checkBalanceController.hideProgress();
                break;
            case "DownLineList" :
                downLineListController.hideProgress();
                break;
            case "BalanceTransReport" :
            case "BalanceReceiveReport" :
            case "WalletTranReport" :
                balanceReportController.hideProgress();
                break;

            case "BalanceRequest" :
                balanceRequestController.hideProgress();
                break;
            case "BalanceRequestReport" :
                balanceRequestReportController.hideProgress();
                break;
            case "SearchNumber" :
                searchMobileController.hideProgress();
                break;
            case "Electricity" :
            case "ElectricityBillPay" :
                electricityController.hideProgress();
                break;
            // The key must match the string passed to sendRequest character for character, or this
            // screen's spinner stays visible.
            case "CommmissionStructure" :
                commissionStructureController.hideProgress();
                break;
            case "AddComplaint" :
                addComplaintController.hideProgress();
                break;
            case "ViewComplaint" :
                complaintViewController.hideProgress();
                break;
            case "ChangeMobileNo" :
                changeMobileNumberController.hideProgress();
                break;
        }
    }

    /**
     * Shows a short text on the screen's controller. It is used for bare status strings, for
     * server-error and not-found texts, and, through the routing below, for replies whose data
     * field is empty. The set of keys and their receivers match hideProgress.
     */
    private void showMessage(String fromScreen,String data) {
        switch (fromScreen){
            case "Login" :
            case "LoginWithOTP" :
            case "ForgotPassword" :
                loginController.showMessage(data);
                break;
            case "Operator" :
            case "Recharge" :
                rechargeController.showMessage(data);
                break;
            case "FreeUserRegistration" :
                freeUserRegistrationController.showMessage(data);
                break;
            case "UserActivation" :
            case "StateList" :
                userActivationController.showMessage(data);
                break;
            case "LastTransaction" :
                lastTransactionController.showMessage(data);
                break;
            case "DayReport" :
                dayReportController.showMessage(data);
                break;
            case "ChangePassword" :
            case "ChangePin" :
                changePasswordController.showMessage(data);
                break;
            case "PurchaseReport" :
            case "PurchaseReportCredit" :
                purchaseReportController.showMessage(data);
                break;
            case "BalanceTransfer" :
            case "BalanceReverse" :
            case "DownLineForDropDown" :
            case "ViewUser" :
                balanceTransferController.showMessage(data);
                break;
            case "CheckAvailableBalance" :
                checkBalanceController.showMessage(data);
                break;
            case "DownLineList" :
                downLineListController.showMessage(data);
                break;
            case "BalanceTransReport" :
            case "BalanceReceiveReport" :
            case "WalletTranReport" :
                balanceReportController.showMessage(data);
                break;
            case "BalanceRequest" :
                balanceRequestController.showMessage(data);
                break;
            case "BalanceRequestReport" :
                balanceRequestReportController.showMessage(data);
                break;
            case "SearchNumber" :
                searchMobileController.showMessage(data);
                break;
            case "Electricity" :
            case "ElectricityBillPay" :
                electricityController.showMessage(data);
                break;
            case "CommmissionStructure" :
                commissionStructureController.showMessage(data);
                break;
            case "AddComplaint" :
                addComplaintController.showMessage(data);
                break;
            case "ViewComplaint" :
                complaintViewController.showMessage(data);
                break;
            case "ChangeMobileNo" :
                changeMobileNumberController.showMessage(data);
                break;
        }
    }
    /**
     * Receives the non-empty data of a reply whose status is exactly "FAILURE". Unlike the other
     * switches, it separates names that share a controller into distinct methods: StateList gets
     * onStateListFailure and DownLineForDropDown gets onDownLineFailure. The declared crypto and
     * encoding exceptions pass up to onResponse, where the general catch turns them into the
     * default message.
     */
    private void handleFailureResponse(String body, String fromScreen) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        switch (fromScreen){
            case "Login" :
            case "LoginWithOTP" :
                // Login failures go to onLoginFailureResponse, and ForgotPassword failures go to
                // onForgotPasswordFailure below.
                loginController.onLoginFailureResponse(body);
                break;
            case "Operator" :
                // Operator and Recharge failures use the same methods that handleSuccessResponse
                // calls. The recharge controller must therefore read the data itself to tell
                // success from failure.
                rechargeController.onOperatorResponse(body);
                break;
            case "Recharge" :
                rechargeController.onRechargeResponse(body);
                break;
            case "FreeUserRegistration" :
                freeUserRegistrationController.onRegistrationResponse(body);
                break;
            case "UserActivation" :
                userActivationController.onActivationResponse(body);
                break;
            case "StateList" :
                userActivationController.onStateListFailure(body);
                break;
            case "LastTransaction" :
                lastTransactionController.onFailureResponse(body);
                break;
            // This name has a case here and in handleSuccessResponse, but none in hideProgress,
            // showMessage or the two default-message switches.
            case "LastTransactionInRecharge" :
                rechargeController.onLastTransactionFailure(body);
                break;
            case "DayReport" :
                dayReportController.onFailureResponse(body);
                break;
            case "PurchaseReport" :
            case "PurchaseReportCredit" :
                purchaseReportController.onFailureResponse(body);
                break;
            case "ChangePassword" :
            case "ChangePin" :
                changePasswordController.onFailureResponse(body);
                break;
            case "BalanceTransfer" :
            case "BalanceReverse" :
            // ViewUser failures go to onTransferFailure, yet ViewUser successes go to
            // onDownLineSuccess. Moving either case changes which controller method sees that
            // data.
            case "ViewUser" :
                balanceTransferController.onTransferFailure(body);
                break;
            case "DownLineForDropDown" :
                balanceTransferController.onDownLineFailure(body);
                break;
            case "CheckAvailableBalance" :
                checkBalanceController.onFailureResponse(body);
                break;
            case "DownLineList" :
                downLineListController.onFailureResponse(body);
                break;
            case "BalanceTransReport" :
            case "BalanceReceiveReport" :
            case "WalletTranReport" :
                balanceReportController.onFailureResponse(body);
                break;
            case "BalanceRequest" :
                balanceRequestController.onFailureResponse(body);
                break;
            case "BalanceRequestReport" :
                balanceRequestReportController.onFailureResponse(body);
                break;
            case "GetNotification" :
                notificationController.onFailureResponse(body);
                break;
            case "SearchNumber" :
                searchMobileController.onFailureResponse(body);
                break;
            case "Electricity" :
                electricityController.onElectricityFailure(body);
                break;
            case "ElectricityBillPay" :
                electricityController.onBillPayFailure(body);
                break;
            case "CommmissionStructure" :
                commissionStructureController.onFailureResponse(body);
                break;
            case "AddComplaint" :
                addComplaintController.onFailureResponse(body);
                break;
            case "ViewComplaint" :
                complaintViewController.onFailureResponse(body);
                break;
            case "ChangeMobileNo" :
                changeMobileNumberController.onFailureResponse(body);
                break;
            // Case order in a String switch does not matter, so ForgotPassword sitting at the end
            // routes the same as if it were grouped with Login.
            case "ForgotPassword" :
                loginController.onForgotPasswordFailure(body);
                break;
        }
    }
    /**
     * Called from onFailure when Retrofit reports no HTTP reply at all, for example a network
     * error or an exception while building the request or converting the body. It shows
     * Messages.defaultMessage on the same receivers that showMessage would use.
     */
    private void showFailureScreen(String fromScreen) {

        switch (fromScreen){
            case "Login" :
            case "LoginWithOTP" :
            case "ForgotPassword" :
                loginController.showMessage(Messages.defaultMessage);
                break;
            case "Operator" :
            case "Recharge" :
                rechargeController.showMessage(Messages.defaultMessage);
                break;
            case "FreeUserRegistration" :
                freeUserRegistrationController.showMessage(Messages.defaultMessage);
                break;
            case "UserActivation" :
            case "StateList" :
                userActivationController.showMessage(Messages.defaultMessage);
                break;
            case "LastTransaction" :
                lastTransactionController.showMessage(Messages.defaultMessage);
                break;
            case "DayReport" :
                dayReportController.showMessage(Messages.defaultMessage);
                break;
            case "PurchaseReport" :
            case "PurchaseReportCredit" :
                purchaseReportController.showMessage(Messages.defaultMessage);
                break;
            case "ChangePassword" :
            case "ChangePin" :
                changePasswordController.showMessage(Messages.defaultMessage);
                break;
            case "BalanceTransfer" :
            case "BalanceReverse" :
            case "DownLineForDropDown" :
            case "ViewUser" :
                balanceTransferController.showMessage(Messages.defaultMessage);
                break;
            case "CheckAvailableBalance" :
                checkBalanceController.showMessage(Messages.defaultMessage);
                break;
            case "DownLineList" :
                downLineListController.showMessage(Messages.defaultMessage);
                break;
            case "BalanceTransReport" :
            case "BalanceReceiveReport" :
            case "WalletTranReport" :
                balanceReportController.showMessage(Messages.defaultMessage);
                break;
            case "BalanceRequest" :
                balanceRequestController.showMessage(Messages.defaultMessage);
                break;
            case "BalanceRequestReport" :
                balanceRequestReportController.showMessage(Messages.defaultMessage);
                break;
            case "SearchNumber" :
                searchMobileController.showMessage(Messages.defaultMessage);
                break;
            case "Electricity" :
            case "ElectricityBillPay" :
                electricityController.showMessage(Messages.defaultMessage);
                break;
            case "CommmissionStructure" :
                commissionStructureController.showMessage(Messages.defaultMessage);
                break;
            case "AddComplaint" :
                addComplaintController.showMessage(Messages.defaultMessage);
                break;
            case "ViewComplaint" :
                complaintViewController.showMessage(Messages.defaultMessage);
                break;
            case "ChangeMobileNo" :
                changeMobileNumberController.showMessage(Messages.defaultMessage);
                break;
        }
    }
    /**
     * This is called for HTTP codes other than 200, 404 and 500, and for a reply that fails to
     * parse. The default message goes to the same receivers as showFailureScreen.
     */
    private void showErrorScreen(String fromScreen) {

        // Keys and receivers are the same as in showFailureScreen, only listed in a different
        // order, so a new screen has to be added to both.
        switch (fromScreen){
            case "Login" :
            case "LoginWithOTP" :
            case "ForgotPassword" :
                loginController.showMessage(Messages.defaultMessage);
                break;
            case "Operator" :
            case "Recharge" :
                rechargeController.showMessage(Messages.defaultMessage);
                break;
            case "FreeUserRegistration" :
                freeUserRegistrationController.showMessage(Messages.defaultMessage);
                break;
            case "UserActivation" :
            case "StateList" :
                userActivationController.showMessage(Messages.defaultMessage);
                break;
            case "LastTransaction" :
                lastTransactionController.showMessage(Messages.defaultMessage);
                break;
            case "DayReport" :
                dayReportController.showMessage(Messages.defaultMessage);
                break;
            case "ChangePassword" :
            case "ChangePin" :
                changePasswordController.showMessage(Messages.defaultMessage);
                break;
            case "PurchaseReport" :
            case "PurchaseReportCredit" :
                purchaseReportController.showMessage(Messages.defaultMessage);
                break;
            case "BalanceTransfer" :
            case "BalanceReverse" :
            case "DownLineForDropDown" :
            case "ViewUser" :
                balanceTransferController.showMessage(Messages.defaultMessage);
                break;
            case "CheckAvailableBalance" :
                checkBalanceController.showMessage(Messages.defaultMessage);
                break;
            case "DownLineList" :
                downLineListController.showMessage(Messages.defaultMessage);
                break;
            case "BalanceTransReport" :
            case "BalanceReceiveReport" :
            case "WalletTranReport" :
                balanceReportController.showMessage(Messages.defaultMessage);
                break;
            case "BalanceRequest" :
                balanceRequestController.showMessage(Messages.defaultMessage);
                break;
            case "BalanceRequestReport" :
                balanceRequestReportController.showMessage(Messages.defaultMessage);
                break;
            case "SearchNumber" :
                searchMobileController.showMessage(Messages.defaultMessage);
                break;
            case "Electricity" :
            case "ElectricityBillPay" :
                electricityController.showMessage(Messages.defaultMessage);
                break;
            case "CommmissionStructure" :
                commissionStructureController.showMessage(Messages.defaultMessage);
                break;
            case "AddComplaint" :
                addComplaintController.showMessage(Messages.defaultMessage);
                break;
            case "ViewComplaint" :
                complaintViewController.showMessage(Messages.defaultMessage);
                break;
            case "ChangeMobileNo" :
                changeMobileNumberController.showMessage(Messages.defaultMessage);
                break;
        }
    }

    /**
     * Only non-empty data from a SUCCESS status reaches this method. Operator, Recharge and
     * UserActivation use the same handler here and in handleFailureResponse, so those handlers
     * receive success and failure data with no flag to tell them apart. LastTransactionInRecharge
     * and GetNotification are handled here but have no case in hideProgress or showMessage.
     * For them, no progress is hidden, and an empty-data or bare-status reply is shown nowhere.
     */
    private void handleSuccessResponse(String body, String fromScreen) {
        switch (fromScreen){
            case "Login" :
            case "LoginWithOTP" :
                // Login successes go to onLoginSuccessResponse, and ForgotPassword successes go to
                // onForgotPasswordSuccess below.
                loginController.onLoginSuccessResponse(body);
                break;
            case "Operator" :
                rechargeController.onOperatorResponse(body);
                break;
            case "Recharge" :
                rechargeController.onRechargeResponse(body);
                break;
            case "FreeUserRegistration" :
                freeUserRegistrationController.onRegistrationResponse(body);
                break;
            case "UserActivation" :
                userActivationController.onActivationResponse(body);
                break;
            case "StateList" :
                userActivationController.onStateListSuccess(body);
                break;
            case "LastTransaction" :
                lastTransactionController.onSuccessResponse(body);
                break;
            case "LastTransactionInRecharge" :
                rechargeController.onLastTransactionSuccess(body);
                break;
            case "DayReport" :
                dayReportController.onSuccessResponse(body);
                break;
            case "PurchaseReport" :
            case "PurchaseReportCredit" :
                purchaseReportController.onSuccessResponse(body);
                break;
            case "ChangePassword" :
            case "ChangePin" :
                changePasswordController.onSuccessResponse(body);
                break;
            // Transfer and reverse both report a completed balance movement, so they share
            // onTransferSuccess.
            case "BalanceTransfer" :
            case "BalanceReverse" :
                balanceTransferController.onTransferSuccess(body);
                break;
            // Both names return a list of users from a successful call, which onDownLineSuccess
            // consumes.
            case "DownLineForDropDown" :
            case "ViewUser" :
                balanceTransferController.onDownLineSuccess(body);
                break;
            case "CheckAvailableBalance" :
                checkBalanceController.onSuccessResponse(body);
                break;
            case "DownLineList" :
                downLineListController.onSuccessResponse(body);
                break;
            case "BalanceTransReport" :
            case "BalanceReceiveReport" :
            case "WalletTranReport" :
                balanceReportController.onSuccessResponse(body);
                break;
            case "BalanceRequest" :
                balanceRequestController.onSuccessResponse(body);
                break;
            case "BalanceRequestReport" :
                balanceRequestReportController.onSuccessResponse(body);
                break;
            case "GetNotification" :
                notificationController.onSuccessResponse(body);
                break;
            case "SearchNumber" :
                searchMobileController.onSuccessResponse(body);
                break;
            case "Electricity" :
                electricityController.onElectricitySuccess(body);
                break;
            case "ElectricityBillPay" :
                electricityController.onBillPaySuccess(body);
                break;
            case "CommmissionStructure" :
                commissionStructureController.onSuccessResponse(body);
                break;
            case "AddComplaint" :
                addComplaintController.onSuccessResponse(body);
                break;
            case "ViewComplaint" :
                complaintViewController.onSuccessResponse(body);
                break;
            case "ChangeMobileNo" :
                changeMobileNumberController.onSuccessResponse(body);
                break;
            case "ForgotPassword" :
                loginController.onForgotPasswordSuccess(body);
                break;
        }
    }
    /**
     * Queues one asynchronous request and returns at once; results come back only through the
     * controller fields. Example: sendRequest(url, json, "BalanceReverse") sets code 25 and builds
     * reverseBalance(url, json). A 200 reply with status "SUCCESS" and data "abc" then calls
     * balanceTransferController.onTransferSuccess("abc") after hiding its progress.
     */
    public void sendRequest(String requestUrl, String requestBodyJson, final String fromScreen){
        // Declared final and assigned in every branch, including the default. That lets the
        // compiler confirm it is set exactly once before the second switch reads it.
        final int code;
        // Map the screen name to the request it issues
        switch (fromScreen){
            case "Login" :
                code=0;
                break;
            case "LoginWithOTP" :
                code=1;
                break;
            case "ForgotPassword" :
                code=2;
                break;
            case "Operator" :
                code=3;
                break;
            case "Recharge" :
                code=4;
                break;
            // The codes are not in the order of the cases. They only link this switch to the next
            // one, so a new screen needs a fresh number added to both.
            case "LastTransactionInRecharge" :
                code=9;
                break;
            case "FreeUserRegistration" :
                code=5;
                break;
            case "StateList" :
                code=7;
                break;
            case "UserActivation" :
                code=6;
                break;
            case "LastTransaction" :
                code=8;
                break;
            case "DayReport" :
                code=10;
                break;
            case "PurchaseReport" :
                code=11;
                break;
            case "PurchaseReportCredit" :
                code=12;
                break;
            case "ChangePassword" :
                code=13;
                break;
            case "BalanceTransfer" :
                code=14;
                break;
            case "DownLineForDropDown" :
                code=15;
                break;
            case "CheckAvailableBalance" :
                code=16;
                break;
            case "DownLineList" :
                code=17;
                break;
            case "BalanceTransReport" :
                code=18;
                break;
            case "BalanceReceiveReport" :
                code=19;
                break;
            case "WalletTranReport" :
                code=20;
                break;
            case "BalanceRequest" :
                code=21;
                break;
            case "BalanceRequestReport" :
                code=22;
                break;
            case "ViewUser" :
                code=23;
                break;
            case "ChangePin" :
                code=24;
                break;
            case "BalanceReverse" :
                code=25;
                break;
            case "SearchNumber" :
                code=26;
                break;
            case "GetNotification" :
                code=27;
                break;
            case "Electricity" :
                code=28;
                break;
            case "ElectricityBillPay" :
                code=29;
                break;
            case "CommmissionStructure" :
                code=30;
                break;
            case "AddComplaint" :
                code=31;
                break;
            case "ViewComplaint" :
                code=32;
                break;
            case "ChangeMobileNo" :
                code=33;
                break;
            // Any name without a case here gets -1, which matches no case in the next switch.
            default:
                code=-1;
                break;
        }
        // Picks the service method for the code and stores the resulting Call in pendingCall. The
        // request is not sent until enqueue below.
        switch (code){
            case 0 :
                // Login, LoginWithOTP, ForgotPassword and FreeUserRegistration pass an empty
                // string as the second argument, so requestBodyJson is not used for them. Whatever
                // they send has to be carried in requestUrl.
                pendingCall=apiService.login(requestUrl,"");
                break;
            case 1 :
                pendingCall=apiService.loginWithOtp(requestUrl,"");
                break;
            case 2 :
                pendingCall=apiService.forgotPassword(requestUrl,"");
                break;
            case 3 :
                pendingCall=apiService.getOperators(requestUrl,requestBodyJson);
                break;
            case 4 :
                pendingCall=apiService.recharge(requestUrl,requestBodyJson);
                break;
            case 5 :
                pendingCall=apiService.registerFreeUser(requestUrl,"");
                break;
            case 6 :
                pendingCall=apiService.activateUser(requestUrl,requestBodyJson);
                break;
            case 7 :
                pendingCall=apiService.getStateList(requestUrl,requestBodyJson);
                break;
            // The recharge screen's last-transaction list and the standalone report use the same
            // endpoint. Their replies still split, because routing uses the captured fromScreen
            // rather than this code.
            case 9 :
            case 8 :
                pendingCall=apiService.getLastTransactions(requestUrl,requestBodyJson);
                break;
            case 10 :
                pendingCall=apiService.getDayReport(requestUrl,requestBodyJson);
                break;
            case 11 :
                pendingCall=apiService.getPurchaseReport(requestUrl,requestBodyJson);
                break;
            case 12 :
                pendingCall=apiService.getPurchaseReportCredit(requestUrl,requestBodyJson);
                break;
            case 13 :
                pendingCall=apiService.changePassword(requestUrl,requestBodyJson);
                break;
            case 14 :
                pendingCall=apiService.transferBalance(requestUrl,requestBodyJson);
                break;
            case 15 :
                pendingCall=apiService.getDownLineForDropDown(requestUrl,requestBodyJson);
                break;
            case 16 :
                pendingCall=apiService.checkAvailableBalance(requestUrl,requestBodyJson);
                break;
            case 17 :
                // DownLineList, and GetNotification below, pass an empty string as the first
                // argument, so the requestUrl given by the caller is not used for these two.
                pendingCall=apiService.getDownLineList("",requestBodyJson);
                break;
            case 18 :
                pendingCall=apiService.getBalanceTransferReport(requestUrl,requestBodyJson);
                break;
            case 19 :
                pendingCall=apiService.getBalanceReceiveReport(requestUrl,requestBodyJson);
                break;
            case 20 :
                pendingCall=apiService.getWalletTransactionReport(requestUrl,requestBodyJson);
                break;
            case 21 :
                pendingCall=apiService.requestBalance(requestUrl,requestBodyJson);
                break;
            case 22 :
                pendingCall=apiService.getBalanceRequestReport(requestUrl,requestBodyJson);
                break;
            case 23 :
                pendingCall=apiService.viewUser(requestUrl,requestBodyJson);
                break;
            case 24 :
                pendingCall=apiService.changePin(requestUrl,requestBodyJson);
                break;
            case 25 :
                pendingCall=apiService.reverseBalance(requestUrl,requestBodyJson);
                break;
            case 26 :
                pendingCall=apiService.searchNumber(requestUrl,requestBodyJson);
                break;
            case 27 :
                pendingCall=apiService.getNotifications("",requestBodyJson);
                break;
            case 28 :
                pendingCall=apiService.fetchElectricity(requestUrl,requestBodyJson);
                break;
            case 29 :
                pendingCall=apiService.payElectricityBill(requestUrl,requestBodyJson);
                break;
            case 30 :
                pendingCall=apiService.getCommissionStructure(requestUrl,requestBodyJson);
                break;
            case 31 :
                pendingCall=apiService.addComplaint(requestUrl,requestBodyJson);
                break;
            case 32 :
                pendingCall=apiService.viewComplaints(requestUrl,requestBodyJson);
                break;
            case 33 :
                pendingCall=apiService.changeMobileNumber(requestUrl,requestBodyJson);
                break;
            default:
                // Unknown screen: the previously created call is left in place
                break;
        }

        // Retrofit calls exactly one of these two methods per call: onResponse whenever an HTTP
        // reply arrives, whatever its code, and onFailure otherwise. Both close over the final
        // fromScreen parameter, which is why it is declared final.
        pendingCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Sits outside the try so the spinner is hidden even when the body later fails to
                // parse. With an unassigned controller field for this screen, the exception is
                // thrown here before any message is shown.
                hideProgress(fromScreen);
                // The code is turned into a string by concatenating it with an empty string,
                // because the logger takes string values.
                logger.log("onResponseCode",response.code()+"");
                try{
                    // Only 200 leads into the body checks. A body that was not converted leaves
                    // body() null, and the first getStatus() then throws into the catch below.
                    if(response.code ()==200) {
                        // A 200 response with a null body throws here, and the catch below shows
                        // the default message.
                        logger.log("ResponseBody",response.body().getStatus());
                        // The SUCCESS test ignores case, so "success" and "Success" both count. A
                        // null status throws here and ends in showErrorScreen.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") ) {
                            // With empty data the status word itself, such as "SUCCESS", is shown
                            // as the message and no success handler runs. A null data field throws
                            // and shows the default message instead.
                            if(response.body().getData().isEmpty()){
                                showMessage(fromScreen,response.body().getStatus());
                            }else {
                                logger.log("onResponseBody" , response.body().getData());
                                logger.log("onResponseSStatus" , response.body().getStatus());
                                handleSuccessResponse(response.body().getData(), fromScreen);
                            }
                        } else if (response.body().getStatus().equals("FAILURE")) {
                            // This branch is only reached when the status equals "FAILURE"
                            // exactly. Unlike the SUCCESS test, that comparison is case-sensitive,
                            // so "failure" falls to the last else and is shown as plain text.
                            // Empty data here shows the status string, just as in the success
                            // branch.
                            if(response.body().getData().equals("")){
                                showMessage(fromScreen,response.body().getStatus());
                            }else {
                                logger.log("onResponseFBody" , response.body().getData());
                                logger.log("onResponseFStatus" , response.body().getStatus());

                                // Any exception thrown inside the failure handler, including the
                                // declared crypto ones, is caught below and replaced with the
                                // default message.
                                handleFailureResponse(response.body().getData(), fromScreen);
                            }
                        }else showMessage(fromScreen,response.body().getStatus());
                    }else if(response.code ()==500){
                        // A 500 reply shows Messages.serverErrorMessage without reading the body,
                        // which on a non-2xx code sits in the error body instead.
                        showMessage(fromScreen,Messages.serverErrorMessage);
                    }else if(response.code ()==404){
                        // A 404 reply shows Messages.notFoundMessage. Every other non-200 code,
                        // such as 401 or 503, goes to showErrorScreen.
                        showMessage(fromScreen,Messages.notFoundMessage);
                    }
                    else showErrorScreen(fromScreen);
                }catch (Exception e){
                    // The catch covers a null body, status or data, exceptions from the
                    // controllers' handlers, and the declared crypto exceptions. Each of these
                    // ends in the default message on the screen, after the stack trace is printed.
                    e.printStackTrace();
                    showErrorScreen(fromScreen);
                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

                // Hides progress first, exactly as onResponse does, so the screen does not keep
                // spinning after a lost connection.
                hideProgress(fromScreen);
                logger.log("onFailure",t.toString());
                // Transport failures always show Messages.defaultMessage. The Throwable's text
                // goes only to the logger, never to the screen.
                showFailureScreen(fromScreen);

            }
        });


    }

}

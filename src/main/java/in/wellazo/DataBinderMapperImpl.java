/*
 * Maps Android layout resource ids and root-view tags to data-binding classes for 51 layouts. A
 * static SparseIntArray turns each R.layout id into a local number from 1 to 51. getDataBinder
 * switches on that number, checks that the root view's tag names the same layout with the suffix
 * _0, and builds the matching binding around the view. getLayoutId works the other way, from tag
 * string to R.layout id, through a HashMap in a nested holder class. convertBrIdToString names the
 * one BR id, 0, and collectDependencies hands back the base-adapters mapper from the data-binding
 * library.
 */
package in.wellazo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.wellazo.databinding.AccountStatementBinding;
import in.wellazo.databinding.ActivationBinding;
import in.wellazo.databinding.AddBenefiaryBinding;
import in.wellazo.databinding.AddBeneficiaryBinding;
import in.wellazo.databinding.AdmrAddBeneficiaryBinding;
import in.wellazo.databinding.BalRevReqReportBinding;
import in.wellazo.databinding.BalanceReportBinding;
import in.wellazo.databinding.RequestBalanceBindingImpl;
import in.wellazo.databinding.SearchListBindingImpl;
import in.wellazo.databinding.BalanceTransferBinding;
import in.wellazo.databinding.ActivityBankDetailsBinding;
import in.wellazo.databinding.CashCollectionBinding;
import in.wellazo.databinding.CashCollectionReportBinding;
import in.wellazo.databinding.ChangeMobileNumberBinding;
import in.wellazo.databinding.ChangePasswordBinding;
import in.wellazo.databinding.ChangePinBinding;
import in.wellazo.databinding.DayReportBinding;
import in.wellazo.databinding.ElectricityBinding;
import in.wellazo.databinding.FreeUserRegistrationBinding;
import in.wellazo.databinding.IntroductionActivityBinding;
import in.wellazo.databinding.RechargeFormBindingImpl;
import in.wellazo.databinding.LoginBindingImpl;
import in.wellazo.databinding.DateRangeReportBinding;
import in.wellazo.databinding.ClearHistoryBinding;
import in.wellazo.databinding.TransferStatementBinding;
import in.wellazo.databinding.RechargeReportReceiptBinding;
import in.wellazo.databinding.ReportReceiptBinding;
import in.wellazo.databinding.ReverseBinding;
import in.wellazo.databinding.ReverseRequestBinding;
import in.wellazo.databinding.SalesSummaryReportBinding;
import in.wellazo.databinding.SearchNumber2Binding;
import in.wellazo.databinding.SearchNumberAmoneyTransferBinding;
import in.wellazo.databinding.SearchNumberBinding;
import in.wellazo.databinding.RequestPaymentBindingImpl;
import in.wellazo.databinding.FundTransferBindingImpl;
import in.wellazo.databinding.BankTransferBinding;
import in.wellazo.databinding.AccountProfileBinding;
import in.wellazo.databinding.WalletToWalletTransferBinding;
import in.wellazo.databinding.WalletTransferReportBinding;
import in.wellazo.databinding.AdapterNotificationHistoryBinding;
import in.wellazo.databinding.FragmentDashboardBinding;
import in.wellazo.databinding.FragmentDistributorBinding;
import in.wellazo.databinding.FragmentDistributorAdminDashboardBinding;
import in.wellazo.databinding.FragmentDthBinding;
import in.wellazo.databinding.FragmentHomeBinding;
import in.wellazo.databinding.FragmentMoreBinding;
import in.wellazo.databinding.PlanRechargeBindingImpl;
import in.wellazo.databinding.ReportMenuBindingImpl;
import in.wellazo.databinding.DashboardMenuBinding;
import in.wellazo.databinding.PrepaidRechargeBinding;
import in.wellazo.databinding.RechargeDialogCustomBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout needs a new constant, a put in each lookup table and a switch case. Without the
 * put or the case, getDataBinder returns null for it, and without the tag entry, getLayoutId
 * returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 51 with no gaps. 0 is kept free because SparseIntArray.get
   * returns 0 for an id it does not hold, and getDataBinder reads 0 as not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSTATEMENT = 1;

  private static final int LAYOUT_ACTIVITYACTIVATION = 2;

  /**
   * Numbers 3 and 4 stand for two distinct layouts, activity_add_benefiary and
   * activity_add_beneficiary, each with its own binding class. Merging them would hand one
   * layout's view to the other's binding.
   */
  private static final int LAYOUT_ACTIVITYADDBENEFIARY = 3;

  private static final int LAYOUT_ACTIVITYADDBENEFICIARY = 4;

  private static final int LAYOUT_ACTIVITYADMRADDBENEFICIARY = 5;

  private static final int LAYOUT_ACTIVITYBALREVREQREPORT = 6;

  private static final int LAYOUT_ACTIVITYBALANCEREPORT = 7;

  /**
   * Numbers 8 and 9 map to RequestBalanceBindingImpl and SearchListBindingImpl, whose names differ
   * from the layout names. The switch, not the names, ties each layout to its binding.
   */
  private static final int LAYOUT_ACTIVITYBALANCEREQUEST = 8;

  private static final int LAYOUT_ACTIVITYBALANCEREQUESTREPORT = 9;

  private static final int LAYOUT_ACTIVITYBALANCETRANSFER = 10;

  private static final int LAYOUT_ACTIVITYBANKDETAILS = 11;

  private static final int LAYOUT_ACTIVITYCASHCOLLECTION = 12;

  private static final int LAYOUT_ACTIVITYCASHCOLLECTIONREPORT = 13;

  private static final int LAYOUT_ACTIVITYCHANGEMOBILENUMBER = 14;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 15;

  private static final int LAYOUT_ACTIVITYCHANGEPIN = 16;

  private static final int LAYOUT_ACTIVITYDAYREPORT = 17;

  private static final int LAYOUT_ACTIVITYELECTRICITY = 18;

  /**
   * The constant, the R.layout name and the tag string all share the spelling
   * activity_free_user_ragistration. Renaming the layout means changing all three together, or the
   * tag check in the switch stops matching.
   */
  private static final int LAYOUT_ACTIVITYFREEUSERRAGISTRATION = 19;

  private static final int LAYOUT_ACTIVITYINTRODUCTION = 20;

  private static final int LAYOUT_ACTIVITYLANDLINE = 21;

  private static final int LAYOUT_ACTIVITYLOGIN = 22;

  private static final int LAYOUT_ACTIVITYMONEYTXREPORT = 23;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONHISTORY = 24;

  private static final int LAYOUT_ACTIVITYPURCHASEREPORT = 25;

  private static final int LAYOUT_ACTIVITYRECHARGEREPORTRECEIPT = 26;

  private static final int LAYOUT_ACTIVITYREPORTRECEIPT = 27;

  private static final int LAYOUT_ACTIVITYREVERSE = 28;

  private static final int LAYOUT_ACTIVITYREVERSEREQUEST = 29;

  private static final int LAYOUT_ACTIVITYSALESSUMMARYREPORT = 30;

  private static final int LAYOUT_ACTIVITYSEARCHNUMBER = 31;

  private static final int LAYOUT_ACTIVITYSEARCHNUMBER2 = 32;

  private static final int LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFER = 33;

  private static final int LAYOUT_ACTIVITYSTOCKREQUEST = 34;

  private static final int LAYOUT_ACTIVITYTRANSFER = 35;

  private static final int LAYOUT_ACTIVITYTRANSFERADMR = 36;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 37;

  private static final int LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER = 38;

  private static final int LAYOUT_ACTIVITYWALLETTRANSFERREPORT = 39;

  private static final int LAYOUT_ADAPTERNOTIFICATIONHISTORY = 40;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 41;

  private static final int LAYOUT_FRAGMENTDISTRIBUTOR = 42;

  private static final int LAYOUT_FRAGMENTDISTRIBUTORADMINDASHBOARD = 43;

  private static final int LAYOUT_FRAGMENTDTH = 44;

  private static final int LAYOUT_FRAGMENTHOME = 45;

  private static final int LAYOUT_FRAGMENTMORE = 46;

  private static final int LAYOUT_FRAGMENTPREPAID = 47;

  private static final int LAYOUT_FRAGMENTRETAILER = 48;

  private static final int LAYOUT_FRAGMENTSUPERDISTRIBUTOR = 49;

  /**
   * LAYOUT_NEWRECHARGESCREEN and LAYOUT_RECHARGEDIALOGCUSTOM close the range at 50 and 51,
   * matching the capacity of 51 given to both lookup tables.
   */
  private static final int LAYOUT_NEWRECHARGESCREEN = 50;

  private static final int LAYOUT_RECHARGEDIALOGCUSTOM = 51;

  /**
   * Sized for the 51 layouts. Keys are R.layout resource ids and values are the local numbers
   * above. It is filled once in the static block below, when the class is initialized, and after
   * that it is only read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Worked example: getDataBinder(component, view, R.layout.activity_account_statement) finds
    // this entry, gets 1, and reaches the LAYOUT_ACTIVITYACCOUNTSTATEMENT case, which wants the
    // tag layout/activity_account_statement_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_statement, LAYOUT_ACTIVITYACCOUNTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation, LAYOUT_ACTIVITYACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_benefiary, LAYOUT_ACTIVITYADDBENEFIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_beneficiary, LAYOUT_ACTIVITYADDBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admr_add_beneficiary, LAYOUT_ACTIVITYADMRADDBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bal_rev_req_report, LAYOUT_ACTIVITYBALREVREQREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_report, LAYOUT_ACTIVITYBALANCEREPORT);
    // activity_balance_request goes to 8 here; in the switch, 8 builds a RequestBalanceBindingImpl
    // rather than a class named after the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_request, LAYOUT_ACTIVITYBALANCEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_request_report, LAYOUT_ACTIVITYBALANCEREQUESTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_transfer, LAYOUT_ACTIVITYBALANCETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_details, LAYOUT_ACTIVITYBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_collection, LAYOUT_ACTIVITYCASHCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_collection_report, LAYOUT_ACTIVITYCASHCOLLECTIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_mobile_number, LAYOUT_ACTIVITYCHANGEMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pin, LAYOUT_ACTIVITYCHANGEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day_report, LAYOUT_ACTIVITYDAYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_electricity, LAYOUT_ACTIVITYELECTRICITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_user_ragistration, LAYOUT_ACTIVITYFREEUSERRAGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landline, LAYOUT_ACTIVITYLANDLINE);
    // activity_login maps to 22. The case for 22 expects the tag layout/activity_login_0 and
    // returns a LoginBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_tx_report, LAYOUT_ACTIVITYMONEYTXREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_history, LAYOUT_ACTIVITYNOTIFICATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_report, LAYOUT_ACTIVITYPURCHASEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_report_receipt, LAYOUT_ACTIVITYRECHARGEREPORTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_receipt, LAYOUT_ACTIVITYREPORTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reverse, LAYOUT_ACTIVITYREVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reverse_request, LAYOUT_ACTIVITYREVERSEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_summary_report, LAYOUT_ACTIVITYSALESSUMMARYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_number, LAYOUT_ACTIVITYSEARCHNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_number2, LAYOUT_ACTIVITYSEARCHNUMBER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_number_amoney_transfer, LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_request, LAYOUT_ACTIVITYSTOCKREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_admr, LAYOUT_ACTIVITYTRANSFERADMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_to_wallet_transfer, LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_transfer_report, LAYOUT_ACTIVITYWALLETTRANSFERREPORT);
    // adapter_notification_history is the only entry whose name starts with adapter_ rather than
    // activity_, fragment_ or another screen prefix. It gets number 40 like any other layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_notification_history, LAYOUT_ADAPTERNOTIFICATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distributor, LAYOUT_FRAGMENTDISTRIBUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distributor_admin_dashboard, LAYOUT_FRAGMENTDISTRIBUTORADMINDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dth, LAYOUT_FRAGMENTDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prepaid, LAYOUT_FRAGMENTPREPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retailer, LAYOUT_FRAGMENTRETAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_super_distributor, LAYOUT_FRAGMENTSUPERDISTRIBUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_recharge_screen, LAYOUT_NEWRECHARGESCREEN);
    // Each put pairs a distinct resource id with a distinct number. A repeated resource id would
    // overwrite the earlier number and leave that earlier case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_dialog_custom, LAYOUT_RECHARGEDIALOGCUSTOM);
  }

  /**
   * Builds the binding for a single-root layout. Unknown layout ids give null. Known ids require a
   * non-null tag on the view that names the same layout, as in layout/fragment_home_0 for
   * R.layout.fragment_home, and the binding is then constructed over the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for ids not put above, so a layout outside this set skips the
    // switch entirely and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts can have no tag without
      // causing an exception.
      final Object tag = view.getTag();
      // For a known layout, a root view without a tag throws RuntimeException. A missing tag is
      // therefore reported rather than treated like an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its own tag literal with the received tag through String.equals. A tag
      // that is not a String, or that names another layout, fails the match and throws
      // IllegalArgumentException quoting the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTSTATEMENT: {
          // Only the _0 form of the tag is accepted. A tag for this layout ending in any other
          // suffix is rejected with the exception below.
          if ("layout/activity_account_statement_0".equals(tag)) {
            return new AccountStatementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVATION: {
          if ("layout/activity_activation_0".equals(tag)) {
            return new ActivationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBENEFIARY: {
          if ("layout/activity_add_benefiary_0".equals(tag)) {
            return new AddBenefiaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_benefiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBENEFICIARY: {
          if ("layout/activity_add_beneficiary_0".equals(tag)) {
            return new AddBeneficiaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADMRADDBENEFICIARY: {
          if ("layout/activity_admr_add_beneficiary_0".equals(tag)) {
            return new AdmrAddBeneficiaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_admr_add_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALREVREQREPORT: {
          if ("layout/activity_bal_rev_req_report_0".equals(tag)) {
            return new BalRevReqReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bal_rev_req_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEREPORT: {
          if ("layout/activity_balance_report_0".equals(tag)) {
            return new BalanceReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_report is invalid. Received: " + tag);
        }
        // activity_balance_request binds to RequestBalanceBindingImpl. The return type is only
        // ViewDataBinding, so callers cast to the class chosen here.
        case  LAYOUT_ACTIVITYBALANCEREQUEST: {
          if ("layout/activity_balance_request_0".equals(tag)) {
            return new RequestBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_request is invalid. Received: " + tag);
        }
        // activity_balance_request_report is bound with SearchListBindingImpl. Look up the class
        // by this layout when tracing that screen's fields.
        case  LAYOUT_ACTIVITYBALANCEREQUESTREPORT: {
          if ("layout/activity_balance_request_report_0".equals(tag)) {
            return new SearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_request_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCETRANSFER: {
          if ("layout/activity_balance_transfer_0".equals(tag)) {
            return new BalanceTransferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_transfer is invalid. Received: " + tag);
        }
        // activity_bank_details binds to ActivityBankDetailsBinding.
        case  LAYOUT_ACTIVITYBANKDETAILS: {
          if ("layout/activity_bank_details_0".equals(tag)) {
            return new ActivityBankDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHCOLLECTION: {
          if ("layout/activity_cash_collection_0".equals(tag)) {
            return new CashCollectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHCOLLECTIONREPORT: {
          if ("layout/activity_cash_collection_report_0".equals(tag)) {
            return new CashCollectionReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_collection_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEMOBILENUMBER: {
          if ("layout/activity_change_mobile_number_0".equals(tag)) {
            return new ChangeMobileNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_mobile_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPIN: {
          if ("layout/activity_change_pin_0".equals(tag)) {
            return new ChangePinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYREPORT: {
          if ("layout/activity_day_report_0".equals(tag)) {
            return new DayReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYELECTRICITY: {
          if ("layout/activity_electricity_0".equals(tag)) {
            return new ElectricityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_electricity is invalid. Received: " + tag);
        }
        // The tag compared here keeps the ragistration spelling, while the binding class built is
        // FreeUserRegistrationBinding.
        case  LAYOUT_ACTIVITYFREEUSERRAGISTRATION: {
          if ("layout/activity_free_user_ragistration_0".equals(tag)) {
            return new FreeUserRegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_user_ragistration is invalid. Received: " + tag);
        }
        // activity_introduction builds IntroductionActivityBinding, whose name puts Activity after
        // the screen name instead of before it.
        case  LAYOUT_ACTIVITYINTRODUCTION: {
          if ("layout/activity_introduction_0".equals(tag)) {
            return new IntroductionActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
        }
        // activity_landline binds to RechargeFormBindingImpl. Neither the layout name nor the
        // class name hints at the other.
        case  LAYOUT_ACTIVITYLANDLINE: {
          if ("layout/activity_landline_0".equals(tag)) {
            return new RechargeFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landline is invalid. Received: " + tag);
        }
        // Number 22, the login screen, returns LoginBindingImpl once the tag equals
        // layout/activity_login_0.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_money_tx_report binds to DateRangeReportBinding, so that class holds this
        // layout's views.
        case  LAYOUT_ACTIVITYMONEYTXREPORT: {
          if ("layout/activity_money_tx_report_0".equals(tag)) {
            return new DateRangeReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_tx_report is invalid. Received: " + tag);
        }
        // activity_notification_history binds to ClearHistoryBinding. The row layout
        // adapter_notification_history has a separate case, number 40.
        case  LAYOUT_ACTIVITYNOTIFICATIONHISTORY: {
          if ("layout/activity_notification_history_0".equals(tag)) {
            return new ClearHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_history is invalid. Received: " + tag);
        }
        // activity_purchase_report binds to TransferStatementBinding.
        case  LAYOUT_ACTIVITYPURCHASEREPORT: {
          if ("layout/activity_purchase_report_0".equals(tag)) {
            return new TransferStatementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEREPORTRECEIPT: {
          if ("layout/activity_recharge_report_receipt_0".equals(tag)) {
            return new RechargeReportReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_report_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTRECEIPT: {
          if ("layout/activity_report_receipt_0".equals(tag)) {
            return new ReportReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVERSE: {
          if ("layout/activity_reverse_0".equals(tag)) {
            return new ReverseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reverse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVERSEREQUEST: {
          if ("layout/activity_reverse_request_0".equals(tag)) {
            return new ReverseRequestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reverse_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALESSUMMARYREPORT: {
          if ("layout/activity_sales_summary_report_0".equals(tag)) {
            return new SalesSummaryReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales_summary_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNUMBER: {
          if ("layout/activity_search_number_0".equals(tag)) {
            return new SearchNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNUMBER2: {
          if ("layout/activity_search_number2_0".equals(tag)) {
            return new SearchNumber2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_number2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFER: {
          if ("layout/activity_search_number_amoney_transfer_0".equals(tag)) {
            return new SearchNumberAmoneyTransferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_number_amoney_transfer is invalid. Received: " + tag);
        }
        // activity_stock_request binds to RequestPaymentBindingImpl, while
        // activity_balance_request, number 8, uses RequestBalanceBindingImpl; the two must not be
        // swapped.
        case  LAYOUT_ACTIVITYSTOCKREQUEST: {
          if ("layout/activity_stock_request_0".equals(tag)) {
            return new RequestPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_request is invalid. Received: " + tag);
        }
        // activity_transfer binds to BankTransferBinding, and activity_transfer_admr, the next
        // case, binds to FundTransferBindingImpl.
        case  LAYOUT_ACTIVITYTRANSFER: {
          if ("layout/activity_transfer_0".equals(tag)) {
            return new BankTransferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERADMR: {
          if ("layout/activity_transfer_admr_0".equals(tag)) {
            return new FundTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_admr is invalid. Received: " + tag);
        }
        // activity_user_profile binds to AccountProfileBinding.
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if ("layout/activity_user_profile_0".equals(tag)) {
            return new AccountProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER: {
          if ("layout/activity_wallet_to_wallet_transfer_0".equals(tag)) {
            return new WalletToWalletTransferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_to_wallet_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETTRANSFERREPORT: {
          if ("layout/activity_wallet_transfer_report_0".equals(tag)) {
            return new WalletTransferReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_transfer_report is invalid. Received: " + tag);
        }
        // Number 40 is the row layout for notification history. Each inflated row goes through
        // this case with its own view and tag.
        case  LAYOUT_ADAPTERNOTIFICATIONHISTORY: {
          if ("layout/adapter_notification_history_0".equals(tag)) {
            return new AdapterNotificationHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_notification_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISTRIBUTOR: {
          if ("layout/fragment_distributor_0".equals(tag)) {
            return new FragmentDistributorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_distributor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISTRIBUTORADMINDASHBOARD: {
          if ("layout/fragment_distributor_admin_dashboard_0".equals(tag)) {
            return new FragmentDistributorAdminDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_distributor_admin_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDTH: {
          if ("layout/fragment_dth_0".equals(tag)) {
            return new FragmentDthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        // fragment_prepaid binds to PlanRechargeBindingImpl, while the layout new_recharge_screen,
        // number 50, binds to PrepaidRechargeBinding.
        case  LAYOUT_FRAGMENTPREPAID: {
          if ("layout/fragment_prepaid_0".equals(tag)) {
            return new PlanRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prepaid is invalid. Received: " + tag);
        }
        // fragment_retailer binds to ReportMenuBindingImpl and fragment_super_distributor to
        // DashboardMenuBinding, in the next case.
        case  LAYOUT_FRAGMENTRETAILER: {
          if ("layout/fragment_retailer_0".equals(tag)) {
            return new ReportMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retailer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPERDISTRIBUTOR: {
          if ("layout/fragment_super_distributor_0".equals(tag)) {
            return new DashboardMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_super_distributor is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWRECHARGESCREEN: {
          if ("layout/new_recharge_screen_0".equals(tag)) {
            return new PrepaidRechargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_recharge_screen is invalid. Received: " + tag);
        }
        // The last case, 51. Every case from 1 to 51 either returns a binding or throws, so
        // control never falls out of the switch for a known number.
        case  LAYOUT_RECHARGEDIALOGCUSTOM: {
          if ("layout/recharge_dialog_custom_0".equals(tag)) {
            return new RechargeDialogCustomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recharge_dialog_custom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the lookup table, because every case returns or throws.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. A null or empty array gives null
   * before any lookup is done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method. Only the tag of views[0] is checked, and a null tag
    // on a known layout throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Past those checks, every path returns null: no binding is built from several roots for any
    // of these 51 layouts.
    return null;
  }

  /**
   * Returns a one-element list holding a new instance of the data-binding library's base-adapters
   * mapper on each call, so the data-binding runtime can also consult that mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The layout of a root view's tag, such as "layout/activity_login_0"; 0 for a tag of no layout
   * here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for tags that are not listed, and that becomes 0. A hit unboxes the
    // Integer to the R.layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The name of a BR id. These layouts declare no variables, so the only id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, so callers get null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder class: its static block runs on first access to sKeys, not when
   * DataBinderMapperImpl itself is loaded. InnerLayoutIdLookup below works the same way.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are full root-view tags made of layout/, the layout name and _0. Values are R.layout
     * ids, the reverse direction of the keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Worked example: getLayoutId("layout/activity_account_statement_0") returns
      // R.layout.activity_account_statement. Passing that id to getDataBinder leads to local
      // number 1 and AccountStatementBinding.
      sKeys.put("layout/activity_account_statement_0", R.layout.activity_account_statement);
      sKeys.put("layout/activity_activation_0", R.layout.activity_activation);
      sKeys.put("layout/activity_add_benefiary_0", R.layout.activity_add_benefiary);
      sKeys.put("layout/activity_add_beneficiary_0", R.layout.activity_add_beneficiary);
      sKeys.put("layout/activity_admr_add_beneficiary_0", R.layout.activity_admr_add_beneficiary);
      sKeys.put("layout/activity_bal_rev_req_report_0", R.layout.activity_bal_rev_req_report);
      sKeys.put("layout/activity_balance_report_0", R.layout.activity_balance_report);
      sKeys.put("layout/activity_balance_request_0", R.layout.activity_balance_request);
      sKeys.put("layout/activity_balance_request_report_0", R.layout.activity_balance_request_report);
      sKeys.put("layout/activity_balance_transfer_0", R.layout.activity_balance_transfer);
      sKeys.put("layout/activity_bank_details_0", R.layout.activity_bank_details);
      sKeys.put("layout/activity_cash_collection_0", R.layout.activity_cash_collection);
      sKeys.put("layout/activity_cash_collection_report_0", R.layout.activity_cash_collection_report);
      sKeys.put("layout/activity_change_mobile_number_0", R.layout.activity_change_mobile_number);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_change_pin_0", R.layout.activity_change_pin);
      sKeys.put("layout/activity_day_report_0", R.layout.activity_day_report);
      sKeys.put("layout/activity_electricity_0", R.layout.activity_electricity);
      sKeys.put("layout/activity_free_user_ragistration_0", R.layout.activity_free_user_ragistration);
      sKeys.put("layout/activity_introduction_0", R.layout.activity_introduction);
      sKeys.put("layout/activity_landline_0", R.layout.activity_landline);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_money_tx_report_0", R.layout.activity_money_tx_report);
      sKeys.put("layout/activity_notification_history_0", R.layout.activity_notification_history);
      sKeys.put("layout/activity_purchase_report_0", R.layout.activity_purchase_report);
      sKeys.put("layout/activity_recharge_report_receipt_0", R.layout.activity_recharge_report_receipt);
      sKeys.put("layout/activity_report_receipt_0", R.layout.activity_report_receipt);
      sKeys.put("layout/activity_reverse_0", R.layout.activity_reverse);
      sKeys.put("layout/activity_reverse_request_0", R.layout.activity_reverse_request);
      sKeys.put("layout/activity_sales_summary_report_0", R.layout.activity_sales_summary_report);
      sKeys.put("layout/activity_search_number_0", R.layout.activity_search_number);
      // activity_search_number2 keeps the digit before _0, giving
      // layout/activity_search_number2_0. The tag strings here must match the ones the switch
      // compares, letter for letter.
      sKeys.put("layout/activity_search_number2_0", R.layout.activity_search_number2);
      sKeys.put("layout/activity_search_number_amoney_transfer_0", R.layout.activity_search_number_amoney_transfer);
      sKeys.put("layout/activity_stock_request_0", R.layout.activity_stock_request);
      sKeys.put("layout/activity_transfer_0", R.layout.activity_transfer);
      sKeys.put("layout/activity_transfer_admr_0", R.layout.activity_transfer_admr);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/activity_wallet_to_wallet_transfer_0", R.layout.activity_wallet_to_wallet_transfer);
      sKeys.put("layout/activity_wallet_transfer_report_0", R.layout.activity_wallet_transfer_report);
      sKeys.put("layout/adapter_notification_history_0", R.layout.adapter_notification_history);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_distributor_0", R.layout.fragment_distributor);
      sKeys.put("layout/fragment_distributor_admin_dashboard_0", R.layout.fragment_distributor_admin_dashboard);
      sKeys.put("layout/fragment_dth_0", R.layout.fragment_dth);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_prepaid_0", R.layout.fragment_prepaid);
      sKeys.put("layout/fragment_retailer_0", R.layout.fragment_retailer);
      sKeys.put("layout/fragment_super_distributor_0", R.layout.fragment_super_distributor);
      sKeys.put("layout/new_recharge_screen_0", R.layout.new_recharge_screen);
      // Holds the same 51 layouts in the same order as the outer static block. A tag listed here
      // but missing there would still resolve to an id for which getDataBinder returns null.
      sKeys.put("layout/recharge_dialog_custom_0", R.layout.recharge_dialog_custom);
    }
  }
}

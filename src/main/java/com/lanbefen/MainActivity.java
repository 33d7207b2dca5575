/*
 * Runs the main dashboard shown after sign-in: a tab pager whose pages depend on the signed-in
 * role, a navigation drawer, recharge and DMR balance labels, a scrolling notification line and a
 * dialog with the last ten transactions. Role, name, mobile number, PIN setting and balances are
 * read from and written to the static fields of AppState, which are shared with the rest of the
 * app. Data reaches the screen in two ways: presenters call back into updateBalances,
 * showNotifications and showLastTransactions, and a local broadcast with the action BalanceReceive
 * carries balance text that updates the labels and AppState directly. Order matters in onCreate:
 * the pager adapter must exist before the TabLayout is bound to it, and the tabs must exist before
 * setupTabs gives each one its custom view by index.
 */
package com.lanbefen;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.adapter.TransactionAdapter;
import com.lanbefen.addUser.AddUserFragment;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalancePresenterImpl;
import com.lanbefen.balance.BalanceUpdateListener;
import com.lanbefen.balanceTransfer.BalanceTransferFragment;
import com.lanbefen.changePassword.ChangePasswordActivity;
import com.lanbefen.changePassword.ChangePinActivity;
import com.lanbefen.dmt.transfer.DmtFragment;
import com.lanbefen.fragment.AdminExtrasFragment;
import com.lanbefen.fragment.DistributorExtrasFragment;
import com.lanbefen.fragment.ExtrasFragment;
import com.lanbefen.fragment.HomeFragment;
import com.lanbefen.fragment.RetailerExtrasFragment;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.NotificationItem;
import com.lanbefen.model.TransactionItem;
import com.lanbefen.notification.NotificationController;
import com.lanbefen.notification.NotificationPresenterImpl;
import com.lanbefen.notification.NotificationView;
import com.lanbefen.recharge.electricity.ElectricityFragment;
import com.lanbefen.recharge.landline.LandlineFragment;
import com.lanbefen.recharge.topup.DthFragment;
import com.lanbefen.recharge.topup.PostpaidFragment;
import com.lanbefen.recharge.topup.PrepaidFragment;
import com.lanbefen.report.lasttransaction.LastTransactionPresenter;
import com.lanbefen.report.lasttransaction.LastTransactionView;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.BankDetails;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserRoles;
import com.lanbefen.userProfile.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import in.wellazo.R;

/**
 * The activity implements the notification, balance, last-transaction and drawer callback
 * interfaces so the presenters created in onCreate can pass their results back to it and the
 * drawer can report item taps to it.
 */
public class MainActivity extends AppCompatActivity implements NotificationView, BalanceUpdateListener, LastTransactionView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Gets its single action, BalanceReceive, in the static block at the end of the class and is
     * used once in onCreate to register balanceReceiver, so only local broadcasts with exactly
     * that action reach the receiver.
     */
    private static final IntentFilter INTENT_FILTER = new IntentFilter();
    Animation rotateAnimation;
    TextView notificationText, userNameText, userTypeText, accountBalance, dmrBalance,
            headerBalance, headerDmrBalance, headerUsername, headerMobileNo;
    /**
     * Checked before a delayed balance fetch in startBalanceRefresh and before the history dialog
     * opens; the refresh button and the balance labels fetch without this check.
     */
    NetworkChecker connectivityHelper = new NetworkChecker();
    LastTransactionPresenter lastTransactionPresenter;
    TransactionAdapter transactionAdapter;
    RecyclerView transactionList;
    /**
     * Set by updateBalances from the last BalanceInfo it handles and copied into AppState on every
     * pass.
     */
    Double rchBalance, dmtBalance;
    /**
     * Turned on by the first back press and turned off again 2000 ms later, so a second back press
     * within that window exits.
     */
    boolean exitPending = false;
    /**
     * True only while the last-ten dialog is open; showLastTransactions drops any result that
     * arrives while it is false, so a late reply after Close, or one arriving before the dialog
     * has ever bound transactionList, never touches the list.
     */
    Boolean historyDialogOpen = false;
    Context context = this;
    ImageView refreshButton, last10Button;
    TextView mobileNoText;
    private TabLayout tabLayout;
    NavigationView navigationView;
    BalancePresenter balancePresenter;
    NotificationController notificationPresenter;
    ViewPager viewPager;
    Typeface typeface;
    /**
     * Handles the local BalanceReceive broadcast, whose two balances arrive as string extras named
     * balance and dmrBalance; it writes them into the body and drawer-header labels in the form
     * "RCH : sign amount" and then tries to store them as numbers in AppState.
     */
    private BroadcastReceiver balanceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String rchBalance = intent.getStringExtra("balance");
            String dmrBalance = intent.getStringExtra("dmrBalance");

            // Each extra goes through formatBalance, so "1234.5" is shown as 1234.50, while a
            // missing extra is shown as the text null and a non-numeric one is shown unchanged.
            MainActivity.this.accountBalance.setText("RCH : "+"\u20B9 " + formatBalance(rchBalance));
            MainActivity.this.dmrBalance.setText("DMR : "+"\u20B9 " + formatBalance(dmrBalance));
            MainActivity.this.headerBalance.setText("RCH : "+ "\u20B9 " + formatBalance(rchBalance));
            MainActivity.this.headerDmrBalance.setText("DMR : "+"\u20B9 " + formatBalance(dmrBalance));
            // Both values are parsed before either AppState field is assigned, so a bad value in
            // either extra leaves both stored balances as they were, even though the labels above
            // have already changed.
            try {
                Double dRchBalance = Double.parseDouble(rchBalance);
                Double dDmrBalance = Double.parseDouble(dmrBalance);
                AppState.rechargeBalance = dRchBalance;
                AppState.dmrBalance = dDmrBalance;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // The balance extras arrive as text, so they are parsed before being shown with two decimals
    private static String formatBalance(String balance) {
        // String.format without a locale uses the device default locale for the decimal separator,
        // and rounds half up, so "99.999" becomes 100.00; a null or non-numeric input throws
        // inside the try and is returned as its string form.
        try {
            return String.format("%.2f", Double.parseDouble(balance));
        } catch (Exception e) {
            return String.valueOf(balance);
        }
    }

    /**
     * Fills a new TabPagerAdapter by role, compared without regard to case: retailers get seven
     * recharge and transfer pages, admin, sub-admin, master distributor and the three distributor
     * roles get three pages, staff get two and API users get one. A role that matches none of
     * these leaves the adapter empty, so the pager has no pages, and a null AppState.userType
     * throws here. The page order must match the indices that setupTabs uses for the same role.
     */
    private void setupViewPager(ViewPager viewPager) {
        // Detaches any previous adapter before the new one is built, so the pager never shows
        // pages from an earlier role.
        viewPager.setAdapter(null);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        if (AppState.userType.equalsIgnoreCase(UserRoles.retailerRole)) {
            adapter.addFragment(new PrepaidFragment(), "Prepaid");
            adapter.addFragment(new PostpaidFragment(), "Postpaid");
            adapter.addFragment(new DthFragment(), "DTH");
            adapter.addFragment(new LandlineFragment(), "Landline");
            adapter.addFragment(new ElectricityFragment(), "Electricity");
            adapter.addFragment(new DmtFragment(), "DMT");
            adapter.addFragment(new ExtrasFragment(), "Extras");
        } else if (AppState.userType.equalsIgnoreCase(UserRoles.adminRole) || AppState.userType.equalsIgnoreCase(UserRoles.subAdminRole)) {
            adapter.addFragment(new BalanceTransferFragment(), "Balance Tx.");
            adapter.addFragment(new AddUserFragment(), "Add User");
            adapter.addFragment(new AdminExtrasFragment(), "Extras");

        } else if (AppState.userType.equalsIgnoreCase(UserRoles.masterDistributorRole)) {
            adapter.addFragment(new BalanceTransferFragment(), "Balance Tx.");
            adapter.addFragment(new AddUserFragment(), "Add User");
            adapter.addFragment(new RetailerExtrasFragment(), "Extras");
        }
        else if (AppState.userType.equalsIgnoreCase(UserRoles.distributorRole)||AppState.userType.equalsIgnoreCase(UserRoles.superDistributorRole)||AppState.userType.equalsIgnoreCase(UserRoles.areaDistributorRole)) {
            adapter.addFragment(new BalanceTransferFragment(), "Balance Tx.");
            adapter.addFragment(new AddUserFragment(), "Add User");
            adapter.addFragment(new DistributorExtrasFragment(), "Extras");
        }

        else if (AppState.userType.equalsIgnoreCase(UserRoles.apiUserRole)) {
            adapter.addFragment(new ExtrasFragment(), "Extras");
        } else if (AppState.userType.equalsIgnoreCase(UserRoles.staffRole)) {
            adapter.addFragment(new BalanceTransferFragment(), "Balance Tx.");
            adapter.addFragment(new AdminExtrasFragment(), "Extras");
        }
        // Stops the pager from saving and restoring its own state as part of its parent's
        // hierarchy, so after the activity is recreated it starts from the adapter built here
        // instead of a restored page position.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setAdapter(adapter);
    }


    /**
     * Loads the light font from the app assets on every call and wraps the item's whole title in a
     * span that uses it; onCreate calls this once for each top-level item and each submenu item,
     * so the asset is loaded once per item.
     */
    private void applyMenuFont(MenuItem menuItem) {
        Typeface font = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "font/%s", "poppins_light.OTF"));
        SpannableString spannableString = new SpannableString(menuItem.getTitle());
        spannableString.setSpan(new CustomTypefaceSpan("", font), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        menuItem.setTitle(spannableString);
    }

    /**
     * Builds a confirmation dialog that cannot be cancelled, so the back key and outside taps do
     * nothing and only Yes or No closes it.
     */
    private void showLogoutDialog() {
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView headingText = dialog.findViewById(R.id.a);
        headingText.setText("Please confirm");
        text.setText("                    Are you sure to logout?                    ");

        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        Button btnCancel = dialog.findViewById(R.id.btncancel);
        dialogButton.setText("Yes");
        btnCancel.setText("No");
        // Yes dismisses the dialog, opens the device home screen through a MAIN intent with the
        // HOME category as a new task, and finishes this activity; this method does not start a
        // login screen.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);

                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity.this.startActivity(startMain);
                MainActivity.this.finish();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Replaces each tab's view with a custom_tab TextView holding the label, the shared typeface
     * and a top icon, using the white-back icon for the selected position and the transparent-back
     * icon for the others. It runs once in onCreate and again on every tab selection, which is how
     * the icons follow the selection: with a retailer on DTH (position 2), only the DTH tab gets
     * ic_tab_icon_dth_white_back and the other six get transparent icons. The indices in each
     * branch must match the page count that setupViewPager built for the same role.
     */
    private void setupTabs() {
        try {
            // This check compares with exact equals, unlike the case-insensitive checks used
            // elsewhere, so scrollable mode applies only when the stored role matches retailerRole
            // in case as well; every other role gets fixed-width tabs.
            if (AppState.userType.equals(UserRoles.retailerRole)) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            TextView extraTx;
            if (AppState.userType.equalsIgnoreCase(UserRoles.retailerRole)) {
                // Each tab's old custom view is detached before the new one is inflated and
                // attached below.
                tabLayout.getTabAt(0).setCustomView(null);
                tabLayout.getTabAt(1).setCustomView(null);
                tabLayout.getTabAt(2).setCustomView(null);
                tabLayout.getTabAt(3).setCustomView(null);
                tabLayout.getTabAt(4).setCustomView(null);
                tabLayout.getTabAt(5).setCustomView(null);
                tabLayout.getTabAt(6).setCustomView(null);

                TextView prepaidTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                prepaidTx.setText("Prepaid");
                prepaidTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 0) {
                    prepaidTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_mobile_white_back, 0, 0);
                } else {
                    prepaidTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_mobile_transperent_back, 0, 0);
                }
                prepaidTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(0).setCustomView(prepaidTx);

                TextView postpaidTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                postpaidTx.setText("Postpaid");
                postpaidTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 1) {
                    postpaidTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_mobile_white_back, 0, 0);
                } else {
                    postpaidTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_mobile_transperent_back, 0, 0);
                }
                postpaidTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(1).setCustomView(postpaidTx);


                TextView dthTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                dthTx.setText("DTH");
                dthTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 2) {
                    dthTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_dth_white_back, 0, 0);
                } else {
                    dthTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_dth_transperent_back, 0, 0);
                }
                dthTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(2).setCustomView(dthTx);

                TextView landLineTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                landLineTx.setText("Landline");
                landLineTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 3) {
                    landLineTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_landline_white_back, 0, 0);
                } else {
                    landLineTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_landline_transperent_back, 0, 0);
                }
                landLineTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(3).setCustomView(landLineTx);

                TextView electricityTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                electricityTx.setText("Electricity");
                electricityTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 4) {
                    electricityTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_utility_white_back, 0, 0);
                } else {
                    electricityTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_utility_transperent_back, 0, 0);
                }
                electricityTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(4).setCustomView(electricityTx);

                TextView dmtTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                dmtTx.setText("DMT");
                dmtTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 5) {
                    dmtTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_dmt_white_back, 0, 0);
                } else {
                    dmtTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_dmt_transperent_back, 0, 0);
                }
                dmtTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(5).setCustomView(dmtTx);

                extraTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                extraTx.setText("Extras");
                extraTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 6) {
                    extraTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_extra_white_back, 0, 0);
                } else {
                    extraTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_extra_transperent_back, 0, 0);
                }
                extraTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(6).setCustomView(extraTx);
            } else if (AppState.userType.equalsIgnoreCase(UserRoles.adminRole) || AppState.userType.equalsIgnoreCase(UserRoles.subAdminRole)) {
                tabLayout.getTabAt(0).setCustomView(null);
                tabLayout.getTabAt(1).setCustomView(null);
                tabLayout.getTabAt(2).setCustomView(null);

                TextView balTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                balTx.setText("Balance Tx");
                balTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 0) {
                    balTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_bal_tx_white_back, 0, 0);
                } else {
                    balTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_bal_tx_transperent_back, 0, 0);
                }
                balTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(0).setCustomView(balTx);

                TextView addUserTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                addUserTx.setText("Add User");
                addUserTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 1) {
                    addUserTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_add_user_white_back, 0, 0);
                } else {
                    addUserTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_add_user_transperent_back, 0, 0);
                }
                addUserTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(1).setCustomView(addUserTx);

                extraTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                extraTx.setText("Extras");
                extraTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 2) {
                    extraTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_extra_white_back, 0, 0);
                } else {
                    extraTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_extra_transperent_back, 0, 0);
                }
                extraTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(2).setCustomView(extraTx);
            } else if (AppState.userType.equalsIgnoreCase(UserRoles.masterDistributorRole)) {
                tabLayout.getTabAt(0).setCustomView(null);
                tabLayout.getTabAt(1).setCustomView(null);
                tabLayout.getTabAt(2).setCustomView(null);

                TextView balTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                balTx.setText("Balance Tx");
                balTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 0) {
                    balTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_bal_tx_white_back, 0, 0);
                } else {
                    balTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_bal_tx_transperent_back, 0, 0);
                }
                balTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(0).setCustomView(balTx);

                TextView addUserTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                addUserTx.setText("Add User");
                addUserTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 1) {
                    addUserTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_add_user_white_back, 0, 0);
                } else {
                    addUserTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_add_user_transperent_back, 0, 0);
                }
                addUserTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(1).setCustomView(addUserTx);

                extraTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                extraTx.setText("Extras");
                extraTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 2) {
                    extraTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_extra_white_back, 0, 0);
                } else {
                    extraTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_extra_transperent_back, 0, 0);
                }
                extraTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(2).setCustomView(extraTx);

            }
            else if (AppState.userType.equalsIgnoreCase(UserRoles.distributorRole)||AppState.userType.equalsIgnoreCase(UserRoles.superDistributorRole)||AppState.userType.equalsIgnoreCase(UserRoles.areaDistributorRole)) {
                tabLayout.getTabAt(0).setCustomView(null);
                tabLayout.getTabAt(1).setCustomView(null);
                tabLayout.getTabAt(2).setCustomView(null);

                TextView balTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                balTx.setText("Balance Tx");
                balTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 0) {
                    balTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_bal_tx_white_back, 0, 0);
                } else {
                    balTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_bal_tx_transperent_back, 0, 0);
                }
                balTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(0).setCustomView(balTx);

                TextView addUserTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                addUserTx.setText("Add User");
                addUserTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 1) {
                    addUserTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_add_user_white_back, 0, 0);
                } else {
                    addUserTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_add_user_transperent_back, 0, 0);
                }
                addUserTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(1).setCustomView(addUserTx);

                extraTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                extraTx.setText("Extras");
                extraTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 2) {
                    extraTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_extra_white_back, 0, 0);
                } else {
                    extraTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_extra_transperent_back, 0, 0);
                }
                extraTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(2).setCustomView(extraTx);

            }
            else if (AppState.userType.equalsIgnoreCase(UserRoles.apiUserRole)) {

                tabLayout.getTabAt(0).setCustomView(null);

                extraTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);

                extraTx.setText("Extras");
                extraTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 0) {

                    extraTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_extra_white_back, 0, 0);
                } else {

                    extraTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_extra_transperent_back, 0, 0);
                }
                extraTx.setCompoundDrawablePadding(10);

                tabLayout.getTabAt(0).setCustomView(extraTx);
            } else if (AppState.userType.equalsIgnoreCase(UserRoles.staffRole)) {
                tabLayout.getTabAt(0).setCustomView(null);
                tabLayout.getTabAt(1).setCustomView(null);

                TextView balTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                balTx.setText("Balance Tx");
                balTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 0) {
                    balTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_bal_tx_white_back, 0, 0);
                } else {
                    balTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_bal_tx_transperent_back, 0, 0);
                }
                balTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(0).setCustomView(balTx);

                extraTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                extraTx.setText("Extras");
                extraTx.setTypeface(this.typeface);
                if (tabLayout.getSelectedTabPosition() == 1) {
                    extraTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_extra_white_back, 0, 0);
                } else {
                    extraTx.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_tab_icon_extra_transperent_back, 0, 0);
                }
                extraTx.setCompoundDrawablePadding(10);
                tabLayout.getTabAt(1).setCustomView(extraTx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a full-screen dialog for the last ten transactions, points the transactionList field
     * at this dialog's list, sets historyDialogOpen and asks the presenter for data, which comes
     * back through showLastTransactions. The dialog cannot be cancelled, so the Close text is the
     * only way out, and it is also the only place that resets historyDialogOpen.
     */
    private void showLastTenHistory() {
        final Dialog dialog = new Dialog(this.context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_lastten_history);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView closeButton = dialog.findViewById(R.id.txtClose);
        final SwipeRefreshLayout mSwipeRefreshLayout = dialog.findViewById(R.id.swipeRefresh);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);
        // The field is reassigned every time the dialog opens, so results are always shown in the
        // newest dialog's list.
        this.transactionList = dialog.findViewById(R.id.listView);
        this.historyDialogOpen = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        this.transactionList.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        this.transactionList.setItemAnimator(itemAnimator);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull shows the spinner for 3000 ms, hides it and only then starts a new fetch,
                // so the spinner is already gone when the fresh rows arrive.
                mSwipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                        MainActivity.this.lastTransactionPresenter.fetchLastTransactions();
                    }
                }, 3000);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.historyDialogOpen = false;
                dialog.dismiss();
            }
        });


        // The fetch is started before the dialog is shown; this works because the flag and the
        // list were set above, before any result can arrive.
        this.lastTransactionPresenter.fetchLastTransactions();
        dialog.show();
    }

    /**
     * Errors reported through this callback are not shown and do not change any view.
     */
    @Override
    public void onError(String error) {

    }

    /**
     * Clears the checkable state of every top-level drawer item, so none stays highlighted, and
     * then maps the tapped id to an activity to start. Logout and any id not listed here only
     * close the drawer and start nothing. Submenu items are not included in the clearing loop.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Intent intent;
        int id = item.getItemId();
        int itemCount = this.navigationView.getMenu().size();
        int index;
        for (index = 0; index < itemCount; index++) {
            this.navigationView.getMenu().getItem(index).setCheckable(false);
        }
        if (id == R.id.nav_home) {
            intent = new Intent(this.context, HomeFragment.class);
        } else if (id == R.id.nav_myProfile) {
            intent = new Intent(this.context, UserProfile.class);

        } else if (id == R.id.nav_bankAccounts) {
            intent = new Intent(this.context, BankDetails.class);

        } else if (id == R.id.nav_changePassword) {
            intent = new Intent(this.context, ChangePasswordActivity.class);
        } else if (id == R.id.nav_changeTransactionPin) {
            intent = new Intent(this.context, ChangePinActivity.class);

        } else if (id == R.id.nav_changeAppPin) {
            // The app-PIN change reuses LoginActivity, passing the boolean extra isChangeAppPin
            // set to true.
            intent = new Intent(this.context, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isChangeAppPin", true);
            intent.putExtras(bundle);
        } else if (id == R.id.nav_help) {
            intent = new Intent(this.context, HelpActivity.class);

        } else {
            if (id == R.id.nav_logout) {
                showLogoutDialog();
            }
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
            return true;
        }
        startActivity(intent);
        // Uses the enter and exit animation resources for the move to the started activity, then
        // closes the drawer.
        overridePendingTransition(R.anim.enter, R.anim.exit);
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void showLastTransactions(ArrayList<TransactionItem> transactionItems) {
        // Results for a closed dialog are dropped, which also keeps this method from using a list
        // that has not been bound yet.
        if (!historyDialogOpen) {
            return;
        }

        // A new adapter is created for each result instead of updating the old one, so every
        // refresh replaces the whole list.
        transactionAdapter = new TransactionAdapter(this.context, transactionItems);
        transactionList.setAdapter(transactionAdapter);
    }

    /**
     * Copies each BalanceInfo into the fields, AppState and the four labels, using the form "sign
     * amount : RCH" and "sign amount : DMT". With several entries each pass overwrites the
     * previous one, so the last entry is what remains; an empty list leaves the labels as they
     * were, for example still showing the __.__ placeholders.
     */
    @Override
    public void updateBalances(ArrayList<BalanceInfo> balanceInfos) {
        for (BalanceInfo balanceInfo : balanceInfos) {
            try {
                rchBalance = balanceInfo.getRechargeBalance();
                dmtBalance = balanceInfo.getDmrBalance();
                AppState.rechargeBalance = rchBalance;
                AppState.dmrBalance = dmtBalance;

                String dRchBalance = String.format("%.2f", balanceInfo.getRechargeBalance());
                String dDmrBalance = String.format("%.2f", balanceInfo.getDmrBalance());
                accountBalance.setText("₹ " + dRchBalance + " :  RCH");
                dmrBalance.setText("₹ " + dDmrBalance + " : DMT");
                headerBalance.setText("₹ " + dRchBalance + " :  RCH");
                headerDmrBalance.setText("₹ " + dDmrBalance + " : DMT");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redraws all four labels from AppState without any network call, using the same two-decimal
     * format as updateBalances; a value of 5 is shown as 5.00.
     */
    public void refreshBalanceLabels() {
        String dRchBalance = String.format("%.2f", AppState.rechargeBalance);
        String dDmrBalance = String.format("%.2f", AppState.dmrBalance);
        accountBalance.setText("₹ " + dRchBalance + " :  RCH");
        dmrBalance.setText("₹ " + dDmrBalance + " : DMT");
        headerBalance.setText("₹ " + dRchBalance + " :  RCH");
        headerDmrBalance.setText("₹ " + dDmrBalance + " : DMT");
    }

    /**
     * Shows placeholders in the two body labels, but not the header ones, spins the refresh icon,
     * and after 2000 ms either fetches balances or shows a short no-connection toast; when offline
     * the placeholders stay until the next fetch.
     */
    public void startBalanceRefresh() {
        accountBalance.setText("₹ __.__ :  RCH");
        dmrBalance.setText("₹ __.__ : DMT");
        this.rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);

        this.refreshButton.startAnimation(this.rotateAnimation);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (MainActivity.this.connectivityHelper.isConnected(MainActivity.this.context)) {
                    MainActivity.this.balancePresenter.fetchBalance();
                } else {
                    Toast.makeText(MainActivity.this.context, Messages.noInternetConnection, Toast.LENGTH_SHORT).show();
                }

            }
        }, 2000);
    }

    /**
     * Back first closes an open drawer. Otherwise the first press only arms exitPending and shows
     * a toast; a second press within 2000 ms runs the default back handling, opens the device home
     * screen and finishes the activity.
     */
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (this.exitPending) {
            super.onBackPressed();
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);

            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity.this.startActivity(startMain);
            MainActivity.this.finish();
        } else {
            this.exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The no-argument Handler posts to the looper of the current thread, which is the main
            // thread here, so the reset runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    MainActivity.this.exitPending = false;
                }
            }, 2000);
        }
    }

    /**
     * Sets up the drawer menu fonts, the role-based pager, the presenters, the labels, the tabs
     * and the listeners, and finally registers the balance receiver. updateBalances writes to
     * labels that are only looked up further down, so the balance fetch started early in this
     * method relies on its result arriving after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        int i;
        this.navigationView = findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        // Each top-level item and every item in its submenu gets the light-font title.
        for (i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyMenuFont(subMenuItem);
                }
            }
            applyMenuFont(mi);
        }
        this.navigationView.setNavigationItemSelectedListener(this);
        View headerLayout = this.navigationView.getHeaderView(0);
        this.viewPager = findViewById(R.id.viewpager);
        // The adapter has to exist before setupWithViewPager below, because the TabLayout creates
        // one tab for each adapter page.
        setupViewPager(this.viewPager);
        this.balancePresenter = new BalancePresenterImpl(this);
        this.lastTransactionPresenter = new LastTransactionPresenter(this);
        this.balancePresenter.fetchBalance();
        this.notificationPresenter = new NotificationPresenterImpl(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.typeface = Typeface.createFromAsset(getAssets(), "font/poppins_light.OTF");
        this.userNameText = findViewById(R.id.txtUserName);
        this.mobileNoText = findViewById(R.id.txtMobileNo);
        this.accountBalance = findViewById(R.id.txtAccountBalance);
        this.dmrBalance = findViewById(R.id.txtDMRBalance);
        // The drawer-header labels are looked up in header view 0, not in the activity layout, so
        // the broadcast and balance callbacks update both places separately.
        this.headerBalance = headerLayout.findViewById(R.id.txtHeaderBalance);
        this.headerDmrBalance = headerLayout.findViewById(R.id.txtHeaderDmrBalance);
        this.userTypeText = findViewById(R.id.txtUserType);
        this.refreshButton = findViewById(R.id.btnRefresh);
        this.last10Button = findViewById(R.id.btnLast10);

        this.headerMobileNo = headerLayout.findViewById(R.id.txtHeaderMobNo);
        this.headerMobileNo.setText(AppState.mobileNo + "");
        this.headerUsername = headerLayout.findViewById(R.id.txtHeaderUsername);
        headerUsername.setText(AppState.userName + "(" + AppState.userType + ")");

        this.userNameText.setText(AppState.userName + "(" + AppState.userType + ")");
        // A marquee only scrolls on a single-line TextView that is selected or focused, so each
        // scrolling label is set as selected, marquee-ellipsized and single-line.
        this.userNameText.setSelected(true);
        this.userNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.userNameText.setSingleLine(true);

        this.headerUsername.setSelected(true);
        this.headerUsername.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.headerUsername.setSingleLine(true);


        this.notificationPresenter = new NotificationPresenterImpl(this);
        this.notificationText = findViewById(R.id.txtNotification);
        this.notificationText.setSelected(true);
        this.notificationText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.notificationText.setSingleLine(true);
        // The notification fetch is started after notificationText is bound, because
        // showNotifications writes to it.
        this.notificationPresenter.fetchNotifications();

        this.mobileNoText.setText(AppState.mobileNo);
        this.userTypeText.setText("(" + AppState.userType + ")");

        this.userNameText.setTypeface(this.typeface);
        this.userTypeText.setTypeface(this.typeface);
        this.mobileNoText.setTypeface(this.typeface);
        this.notificationText = findViewById(R.id.txtNotification);
        this.notificationText.setSelected(true);
        this.notificationText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.notificationText.setSelected(true);
        this.tabLayout = findViewById(R.id.tabs);

        this.tabLayout.setupWithViewPager(this.viewPager);

        // Runs after setupWithViewPager so the tabs it indexes already exist.
        setupTabs();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The first toggle is the drawer's main listener and syncs the menu icon with the drawer
        // state; the second is added next to it and only hides the soft keyboard when the drawer
        // opens, using the window token of the currently focused view.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        drawer.addDrawerListener(new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                InputMethodManager inputMethodManager = (InputMethodManager) MainActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                if (MainActivity.this.getWindow().getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(MainActivity.this.getCurrentFocus().getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        });
        this.navigationView.setNavigationItemSelectedListener(this);

        // When transaction PINs are turned off, the drawer item for changing the transaction PIN
        // is hidden.
        if (!AppState.pinEnabled) {
            this.navigationView.getMenu().findItem(R.id.nav_changeTransactionPin).setVisible(false);
        }
        // Tapping either balance label shows placeholders and fetches at once, with no
        // connectivity check and no delay.
        this.accountBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountBalance.setText("₹ __.__ :  RCH");
                dmrBalance.setText("₹ __.__ : DMT");
                balancePresenter.fetchBalance();
            }
        });
        this.dmrBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountBalance.setText("₹ __.__ :  RCH");
                dmrBalance.setText("₹ __.__ : DMT");
                balancePresenter.fetchBalance();
            }
        });
        // The refresh icon clears both body labels, spins and fetches after 2000 ms, without
        // checking the network first.
        this.refreshButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                accountBalance.setText("");
                dmrBalance.setText("");
                Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotate);

                refreshButton.startAnimation(animation);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        balancePresenter.fetchBalance();
                    }
                }, 2000);
            }
        });
        // The history dialog only opens when a connection is reported; otherwise a long toast is
        // shown.
        this.last10Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (connectivityHelper.isConnected(context)) {
                    showLastTenHistory();
                } else {
                    Toast.makeText(context, Messages.noInternetConnection, Toast.LENGTH_LONG).show();
                }
            }
        });

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Rebuilding every tab view on selection is what swaps the white-back icon onto
                // the new tab and the transparent-back icon onto the rest.
                setupTabs();
            }
        });
        // Registered last, after every label the receiver writes to has been bound; onDestroy
        // removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.balanceReceiver, INTENT_FILTER);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the toolbar's options menu from R.menu.main; returning true makes the menu shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Registered in onCreate, released here so no broadcast reaches a closed dashboard.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.balanceReceiver);
        // The receiver is removed before the default teardown runs.
        super.onDestroy();
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs each time the activity comes back to the foreground, including the first launch, so
        // the first launch fetches balances once in onCreate and again about 2000 ms after this
        // call.
        startBalanceRefresh();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showNotifications(ArrayList<NotificationItem> notifications) {
        // Each message overwrites the previous one, so the line shows only the last item; an empty
        // list leaves the text unchanged and a null message is shown as the text null.
        for (NotificationItem notificationItem : notifications) {
            try {
                String str = String.valueOf(notificationItem.getMessage());
                this.notificationText.setText(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static {
        // Runs once when the class loads, before any instance can register the receiver.
        INTENT_FILTER.addAction("BalanceReceive");
    }

    /**
     * Keeps the pages and their titles in two parallel lists that are always the same length,
     * because addFragment is the only method that adds to them. The pager reads a page and its
     * title by the same position, and FragmentPagerAdapter only calls getItem when the fragment
     * manager does not already hold a fragment for that position.
     */
    class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final List<String> titles;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // The page count is the number of fragments added, which is zero when setupViewPager
            // matched no role.
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read by the same index as the fragments, so a position from 0 to getCount
            // minus 1 is always valid.
            return this.titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance that was added, so each adapter creates each page's
            // fragment only once.
            return this.fragments.get(position);
        }
    }
}

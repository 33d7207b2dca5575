/*
 * Exercises MainActivity as a signed-in user sees it: tabs and icons, balances with placeholders
 * and refresh, notifications, the last-ten dialog, drawer items, logout and the back-press rules.
 * open() seeds a fresh StubServer, signs in, builds the activity through a kept controller and
 * lets two seconds of main-looper time pass before awaiting replies, so every test starts from
 * loaded balances. The static helpers read view text, header text and tab icons, and
 * MainActivityRulesTest uses them too. Server state is changed directly between steps to show that
 * a later fetch picks up the change.
 */
package com.lanbefen.dashboard;

import static in.wellazo.testing.AppTestSupport.freshServer;
import static in.wellazo.testing.AppTestSupport.idleUntil;
import static in.wellazo.testing.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.HelpActivity;
import com.lanbefen.MainActivity;
import com.lanbefen.changePassword.ChangePasswordActivity;
import com.lanbefen.changePassword.ChangePinActivity;
import com.lanbefen.fragment.HomeFragment;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.BankDetails;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userProfile.UserProfile;

import in.wellazo.R;
import in.wellazo.stub.StubServer;
import in.wellazo.stub.StubState;
import in.wellazo.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The dashboard's jobs, run through MainActivity as a user runs them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;
    /**
     * Kept so tests can drive lifecycle steps such as pause and resume after open().
     */
    private ActivityController<MainActivity> controller;

    /** Signs the user in as login does, opens the dashboard and waits for its first balances. */
    private MainActivity open(String userName) {
        server = freshServer();
        signIn(server, userName);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Two seconds of looper time let delayed balance requests go out before the replies are
        // awaited.
        wait(2);
        // The balances of onCreate and of the first resume, and the notifications, have come back.
        AppTestSupport.awaitReplies();
        return activity;
    }

    static void wait(int seconds) {
        // Advances Robolectric's main looper by the given time, running the posted tasks that fall
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String header(MainActivity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Header view 0 is the drawer's header, which repeats the user and balance labels.
        return ((TextView) nav.getHeaderView(0).findViewById(id)).getText().toString();
    }

    /** The resource name of the icon above a tab's label. */
    static String icon(TabLayout tabs, int position) {
        TextView tab = (TextView) tabs.getTabAt(position).getCustomView();
        // The compound drawables come as left, top, right, bottom, so index 1 is the icon above
        // the label. The resource id it was created from is turned back into its entry name.
        return tab.getResources().getResourceEntryName(shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    static void assertOnlySelectedIsWhite(TabLayout tabs) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            boolean selected = i == tabs.getSelectedTabPosition();
            // Checked both ways: only the selected tab's icon ends in _white_back, and every other
            // tab's ends in _transperent_back.
            assertEquals("tab " + i, selected, icon(tabs, i).endsWith("_white_back"));
            assertEquals("tab " + i, !selected, icon(tabs, i).endsWith("_transperent_back"));
        }
    }

    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The drawer toggle is taken to be the first ImageButton child of the toolbar; with
            // none, the test fails.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped frame by frame here. */
    private static void slide(DrawerLayout drawer) {
        // 60 frames of 16 ms add up to about one second of slide.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private Intent tapDrawerItem(MainActivity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Runs the item's action as a tap. The result is null when no activity was started.
        nav.getMenu().performIdentifierAction(id, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void retailerGetsSevenTabsAndTheSelectedOneShowsTheWhiteIcon() {
        MainActivity activity = open("ret1");
        TabLayout tabs = activity.findViewById(R.id.tabs);

        assertEquals(7, tabs.getTabCount());
        String[] titles = {"Prepaid", "Postpaid", "DTH", "Landline", "Electricity", "DMT", "Extras"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        // The retailer's seven tabs scroll, unlike the fixed mode every role gets in
        // MainActivityRulesTest.
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
        assertOnlySelectedIsWhite(tabs);

        tabs.getTabAt(3).view.performClick();
        // A condition that is already true just lets pending main-looper work run before the
        // selection is read.
        idleUntil(() -> true);
        assertEquals(3, tabs.getSelectedTabPosition());
        assertOnlySelectedIsWhite(tabs);
    }

    @Test
    public void balancesShowPlaceholdersThenTheStandInsOnOpenAndOnResume() {
        MainActivity activity = open("ret1");
        assertEquals("₹ 1500.00 :  RCH", text(activity, R.id.txtAccountBalance));
        assertEquals("₹ 800.00 : DMT", text(activity, R.id.txtDMRBalance));

        server.state.userByName("ret1").rechargeBalance = 1234.5;
        controller.pause().resume().postResume();
        // On resume, both labels fall back to placeholders at once, before the new fetch answers.
        assertEquals("₹ __.__ :  RCH", text(activity, R.id.txtAccountBalance));
        assertEquals("₹ __.__ : DMT", text(activity, R.id.txtDMRBalance));

        wait(2);
        idleUntil(() -> text(activity, R.id.txtAccountBalance).equals("₹ 1234.50 :  RCH"));
        assertEquals("₹ 1234.50 :  RCH", text(activity, R.id.txtAccountBalance));
        assertEquals("₹ 1234.50 :  RCH", header(activity, R.id.txtHeaderBalance));
        // The new balance reaches the label, the drawer header and AppState.
        assertEquals(1234.5, AppState.rechargeBalance, 0.001);
    }

    @Test
    public void tappingABalanceOrRefreshFetchesAgain() {
        MainActivity activity = open("ret1");
        StubState.User user = server.state.userByName("ret1");

        user.dmrBalance = 75;
        activity.findViewById(R.id.txtDMRBalance).performClick();
        // Tapping the DMR label shows the placeholder and fetches again; 75 then shows as 75.00.
        assertEquals("₹ __.__ : DMT", text(activity, R.id.txtDMRBalance));
        idleUntil(() -> text(activity, R.id.txtDMRBalance).equals("₹ 75.00 : DMT"));
        assertEquals("₹ 75.00 : DMT", text(activity, R.id.txtDMRBalance));

        user.rechargeBalance = 99.999;
        activity.findViewById(R.id.btnRefresh).performClick();
        // Refresh clears the recharge label to '' rather than to the placeholder.
        assertEquals("", text(activity, R.id.txtAccountBalance));
        wait(2);
        // 99.999 rounds to 100.00 at two decimals.
        idleUntil(() -> text(activity, R.id.txtAccountBalance).equals("₹ 100.00 :  RCH"));
        assertEquals("₹ 100.00 :  RCH", text(activity, R.id.txtAccountBalance));
    }

    @Test
    public void notificationLineShowsTheLastOfTheUsersNotifications() {
        MainActivity activity = open("ret1");
        idleUntil(() -> !text(activity, R.id.txtNotification).isEmpty());
        assertEquals("Landline bill payments are live", text(activity, R.id.txtNotification));
    }

    @Test
    public void lastTenDialogListsTheUsersTransactionsRefreshesAndCloses() throws Exception {
        MainActivity activity = open("ret1");
        activity.findViewById(R.id.btnLast10).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter() != null);
        // ret1 has three transactions. Row 0 is created and bound directly so its number, amount
        // and ID labels can be read.
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("02024567890 (BSNL Landline)", ((TextView) row.itemView.findViewById(R.id.txtLastTxnNumber)).getText().toString());
        assertEquals("₹ 560.00", ((TextView) row.itemView.findViewById(R.id.txtLastTxnAmount)).getText().toString());
        assertEquals("T5003", ((TextView) row.itemView.findViewById(R.id.txtLastTxnId)).getText().toString());

        // A fourth transaction for member 1003 is added on the server so the refresh has something
        // new to list.
        StubState.Transaction t = new StubState.Transaction();
        t.id = "T5100";
        t.userId = "1003";
        t.number = "9833333333";
        t.operator = "Vi";
        t.amount = 99;
        t.status = "Success";
        t.date = "05/12/2026 12:00";
        server.state.transactions.add(t);
        SwipeRefreshLayout swipe = dialog.findViewById(R.id.swipeRefresh);
        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read reflectively to fire a refresh without a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(swipe.isRefreshing());
        // After three seconds of looper time the spinner is off and the list grows to four rows.
        wait(3);
        assertFalse(swipe.isRefreshing());
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());

        dialog.findViewById(R.id.txtClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lastTenOfflineShowsTheToastAndSendsNothing() {
        MainActivity activity = open("ret1");
        Dialog before = ShadowDialog.getLatestDialog();
        // The dialog shown before going offline is kept so the check can prove that no new dialog
        // opened.
        AppTestSupport.goOffline();

        activity.findViewById(R.id.btnLast10).performClick();
        wait(1);
        assertEquals(Messages.noInternetConnection, ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
        // The server log holds no LastTransaction request, so the connection check comes before
        // any sending.
        assertFalse(server.log().toString().contains("LastTransaction"));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        // ret2 is used because the change-transaction-PIN item only shows for a user with the PIN
        // on.
        MainActivity activity = open("ret2");
        assertEquals(HomeFragment.class.getName(), tapDrawerItem(activity, R.id.nav_home).getComponent().getClassName());
        assertEquals(UserProfile.class.getName(), tapDrawerItem(activity, R.id.nav_myProfile).getComponent().getClassName());
        assertEquals(BankDetails.class.getName(), tapDrawerItem(activity, R.id.nav_bankAccounts).getComponent().getClassName());
        assertEquals(ChangePasswordActivity.class.getName(), tapDrawerItem(activity, R.id.nav_changePassword).getComponent().getClassName());
        assertEquals(ChangePinActivity.class.getName(), tapDrawerItem(activity, R.id.nav_changeTransactionPin).getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), tapDrawerItem(activity, R.id.nav_help).getComponent().getClassName());
        // Change app PIN reuses LoginActivity, with the isChangeAppPin extra set to true.
        Intent appPin = tapDrawerItem(activity, R.id.nav_changeAppPin);
        assertEquals(LoginActivity.class.getName(), appPin.getComponent().getClassName());
        assertTrue(appPin.getBooleanExtra("isChangeAppPin", false));
    }

    @Test
    public void changeTransactionPinIsHiddenWhenThePinIsOff() {
        // ret2 has the transaction PIN on and ret1 has it off, and the menu item follows that.
        MainActivity withPin = open("ret2");
        NavigationView nav = withPin.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.nav_changeTransactionPin).isVisible());

        MainActivity withoutPin = open("ret1");
        nav = withoutPin.findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.nav_changeTransactionPin).isVisible());
    }

    @Test
    public void logoutAsksAndYesGoesToTheHomeScreen() {
        MainActivity activity = open("ret1");
        // Logout starts nothing until its dialog is answered.
        assertNull(tapDrawerItem(activity, R.id.nav_logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to logout?", ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString().trim());

        // Cancel only dismisses the dialog; the dashboard stays open.
        dialog.findViewById(R.id.btncancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        tapDrawerItem(activity, R.id.nav_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        // Yes starts the home-screen intent and finishes the dashboard.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheOpenDrawerFirstThenLeavesOnASecondPressWithinTwoSeconds() {
        MainActivity activity = open("ret1");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // On a device the activity's focus is its window's; Robolectric's shadow keeps its own.
        View focused = activity.getWindow().getCurrentFocus();
        shadowOf(activity).setCurrentFocus(focused);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so that opening the drawer can be seen to hide it.
        keyboard.showSoftInput(focused, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        navigationButton(toolbar).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // With the drawer open, back only closes the drawer and shows no toast.
        activity.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The first back press with the drawer closed only warns.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        wait(3);
        // Three seconds have passed since the warning, so this press counts as a new first press
        // and does not leave.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // This press comes within two seconds of the previous one, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerShowsUserWithTypeMobileAndBalances() {
        MainActivity activity = open("ret1");
        // The user name carries the user type in brackets, and the same text appears in the
        // dashboard's own name label.
        assertEquals("ret1(Retailer)", header(activity, R.id.txtHeaderUsername));
        assertEquals("9800000003", header(activity, R.id.txtHeaderMobNo));
        assertEquals("₹ 1500.00 :  RCH", header(activity, R.id.txtHeaderBalance));
        assertEquals("₹ 800.00 : DMT", header(activity, R.id.txtHeaderDmrBalance));
        assertEquals("ret1(Retailer)", text(activity, R.id.txtUserName));
    }
}

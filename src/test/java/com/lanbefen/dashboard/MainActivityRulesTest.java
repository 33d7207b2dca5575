/*
 * Checks MainActivity's branching rules: which tabs each user type gets, how a BalanceReceive
 * local broadcast updates the labels and AppState, and that empty or refused replies leave the
 * screen as it was. openAs signs in as ret1 on a fresh StubServer and then overrides
 * AppState.userType before the activity is built, so only the type differs between roles. Results
 * are read from views, from AppState and from ShadowLog entries by tag.
 */
package com.lanbefen.dashboard;

import static in.wellazo.testing.AppTestSupport.awaitReplies;
import static in.wellazo.testing.AppTestSupport.freshServer;
import static in.wellazo.testing.AppTestSupport.idleUntil;
import static in.wellazo.testing.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.MainActivity;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.UserRoles;

import in.wellazo.R;
import in.wellazo.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The rules the dashboard's jobs rest on: the role branches of the tabs, the balance broadcast
 * with an unparsable extra, and replies that carry nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRulesTest {

    private static MainActivity openAs(String userType) {
        StubServer server = freshServer();
        signIn(server, "ret1");
        // Set after signIn, so it replaces the type signIn stored, and before the activity is
        // built, which reads it for the tabs.
        AppState.userType = userType;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start-up replies are awaited here so later assertions do not race them.
        awaitReplies();
        return activity;
    }

    private static String tabTitles(TabLayout tabs) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each title is read from the tab's custom TextView, and the titles are joined with
            // commas and no spaces.
            titles.append(i == 0 ? "" : ",").append(((TextView) tabs.getTabAt(i).getCustomView()).getText());
        }
        return titles.toString();
    }

    @Test
    public void eachRoleGetsItsTabSet() {
        String[][] roles = {
                {UserRoles.adminRole, "Balance Tx,Add User,Extras"},
                {UserRoles.subAdminRole, "Balance Tx,Add User,Extras"},
                {UserRoles.masterDistributorRole, "Balance Tx,Add User,Extras"},
                {UserRoles.distributorRole, "Balance Tx,Add User,Extras"},
                {UserRoles.superDistributorRole, "Balance Tx,Add User,Extras"},
                {UserRoles.areaDistributorRole, "Balance Tx,Add User,Extras"},
                {UserRoles.apiUserRole, "Extras"},
                {UserRoles.staffRole, "Balance Tx,Extras"},
        };
        // Every listed role gets MODE_FIXED, whatever its number of tabs, and only the selected
        // tab's icon is white.
        for (String[] role : roles) {
            TabLayout tabs = openAs(role[0]).findViewById(R.id.tabs);
            assertEquals(role[0], role[1], tabTitles(tabs));
            assertEquals(role[0], TabLayout.MODE_FIXED, tabs.getTabMode());
            MainActivityTest.assertOnlySelectedIsWhite(tabs);
        }
    }

    @Test
    public void roleCaseMattersOnlyForTheTabMode() {
        // A lower-case retailer still gets seven tabs, but in MODE_FIXED rather than the
        // MODE_SCROLLABLE the seeded retailer gets in MainActivityTest.
        TabLayout tabs = openAs("retailer").findViewById(R.id.tabs);
        assertEquals(7, tabs.getTabCount());
        assertEquals(TabLayout.MODE_FIXED, tabs.getTabMode());

        // A type that matches no role gets no tabs at all.
        tabs = openAs("Guest").findViewById(R.id.tabs);
        assertEquals(0, tabs.getTabCount());
    }

    @Test
    public void balanceBroadcastUpdatesAllFourLabelsAndKeepsAnUnparsableExtraOutOfAppState() {
        MainActivity activity = openAs(UserRoles.retailerRole);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);

        // Both extras are strings, and the labels format them to two decimals.
        broadcasts.sendBroadcast(new Intent("BalanceReceive").putExtra("balance", "321.5").putExtra("dmrBalance", "40"));
        idleUntil(() -> MainActivityTest.text(activity, R.id.txtAccountBalance).startsWith("RCH"));
        assertEquals("RCH : ₹ 321.50", MainActivityTest.text(activity, R.id.txtAccountBalance));
        assertEquals("DMR : ₹ 40.00", MainActivityTest.text(activity, R.id.txtDMRBalance));
        assertEquals("RCH : ₹ 321.50", MainActivityTest.header(activity, R.id.txtHeaderBalance));
        assertEquals("DMR : ₹ 40.00", MainActivityTest.header(activity, R.id.txtHeaderDmrBalance));
        assertEquals(321.5, AppState.rechargeBalance, 0.001);

        // '12,5' does not parse as a number. The label shows the raw text, and AppState keeps
        // 321.5 and also the earlier 40 for DMR, even though the DMR label shows 7.00.
        broadcasts.sendBroadcast(new Intent("BalanceReceive").putExtra("balance", "12,5").putExtra("dmrBalance", "7"));
        idleUntil(() -> MainActivityTest.text(activity, R.id.txtDMRBalance).equals("DMR : ₹ 7.00"));
        assertEquals("RCH : ₹ 12,5", MainActivityTest.text(activity, R.id.txtAccountBalance));
        assertEquals("DMR : ₹ 7.00", MainActivityTest.header(activity, R.id.txtHeaderDmrBalance));
        assertEquals(321.5, AppState.rechargeBalance, 0.001);
        assertEquals(40, AppState.dmrBalance, 0.001);
    }

    @Test
    public void aClosedDashboardNoLongerTakesTheBalanceBroadcast() {
        MainActivity open = openAs(UserRoles.retailerRole);
        // A second dashboard is opened and then destroyed; its label must stay unchanged after the
        // broadcast.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        awaitReplies();
        String shown = MainActivityTest.text(closed.get(), R.id.txtAccountBalance);
        closed.pause().stop().destroy();
        LocalBroadcastManager.getInstance(open).sendBroadcast(
                new Intent("BalanceReceive").putExtra("balance", "321.5").putExtra("dmrBalance", "40"));
        // The open dashboard's update shows that the broadcast went out, so the closed one's
        // unchanged label is meaningful.
        idleUntil(() -> MainActivityTest.text(open, R.id.txtAccountBalance).equals("RCH : ₹ 321.50"));
        assertEquals(shown, MainActivityTest.text(closed.get(), R.id.txtAccountBalance));
    }

    @Test
    public void emptyRepliesLeaveTheScreenAsItWas() {
        StubServer server = freshServer();
        // Emptying both seed lists makes the transactions and notifications replies come back
        // empty.
        server.state.notifications.clear();
        server.state.transactions.clear();
        signIn(server, "ret1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.btnLast10).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        // Both empty replies are logged as '[]' under onResponseBody, and the test waits for both
        // before checking the notification line.
        idleUntil(() -> emptyReplies() == 2);
        assertEquals("", MainActivityTest.text(activity, R.id.txtNotification));
    }

    private static long emptyReplies() {
        return ShadowLog.getLogsForTag("onResponseBody").stream().filter(l -> l.msg.equals("[]")).count();
    }

    @Test
    public void anUnknownMemberIsRefusedAndThePlaceholdersStay() {
        signIn(freshServer(), "ret1");
        // 9999 replaces the signed-in user ID, so the balance query names a member the server does
        // not know.
        AppState.userId = "9999";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.wait(2);
        // Two balance checks are logged. The first reads Unknown member, and the label keeps its
        // placeholder.
        idleUntil(() -> ShadowLog.getLogsForTag("CheckAvailableBalance").size() == 2);
        assertEquals("Unknown member", ShadowLog.getLogsForTag("CheckAvailableBalance").get(0).msg);
        assertEquals("₹ __.__ :  RCH", MainActivityTest.text(activity, R.id.txtAccountBalance));
    }
}

/*
 * Shows the user's profile from cached AppState values and lets them turn the transaction PIN on
 * or off. A tap on the switch sends the opposite of AppState.pinEnabled through
 * PinSettingPresenter while a loading indicator shows, and the presenter then calls one of the
 * ProfileView methods here. Only showUpdateSuccess flips AppState.pinEnabled, while showMessage
 * and showUpdateFailure reset the switch to that cached value. As a result, the switch's shown
 * state follows the cached flag rather than the tap.
 */
package com.lanbefen.userProfile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.MainActivity;
import com.lanbefen.NetworkChecker;
import com.lanbefen.alert.MessageHelper;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.wellazo.R;
import in.wellazo.databinding.AccountProfileBaseBinding;

public class UserProfile extends AppCompatActivity implements ProfileView {

    AccountProfileBaseBinding binding;
    TextView toolbarBalance;
    ProgressHelper loadingIndicator;
    MessageHelper messageHelper;
    /**
     * The activity itself, kept as a field so the anonymous listeners and the dialog can reach it.
     */
    Context context = this;
    NetworkChecker networkChecker = new NetworkChecker();
    PinSettingPresenter presenter;
    /**
     * Stays -1 until the first tap, which sets it to 0 or 1 before sending.
     */
    int selectedPinStatus=-1;

    @Override
    public void showMessage(String message) {
        if (loadingIndicator!=null) {
            loadingIndicator.hide();
        }
        // No change was made, so the switch shows the cached state again.
        refreshPinSwitch();
        messageHelper.showMessage(message);
    }

    @Override
    public void showFetchError(String errorMessage) {
        if (loadingIndicator!=null) {
            loadingIndicator.hide();
        }
        messageHelper.showMessage("Unable to fetch/receive "+ errorMessage);
    }

    @Override
    public void showUpdateSuccess(String successMessage) {
        if (loadingIndicator!=null) {
            loadingIndicator.hide();
        }
        // Flipping the cached flag is how a success is recorded; the request asked for the
        // opposite of this flag, so the flip matches it.
        AppState.pinEnabled=!AppState.pinEnabled;
        if (context != null) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog can't be cancelled by Back or by an outside touch, so it closes only
            // through its two buttons.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custome_pops);
            TextView textView = dialog.findViewById(R.id.text_dialog);
            textView.setText(successMessage);
            ImageView btnClose = dialog.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing this way keeps the user on the profile screen without refreshing the
                    // switch.
                    dialog.dismiss();
                }
            });
            Button dialogButton = dialog.findViewById(R.id.btn_dialog);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Syncs the switch to the new flag, then opens MainActivity with an empty
                    // extras bundle and finishes this screen.
                    refreshPinSwitch();
                    Intent intent=new Intent(context, MainActivity.class);
                    intent.putExtras(new Bundle());
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void showUpdateFailure(String failureMessage) {
        if (loadingIndicator!=null) {
            loadingIndicator.hide();
        }
        // Puts the switch back to the cached state, which a failure leaves unchanged.
        if (AppState.pinEnabled) {
            binding.switchTxnPin.setChecked(true);
            binding.switchTxnPin.setText("ON");
        }
        else {
            binding.switchTxnPin.setChecked(false);
            binding.switchTxnPin.setText("OFF");
        }
        messageHelper.showMessage(failureMessage);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this, R.layout.activity_user_profile);
        toolbarBalance=findViewById(R.id.txtToolbarBalance);
        // Two decimals in the default locale, with recharge on the first line and DMT on the
        // second.
        toolbarBalance.setText("₹ "+ String.format("%.2f",AppState.rechargeBalance)+" :  RCH\n₹ "+String.format("%.2f",AppState.dmrBalance)+" : DMT");
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!= null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Profile");
            SpannableString s = new SpannableString("Profile");
            // End index 7 is the length of "Profile"; it has to track the title text or setSpan
            // throws.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Drawable drawable= getResources().getDrawable(R.mipmap.ic_arroww);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }
        // The presenter, message helper and loading indicator are all created before the switch
        // listener is attached, since the listener and the view callbacks use them.
        presenter = new PinSettingPresenter(this);
        messageHelper = new MessageHelper(context);
        loadingIndicator= new ProgressHelper(context);
        binding.txtFullName.setText(AppState.fullName);
        binding.txtUserName.setText(AppState.userName);
        binding.txtMobile.setText(AppState.mobileNo);
        // String.valueOf shows the plain value, without the two-decimal format the toolbar uses.
        binding.txtRechargeBalance.setText(String.valueOf(AppState.rechargeBalance));
        binding.txtDmtBalance.setText(String.valueOf(AppState.dmrBalance));
        binding.txtCreditLimit.setText(String.valueOf(AppState.creditLimit));
        // Sets the switch from the cached flag before any tap can happen.
        refreshPinSwitch();
        binding.switchTxnPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection only a toast shows; no request is sent and the cached flag
                // stays as it was.
                if (!networkChecker.isConnected(context)){
                    Toast.makeText(context,Messages.noInternetMessage,Toast.LENGTH_LONG).show();
                }
                else {
                    // Each tap requests the opposite of the cached state, which a success has
                    // flipped: 0 if it is ON, 1 if it is OFF. The text keeps showing the old
                    // state until a reply arrives.
                    if (AppState.pinEnabled) {
                        selectedPinStatus = 0;
                        binding.switchTxnPin.setText("ON");
                    } else {
                        selectedPinStatus = 1;
                        binding.switchTxnPin.setText("OFF");
                    }

                    // Whichever ProfileView method the presenter calls back hides this indicator
                    // again.
                    loadingIndicator.show();
                    presenter.updatePinSetting(selectedPinStatus);

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow acts like Back with the app's own transition, then still passes the item to
        // the superclass.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Makes both the checked state and the ON/OFF text match AppState.pinEnabled.
     */
    void refreshPinSwitch(){
        if (AppState.pinEnabled) {
            binding.switchTxnPin.setChecked(true);
            binding.switchTxnPin.setText("ON");
        }
        else {
            binding.switchTxnPin.setChecked(false);
            binding.switchTxnPin.setText("OFF");
        }
    }
}

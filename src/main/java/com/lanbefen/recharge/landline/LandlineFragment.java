/*
 * Shows the landline bill form and acts as the LandlineView for LandlineBillPresenter: it reads
 * and clears the fields, shows field errors and dialogs, and forwards the pay button to the
 * presenter only when the device is online. A confirmed payment shows a progress indicator, which
 * the next message or success dialog hides. Closing either of those dialogs fetches the balance
 * again. Fetched balances are written to AppState, so the presenter compares amounts against
 * whichever balance was fetched last.
 */
package com.lanbefen.recharge.landline;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.lanbefen.MainActivity;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.OperatorSpinnerAdapter;
import com.lanbefen.alert.MessageHelper;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalancePresenterImpl;
import com.lanbefen.balance.BalanceUpdateListener;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.recharge.OperatorItem;
import com.lanbefen.recharge.OperatorProvider;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.wellazo.R;
import in.wellazo.databinding.RechargeFormBinding;

import java.util.ArrayList;

public class LandlineFragment extends Fragment implements LandlineView, BalanceUpdateListener {

    ArrayList<OperatorItem> operators = new ArrayList<>();
    OperatorSpinnerAdapter operatorAdapter;
    RechargeFormBinding binding;
    LandlinePresenter presenter;
    View rootView;
    MessageHelper messenger;
    ProgressHelper progressHelper;
    BalancePresenter balancePresenter;
    NetworkChecker connectivityChecker = new NetworkChecker();

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the root and the container
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_landline, container, false);
        rootView = binding.getRoot();
        messenger = new MessageHelper(requireContext());
        progressHelper = new ProgressHelper(requireContext());
        // Created before the connectivity check because the dialog buttons call fetchBalance
        // later, even when the first fetch was skipped offline.
        balancePresenter = new BalancePresenterImpl(this);
        // When offline at creation, the initial balance fetch is skipped and AppState keeps
        // whatever balance it already held.
        if (!connectivityChecker.isConnected(requireContext())) {
            Toast.makeText(requireContext(), Messages.connectionError, Toast.LENGTH_SHORT).show();
        }
        else
        {
            balancePresenter.fetchBalance();
        }
        presenter = new LandlineBillPresenter(this);
        OperatorProvider operatorProvider = new OperatorProvider();
        operators = operatorProvider.getOperators();

        operatorAdapter = new OperatorSpinnerAdapter(requireActivity(), R.layout.spinner_layout,
                R.id.txt, operators);
        binding.operatorSpinner.setAdapter(operatorAdapter);
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked on each tap, so no validation or dialog runs while
                // offline.
                if (!connectivityChecker.isConnected(requireActivity())) {
                    Toast.makeText(requireActivity(), Messages.connectionError, Toast.LENGTH_SHORT).show();
                } else {
                    presenter.submit();
                }
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFields();
            }
        });
        return rootView;
    }

    /**
     * Setting the adapter again resets the spinner selection to position 0, which validateInputs
     * treats as no operator chosen.
     */
    private void clearFields() {
        binding.landlineNumberField.setText("");
        binding.amountField.setText("");
        binding.transactionPinField.setText("");
        binding.operatorSpinner.setAdapter(operatorAdapter);
        binding.landlineNumberField.requestFocus();
    }

    @Override
    public String getConsumerNumber() {
        // The text is already trimmed here, so the presenter's own trim changes nothing.
        return binding.landlineNumberField.getText().toString().trim();
    }

    @Override
    public void showAmountError() {
        // Used for empty, unparsable, and zero or negative amounts alike.
        binding.amountField.setError("Please enter valid amount");
        binding.amountField.requestFocus();
    }

    @Override
    public void showMessageDialog(String message) {

        // Hides the progress indicator shown by the confirm dialog, because errors and failures of
        // a bill request end here.
        if (progressHelper != null) {
            progressHelper.hide();
        }
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The dialog is not cancelable, so it closes only through its two buttons, and both of
        // them also refresh the balance.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(message);
        ImageView close_btn = dialog.findViewById(R.id.btnClose);
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                balancePresenter.fetchBalance();
            }
        });

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                balancePresenter.fetchBalance();
            }
        });

        dialog.show();

    }

    @Override
    public void showSuccessDialog(String message) {
        if (progressHelper != null) {
            progressHelper.hide();
        }
        // Logged before clearFields, because clearing empties the amount field and resets the
        // spinner to its first item.
        logLandlinePayment(getAmount(), binding.operatorSpinner.getSelectedItem().toString());
        clearFields();
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(message);
        ImageView close_btn = dialog.findViewById(R.id.btnClose);
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Same dismiss-and-refetch as showMessageDialog, so the balance is fetched again
                // after the payment.
                balancePresenter.fetchBalance();
            }
        });

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                balancePresenter.fetchBalance();
            }
        });

        dialog.show();
    }

    @Override
    public String getServiceId() {
        // Fixed service identifier that sendBillRequest places in the request body.
        return "20";
    }

    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(requireContext(), R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        // Shows the trimmed number and amount text exactly as typed, for example "Amount: 150",
        // not the parsed value.
        text.setText(String.format("Number: %s\nAmount: %s", getConsumerNumber(), getAmount()));
        final Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        final Button notButton = dialog.findViewById(R.id.btnNo);
        final ImageView btnClose = dialog.findViewById(R.id.btnClose);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress is shown before the request and stays up until showMessageDialog or
                // showSuccessDialog hides it.
                progressHelper.show();
                presenter.sendBillRequest();
                dialog.dismiss();
            }
        });
        notButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining resets the form, while the close icon below only dismisses the dialog
                // and keeps the entries.
                clearFields();
                dialog.dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showNumberError() {
        // Used only for an empty number; the presenter checks no number format.
        binding.landlineNumberField.setError("Please enter valid landline number");
        binding.landlineNumberField.requestFocus();
    }

    @Override
    public void showOperatorError() {
        messenger.showMessage("Please select operator");
    }

    @Override
    public void updateBalances(ArrayList<BalanceInfo> balanceInfos) {
        // Store the balances globally and refresh the activity's balance display
        for (BalanceInfo balanceInfo : balanceInfos) {
            // Each entry overwrites the same AppState fields, so with several entries the last one
            // wins. The cast assumes the host is MainActivity, and any exception, including a
            // failed cast, is printed and the loop continues.
            try {
                AppState.rechargeBalance = balanceInfo.getRechargeBalance();
                AppState.dmrBalance = balanceInfo.getDmrBalance();
                ((MainActivity)requireActivity()).refreshBalanceLabels();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void logLandlinePayment(String amount, String operator) {
        // Sends an analytics custom event with the amount text and the selected operator item's
        // toString.
        Answers.getInstance().logCustom(new CustomEvent("Landline Payment")
                .putCustomAttribute("Amount", amount)
                .putCustomAttribute("Operator", operator));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets the form, so entries do not survive leaving the screen and returning
        // to it.
        clearFields();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Only sets the transition animation; the home action itself is left to the default
            // handling.
            requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public Integer getOperatorPosition() {
        // Position 0 is the spinner's first item, which validation rejects.
        return binding.operatorSpinner.getSelectedItemPosition();
    }

    @Override
    public String getAmount() {
        return binding.amountField.getText().toString().trim();
    }

    @Override
    public String getOperatorId() {
        // Casts the selected item, so the adapter's items must be the OperatorItem instances from
        // OperatorProvider.
        return ((OperatorItem) binding.operatorSpinner.getSelectedItem()).getOperatorId();
    }

    @Override
    public String getTransactionPin() {
        // The pin goes into the request body as trimmed text; the presenter does not validate it.
        return binding.transactionPinField.getText().toString().trim();
    }
}

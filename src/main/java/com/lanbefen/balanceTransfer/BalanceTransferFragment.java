/*
 * Runs a balance-transfer form. The user picks a receiver from the member search suggestions,
 * picks a transfer type from a spinner and enters amounts, and a BalanceTransferPresenter
 * validates and submits the transfer while a BalancePresenter fetches the sender's balances. The
 * fragment is the presenter's view: the presenter reads inputs through the getters, and several
 * getters return static AppState fields that the member click and the type spinner write. The
 * presenter reports back through the show methods. The transfer button checks the network and
 * calls validateInput. The confirm button of showTransferConfirmation calls confirmTransfer. The
 * OK button of showConfirmationDialog calls finishTransfer only when a nonzero cash amount was
 * entered. clearForm resets both the AppState fields and the widgets.
 */
package com.lanbefen.balanceTransfer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.MainActivity;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.MemberListAdapter;
import com.lanbefen.adapter.MemberSearchAdapter;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalancePresenterImpl;
import com.lanbefen.balance.BalanceUpdateListener;
import com.lanbefen.alert.MessageHelper;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.MemberSearchItem;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AmountToWords;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.wellazo.R;
import in.wellazo.databinding.ComplexFormBinding;

import java.util.ArrayList;

public class BalanceTransferFragment extends Fragment implements BalanceTransferView, BalanceUpdateListener {
    ProgressHelper progressHelper;
    ComplexFormBinding binding;
    BalanceTransferPresenter presenter;
    BalancePresenter balancePresenter;
    EditText searchInput;
    View rootView;
    MessageHelper messageHelper;
    ArrayAdapter<String> typeAdapter;
    /**
     * Connectivity is checked once in onCreateView and again on each transfer click.
     */
    NetworkChecker networkChecker = new NetworkChecker();
    /**
     * Holds the latest results from setSearchResults, and filterMembers searches them. It starts
     * empty, so filtering before any results arrive lists nothing.
     */
    ArrayList<MemberSearchItem> members = new ArrayList<>();

    /**
     * Resets the five AppState transfer fields, restores placeholder text in every field, selects
     * the first type, hides the receiver balance views and focuses the member field. Once the
     * watchers are attached, clearing editAmount and editCashCollectedAmount also runs their
     * watchers, which set the same placeholders.
     */
    private void clearForm() {
        AppState.receiverKey = "";
        AppState.receiverName = "";
        AppState.receiverMemberId = "";
        AppState.senderUserId = "";
        AppState.transferType = "";

        binding.txtSenderName.setText("Sender Name");
        binding.txtSenderOpeningBalance.setText("Sender Opening Balance");
        binding.editMemberId.setText("");
        binding.txtReceiverName.setText("Receiver Name");
        binding.txtReceiverOpeningBalance.setText("Receiver Opening Balance");
        binding.txtReceiverOSAmount.setText("Receiver OS Amount");
        binding.editAmount.setText("");
        binding.txtBalanceTxAmountInWords.setText("Amount in words");
        binding.editConfirmAmount.setText("");
        binding.txtSenderClosingBalance.setText("Sender Closing Balance");
        binding.editBalanceTxRemark.setText("");
        binding.editCashCollectedAmount.setText("");
        binding.txtCashCollectedAmountInWords.setText("Cash collected amount in words");
        binding.editCashCollectionRemark.setText("");
        binding.spType.setSelection(0);
        binding.editMemberId.requestFocus();
        binding.viewBalance.setVisibility(View.GONE);
        binding.layoutViewBalance.setVisibility(View.GONE);
        binding.editTransactionPin.setText("");
    }

    /**
     * Copies each entry's recharge and DMR balances into AppState and refreshes the activity's
     * labels. With several entries the last one wins, and an empty list changes nothing. A failure
     * on one entry is printed and the loop goes on, for example when requireActivity throws
     * because the fragment is detached.
     */
    @Override
    public void updateBalances(ArrayList<BalanceInfo> balanceInfoArrayList) {
        for (BalanceInfo obj : balanceInfoArrayList) {
            try {
                AppState.rechargeBalance = obj.getRechargeBalance();
                AppState.dmrBalance = obj.getDmrBalance();
                ((MainActivity) requireActivity()).refreshBalanceLabels();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Status updates from the balance presenter are ignored.
     */
    @Override
    public void onStatusUpdate(String message) {

    }

    @Override
    public String getScreenTitle() {
        return "TRANSFER";
    }

    /**
     * Returns the spinner position. The fragment's listeners treat position 0 as the placeholder
     * entry and show placeholder texts for it.
     */
    @Override
    public Integer getSelectedTypeIndex() {
        return binding.spType.getSelectedItemPosition();
    }

    /**
     * This is not part of BalanceTransferView. showTransferConfirmation uses it for the dialog
     * text.
     */
    public String getReceiverName() {
        return AppState.receiverName;
    }

    @Override
    public String getMemberId() {
        return AppState.receiverMemberId;
    }

    /**
     * A member click fills senderUserId from AppState.userId.
     */
    @Override
    public String getSenderUserId() {
        return AppState.senderUserId;
    }

    @Override
    public String getTransferType() {
        return AppState.transferType;
    }

    @Override
    public String getSenderOpeningBalance() {
        // Gives rechargeBalance as text, for example 500.0 becomes "500.0". updateBalances keeps
        // it current.
        return String.valueOf(AppState.rechargeBalance);
    }

    @Override
    public String getSecondaryBalance() {
        // Gives dmrBalance as text in the same way.
        return String.valueOf(AppState.dmrBalance);
    }

    /**
     * The amount is returned untrimmed from editAmount. The PIN, cash remark and cash amount come
     * from editTransactionPin, editCashCollectionRemark and editCashCollectedAmount, and those
     * three are trimmed.
     */
    @Override
    public String getAmount() {
        return binding.editAmount.getText().toString();
    }

    @Override
    public String getEmptyHint() {
        return "";
    }

    @Override
    public String getTransactionPin() {
        return binding.editTransactionPin.getText().toString().trim();
    }

    @Override
    public String getCashRemark() {
        return binding.editCashCollectionRemark.getText().toString().trim();
    }

    @Override
    public String getCashCollectedAmount() {
        return binding.editCashCollectedAmount.getText().toString().trim();
    }

    @Override
    public String getDefaultRemark() {
        // Returns null rather than an empty string.
        return null;
    }

    @Override
    public String getInsufficientBalanceMessage() {
        return "Insufficient balance to transfer amount";
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // framework attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_balance_transfer, container, false);
        rootView = binding.getRoot();

        // The keyboard stays hidden during setup. It is switched to always visible once focus is
        // on the member field.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        progressHelper = new ProgressHelper(requireContext());
        messageHelper = new MessageHelper(requireContext());

        // Both presenters get this fragment as their callback target. The balance fetch runs
        // whatever the connectivity, while the initial data loads only when connected.
        presenter = new BalanceTransferPresenterImpl(this);
        balancePresenter = new BalancePresenterImpl(this);
        balancePresenter.fetchBalance();

        if (!networkChecker.isConnected(requireContext())) {
            Toast.makeText(requireActivity(), Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
        } else {
            presenter.loadInitialData();
        }

        // This runs before the watchers are attached, so its setText calls do not reach them.
        clearForm();

        binding.editMemberId.requestFocus();
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // The positions of spBalanceTransferType carry meaning in the listeners: 0 is the
        // placeholder, 1 is recharge and 2 is DMR.
        typeAdapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceTransferType));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spType.setAdapter(typeAdapter);
        binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String openingBalance = "";
                AppState.transferType = "";
                // The chosen array string becomes the transfer type the presenter reads, for
                // example position 1 gives the second entry.
                AppState.transferType = getResources().getStringArray(R.array.spBalanceTransferType)[position];

                // A position above 2 leaves openingBalance empty, so txtSenderOpeningBalance is
                // blanked and txtSenderName keeps its last value.
                if (position == 0) {
                    binding.txtSenderName.setText("Sender Name");
                    openingBalance = "Sender Opening Balance";
                }
                if (position == 1) {
                    // With rechargeBalance 500.0 this shows "Sender Op. Bal : 500.0", and the
                    // sender line shows the logged-in user's name, id and mobile.
                    openingBalance = "Sender Op. Bal : " + AppState.rechargeBalance;
                    binding.txtSenderName.setText(((AppState.userName + " - ") + AppState.userId + " - ") + AppState.mobileNo);
                }
                if (position == 2) {
                    openingBalance = "Sender Op. Bal : " + AppState.dmrBalance;
                    binding.txtSenderName.setText(((AppState.userName + " - ") + AppState.userId + " - ") + AppState.mobileNo);
                }
                binding.txtSenderOpeningBalance.setText(openingBalance);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // editConfirmAmount mirrors the amount on every keystroke, even when the text is
                // cleared.
                binding.editConfirmAmount.setText(s.toString());

                if (s.length() == 0) {
                    binding.txtBalanceTxAmountInWords.setText("Amount in words");
                } else if (s.toString().equalsIgnoreCase("-")) {
                    return;
                } else {
                    // The words use an int parse, while the closing balance below uses a double
                    // parse of the same text. Text that no int holds leaves both, as "-" does.
                    String amountToWords;
                    try {
                        amountToWords = AmountToWords.convert(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    binding.txtBalanceTxAmountInWords.setText(amountToWords + " Only");

                    // For example, with type position 1, a rechargeBalance of 500.0 and the text
                    // "120", this shows "Sender Cl Bal : 380.0". Positions above 2 show "Sender Cl
                    // Bal : 0.0". Changing the type alone does not recompute the closing balance,
                    // because only this watcher sets it.
                    String closingBalanceText = binding.spType.getSelectedItemPosition() == 0 ? "Sender Closing Balance" : "Sender Cl Bal : 0.0";
                    if (binding.spType.getSelectedItemPosition() == 1) {
                        closingBalanceText = "Sender Cl Bal : " + (AppState.rechargeBalance - Double.parseDouble(s.toString()));
                    }
                    if (binding.spType.getSelectedItemPosition() == 2) {
                        closingBalanceText = "Sender Cl Bal : " + (AppState.dmrBalance - Double.parseDouble(s.toString()));
                    }
                    if (s.length() == 0) {
                        closingBalanceText = "Sender Closing Balance";
                    }
                    binding.txtSenderClosingBalance.setText(closingBalanceText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.editCashCollectedAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input restores the placeholder. A lone "-", or text that no int holds,
                // leaves the words unchanged.
                if (s.length() == 0) {
                    binding.txtCashCollectedAmountInWords.setText("Cash collected amount in words");
                    return;
                }
                if (!s.toString().equalsIgnoreCase("-")) {
                    String amountToWords;
                    try {
                        amountToWords = AmountToWords.convert(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    binding.txtCashCollectedAmountInWords.setText(amountToWords + " Only");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // editMemberId takes its suggestions from the adapter set in setSearchResults, and picking
        // one selects the receiver.
        binding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MemberSearchItem clickedItem = (MemberSearchItem) parent.getItemAtPosition(position);

                // These AppState values are what getReceiverName, getMemberId and getSenderUserId
                // hand to the presenter. They persist until clearForm.
                AppState.receiverKey = String.valueOf(clickedItem.getMemberKey());
                AppState.receiverName = String.valueOf(clickedItem.getName());
                AppState.senderUserId = String.valueOf(AppState.userId);
                AppState.receiverMemberId = String.valueOf(clickedItem.getMemberId());

                String name = clickedItem.getName() + " - " + clickedItem.getMobile();
                binding.txtReceiverName.setText(name);

                String title1 = "RCH : 0.00";
                String title2 = "DMR : 0.00";

                // With the placeholder type selected the receiver balances show as zeros.
                // Otherwise the clicked member's own recharge and DMR balances are shown. A later
                // type change does not update these labels.
                if (binding.spType.getSelectedItemPosition() == 0) {
                    title1 = "RCH : 0.00";
                    title2 = "DMR : 0.00";
                } else {
                    title1 = "RCH : " + clickedItem.getRechargeBalance();
                    title2 = "DMR : " + clickedItem.getDmrBalance();
                }

                binding.viewBalance.setVisibility(View.VISIBLE);
                binding.layoutViewBalance.setVisibility(View.VISIBLE);
                binding.txtCurrentBalance.setText(title1);
                binding.txtDMRBalance.setText(title2);
                // The receiver opening balance is blanked, and the member's outstanding amount is
                // shown instead.
                binding.txtReceiverOpeningBalance.setText("");
                binding.txtReceiverOSAmount.setText("Receiver OS Amt : " + clickedItem.getOutstandingAmount());
            }
        });

        binding.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!networkChecker.isConnected(requireActivity())) {
                    Toast.makeText(requireActivity(), Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                } else {
                    presenter.validateInput();
                }
            }
        });

        // Each edit runs filterMembers twice with the same text, once from onTextChanged and once
        // from afterTextChanged.
        searchInput = rootView.findViewById(R.id.editSearch);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterMembers(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterMembers(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        // The PIN field is shown only when AppState.pinEnabled is set. getTransactionPin still
        // reads it when hidden, and clearForm keeps it empty.
        if (AppState.pinEnabled) {
            binding.editTransactionPin.setVisibility(View.VISIBLE);
        } else {
            binding.editTransactionPin.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void hideProgress() {
        // Every path that ends a request dismisses the progress indicator: here, setSearchResults,
        // showErrorMessage, showConfirmationDialog and showToast.
        progressHelper.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        // Any error resets the whole form and the AppState transfer fields before the message is
        // shown, so the user re-enters everything.
        hideProgress();
        clearForm();
        messageHelper.showMessage(message);
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @SuppressLint("NewApi")
    @Override
    public void setSearchResults(ArrayList<MemberSearchItem> memberList) {
        progressHelper.dismiss();
        // The list is stored as given and replaces the earlier one. The RecyclerView is not
        // refreshed here; it changes only on the next search edit.
        members = memberList;
        for (MemberSearchItem obj : memberList) {
            String str = obj.getMemberType() + obj.getMemberId().toString() + obj.getName();
        }
        MemberSearchAdapter adapter = new MemberSearchAdapter(requireActivity(), R.layout.adapter_autocomplete_text, memberList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.editMemberId.setAdapter(adapter);
        // A threshold of 1 shows suggestions after the first typed character.
        binding.editMemberId.setThreshold(1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The custom animation is set for the Up button, and the default handling then runs as
            // usual.
            requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMemberRequiredError() {
        binding.editMemberId.setError("Please select member from downline");
        binding.editMemberId.requestFocus();
    }

    @Override
    public void showInvalidAmountError() {
        binding.editAmount.setError("Please enter valid amount");
        binding.editAmount.requestFocus();
    }

    @Override
    public void showTypeRequiredError() {
        // The Spinner offers no setError, so this error goes through a message dialog.
        messageHelper.showMessage("Please select type");
        binding.spType.requestFocus();
    }

    @Override
    public void showCashRemarkError() {
        binding.editCashCollectionRemark.setError("Please enter cash collection remark");
        binding.editCashCollectionRemark.requestFocus();
    }

    @Override
    public void showCashCollectionError() {
        binding.editCashCollectedAmount.setError("Please enter cash collection amount");
        binding.editCashCollectedAmount.requestFocus();
    }

    @Override
    public void showTransferConfirmation() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so Back cannot dismiss it. Only the three buttons close
        // it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.warning_dialog);
        TextView eachSubjectBalance = dialog.findViewById(R.id.text_dialog);

        eachSubjectBalance.setText(String.format("Name : %s\nMember ID: %s\nAmount: %s", getReceiverName(), getMemberId(), getAmount()));
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        ImageView imageView = dialog.findViewById(R.id.btnClose);
        Button btnNo = dialog.findViewById(R.id.btnNo);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmTransfer();
                dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearForm();
                dialog.dismiss();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearForm();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showPinError() {
        binding.editTransactionPin.setError("Please enter valid transaction pin");
        binding.editTransactionPin.requestFocus();
    }

    @Override
    public void showConfirmationDialog(String message) {
        hideProgress();
        ((MainActivity) requireActivity()).startBalanceRefresh();

        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);

        ((TextView) dialog.findViewById(R.id.text_dialog)).setText(message);
        ((ImageView) dialog.findViewById(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ((Button) dialog.findViewById(R.id.btn_dialog)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cash amount that is empty, blank after trimming, or zero (such as "0" or
                // "0.00") clears the form. A value such as "250" goes on to
                // presenter.finishTransfer.
                if (getCashCollectedAmount() == null || getCashCollectedAmount().trim().isEmpty() || getCashCollectedAmount().trim().length() <= 0 || Double.parseDouble(getCashCollectedAmount()) == 0.0) {
                    clearForm();
                } else {
                    presenter.finishTransfer();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showToast(String message) {
        // progressHelper is created in onCreateView, so the check covers a call made before the
        // view exists.
        if (progressHelper != null) {
            progressHelper.dismiss();
        }
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Field errors are cleared on pause, and again on stop, so a returning user sees no stale
        // error markers.
        binding.editMemberId.setError(null);
        binding.editAmount.setError(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.editMemberId.setError(null);
        binding.editAmount.setError(null);
    }

    /**
     * Lists the members whose member id, name or mobile contains the query, ignoring case; an
     * empty query lists them all. The no-data image shows when none matches.
     */
    void filterMembers(String query) {
        ArrayList<MemberSearchItem> matches = new ArrayList<>();
        // The query and the fields are lowercased with the default locale. String.valueOf turns a
        // null field into the text "null", so such a field is compared rather than throwing.
        String q = query.toLowerCase();
        for (MemberSearchItem m : members) {
            if (String.valueOf(m.getMemberId()).toLowerCase().contains(q) || String.valueOf(m.getName()).toLowerCase().contains(q) || String.valueOf(m.getMobile()).toLowerCase().contains(q)) {
                matches.add(m);
            }
        }
        // The list is looked up on each call. Its layout manager is set only once, but a new
        // adapter is built on every call.
        RecyclerView listView = rootView.findViewById(R.id.listView);
        if (listView.getLayoutManager() == null) {
            listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        listView.setAdapter(new MemberListAdapter(requireContext(), matches));
        rootView.findViewById(R.id.imgDataNotFound).setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTransferComplete() {
        // Asks the presenter to refresh, then shows the progress indicator until a later callback
        // dismisses it.
        presenter.refreshData();
        progressHelper.show();
    }

}

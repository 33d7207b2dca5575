/*
 * Shows a list of balance reverse requests filtered by date range and status, and offers accept
 * and reject dialogs for its rows. The activity implements BalReverseRequestReportView: it reads
 * the from and to dates and the selected status, and passes them to
 * BalReverseRequestReportPresenter, which answers through showList, showResult or showError. Rows
 * come from BalReverseRequestReportAdapter, whose buttons call back into showAcceptDialog and
 * showRejectDialog. Accepting runs a confirm dialog, then an OTP dialog when AppState.otpRequired
 * is set, then the presenter's accept request; the OK button on its result dialog reloads the
 * report. onCreate must run first, since it creates the binding, helpers and presenter that the
 * callbacks use.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.NetworkChecker;
import com.lanbefen.alert.MessageHelper;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.TransactionLabels;

import in.wellazo.R;
import in.wellazo.databinding.BalRevReqReportBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BalReverseRequestReportActivity extends AppCompatActivity implements BalReverseRequestReportView {
    /**
     * Set in onCreate by DataBindingUtil and null before then; every view lookup below goes
     * through it.
     */
    BalRevReqReportBinding binding;

    BalReverseRequestReportPresenter presenter;

    MessageHelper messageHelper;
    ProgressHelper progressHelper;

    /**
     * Always this activity; used as the Context for dialogs, toasts and the network check, and
     * handed to the adapter for its button callbacks.
     */
    BalReverseRequestReportActivity activity = this;

    /**
     * Checked before a search and before an OTP is submitted; a failed check shows a toast and
     * sends nothing.
     */
    NetworkChecker networkChecker = new NetworkChecker();

    //variables for date
    private int currentYear;
    /**
     * The current* fields are refreshed from the clock each time a picker opens and only seed its
     * first shown date, with the month zero-based as Calendar returns it.
     */
    private int currentMonth;
    private int currentDay;
    /**
     * The from* and to* parts mirror the two date texts, with 1-based months; setTodayDates and
     * the pickers write them, and only the search button's order check reads them.
     */
    private int fromDay;
    private int toDay;
    private int fromMonth;
    private int toMonth;
    private int fromYear;
    private int toYear;

    /**
     * Label at the spinner's current position in TransactionLabels.approvalStatuses, sent as the
     * report's Status; it stays "" until the spinner reports a selection.
     */
    String selectedStatus = "";

    @Override

    public void hideProgress() {
        progressHelper.hide();

    }

    @Override
    public void showList(ArrayList<BalReverseRequestItem> reports) {
        // Undoes the layout swap that showError makes for a no-data reply, so a later search with
        // results shows the list again.
        binding.reportLayout.setVisibility(View.VISIBLE);
        binding.noDataLayout.setVisibility(View.GONE);

        // A new adapter is built for every result, so the previous rows are replaced rather than
        // merged.
        BalReverseRequestReportAdapter adapter = new BalReverseRequestReportAdapter(this, activity, reports);
        binding.reportList.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public String getFromDate() {
        // Returns the text exactly as shown, in the dd/MM/yyyy form written by setTodayDates or a
        // picker; the presenter sends it unchanged as "Date".
        return binding.fromDateText.getText().toString();
    }

    @Override
    public void showToDateError() {
        // Messages.requiredFieldFormat is filled with the field's label, and focus moves to the
        // field that is missing.
        messageHelper.showMessage(String.format(Messages.requiredFieldFormat, "To Date"));
        binding.toDateText.requestFocus();
    }

    @Override
    public void showFromDateError() {
        messageHelper.showMessage(String.format(Messages.requiredFieldFormat, "From Date"));
        binding.fromDateText.requestFocus();
    }

    @Override
    public String getToDate() {
        return binding.toDateText.getText().toString();
    }

    @Override
    public void showResult(String result) {
        // Progress is hidden before the dialog appears; the dialog cannot be cancelled, so it
        // closes only through its OK or close button.
        hideProgress();

        if (activity == null)
            return;
        final Dialog dialog = new Dialog(activity, R.style.transparentBackgroundDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(result);
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OK reloads the report with the current dates and status, and clearing the
                // adapter removes the old rows while the new request runs.
                presenter.requestReport(selectedStatus);
                binding.reportList.setAdapter(null);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public void showError(String message) {
        if (progressHelper != null) {
            progressHelper.hide();
        }

        // Both sides are lower-cased, so any casing of "Unable to find data" anywhere in the
        // message switches to the no-data layout with no dialog; every other message goes to the
        // dialog below.
        if (message.toLowerCase().contains("Unable to find data".toLowerCase())) {
            binding.reportLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
            return;
        }


        if (activity == null)
            return;

        final Dialog dialog = new Dialog(activity, R.style.transparentBackgroundDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(message);
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        // Unlike showResult, OK here only dismisses and does not reload the report.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before anything that touches binding, including setTodayDates and the
        // listeners below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bal_rev_req_report);
        progressHelper = new ProgressHelper(this);
        // The presenter keeps this activity as its view and calls back into it for every result.
        presenter = new BalReverseRequestReportPresenter(this);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView txt = findViewById(R.id.txtToolbarBalance);
        // With rechargeBalance 1234.5 and dmrBalance 0, the first line reads "₹ 1234.50 :  RCH" and
        // the second "₹ 0.00 : DMT".
        txt.setText("\u20B9 " + String.format("%.2f", AppState.rechargeBalance) + " :  RCH" + "\n" + "\u20B9 " + String.format("%.2f", AppState.dmrBalance) + " : DMT");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Balance Reverse Request Report");

        SpannableString s = new SpannableString("Balance Reverse Request Report");

        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText("Balance Reverse Request Report");
        getSupportActionBar().setTitle(s);

        Drawable myIcon = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(myIcon);
        // The same array supplies the spinner entries and the lookup in onItemSelected, so a
        // position always maps to the label the user saw.
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TransactionLabels.approvalStatuses);



        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.statusSpinner.setAdapter(statusAdapter);



        // Recycler
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.reportList.setLayoutManager(mLayoutManager);
        binding.reportList.setItemAnimator(new DefaultItemAnimator());

        messageHelper = new MessageHelper(BalReverseRequestReportActivity.this);

        // Fills both date fields with today, so a search works without opening either picker.
        setTodayDates();

        binding.toDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects for its
                // starting month.
                currentYear = c.get(Calendar.YEAR);
                currentMonth = c.get(Calendar.MONTH);
                currentDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        BalReverseRequestReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                        toDay = day;
                        // The picker's month is zero-based, so one is added before storing and
                        // display; picking day 5 of month index 2 stores toMonth 3 and shows
                        // "05/03/" followed by the year.
                        toMonth = (month + 1);
                        toYear = year;

                        String passMonth = String.valueOf((month + 1));
                        String passday = String.valueOf(day);

                        String date = padTwoDigits(passday) + "/" + padTwoDigits(passMonth) + "/" + year;
                        binding.toDateText.setText(date);


                    }
                }, currentYear, currentMonth, currentDay);
                datePickerDialog.show();
            }
        });

        binding.fromDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                currentYear = c.get(Calendar.YEAR);
                currentMonth = c.get(Calendar.MONTH);
                currentDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        BalReverseRequestReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                        fromDay = day;
                        // Same conversion as the to-date picker, writing the from* parts and the
                        // from-date text.
                        fromMonth = (month + 1);
                        fromYear = year;

                        String passMonth = String.valueOf((month + 1));
                        String passday = String.valueOf(day);

                        String date = padTwoDigits(passday) + "/" + padTwoDigits(passMonth) + "/" + year;
                        binding.fromDateText.setText(date);


                    }
                }, currentYear, currentMonth, currentDay);
                datePickerDialog.show();
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network check runs before the date checks, so an offline tap shows only the
                // connection toast.
                if(!networkChecker.isConnected(activity)){
                    Toast.makeText(activity,Messages.noInternetMessage,Toast.LENGTH_SHORT).show();
                    return;
                }

                // Compares the year, then the month when years match, then the day when year and
                // month match; equal dates pass. A from day of 15 and a to day of 10 in the same
                // month and year fail the third check.
                if (fromYear > toYear){
                    messageHelper.showMessage("Please select valid from date");
                    return;
                }

                if (fromMonth > toMonth && fromYear == toYear){
                    messageHelper.showMessage("Please select valid from date");
                    return;
                }

                if (fromMonth == toMonth && fromDay > toDay && fromYear == toYear){
                    messageHelper.showMessage("Please select valid from date");
                    return;
                }

                // The presenter reads the date texts itself and stops with a field error if either
                // is empty; the list is cleared so old rows do not stay beside a new result.
                presenter.requestReport(selectedStatus);
                binding.reportList.setAdapter(null);
            }
        });




        binding.statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // pos indexes the same array that fills the spinner's adapter.
                selectedStatus = TransactionLabels.approvalStatuses[pos];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Sets both date texts and both sets of date parts to today, formatting the text as dd/MM/yyyy
     * and taking the parts from Calendar with the month moved to 1-based, and clears any error
     * shown on the fields.
     */
    private void setTodayDates() {
        SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        String formatedDate = format1.format(date);

        // Keep the compared date parts in step with the dates shown
        Calendar today = Calendar.getInstance();
        fromDay = toDay = today.get(Calendar.DAY_OF_MONTH);
        fromMonth = toMonth = today.get(Calendar.MONTH) + 1;
        fromYear = toYear = today.get(Calendar.YEAR);

        binding.toDateText.setText(formatedDate);
        binding.toDateText.setError(null);
        binding.fromDateText.setText(formatedDate);
        binding.fromDateText.setError(null);
    }

    /**
     * "%2s" left-pads to width two with spaces and each space then becomes '0': "7" gives " 7" and
     * then "07", while "12" or a longer string is returned unchanged.
     */
    public String padTwoDigits(String str) {
        return String.format("%2s", str).replace(' ', '0');
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes back with the custom transition; with no return in the case,
        // super.onOptionsItemSelected still runs afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from a row's accept button with that row's values; Yes closes this dialog, shows
     * progress and passes the same values to showOtpDialog, while No and close only dismiss.
     */
    public void showAcceptDialog(final String requestId, final Integer senderId, final Integer receiverId, final Integer amount, final String balanceType, final double openingBalance) {
        final Dialog dialog = new Dialog(activity, R.style.transparentBackgroundDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);

        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText("Do you want to accept the reverse request?");
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                progressHelper.show();
                showOtpDialog(requestId, senderId, receiverId, amount, balanceType, openingBalance);
            }
        });

        dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.show();

    }

    /**
     * Called from a row's reject button; Yes hands the request ID to presenter.rejectRequest
     * before dismissing, while No and close only dismiss.
     */
    public void showRejectDialog(final String requestId) {

        final Dialog dialog = new Dialog(activity, R.style.transparentBackgroundDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);

        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText("Do you want to reject the reverse request? ");
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.rejectRequest(requestId);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * When no OTP is required the accept request goes out at once with an empty RechargePin, and
     * the progress shown by showAcceptDialog stays until a presenter reply handler hides it.
     */
    private void showOtpDialog(final String requestId, final Integer senderId, final Integer receiverId, final Integer amount, final String balanceType, final double openingBalance) {
        if (!AppState.otpRequired) {
            presenter.sendAcceptRequest(requestId, senderId, receiverId, amount, balanceType, openingBalance, "");
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.ThemeWithCorners);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_otp);
        dialog.setCancelable(false);

        final EditText otpInput = dialog.findViewById(R.id.editOTP);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        Button btnResend = dialog.findViewById(R.id.btnResend);
        // The resend button is always hidden in this dialog.
        btnResend.setVisibility(View.GONE);

        final Button btnConfirm = dialog.findViewById(R.id.btnSubmit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // An empty field keeps the dialog open with an error; a missing connection also
                // returns with the dialog still open, so the user can retry.
                if (otpInput.getText().toString().equals("")) {
                    otpInput.setError(String.format(Messages.requiredFieldFormat, "OTP"));
                    otpInput.requestFocus();
                } else {

                    if (!networkChecker.isConnected(activity)) {
                        Toast.makeText(activity, Messages.noInternetMessage, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The trimmed OTP travels as the RechargePin value of the accept request.
                    presenter.sendAcceptRequest(requestId, senderId, receiverId, amount, balanceType, openingBalance, otpInput.getText().toString().trim());


                    dialog.dismiss();
                    progressHelper.show();
                }
            }
        });

        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Cancelling hides the progress that showAcceptDialog's Yes button turned on.
                progressHelper.hide();
            }
        });
        getWindow().setSoftInputMode(512);

        dialog.show();

    }


}

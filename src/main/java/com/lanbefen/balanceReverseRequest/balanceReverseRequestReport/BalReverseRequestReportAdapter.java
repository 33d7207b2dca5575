/*
 * Binds each BalReverseRequestItem to a row showing its date, both parties with their IDs, balance
 * type, pay mode, remark, amount and status, and colours the amount and status by status. The list
 * is the one handed to showList; it is only read here. Row button clicks call back into the owning
 * BalReverseRequestReportActivity, which runs the confirm dialogs and the presenter calls.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.userContent.AppState;

import in.wellazo.R;

import java.util.List;

public class BalReverseRequestReportAdapter extends RecyclerView.Adapter<BalReverseRequestReportAdapter.ReportViewHolder> {

    /**
     * activity receives the button callbacks; context supplies the colour resources used when
     * binding.
     */
    BalReverseRequestReportActivity activity;
    Context context;
    private List<BalReverseRequestItem> reports;

    public BalReverseRequestReportAdapter(BalReverseRequestReportActivity activity, Context context, List<BalReverseRequestItem> reports) {
        this.reports = reports;
        this.context = context;
        this.activity = activity;

    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, final int position) {
        final BalReverseRequestItem item = reports.get(position);
        holder.date.setText(item.getDate());
        // Shows the party name directly followed by its ID in parentheses, with no space between
        // them.
        holder.reverseFrom.setText(item.getReverseFrom() + "(" + item.getSenderId() + ")");
        holder.reverseTo.setText(item.getReverseTo() + "(" + item.getReceiverId() + ")");
        holder.balanceType.setText(item.getBalanceType());
        holder.payMode.setText(item.getPayMode());
        holder.remark.setText(item.getRemark());
        holder.status.setText(item.getStatus());

        // Visibility is set in both branches because holders are recycled; without the else, a row
        // rebound from a pending item would keep a visible accept button.
        if(AppState.canAcceptReverse == 1 && item.getStatus().equalsIgnoreCase("Pending")){
            holder.btnAccept.setVisibility(View.VISIBLE);

        } else {
            holder.btnAccept.setVisibility(View.GONE);
        }

        // The try covers parsing and colouring; if it throws, the trace is printed and the amount
        // keeps whatever text and colour the recycled holder last had.
        try {
            // The amount goes through its string form to a float, so 1500 shows as "₹  1500.00"
            // with two spaces after the symbol.
            float amount = Float.parseFloat(String.valueOf(item.getAmount()));
            holder.amount.setText("\u20B9  " + String.format("%.02f", amount));
            // Accepted is shown green, rejected red and pending orange. Any other status gets the
            // layout's black.
            if (item.getStatus().equalsIgnoreCase("Accepted")) {
                holder.amount.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.rupeeSymbol.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.status.setTextColor(context.getResources().getColor(R.color.newgreen));
            } else if (item.getStatus().equalsIgnoreCase("Rejected")) {
                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
                holder.rupeeSymbol.setTextColor(context.getResources().getColor(R.color.red));
                holder.status.setTextColor(context.getResources().getColor(R.color.red));
            }
            else if (item.getStatus().equalsIgnoreCase("Pending")) {
                holder.amount.setTextColor(context.getResources().getColor(R.color.orange));
                holder.rupeeSymbol.setTextColor(context.getResources().getColor(R.color.orange));
                holder.status.setTextColor(context.getResources().getColor(R.color.orange));
            } else {
                holder.amount.setTextColor(context.getResources().getColor(R.color.black));
                holder.rupeeSymbol.setTextColor(context.getResources().getColor(R.color.black));
                holder.status.setTextColor(context.getResources().getColor(R.color.black));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double openingBalance;
                // "Recharge".toLowerCase() gives "recharge", and equalsIgnoreCase matches any
                // casing of it; every other balance type sends the other opening balance.
                if (item.getBalanceType().equalsIgnoreCase("Recharge".toLowerCase())) {
                    openingBalance = item.getOpeningBalanceRecharge();
                } else {
                    openingBalance = item.getOpeningBalanceOther();
                }
                // getSenderId must hold a decimal integer or Integer.parseInt throws; intValue
                // truncates the amount, so 250.9 is sent as 250.
                Integer senderId = Integer.parseInt(item.getSenderId());
                Integer amount = item.getAmount().intValue();
                activity.showAcceptDialog(String.valueOf(item.getRequestId()), senderId, item.getReceiverId(), amount, item.getBalanceType(), openingBalance);
            }
        });

        holder.btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showRejectDialog(String.valueOf(item.getRequestId()));
            }
        });


    }

    @Override
    public int getItemCount() {
        // reports must not be null; the activity only builds this adapter from a list the
        // presenter has checked for null.
        return reports.size();
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_bal_rev_report, parent, false);
        ReportViewHolder vh = new ReportViewHolder(view);
        return vh;
    }

    /**
     * Looks up each row view once per holder; both buttons start hidden, and onBindViewHolder then
     * decides the accept button's visibility.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView date, reverseTo, reverseFrom, balanceType, payMode, remark, amount, status, rupeeSymbol;
        public Button btnDecline, btnAccept;

        public ReportViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.txtDate);
            reverseFrom = view.findViewById(R.id.txtReverseFrom);
            reverseTo = view.findViewById(R.id.txtReverseTo);
            balanceType = view.findViewById(R.id.txtBalanceType);
            payMode = view.findViewById(R.id.txtPayMode);
            remark = view.findViewById(R.id.txtRemark);
            rupeeSymbol = view.findViewById(R.id.txtRupeeSymbol);
            amount = view.findViewById(R.id.txtAmount);
            status = view.findViewById(R.id.txtStatus);

            btnDecline = view.findViewById(R.id.btnReject);
            btnAccept = view.findViewById(R.id.btnAccept);
            btnAccept.setVisibility(View.GONE);

            btnDecline.setVisibility(View.GONE);
        }
    }
}

/*
 * Binds each TransactionItem of the caller's list into a row_last_transaction view. The holder
 * looks up the five text views once per row, so later binds only set text.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.TransactionItem;

import java.util.ArrayList;

import in.wellazo.R;

/**
 * The rows of the last-transactions dialog: number and operator, amount, status, date and id.
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {
    private Context context;
    private ArrayList<TransactionItem> items;

    public TransactionAdapter(Context context, ArrayList<TransactionItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_last_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TransactionItem item = items.get(position);
        // Number and operator share one view; for example, number 12345 with operator ABC shows as
        // "12345 (ABC)".
        holder.number.setText(item.getNumber() + " (" + item.getOperator() + ")");
        // The escape is the rupee sign, and %.2f rounds to two decimals, so 150.5 shows as "₹
        // 150.50". String.format follows the device's default locale, so the decimal mark can
        // differ between devices.
        holder.amount.setText("\u20B9 " + String.format("%.2f", item.getAmount()));
        holder.status.setText(item.getStatus());
        holder.date.setText(item.getDate());
        holder.transactionId.setText(item.getTransactionId());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView number, amount, status, date, transactionId;

        /**
         * The views are found once, when the holder is made, and every later bind reuses them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.txtLastTxnNumber);
            amount = itemView.findViewById(R.id.txtLastTxnAmount);
            status = itemView.findViewById(R.id.txtLastTxnStatus);
            date = itemView.findViewById(R.id.txtLastTxnDate);
            transactionId = itemView.findViewById(R.id.txtLastTxnId);
        }
    }
}

/*
 * Feeds a RecyclerView from the caller's own list of members, which is kept by reference rather
 * than copied. Each row is an inflated autocomplete row that shows the member's toString(). After
 * changing the list, the caller must notify the adapter so the rows follow.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.MemberSearchItem;

import java.util.ArrayList;

import in.wellazo.R;

/**
 * The transfer screen's down-line search list: each row shows the member as the member field's
 * suggestions show it.
 */
public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MemberSearchItem> items;

    public MemberListAdapter(Context context, ArrayList<MemberSearchItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while leaving the adding of the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_autocomplete_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text.setText(items.get(position).toString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            // The inflated root is cast straight to TextView, so the layout's root view must
            // itself be a TextView or this throws ClassCastException.
            text = (TextView) itemView;
        }
    }
}

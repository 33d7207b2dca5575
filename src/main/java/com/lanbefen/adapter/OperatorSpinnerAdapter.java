/*
 * All behaviour is ArrayAdapter's. Because a text view id is passed, the row layout may be any
 * view group, as long as it contains a TextView with that id.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lanbefen.recharge.OperatorItem;

import java.util.ArrayList;

/**
 * The landline operators of the operator spinner; each row shows the operator's toString() in
 * the layout's text view.
 */
public class OperatorSpinnerAdapter extends ArrayAdapter<OperatorItem> {

    public OperatorSpinnerAdapter(Context context, int layout, int textViewId, ArrayList<OperatorItem> items) {
        super(context, layout, textViewId, items);
    }
}

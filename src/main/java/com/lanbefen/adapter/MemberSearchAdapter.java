/*
 * All binding and filtering are ArrayAdapter's own. Because no text view id is given, the row
 * layout passed in must itself be a TextView.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lanbefen.model.MemberSearchItem;

import java.util.ArrayList;

/**
 * The transfer screen's member suggestions: each row shows the member's toString() and the
 * typed text filters them.
 */
public class MemberSearchAdapter extends ArrayAdapter<MemberSearchItem> {

    public MemberSearchAdapter(Context context, int layout, ArrayList<MemberSearchItem> items) {
        super(context, layout, items);
    }
}

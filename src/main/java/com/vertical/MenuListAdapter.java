package com.vertical;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One row per name, in order, showing the name.
 */
public class MenuListAdapter extends ArrayAdapter<String> {

    public MenuListAdapter(Context context, String[] names) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}

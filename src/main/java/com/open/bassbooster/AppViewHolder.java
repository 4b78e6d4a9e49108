/*
 * Caches one RecyclerView row's icon and name views, found once when the row is created, and makes
 * the name scroll as a marquee.
 */
package com.open.bassbooster;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AppViewHolder extends RecyclerView.ViewHolder {

    public TextView appName;

    public ImageView appIcon;

    public AppViewHolder(View itemView) {
        super(itemView);

        appIcon = (ImageView) itemView.findViewById(R.id.appicon);

        appName = (TextView) itemView.findViewById(R.id.appname);

        appName.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        // A marquee only scrolls while its view is selected and shown on a single line.
        appName.setSelected(true);

        appName.setSingleLine(true);

    }

}

/*
 * Re-posts the notification for the saved mode whenever a broadcast arrives, but only while the
 * main activity reports notifications as enabled.
 */
package com.open.bassbooster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Bass_RebootBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (Bass_MainActivity.isNotificationEnabled(context))
        {
            String mode = Bass_MainActivity.getSavedMode(context);
            NotificationHelper.showNotification(context, mode);
        }
    }
}

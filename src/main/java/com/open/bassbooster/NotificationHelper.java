/*
 * Posts and removes one ongoing status-bar notification showing the current mode. Both methods use
 * the same fixed id, so each show replaces the previous notification and cancel removes it.
 */
package com.open.bassbooster;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationHelper {
    static int notificationId = 2;

    public static void showNotification(Context context, String mode) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification;
        Notification.Builder builder;

        Intent mIntent = new Intent(context, Bass_MainActivity.class);
        // Tapping the notification opens Bass_MainActivity.
        PendingIntent mainIntent = PendingIntent.getActivity(context, 0, mIntent, 0);

        builder = new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentTitle("Bass Booster")
                .setContentIntent(mainIntent)
                .setContentText("Mode : " + mode)
                .setOngoing(true);

        notification = builder.build();
        // Being ongoing with FLAG_NO_CLEAR keeps the notification from being dismissed by swiping
        // or clear-all, so cancelNotification is the way it is removed.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notificationManager.notify(notificationId, notification);
    }

    public static void cancelNotification(Context context){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

}

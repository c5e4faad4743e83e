/*
 * Turns each incoming push message into a single system notification. onMessageReceived logs the
 * sender and payloads, then reads the "message", "image" and "AnotherActivity" data keys. It
 * downloads the image synchronously and passes all three values to sendNotification. The
 * notification opens AnotherActivity with the target name as an extra. Both the request code and
 * the notification ID are 0, so each new message replaces the previous notification.
 */
package com.vd.antsynvocab.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.vd.antsynvocab.R;
import com.vd.antsynvocab.activity.AnotherActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";
    /**
     * Overwritten on every message; it holds the latest downloaded image, or null if the download
     * failed.
     */
    Bitmap bitmap;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }


        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        // Map.get returns null for a missing key, and these nulls are passed on unchanged. A
        // missing "image" key gives a null URL, which getBitmapfromUrl turns into a null bitmap.
        String message = remoteMessage.getData().get("message");
        String pic_url = remoteMessage.getData().get("image");
        String anotherActivityName = remoteMessage.getData().get("AnotherActivity");
        // Blocks until the download finishes or fails, so the notification appears only after
        // that.
        bitmap = getBitmapfromUrl(pic_url);

            sendNotification(message, bitmap, anotherActivityName);

    }


    private void sendNotification(String messageBody, Bitmap image, String anotherAct) {

        Intent intent = new Intent(this, AnotherActivity.class);
        // Forwards the target name as an extra so AnotherActivity decides where to go next; it
        // records the click when the user taps the notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity", anotherAct);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // BigTextStyle lets a long message body expand in full; the title is always "Word of the
        // Day".
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(image)/*Notification icon image*/
                .setSmallIcon(R.drawable.ic_book_white_24dp)
                .setContentTitle("Word of the Day")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed ID of 0 means each call replaces the notification that is already showing.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Returns null on any failure, including a null URL.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            // Throws MalformedURLException for a null or malformed URL, and connect or
            // getInputStream throw on network errors. The catch below handles all of these.
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, so a successful
            // connection can still yield null.
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }
}

/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications.
 * onMessageReceived reads the "type" entry of the data payload, parses it as an integer and
 * switches on it. Types 6 and 9 go through showResultNotification to the doubles match screen.
 * Types 0, 1 and 4 open the match detail screen through getMatchPendingIntent. Types 2 and 8 open
 * the tournament detail screen on the singles or doubles tab. Each branch builds a BigTextStyle
 * notification on its own channel and posts it under a random id, so new notifications stack
 * instead of replacing earlier ones.
 */
package com.quadara.android.old.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quadara.android.R;
import com.quadara.android.matchdetail.presentation.MatchDetailActivity;
import com.quadara.android.old.doubles.screens.double_match_detail.DoubleMatchDetailActivity;
import com.quadara.android.old.doubles.screens.tournament_detail.TournamentDetailActivity;
import com.quadara.android.old.model.Tournament;

import java.util.Map;
import java.util.Random;

public class MyFCMListenerService extends FirebaseMessagingService {
    /**
     * Only calls the superclass; the refreshed token is not used any further by this override.
     */
    @Override
    public final void onNewToken(@NonNull String token) {
        super.onNewToken(token);
    }


    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Every payload value is a string, and only the "type" key picks the branch; a payload
        // without it returns on the next line and posts nothing.
        String typeString = remoteMessage.getData().get("type");

        if (typeString == null) return;

        // A non-numeric type such as "abc" makes Integer.parseInt throw NumberFormatException,
        // which leaves this method before any notification is built.
        int type = Integer.parseInt(typeString);

        // The switch has no default, so an unlisted type such as 3, 5 or 7 posts nothing.
        switch (type) {
            // Types 6 and 9 share the doubles result path and differ only in the title passed to
            // showResultNotification.
            case 6: {
                Map<String, String> data = remoteMessage.getData();
                showResultNotification(getString(R.string.newScoreResult), data);
                break;
            }
            case 9: {
                Map<String, String> data = remoteMessage.getData();
                showResultNotification(getString(R.string.matchStart), data);
                break;
            }
            // Score Notification
            case 0: {
                Map<String, String> data = remoteMessage.getData();

                // "match_id" must be present and numeric here: Integer.parseInt(null) throws
                // NumberFormatException, so a payload with a result but no match id posts no
                // notification.
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(this, getString(R.string.score_channel_id))
                                .setContentTitle(getString(R.string.newScoreResult))
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setContentText(data.get("result"))
                                .setSubText(getString(R.string.newScoreResult))
                                .setContentIntent(getMatchPendingIntent(Integer.parseInt(data.get("match_id"))))
                                .setAutoCancel(true)
                                .setSound(getNotificationSoundUri())
                                .setPriority(NotificationCompat.PRIORITY_LOW);

                // BigTextStyle shows the full "result" text when the notification is expanded,
                // where the plain content text would be cut to one line.
                Notification n = new NotificationCompat.BigTextStyle(mBuilder)
                        .bigText(data.get("result"))
                        .build();

                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                Random r = new Random();

                // A fresh random int is used as the notification id, so each message gets its own
                // entry; posting twice under one id would replace the first notification.
                mNotificationManager.notify(r.nextInt(), n);
                break;
            }
            // User is mentioned in a match
            case 1: {
                Map<String, String> data = remoteMessage.getData();

                // Mentions are built like scores but on the mention channel and with
                // PRIORITY_DEFAULT rather than PRIORITY_LOW.
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(this, getString(R.string.mention_channel_id))
                                .setContentTitle(getString(R.string.newMention))
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setContentText(data.get("result"))
                                .setSubText(getString(R.string.newMention))
                                .setContentIntent(getMatchPendingIntent(Integer.parseInt(data.get("match_id"))))
                                .setAutoCancel(true)
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setSound(getNotificationSoundUri());

                Notification n = new NotificationCompat.BigTextStyle(mBuilder)
                        .bigText(data.get("result"))
                        .build();

                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                Random r = new Random();

                mNotificationManager.notify(r.nextInt(), n);
                break;
            }
            // Deliver a notification when a match is about to start
            case 4: {
                Map<String, String> data = remoteMessage.getData();

                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(this, getString(R.string.match_alert_channel_id))
                                .setContentTitle(getString(R.string.matchStart))
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setContentIntent(getMatchPendingIntent(Integer.parseInt(data.get("match_id"))))
                                .setAutoCancel(true)
                                .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                                        "://" + getPackageName() + "/" + R.raw.alertsound))
                                .setPriority(NotificationCompat.PRIORITY_LOW);

                // The format string is filled with "p1" and "p2" in that order; a missing key is
                // formatted as the text "null" rather than throwing.
                String notificationText = String.format(getString(R.string.notificationMatchStartAlertText), data.get("p1"), data.get("p2"));

                mBuilder
                        .setContentText(notificationText)
                        .setSubText(getString(R.string.matchStart));

                Notification n = new NotificationCompat.BigTextStyle(mBuilder)
                        .bigText(notificationText)
                        .build();

                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                Random r = new Random();

                mNotificationManager.notify(r.nextInt(), n);
                break;
            }
            // New tournament result
            case 2: {
                Map<String, String> data = remoteMessage.getData();

                // The Tournament is built from the id alone and the screen opens on the SINGLES
                // tab; a missing or non-numeric "tournament_id" throws NumberFormatException.
                Intent resultIntent = TournamentDetailActivity.createIntent(this, new Tournament(Integer.parseInt(data.get("tournament_id"))), TournamentDetailActivity.Tab.SINGLES);
                // Only this singles branch adds FLAG_ACTIVITY_NEW_TASK and the "fromNotif" extra;
                // the doubles branch below sets neither.
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                resultIntent.putExtra("fromNotif", true);
                // The action is set to the current time in milliseconds so that each intent
                // differs under Intent.filterEquals, which ignores extras. With request code 0 and
                // FLAG_UPDATE_CURRENT, two equal intents would share one PendingIntent. The second
                // notification would then overwrite the extras of the first, and tapping the older
                // notification would open the newer tournament.
                resultIntent.setAction(String.valueOf(System.currentTimeMillis()));
                // FLAG_IMMUTABLE exists only from API 23, so the ternary adds it on 23 and above
                // and uses FLAG_UPDATE_CURRENT alone on older devices.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, android.os.Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(this, getString(R.string.tournament_channel_id))
                                .setContentTitle(getString(R.string.newTournamenResult))
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setContentText(data.get("result"))
                                .setSubText(getString(R.string.newTournamenResult))
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                                        "://" + getPackageName() + "/" + R.raw.success))
                                .setPriority(NotificationCompat.PRIORITY_LOW);

                Notification n = new NotificationCompat.BigTextStyle(mBuilder)
                        .bigText(data.get("result"))
                        .build();

                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                Random r = new Random();

                mNotificationManager.notify(r.nextInt(), n);
                break;
            }
            // New tournament result for double
            case 8: {
                Map<String, String> data = remoteMessage.getData();

                // Same as type 2, but the screen opens on the DOUBLES tab and the notification
                // goes to the doubles tournament channel.
                Intent resultIntent = TournamentDetailActivity.createIntent(this, new Tournament(Integer.parseInt(data.get("tournament_id"))), TournamentDetailActivity.Tab.DOUBLES);
                resultIntent.setAction(String.valueOf(System.currentTimeMillis()));
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, android.os.Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(this, getString(R.string.doubles_tournament_channel_id))
                                .setContentTitle(getString(R.string.newTournamenResult))
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setContentText(data.get("result"))
                                .setSubText(getString(R.string.newTournamenResult))
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                                        "://" + getPackageName() + "/" + R.raw.success))
                                .setPriority(NotificationCompat.PRIORITY_LOW);

                Notification n = new NotificationCompat.BigTextStyle(mBuilder)
                        .bigText(data.get("result"))
                        .build();

                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                Random r = new Random();

                mNotificationManager.notify(r.nextInt(), n);
                break;
            }
        }
    }



    /**
     * Posts a notification on the doubles match channel, with the given title as both title and
     * subtext and the "result" entry as the body. A tap opens the doubles match screen for
     * "match_id", which must parse as an int. Like every branch in onMessageReceived, it is posted
     * under a random id.
     */
    public final void showResultNotification(String title, Map<String, String> data) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getString(R.string.doubles_match_channel_id))
                        .setContentTitle(title)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentText(data.get("result"))
                        .setSubText(title)
                        .setContentIntent(getDoublePendingIntent(Integer.parseInt(data.get("match_id"))))
                        .setAutoCancel(true)
                        .setSound(getNotificationSoundUri())
                        .setPriority(NotificationCompat.PRIORITY_LOW);

        Notification n = new NotificationCompat.BigTextStyle(mBuilder)
                .bigText(data.get("result"))
                .build();

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Random r = new Random();

        mNotificationManager.notify(r.nextInt(), n);
    }

    /**
     * Builds the tap target for a doubles match. The timestamp action keeps each PendingIntent
     * distinct, so earlier notifications keep their own match id.
     */
    private PendingIntent getDoublePendingIntent(int matchId) {
        Intent resultIntent = DoubleMatchDetailActivity.createIntent(matchId, this);
        resultIntent.setAction(String.valueOf(System.currentTimeMillis()));
        return PendingIntent.getActivity(this, 0, resultIntent, android.os.Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds the tap target for a match detail screen, passing true as the third createIntent
     * argument. Like the other builders, it stamps the action with the time so FLAG_UPDATE_CURRENT
     * does not merge it with an earlier notification's intent.
     */
    public final PendingIntent getMatchPendingIntent(int matchId) {
        Intent resultIntent = MatchDetailActivity.createIntent(this, matchId, true);
        resultIntent.setAction(String.valueOf(System.currentTimeMillis()));
        return PendingIntent.getActivity(this, 0, resultIntent, android.os.Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Gives the android.resource URI of the raw message sound, shared by types 0, 1, 6 and 9.
     */
    public final Uri getNotificationSoundUri() {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + getPackageName() + "/" + R.raw.message);
    }
}

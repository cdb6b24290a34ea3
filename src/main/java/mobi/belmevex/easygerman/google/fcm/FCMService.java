/*
 * Handles each incoming push message. It stores the message's "total" data value in app
 * preferences and broadcasts a TOTAL_NEWS event on the default EventBus. When notifications are
 * enabled and the message carries a notification payload, it then shows a news notification tied
 * to the message's "newsID".
 */
package mobi.belmevex.easygerman.google.fcm;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import event.EventType;
import app.goethe.Logger2;
import app.notification.NotificationHelper;

import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import mobi.belmevex.easygerman.util.app.AppPreferences;

public class FCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger2.log("dev_check_log", "have notification");
        // Both values stay empty strings when the data map is empty; if the map is not empty but
        // lacks a key, get yields null for that key instead.
        String newsID = "";
        String total = "";

        if (!remoteMessage.getData().isEmpty()) {
            newsID = remoteMessage.getData().get("newsID");
            total = remoteMessage.getData().get("total");
        }

        AppPreferences appPreferences = new AppPreferences(this, "eup.mobi.germannews");
        appPreferences.setTotalNews(total);

        // This is posted before the notification-setting check, so subscribers hear about the new
        // total even when notifications are turned off.
        EventBus.getDefault().post(new EventMessage(EventType.TOTAL_NEWS));

        if (appPreferences.isNotificationEnabled()) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();

            if (notification != null) {
                String title = notification.getTitle();
                String content = notification.getBody();
                Uri imageUri = notification.getImageUrl();
                // A relative image path such as "/a.jpg" is appended to a fixed storage prefix, an
                // absolute URI is used as is, and a missing image stays null.
                String imgUrl = imageUri == null ? null : imageUri.isAbsolute() ? imageUri.toString()
                        : "https://cdn.news.example/storage" + imageUri;

                NotificationHelper.getInstance(this).showNewsNotification(title, content, newsID, imgUrl, remoteMessage.getFrom());
            }
        }

    }
}

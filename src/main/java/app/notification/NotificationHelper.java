/*
 * Posts a news notification that opens SplashScreenActivity, optionally with a large icon fetched
 * by Glide from an image URL. One shared instance holds the context, the system
 * NotificationManager and a channel id read from resources. showNewsNotification first stores a
 * PendingIntent in a field, then registers the channel and calls showNotification, which reads
 * that field, so the intent must be set before each post. Every notification uses id 0, so a new
 * one replaces the one still shown.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.FutureTarget;

import java.util.concurrent.ExecutionException;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.activity.SplashScreenActivity;

import com.bumptech.glide.Glide;

public class NotificationHelper {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static NotificationHelper instance;
    private final Context context;
    private final NotificationManager notificationManager;
    private final String channelId;
    private PendingIntent pendingIntent;

    /**
     * Keeps whichever context is passed first; later getInstance calls ignore their argument.
     */
    private NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager)
                this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.channelId = this.context.getString(R.string.app_id);
    }

    /**
     * Channels exist only from Android 8.0 (API 26); on older versions nothing is registered and
     * the builder's channel id has no effect.
     */
    private void createChannel(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Easy German channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            if (notificationManager != null) notificationManager.createNotificationChannel(channel);
        }
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    private void showNotification(String channelId, String title, String body, String imageUrl) {
        if (notificationManager != null) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    context,
                    channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            // Glide's get() blocks the calling thread until the bitmap loads or the load fails, so
            // this path waits before posting.
            if (imageUrl != null) {
                FutureTarget<Bitmap> futureTarget = Glide.with(context)
                        .asBitmap()
                        .load(imageUrl)
                        .error(R.drawable.placeholder_image)
                        .submit();

                Bitmap bitmap = null;
                // If the load fails or the wait is interrupted, the notification is still posted,
                // just without the large icon; the interrupt flag is restored so callers can still
                // see it.
                try {
                    bitmap = futureTarget.get();
                    builder.setLargeIcon(bitmap);
                    notificationManager.notify(0, builder.build());
                } catch (ExecutionException e) {
                    notificationManager.notify(0, builder.build());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    notificationManager.notify(0, builder.build());
                } finally {
                    // Releases the request and its bitmap once the notification has been built.
                    Glide.with(context).clear(futureTarget);
                }
            } else {
                notificationManager.notify(0, builder.build());
            }
        }
    }

    public void showNewsNotification(String title, String body, String newsID, String imageUrl, String from) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.putExtra("from_notification", true);
        // The two extras are added only when both values are non-empty; otherwise the activity
        // gets just the from_notification flag.
        if (newsID != null && !newsID.isEmpty() && from != null && !from.isEmpty()) {
            intent.putExtra("newsID", newsID);
            intent.putExtra("from", from);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // From Android 12 (API 31) a mutability flag is required; FLAG_UPDATE_CURRENT with request
        // code 0 replaces the extras of any earlier pending intent for the same activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        createChannel(channelId);
        showNotification(channelId, title, body, imageUrl);
    }
}

// Stand-in for Firebase Cloud Messaging's service base class: Firebase needs a configured project
// and Google Play services, so no push arrives here; a message handed to onMessageReceived (as the
// platform would) is handled by the app's own subclass.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package mobi.belmevex.easygerman.util.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler on the current thread's looper that hands each message to one callback.
 */
public class CallbackHandler extends Handler {

    public interface Callback {
        void handle(Message msg);
    }

    private final Callback callback;

    public CallbackHandler(Callback callback) {
        super(Looper.myLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.handle(msg);
    }
}

/*
 * Sends messages from two Handlers, one on the building thread's Looper and one on the main
 * Looper, to onFirstMessage when what is 1 and to onSecondMessage when what is 2. msg.obj holds
 * the argument array. Any other what value is ignored but still reported as handled. The
 * constructor throws on a thread without a Looper.
 */
package app.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class MessageDispatcher implements Handler.Callback {
    public Handler workerHandler;
    public Handler mainHandler;

    public MessageDispatcher() {
        super();

        if (Looper.myLooper() == null)
            throw new IllegalStateException();

        workerHandler = new Handler(Looper.myLooper(), this);
        mainHandler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        var args = (Object[])msg.obj;

        switch (msg.what) {
            case 1:
                onFirstMessage(args);
                break;
            case 2:
                onSecondMessage(args);
                break;
        }

        return true;
    }

    public abstract void onFirstMessage(Object... args);
    public abstract void onSecondMessage(Object... args);
}

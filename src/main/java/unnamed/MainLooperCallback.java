// The main-looper Handler.Callback that MainHandlerHolder (shaped like Material's SnackbarManager,
// whose callback SnackbarManager$1 is package-private) builds. The copy keeps neither the handler
// nor a timeout to run, so it handles no message.
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MainLooperCallback implements Handler.Callback {
    public final MainHandlerHolder holder;
    public final int kind;

    public MainLooperCallback(MainHandlerHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return false;
    }
}

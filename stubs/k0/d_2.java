// Stand-in for a minified name: CameraX's main-thread executor (HandlerScheduledExecutorService over a
// Handler on the main looper; CameraX is not served here) under the name k0.d_2, as Bits builds it
// once and keeps it in k0.g_2.a. execute posts the task to the handler.
package k0;

import android.os.Handler;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class d_2 implements Executor {
    public final Handler handler;

    public d_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}

/*
 * Keeps one process-wide registry of service bindings so that each bind made through it can be
 * matched with a later unbind. getInstance lazily creates the shared tracker. bind records a
 * connection in the concurrent map before calling bindService, and drops it again if binding fails
 * or throws. unbind uses the map to decide whether to unbind the recorded connection and clear its
 * entry. Connections of type a0_2 skip the map in both methods and go straight to the Context.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import eb.b_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import wa.a0_2;
import wa.r_2;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    public static volatile ConnectionTracker instance;
    /**
     * Each key maps to the same ServiceConnection object. An entry exists only between a
     * successful bind and the matching unbind.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        // Double-checked locking: the volatile field lets later calls return without taking the
        // lock, and the second null check inside the lock stops two threads from each creating a
        // tracker.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        r_2.f(connectionTracker);
        return connectionTracker;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // Only connections recorded by bind take this branch; anything else, including a0_2
        // instances, falls through to the plain unbind below.
        if (!(serviceConnection instanceof a0_2) && this.connections.containsKey(serviceConnection)) {
            try {
                ServiceConnection trackedConnection = (ServiceConnection) this.connections.get(serviceConnection);
                try {
                    context.unbindService(trackedConnection);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                }
            } finally {
                // The entry is dropped even if unbindService throws something not caught here, so
                // the record never outlives the unbind attempt.
                this.connections.remove(serviceConnection);
            }
            return;
        }
        try {
            // Errors from unbinding a connection that was never bound or is already unbound are
            // swallowed, so unbind can be called more than once.
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }

    public final boolean bind(Context context, String tag, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        // The stopped-package check runs only for intents with an explicit component; implicit
        // intents go straight to binding.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            boolean stopped;
            try {
                // 0x200000 marks an application that is in the stopped state
                stopped = (b_2.a(context).a.getPackageManager().getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be found is treated as not stopped, so binding is still
                // attempted.
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        boolean bound;
        if (!(serviceConnection instanceof a0_2)) {
            // putIfAbsent registers the connection before binding; if an equal key is already
            // present, the earlier value is kept and returned instead.
            ServiceConnection existing = (ServiceConnection) this.connections.putIfAbsent(serviceConnection, serviceConnection);
            // The warning fires only when the stored value is a different object from the one
            // passed in; binding the same instance again is silent.
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker",
                        String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, tag,
                        intent.getAction()));
            }
            try {
                // The executor-taking overload exists only from API 29 on; with no executor, the
                // older overload is used.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bound = context.bindService(intent, flags, executor, serviceConnection);
                } else {
                    bound = context.bindService(intent, serviceConnection, flags);
                }
            } catch (Throwable e) {
                // The two-argument remove clears the entry only while it still maps to this
                // connection, and then the error is rethrown unchanged.
                this.connections.remove(serviceConnection, serviceConnection);
                throw e;
            }
            if (!bound) {
                this.connections.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else {
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bound = context.bindService(intent, flags, executor, serviceConnection);
            } else {
                bound = context.bindService(intent, serviceConnection, flags);
            }
        }
        return bound;
    }
}

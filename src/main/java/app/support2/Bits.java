/*
 * Packs float bit patterns into longs, narrows a long to a byte with a range check, and lazily
 * creates four shared instances. Each getter returns the static field if it is already set;
 * otherwise it takes that class's lock, reads the field again and constructs only if it is still
 * null. A caller that lost the first-creation race therefore reuses the instance the winner
 * stored.
 */
package app.support2;

import android.os.Handler;
import android.os.Looper;

public abstract class Bits {
    public static final long packFloats(float high, float low) {
        long highBits = Float.floatToRawIntBits(high);
        // The mask stops sign extension: a negative float has its sign bit set, and without the
        // mask the widened value would fill the upper 32 bits with ones, overwriting the high
        // half.
        long lowBits = Float.floatToRawIntBits(low) & 4294967295L;
        return (highBits << 32) | lowBits;
    }

    public static byte toByteExact(long value) {
        // Only 0..255 pass, because the arithmetic shift keeps the sign bits of negative values;
        // 200 passes and casts to -56.
        v_2.b(value >> 8 == 0L, "out of range: %s", value);
        return (byte) value;
    }

    public static long duplicateFloatBits(float value) {
        int copy1 = Float.floatToRawIntBits(value);
        int copy2 = Float.floatToRawIntBits(value);
        // The same bits fill both halves; 1.0f (0x3F800000) gives 0x3F8000003F800000.
        return (((long) copy1) << 32) | (((long) copy2) & 4294967295L);
    }

    public static k0.a_2 getCoreSingleton() {
        k0.a_2 instance = k0.a_2.Q;
        if (instance != null) {
            return instance;
        }
        synchronized (k0.a_2.class) {
            // Read again under the lock, since another thread may have stored an instance after
            // the unlocked check.
            instance = k0.a_2.Q;
            if (instance == null) {
                instance = new k0.a_2(0);
                k0.a_2.Q = instance;
            }
        }
        return instance;
    }

    public static ci.a_2 getPrimarySingleton() {
        ci.a_2 instance = ci.a_2.R;
        if (instance != null) {
            return instance;
        }
        synchronized (ci.a_2.class) {
            instance = ci.a_2.R;
            if (instance == null) {
                instance = new ci.a_2(4);
                ci.a_2.R = instance;
            }
        }
        return instance;
    }

    public static k0.f_2 getSecondarySingleton() {
        k0.f_2 instance = k0.f_2.R;
        if (instance != null) {
            return instance;
        }
        synchronized (k0.f_2.class) {
            instance = k0.f_2.R;
            if (instance == null) {
                instance = new k0.f_2(0);
                k0.f_2.R = instance;
            }
        }
        return instance;
    }

    public static k0.d_2 getMainThreadDispatcher() {
        k0.d_2 instance = k0.g_2.a;
        if (instance != null) {
            return instance;
        }
        synchronized (k0.g_2.class) {
            instance = k0.g_2.a;
            if (instance == null) {
                // The Handler posts to the main thread's Looper.
                instance = new k0.d_2(new Handler(Looper.getMainLooper()));
                k0.g_2.a = instance;
            }
        }
        return instance;
    }
}

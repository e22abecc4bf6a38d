/*
 * Static helpers that append values to a message prefix and throw a matching exception, plus one
 * object that plays many roles, where the int kind picks how each interface method behaves. The
 * f1_2 constructor fixes kind at 27, and the int constructor accepts any value. apply_2, d,
 * findExtractorConstructor and i each branch on kind. In i, kinds 24 and 25 return constants; any
 * other kind reads a finished task's Bundle under the task's lock and passes error strings to
 * Logger2.fail.
 */
package app.web;

import app.actions.s1_2;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.a1_2;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.galbelia.app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import logging.Logger2;

import n7.q_2;

import textedit.d0_2;
import textedit.f0_2;
import textedit.p_2;

import tc.n_2;

import wa.r_2;

import y.f1_2;

public final class ErrorHelper implements sb.c_2, f0_2, q_2, cc.f_2, tb.b_2, sb.b_2, ca.e_2, k.b_2 {
    /**
     * Chosen once at construction and read by every branching method; kinds that no case names
     * fall to each method's default branch.
     */
    public final int kind;

    public ErrorHelper(f1_2 cp) {
        this.kind = 27;
    }

    /**
     * The start value is appended as decimal digits and end as one char, so msg "bad ", start 12,
     * end 44 gives "bad 12,".
     */
    public static void failWithIllegalArgument(int start, int end, String msg) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(start);
        sb.append((char) end);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The order is the reverse of the parameter order: the object goes first, then value as a
     * char, so msg "at ", end "x", value 46 gives "at x.".
     */
    public static void failWithIllegalArgumentValue(int value, Object end, String msg) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(end);
        sb.append((char) value);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The int is appended in decimal right after the prefix, with no separator.
     */
    public static void failWithIllegalState(int it, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(it);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Appends to the caller's builder before throwing, so the builder must already hold the prefix
     * and is changed by the call.
     */
    public static void failWithIndexOutOfBounds(int it, StringBuilder sb) {
        sb.append(it);
        String msg = sb.toString();
        throw new IndexOutOfBoundsException(msg);
    }

    /**
     * The object's toString() is the whole message; a null argument throws NullPointerException
     * instead.
     */
    public static void failWithIllegalStateObject(Object it) {
        throw new IllegalStateException(it.toString());
    }

    /**
     * Throws an Error rather than an Exception, so a catch (Exception) block does not stop it.
     */
    public static void failWithAssertion(Object message, String msg) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(message);
        throw new AssertionError(sb.toString());
    }

    public static void failWithNoSuchElement(String msg) {
        throw new NoSuchElementException(msg);
    }

    /**
     * Both objects are appended straight after the prefix, with no separator between them.
     */
    public static void failWithIllegalStateValues(String msg, Object obj, Object obj2) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Keeps the given throwable as the cause of the new unchecked exception.
     */
    public static void rethrowAsRuntime(Throwable t) {
        throw new RuntimeException(t);
    }

    /**
     * Same message layout as failWithIllegalArgument, but throws IllegalStateException.
     */
    public static void failWithIllegalStateAt(int start, int end, String msg) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(start);
        sb.append((char) end);
        throw new IllegalStateException(sb.toString());
    }

    public static void failWithIllegalStateMessage(Object obj, String msg) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    public static void failWithIllegalArgumentMessage(Object obj, String msg) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Ignores kind and always pairs the text with the shared p_2.a.
     */
    @Override
    public d0_2 a(j4.g_2 text) {
        return new d0_2(text, p_2.a);
    }

    @Override
    public Object apply_2(Object obj) {
        // Kind 22 returns field r of a t6.b_2. Every other kind serializes a uc.e_2 with n_2.a's k
        // method into a fresh byte array.
        switch (this.kind) {
            case 22:
                t6.b_2 r = (t6.b_2) obj;
                return r.r;
            default:
                uc.e_2 proto = (uc.e_2) obj;
                // These getClass calls only force a NullPointerException when the argument or the
                // registry is null.
                proto.getClass();
                s1_2 extRegistry = n_2.a;
                extRegistry.getClass();
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                // An IOException is swallowed, so the returned array holds only the bytes written
                // before the failure, possibly none.
                try {
                    extRegistry.k(proto, bao);
                } catch (IOException unused) {
                }
                return bao.toByteArray();
        }
    }

    @Override
    public void b(Object it) {
        ((Boolean) it).booleanValue();
        // The Boolean unboxing throws on null or on a non-Boolean, and DEFAULT_FLAG is read into a
        // local that is then discarded.
        int i = MainActivity.DEFAULT_FLAG;
    }

    @Override
    public Object c(a1_2 job) {
        // Passes the job straight to FirebaseInstallationsRegistrar.a, whatever kind is.
        Object res = FirebaseInstallationsRegistrar.a(job);
        return res;
    }

    @Override
    public n7.n_2[] d() {
        // Each call returns a new one-element array: kinds 14 and 20 get their own n_2, and any
        // other kind gets a t7.b_2.
        switch (kind) {
            case 14:
                return new n7.n_2[]{new o7.a_2()};
            case 20:
                return new n7.n_2[]{new s7.c_2()};
            default:
                return new n7.n_2[]{new t7.b_2()};
        }
    }

    @Override
    public void f() {
    }

    /**
     * Finds the classes by name at run time. Kind 6 returns FlacExtractor's int constructor only
     * when FlacLibrary.isAvailable() returns true, and null otherwise. Other kinds return
     * MidiExtractor's no-argument constructor. A missing class throws ClassNotFoundException, and
     * a class that is not an n_2 throws ClassCastException.
     */
    public Constructor findExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Constructor c;
        int i = this.kind;
        c = null;
        switch (i) {
            case 6:
                Class<?> flacLibraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
                Method isAvailableMethod = flacLibraryClass.getMethod("isAvailable");
                Object isFlacAvailable = isAvailableMethod.invoke(null);
                if (Boolean.TRUE.equals(isFlacAvailable)) {
                    Class<?> flacExtractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor");
                    Class<? extends n7.n_2> asSub = flacExtractorClass.asSubclass(n7.n_2.class);
                    c = asSub.getConstructor(Integer.TYPE);
                }
                return c;
            default:
                Class<?> midiExtractorClass = Class.forName("androidx.media3.decoder.midi.MidiExtractor");
                Class<? extends n7.n_2> asSub2 = midiExtractorClass.asSubclass(n7.n_2.class);
                // A null parameter array here means the constructor that takes no arguments.
                c = asSub2.getConstructor(null);
                return c;
        }
    }

    @Override
    public Object i(sb.n_2 task) {
        try {
            StringBuilder message;
            // Kinds 24 and 25 return the boxed constants 403 and -1 without touching the task.
            switch (this.kind) {
                case 24:
                    return 403;
                case 25:
                    return -1;
                default:
                    Object result;
                    // Completion, cancellation, the stored exception and the result are all read
                    // under task.a, so they stay consistent with each other.
                    synchronized (task.a) {
                        r_2.h("Task is not yet complete", task.c);
                        if (task.d) {
                            throw new CancellationException("Task is already canceled.");
                        }
                        Exception exception = task.f;
                        // A stored IOException is rethrown unwrapped, and any other stored
                        // exception is wrapped in sb.g_2.
                        if (IOException.class.isInstance(exception)) {
                            throw (Throwable) IOException.class.cast(exception);
                        } else if (exception != null) {
                            throw new sb.g_2(exception);
                        }
                        result = task.e;
                    }
                    Bundle bundle = (Bundle) result;
                    // A null bundle is reported as SERVICE_NOT_AVAILABLE.
                    if (bundle == null) {
                        Logger2.fail("SERVICE_NOT_AVAILABLE");
                        return null;
                    }
                    // registration_id comes first and unregistered is the fallback; whichever is
                    // present is returned as the String result.
                    String registrationId = bundle.getString("registration_id");
                    if (registrationId == null) {
                        registrationId = bundle.getString("unregistered");
                    }
                    if (registrationId != null) {
                        return registrationId;
                    } else {
                        String error = bundle.getString("error");
                        // The error "RST" becomes INSTANCE_ID_RESET and other error strings pass
                        // through unchanged. A bundle with no id and no error is logged with a
                        // stack trace and then reported as SERVICE_NOT_AVAILABLE.
                        if ("RST".equals(error)) {
                            Logger2.fail("INSTANCE_ID_RESET");
                        } else if (error != null) {
                            Logger2.fail(error);
                        } else {
                            message = new StringBuilder();
                            message.append("Unexpected response: ");
                            message.append(bundle);
                            Log.w("FirebaseMessaging", message.toString(), new Throwable());
                            Logger2.fail("SERVICE_NOT_AVAILABLE");
                        }
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            // Lets checked throwables, such as the IOException above, leave this method unchanged
            // even though it declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Used by callers that pick a role directly, such as 6, 14, 20, 22, 24 or 25.
     */
    public ErrorHelper(int kind) {
        this.kind = kind;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type only lets callers write "throw" before the call.
        throw (T) thrown;
    }
}

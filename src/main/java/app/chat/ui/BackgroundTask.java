/*
 * Runs one of six background jobs as a coroutine body, chosen by caseId. The jobs are: load a
 * chat's latest stored messages, set player volume from a toggle, measure the Laplacian variance
 * of an image file, call P and U on a shared object under its lock, create a phone signing key, or
 * call show on the payload. The payload carries the single input each job needs. invoke copies the
 * task through create with the same payload and case, then runs invokeSuspend once. No branch
 * suspends, so each returns its result directly, and any exception, checked or not, propagates
 * unchanged through rethrow$.
 */
package app.chat.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.media3.exoplayer.ExoPlayer;

import com.galbelia.app.GalbeLiaApp;
import com.galbelia.app.datos.Mensaje;
import com.galbelia.app.datos.Red;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;

import app.chat.AppHelpers;
import app.chat.AppState;
import app.chat.CipherUtil;

import app.support2.ChatStore;
import app.support2.CloseableUtils;
import app.support2.ListUtils;

import app.ui.ToggleState;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * One class covers all six jobs, and caseId alone picks the branch. The payload must be of the
 * type that branch casts to, otherwise create or invokeSuspend fails with a ClassCastException.
 */
public final class BackgroundTask extends SuspendLambda implements Function2
{
    /**
     * Input of the job, typed only by the cast in the branch that caseId selects; create passes
     * the same reference to every copy.
     */
    public final Object payload;
    /**
     * Job selector: 0 messages, 1 volume, 2 image variance, 3 locked calls, 4 signing key; any
     * other value behaves as 5 and calls show.
     */
    public final int caseId;

    public BackgroundTask(Object payload, Continuation $completion, int caseId) {
        // Arity 2 matches the two arguments invoke receives, the coroutine scope and the
        // completion.
        super(2, $completion);
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        switch (caseId) {
            case 0:
                return new BackgroundTask((ChatViewModel) payload, $completion, 0);
            case 1:
                return new BackgroundTask((ExoPlayer) payload, $completion, 1);
            case 2:
                return new BackgroundTask((File) payload, $completion, 2);
            case 3:
                return new BackgroundTask((o9.d_2) payload, $completion, 3);
            case 4:
                return new BackgroundTask((String) payload, $completion, 4);
            default:
                return new BackgroundTask((z4.p_2) payload, $completion, 5);
        }
    }

    @Override
    public final Object invoke(Object value, Object completionArg) {
        int id = caseId;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation completion = (Continuation) completionArg;
        switch (id) {
            case 0:
                return ((BackgroundTask) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                BackgroundTask task = (BackgroundTask) this.create(scope, completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 2:
                return ((BackgroundTask) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((BackgroundTask) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((BackgroundTask) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default: {
                BackgroundTask task = (BackgroundTask) this.create(scope, completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Every branch first calls throwOnFailure, so a failed resume value is rethrown before any
        // work starts; the outer catch passes every throwable through rethrow$ untouched.
        try {
            int id = caseId;
            // Counts the interior pixels used for the variance in case 2; other branches leave it
            // at 0.
            int count = 0;
            switch (id) {
                case 0: {
                    ResultKt.throwOnFailure($result);
                    // chatId comes from the view model payload. A null accountId from the session
                    // skips the whole query and the branch returns the shared empty list.
                    String chatId = ((ChatViewModel) this.payload).chatId;
                    Object messages = EmptyList.INSTANCE;
                    String accountId = AppState.getSession().getAccountId();
                    if (accountId != null) {
                        SecretKey key = CipherUtil.KEY;
                        SQLiteDatabase database;
                        // A null cipher key skips the database, leaving the empty list.
                        if (CipherUtil.KEY != null) {
                            Object writableDatabase;
                            // Opening the database may throw; the failure is captured as a
                            // Result.Failure and mapped to null below, so a missing helper or an
                            // open error both give the empty list instead of an exception.
                            try {
                                SQLiteOpenHelper sqlite = ChatStore.dbHelper;
                                if (sqlite != null) {
                                    writableDatabase = sqlite.getWritableDatabase();
                                } else {
                                    writableDatabase = null;
                                }
                            } catch (Throwable th) {
                                writableDatabase = new Result.Failure(th);
                            }
                            database = (SQLiteDatabase) (writableDatabase instanceof Result.Failure ? null
                                    : writableDatabase);
                        } else {
                            database = null;
                        }
                        if (database != null) {
                            ArrayList<Mensaje> list = new ArrayList<>();
                            messages = list;
                            // Rows are filtered by both account and chat, highest id first, at
                            // most 60; the list keeps that descending order, so index 0 holds the
                            // row with the highest id.
                            Cursor cursor = database.rawQuery("SELECT datos FROM mensajes WHERE cuenta = ? AND chat = ? ORDER BY id DESC LIMIT 60",
                                    new String[]{accountId, chatId});
                            try {
                                while (cursor.moveToNext()) {
                                    SecretKey currentKey = CipherUtil.KEY;
                                    // A row whose decryption gives null is skipped without
                                    // stopping the loop.
                                    String json = CipherUtil.decrypt(cursor.getString(0));
                                    if (json == null) {
                                        continue;
                                    }
                                    Object parsed;
                                    // A conversion failure is caught and turned into null, so one
                                    // unreadable row drops only that message.
                                    try {
                                        parsed = (Mensaje) Red.INSTANCE.getGson().c(Mensaje.class, json);
                                    } catch (Throwable th) {
                                        parsed = new Result.Failure(th);
                                    }
                                    if (parsed instanceof Result.Failure) {
                                        parsed = null;
                                    }
                                    Mensaje mensaje = (Mensaje) parsed;
                                    if (mensaje != null) {
                                        list.add(mensaje);
                                    }
                                }
                            } catch (Throwable th) {
                                // On an error inside the loop the cursor is closed through
                                // closeFinally with the error attached, and the error leaves the
                                // task; only the normal path reaches the plain close below.
                                try {
                                    throw th;
                                } finally {
                                    CloseableUtils.closeFinally(cursor, th);
                                }
                            }
                            cursor.close();
                        }
                    }
                    // Either the shared EmptyList or the filled ArrayList; an empty result does
                    // not tell the caller which condition caused it.
                    return messages;
                }
                case 1: {
                    ResultKt.throwOnFailure($result);
                    ExoPlayer player = (ExoPlayer) this.payload;
                    // Silent while the toggle is on, full volume otherwise
                    float volume = ToggleState.isOn() ? 0.0F : 1.0F;
                    z6.y_2 playerImpl = (z6.y_2) player;
                    playerImpl.o0();
                    // Clamping keeps the value within 0 to 1, a range both choices already
                    // satisfy.
                    float clamped = u6.z_2.f(volume, 0.0F, 1.0F);
                    // The value is stored in O0 and passed on through a0 and b0 only when it
                    // differs from O0, so a repeat with an unchanged toggle does nothing beyond
                    // the o0 call.
                    if (playerImpl.O0 != clamped) {
                        playerImpl.O0 = clamped;
                        playerImpl.a0.W.a(32, clamped).b();
                        playerImpl.b0.e(22, new z6.s_2(clamped));
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultKt.throwOnFailure($result);
                    File file = (File) this.payload;
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    // This first pass reads only the dimensions into bounds, without allocating
                    // pixels.
                    bounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getPath(), bounds);
                    int sampleSize = 1;
                    // Doubles the sample size while the longer side divided by the next size stays
                    // at least 1000. For 4000 by 3000, 4000/2 = 2000 and 4000/4 = 1000 continue,
                    // then 4000/8 = 500 stops, so inSampleSize is 4 and the decode is about 1000
                    // by 750; zero or small bounds stop at once with 1.
                    while (true) {
                        int max = Math.max(bounds.outWidth, bounds.outHeight);
                        int next = sampleSize * 2;
                        if (max / next < 1000) {
                            break;
                        }
                        sampleSize = next;
                    }
                    String path = file.getPath();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize;
                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    // Variance of the Laplacian over the grayscale image; 999 when it cannot be measured
                    double variance;
                    if (bitmap != null) {
                        // Shrinks the longer side to 1000 when the sampled decode is still larger.
                        // For 3000 by 2000, sampling by 2 gives 1500 by 1000, scale 0.667 gives
                        // 1000 by 666. Each side is kept at 3 or more so a full neighbourhood
                        // exists.
                        float scale = 1000.0F / Math.max(bitmap.getWidth(), bitmap.getHeight());
                        if (scale < 1.0F) {
                            int scaledWidth = (int) (bitmap.getWidth() * scale);
                            int targetWidth = scaledWidth < 3 ? 3 : scaledWidth;
                            int scaledHeight = (int) (bitmap.getHeight() * scale);
                            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, scaledHeight < 3 ? 3 : scaledHeight, true);
                            // createScaledBitmap can hand back the same instance, which must not
                            // be recycled while still in use.
                            if (scaled != bitmap) {
                                bitmap.recycle();
                            }
                            bitmap = scaled;
                        }
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        if (width >= 3 && height >= 3) {
                            int pixelCount = width * height;
                            int[] pixels = new int[pixelCount];
                            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                            // The bitmap is recycled once its pixels are copied out; from here
                            // only the arrays are used.
                            bitmap.recycle();
                            double[] luma = new double[pixelCount];
                            // getPixels yields packed ARGB ints: blue is the low byte, green the
                            // next and red the third, weighted 0.114, 0.587 and 0.299 into one
                            // brightness value.
                            for (int p = 0; p < pixelCount; p++) {
                                int color = pixels[p];
                                luma[p] = (color & 0xff) * 0.114
                                        + ((color >> 8 & 0xff) * 0.587 + (color >> 16 & 0xff) * 0.299);
                            }
                            int lastRow = height - 1;
                            double sum = 0.0;
                            double sumSquares = 0.0;
                            // Border pixels are skipped because the four-neighbour Laplacian needs
                            // a pixel on each side, so count ends as (width - 2) times (height -
                            // 2), at least 1 given the 3 by 3 minimum.
                            for (int y = 1; y < lastRow; y++) {
                                int lastColumn = width - 1;
                                for (int x = 1; x < lastColumn; x++) {
                                    int index = y * width + x;
                                    double laplacian = luma[index - width] + luma[index + width] + luma[index - 1] + luma[index + 1]
                                            - 4 * luma[index];
                                    sum += laplacian;
                                    sumSquares += laplacian * laplacian;
                                    count++;
                                }
                            }
                            double samples = count;
                            double mean = sum / samples;
                            // Mean of squares minus square of mean. A 3 by 3 image gives a single
                            // sample and so exactly 0, and a flat image gives 0 at any size.
                            variance = sumSquares / samples - mean * mean;
                        } else {
                            variance = 999.0;
                        }
                    } else {
                        variance = 999.0;
                    }
                    // Boxed because the coroutine body returns an Object.
                    return new Double(variance);
                }
                case 3: {
                    ResultKt.throwOnFailure($result);
                    o9.d_2 cache = (o9.d_2) this.payload;
                    // All checks and calls run while holding the payload's monitor, so they cannot
                    // interleave with other code synchronized on the same object.
                    synchronized (cache) {
                        // Nothing is done unless a0 is true and b0 is false.
                        if (!cache.a0 || cache.b0) {
                            return Unit.INSTANCE;
                        }
                        try {
                            // lets the compiler accept the IOException handler
                            if (false) {
                                throw (IOException) null;
                            }
                            cache.P();
                        } catch (IOException e) {
                            // A failure in P is recorded in c0 and does not prevent the X check
                            // below.
                            cache.c0 = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // U runs only once X has reached 2000. If it fails, d0 is set and Y is
                            // replaced with a new ai.f0_2 built around a fresh ai.g_2.
                            if (cache.X >= 2000) {
                                cache.U();
                            }
                        } catch (IOException e) {
                            cache.d0 = true;
                            ai.g_2 sink = new ai.g_2();
                            cache.Y = new ai.f0_2(sink);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ResultKt.throwOnFailure($result);
                    GalbeLiaApp app = AppState.app;
                    // Flag 2 is Base64.NO_WRAP; the decoded bytes are the input to every key
                    // attempt.
                    byte[] keyBytes = Base64.decode((String) this.payload, 2);
                    try {
                        // Any existing entry under the alias is removed first, and errors while
                        // doing so are ignored.
                        KeyStore key = KeyStore.getInstance("AndroidKeyStore");
                        key.load(null);
                        key.deleteEntry("galbelia_firma_v3");
                    } catch (Throwable ignored) {
                    }
                    // Tries every combination of the two key options until one works
                    Pair[] combinations = new Pair[4];
                    Boolean yes = Boolean.TRUE;
                    combinations[0] = new Pair(yes, yes);
                    Boolean no = Boolean.FALSE;
                    combinations[1] = new Pair(no, yes);
                    combinations[2] = new Pair(yes, no);
                    combinations[3] = new Pair(no, no);
                    Exception lastError = null;
                    // Attempts run in this order: both true, only the second, only the first,
                    // neither. The first success returns the attestation info for the same second
                    // option.
                    for (Pair combination : (List<Pair>) ListUtils.listOf(combinations)) {
                        boolean firstOption = (Boolean) combination.getFirst();
                        boolean secondOption = (Boolean) combination.getSecond();
                        try {
                            AppHelpers.generateSigningKey(keyBytes, firstOption, secondOption);
                            return AppHelpers.getAttestationInfo(secondOption);
                        } catch (Exception e) {
                            lastError = e;
                            // After a failed attempt the alias is cleared again, so the next
                            // combination starts without a leftover entry.
                            try {
                                KeyStore key = KeyStore.getInstance("AndroidKeyStore");
                                key.load(null);
                                key.deleteEntry("galbelia_firma_v3");
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // Reached only when all four attempts threw; the last exception becomes the
                    // cause.
                    throw new IllegalStateException("No fue posible crear la llave del telefono", lastError);
                }
                default:
                    ResultKt.throwOnFailure($result);
                    ((z4.p_2) this.payload).show();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Throws the given throwable as is. The erased T makes the cast unchecked, so checked
     * exceptions pass without wrapping. The declared RuntimeException return lets callers write
     * throw before the call. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

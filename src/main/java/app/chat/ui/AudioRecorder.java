/*
 * Records audio with MediaRecorder into a new .m4a file in a camara folder under the app's cache
 * directory, and adds one level to amplitudes on each sampleAmplitude call. start calls discard
 * first, so a recording still running and its file are dropped before the new one begins. recorder
 * and outputFile are set only after prepare and start succeed. Callers sample while recording,
 * then finish with stopRecording, which hands the file over, or discard, which deletes it and
 * clears the levels.
 */
package app.chat.ui;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import app.support2.gb_2;

public final class AudioRecorder {

    public MediaRecorder recorder;
    public File outputFile;
    public final ArrayList<Integer> amplitudes = new ArrayList<>();

    public final void start(Context context) throws IOException {
        // A null context throws NullPointerException here, before any state is changed.
        context.getClass();
        discard();
        File dir = new File(context.getCacheDir(), "camara");
        // The return value is ignored; it is false when the folder already exists.
        dir.mkdirs();
        File file = new File(dir, "tc_voz_" + UUID.randomUUID() + ".m4a");
        MediaRecorder mediaRecorder;
        // API level 31 and up take the recorder from a helper that is given the context; older
        // levels use the no-argument constructor.
        if (Build.VERSION.SDK_INT >= 31) {
            mediaRecorder = b0.b_2.i(context);
        } else {
            mediaRecorder = new MediaRecorder();
        }
        try {
        mediaRecorder.setAudioSource(1);
        mediaRecorder.setOutputFormat(2);
        mediaRecorder.setAudioEncoder(3);
        mediaRecorder.setAudioEncodingBitRate(64000);
        mediaRecorder.setAudioSamplingRate(44100);
        mediaRecorder.setOutputFile(file.getAbsolutePath());
        mediaRecorder.prepare();
        mediaRecorder.start();
        } catch (IOException | RuntimeException error) {
            // On any setup failure the recorder is released and the file deleted. Errors from
            // release are swallowed, so the original error is the one rethrown. The fields stay
            // null, as discard left them.
            try {
                mediaRecorder.release();
            } catch (Throwable ignored) {
            }
            file.delete();
            throw error;
        }
        // The fields are set only after a successful start, so a failed start never leaves a
        // recorder behind.
        this.recorder = mediaRecorder;
        this.outputFile = file;
        amplitudes.clear();
    }

    public final int sampleAmplitude() {
        Object created;
        try {
            MediaRecorder recorder = this.recorder;
            // With no recorder the reading is 0. A call that throws yields a wf.k_2 holding the
            // error, and that is then read as 0.
            created = recorder != null ? recorder.getMaxAmplitude() : 0;
        } catch (Throwable error) {
            created = new wf.k_2(error);
        }
        Integer amplitude = 0;
        int value = ((Number) (created instanceof wf.k_2 ? amplitude : created)).intValue();
        // Zero or negative readings skip the logarithm, because Math.log(0) is negative infinity,
        // and become level 1. Worked: 32767 gives a ratio of 1.0, times 31 is 31.0. 181 gives
        // about 0.5, so 15.5, before the two calls shape the result.
        if (value > 0) {
            // Logarithmic scale onto levels 1..31
            amplitude = gb_2.c(lg.a_2.a(Math.log(value) / Math.log(32767.0) * 31), 1, 31);
        } else {
            amplitude = 1;
        }
        // Each call adds one entry, so the list grows by one per sample until start or discard
        // clears it; stopRecording leaves it as is.
        amplitudes.add(amplitude);
        return amplitude;
    }

    /**
     * Returns the file only when stop succeeds, and hands it over: outputFile is cleared, so a
     * later discard or start leaves it to the caller. If stop fails, the file is deleted and null
     * is returned. With no recorder, outputFile is returned unchanged. The recorder is always
     * reset, released and nulled.
     */
    public final File stopRecording() {
        MediaRecorder recorder = this.recorder;
        if (recorder == null) {
            // A successful stop sets outputFile to null, so calling stopRecording a second time
            // returns null.
            return this.outputFile;
        }
        File file = null;
        try {
            recorder.stop();
            file = this.outputFile;
            this.outputFile = null;
        } catch (RuntimeException error) {
            File temp = this.outputFile;
            if (temp != null) {
                temp.delete();
            }
        } finally {
            // Each cleanup call has its own try, so a failing reset still lets release run and the
            // field be cleared.
            try {
                recorder.reset();
            } catch (Throwable error) {
            }
            try {
                recorder.release();
            } catch (Throwable error) {
            }
            this.recorder = null;
        }
        return file;
    }

    public final void discard() {
        MediaRecorder recorder = this.recorder;
        if (recorder != null) {
            // Each step is guarded on its own, so one failing step does not skip the others.
            try {
                recorder.stop();
            } catch (Throwable error) {
            }
            try {
                recorder.reset();
            } catch (Throwable error) {
            }
            try {
                recorder.release();
            } catch (Throwable error) {
            }
        }
        this.recorder = null;
        // This part runs even with no recorder, so discard can be called at any time to drop a
        // leftover file and the levels.
        File temp = this.outputFile;
        if (temp != null) {
            temp.delete();
        }
        this.outputFile = null;
        amplitudes.clear();
    }
}

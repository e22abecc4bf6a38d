/*
 * Compares the main Looper's thread with the current thread. assertMainThread and runOnMainThread
 * pass their results to PreconditionChecker.checkState with a message. runOnMainThread runs a
 * Runnable inline on the main thread and otherwise posts it to the main Looper, checking the
 * result of the post.
 */
@file:JvmName("MainThreadUtils")

package app.support2

import android.os.Handler
import android.os.Looper

fun assertMainThread() {
    PreconditionChecker.checkState("Not in application's main thread", isMainThread())
}

fun runOnMainThread(runnable: Runnable) {
    if (isMainThread()) {
        // On the main thread the runnable runs synchronously, before this call returns.
        runnable.run()
    } else {
        PreconditionChecker.checkState(
            "Unable to post to main thread",
            Handler(Looper.getMainLooper()).post(runnable)
        )
    }
}

/** Creates the descriptor for [serialName], rejecting blank names and names already used by a built-in serializer. */
fun registerSerialName(serialName: String): hh.q0_2 {
    // A name is rejected when it is blank or already used by the descriptor of any serializer in
    // hh.r0_2.a.
    if (!serialName.isBlank()) {
        for (serializer in hh.r0_2.a.values) {
            if (serialName == serializer.descriptor.serialName) {
                throw IllegalArgumentException(
                    ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                        serialName + " there already exists " + serializer::class.simpleName +
                        ".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                        .trimIndent()
                )
            }
        }
        return hh.q0_2(serialName, fh.c_2.m)
    }
    throw IllegalArgumentException("Blank serial names are prohibited")
}

fun isMainThread(): Boolean {
    return Looper.getMainLooper().thread === Thread.currentThread()
}

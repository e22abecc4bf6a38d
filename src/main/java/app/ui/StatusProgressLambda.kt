/*
 * Holds one of two suspend actions, chosen by whichever constructor built it, and runs that action
 * in run. Kind 0 fills a status's progress bar over time and then passes the list to
 * StateComposables.advanceStory. Kind 1 takes a new number from the repository coordinator's
 * version counter and stores it in versionRef. It then writes counterRef through the supplied
 * transaction and may also update the cache.
 */
package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.ui.ChatCacheRepository
import app.chat.ui.ChatLoadResult
import app.chat.ui.DataStoreTransaction
import com.galbelia.app.datos.Estado
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Each public constructor sets kind and leaves the other branch's fields null, so run's non-null
 * assertions hold only on the branch its constructor filled.
 */
class StatusProgressLambda private constructor(
    private val kind: Int,
    private val estado: Estado?,
    private val disabled: Boolean,
    private val progress: MutableFloatState?,
    private val items: SnapshotStateList<Estado>?,
    private val onFinished: (() -> Unit)?,
    private val listState: MutableIntState?,
    private val versionRef: Ref.IntRef?,
    private val cacheRepository: ChatCacheRepository?,
    private val counterRef: Any?
) {

    constructor(
        estado: Estado?,
        disabled: Boolean,
        progress: MutableFloatState,
        items: SnapshotStateList<Estado>,
        onFinished: () -> Unit,
        listState: MutableIntState
    ) : this(0, estado, disabled, progress, items, onFinished, listState, null, null, null)

    constructor(
        versionRef: Ref.IntRef,
        cacheRepository: ChatCacheRepository,
        counterRef: Any?,
        disabled: Boolean
    ) : this(1, null, disabled, null, null, null, null, versionRef, cacheRepository, counterRef)

    /**
     * Only kind 1 reads transaction, and it must be non-null there. Kind 0 ignores it.
     */
    suspend fun run(transaction: DataStoreTransaction? = null) {
        if (kind == 0) {
            // For a missing, disabled, video or audio status nothing happens: progress is not
            // touched and advanceStory is not called.
            if (estado == null || disabled || estado.tipo == "video" || estado.tipo == "audio") {
                return
            }
            val currentProgress = progress!!
            val delayDuration = 40L
            val increment = 0.006666667f
            // Each step adds about 1/150, so a bar starting at 0 needs about 150 steps of 40 ms,
            // roughly 6 s. A partly filled bar finishes sooner. The loop stops at the first value
            // of at least 1.
            while (currentProgress.floatValue < 1.0f) {
                delay(delayDuration)
                currentProgress.floatValue = currentProgress.floatValue + increment
            }
            StateComposables.advanceStory(
                lista = items!!,
                onFinSonda = onFinished!!,
                listState = listState!!,
                progress = currentProgress
            )
            return
        }

        // Bump the version, write the value and, if requested, refresh the cached copy
        val repository = cacheRepository!!
        val ref = versionRef!!
        // The cast fails if version holds anything but an AtomicInteger. incrementAndGet gives
        // each call a distinct, increasing number.
        val generation = (repository.coordinator().version.value as AtomicInteger).incrementAndGet()
        ref.element = generation
        transaction!!.write(counterRef)
        // In this branch, disabled only decides whether the cache is also updated. The result
        // carries counterRef's hash (0 when null), the new version and the value itself.
        if (disabled) {
            repository.cache.update(
                ChatLoadResult(
                    counterRef?.hashCode() ?: 0,
                    ref.element,
                    counterRef
                )
            )
        }
    }
}

// Stand-in for a made-up name: kotlinx.coroutines builders under the name app.coroutines.CoroutineBuilders
// (launch with the default mask of the compiled call, delay, CoroutineScope(context), SupervisorJob(),
// runBlocking(context, block)).
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

object CoroutineBuilders {
    /** launch(scope, context, block) with default mask (bit 0 context, bit 1 start left out). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        ug.y_2.v(scope, context, block, mask)

    /** delay(millis) */
    @JvmStatic
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    /** CoroutineScope(context) */
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** SupervisorJob() */
    @JvmStatic
    fun supervisorJob(): CompletableJob = SupervisorJob()

    /** runBlocking(context) { block(this) }: the block is a decompiled suspend lambda or a real one. */
    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.runBlocking(context) { ug.asSuspendBlock(block).invoke(this) }
}

// Stand-in for a minified name: kotlinx.coroutines.Job.Key under the name ug.z0_2 (P = Job, the key).
package ug

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object z0_2 {
    @JvmField
    val P: CoroutineContext.Key<Job> = Job
}

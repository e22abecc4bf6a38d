package app.core

import com.galbelia.app.datos.Api

/**
 * Holds the [state] that StatusLoadingLambda's kind 1 hands to its request task
 * (a PushRegistroTask, a `suspend (Api) -> T`): the Api the request runs with.
 */
class TimestampHolder(@JvmField val state: Api)

package verification

/**
 * app.call.ActionFunction's kind 26, word for word (that file stays out: its kind 12 reads Compose's
 * private SnapshotKt.globalWriteObservers): the invitation progress bar's stop-indicator draw, which
 * draws nothing. [kind] is kept as its callers give it (26).
 */
class ActionFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as j3.d_2
        return Unit
    }
}

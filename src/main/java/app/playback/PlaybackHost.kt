package app.playback

/**
 * What DualSuspendLambda's second case jumps in (written from that call): a host whose [scroller]
 * moves to an item index.
 */
interface PlaybackHost {
    val scroller: Scroller

    /** Moves to the item at an index. */
    interface Scroller {
        suspend fun jumpTo(index: Int)
    }
}

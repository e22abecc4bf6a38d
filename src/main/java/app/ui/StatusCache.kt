package app.ui

import com.galbelia.app.datos.Estado

/** The states (stories) last loaded, kept in memory between screens. */
object StatusCache {
    /** The states as the server last listed them; empty until the first load. */
    @Volatile var estados: List<Estado> = emptyList()

    /** The order of the users whose states the viewer steps through (unseen, seen, muted). */
    @Volatile var userOrder: List<String> = emptyList()
}

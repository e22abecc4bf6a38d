package app.core

/**
 * A row's click that does nothing, written from its call in ChatSectionsLambda (kind 14: the
 * group's read-only notice "Solo los administradores escriben" is a row with nothing to open).
 */
class SimpleAction(private val kind: Int) : jg.a_2 {
    override fun invoke(): Any = Unit
}

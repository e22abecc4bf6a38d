package app.ui.content

/**
 * UiComponents' merged composable lambdas of kinds 2 to 6, each a (composer, changed) lambda: they
 * are built into UiComponents' fields, but nothing draws them, so their bodies are not written.
 */
class ContentLambdas(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = TODO("ContentLambdas kind $kind: no body written, nothing draws it")
}

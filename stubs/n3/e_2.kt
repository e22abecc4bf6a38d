// Stand-in for a minified name: androidx.compose.ui.graphics.vector.ImageVector.Builder under the name
// n3.e_2 (constructor with its default mask, a = addPath with its defaults, b() = build, i = the stack of
// open groups, k = consumed). It keeps the groups and paths the callers add and hands them on to the real
// ImageVector.Builder when b() builds.
package n3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector as RealImageVector
import androidx.compose.ui.graphics.vector.PathNode
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import kotlin.jvm.internal.DefaultConstructorMarker
import standin.compose.Lib

open class e_2(
    private val name: String?,
    private val defaultWidth: Float,
    private val defaultHeight: Float,
    private val viewportWidth: Float,
    private val viewportHeight: Float,
    private val tintColor: Long,
    private val tintBlendMode: Int,
    private val autoMirror: Boolean,
    private val mask: Int,
) {
    /** The open groups, the root first (GroupParams, n3.d_2). */
    @JvmField val i: ArrayList<Any?> = arrayListOf(d_2(null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, 1023))

    /** Whether build() has run (the builder is single use). */
    @JvmField var k: Boolean = false

    private fun current(): d_2 = i[i.size - 1] as d_2

    /** addPath(nodes, fillType, name, fill, ...) with every later parameter at its default. */
    fun addPath(nodes: List<*>, fillType: Int, fill: Any?) {
        check(!k) { "ImageVector.Builder is single use, create a new instance to create a new ImageVector" }
        current().j.add(
            k0_2("", nodes, fillType, fill, 1f, null, 1f, 0f, DEFAULT_CAP, DEFAULT_JOIN, 4f, 0f, 1f, 0f)
        )
    }

    /** build(): the groups and paths handed on to the real ImageVector.Builder. */
    fun b(): f_2 {
        check(!k) { "ImageVector.Builder is single use, create a new instance to create a new ImageVector" }
        while (i.size > 1) {
            val group = i.removeAt(i.size - 1) as d_2
            current().j.add(g0_2(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j))
        }
        val real = NEW_BUILDER.invokeWithArguments(
            name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror,
            mask, null,
        ) as RealImageVector.Builder
        current().j.forEach { emit(real, it) }
        k = true
        return f_2(real.build())
    }

    private fun emit(real: RealImageVector.Builder, node: Any?) {
        when (node) {
            is g0_2 -> {
                real.addGroup(node.a, node.b, node.c, node.d, node.e, node.f, node.g, node.h, toPathNodes(node.i))
                node.j.forEach { emit(real, it) }
                real.clearGroup()
            }
            is k0_2 -> ADD_PATH.invokeWithArguments(
                real, toPathNodes(node.b), node.c, node.a, h3.m_2.toBrush(node.d), node.e, h3.m_2.toBrush(node.f),
                node.g, node.h, node.i, node.j, node.k, node.l, node.m, node.n,
            )
            else -> throw IllegalArgumentException("not a vector node: $node")
        }
    }

    companion object {
        private val NEW_BUILDER: MethodHandle = MethodHandles.publicLookup().findConstructor(
            RealImageVector.Builder::class.java,
            MethodType.methodType(
                Void.TYPE, String::class.java, Float::class.java, Float::class.java, Float::class.java,
                Float::class.java, Long::class.java, Int::class.java, Boolean::class.java, Int::class.java,
                DefaultConstructorMarker::class.java,
            ),
        )
        private val ADD_PATH: MethodHandle = Lib.virtual(
            RealImageVector.Builder::class.java, "addPath-oIyEayM", RealImageVector.Builder::class.java,
            java.util.List::class.java, Int::class.java, String::class.java, Brush::class.java, Float::class.java,
            Brush::class.java, Float::class.java, Float::class.java, Int::class.java, Int::class.java,
            Float::class.java, Float::class.java, Float::class.java, Float::class.java,
        )
        private fun vectorDefault(getter: String): Int =
            Lib.find("androidx.compose.ui.graphics.vector.VectorKt", getter, Int::class.java).invoke() as Int

        @JvmField val DEFAULT_FILL_TYPE: Int = vectorDefault("getDefaultFillType")
        private val DEFAULT_CAP: Int = vectorDefault("getDefaultStrokeLineCap")
        private val DEFAULT_JOIN: Int = vectorDefault("getDefaultStrokeLineJoin")

        /** ImageVector.Builder.addPath(builder, nodes, fillType, fill) with the rest at their defaults. */
        @JvmStatic fun a(builder: e_2, nodes: List<*>, fillType: Int, fill: Any?): e_2 {
            builder.addPath(nodes, fillType, fill)
            return builder
        }

        /** Path nodes the callers hand over (real ones or stand-ins) as real PathNodes. */
        @JvmStatic fun toPathNodes(nodes: List<*>): List<PathNode> = nodes.map { node ->
            when (node) {
                is PathNode -> node
                is k_2 -> node.toPathNode()
                is l_2 -> node.toPathNode()
                is m_2 -> node.toPathNode()
                is n_2 -> node.toPathNode()
                is p_2 -> node.toPathNode()
                is s_2 -> node.toPathNode()
                is t_2 -> node.toPathNode()
                is u_2 -> node.toPathNode()
                is x_2 -> node.toPathNode()
                is z_2 -> node.toPathNode()
                is a0_2 -> node.toPathNode()
                else -> throw IllegalArgumentException("not a path node: $node")
            }
        }
    }
}

/*
 * Abstract kotlinx.serialization decoder that is both a Decoder and its own CompositeDecoder.
 * beginStructure returns this, so each element read falls through to the matching scalar read on
 * the same object. Subclasses must supply the Long, Int, Short and Byte reads plus the members
 * left abstract, such as decodeElementIndex. Double, Float, Boolean, Char and String reads throw
 * unless overridden. Nullable elements are read as present because decodeNotNullMark returns true.
 * The companion holds static helpers that sum values over collections and emit subtitle cues, with
 * a start time and duration, to an output.
 */
package app.support2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/** Decoder base: los escalares sin tipo no se pueden leer, y cada elemento
 *  se delega en la lectura del escalar que le corresponde. */
@OptIn(ExperimentalSerializationApi::class)
abstract class ValueDecoder : Decoder, CompositeDecoder {

    // ----- textual y numérico -----

    abstract override fun decodeLong(): Long

    abstract override fun decodeInt(): Int

    abstract override fun decodeShort(): Short

    abstract override fun decodeByte(): Byte

    /**
     * These are open, so a subclass can override any of these five reads. Otherwise each one
     * throws through failUntyped.
     */
    override fun decodeDouble(): Double = failUntyped()

    override fun decodeFloat(): Float = failUntyped()

    override fun decodeBoolean(): Boolean = failUntyped()

    override fun decodeChar(): Char = failUntyped()

    override fun decodeString(): String = failUntyped()

    /**
     * An inline value is read from this same decoder, so it decodes as its underlying scalar.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    // ----- estructura: el propio decoder lee los elementos -----

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    /**
     * Nothing is closed here, because structures never open a separate decoder.
     */
    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * Always true, so this base never reads a nullable value as null by itself.
     */
    override fun decodeNotNullMark(): Boolean = true

    // ----- elementos, delegados al escalar correspondiente -----

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    /**
     * The descriptor and index are ignored. The value returned depends only on the next scalar
     * read.
     */
    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    /**
     * Passes the element's own descriptor, not the parent's, to decodeInline.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder = decodeInline(
        descriptor.getElementDescriptor(index),
    )

    /**
     * previousValue is ignored, so a repeated element replaces the earlier value instead of
     * merging with it.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T = decodeSerializableValue(deserializer)

    @Suppress("UNCHECKED_CAST", "OPT_IN_USAGE")
    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T? = when {
        // A deserializer that accepts null handles the read itself. Otherwise the not-null mark
        // decides, and the null branch is reached only if a subclass overrides decodeNotNullMark
        // to return false.
        deserializer.descriptor.isNullable || decodeNotNullMark() -> decodeSerializableValue(deserializer)
        else -> null
    }

    /**
     * The deserializer reads back through this decoder, which is how nested structures return to
     * the element methods above.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T = deserializer.deserialize(
        this,
    )

    /**
     * The message names the runtime subclass. The return type is Nothing, so callers need no
     * value.
     */
    open fun failUntyped(): Nothing =
        throw SerializationException("${this::class} can't retrieve untyped values")

    companion object {

        /**
         * The sum of the uniffi converters' byte sizes (boxed ULongs), as an unsigned sum that
         * wraps on overflow.
         */
        @JvmStatic
        fun sumLengths(items: Iterable<numbers.Timestamp2>): Long {
            // Adds each item.value into a Long, and an empty input returns 0. Long addition wraps
            // silently, so Long.MAX_VALUE plus 1 gives Long.MIN_VALUE.
            var total = 0L
            for (item in items) total += item.value
            return total
        }

        /** Emite las cues del evento [index] con la duración hasta el evento siguiente. */
        @JvmStatic
        fun emitCuesAt(subtitle: k8.d_2, index: Int, output: u6.g_2) {
            // start is the event time at index, and cues are the cues active at that time.
            val start = subtitle.i(index)
            val cues = subtitle.s(start)
            if (cues.isNotEmpty()) {
                // The last event has no following time to end it. It calls r6.j_2.a() and emits
                // nothing.
                if (index == subtitle.v() - 1) {
                    r6.j_2.a()
                    return
                }
                // For events at 1000 and 3500, the duration is 2500. A zero or negative duration
                // emits nothing.
                val duration = subtitle.i(index + 1) - subtitle.i(index)
                if (duration > 0L) {
                    output.accept(k8.a_2(start, duration, cues))
                }
            }
        }

        /** Suma el campo P de cada elemento de la lista. */
        @JvmStatic
        fun sumValues(list: ArrayList<*>): Long {
            // Each element is cast to wf.t_2, so any other element type throws ClassCastException.
            // An empty list sums to 0.
            var total = 0L
            for (i in 0 until list.size) {
                total += (list[i] as wf.t_2).P
            }
            return total
        }

        /** Emite las cues desde el tiempo de inicio de [options] y, si se piden
         *  todas, también las anteriores, con el primer evento partido al final. */
        @JvmStatic
        fun emitCues(subtitle: k8.d_2, options: k8.i_2, output: u6.g_2) {
            // The requested start time. emitCues compares it with the no-start marker below.
            val start = options.a
            var first = 0
            var index: Int
            // -9223372036854775807L marca que no hay tiempo de inicio.
            if (start == -9223372036854775807L) {
                index = 0
            } else {
                // A result of -1 becomes the event count, which places index past the end so the
                // forward loop emits nothing.
                index = subtitle.c(start)
                if (index == -1) {
                    index = subtitle.v()
                }
                // If the previous event starts exactly at start, that event is included. With
                // times [0,1000,2000], start 1000 and a result of 2, index becomes 1.
                if (index > 0 && subtitle.i(index - 1) == start) {
                    index--
                }
            }
            var partial = false
            // Emits the cues active at start, running from start up to the next event time. With
            // start 1500 and the next event at 2000, that is 500.
            if (start != -9223372036854775807L && index < subtitle.v()) {
                val cues = subtitle.s(start)
                val nextTime = subtitle.i(index)
                if (cues.isNotEmpty()) {
                    val from = options.a
                    if (from < nextTime) {
                        output.accept(k8.a_2(from, nextTime - from, cues))
                        partial = true
                    }
                }
            }
            // Emits every event from index onward through emitCuesAt, which skips the last one.
            for (i in index until subtitle.v()) {
                emitCuesAt(subtitle, i, output)
            }
            // When options.b is set, events before the requested start are emitted as well.
            if (options.b) {
                if (partial) {
                    // Steps back to the event in which the partial piece began, so that event's
                    // earlier part is emitted last.
                    index--
                }
                while (first < index) {
                    emitCuesAt(subtitle, first, output)
                    first++
                }
                // Emits the rest of that event, from its own time up to start. For an event at
                // 1000 and start 1500, that is 500.
                if (partial) {
                    val cues = subtitle.s(start)
                    val time = subtitle.i(index)
                    val duration = start - subtitle.i(index)
                    output.accept(k8.a_2(time, duration, cues))
                }
            }
        }
    }
}

/*
 * A single function object whose behavior is fixed by the integer kind given at construction. Each
 * call casts its input to the type that branch expects, so a mismatched input throws
 * ClassCastException, and returns a derived value. Many branches build list keys from a uuid,
 * falling back to hashCode text when it is null. Others give member sort orders, wrap section
 * items, read night mode from resources, register JSON element names, format a map entry, or
 * rebuild grouped values from a saved list. Any unlisted kind wraps an Int input in IntWrapper.
 */
package app.chat.ui

import android.content.res.Resources
import app.core.ProviderLambda
import app.drawing.IntWrapper
import com.galbelia.app.datos.Anotacion
import com.galbelia.app.datos.CategoriaCuaderno
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.MesCuaderno
import com.galbelia.app.datos.Miembro
import com.galbelia.app.datos.PendienteCuaderno
import com.galbelia.app.datos.PersonaCuaderno
import com.galbelia.app.datos.VistaEstado
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as ClassDescriptorBuilder
import entries.DefaultsHolder
import entries.EntryBase
import entries.EntryLink
import entries.EntryPair
import entries.ListItem
import entries.OptionalGroup
import entries.OptionalValue
import jobs.JobScope
import quoting.StringQuoting
import registration.JsonRegistration
import scopes.ResourceScope
import wrappers.ListWrapper

/** Key, sort and conversion lambdas, selected by [kind]. */
class FieldMapper(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The suppression covers the function and list casts in kinds 27 and 28, whose type arguments
     * are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        // Message key: the uuid, or the numeric id as text when the uuid is null.
        0 -> {
            val mensaje = input as Mensaje
            mensaje.uuid ?: mensaje.id.toString()
        }
        // A false result marks the current member, so an ascending Boolean sort puts it first;
        // soyYo null or true-less counts as not the current member.
        1 -> {
            val miembro = input as Miembro
            miembro.soyYo != true
        }
        // Role rank: propietario 0, admin 1, any other role including null 2.
        2 -> {
            val miembro = input as Miembro
            when (miembro.rol) {
                "propietario" -> 0
                "admin" -> 1
                else -> 2
            }
        }
        // lowercase() ignores the device locale, so the name order is case-insensitive and the
        // same everywhere.
        3 -> {
            val miembro = input as Miembro
            miembro.nombreMostrar.lowercase()
        }
        // This and the similar uuid branches below fall back to hashCode text, so objects without
        // a uuid still get a key.
        4 -> {
            val miembro = input as Miembro
            miembro.usuarioUuid ?: miembro.hashCode().toString()
        }
        5 -> {
            val contacto = input as Contacto
            contacto.usuarioUuid ?: contacto.hashCode().toString()
        }
        // Unlike the other key branches, the fallback here is an Int, not a String.
        6 -> {
            val resumen = input as ChatResumen
            resumen.chatUuid ?: resumen.hashCode()
        }
        7 -> {
            val section = input as ChatSection
            ListWrapper(1, section.items)
        }
        // A null month maps to the empty key.
        8 -> {
            val cuaderno = input as MesCuaderno
            cuaderno.mes ?: ""
        }
        // The c and p prefixes keep category keys and pending keys distinct from each other in a
        // shared list.
        9 -> {
            val cuaderno = input as CategoriaCuaderno
            "c" + (cuaderno.categoria ?: "")
        }
        10 -> {
            val cuaderno = input as PendienteCuaderno
            "p" + (cuaderno.uuid ?: "")
        }
        11 -> {
            val cuaderno = input as PersonaCuaderno
            cuaderno.otroUuid ?: cuaderno.hashCode().toString()
        }
        12 -> {
            val contacto = input as Contacto
            contacto.usuarioUuid ?: contacto.hashCode().toString()
        }
        13 -> {
            val anotacion = input as Anotacion
            anotacion.uuid ?: anotacion.hashCode().toString()
        }
        14 -> {
            val contacto = input as Contacto
            contacto.usuarioUuid ?: contacto.hashCode().toString()
        }
        15 -> {
            val contacto = input as Contacto
            contacto.usuarioUuid ?: contacto.hashCode().toString()
        }
        // first() throws on an empty group. The n, v and s prefixes in kinds 16 to 18 keep the
        // three groups apart even for the same user; a null uuid yields text such as nnull.
        16 -> {
            val estados = input as List<*>
            "n" + (estados.first() as Estado).usuarioUuid
        }
        17 -> {
            val estados = input as List<*>
            "v" + (estados.first() as Estado).usuarioUuid
        }
        18 -> {
            val estados = input as List<*>
            "s" + (estados.first() as Estado).usuarioUuid
        }
        19 -> {
            val estado = input as VistaEstado
            estado.usuarioUuid ?: estado.hashCode().toString()
        }
        // Kinds 20 and 22 only check the input type and return Unit.
        20 -> {
            input as JobScope
            Unit
        }
        21 -> {
            // True only when the masked bits equal 32, the night value; the other settings of
            // those bits give false.
            val resources = input as Resources
            // night mode bits of the ui mode
            (resources.configuration.uiMode and 0x30) == 32
        }
        22 -> {
            input as ResourceScope
            Unit
        }
        23 -> {
            // Elements are added in this fixed order, which sets their indices in the descriptor.
            val builder = input as ClassDescriptorBuilder
            builder.element("JsonPrimitive", JsonRegistration(ProviderLambda(18)))
            builder.element("JsonNull", JsonRegistration(ProviderLambda(19)))
            builder.element("JsonLiteral", JsonRegistration(ProviderLambda(20)))
            builder.element("JsonObject", JsonRegistration(ProviderLambda(21)))
            builder.element("JsonArray", JsonRegistration(ProviderLambda(22)))
            Unit
        }
        24 -> {
            // The key is quoted by StringQuoting and the value appended by its toString; entry a
            // to v gives the quoted a, a colon, then v.
            val entry = input as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as kotlinx.serialization.json.b_2
            val builder = StringBuilder()
            StringQuoting.appendQuoted(builder, key)
            builder.append(':').append(value).toString()
        }
        // True for every entry except an EntryLink.
        25 -> (input as EntryBase) !is EntryLink
        26 -> {
            // Half-open range text: start 2 and end 5 give [2, 5).
            val pair = input as EntryPair
            "[${pair.start}, ${pair.end})"
        }
        27 -> {
            // Reads four saved slots; a slot holding false or null becomes null, any other is
            // restored. A list shorter than four throws IndexOutOfBoundsException.
            val list = input as List<*>
            val firstSaved = list[0]
            val restore = DefaultsHolder.valueConverter.restore as (Any?) -> Any?
            val first = if (firstSaved == false || firstSaved == null) null else restore(firstSaved) as OptionalValue?
            val secondSaved = list[1]
            val second = if (secondSaved == false || secondSaved == null) null else restore(secondSaved) as OptionalValue?
            val thirdSaved = list[2]
            val third = if (thirdSaved == false || thirdSaved == null) null else restore(thirdSaved) as OptionalValue?
            val fourthSaved = list[3]
            val fourth = if (fourthSaved != false && fourthSaved != null) restore(fourthSaved) as OptionalValue? else null
            OptionalGroup(first, second, third, fourth)
        }
        28 -> {
            // Slot 0 holds the text and slot 1 the saved items; false or null items give a null
            // list.
            val list = input as List<*>
            val savedItems = list[1]
            val converter = DefaultsHolder.listConverter
            val items = if (savedItems == false || savedItems == null) null
            else (converter.restore as (Any?) -> Any?)(savedItems) as List<Any?>?
            val text = list[0] as String
            ListItem(items, text)
        }
        else -> IntWrapper(input as Int)
    }
}

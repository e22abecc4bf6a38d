/*
 * Defines a fixed, in-memory sticker catalog and a lookup over it. It holds five packs with 33
 * stickers in all: 12 in toro, 8 in animo, 8 in reacciones, 4 in especiales and 1 in embajador.
 * Each sticker id is its pack id, a slash and a name, so ids stay distinct across packs.
 * findStickerById flattens every pack on each call and returns the first sticker whose id matches
 * exactly, or null when none does. Because the list is built once when the object is first used,
 * any new sticker must be added here.
 */
package app.chat.ui

import app.support2.ListUtils
import com.galbelia.app.R

/**
 * Catálogo de stickers agrupados en paquetes.
 */
object StickerCatalog {
    /**
     * Each StickerPack takes an id, its stickers, a display title and two nullable values. Those
     * two values are null for the first three packs and set for the last two, where the second one
     * is user-facing text describing the unlock condition. Each Sticker takes an id, an emoji
     * string, an optional caption and an optional drawable resource. The animo and reacciones
     * packs have no drawable, and four of the reactions have no caption.
     */
    val categories: List<StickerPack> = ListUtils.listOf(
        StickerPack(
            "toro",
            ListUtils.listOf(
                Sticker("toro/hola", "🐂👋", "¡Hola!", R.drawable.sticker_toro_hola),
                Sticker("toro/gracias", "🐂🙏", "Gracias", R.drawable.sticker_toro_gracias),
                Sticker("toro/listo", "🐂👍", "Listo", R.drawable.sticker_toro_listo),
                Sticker("toro/jaja", "🐂😂", "Jajaja", R.drawable.sticker_toro_jaja),
                Sticker("toro/amor", "🐂❤️", "Te quiero", R.drawable.sticker_toro_amor),
                Sticker("toro/fuerza", "🐂💪", "¡Fuerza!", R.drawable.sticker_toro_fuerza),
                Sticker("toro/pago", "🐂💸", "Ya pagué", R.drawable.sticker_toro_pago),
                Sticker("toro/cafe", "🐂☕", "¿Un tinto?", R.drawable.sticker_toro_cafe),
                Sticker("toro/fiesta", "🐂🎉", "¡Fiesta!", R.drawable.sticker_toro_fiesta),
                Sticker("toro/duda", "🐂🤔", "Mmm...", R.drawable.sticker_toro_duda),
                Sticker("toro/sueno", "🐂😴", "A dormir", R.drawable.sticker_toro_sueno),
                Sticker("toro/ok", "🐂👌", "Perfecto", R.drawable.sticker_toro_ok),
            ),
            "Toro",
            null,
            null,
        ),
        StickerPack(
            "animo",
            ListUtils.listOf(
                Sticker("animo/tu_puedes", "💪✨", "¡Tú puedes!", null),
                Sticker("animo/feliz_dia", "🌞🌻", "Feliz día", null),
                Sticker("animo/buenas_noches", "🌙⭐", "Buenas noches", null),
                Sticker("animo/felicitaciones", "🏆🎊", "¡Felicitaciones!", null),
                Sticker("animo/cumple", "🎂🥳", "¡Feliz cumpleaños!", null),
                Sticker("animo/abrazo", "🤗💚", "Un abrazo", null),
                Sticker("animo/exito", "🚀🌟", "¡Éxitos!", null),
                Sticker("animo/calma", "🍃😌", "Con calma", null),
            ),
            "Ánimo",
            null,
            null,
        ),
        StickerPack(
            "reacciones",
            ListUtils.listOf(
                Sticker("reacciones/wow", "🤯", "¡Wow!", null),
                Sticker("reacciones/no", "🙅", "No", null),
                Sticker("reacciones/si", "🙆", "¡Sí!", null),
                Sticker("reacciones/ups", "🙈", "Ups", null),
                Sticker("reacciones/aplausos", "👏👏", null, null),
                Sticker("reacciones/corazon", "💚", null, null),
                Sticker("reacciones/cien", "💯", null, null),
                Sticker("reacciones/fuego", "🔥🔥", null, null),
            ),
            "Reacciones",
            null,
            null,
        ),
        StickerPack(
            "especiales",
            ListUtils.listOf(
                Sticker("especiales/corona", "🐂👑", "¡Lo logré!", R.drawable.sticker_especiales_corona),
                Sticker("especiales/lupa", "🐂🔍", "Lo desenmascaré", R.drawable.sticker_especiales_lupa),
                Sticker("especiales/escudo", "🐂🛡️", "Verificado", R.drawable.sticker_especiales_escudo),
                Sticker("especiales/cuaderno", "🐂📒", "Cuentas claras", R.drawable.sticker_especiales_cuaderno),
            ),
            "Toros especiales",
            "toros_especiales",
            "Se desbloquean cuando 3 personas que usted invitó verifican su identidad (Cuenta › Invitar a Palabrea).",
        ),
        StickerPack(
            "embajador",
            ListUtils.singleton(
                Sticker("embajador/embajador", "🐂🎖️", "Embajador", R.drawable.sticker_embajador_embajador),
            ),
            "Toro embajador",
            "embajador",
            "Para quienes invitan a muchas personas que verifican su identidad (Cuenta › Invitar a Palabrea).",
        ),
    )

    /** Busca un sticker por id en todo el catálogo (bloqueados incluidos). */
    fun findStickerById(id: String): Sticker? =
        categories.flatMap { it.stickers }.find { it.id == id }
}

/*
 * A sticker pack value with a hand-written hashCode and toString, while equals stays the generated
 * one.
 */
package app.chat.ui

data class StickerPack(val id: String, val stickers: List<Sticker>, val name: String, val prize: String?, val howToWin: String?) {

    // Orden del hash: id, nombre, stickers, premio, comoSeGana.
    override fun hashCode(): Int {
        // Covers the same five properties as equals, so equal packs hash equally; a null prize or
        // howToWin adds 0.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + stickers.hashCode()
        result = 31 * result + (prize?.hashCode() ?: 0)
        result = 31 * result + (howToWin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Paquete(id=$id, nombre=$name, stickers=$stickers, premio=$prize, comoSeGana=$howToWin)"
}

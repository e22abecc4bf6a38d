package app.actions

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import app.chat.PdfBlock
import app.chat.PdfEntry
import app.chat.PdfField
import app.chat.PdfParagraph
import app.chat.PdfSection
import app.chat.PdfTitle
import java.io.File
import java.io.FileOutputStream

/**
 * Lays [blocks] out on A4 pages (595x842 pt, 48 pt margins, a page number at the foot of each)
 * and writes them to cacheDir/compartir/[fileName], replacing a file of that name. Blocking:
 * callers run it on the IO dispatcher.
 */
fun writePdf(blocks: List<PdfBlock>, context: Context, fileName: String): File {
    val document = PdfDocument()
    val writer = PageWriter(document)
    for (block in blocks) {
        when (block) {
            is PdfTitle -> writer.text(block.text, paint(18f, true, Color.BLACK), after = 6f)
            is PdfSection -> writer.text(block.text, paint(13f, true, Color.rgb(0, 121, 107)), before = 8f, after = 4f)
            is PdfParagraph -> writer.text(block.text, paint(10.5f, false, Color.BLACK), after = 4f)
            is PdfEntry -> writer.text(block.text, paint(10.5f, true, Color.BLACK), after = 2f)
            is PdfField -> writer.field(block.label, block.value)
        }
    }
    writer.finish()
    val dir = File(context.cacheDir, "compartir").apply { mkdirs() }
    val file = File(dir, fileName)
    try {
        FileOutputStream(file).use { document.writeTo(it) }
    } finally {
        document.close()
    }
    return file
}

private fun paint(size: Float, bold: Boolean, color: Int) = TextPaint().apply {
    isAntiAlias = true
    textSize = size
    this.color = color
    typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

/** The page being filled and the vertical cursor on it; a block never splits across pages. */
private class PageWriter(private val document: PdfDocument) {
    private var number = 1
    private var page: PdfDocument.Page = start()
    private var y = TOP

    private fun start() = document.startPage(PdfDocument.PageInfo.Builder(595, 842, number).create())

    private fun layout(text: String, paint: TextPaint, width: Int): Layout =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(2f, 1f)
            .build()

    /** Moves to a new page when [height] does not fit below the cursor. */
    private fun ensure(height: Float) {
        if (y + height <= BOTTOM) return
        finish()
        number++
        page = start()
        y = TOP
    }

    private fun draw(layout: Layout, x: Float) {
        val canvas = page.canvas
        canvas.save()
        canvas.translate(x, y)
        layout.draw(canvas)
        canvas.restore()
    }

    fun text(text: String, paint: TextPaint, before: Float = 0f, after: Float = 0f) {
        y += before
        val l = layout(text, paint, 499)
        ensure(l.height.toFloat())
        draw(l, LEFT)
        y += l.height + after
    }

    /** The label in a 170 pt column, the value from x = 228 to the right margin. */
    fun field(label: String, value: String) {
        val l = layout(label, paint(10f, false, Color.DKGRAY), 170)
        val v = layout(value, paint(10f, true, Color.BLACK), 319)
        val height = maxOf(l.height, v.height).toFloat()
        ensure(height)
        draw(l, LEFT)
        draw(v, 228f)
        y += height + 3f
    }

    /** Stamps the page number and closes the current page. */
    fun finish() {
        page.canvas.drawText("Constancia generada en la app \u00b7 pagina $number", LEFT, 818f, paint(8f, false, Color.GRAY))
        document.finishPage(page)
    }

    private companion object {
        const val LEFT = 48f
        const val TOP = 48f
        const val BOTTOM = 774f
    }
}

package app.ui.screens

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

/**
 * Draws a payment receipt as a 1080 px wide image: a header band with the kind of movement
 * ([title]), the amount ([total]), its [status], then one label and value per row of [fields]
 * and a footer. Same layout as the transfer screen's receipt (TransferScreens.kt), in the form
 * the chat's quote receipt calls it (named arguments, a plain list).
 */
fun drawReceipt(title: String, total: String, status: String, fields: List<Pair<String, String>>): Bitmap {
    val height = fields.size * 110 + 680
    val bitmap = Bitmap.createBitmap(1080, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val brandColor = Color.rgb(0x00, 0xA0, 0x80)
    canvas.drawColor(Color.WHITE)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = brandColor
    canvas.drawRect(0.0f, 0.0f, 1080.0f, 300.0f, paint)
    paint.color = Color.WHITE
    paint.textSize = 64.0f
    paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    canvas.drawText("Nubeo", 72.0f, 130.0f, paint)
    paint.textSize = 40.0f
    paint.typeface = Typeface.DEFAULT
    canvas.drawText("Comprobante · $title", 72.0f, 210.0f, paint)
    paint.color = Color.rgb(20, 20, 20)
    paint.textSize = 96.0f
    paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    canvas.drawText(total, 72.0f, 420.0f, paint)
    paint.color = brandColor
    paint.textSize = 40.0f
    paint.typeface = Typeface.DEFAULT
    canvas.drawText(status, 72.0f, 480.0f, paint)
    var y = 600.0f
    for ((label, rawValue) in fields) {
        paint.color = Color.rgb(120, 120, 120)
        paint.textSize = 34.0f
        canvas.drawText(label, 72.0f, y, paint)
        paint.color = Color.rgb(20, 20, 20)
        paint.textSize = 40.0f
        // Values wider than the content area are cut and ellipsized.
        val value = if (paint.measureText(rawValue) > 936) "${rawValue.take(44)}…" else rawValue
        canvas.drawText(value, 72.0f, y + 50.0f, paint)
        y += 110.0f
    }
    paint.color = Color.rgb(150, 150, 150)
    paint.textSize = 30.0f
    canvas.drawText("Verifique el estado del pago dentro de la app Nubeo.", 72.0f, height - 70.0f, paint)
    return bitmap
}

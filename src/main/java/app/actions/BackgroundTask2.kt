/*
 * Runs one of ten small jobs picked by label, each casting its inputs from the untyped slots p0,
 * p1 and p2. The jobs range from launching chat sync coroutines and toggling FLAG_SECURE to
 * downloading a file or rendering a PDF. create builds a fresh instance with the same label and
 * slots, and invoke runs it straight through invokeSuspend, where every branch returns without
 * suspending. The companion's PDF helpers share a vertical cursor, the current page and the page
 * number through Ref holders, so a page break made inside a helper is seen by the caller and by
 * every later item.
 */
package app.actions

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.pdf.PdfDocument
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.chat.ApiClient
import app.chat.BlankItem
import app.chat.ChatSettings
import app.chat.ImageLoadException
import app.ui3.Operation
import app.chat.Paragraph
import app.chat.SmallText
import app.chat.StickerRenderLambda
import app.chat.Subtitle
import app.chat.Title
import app.chat.ui.ChatViewModel
import app.coroutines.MediaCache
import app.coroutines.Settings2
import app.media.AnimationCallbackAdapter
import app.navigation.ArchiveScreen
import app.navigation.BackupScreen
import app.navigation.CallScreen
import app.navigation.CameraScreen
import app.navigation.ChatInfoScreen
import app.navigation.ChatScreen
import app.navigation.ContactsScreen
import app.navigation.DocumentScreen
import app.navigation.ExportScreen
import app.navigation.GalleryScreen
import app.navigation.MediaViewerScreen
import app.navigation.NotesScreen
import app.navigation.OpenChat
import app.navigation.PdfPreviewScreen
import app.navigation.ProfileScreen
import app.navigation.Screen
import app.navigation.SharedFilesScreen
import app.navigation.TransferScreen
import app.navigation.VaultScreen
import app.navigation.WalletScreen
import app.actions.SettingsReader
import app.support2.ChatStore
import com.galbelia.app.MainActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Request

/**
 * Labels 0, 1 and 3 receive p0 as the argument handed to create, while the other labels carry p0
 * over from the instance that created them.
 */
class BackgroundTask2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in create and invokeSuspend; any label other than 0 to 8 falls to the
     * last branch, and create rebuilds such a task with label 9.
     */
    val label: Int
    /**
     * Mutable because create fills it after construction for labels 0, 1 and 3; the four-argument
     * constructor leaves it null.
     */
    var p0: Any? = null
    val p1: Any?
    val p2: Any?

    constructor(o: Any?, o1: Any?, c: Continuation<Any?>?, i: Int) : super(2, c) {
        this.label = i
        this.p1 = o
        this.p2 = o1
    }


    /**
     * Copies the label and the stored slots into a new task; for label 2 the casts in the call
     * fail here if p0, p1 or p2 has the wrong type, before any work runs.
     */
    override fun create(o: Any?, c: Continuation<*>): Continuation<Unit> {
        return when (label) {
            0 -> {
                val t = BackgroundTask2(p1, p2, c as Continuation<Any?>, 0)
                t.p0 = o
                t
            }

            1 -> {
                val t = BackgroundTask2(p1, p2, c as Continuation<Any?>, 1)
                t.p0 = o
                t
            }

            2 -> BackgroundTask2(
                p0 as Function0<Any?>,
                p1 as Function1<Any?, Unit>,
                p2 as String,
                c as Continuation<Any?>,
                2
            )

            3 -> {
                val t = BackgroundTask2(p1, p2, c as Continuation<Any?>, 3)
                t.p0 = o
                t
            }

            4 -> BackgroundTask2(
                p0 as Any?,
                p1 as Any?,
                p2 as Any?,
                c as Continuation<Any?>,
                4
            )

            5 -> BackgroundTask2(
                p0 as Any?,
                p1 as Any?,
                p2 as Any?,
                c as Continuation<Any?>,
                5
            )

            6 -> BackgroundTask2(
                p0 as Any?,
                p1 as Any?,
                p2 as Any?,
                c as Continuation<Any?>,
                6
            )

            7 -> BackgroundTask2(
                p0 as Any?,
                p1 as Any?,
                p2 as Any?,
                c as Continuation<Any?>,
                7
            )

            8 -> BackgroundTask2(
                p0 as Any?,
                p1 as Any?,
                p2 as Any?,
                c as Continuation<Any?>,
                8
            )

            else -> BackgroundTask2(
                p0 as Any?,
                p1 as Any?,
                p2 as Any?,
                c as Continuation<Any?>,
                9
            )

        } as Continuation<Unit>
    }


    override fun invoke(o: Any?, o1: Any?): Any? {

        when (label) {
            // For labels 0, 7 and 8 the branch result is passed back to the caller (the second
            // Job, or the downloaded or written File); every other label returns Unit whatever
            // invokeSuspend produced.
            0,7,8 -> return (this.create(o, o1 as Continuation<*>) as BackgroundTask2).invokeSuspend(Result.success(Unit))
            else -> {
                (this.create(o, o1 as Continuation<*>) as BackgroundTask2).invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    /**
     * The incoming Result is ignored; each branch reads p1 and p2 through the locals o1 and o2.
     */
    public override fun invokeSuspend(o: Result<Any?>): Any? {
        val a = Unit

        val o1 = p1
        val o2 = p2
        when (label) {
            // Both coroutines share the same pointer scope and ConnectionState and differ only in
            // mode 1 or 2; only the second Job is returned.
            0 -> {
                val w = p0 as CoroutineScope
                val u = o1 as PointerInputScope
                val e2 = o2 as ConnectionState
                w.launch(block = ChatSyncTask(u, e2, null, 1) as suspend CoroutineScope.() -> Unit)
                return w.launch(block = ChatSyncTask(u, e2, null, 2) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                val k = o1 as ChatViewModel
                val list = o2 as List<*>
                // A failure while saving is caught here, so the task still completes with Unit and
                // no error reaches the caller.
                try {
                    ChatStore.saveMessages(k.chatId, list)
                } catch (_: Throwable) {
                }
                return a
            }
            // p0 runs before the OpenChat route is handed to the navigation callback, so its
            // effects come before the chat opens.
            2 -> {
                (p0 as Function0<Any?>).invoke()
                val l = o1 as Function1<Any?, Any?>
                val s1 = o2 as String
                l.invoke(OpenChat(s1))
                return a
            }
            3 -> {
                (p0 as Settings2).set(
                    o1 as MediaCache,
                    o2 as Long?
                )
                return a
            }
            4 -> {
                val f1 = p0 as MutableFloatState
                f1.floatValue = 0.0f
                val b1 = o1 as MutableState<Long>
                val l: Long = 0

                b1.value = l
                (o2 as MutableState<Long>).value = l
                return a
            }
            5 -> {
                val drawable = p0 as AnimatedImageDrawable
                val a1 = o1 as Function0<Unit>
                val a2 = o2 as Function0<Unit>
                // The adapter is built with p1 first and p2 second.
                drawable.registerAnimationCallback(AnimationCallbackAdapter(a1, a2))
                return a
            }
            6 -> {
                // With a null activity no window flag is touched.
                val activity = p0 as MainActivity?
                if (activity != null) {
                    // Bloquea las capturas de pantalla siempre, o en las pantallas sensibles si el ajuste está activo.
                    var secure = false
                    if (!(o1 as SettingsReader).forcesSecureWindow()) {
                        if (ChatSettings.screenshotProtection.value as Boolean) {
                            val screen = o2 as Screen
                            if (screen is ChatScreen || screen is CallScreen || screen is MediaViewerScreen
                                || screen is GalleryScreen || screen is WalletScreen
                                || screen is ProfileScreen || screen is NotesScreen
                                || screen is TransferScreen || screen is BackupScreen || screen is ContactsScreen
                                || screen is DocumentScreen || screen is VaultScreen
                                || screen is CameraScreen || screen is ChatInfoScreen
                                || screen is SharedFilesScreen || screen is PdfPreviewScreen
                                || screen is ExportScreen || screen is ArchiveScreen
                            ) {
                                secure = true
                            }
                        }
                    } else {
                        secure = true
                    }
                    if (secure) {
                        activity.window.setFlags(FLAG_SECURE, FLAG_SECURE)
                    } else {
                        // Clearing in every other case removes the flag when the user moves to an
                        // unlisted screen or turns the setting off. Example: setting on with a
                        // ChatScreen sets the flag, while setting on with any unlisted screen
                        // clears it.
                        activity.window.clearFlags(FLAG_SECURE)
                    }
                }
                return a
             }
            // Downloads the file whose id is p1, with p2 as an optional MIME type, into the camara
            // folder of the cache directory and returns it.
            7 -> {
                val cacheDir: File = (p0 as Context).cacheDir
                val dir = File(cacheDir, "camara")
                dir.mkdirs()
                val s1 = o1 as String
                val s2 = o2 as String?
                val ext = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(s2 ?: "")

                // Example: id 42 with image/png gives dl_42.png; when the extension lookup returns
                // null the suffix is bin.
                val file1 = File(dir,  "dl_${s1}.${ext?: "bin"}")


                // An existing non-empty file is returned with no network call; an empty one is
                // downloaded again.
                if (file1.exists() && file1.length() > 0) {
                    return file1
                }
                val req = Request.Builder()
                    .url(ApiClient.downloadUrl(s1))
                    .build()
                // The body goes to a .part file and is renamed only after the copy ends, so an
                // interrupted download never sits under the final name that the check above would
                // accept.
                val s5 = file1.getPath() + ".part"
                val file2 = File(s5)
                try {
                    // use closes the response even when the status or empty-body error is thrown
                    // inside it.
                    ApiClient.http.newCall(req).execute().use { f9 ->
                        if (!f9.isSuccessful) {
                            val message = "No se pudo descargar el archivo (" + f9.code + ")"
                            throw
                            ImageLoadException(message)
                        }
                        val body = f9.body ?: throw ImageLoadException("El archivo llego vacio")
                        FileOutputStream(file2).use { out ->
                            body.byteStream().copyTo(out)
                        }
                    }
                } catch (e:IOException ) {
                    // An IOException from the call or the copy removes the partial file and is
                    // reported as an ImageLoadException with a connection message.
                    file2.delete()
                    throw ImageLoadException("Sin conexion para descargar el archivo")
                }
                // A failed rename is reported as an ImageLoadException instead of returning the
                // partial path.
                return if (file2.renameTo(file1)) file1 else throw
                ImageLoadException("No se pudo guardar el archivo")


            }
            // Renders the items in p0 into a PDF named by p2 inside the compartir folder of the
            // cache directory of context p1, and returns that file.
            8 -> {

                // 595x842 pt con 48 pt de margen y 499 pt de ancho útil.
                val document = PdfDocument()
                // y holds the page number, starting at 1, and drawWrappedText raises it at each
                // page break.
                val y = Ref.IntRef()
                y.element = 1
                val a0 = Ref.ObjectRef<PdfDocument.Page>()
                a0.element = document.startPage(
                    PdfDocument.PageInfo.Builder(595, 842, y.element).create()
                )
                // x is the vertical cursor, starting at the top margin; items add their spacing to
                // it, and the helpers reset it to 48 on a new page.
                val x = Ref.FloatRef()
                x.element = 48f


                (p0 as ArrayList<StickerRenderLambda>)
                    .forEach { item ->

                    when (item){
                        is Title -> {
                            // Flag 896 sets bits 128 and 512, so titles, subtitles, paragraphs and
                            // small text all use the full width and advance the cursor by their
                            // own height.
                            drawWrappedTextDefault(x, a0, y, document, item.text, createDefaultTextPaint(4, 18f), 896)
                            x.element =  x.element + 6f
                        }
                        is Subtitle -> {
                            x.element =  x.element + 8f
                            drawWrappedTextDefault(x, a0, y, document, item.text, createTextPaint(13f, true, Color.rgb(0, 121, 107)), 896)
                            x.element =  x.element+ 4f
                        }

                        is Paragraph -> {
                            // Paint flag 6 has bit 2 set, so paragraphs are regular weight, while
                            // titles with flag 4 are bold.
                            drawWrappedTextDefault(x, a0, y, document, item.text, createDefaultTextPaint(6, 10.5f), 896)
                            x.element = x.element+ 4f
                        }
                        is SmallText -> {
                            drawWrappedTextDefault(x, a0, y, document, item.text, createTextPaint(8.5f, false, Color.DKGRAY), 896)
                            x.element =  x.element + 3f
                        }
                        is Operation -> {

                            // Labels sit in a 170-wide column at the left margin and values in a
                            // 319-wide column starting at 228, both drawn at the same cursor.
                            val valuePaint = createDefaultTextPaint(4, 10f)
                            // If the value would not fit, the label breaks the page so both start together.
                            if (x.element > 48f && x.element + layoutHeight(item.value, valuePaint, 319) > 774f) {
                                // 775 plus any height passes the 774 limit, so the label's draw
                                // call is sure to break the page and reset the cursor to 48. At
                                // cursor 48 nothing is on the page yet, so no break is forced
                                // there.
                                x.element = 775f
                            }
                            // Flag 256 sets neither bit 128 nor bit 512, so the label gets width
                            // 170 and leaves the cursor in place for the value.
                            val labelHeight = drawWrappedTextDefault(x,a0,y, document, item.label, createTextPaint(10f, false, Color.DKGRAY), 256)
                            val valueHeight =  drawWrappedText(x,a0,y, document, item.value, valuePaint, 319, 228f,
                                z1 = false,
                            )
                            // The row advances by the taller column plus 3; a label of 28 and a
                            // value of 42 at cursor 300 move it to 345.
                            x.element = maxOf(labelHeight, valueHeight) + 3 + x.element
                        }
                        BlankItem -> {
                            x.element = x.element + 10f
                        }
                    }



                    }
                // The last page is never closed by a break, so its footer is drawn and the page is
                // finished here, with y as its number.
                val canvas = a0.element.canvas
                val i4 = y.element
                val paint: Paint = TextPaint()
                paint.setAntiAlias(true)
                paint.setTextSize(8f)
                paint.setColor(-7829368)
                canvas.drawText("Parlora · constancia generada en la app · pagina $i4", 48f, 818f, paint)
                document.finishPage(a0.element)

                val cacheDir = (o1 as Context).cacheDir
                val file1 = File(cacheDir, "compartir")
                file1.mkdirs() // Me aseguro de que la carpeta exista por si acaso.
                val s1 = o2 as String

                val file = File(file1, s1)
                // The document is closed even when opening or writing the file fails; the
                // exception still reaches the caller.
                try {
                    FileOutputStream(file).use { stream ->
                        document.writeTo(stream)
                    }
                } finally {
                    document.close()
                }
                return file










            }
            else -> {
                // p0 is published only when it is non-null and differs from the stored value. A
                // stored "a" with a new "a" does nothing, while a new "b" stores "b" and then
                // calls p1 with "b".
                val b1 = o2 as MutableState<String?>
                val s1 = p0 as String?
                if (s1 != null && s1 != b1.value) {
                    b1.value = s1
                    (o1 as Function1<String, Unit>).invoke(s1)
                }

                return a
            }
        }
    }

    /**
     * Used when all three slots are known up front; create uses it for every label except 0, 1 and
     * 3.
     */
    constructor(o: Any?, o1: Any?, input: Any?, c: Continuation<Any?>?, i: Int) : super(2, c) {
        this.label = i
        this.p0 = o
        this.p1 = o1
        this.p2 = input
    }





    companion object {
        /**
         * Lays out s1 at width i and moves to a new page first if the block would pass the bottom
         * limit of 774. It then draws the block with its left edge at f and its top at the cursor,
         * and returns the layout height.
         */
        fun drawWrappedText(
            x: Ref.FloatRef,
            a0: Ref.ObjectRef<PdfDocument.Page>,
            y: Ref.IntRef,
            document: PdfDocument,
            s1: String,
            paint: TextPaint,
            i: Int,
            f: Float,
            z1: Boolean
        ): Float {

            // These spacing settings must match layoutHeight's, or the keep-together check for
            // Operation rows would measure a different height than gets drawn.
            val layout: Layout =
                StaticLayout.Builder.obtain(s1, 0, s1.length, paint, i)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(2f, 1f)
                    .build()



            // Example: cursor 760 and a 30-high block give 790, past 774, so the footer is
            // written, the page is finished, y goes up by one, and the block is drawn at 48 on the
            // new page.
            if (x.element + layout.height > 774f) {
                val canvas = a0.element.canvas
                val i1 = y.element
                val paint1: Paint = TextPaint()
                paint1.setAntiAlias(true)
                paint1.setTextSize(8f)
                paint1.setColor(-7829368)
                canvas.drawText(
                    "Parlora · constancia generada en la app · pagina $i1",
                    48f, 818f, paint1
                )
                document.finishPage(a0.element)
                y.element = y.element + 1
                a0.element = document.startPage(
                    PdfDocument.PageInfo.Builder(595, 842, y.element).create()
                )
                x.element = 48f
            }
            val canvas2 = a0.element.canvas
            // save and restore undo the translate, so later draws on the same page start from the
            // page origin.
            canvas2.save()
            canvas2.translate(f, x.element)
            layout.draw(canvas2)
            canvas2.restore()
            // With z1 false the cursor stays put, letting the caller draw a second column at the
            // same height and advance by itself.
            if (z1) {
                x.element = x.element + layout.height
            }
            return layout.height.toFloat()
        }


        // Los bits de i eligen los valores por defecto: 128 → ancho 499 (si no, 170), 512 → avanzar la posición.
        fun drawWrappedTextDefault(
            x: Ref.FloatRef,
            a0: Ref.ObjectRef<PdfDocument.Page>,
            y: Ref.IntRef,
            document: PdfDocument,
            s1: String,
            paint: TextPaint,
            i: Int,
        ): Float {
            // The left edge is always 48, and no other bits of i are read.
            return drawWrappedText(
                x, a0, y, document, s1, paint, if ((i and 128) != 0) 499 else 170,
                48.0f,
                z1 = (i and 512) != 0
            )
        }


        /**
         * Measures without drawing, so invokeSuspend can decide on a page break before an
         * Operation row starts.
         */
        private fun layoutHeight(s1: String, paint: TextPaint, i: Int): Int =
            StaticLayout.Builder.obtain(s1, 0, s1.length, paint, i)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(2f, 1f)
                .build().height

        /**
         * z1 picks the bold typeface over the default, and anti-aliasing is always on.
         */
        fun  createTextPaint(f: Float, z1: Boolean, i: Int): TextPaint {

            val paint = TextPaint()
            paint.setAntiAlias(true)
            paint.setTextSize(f)
            paint.setColor(i)
            paint.setTypeface(if (z1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            return paint
        }
        fun createDefaultTextPaint(i: Int, f: Float): TextPaint

        {
            // Bold when bit 2 of i is clear, so 4 gives bold and 6 gives regular; the color is the
            // same for every i.
            return createTextPaint(f, i and 2 == 0, -16777216)
        }

    }
}

/*
 * Composable content for one message. Kind 0 to 6 picks a renderer for a sticker, media, location,
 * video, file, upload indicator or event pill. The default, which the one-argument constructor
 * selects with 7, shows the message text. Each renderer receives the message, the composer and
 * flags from y_2.G(1).
 */
package app.chat.ui;

import com.galbelia.app.datos.Mensaje;

import app.sticker.ba_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.r_2;
import o2.y_2;

public final class MessageAction implements Function2 {
    public final int kind;
    public final Mensaje mensaje;

    public MessageAction(Mensaje mensaje) {
        // Kind 7 falls to the default branch, the plain text view.
        this.kind = 7;
        this.mensaje = mensaje;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                r_2 composer = (r_2) composerArg;
                int flags = y_2.G(1);
                MessageRenderer.INSTANCE.renderSticker(this.mensaje, composer, flags);
                break;
            }
            case 1: {
                r_2 composer = (r_2) composerArg;
                int flags = y_2.G(1);
                MessageRendererKt.MediaMessage(this.mensaje, composer, flags);
                break;
            }
            case 2: {
                r_2 composer = (r_2) composerArg;
                int flags = y_2.G(1);
                MessageRenderer.INSTANCE.renderLocation(this.mensaje, composer, flags);
                break;
            }
            case 3: {
                r_2 composer = (r_2) composerArg;
                int flags = y_2.G(1);
                MessageRenderer.INSTANCE.renderVideoMessage(this.mensaje, composer, flags);
                break;
            }
            case 4: {
                r_2 composer = (r_2) composerArg;
                int flags = y_2.G(1);
                MessageRenderer.INSTANCE.FileMessageView(this.mensaje, composer, flags);
                break;
            }
            case 5: {
                r_2 composer = (r_2) composerArg;
                int flags = y_2.G(1);
                MessageRendererKt.SmallUploadIndicator(this.mensaje, composer, flags);
                break;
            }
            case 6: {
                r_2 composer = (r_2) composerArg;
                int flags = y_2.G(1);
                MessageRendererKt.renderEventPill(this.mensaje, composer, flags);
                break;
            }
            default: {
                r_2 composer = (r_2) composerArg;
                int changed = (Integer) changedArg;
                // The text is drawn only when composer.T accepts the changed bits; otherwise W is
                // called and nothing is emitted.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    Mensaje mensaje = this.mensaje;
                    String contenido = mensaje.getContenido();
                    // A message with content shows that text; when the content is null,
                    // buildPreview supplies the text instead.
                    String text = contenido;
                    if (contenido == null) {
                        text = MessageRendererKt.buildPreview(mensaje);
                    }

                    ba_2.b(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.W();
                }

                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kinds 0 to 6 pick the matching renderer; any other value gives the text view.
     */
    public MessageAction(Mensaje mensaje, int changed, int kind) {
        this.kind = kind;
        this.mensaje = mensaje;
    }
}

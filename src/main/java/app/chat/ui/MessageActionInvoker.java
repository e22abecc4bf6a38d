/*
 * Binds a Mensaje, a jg.l_2 handler and a kind, so that a no-argument invoke wraps the message in
 * a ForwardMessage, MensajeInfo or Eliminar by kind, hands it to the handler and returns wf.y_2.a.
 */
package app.chat.ui;

import com.galbelia.app.datos.Mensaje;

public final class MessageActionInvoker implements jg.a_2 {
    public final int kind;
    public final jg.l_2 handler;
    public final Mensaje mensaje;

    /**
     * Parameters arrive as handler, message, kind, an order that differs from the fields; the
     * message is stored as given and not checked for null here.
     */
    public MessageActionInvoker(jg.l_2 handler, Mensaje mensaje, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.mensaje = mensaje;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ForwardMessage action = new ForwardMessage(mensaje);
                    // The handler's return value is discarded, so invoke's result never depends on
                    // it.
                    handler.invoke(action);
                    break;
                }
            case 1:
                {
                    MensajeInfo action = new MensajeInfo(mensaje);
                    handler.invoke(action);
                    break;
                }
            // Every kind other than 0 and 1 lands here, so an unexpected kind produces an
            // Eliminar.
            default:
                {
                    Eliminar action = new Eliminar(mensaje);
                    handler.invoke(action);
                    break;
                }
        }
        return wf.y_2.a;
    }
}

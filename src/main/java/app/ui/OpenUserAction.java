/*
 * Sends nothing to success when the chosen Estado has no usuarioUuid, and returns wf.y_2.a in all
 * cases.
 */
package app.ui;

import app.ui3.Usuario;

import com.galbelia.app.datos.Estado;

import java.util.List;

/**
 * All kinds do the same thing: read usuarioUuid from the Estado that xf.k_2.y picks from onAction,
 * and pass a Usuario route for it to success.C.
 */
public final class OpenUserAction implements jg.a_2 {
    public final w6.v_2 success;
    public final List onAction;
    public final int kind;

    /**
     * The arguments come as onAction, success, kind, unlike the field order.
     */
    public OpenUserAction(List onAction, w6.v_2 success, int kind) {

        this.kind = kind;
        this.onAction = onAction;
        this.success = success;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The item xf.k_2.y takes from onAction is cast to Estado, so onAction must hold
                // Estado items.
                String usuarioUuid = ((Estado) xf.k_2.y(this.onAction)).getUsuarioUuid();
                if (usuarioUuid != null) {
                    Usuario route = new Usuario(usuarioUuid);
                    this.success.C(route);
                }
                break;
            }
            case 1: {
                String usuarioUuid = ((Estado) xf.k_2.y(this.onAction)).getUsuarioUuid();
                if (usuarioUuid != null) {
                    Usuario route = new Usuario(usuarioUuid);
                    this.success.C(route);
                }
                break;
            }
            default: {
                String usuarioUuid = ((Estado) xf.k_2.y(this.onAction)).getUsuarioUuid();
                if (usuarioUuid != null) {
                    Usuario route = new Usuario(usuarioUuid);
                    this.success.C(route);
                }
                break;
            }
        }
        return wf.y_2.a;
    }
}

/*
 * Runs one of many small UI actions chosen by a selector number: clearing or setting state
 * holders, navigating to screens, starting coroutines, opening intents, sharing and copying to the
 * clipboard. Each instance keeps a selector and three captured objects, and invoke casts those
 * objects to whatever types the chosen case needs, so the same field holds different kinds of
 * value from one case to the next. The constructors take the captures in different orders, so
 * callers must match the order expected by the case they select. Most cases return wf.y_2.a; case
 * 20 returns a list and case 19 always throws.
 */
package app.actions2;

import app.coroutines.r1_2;
import app.coroutines.u2_2;
import app.coroutines.x1_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.chat.AppHelpers;
import app.chat.Charge;
import app.chat.ui.ApiActionCoroutine;
import app.chat.ui.ChatActions;
import app.chat.ui.PaymentDetails;
import app.help.ArticleLoader;
import app.ledger.ui.CuadernoScreens;
import app.support2.ReceiptShare;
import app.ui.screens.GastosActionLambda;
import app.ui3.JoinGroupCode;
import app.ui3.Multimedia;
import app.ui3.SendRequest;

import com.galbelia.app.datos.Articulo;
import com.galbelia.app.datos.ChatInfo;
import com.galbelia.app.datos.CuentaChat;
import com.galbelia.app.datos.DosfaConfig;
import com.galbelia.app.datos.Estado;
import com.galbelia.app.datos.Mensaje;
import com.galbelia.app.datos.Miembro;
import com.galbelia.app.datos.MisInvitaciones;
import com.galbelia.app.datos.Politica;
import com.galbelia.app.datos.Programado;
import com.galbelia.app.datos.RetoCodigo;

import j4.n0_2;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;

import app.sticker.j3_2;

import app.support2.p9_2;
import app.support2.w8;

import o2.a1_2;
import o2.b1_2;
import o2.c2_2;
import o2.g2;

import p2.j0_2;

/**
 * A zero-argument action. Its behaviour is fixed at construction by selector; any selector not
 * listed in invoke falls through to the clipboard-copy default.
 */
public final class ActionDispatcher2 implements jg.a_2 {
    /**
     * Picks the branch in invoke. Two constructors fix it, at 19 and at 10; the other two take it
     * from the caller.
     */
    public final int selector;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * Builds the case-19 action. The a1_2 argument is not stored, and the context element goes
     * into thirdCapture while the composition context goes into secondCapture.
     */
    public ActionDispatcher2(o2.r_2 composer, p2.a_2 contextElement, c2_2 compositionContext, a1_2 extra) {
        this.selector = 19;
        this.firstCapture = composer;
        this.thirdCapture = contextElement;
        this.secondCapture = compositionContext;
    }

    /**
     * The order here is first, third, second, so the second argument lands in thirdCapture, not
     * secondCapture.
     */
    public ActionDispatcher2(Object firstCapture, Object thirdCapture, Object secondCapture, int selector) {
        this.selector = selector;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.secondCapture = secondCapture;
    }

    public ActionDispatcher2(int selector, Object firstCapture, b1_2 secondCapture, b1_2 thirdCapture) {
        this.selector = selector;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    /**
     * Builds the case-10 action. The first argument becomes secondCapture (the list state) and the
     * second becomes firstCapture (the visibility state).
     */
    public ActionDispatcher2(b1_2 secondCapture, b1_2 firstCapture, b1_2 thirdCapture) {
        this.selector = 10;
        this.secondCapture = secondCapture;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                final Politica politica = (Politica) this.firstCapture;
                final y2.p_2 mutableList = (y2.p_2) this.thirdCapture;
                final b1_2 mutableState = (b1_2) this.secondCapture;
                final String uuid = politica.getUuid();
                // Adds the uuid only when it is non-null and not already in the list, so repeated
                // taps never create duplicates. The state below is cleared in every case,
                // including when the uuid is skipped.
                if (uuid != null && !mutableList.contains(uuid)) {
                    mutableList.add(uuid);
                }
                mutableState.setValue(null);
                return wf.y_2.a;
            }
            case 1: {
                final w6.v_2 navigator = (w6.v_2) this.firstCapture;
                final Programado programado = (Programado) this.thirdCapture;
                ((b1_2) this.secondCapture).setValue(null);
                String dest = programado.getDestinatarioTorokey();
                String uuid = programado.getUuid();
                navigator.C(new SendRequest(dest, null, null, null, null, null, uuid, 62));
                return wf.y_2.a;
            }
            case 2: {
                final Programado programado = (Programado) this.firstCapture;
                final b1_2 closedState = (b1_2) this.secondCapture;
                final b1_2 selectedState = (b1_2) this.thirdCapture;
                // Order matters only in that both writes happen in one call: the first holder is
                // cleared and the picked Programado moves into the second.
                closedState.setValue(null);
                selectedState.setValue(programado);
                return wf.y_2.a;
            }
            case 3: {
                final j3_2 datePickerState = (j3_2) this.firstCapture;
                final b1_2 dateState = (b1_2) this.secondCapture;
                b1_2 pickerVisibleState = (b1_2) this.thirdCapture;
                final Number millis = datePickerState.b();
                // A null from the picker leaves the stored date unchanged, but the picker is still
                // hidden below. The millis are read as UTC, so 0 becomes 1970-01-01 whatever the
                // device's zone is.
                if (millis != null) {
                    dateState.setValue(Instant.ofEpochMilli(millis.longValue()).atZone(ZoneOffset.UTC).toLocalDate());
                }
                pickerVisibleState.setValue(Boolean.FALSE);
                return wf.y_2.a;
            }
            case 4: {
                final w6.v_2 navigator = (w6.v_2) this.firstCapture;
                final Charge charge = (Charge) this.thirdCapture;
                ((b1_2) this.secondCapture).setValue(null);
                String dest = charge.torokey;
                String note = charge.note;
                navigator.C(new SendRequest(dest, null, null, null, null, note, null, 94));
                return wf.y_2.a;
            }
            case 5:
                // Launches GastosActionLambda in the given coroutine scope with the two captured
                // state holders; the call returns at once without waiting for the work.
                ug.y_2.v((ug.w_2) this.firstCapture, null, new GastosActionLambda((b1_2) this.secondCapture, (b1_2) this.thirdCapture, null, 2), 3);
                return wf.y_2.a;
            case 6: {
                jg.l_2 callback = (jg.l_2) this.firstCapture;
                b1_2 selectionState = (b1_2) this.secondCapture;
                b1_2 textState = (b1_2) this.thirdCapture;
                // Resets the selection to null and the text to empty before notifying the callback
                // with null, so the callback sees the cleared state.
                selectionState.setValue(null);
                textState.setValue("");
                callback.invoke(null);
                return wf.y_2.a;
            }
            case 7: {
                String code = (String) this.firstCapture;
                jg.a_2 onJoin = (jg.a_2) this.thirdCapture;
                w6.v_2 navigator = (w6.v_2) this.secondCapture;
                // With a null code nothing happens at all: onJoin is not run and no navigation
                // occurs.
                if (code != null) {
                    onJoin.invoke();
                    navigator.C(new JoinGroupCode(code));
                }
                return wf.y_2.a;
            }
            case 8: {
                u2_2 toggleCallback = (u2_2) this.firstCapture;
                f3.i_2 toggler = (f3.i_2) this.thirdCapture;
                b1_2 toggledState = (b1_2) this.secondCapture;
                // Flips the toggled state. Going to off only calls b() on the callback; going to
                // on calls a(), then f3.i_2.a on the toggler, and sets the state last. The
                // callback is optional and is cast to x1_2 when present.
                if ((Boolean) toggledState.getValue()) {
                    toggledState.setValue(Boolean.FALSE);
                    if (toggleCallback != null) {
                        ((x1_2) toggleCallback).b();
                    }
                } else {
                    if (toggleCallback != null) {
                        ((x1_2) toggleCallback).a();
                    }
                    f3.i_2.a(toggler);
                    toggledState.setValue(Boolean.TRUE);
                }
                return wf.y_2.a;
            }
            case 9: {
                final Miembro miembro = (Miembro) this.firstCapture;
                final Map map = (Map) this.thirdCapture;
                final b1_2 fieldState = (b1_2) this.secondCapture;
                // Rewrites the text field to insert an @mention. The cursor is the upper 32 bits
                // of the packed selection, and the search for '@' starts one position before it.
                final String text = ((o4.x_2) fieldState.getValue()).a.Q;
                long selection = ((o4.x_2) fieldState.getValue()).b;
                final int textRangeFlag = n0_2.c;
                final int cursor = (int) (selection >> 32);
                int indexOf = rg.p_2.H(text, '@', cursor - 1, 4);
                // When no '@' is found the replacement starts at the beginning of the text.
                if (indexOf < 0) {
                    indexOf = 0;
                }
                final String firstName = (String) xf.k_2.y(rg.p_2.Q(miembro.getNombreMostrar(), new String[]{" "}, 6));
                // Replaces everything from the '@' to the cursor with "@name ". For example, with
                // text "hola @an", cursor 8 and '@' at 5, the result is "hola @Ana " if the name
                // piece is "Ana".
                final String newText = text.substring(0, indexOf) + "@" + firstName + " " + text.substring(cursor);
                String usuarioUuid = miembro.getUsuarioUuid();
                // Records the name-to-user mapping used for the mention. A member without a user
                // uuid maps to an empty string, and a second member with the same name piece
                // overwrites the first entry.
                map.put(firstName, usuarioUuid != null ? usuarioUuid : "");
                // Puts the caret just after the inserted trailing space: indexOf plus the '@', the
                // name and the space. In the example that is 5 + 3 + 2 = 10.
                int length = firstName.length() + indexOf + 2;
                final long selectionRange = j4.f0_2.b(length, length);
                fieldState.setValue(new o4.x_2(newText, selectionRange, 4));
                return wf.y_2.a;
            }
            case 10: {
                b1_2 listState = (b1_2) this.secondCapture;
                b1_2 visibleState = (b1_2) this.firstCapture;
                b1_2 queryState = (b1_2) this.thirdCapture;
                // Two-step close. If the list is already empty the panel is hidden and the query
                // cleared; otherwise only the list is replaced with xf.r_2.P and the panel stays
                // visible.
                if (((List) listState.getValue()).isEmpty()) {
                    visibleState.setValue(Boolean.FALSE);
                    queryState.setValue("");
                } else {
                    listState.setValue(xf.r_2.P);
                }
                return wf.y_2.a;
            }
            case 11: {
                Mensaje mensaje = (Mensaje) this.firstCapture;
                b1_2 closedState = (b1_2) this.secondCapture;
                b1_2 selectedState = (b1_2) this.thirdCapture;
                closedState.setValue(null);
                selectedState.setValue(mensaje);
                return wf.y_2.a;
            }
            case 12: {
                CuentaChat cuentaChat = (CuentaChat) this.firstCapture;
                b1_2 amountState = (b1_2) this.secondCapture;
                b1_2 editingState = (b1_2) this.thirdCapture;
                // Pre-fills the editable amount from the account balance before switching to edit
                // mode, so the editor opens with the current balance.
                amountState.setValue(CuadernoScreens.formatearMontoEditable(cuentaChat.getSaldo()));
                editingState.setValue(Boolean.TRUE);
                return wf.y_2.a;
            }
            case 13: {
                ChatActions chatActions = (ChatActions) this.firstCapture;
                PaymentDetails paymentDetails = (PaymentDetails) this.thirdCapture;
                String fallback = (String) this.secondCapture;
                CopyValueAction copyAction = chatActions.copyAction;
                String monto = paymentDetails.monto;
                String copied = null;
                // Copies a cleaned-up amount. A missing, unparseable, zero or negative monto falls
                // back to the captured string instead.
                if (monto != null) {
                    BigDecimal parse = rg.v_2.f(monto);
                    BigDecimal bigDecimal = parse;
                    if (parse != null) {
                        if (bigDecimal.signum() <= 0) {
                            bigDecimal = null;
                        }
                        if (bigDecimal != null) {
                            // Whole values drop their decimals and others keep two places,
                            // half-up. For example, "12.00" gives "12", "12.50" stays "12.50" and
                            // "3.456" gives "3.46".
                            copied = (bigDecimal.remainder(BigDecimal.ONE).signum() == 0 ? bigDecimal.setScale(0) : bigDecimal.setScale(2, RoundingMode.HALF_UP)).toPlainString();
                        }
                    }
                }
                if (copied == null) {
                    copied = fallback;
                }
                copyAction.invoke(copied, "Valor copiado");
                return wf.y_2.a;
            }
            case 14: {
                w6.v_2 navigator = (w6.v_2) this.firstCapture;
                String chatUuid = (String) this.thirdCapture;
                ChatInfo chatInfo = (ChatInfo) this.secondCapture;
                String titulo = "Grupo";
                // Falls back to "Grupo" when either the chat info or its title is null.
                if (chatInfo != null) {
                    String chatTitulo = chatInfo.getTitulo();
                    if (chatTitulo != null) {
                        titulo = chatTitulo;
                    }
                }
                navigator.C(new Multimedia(chatUuid, titulo));
                return wf.y_2.a;
            }
            case 15:
                // Shares the captured bitmap as a PNG, with a caption that quotes the captured
                // group name.
                ReceiptShare.shareImage((Context) this.firstCapture, (Bitmap) this.thirdCapture, "invitacion_grupo.png",
                        "Escanee para unirse a \"" + (String) this.secondCapture + "\" en Parlanda");
                return wf.y_2.a;
            case 16: {
                Estado estado = (Estado) this.firstCapture;
                ug.w_2 coroutineScope = (ug.w_2) this.thirdCapture;
                b1_2 resultState = (b1_2) this.secondCapture;
                String estadoUuid = estado.getEstadoUuid();
                // A status without a uuid starts no request; otherwise ApiActionCoroutine runs in
                // the scope and reports through resultState.
                if (estadoUuid != null) {
                    ug.y_2.v(coroutineScope, null, new ApiActionCoroutine(3, null, estadoUuid, resultState), 3);
                }
                return wf.y_2.a;
            }
            case 17: {
                Context context = (Context) this.firstCapture;
                h.i_2 launcher = (h.i_2) this.thirdCapture;
                b1_2 fileState = (b1_2) this.secondCapture;
                // createCameraFileUri gives a pair: P is the Uri handed to the launcher and Q is
                // the File. The File is stored before launching, so the state already holds it
                // when the capture flow starts.
                wf.j_2 cameraFile = AppHelpers.createCameraFileUri(context, "mp4");
                Uri uri = (Uri) cameraFile.P;
                fileState.setValue((File) cameraFile.Q);
                launcher.g(uri);
                return wf.y_2.a;
            }
            case 18: {
                Articulo articulo = (Articulo) this.firstCapture;
                ug.w_2 coroutineScope = (ug.w_2) this.thirdCapture;
                b1_2 resultState = (b1_2) this.secondCapture;
                String uuid = articulo.getUuid();
                // Loads the article only when it has a uuid; the loader writes into resultState
                // from the coroutine.
                if (uuid != null) {
                    ug.y_2.v(coroutineScope, null, new ArticleLoader(articulo, uuid, resultState, null, 1), 3);
                }
                return wf.y_2.a;
            }
            case 19: {
                o2.r_2 composer = (o2.r_2) this.firstCapture;
                p2.a_2 contextElement = (p2.a_2) this.thirdCapture;
                c2_2 compositionContext = (c2_2) this.secondCapture;
                // Swaps the composer's context element, composition context, offsets and scope for
                // new values, restoring each one in the matching finally. The nesting puts every
                // field back even though the body throws.
                p2.b_2 contextHolder = composer.M;
                p2.a_2 previousElement = contextHolder.b;
                try {
                    contextHolder.b = contextElement;
                    c2_2 previousContext = composer.G;
                    int[] savedOffsets = composer.o_2;
                    j1.x_2 savedScope = composer.v;
                    composer.o_2 = null;
                    composer.v = null;
                    try {
                        composer.G = compositionContext;
                        boolean wasActive = contextHolder.e;
                        try {
                            contextHolder.e = false;
                            // Always throws; the saved state is restored on the way out.
                            throw null;
                        } finally {
                            contextHolder.e = wasActive;
                        }
                    } finally {
                        composer.G = previousContext;
                        composer.o_2 = savedOffsets;
                        composer.v = savedScope;
                    }
                } finally {
                    contextHolder.b = previousElement;
                }
            }
            case 20: {
                o2.a_2 scrollAnchor = (o2.a_2) this.firstCapture;
                g2 lazyListState = (g2) this.thirdCapture;
                j0_2 messageFields = (j0_2) this.secondCapture;
                // When an anchor is given, the list is first scrolled by the anchor's position
                // minus t.
                if (scrollAnchor != null) {
                    lazyListState.a(lazyListState.c(scrollAnchor) - lazyListState.t);
                }
                // The index is taken from the element xf.k_2.F picks out of the collected items,
                // or null when there is none, and is then passed to messageFields.k.
                List collectItems = p9_2.a(lazyListState, null, lazyListState.t, null);
                z2.a_2 indexedItem = (z2.a_2) xf.k_2.F(collectItems);
                Integer num;
                if (indexedItem != null) {
                    num = indexedItem.a;
                } else {
                    num = null;
                }
                List items = messageFields.k(num);
                // When an index exists and k returned items, that list is rebuilt around a new
                // z2.a_2 carrying the index. The result joins the collected items with these items
                // and is returned instead of the unit value.
                if (num != null && !items.isEmpty()) {
                    z2.a_2 firstItem = (z2.a_2) xf.k_2.y(items);
                    List rest = xf.k_2.w(1, items);
                    items = xf.k_2.I(w8.h(new z2.a_2(null, num)), rest);
                }
                return xf.k_2.I(collectItems, items);
            }
            case 21:
                ((jg.p_2) this.firstCapture).invoke(rg.p_2.Y((String) ((b1_2) this.secondCapture).getValue()).toString(), y2.q_2.e((y2.p_2) this.thirdCapture).c);
                return wf.y_2.a;
            case 22:
                ((jg.p_2) this.firstCapture).invoke((String) ((b1_2) this.secondCapture).getValue(), rg.p_2.Y((String) ((b1_2) this.thirdCapture).getValue()).toString());
                return wf.y_2.a;
            case 23:
                ((b1_2) this.secondCapture).setValue(new wf.j_2((String) this.firstCapture, (String) this.thirdCapture));
                return wf.y_2.a;
            case 24: {
                Context context = (Context) this.firstCapture;
                DosfaConfig dosfaConfig = (DosfaConfig) this.thirdCapture;
                b1_2 errorState = (b1_2) this.secondCapture;
                Object result;
                // A null otpauth URL is parsed as an empty string. Any Throwable from parsing or
                // from startActivity is kept as a wf.k_2 rather than thrown, so the screen never
                // crashes here.
                try {
                    String otpauthUrl = dosfaConfig.getOtpauthUrl();
                    if (otpauthUrl == null) {
                        otpauthUrl = "";
                    }
                    Uri uri = Uri.parse(otpauthUrl);
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    result = wf.y_2.a;
                } catch (Throwable th) {
                    result = new wf.k_2(th);
                }
                // Shows the manual-entry hint only when wf.l_2.a reports a failure in the stored
                // result.
                if (wf.l_2.a(result) != null) {
                    errorState.setValue("No hay aplicacion de codigos instalada. Copie la clave y agreguela a mano.");
                }
                return wf.y_2.a;
            }
            case 25: {
                Context context = (Context) this.firstCapture;
                RetoCodigo retoCodigo = (RetoCodigo) this.thirdCapture;
                b1_2 errorState = (b1_2) this.secondCapture;
                Object result;
                try {
                    // Same pattern as case 24. A null link is opened as an empty Uri, and any
                    // failure sets the error message below.
                    String enlaceWhatsapp = retoCodigo.getEnlaceWhatsapp();
                    if (enlaceWhatsapp == null) {
                        enlaceWhatsapp = "";
                    }
                    Uri uri = Uri.parse(enlaceWhatsapp);
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    result = wf.y_2.a;
                } catch (Throwable th) {
                    result = new wf.k_2(th);
                }
                if (wf.l_2.a(result) != null) {
                    String whatsapp = retoCodigo.getWhatsapp();
                    // The message names the contact number, or leaves it blank when the number is
                    // null.
                    errorState.setValue("No se pudo abrir WhatsApp. Envie el codigo a " + (whatsapp != null ? whatsapp : "") + ".");
                }
                return wf.y_2.a;
            }
            case 26: {
                MisInvitaciones misInvitaciones = (MisInvitaciones) this.firstCapture;
                String code = (String) this.thirdCapture;
                Context context = (Context) this.secondCapture;
                String enlace = misInvitaciones.getEnlace();
                // Uses the invitation link from the server when it is present; otherwise it builds
                // a link from the code.
                String message = "Le invito a Parlanda: chat con identidad verificada y cuaderno de cuentas para los fiados. Desc\u00e1rguela y, al crear su cuenta, escriba mi c\u00f3digo " + code + ". " + (enlace == null ? "https://parlanda.example/i/" + code : enlace);
                Intent intent = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", message);
                // Opens a share chooser for plain text. The flag is added because the captured
                // Context may not be an Activity.
                context.startActivity(Intent.createChooser(intent, "Compartir invitaci\u00f3n").addFlags(268435456));
                return wf.y_2.a;
            }
            default: {
                r1_2 clipboard = (r1_2) this.firstCapture;
                String code = (String) this.thirdCapture;
                b1_2 messageState = (b1_2) this.secondCapture;
                // Wraps the code as a j4.g_2 for the clipboard holder, then confirms with a
                // message in the state.
                j4.g_2 annotated = new j4.g_2(code);
                ((a4.i_2) clipboard).a(annotated);
                messageState.setValue("C\u00f3digo copiado.");
                return wf.y_2.a;
            }
        }
    }
}

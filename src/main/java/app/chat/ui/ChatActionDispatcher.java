/*
 * Packs many small chat-screen actions into one no-argument callback: each instance stores a case
 * number and four untyped slots, and invoke() casts the slots to that case's types and runs it.
 * Depending on the case, it opens a map location, copies text to a message sink and shows a
 * notice, updates state holders, starts coroutines in a supplied scope for loading, forwarding or
 * registration, launches the camera, or starts an outgoing call through CallManager. Slots are
 * read by position, so whoever builds an instance must put the right object types in the right
 * slots for its case. Any case number without its own branch falls through to the evidence-file
 * action at the end.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galbelia.app.datos.ChatInfo;
import com.galbelia.app.datos.Evidencia;
import com.galbelia.app.datos.Mensaje;
import com.galbelia.app.datos.UsuarioEncontrado;
import com.galbelia.app.datos.VinculacionWeb;
import com.galbelia.app.llamadas.LlamadaActivity;

import app.actions.AppTaskCoroutine;
import app.actions.AsyncActions;
import app.chat.AppHelpers;
import app.chat.tasks.ChatActionCoroutine;
import app.coroutines.MessageChannel;
import app.coroutines.MessageSink;
import app.call.CallConnector;
import app.call.CallManager;
import app.call.CallPhase;
import app.call.CallState;
import app.sticker.ColorListState;
import app.ui2.PushRegistroTask;
import app.ui3.Multimedia;
import activity.ActivityCallback;
import items.ListItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import state.MutableState;
import formatting.ListFormatState;
import textedit.TextFieldValue;
import com.google.gson.JsonObject;
import androidx.navigation.NavController;
import kotlin.Result.Failure;
import kotlin.Pair;
import core.ResultKt2;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import snapshots.ListItemFormat;
import snapshots.MutableList;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class ChatActionDispatcher implements Function0 {
    /**
     * Selects the branch in invoke(). The second and third constructors fix it at 11 and 14; the
     * first takes it from the caller.
     */
    public final int caseIndex;
    /**
     * The four slots are untyped and each case casts them differently, so a wrong type only shows
     * up as a ClassCastException when invoke() runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The argument order does not follow the slot names: o goes to second, o1 to third, o3 to
     * first and o5 to fourth, which matches how each case reads them back.
     */
    public ChatActionDispatcher(Object o, Object o1, Object o3, Object o5, int i) {
        caseIndex = i;
        second = o;
        third = o1;
        first = o3;
        fourth = o5;
    }

    /**
     * Builds the camera-capture action used by case 11: a context, a tag string, the activity
     * launcher and the state that will hold the tag with the created file.
     */
    public ChatActionDispatcher(Context context, String s, ActivityCallback activityCallback, MutableState mutableState) {
        caseIndex = 11;
        first = context;
        this.second = s;
        third = activityCallback;
        fourth = mutableState;
    }

    @Override
    public final Object invoke() {
        int index = caseIndex;
        // The text stays empty unless case 4 finds a chat title.
        String text = "";
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (index) {
            case 0:
                {
                    Double latitudeBox = (Double) second;
                    Double longitudeBox = (Double) third;
                    Context context = (Context) first;
                    JsonObject json = (JsonObject) fourth;
                    // Nothing happens unless both coordinates are present; a null on either side
                    // makes the action a no-op.
                    if (latitudeBox != null && longitudeBox != null) {
                        double latitude = latitudeBox;
                        double longitude = longitudeBox;
                        String name = MessageRenderer.getMetadataString(json, "nombre");
                        context.getClass();
                        // With latitude 4.6, longitude -74.1 and no name, the URI is
                        // geo:4.6,-74.1?q=4.6,-74.1(Ubicacion). A given name is URI-encoded so
                        // spaces or parentheses cannot break the label.
                        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + ","
                                + longitude + "(" + Uri.encode(name == null ? "Ubicacion" : name) + ")");
                        Intent intent = new Intent("android.intent.action.VIEW", uri).addFlags(268435456);
                        intent.getClass();
                        Object result;
                        // A failure of the first launch, for example when no app handles geo URIs,
                        // is caught and stored as a Result failure instead of propagating.
                        try {
                            context.startActivity(intent);
                            result = unit;
                        } catch (Throwable e) {
                            result = new Failure(e);
                        }
                        // The web maps URL is tried only when the geo launch failed. An error from
                        // this retry is swallowed, so this case does not throw once the
                        // coordinates are present.
                        if (ResultKt2.exceptionOrNull(result) != null) {
                            try {
                                Uri uri1 = Uri.parse("https://maps.google.com/?q=" + latitude + "," + longitude);
                                context.startActivity(new Intent("android.intent.action.VIEW", uri1).addFlags(268435456));
                            } catch (Throwable e) {}
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) second;
                    MutableState state = (MutableState) third;
                    String name = (String) first;
                    NavController navController = (NavController) fourth;
                    // Detail loading runs asynchronously in the caller's scope; invoke() returns
                    // at once without waiting for it.
                    CoroutineBuilders.launch(scope, null, new ChatDetailLoader(state, name, navController, null), 3);
                    return unit;
                }
            case 2:
                {
                    UsuarioEncontrado encontrado = (UsuarioEncontrado) second;
                    CoroutineScope scope = (CoroutineScope) third;
                    NavController navController = (NavController) first;
                    MutableState state = (MutableState) fourth;
                    String uuid = encontrado.getUuid();
                    // A found user with no uuid is ignored and nothing is launched.
                    if (uuid != null) {
                        CoroutineBuilders.launch(scope, null, new ChatDetailLoader(uuid, navController, state, null), 3);
                    }
                    return unit;
                }
            case 3:
                {
                    Mensaje mensaje = (Mensaje) second;
                    Function0 callback = (Function0) third;
                    Function0 onError = (Function0) first;
                    MutableState state = (MutableState) fourth;
                    // A non-null message counts as success: the callback runs first, then the
                    // input field is reset to an empty value. A null message only runs onError and
                    // leaves the field as it is.
                    if (mensaje != null) {
                        callback.invoke();
                        state.setValue(new TextFieldValue("", 0L, 6));
                    } else {
                        onError.invoke();
                    }
                    return unit;
                }
            case 4:
                {
                    Function0 callback = (Function0) second;
                    Function1 onResult = (Function1) third;
                    String name = (String) first;
                    ChatInfo info = (ChatInfo) fourth;
                    callback.invoke();
                    // When the chat info or its title is null, the Multimedia gets the empty
                    // string as its second value.
                    if (info != null) {
                        String titulo = info.getTitulo();
                        if (titulo != null) {
                            text = titulo;
                        }
                    }
                    onResult.invoke(new Multimedia(name, text));
                    return unit;
                }
            case 5:
                {
                    MessageSink sink = (MessageSink) second;
                    PaymentDetails details = (PaymentDetails) third;
                    ChatViewModel viewModel = (ChatViewModel) first;
                    Function0 callback = (Function0) fourth;
                    // The normalized document value is what gets copied, not a raw field, and the
                    // notice reads as a key copy.
                    String copied = details.normalizedDocumento();
                    ListItem item = new ListItem(copied);
                    ((MessageChannel) sink).send(item);
                    viewModel.setFilter("Llave copiada");
                    callback.invoke();
                    return unit;
                }
            case 6:
                {
                    MessageSink sink = (MessageSink) second;
                    String copied = (String) third;
                    ChatViewModel viewModel = (ChatViewModel) first;
                    Function0 callback = (Function0) fourth;
                    // A null string throws NullPointerException here, before anything is sent or
                    // shown.
                    ListItem item = new ListItem(Objects.requireNonNull(copied));
                    ((MessageChannel) sink).send(item);
                    viewModel.setFilter("Valor copiado");
                    callback.invoke();
                    return unit;
                }
            case 7:
                {
                    MessageSink sink = (MessageSink) second;
                    Mensaje mensaje = (Mensaje) third;
                    ChatViewModel viewModel = (ChatViewModel) first;
                    Function0 callback = (Function0) fourth;
                    // Cases 5 to 7 share one pattern: send the text to the sink, set a short
                    // notice through setFilter, then run the callback.
                    String contenido = mensaje.getContenido();
                    ListItem item = new ListItem(contenido);
                    ((MessageChannel) sink).send(item);
                    viewModel.setFilter("Copiado");
                    callback.invoke();
                    return unit;
                }
            case 8:
                {
                    ChatViewModel viewModel = (ChatViewModel) second;
                    Mensaje mensaje = (Mensaje) third;
                    MutableList list = (MutableList) first;
                    Function0 callback = (Function0) fourth;
                    // These getClass() calls act as null checks, so a null list, message or format
                    // state throws before the coroutine is launched.
                    list.getClass();
                    ListFormatState formatState = ListItemFormat.format(list).state;
                    mensaje.getClass();
                    formatState.getClass();
                    viewModel.launchInScope(new ForwardMessageCoroutine(formatState, viewModel, mensaje, null));
                    // The callback runs right after the forward coroutine is launched, not after
                    // forwarding finishes.
                    callback.invoke();
                    return unit;
                }
            case 9:
                {
                    String text1 = (String) second;
                    MutableState stateA = (MutableState) third;
                    MutableState stateB = (MutableState) first;
                    MutableState stateC = (MutableState) fourth;
                    // Stores the chosen text and clears the other two holders in the same step, so
                    // a new selection leaves no stale values behind.
                    stateA.setValue(text1);
                    stateB.setValue(null);
                    stateC.setValue(null);
                    return unit;
                }
            case 10:
                {
                    String text1 = (String) second;
                    MutableList list = (MutableList) third;
                    MutableState stateA = (MutableState) first;
                    MutableState stateB = (MutableState) fourth;
                    stateA.setValue(null);
                    // State A is always cleared. State B becomes "contactos" only when the text
                    // equals "solo_con" and the list is empty; for example, "solo_con" with one
                    // item leaves B unchanged.
                    if (text1.equals("solo_con") && list.isEmpty()) {
                        stateB.setValue("contactos");
                    }
                    return unit;
                }
            case 11:
                {
                    Context context = (Context) first;
                    String text1 = (String) second;
                    ActivityCallback launcher = (ActivityCallback) third;
                    MutableState state = (MutableState) fourth;
                    // The helper returns a Pair whose first element is a Uri and whose second is a
                    // File, which the next lines unpack.
                    Pair pair = AppHelpers.createCameraFileUri(context, "jpg");
                    Uri uri = (Uri) pair.first;
                    File file = (File) pair.second;
                    // The tag and target file are saved before the launcher is called, so the
                    // state already holds them when the launch starts.
                    state.setValue(new Pair(text1, file));
                    launcher.launch(uri);
                    return unit;
                }
            case 12:
                {
                    CoroutineScope scope = (CoroutineScope) second;
                    MutableState stateA = (MutableState) third;
                    MutableState stateB = (MutableState) first;
                    List list = (List) fourth;
                    // The loading flag is set and the previous result cleared before the loader
                    // starts, so observers never see the old result alongside the new loading
                    // state.
                    stateA.setValue(Boolean.TRUE);
                    stateB.setValue(null);
                    CoroutineBuilders.launch(scope, null, new MessagePageLoader(list, stateB, stateA, null), 3);
                    return unit;
                }
            case 13:
                {
                    CoroutineScope scope = (CoroutineScope) second;
                    MutableState state = (MutableState) third;
                    Context context = (Context) first;
                    NavController navController = (NavController) fourth;
                    // The flag works as a re-entry guard. It is set to true before launching, so
                    // further invocations while it stays true start nothing.
                    if (!(Boolean) state.getValue()) {
                        state.setValue(Boolean.TRUE);
                        CoroutineBuilders.launch(scope, null, new AppTaskCoroutine(context, navController, null, 29), 3);
                    }
                    return unit;
                }
            case 14:
                {
                    CoroutineScope scope = (CoroutineScope) second;
                    Context context = (Context) first;
                    String text1 = (String) third;
                    MutableState state = (MutableState) fourth;
                    CoroutineBuilders.launch(scope, null, new ChatActionCoroutine(context, text1, state, null, 19), 3);
                    return unit;
                }
            case 15:
                {
                    VinculacionWeb web = (VinculacionWeb) second;
                    CoroutineScope scope = (CoroutineScope) third;
                    MutableState state = (MutableState) first;
                    ColorListState colors = (ColorListState) fourth;
                    String vinculacionUuid = web.getVinculacionUuid();
                    // The state is cleared before the registration task is launched with the
                    // link's uuid.
                    state.setValue(null);
                    CoroutineBuilders.launch(scope, null, new PushRegistroTask(colors, vinculacionUuid, null, 6), 3);
                    return unit;
                }
            case 16:
                {
                    Context context = (LlamadaActivity) second;
                    String text1 = (String) third;
                    String kind = (String) first;
                    String label = (String) fourth;
                    int defaultValue = LlamadaActivity.DEFAULT_VALUE;
                    MutableStateFlow hub = CallManager.state;
                    // A new call starts only when none is active; otherwise the action does
                    // nothing.
                    if (!CallManager.isCallActive()) {
                        // Releases earlier call resources before publishing the new state, so the
                        // new call begins from a clean manager.
                        CallManager.releaseAll();
                        MutableStateFlow callStateFlow = CallManager.state;
                        // Both the video flags come from the same test; any kind other than
                        // "video" gives an audio call with no video.
                        boolean isVideo = kind.equals("video");
                        boolean hasVideo = kind.equals("video");
                        CallPhase phase = CallPhase.CONECTANDO;
                        CallState callState = new CallState(text1, kind, label, phase, isVideo, hasVideo, 523952);
                        callStateFlow.getClass();
                        callStateFlow.updateState(null, callState);
                        // The connector receives the application context rather than the activity,
                        // and its job is added to CallManager.jobs so the manager can track it.
                        Context applicationContext = context.getApplicationContext();
                        CallManager.jobs.add(CoroutineBuilders.launch(CallManager.scope, null, new CallConnector(applicationContext, text1, null, 1), 3));
                    }
                    return unit;
                }
        }
        // The shared fallback for every case number not handled above: it reads an evidence item,
        // scope, context and state from the slots.
        Evidencia evidencia = (Evidencia) second;
        CoroutineScope scope = (CoroutineScope) third;
        Context context = (Context) first;
        MutableState state = (MutableState) fourth;
        String archivoUuid = evidencia.getArchivoUuid();
        // Evidence with no file uuid is skipped and nothing is launched.
        if (archivoUuid != null) {
            CoroutineBuilders.launch(scope, null, new AsyncActions(context, archivoUuid, evidencia, state, null, 28), 3);
        }
        return unit;
    }

    /**
     * Builds the case-14 action. Here the scope goes to second and the string to third.
     */
    public ChatActionDispatcher(CoroutineScope scope, Context context, String s, MutableState mutableState) {
        caseIndex = 14;
        second = scope;
        first = context;
        third = s;
        fourth = mutableState;
    }
}

/*
 * Performs one of two actions, chosen by which constructor built it. The (context, key, value)
 * form opens a share chooser with an invitation text. The (key, value, context) form saves a
 * per-chat tone choice and then applies it. Any Throwable from either path is rethrown unchanged
 * through sneakyThrow.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.chat.ChatSettings;
import app.notifications.NotificacionesUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ShareGroupAction implements Function0 {
    public final int variant;
    public final Context context;
    public final String key;
    public final String value;

    public ShareGroupAction(Context context, String key, String value) {
        this.variant = 0;
        this.context = context;
        this.key = key;
        this.value = value;
    }

    public ShareGroupAction(String key, String value, Context context) {
        this.variant = 1;
        this.key = key;
        this.value = value;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            Context context = this.context;
            String value = this.value;
            String key = this.key;
            switch (this.variant) {
                case 0: {
                    // String concatenation prints "null" for a null key or value instead of
                    // failing.
                    String string = "Unase a mi grupo \"" + key + "\" en Parlora: " + value;
                    context.getClass();
                    Intent intent = new Intent("android.intent.action.SEND").setType("text/plain")
                            .putExtra("android.intent.extra.TEXT", string);
                    intent.getClass();
                    // The chooser title is fixed. The extra flag is added to the chooser intent,
                    // not to the inner SEND intent.
                    context.startActivity(Intent.createChooser(intent, "Compartir").addFlags(268435456));
                    return unit;
                }
                default: {
                    SharedPreferences preferences = ChatSettings.preferences;
                    // A null key or value throws NullPointerException here, before the tone map is
                    // read or written.
                    key.getClass();
                    value.getClass();
                    JSONObject tones = ChatSettings.readJson("tonos_chat");
                    // The literal "predeterminado" deletes the key, leaving that chat with no
                    // entry in the map. Any other value is stored, replacing an earlier one.
                    if (value.equals("predeterminado")) {
                        tones.remove(key);
                    } else {
                        tones.put(key, value);
                    }
                    ChatSettings.writeJson("tonos_chat", tones);
                    o2.g1_2 revision = ChatSettings.toneRevision;
                    // g receives one more than e() after every save, removals included.
                    revision.g(revision.e() + 1);
                    List sounds = NotificacionesUtil.INSTANCE.getTonos();
                    NotificacionesUtil.applyTone(context, value);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

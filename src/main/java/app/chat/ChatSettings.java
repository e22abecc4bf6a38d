package app.chat;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Los ajustes de la app ("tc_ajustes"): cada uno como estado que la UI observa, con la misma clave
 * con que se guarda. Varios ajustes se leen bajo más de un nombre; cada nombre de más es el mismo
 * estado. Los temas y tonos por chat y las listas recientes se guardan como JSON.
 */
public final class ChatSettings {
    private ChatSettings() {}

    /** Lo asigna GalbeLiaApp al arrancar, antes de cualquier lectura. */
    public static SharedPreferences prefs;
    /** Las mismas preferencias que {@link #prefs}. */
    public static final SharedPreferences p = new SamePrefs();
    public static final SharedPreferences preferences = p;

    /** "tema": sistema, claro, oscuro o negro. */
    public static final MutableState<String> themeMode = state("sistema");
    /** "escala_texto". */
    public static final MutableFloatState fontScale = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
    /** "fondo_chat": el fondo de los chats. */
    public static final MutableIntState chatFontStep = SnapshotIntStateKt.mutableIntStateOf(0);
    /** "bloqueo_app": pedir el bloqueo al volver a la app. */
    public static final MutableState<Boolean> autoSave = state(false);
    public static final MutableState<Boolean> showReadReceipts = autoSave;
    /** "bloqueo_minutos": minutos en segundo plano antes del bloqueo. */
    public static final MutableIntState bubbleIndex = SnapshotIntStateKt.mutableIntStateOf(1);
    public static final MutableIntState lockMinutes = bubbleIndex;
    /** "proteger_capturas". */
    public static final MutableState<Boolean> soundEnabled = state(true);
    public static final MutableState<Boolean> screenshotProtection = soundEnabled;
    /** "ocultar_saldo". */
    public static final MutableState<Boolean> vibrateEnabled = state(false);
    public static final MutableState<Boolean> ocultarSaldo = vibrateEnabled;
    /** "descarga_auto": siempre, wifi o nunca. */
    public static final MutableState<String> mediaAutoDownload = state("siempre");
    public static final MutableState<String> autoDownload = mediaAutoDownload;
    /** "fotos_hd". */
    public static final MutableState<Boolean> previewEnabled = state(false);
    /** "acento", "burbuja" y "combo": los colores elegidos (#RRGGBB) y la combinación. */
    public static final MutableState<String> accent = state(null);
    public static final MutableState<String> currentText = accent;
    public static final MutableState<String> bubbleColor = state(null);
    public static final MutableState<String> combo = state(null);
    /** "color_fondo_pantalla": colores tomados del fondo de pantalla. */
    public static final MutableState<Boolean> backgroundColors = state(false);
    /** "fuente". */
    public static final MutableState<String> defaultStyle = state("predeterminada");
    public static final MutableState<String> fontName = defaultStyle;
    public static final MutableState<String> fontKey = defaultStyle;
    /** "sonido_muuu": el tono "muuu" en lugar del predeterminado. */
    public static final MutableState<Boolean> sonidoMuuu = state(false);
    /** "sugerencias". */
    public static final MutableState<Boolean> notificationsEnabled = state(true);
    public static final MutableState<Boolean> suggestions = notificationsEnabled;
    public static final MutableState<Boolean> chatSuggestions = notificationsEnabled;
    public static final MutableState<Boolean> suggestionsEnabled = notificationsEnabled;
    /** "guia_cobro_vista". */
    public static final MutableState<Boolean> typingIndicator = state(false);
    public static final MutableState<Boolean> avisoGuiaCobro = typingIndicator;
    /** "invitacion_codigo": el código de invitación recibido por enlace. */
    public static final MutableState<String> inviteCode = state(null);
    /** Sube cada vez que cambian los temas o tonos por chat, o se borran al salir. */
    public static final o2.g1_2 version = new o2.g1_2(0);
    public static final o2.g1_2 toneRevision = version;
    public static final o2.g1_2 themeVersion = version;

    private static <T> MutableState<T> state(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static float fontScale() { return fontScale.getFloatValue(); }
    public static int backgroundIndex() { return chatFontStep.getIntValue(); }

    public static boolean highQualityPhotos() { return previewEnabled.getValue(); }
    public static boolean highQualityEnabled() { return highQualityPhotos(); }
    public static void setHighQualityPhotos(boolean on) {
        previewEnabled.setValue(on);
        prefs.edit().putBoolean("fotos_hd", on).apply();
    }

    public static void setAutoDownload(String value) {
        mediaAutoDownload.setValue(value);
        prefs.edit().putString("descarga_auto", value).apply();
    }

    public static String getAccent() { return accent.getValue(); }
    public static String getCurrent() { return getAccent(); }
    public static String getBubble() { return bubbleColor.getValue(); }
    public static String accentKey() { return getAccent(); }
    public static String secondaryAccentKey() { return getBubble(); }
    public static String customAccentColor() { return getAccent(); }
    public static String customBubbleColor() { return getBubble(); }

    /** Pone acento, burbuja y combinación; con persist también los guarda. */
    public static void setChatColors(String accentHex, String bubbleHex, String comboKey, boolean persist) {
        accent.setValue(accentHex);
        bubbleColor.setValue(bubbleHex);
        combo.setValue(comboKey);
        if (persist) {
            prefs.edit().putString("acento", accentHex).putString("burbuja", bubbleHex).putString("combo", comboKey).apply();
        }
    }
    public static void saveThemeColors(String accentHex, String bubbleHex, String comboKey, boolean persist) {
        setChatColors(accentHex, bubbleHex, comboKey, persist);
    }
    public static void update(String accentHex, String bubbleHex, String comboKey, boolean persist) {
        setChatColors(accentHex, bubbleHex, comboKey, persist);
    }

    /** Vuelve a los colores de la app: sin acento, burbuja ni combinación. */
    public static void resetChatTheme() { setChatColors(null, null, null, true); }
    public static void reset() { resetChatTheme(); }

    public static void setBackgroundFlag(boolean on) { backgroundColors.setValue(on); }
    public static void applyScreenBackground(boolean on) { setBackgroundFlag(on); }
    public static boolean useWallpaperColors() { return backgroundColors.getValue(); }
    public static boolean isColorBackground() { return useWallpaperColors(); }
    public static boolean isFeatureEnabled() { return useWallpaperColors(); }
    public static void setFeatureEnabled(boolean on) {
        setBackgroundFlag(on);
        prefs.edit().putBoolean("color_fondo_pantalla", on).apply();
    }

    /** Olvida el código de invitación guardado. */
    public static void clearInvitation() {
        inviteCode.setValue(null);
        prefs.edit().remove("invitacion_codigo").remove("invitacion_en").apply();
    }

    /** Vuelve a leer el código de invitación guardado. */
    public static void refresh() { inviteCode.setValue(prefs.getString("invitacion_codigo", null)); }

    /** El código de invitación guardado (de un enlace /i/), o null. */
    public static String referralCode() { return inviteCode.getValue(); }

    /** Anota cuántos premios de invitación ya vio el usuario. */
    public static void markPrizesSeen(int count) { prefs.edit().putInt("premios_vistos", count).apply(); }

    // ---- JSON guardado bajo una clave ----

    public static JSONObject loadJsonObject(String key) {
        try {
            return new JSONObject(prefs.getString(key, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
    public static JSONObject readJson(String key) { return loadJsonObject(key); }
    public static void writeJson(String key, JSONObject value) { prefs.edit().putString(key, value.toString()).apply(); }

    public static List<String> loadJsonList(String key) {
        List<String> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) items.add(array.getString(i));
        } catch (Exception e) {
            // Una lista ilegible se toma como vacía.
        }
        return items;
    }
    public static Set<String> stringSet(String key) { return new LinkedHashSet<>(loadJsonList(key)); }

    /** Pone item primero en la lista reciente de key, sin repetirlo, y guarda a lo sumo max. */
    public static void pushRecentItem(int max, String key, String item) {
        List<String> items = loadJsonList(key);
        items.remove(item);
        items.add(0, item);
        JSONArray array = new JSONArray();
        for (int i = 0; i < items.size() && i < max; i++) array.put(items.get(i));
        prefs.edit().putString(key, array.toString()).apply();
    }
    public static void push(int max, String key, String item) { pushRecentItem(max, key, item); }

    // ---- Temas y tonos por chat ----

    public static ChatTheme chatTheme(String chatId) {
        JSONObject entry = loadJsonObject("temas_chat").optJSONObject(chatId);
        if (entry == null) return null;
        return new ChatTheme(entry.has("fondo") ? entry.optInt("fondo") : null, text(entry, "foto"),
                text(entry, "color"), text(entry, "burbuja"));
    }

    /** Guarda el tema del chat; null lo borra. */
    public static void saveChatTheme(String chatId, ChatTheme theme) {
        JSONObject themes = loadJsonObject("temas_chat");
        if (theme == null) {
            themes.remove(chatId);
        } else {
            JSONObject entry = new JSONObject();
            try {
                if (theme.getBackground() != null) entry.put("fondo", theme.getBackground());
                entry.putOpt("foto", theme.getPhoto());
                entry.putOpt("color", theme.getColor());
                entry.putOpt("burbuja", theme.getBubble());
                themes.put(chatId, entry);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        writeJson("temas_chat", themes);
        version.g(version.e() + 1);
    }
    public static void saveTheme(String chatId, ChatTheme theme) { saveChatTheme(chatId, theme); }

    /** El tono del chat, o "predeterminado". */
    public static String notificationTone(String chatId) {
        return chatId == null ? "predeterminado" : loadJsonObject("tonos_chat").optString(chatId, "predeterminado");
    }
    public static String tonoDeChat(String chatId) { return notificationTone(chatId); }

    private static String text(JSONObject entry, String key) {
        return entry.has(key) && !entry.isNull(key) ? entry.optString(key) : null;
    }

    /** Las preferencias de {@link #prefs}, con otro nombre. */
    private static final class SamePrefs implements SharedPreferences {
        @Override public Map<String, ?> getAll() { return prefs.getAll(); }
        @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
        @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
        @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
        @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
        @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
        @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
        @Override public boolean contains(String key) { return prefs.contains(key); }
        @Override public Editor edit() { return prefs.edit(); }
        @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.registerOnSharedPreferenceChangeListener(listener); }
        @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.unregisterOnSharedPreferenceChangeListener(listener); }
    }
}

/*
 * Implements one Function1 whose behaviour is chosen by caseId, with each case casting its four
 * generic slots to its own types. The cases seek a media player from a tap, fill lazy lists for
 * contacts, recipients and blocked users, and launch work when any flag in a map is true. Others
 * record values in a bounded history kept in a settings store, save a picked theme colour, and
 * draw and update an HSV colour wheel. The two typed constructors fix cases 7 and 8, while the
 * five-argument constructor takes the case number from its caller. Its slot order must match the
 * casts in invoke.
 */
package app.chat.ui;

import android.content.Context;
import android.media.MediaPlayer;

import com.galbelia.app.datos.Contacto;
import com.galbelia.app.datos.InfoMensaje;

import app.actions.AppTaskCoroutine;
import app.actions.KeyedListLambda;
import app.actions.ListContentTypeLambda;
import app.actions2.MappingLambda;
import com.galbelia.app.datos.Bloqueado;
import app.chat.AppHelpers;
import app.chat.ChatSettings;
import kotlin.collections.EmptyList;
import app.sticker.ColorListState;
import app.support2.ListUtils;
import app.support2.PreferenceReader;
import app.ui.screens.ListItemLambda;
import composables.ComposableLambda;
import kotlin.Unit;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import drawing.JobScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import geometry.Offset;
import geometry.ShaderSize;
import graphics.ColorFactory;
import graphics.ColorValue;
import graphics.RadialBrush;
import graphics.SweepBrush;
import lazylist.LazyListBuilder;
import androidx.compose.ui.input.pointer.PointerInputScope;
import preferences.MediaCache;
import preferences.Settings2;
import runtime.AudioPlayerControl;
import runtime.CounterHolder;
import o2.MutableState;
import snapshots.MutableList;
import storage.HistoryStore;
import app.util.ComposeCache;
import kotlin.text.StringsKt;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class ChatActionHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 9 each have a case, and any other value falls to the
     * default branch.
     */
    public final int caseId;
    /**
     * The slots hold whatever the chosen case casts them to, so a wrong argument order only fails
     * with ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Case 7: first names the colour being picked, third and fourth hold the current values of the
     * two theme colours, and second is the state cleared after saving.
     */
    public ChatActionHandler(String str, String str2, String str3, MutableState mutableState) {
        this.caseId = 7;
        this.first = str;
        this.third = str2;
        this.fourth = str3;
        this.second = mutableState;
    }

    /**
     * The scope goes into third and the first state into second, matching the reads in case 8
     * rather than the parameter order.
     */
    public ChatActionHandler(List list, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2) {
        this.caseId = 8;
        this.first = list;
        this.third = coroutineScope;
        this.second = mutableState;
        this.fourth = mutableState2;
    }

    /**
     * Stores the slots in argument order.
     */
    public ChatActionHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                PointerInputScope viewModelScope = (PointerInputScope) this.first;
                MutableState mutableState = (MutableState) this.second;
                CounterHolder counterHolder = (CounterHolder) this.third;
                CounterHolder counterHolder2 = (CounterHolder) this.fourth;
                // The tap offset packs x as float bits in its high 32 bits, and the node size
                // packs the width as an int in its high 32 bits.
                long offset = ((Offset) obj).packedValue;
                MediaPlayer mediaPlayer = (MediaPlayer) mutableState.getValue();
                // While no player is held, nothing happens, not even the counter update.
                if (mediaPlayer != null) {
                    long nodeSize = t3.g0_2.of(viewModelScope).n0;
                    // The tap's x divided by the node width gives a fraction that scales the third
                    // slot's counter; x = 150 on a 300-wide node with a value of 60000 seeks to
                    // 30000.
                    int intBitsToFloat = (int) ((Float.intBitsToFloat((int) (offset >> 32)) / ((int) (nodeSize >> 32))) * counterHolder.getIntValue());
                    mediaPlayer.seekTo(intBitsToFloat);
                    // The fourth counter receives the same position the player was sought to.
                    counterHolder2.setIntValue(intBitsToFloat);
                }
                return Unit.INSTANCE;
            case 1:
                MutableList mutableList = (MutableList) this.first;
                MutableList mutableList2 = (MutableList) this.second;
                w6.v_2 navController = (w6.v_2) this.third;
                String str = (String) this.fourth;
                LazyListBuilder lazyList = (LazyListBuilder) obj;
                // Each non-empty list gets a header from a shared composable slot followed by its
                // items; an empty list adds neither.
                if (!mutableList.isEmpty()) {
                    LazyListBuilder.itemDefault(lazyList, null, ChatComposablesKt.getComposableSlotD(), 3);
                    // Item keys come from a mapping over each element, and the last
                    // ChatItemsContent argument tells the two sections apart, 0 for the first list
                    // and 1 for the second.
                    lazyList.items(mutableList.size(), new KeyedListLambda(20, new MappingLambda(12), mutableList), new ListItemLambda(4, mutableList), new ComposableLambda(-632812321, new ChatItemsContent(mutableList, navController, str, 0), true));
                }
                if (!mutableList2.isEmpty()) {
                    LazyListBuilder.itemDefault(lazyList, null, ChatComposablesKt.getComposableSlotY(), 3);
                    lazyList.items(mutableList2.size(), new KeyedListLambda(21, new MappingLambda(13), mutableList2), new ListItemLambda(5, mutableList2), new ComposableLambda(-632812321, new ChatItemsContent(mutableList2, navController, str, 1), true));
                }
                return Unit.INSTANCE;
            case 2:
                Map map = (Map) obj;
                Iterable values = map.values();
                // The loop stops at the first true value, so at most one coroutine is launched per
                // call; an empty map or one holding only false values launches nothing.
                if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                    Iterator it = values.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (((Boolean) it.next()).booleanValue()) {
                                CoroutineBuilders.launch$default((CoroutineScope) this.first, null, new AppTaskCoroutine((Context) this.second, (ColorListState) this.third, (ChatViewModel) this.fourth, null, 10), 3);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // The boolean argument goes to a detail loader with the first slot's string and
                // the second slot's state. The load runs through launchInScope with the third slot
                // as scope and the fourth as its state argument.
                ChatComposablesKt.launchInScope((CoroutineScope) this.third, (MutableState) this.fourth, (Function1) c -> new ChatDetailLoader3((String) this.first, ((Boolean) obj).booleanValue(), (MutableState) this.second).load((kotlin.coroutines.Continuation) c));
                return Unit.INSTANCE;
            case 4:
                MutableList mutableList3 = (MutableList) this.first;
                String str2 = (String) this.second;
                ChatViewModel chatViewModel = (ChatViewModel) this.third;
                Function0 function0 = (Function0) this.fourth;
                LazyListBuilder lazyList2 = (LazyListBuilder) obj;
                ArrayList arrayList = new ArrayList();
                ListIterator listIterator = mutableList3.listIterator();
                while (true) {
                    ListIterator listIteratorWrapper = listIterator;
                    if (listIteratorWrapper.hasNext()) {
                        Object next = listIteratorWrapper.next();
                        Contacto contacto = (Contacto) next;
                        // A blank query keeps every contact. Otherwise the display name and key
                        // are joined, lower-cased in the root locale, decomposed with NFD and
                        // stripped of combining marks, then tested for the query as a substring.
                        if (!StringsKt.isBlank(str2)) {
                            String nombreMostrar = contacto.getNombreMostrar();
                            String torokey = contacto.getTorokey();
                            // A null key becomes empty, leaving a trailing space after the name
                            // that trim removes.
                            if (torokey == null) {
                                torokey = "";
                            }
                            String lowerCase = ComposeCache.concat(nombreMostrar, " ", torokey).toLowerCase(Locale.ROOT);
                            String normalize = Normalizer.normalize(lowerCase, Normalizer.Form.NFD);
                            Pattern compile = Pattern.compile("\\p{Mn}+");
                            // Example: name "José Pérez" with key "ab" becomes "jose perez ab", so
                            // the query "jose" keeps the contact.
                            String replaceAll = compile.matcher(normalize).replaceAll("");
                            if (!StringsKt.contains(StringsKt.trim((CharSequence) replaceAll).toString(), str2, false)) {
                                continue;
                            }
                        }
                        arrayList.add(next);
                    } else {
                        // A filtered copy backs the items rather than the source list, and the
                        // items are added without keys.
                        lazyList2.items(arrayList.size(), null, new ListContentTypeLambda(9, arrayList), new ComposableLambda(-632812321, new ListItemContent(arrayList, chatViewModel, function0, 0), true));
                        return Unit.INSTANCE;
                    }
                }
            case 5:
                ArrayList arrayList2 = (ArrayList) this.first;
                ArrayList arrayList3 = (ArrayList) this.second;
                ArrayList arrayList4 = (ArrayList) this.third;
                InfoMensaje infoMensaje = (InfoMensaje) this.fourth;
                LazyListBuilder lazyList3 = (LazyListBuilder) obj;
                // The three recipient groups are added in first, second, third slot order, each
                // with a header only when non-empty; the items call still runs for an empty list
                // and adds nothing.
                if (!arrayList2.isEmpty()) {
                    LazyListBuilder.itemDefault(lazyList3, null, ChatComposablesKt.getComposableSlotE(), 3);
                }
                lazyList3.items(arrayList2.size(), null, new ListContentTypeLambda(11, arrayList2), new ComposableLambda(-632812321, new RecipientListItem(1, arrayList2), true));
                if (!arrayList3.isEmpty()) {
                    LazyListBuilder.itemDefault(lazyList3, null, ChatComposablesKt.getComposableSlotZ(), 3);
                }
                lazyList3.items(arrayList3.size(), null, new ListContentTypeLambda(12, arrayList3), new ComposableLambda(-632812321, new RecipientListItem(2, arrayList3), true));
                if (!arrayList4.isEmpty()) {
                    LazyListBuilder.itemDefault(lazyList3, null, ChatComposablesKt.getComposableSlotB(), 3);
                }
                lazyList3.items(arrayList4.size(), null, new ListContentTypeLambda(10, arrayList4), new ComposableLambda(-632812321, new RecipientListItem(0, arrayList4), true));
                Collection reacciones = infoMensaje.getReacciones();
                // The header appears only for a non-null, non-empty reaction list, and the second
                // read falls back to an empty list if it returns null.
                if (reacciones != null && !reacciones.isEmpty()) {
                    LazyListBuilder.itemDefault(lazyList3, null, ChatComposablesKt.getComposableSlotA(), 3);
                    List reacciones2 = infoMensaje.getReacciones();
                    if (reacciones2 == null) {
                        reacciones2 = EmptyList.INSTANCE;
                    }
                    lazyList3.items(reacciones2.size(), null, new ListItemLambda(16, reacciones2), new ComposableLambda(-632812321, new ListItemContent2(0, reacciones2), true));
                }
                return Unit.INSTANCE;
            case 6:
                HistoryStore store = (HistoryStore) this.first;
                String str3 = (String) this.second;
                String str4 = (String) this.third;
                MediaCache mediaCache = (MediaCache) this.fourth;
                Settings2 settings2 = (Settings2) obj;
                // The settings keep the last recorded value under LAST_VALUE_KEY; repeating that
                // value does not count again and only checks where it is stored.
                String str5 = (String) PreferenceReader.get(settings2, HistoryStore.LAST_VALUE_KEY, "");
                if (str5.equals(str3)) {
                    MediaCache storedKey = store.keyFor(settings2, str3);
                    // When the stored key's name differs from the third slot's string, the value
                    // is removed from its old set and added to the set under the fourth slot's
                    // key, and the count is left unchanged.
                    if (storedKey != null && !storedKey.name.equals(str4)) {
                        // The move runs under the store's monitor, the same one taken when
                        // evicting below.
                        synchronized (store) {
                            store.removeValue(settings2, str3);
                            Collection set = (Collection) PreferenceReader.get(settings2, mediaCache, new HashSet());
                            HashSet hashSet = new HashSet(set);
                            hashSet.add(str3);
                            settings2.set(mediaCache, hashSet);
                        }
                    }
                } else {
                    // A new value is counted: the total read here becomes the new count plus one
                    // unless eviction lowers it first.
                    MediaCache mediaCache2 = HistoryStore.COUNT_KEY;
                    long longValue = (Long) PreferenceReader.get(settings2, mediaCache2, 0L);
                    // At the limit, the oldest stored value is dropped before the new one is added
                    if (longValue + 1 == 30) {
                        synchronized (store) {
                            // Eviction runs only when the incremented count equals exactly 30, and
                            // it rereads the count under the lock; from 29, eviction stores 28 and
                            // the insert below then stores 29.
                            long longValue1 = (Long) PreferenceReader.get(settings2, mediaCache2, 0L);
                            String str6 = "";
                            Set set2 = new HashSet();
                            String str7 = null;
                            for (Map.Entry entry : (Set<Map.Entry>) settings2.asMap().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Object value = entry.getValue();
                                    Set set3 = (Set) value;
                                    Iterator it2 = set3.iterator();
                                    while (it2.hasNext()) {
                                        String str8 = (String) it2.next();
                                        // Scans every Set-valued preference and keeps the
                                        // lexicographically smallest string overall, with its key
                                        // name and set; on a tie the first one seen stays, because
                                        // only a strictly greater current minimum is replaced.
                                        if (str7 == null || str7.compareTo(str8) > 0) {
                                            str6 = ((MediaCache) entry.getKey()).name;
                                            set2 = set3;
                                            str7 = str8;
                                        }
                                    }
                                }
                            }
                            // The set is copied before the removal, and the copy is written back
                            // under a key rebuilt from the found name.
                            HashSet hashSet2 = new HashSet(set2);
                            hashSet2.remove(str7);
                            settings2.set(new MediaCache(str6), hashSet2);
                            longValue = longValue1 - 1;
                            settings2.put(HistoryStore.COUNT_KEY, longValue);
                        }
                    }
                    // The new value goes into a copy of the set under the fourth slot's key, and
                    // the count and last-value entries are written after it.
                    Collection set4 = (Collection) PreferenceReader.get(settings2, mediaCache, new HashSet());
                    HashSet hashSet3 = new HashSet(set4);
                    hashSet3.add(str3);
                    settings2.set(mediaCache, hashSet3);
                    settings2.put(HistoryStore.COUNT_KEY, longValue + 1);
                    settings2.put(HistoryStore.LAST_VALUE_KEY, str3);
                }
                // Returns null, unlike the other cases.
                return null;
            case 7:
                // Masks off the alpha byte and formats the RGB as six upper-case hex digits:
                // 0xFF3366CC becomes "#3366CC".
                String format = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(((Integer) obj).intValue() & 0xffffff)}, 1));
                // For "acento" the new colour becomes the first argument and third keeps the
                // second. Otherwise fourth keeps the first and the new colour becomes the second.
                if (((String) this.first).equals("acento")) {
                    ChatSettings.saveThemeColors(format, (String) this.third, null, true);
                } else {
                    ChatSettings.saveThemeColors((String) this.fourth, format, null, true);
                }
                ((MutableState) this.second).setValue(null);
                return Unit.INSTANCE;
            case 8:
                List list = (List) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.third;
                MutableState mutableState2 = (MutableState) this.second;
                MutableState mutableState3 = (MutableState) this.fourth;
                LazyListBuilder lazyList4 = (LazyListBuilder) obj;
                // app/call/ActionFunction.kt's kind 22, word for word (that file reads Compose's private snapshot members).
                Function1 actionFunction = p1 -> {
                    Bloqueado bloqueado = (Bloqueado) p1;
                    // Blocked entries are keyed by user uuid, or by their boxed hash code when it
                    // is null, so no key is null.
                    return bloqueado.getUsuarioUuid() != null ? bloqueado.getUsuarioUuid() : (Object) bloqueado.hashCode();
                };
                lazyList4.items(list.size(), new KeyedListLambda(6, actionFunction, list), new ListContentTypeLambda(6, list), new ComposableLambda(-632812321, new ChatListItems(list, ug.w_2.of(coroutineScope), mutableState2, mutableState3), true));
                return Unit.INSTANCE;
            case 9:
                List list2 = (List) this.first;
                AudioPlayerControl audioPlayerControl = (AudioPlayerControl) this.second;
                AudioPlayerControl audioPlayerControl2 = (AudioPlayerControl) this.third;
                AudioPlayerControl audioPlayerControl3 = (AudioPlayerControl) this.fourth;
                JobScope jobScope = (JobScope) obj;
                // The wheel radius is half the shorter side, so it fits a non-square canvas, and
                // the sweep brush over the given colours draws the hue ring.
                float radius = ShaderSize.minDimension(jobScope.getSize()) / 2.0f;
                long center = jobScope.getCenter();
                SweepBrush sweepBrush = new SweepBrush(center, list2);
                long center2 = jobScope.getCenter();
                jobScope.drawBrushCircle(sweepBrush, radius, center2);
                // A radial overlay from white to transparent whitens the centre, so colours pale
                // toward the middle.
                RadialBrush radialBrush = new RadialBrush(ListUtils.listOf(new ColorValue(ColorValue.WHITE), new ColorValue(ColorValue.copyDefault(ColorValue.WHITE, 0.0f, 0.0f, 0.0f, 0.0f, 14))), jobScope.getCenter(), radius);
                long center3 = jobScope.getCenter();
                jobScope.drawBrushCircle(radialBrush, radius, center3);
                // The black overlay's alpha is one minus the value control; at value 1 it is
                // invisible, and at 0 it covers the wheel fully.
                JobScope.drawCircleDefault(jobScope, ColorValue.copyDefault(ColorValue.BLACK, 1.0f - audioPlayerControl.getFloatValue(), 0.0f, 0.0f, 0.0f, 14), radius, 0L, null, 124);
                // The handle sits at the hue angle in degrees and at saturation times radius from
                // the centre; hue 90 with saturation 0.5 and radius 100 puts it 50 px along +y,
                // downward on the canvas.
                double radians = Math.toRadians(audioPlayerControl2.getFloatValue());
                float distance = audioPlayerControl3.getFloatValue() * radius;
                float centerX = Float.intBitsToFloat((int) (jobScope.getCenter() >> 32));
                double cos = Math.cos(radians);
                double distanceD = distance;
                float handleY = Float.intBitsToFloat((int) (jobScope.getCenter() & 4294967295L)) + ((float) (Math.sin(radians) * distanceD));
                long handleXBits = Float.floatToRawIntBits(centerX + ((float) (cos * distanceD)));
                // Handle position packed as x in the high and y in the low 32 bits
                long handle = (Float.floatToRawIntBits(handleY) & 4294967295L) | (handleXBits << 32);
                // The handle is filled with the current HSV colour, outlined in white, then
                // circled by a faint black ring slightly farther out.
                JobScope.drawCircleDefault(jobScope, ColorFactory.fromArgb(AppHelpers.hsvToRgb(audioPlayerControl2.getFloatValue(), audioPlayerControl3.getFloatValue(), audioPlayerControl.getFloatValue())), jobScope.toPx(13), handle, null, 120);
                JobScope.drawCircleDefault(jobScope, ColorValue.WHITE, jobScope.toPx(13), handle, new j3.h_2(jobScope.toPx(3), 0.0f, 0, 0, 30), 104);
                JobScope.drawCircleDefault(jobScope, ColorValue.copyDefault(ColorValue.BLACK, 0.35f, 0.0f, 0.0f, 0.0f, 14), jobScope.toPx(15), handle, new j3.h_2(jobScope.toPx(1), 0.0f, 0, 0, 30), 104);
                return Unit.INSTANCE;
            // Stores the new component in the first control and reports the recomputed colour,
            // with hue from third, saturation from fourth and value from first, as in case 9.
            default:
                ((AudioPlayerControl) this.first).setFloatValue((Float) obj);
                ((Function1) this.second).invoke(AppHelpers.hsvToRgb(((AudioPlayerControl) this.third).getFloatValue(), ((AudioPlayerControl) this.fourth).getFloatValue(), ((AudioPlayerControl) this.first).getFloatValue()));
                return Unit.INSTANCE;
        }
    }
}

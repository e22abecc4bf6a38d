// Stand-in for a minified name: merged Compose runtime facades (Updater.set, updateChangedFlags,
// mutableStateOf, currentCompositeKeyHash, LaunchedEffect, rememberCoroutineScope, snapshotFlow,
// derivedStateOf, collectAsState, CompositionLocalProvider, monotonicFrameClock).
package o2;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class y_2 {
    private y_2() {}

    /** Updater.set: remembers value and applies block to the node when the value changed. */
    public static void D(Object value, Function2 block, Composer composer) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** updateChangedFlags. */
    public static int G(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    /** mutableStateOf(value), structural equality. */
    public static <T> j1_2<T> y(T value) { return new j1_2<>(value); }

    /** currentCompositeKeyHash. */
    public static int r(Composer composer) { return ComposablesKt.getCurrentCompositeKeyHash(composer, 0); }

    /** LaunchedEffect(key, block). */
    public static void h(Object key, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** The scope that rememberCoroutineScope remembers: cancelled when it leaves the composition. */
    public static CompositionScope n(Composer composer) {
        return new CompositionScope(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }

    /** snapshotFlow(block). */
    public static <T> Flow<T> E(Function0<? extends T> block) { return SnapshotStateKt.snapshotFlow(block); }

    /** derivedStateOf(block). */
    public static <T> State<T> p(Function0<? extends T> block) { return SnapshotStateKt.derivedStateOf(block); }

    /** collectAsState() of a StateFlow. */
    public static <T> State<T> m(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** CompositionLocalProvider(value, content). */
    public static void a(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(value, (Function2) w2.Adapted.of(content), composer, changed);
    }

    /** CompositionLocalProvider(values, content). */
    public static void b(ProvidedValue<?>[] values, Function2 content, Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(values, (Function2) w2.Adapted.of(content), composer, changed);
    }

    /** CompositionLocalProvider(value, content) with the value as its o2.q1_2 stand-in. */
    public static void a(q1_2 value, Function2 content, Composer composer, int changed) {
        a(value.value, content, composer, changed);
    }

    /** CompositionLocalProvider(values, content) with the values as their o2.q1_2 stand-ins. */
    public static void b(q1_2[] values, Function2 content, Composer composer, int changed) {
        ProvidedValue<?>[] real = new ProvidedValue<?>[values.length];
        for (int i = 0; i < values.length; i++) real[i] = values[i].value;
        b(real, content, composer, changed);
    }

    /** The frame clock of a coroutine context. */
    public static MonotonicFrameClock s(CoroutineContext context) { return MonotonicFrameClockKt.getMonotonicFrameClock(context); }
}

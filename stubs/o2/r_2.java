// Stand-in for a minified name: the Compose composer (androidx.compose.runtime.Composer) as the
// decompiled code calls it. One wrapper per real composer; every member hands on to the real one.
package o2;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class r_2 implements androidx.compose.runtime.Composer {
    /**
     * Keyed by the real composer, so every wrap of one composer gives the same wrapper, and each
     * caller that wrapped it sees the same S and T.
     */
    private static final Map<androidx.compose.runtime.Composer, r_2> WRAPPERS = new WeakHashMap<>();

    /** The real composer. */
    public final androidx.compose.runtime.Composer delegate;
    /** inserting, as of the last call through this wrapper. */
    public boolean S;
    /** compositeKeyHashCode, as of the last call through this wrapper. */
    public long T;

    protected r_2(androidx.compose.runtime.Composer delegate) {
        this.delegate = delegate;
        // S and T are copies taken here and after most handed-on calls, so they can lag the real
        // composer after calls made on it directly, while the real getInserting and
        // getCompositeKeyHashCode read it live.
        sync();
    }

    /** The one wrapper of a real composer (a wrapper is its own). */
    public static r_2 wrap(Object composer) {
        if (composer instanceof r_2) return (r_2) composer;
        androidx.compose.runtime.Composer real = (androidx.compose.runtime.Composer) composer;
        synchronized (WRAPPERS) {
            r_2 wrapper = WRAPPERS.get(real);
            if (wrapper == null) {
                wrapper = new app.ui2.Composer(real);
                WRAPPERS.put(real, wrapper);
            } else {
                // A wrapper that is found again refreshes S and T before it is returned.
                wrapper.sync();
            }
            return wrapper;
        }
    }

    private void sync() {
        S = delegate.getInserting();
        T = delegate.getCompositeKeyHashCode();
    }

    // ---- minified names ----

    /** shouldExecute, flags first. */
    public boolean T(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    /**
     * These int-first forms, like T, shouldRender and shouldCompose, take flags before
     * parametersChanged, the reverse of the real shouldExecute, and swap them back.
     */
    public boolean shouldExecute(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    public void W() { skipToGroupEnd(); }
    public void c0(int key) { startReplaceGroup(key); }
    public r_2 e0(int key) { startRestartGroup(key); return this; }
    /**
     * Unlike the real endRestartGroup, whose caller passes its lambda to updateScope, this
     * registers a lambda at once and reads d only when the scope restarts. If d is still null
     * then, that restart does nothing, and a missing scope gives null.
     */
    public ScopeUpdate u() { return ScopeUpdate.of(endRestartGroup()); }
    /** Ends the current group: a node when isNode, else a replace group. */
    public void q(boolean isNode) { if (isNode) endNode(); else endReplaceGroup(); }
    public void end(boolean isNode) { q(isNode); }
    public void s() { endNode(); }
    public void t() { endReplaceGroup(); }
    public void a0(int key, Object dataKey) { startMovableGroup(key, dataKey); }
    /** rememberedValue, with Composer.Empty seen as {@link l_2#a}. */
    public Object Q() {
        Object value = rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? l_2.a : value;
    }
    public void m0(Object value) {
        // Only this setter maps l_2.a back to Composer.Empty. storeRemembered and
        // updateRememberedValue store it as given, so an l_2.a stored through them reads back
        // through Q just as an empty slot would.
        updateRememberedValue(value == l_2.a ? androidx.compose.runtime.Composer.Companion.getEmpty() : value);
    }
    public boolean f(Object value) { return changed(value); }
    public boolean h(Object value) { return changedInstance(value); }
    public boolean d(int value) { return changed(value); }
    public boolean e(long value) { return changed(value); }
    public boolean c(float value) { return changed(value); }
    public boolean g(boolean value) { return changed(value); }
    public <T> void k(Function0<? extends T> factory) { createNode(factory); }
    public void g0() { startReusableNode(); }
    public void p0() { useNode(); }
    public boolean shouldRender(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    public boolean shouldCompose(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    public void skipGroup() { skipToGroupEnd(); }
    public int J() { return getCompoundKeyHash(); }
    public void startGroup(int key) { startReplaceGroup(key); }
    public void endGroup() { endReplaceGroup(); }
    public void endGroup(boolean isNode) { q(isNode); }
    /** compositeKeyHashCode, under the name groupKeyHash. */
    public long getGroupKeyHash() { return getCompositeKeyHashCode(); }
    public boolean hasChanged(Object value) { return changed(value); }
    public boolean hasChangedInt(int value) { return changed(value); }
    public void storeRemembered(Object value) { updateRememberedValue(value); }
    public CompositionLocalMap currentLocals() { return getCurrentCompositionLocalMap(); }
    public <T> T readLocal(CompositionLocal<T> key) { return consume(key); }
    public androidx.compose.ui.Modifier materialize(androidx.compose.ui.Modifier modifier) {
        // Passes this wrapper, not the real composer, to materializeModifier, so the calls it
        // makes come back through the wrapper's methods that refresh S and T.
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(this, modifier);
    }
    public CompositionLocalMap l() { return getCurrentCompositionLocalMap(); }
    public CompositionLocalMap A() { return getCurrentCompositionLocalMap(); }
    public <T> T j(CompositionLocal<T> key) { return consume(key); }
    public boolean E() { return getInserting(); }
    public boolean F() { return getSkipping(); }
    public void Y() { startDefaults(); }
    public boolean C() { return getDefaultsInvalid(); }
    public void r() { endDefaults(); }

    // ---- androidx.compose.runtime.Composer, handed on ----

    @Override public Applier<?> getApplier() { return delegate.getApplier(); }
    @Override public boolean getInserting() { return delegate.getInserting(); }
    @Override public boolean getSkipping() { return delegate.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return delegate.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return delegate.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return delegate.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return delegate.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return delegate.getCompositeKeyHashCode(); }
    @Override public void startReplaceableGroup(int key) { delegate.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { delegate.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { delegate.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { delegate.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { delegate.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { delegate.endMovableGroup(); sync(); }
    @Override public void startDefaults() { delegate.startDefaults(); sync(); }
    @Override public void endDefaults() { delegate.endDefaults(); sync(); }
    /**
     * Returns this wrapper where the real call returns the real composer, so later calls on the
     * result still refresh S and T.
     */
    @Override public androidx.compose.runtime.Composer startRestartGroup(int key) { delegate.startRestartGroup(key); sync(); return this; }
    @Override public ScopeUpdateScope endRestartGroup() { ScopeUpdateScope scope = delegate.endRestartGroup(); sync(); return scope; }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { delegate.insertMovableContent(value, parameter); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { delegate.insertMovableContentReferences(references); sync(); }
    @Override public void sourceInformation(String sourceInformation) { delegate.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { delegate.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { delegate.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { delegate.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { delegate.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { delegate.skipCurrentGroup(); sync(); }
    @Override public void startNode() { delegate.startNode(); sync(); }
    @Override public void startReusableNode() { delegate.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { delegate.createNode(factory); sync(); }
    @Override public void useNode() { delegate.useNode(); sync(); }
    @Override public void endNode() { delegate.endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { delegate.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { delegate.endReusableGroup(); sync(); }
    @Override public void disableReusing() { delegate.disableReusing(); }
    @Override public void enableReusing() { delegate.enableReusing(); }
    @Override public int getCurrentMarker() { return delegate.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { delegate.endToMarker(marker); sync(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { delegate.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return delegate.joinKey(left, right); }
    @Override public Object rememberedValue() { Object value = delegate.rememberedValue(); sync(); return value; }
    @Override public void updateRememberedValue(Object value) { delegate.updateRememberedValue(value); sync(); }
    @Override public boolean changed(Object value) { boolean changed = delegate.changed(value); sync(); return changed; }
    @Override public boolean changed(boolean value) { boolean changed = delegate.changed(value); sync(); return changed; }
    @Override public boolean changed(char value) { boolean changed = delegate.changed(value); sync(); return changed; }
    @Override public boolean changed(byte value) { boolean changed = delegate.changed(value); sync(); return changed; }
    @Override public boolean changed(short value) { boolean changed = delegate.changed(value); sync(); return changed; }
    @Override public boolean changed(int value) { boolean changed = delegate.changed(value); sync(); return changed; }
    @Override public boolean changed(float value) { boolean changed = delegate.changed(value); sync(); return changed; }
    @Override public boolean changed(long value) { boolean changed = delegate.changed(value); sync(); return changed; }
    @Override public boolean changed(double value) { boolean changed = delegate.changed(value); sync(); return changed; }
    @Override public boolean changedInstance(Object value) { boolean changed = delegate.changedInstance(value); sync(); return changed; }
    @Override public void recordUsed(RecomposeScope scope) { delegate.recordUsed(scope); }
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { boolean execute = delegate.shouldExecute(parametersChanged, flags); sync(); return execute; }
    @Override public void recordSideEffect(Function0<Unit> effect) { delegate.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return delegate.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { T value = delegate.consume(key); sync(); return value; }
    @Override public void startProviders(ProvidedValue<?>[] values) { delegate.startProviders(values); sync(); }
    @Override public void endProviders() { delegate.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { delegate.startProvider(value); sync(); }
    @Override public void endProvider() { delegate.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return delegate.getCompositionData(); }
    @Override public void collectParameterInformation() { delegate.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { CompositionContext context = delegate.buildContext(); sync(); return context; }
    @Override public CoroutineContext getApplyCoroutineContext() { return delegate.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return delegate.getComposition(); }
    @Override public void disableSourceInformation() { delegate.disableSourceInformation(); }
}

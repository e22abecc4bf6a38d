/*
 * Renders the main tabs body inside the scaffold padding as a column. The column holds a header
 * shown under a condition, a pending-policies notice and an app-update prompt for the first tab,
 * and the page switcher for the selected tab. TabsScreenContent composes all of this from the
 * states it is handed. MainTabsBody converts the scaffold's Compose states into those types and
 * invokes TabsScreenContent with change flags 0. Both notices depend on pagerState, so they can
 * appear only while tab 0 is selected.
 */
package app.ui2

import app.support2.TabSwitcher
import app.support.showAppUpdatePrompt
import app.support.showPendingPolicies
import com.galbelia.app.datos.ConfigApp
import com.galbelia.app.datos.PoliticaPendiente
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import androidx.compose.foundation.layout.PaddingValues as InnerPadding
import modifiers.Alignments
import modifiers.ModifierMaterializer
import app.ledger.ui.ActionDispatcher as NavLambdas
import nodes.NodeSetters
import outlines.ComposeOutlines
import w6.v_2 as RouteController
import runtime.ComposerCore
import runtime.ComposerDefaults
import runtime.IntValue
import o2.b1_2 as MutableValue
import o2.p2_2 as ReadValue
import o2.Updater as Updates
import x2.c_2 as StateHolder
import x2.c_2 as StateHolderImpl
import app.actions3.StateResetAction as StateLambdas
import app.ui2.TabEntry as TabsContentLambda
import transitions.Transitions

/**
 * Tabs screen content: the animated header, the notices of the first tab and the selected tab's page.
 */
class TabsScreenContent(
    @JvmField val showTabs: Boolean,
    @JvmField val tabCount: Int,
    @JvmField val navController: RouteController,
    @JvmField val isLoading: MutableValue<*>,
    @JvmField val isBusy: MutableValue<*>,
    @JvmField val pagerState: IntValue,
    items: MutableValue<*>,
    @JvmField val configState: MutableValue<*>,
    pageContent: StateHolderImpl,
) :
    (Any?, Any?, Any?) -> Any? {

    /**
     * Stored as a ReadValue; invoke only reads its value, as the list of pending policies.
     */
    @JvmField
    val items: ReadValue<*> = items

    @JvmField
    val pageContent: StateHolder = pageContent

    /**
     * p1 is the padding, p2 the composer and p3 the change flags; all three casts are required,
     * and an argument of another type fails.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as InnerPadding
        val it = p2 as ComposerCore
        var changed = p3 as Int
        // When bits 1 and 2 say nothing about padding, they are filled in from it.changed: 4 if
        // the padding changed, 2 if not. MainTabsBody passes 0, so an unchanged padding gives
        // changed = 2. Then 2 and 0x13 = 2, which is not 18, so shouldRun's second argument is
        // true.
        if ((changed and 6) == 0) {
            changed = changed or (if (it.changed(padding)) 4 else 2)
        }
        if (it.shouldRun(changed and 1, (changed and 0x13) != 18)) {
            val paddedModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b, padding)
            val policy = ColumnPolicies.column(Arrangements.top, Alignments.start, it, 0)
            val keyHash = it.keyHash.hashCode()
            val locals = it.currentLocals()
            val modifier = ModifierMaterializer.materialize(paddedModifier, it)
            val factory = NodeSetters.factory
            it.startNode()
            if (it.inserting) {
                it.createNode(factory)
            } else {
                it.useNode()
            }
            Updates.set(policy, NodeSetters.setPolicy, it)
            Updates.set(locals, NodeSetters.setLocals, it)
            val keyHashSetter = NodeSetters.setKeyHash
            if (it.inserting || it.rememberedValue() != keyHash) {
                ComposeOutlines.storeKeyHash(keyHash, it, keyHash, keyHashSetter)
            }
            Updates.set(modifier, NodeSetters.setModifier, it)
            // The header condition is false when tabs are off, when there are no tabs, or when tab
            // 3 is selected. The NavigationLambda is remembered under key -943763766.
            androidx.compose.animation.a_2.d(
                showTabs && tabCount > 0 && pagerState.intValue() != 3,
                null,
                Transitions.enter(),
                Transitions.exit(),
                null,
                ComposableLambdas.remember(-943763766, NavigationLambda(navController, tabCount), it),
                it,
                1600518,
                18,
            )
            val tab = pagerState.intValue()
            val empty = ComposerDefaults.EMPTY
            // The policies notice needs tab 0, a non-empty list and isLoading false. MainTabsBody
            // passes policiesDismissed in as isLoading, so a true dismissed flag hides the notice.
            // Both paths open a group, with 1818031152 as the empty one, so the end(false) after
            // the if always has a group to close.
            if (tab == 0 && !(items.value as List<*>).isEmpty() && !(isLoading.value as Boolean)) {
                it.startGroup(1829996098)
                val list = items.value as List<*>
                val navChanged = it.changed(navController)
                var openAction = it.rememberedValue()
                // Each action is rebuilt only when its input state object changed or nothing is
                // remembered yet (EMPTY). Recompositions with the same navController or state
                // therefore reuse one instance.
                if (navChanged || openAction === empty) {
                    openAction = NavLambdas(navController, 23)
                    it.updateRememberedValue(openAction)
                }
                val open = openAction as () -> Unit
                val loadingChanged = it.changed(isLoading)
                var dismissAction = it.rememberedValue()
                if (loadingChanged || dismissAction === empty) {
                    dismissAction = StateLambdas(isLoading, 27)
                    it.updateRememberedValue(dismissAction)
                }
                showPendingPolicies(list as List<PoliticaPendiente>, open, dismissAction as () -> Unit, it, 0)
            } else {
                it.startGroup(1818031152)
            }
            it.end(false)
            // The update prompt needs tab 0, a non-null ConfigApp and isBusy false; isBusy is
            // MainTabsBody's updateDismissed state.
            val configApp = configState.value as ConfigApp?
            if (pagerState.intValue() == 0 && configApp != null && !(isBusy.value as Boolean)) {
                it.startGroup(1830238673)
                val busyChanged = it.changed(isBusy)
                var dismissAction = it.rememberedValue()
                if (busyChanged || dismissAction === empty) {
                    dismissAction = StateLambdas(isBusy, 28)
                    it.updateRememberedValue(dismissAction)
                }
                showAppUpdatePrompt(configApp, dismissAction as () -> Unit, it, 0)
            } else {
                it.startGroup(1818031152)
            }
            it.end(false)
            // The switcher gets the current tab index and the 'pestanas' tag, with the page lambda
            // remembered under key -1854301704.
            TabSwitcher.show(
                pagerState.intValue(),
                null,
                null,
                "pestanas",
                ComposableLambdas.remember(-1854301704, TabsContentLambda(pageContent, navController, showTabs), it),
                it,
                27648,
                6,
            )
            // Closes the column node opened with startNode.
            it.end(true)
        } else {
            it.skipGroup()
        }
        return Unit
    }
}

/**
 * The body of the main tabs (MainScreens.MainTabsContent's Scaffold content): [TabsScreenContent] in
 * the Scaffold's padding, with MainTabsContent's states handed over as the types it takes. The
 * pending policies come as their latest list, kept in a state that always holds it.
 */
@androidx.compose.runtime.Composable
fun MainTabsBody(
    padding: androidx.compose.foundation.layout.PaddingValues,
    showScheduled: Boolean,
    scheduledCount: Int,
    navController: androidx.navigation.NavController,
    policiesDismissed: androidx.compose.runtime.MutableState<Boolean>,
    updateDismissed: androidx.compose.runtime.MutableState<Boolean>,
    selectedTab: androidx.compose.runtime.MutableIntState,
    pendingPolicies: List<PoliticaPendiente>?,
    appUpdate: androidx.compose.runtime.MutableState<ConfigApp?>,
    saveableStateHolder: androidx.compose.runtime.saveable.SaveableStateHolder,
) {
    val composer = o2.r_2.wrap(androidx.compose.runtime.currentComposer)
    // remember keeps one state object across recompositions, created from the first list.
    // Assigning value on every call is what lets later lists reach TabsScreenContent.
    val policies = androidx.compose.runtime.remember { o2.y_2.y(pendingPolicies) }.apply { value = pendingPolicies }
    // A new TabsScreenContent is built on every call and invoked with flags 0, so its padding
    // check always runs.
    TabsScreenContent(
        showScheduled,
        scheduledCount,
        navController as RouteController,
        standin.compose.StateRef(policiesDismissed),
        standin.compose.StateRef(updateDismissed),
        IntValue(selectedTab),
        policies,
        standin.compose.StateRef(appUpdate),
        StateHolderImpl(saveableStateHolder),
    ).invoke(padding, composer, 0)
}

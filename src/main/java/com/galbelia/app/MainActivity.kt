/*
 * Hosts the app's fragments and its Compose UI, and turns incoming deep links and notification
 * extras into navigator destinations. Each platform lifecycle callback is passed on in the same
 * order to the fragment manager behind fragmentController and to this activity's own
 * lifecycleRegistry, through the perform* helpers. handleIntent runs once from onCreate with the
 * launching intent and again from onNewIntent. A lock flag on the view model is raised on a cold
 * start and after a long enough background period, both gated on ChatSettings.showReadReceipts and
 * an active session.
 */
package com.galbelia.app

import activity.BarStyle
import activity.ContextListener
import activity.EdgeImpl
import activity.EdgeImplApi29
import activity.EdgeImplApi30
import activity.EdgeImplApi35
import activity.EdgeImplBase
import activity.EdgeToEdgeDefaults
import activity.FragmentActivityBase
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import callback.PermissionCallback
import app.support2.SlideSelector
import compose.ComposeBlock
import content.ContentSetter
import control.AutofillContext
import app.chat.AppHelpers
import app.chat.AppState
import app.chat.ArchivosState
import app.chat.ChatSettings
import coroutines.CoroutineBuilders
import fragment.ActivityContract
import android.view.View as FragmentContainer
import fragment.FragmentItem
import fragment.FragmentRegistry
import fragment.HostCallbacks
import fragment.HostListener
import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.LinkedHashSet
import java.util.Locale
import lists.ListUtils
import loader.LoaderSupport
import main.MainContent
import main.MainTask
import main.MainViewModel
import main.MainViewModelArgs
import app.chat.ui.FieldMapper
import app.ui3.ActionNote
import app.ui3.Agreement
import nav.Agreements
import app.ui3.Conversation
import nav.Devices
import app.ui3.Dispute
import nav.Invite
import app.ui3.JoinGroupCode
import nav.Kyc
import nav.MyKey
import nav.Notebook
import app.ui3.NotebookAccount
import app.ui3.Operation
import nav.Policies
import nav.PreparedPayments
import nav.Requests
import nav.Route
import nav.ScheduledPayments
import app.ui3.SendRequest
import nav.SignUp
import nav.Support
import app.ui3.TicketId
import nav.Welcome
import provider.StateProvider
import app.actions.CodecAdapter
import snapshot.SnapshotList

/** Activity principal: aloja los fragments y la UI, y atiende los deep links de invitación, pago y grupo. */
class MainActivity : FragmentActivityBase() {

    companion object {
        const val DEFAULT_FLAG: Int = 0

        /** Baja a CREATED todos los fragments (y sus hijos) que estén al menos en STARTED. */
        @JvmStatic
        fun moveFragmentsToCreated(manager: FragmentRegistry): Boolean {
            // Set to true when any fragment at any depth is lowered, so the caller knows another
            // pass may be needed.
            var didRegress = false
            val fragments = manager.store.fragments().iterator()
            while (fragments.hasNext()) {
                val fragment = fragments.next() as FragmentItem?
                if (fragment == null) {
                    continue
                }
                // Child managers are visited only while the fragment's host is attached to an
                // activity. Their result is OR-ed into the parent's result.
                if (fragment.host?.activity != null) {
                    didRegress = didRegress or moveFragmentsToCreated(fragment.childManager())
                }
                // Fragments below STARTED are left alone. A fragment that is already CREATED
                // therefore does not set didRegress.
                if (fragment.lifecycleRegistry.currentState >= Lifecycle.State.STARTED) {
                    fragment.lifecycleRegistry.currentState = Lifecycle.State.CREATED
                    didRegress = true
                }
            }
            return didRegress
        }
    }

    /**
     * Set once, by the first performStart. It makes the one-time fragment state dispatch happen
     * only on the first start.
     */
    var created = false
    var resumed = false
    val fragmentController = AutofillContext(29, HostCallbacks(this))
    val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Starts as true because no start has happened yet. onStop sets it back to true and
     * performStart clears it. It is only read by dump.
     */
    var stopped = true

    /**
     * Registers the saved-state provider and the configuration and new-intent listeners while the
     * activity is being constructed, before any lifecycle callback runs.
     */
    init {
        (this.savedStateController.registry as CodecAdapter)
            .registerProvider("android:support:lifecycle", StateProvider(2, this))
        this.configurationListeners.add(HostListener(this, 0))
        this.newIntentListeners.add(HostListener(this, 1))
        val contextListener = ContextListener(this, 1)
        val helper = this.contextHelper
        val context = helper.context
        // If a context is already available, the listener is called right away. It is also added
        // to the helper so it gets later notifications.
        if (context != null) {
            contextListener.onContextAvailable(context)
        }
        helper.listeners.add(contextListener)
    }

    /**
     * The view model is created lazily on the first getViewModel call. handleIntent and the lock
     * checks all go through that call.
     */
    val viewModelDelegate = ViewModelLazy(
        MainViewModel::class,
        MainViewModelArgs(1, this),
        MainViewModelArgs(0, this),
        MainViewModelArgs(2, this),
    )
    val itemSet = LinkedHashSet<Any?>()
    /**
     * The launcher is registered when the field is initialized, so it exists before onCreate may
     * call it for the notification permission.
     */
    val permissionLauncher = this.registerForResult(ActivityContract(7, false), PermissionCallback(29))

    override fun dump(prefix: String, descriptor: FileDescriptor?, writer: PrintWriter, args: Array<out String>?) {
        super.dump(prefix, descriptor, writer, args)
        // Con estos argumentos no se vuelca el estado local.
        if (args != null && args.isNotEmpty()) {
            // When the first argument is one of these flags, the state of this activity is not
            // printed. The three platform flags return early only on the listed SDK levels, and
            // --autofill returns on any level.
            when (args[0]) {
                "--translation" -> if (Build.VERSION.SDK_INT >= 31) return
                "--dump-dumpable", "--list-dumpables" -> if (Build.VERSION.SDK_INT >= 33) return
                "--contentcapture" -> if (Build.VERSION.SDK_INT >= 29) return
                "--autofill" -> return
            }
        }
        // The header line carries the identity hash in hex, so dumps of separate instances can be
        // told apart.
        writer.print(prefix)
        writer.print("Local FragmentActivity ")
        writer.print(Integer.toHexString(System.identityHashCode(this)))
        writer.println(" State:")
        val str2 = "$prefix  "
        writer.print(str2)
        writer.print("mCreated=")
        writer.print(this.created)
        writer.print(" mResumed=")
        writer.print(this.resumed)
        writer.print(" mStopped=")
        writer.print(this.stopped)
        // The loader dump is skipped while no application is attached.
        if (application != null) {
            LoaderSupport.forOwner(this).dump(str2, writer)
        }
        (this.fragmentController.host as HostCallbacks).fragmentManager.dump(prefix, descriptor, writer, args)
    }

    /**
     * Does nothing for a null intent. An intent with data is treated as a link, and any other
     * intent is read for the abrir_* extras.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        val data = intent.data
        if (data != null) {
            var link = data.toString()
            if (!link.startsWith("galbelia://i/")) {
                val path = data.path
                if (path == null || !path.startsWith("/i/")) {
                    // Payment and group links need a session. Without one they are dropped
                    // silently.
                    if (!AppState.session().isLoggedIn()) {
                        return
                    }
                    // When parsePaymentLink returns null, nothing happens, but the method still
                    // returns. This keeps a malformed payment link from being read as a group
                    // code.
                    if (link.startsWith("galbelia://pagar")) {
                        val charge = AppHelpers.parsePaymentLink(link)
                        if (charge != null) {
                            this.getViewModel().navigator.navigate(
                                SendRequest(
                                    destinatarioTorokey = charge.toroKey,
                                    monto = charge.monto,
                                    activo = charge.activo,
                                    nota = charge.nota,
                                )
                            )
                        }
                        return
                    }
                    // Enlace de grupo: por esquema propio o por ruta /g/.
                    val groupPath = data.path?.takeIf { it.startsWith("/g/") }
                    // When the path starts with /g/, only the path is matched. This lets an http
                    // link such as one with the path /g/<code> use the same regex.
                    if (groupPath != null) {
                        link = groupPath
                    }
                    // The prefix is optional, so any run of 22 letters or digits in the link is
                    // accepted. For example, /g/ followed by 22 alphanumerics yields those 22
                    // characters.
                    val groupCode = Regex("(?:torochat://g/|/g/)?([A-Za-z0-9]{22})")
                        .find(link.trim())?.groupValues?.get(1)
                    if (groupCode != null) {
                        this.getViewModel().navigator.navigate(JoinGroupCode(groupCode))
                    }
                    return
                }
            }
            // Enlace de invitación: el código se guarda aunque no haya sesión iniciada.
            if (!link.startsWith("galbelia://")) {
                // For links that are not custom-scheme, only the path is matched. The null path is
                // replaced with an empty string, so the regex just finds nothing.
                link = data.path ?: ""
            }
            val inviteCode = Regex("(?:torochat://i/|/i/)([A-Za-z0-9-]{4,20})")
                .find(link.trim())?.groupValues?.get(1)
                ?.uppercase(Locale.ROOT)
                ?.filter { it.isLetterOrDigit() }
                ?.takeIf { it.length in 4..16 }
            // The code and a timestamp are persisted, and the observable inviteCode is updated,
            // before any navigation. A later sign-up can then still read the code.
            if (inviteCode != null) {
                ChatSettings.p.edit()
                    .putString("invitacion_codigo", inviteCode)
                    .putLong("invitacion_en", System.currentTimeMillis())
                    .apply()
                ChatSettings.inviteCode.value = inviteCode
                // With a session, the user goes straight to the invite screen.
                if (AppState.session().isLoggedIn()) {
                    this.getViewModel().navigator.navigate(Invite)
                    return
                }
                // Without a session, the user is sent to sign-up only when Welcome is the top of
                // the back stack. On any other screen the code is stored silently.
                val current = ListUtils.lastOrNull(this.getViewModel().navigator.backStack as SnapshotList) as Route?
                if (current == Welcome) {
                    this.getViewModel().navigator.navigate(SignUp)
                    return
                }
            }
        } else if (AppState.session().isLoggedIn()) {
            // Extras are read only when there is no data and there is a session. The uuid extra is
            // shared by the destinations that need an id.
            val uuid = intent.getStringExtra("abrir_uuid")
            val destination = intent.getStringExtra("abrir_destino")
            // Every recognized destination returns here, even when it needs a uuid and none was
            // given. An unrecognized destination falls through to the abrir_chat check.
            if (destination != null) {
                when (destination) {
                    "soporte" -> {
                        this.getViewModel().navigator.navigate(Support)
                        return
                    }
                    "mi_llave" -> {
                        this.getViewModel().navigator.navigate(MyKey)
                        return
                    }
                    "acuerdos" -> {
                        this.getViewModel().navigator.navigate(Agreements)
                        return
                    }
                    "anotar" -> {
                        this.getViewModel().navigator.navigate(ActionNote("anotar"))
                        return
                    }
                    "cobrar" -> {
                        this.getViewModel().navigator.navigate(ActionNote("cobrar"))
                        return
                    }
                    "acuerdo" -> {
                        // An agreement without a uuid navigates nowhere. It does not fall back to
                        // the agreements list.
                        if (uuid != null) {
                            this.getViewModel().navigator.navigate(Agreement(uuid))
                        }
                        return
                    }
                    "ticket" -> {
                        if (uuid != null) {
                            this.getViewModel().navigator.navigate(TicketId(uuid))
                        }
                        return
                    }
                    "politicas" -> {
                        this.getViewModel().navigator.navigate(Policies)
                        return
                    }
                    "kyc" -> {
                        this.getViewModel().navigator.navigate(Kyc)
                        return
                    }
                    "cuaderno" -> {
                        // Unlike the other id-based destinations, cuaderno has a fallback: without
                        // a uuid it opens the general Notebook.
                        this.getViewModel().navigator.navigate(if (uuid != null) NotebookAccount(uuid) else Notebook)
                        return
                    }
                    "pagos_programados" -> {
                        this.getViewModel().navigator.navigate(ScheduledPayments)
                        return
                    }
                    "solicitudes" -> {
                        this.getViewModel().navigator.navigate(Requests)
                        return
                    }
                    "dispositivos" -> {
                        this.getViewModel().navigator.navigate(Devices)
                        return
                    }
                    "operacion" -> {
                        if (uuid != null) {
                            this.getViewModel().navigator.navigate(Operation(uuid))
                        }
                        return
                    }
                    "disputa" -> {
                        if (uuid != null) {
                            this.getViewModel().navigator.navigate(Dispute(uuid))
                        }
                        return
                    }
                    "pagos_preparados" -> {
                        this.getViewModel().navigator.navigate(PreparedPayments)
                        return
                    }
                    "invitar" -> {
                        this.getViewModel().navigator.navigate(Invite)
                        return
                    }
                }
            }
            // This is reached only when abrir_destino is absent or unrecognized.
            val chatId = intent.getStringExtra("abrir_chat")
            if (chatId != null) {
                this.getViewModel().navigator.navigate(Conversation(chatId))
            }
        }
    }

    /**
     * The first call creates MainViewModel through the lazy delegate. Later calls return the same
     * instance.
     */
    fun getViewModel(): MainViewModel {
        return this.viewModelDelegate.value
    }

    /**
     * dispatchPending runs on the fragment controller before the superclass delivers the result.
     * The permission-result and onStateNotSaved overrides use the same order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        this.fragmentController.dispatchPending()
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * performCreate runs first, so the fragment manager and the lifecycle registry are in their
     * created state before edge-to-edge setup, content and intent handling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.performCreate(savedInstanceState)
        val statusBarDetector = FieldMapper(21)
        val statusBarStyle = BarStyle(0, 0, statusBarDetector)
        val lightScrim = EdgeToEdgeDefaults.lightScrim
        val darkScrim = EdgeToEdgeDefaults.darkScrim
        val navigationBarDetector = FieldMapper(21)
        val navigationBarStyle = BarStyle(lightScrim, darkScrim, navigationBarDetector)
        val view = this.window.decorView
        val statusBarDark = statusBarDetector.invoke(view.resources) as Boolean
        val navigationBarDark = navigationBarDetector.invoke(view.resources) as Boolean
        // The edge-to-edge implementation is picked by SDK level only once and cached in
        // EdgeToEdgeDefaults.impl. For example, SDK 31 gets EdgeImplApi30, and later activities
        // reuse that instance.
        var impl: EdgeImplBase? = EdgeToEdgeDefaults.impl
        if (impl == null) {
            val sdk = Build.VERSION.SDK_INT
            impl = if (sdk >= 35) {
                EdgeImplApi35()
            } else if (sdk >= 30) {
                EdgeImplApi30()
            } else if (sdk >= 29) {
                EdgeImplApi29()
            } else {
                EdgeImplBase()
            }
            EdgeToEdgeDefaults.impl = impl
        }
        val edgeImpl: EdgeImpl = impl
        edgeImpl.setUp(statusBarStyle, navigationBarStyle, this.window, view, statusBarDark, navigationBarDark)
        edgeImpl.adjustLayout(this.window)
        // En un arranque en frío con sesión iniciada se pide el bloqueo.
        if (savedInstanceState == null) {
            // A null bundle means a fresh creation, not a restore. Recreating the activity after a
            // configuration change does not raise the lock again.
            if (ChatSettings.showReadReceipts.value && AppState.session().isLoggedIn()) {
                this.getViewModel().locked.value = true
            }
        }
        // Content is set before handleIntent, so the navigator used by the deep links belongs to a
        // view model that the UI also observes.
        ContentSetter.setContent(this, ComposeBlock(-1481830126, MainContent(this, 0), true))
        this.handleIntent(this.intent)
        // Both tasks run in lifecycleScope, so they are cancelled with the activity's lifecycle.
        CoroutineBuilders.launch(this.lifecycleScope, null, MainTask(this, null, 1), 3)
        CoroutineBuilders.launch(this.lifecycleScope, null, MainTask(this, null, 2), 3)
        // The notification permission exists as a runtime permission only from SDK 33. A result
        // other than 0 (PERMISSION_GRANTED) triggers the request on every creation until the
        // permission is granted.
        if (Build.VERSION.SDK_INT >= 33 && SlideSelector.checkSelfPermission(
                this,
                "android.permission.POST_NOTIFICATIONS"
            ) != 0
        ) {
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
    }

    /**
     * The fragment manager's inflater factory is tried first, so fragment container tags resolve
     * to fragments. A null result falls back to the default inflation.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        val pluginView = (this.fragmentController.host as HostCallbacks).fragmentManager
            .layoutInflaterFactory.onCreateView(null, name, context, attrs) as FragmentContainer?
        return pluginView ?: super.onCreateView(name, context, attrs)
    }

    /**
     * The superclass is destroyed before the fragments, and the registry receives ON_DESTROY last.
     */
    override fun onDestroy() {
        super.onDestroy()
        (this.fragmentController.host as HostCallbacks).fragmentManager.dispatchDestroy()
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Only context-menu items that the superclass did not consume are offered to the fragments.
     * Items from any other feature return false.
     */
    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return if (super.onMenuItemSelected(featureId, item)) {
            true
        } else if (featureId == Window.FEATURE_CONTEXT_MENU) {
            (this.fragmentController.host as HostCallbacks).fragmentManager.dispatchContextItemSelected(item)
        } else {
            false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.handleIntent(intent)
    }

    /**
     * performPause runs first, and the shared connected flag is cleared afterward.
     */
    override fun onPause() {
        this.performPause()
        AppState.connected = false
    }

    /**
     * The registry moves to RESUMED only after the superclass post-resume step. The saved and
     * stopped flags are cleared before the dispatch so the fragment manager accepts the state
     * change.
     */
    override fun onPostResume() {
        super.onPostResume()
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        val manager = (this.fragmentController.host as HostCallbacks).fragmentManager
        manager.stateSaved = false
        manager.stopped = false
        manager.nonConfig.stateSaved = false
        manager.dispatchStateChange(7)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        this.fragmentController.dispatchPending()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Besides resuming, this marks the app as connected and resets ArchivosState each time the
     * activity comes to the foreground.
     */
    override fun onResume() {
        this.performResume()
        AppState.connected = true
        ArchivosState.reset()
    }

    /**
     * backgroundedAt is 0 unless other code has recorded a time. Because it is compared with
     * elapsedRealtime, that code has to use the same clock.
     */
    override fun onStart() {
        this.performStart()
        val backgroundedAt = AppState.backgroundedAt
        // Tras pasar en segundo plano el tiempo configurado se pide el bloqueo.
        if (ChatSettings.showReadReceipts.value && AppState.session().isLoggedIn() && backgroundedAt > 0L
            && SystemClock.elapsedRealtime() - backgroundedAt >= ChatSettings.lockMinutes.intValue * 60000L
        ) {
            this.getViewModel().locked.value = true
        }
        // The timestamp is cleared on every start. A second start without a new background period
        // cannot raise the lock again.
        AppState.backgroundedAt = 0L
    }

    override fun onStateNotSaved() {
        this.fragmentController.dispatchPending()
    }

    /**
     * Fragments are lowered to CREATED before the manager is marked stopped and before the
     * registry gets ON_STOP.
     */
    override fun onStop() {
        super.onStop()
        this.stopped = true
        var controller: AutofillContext
        // Passes repeat until one full walk lowers no fragment. The controller is re-read on each
        // pass.
        do {
            controller = this.fragmentController
        } while (moveFragmentsToCreated((controller.host as HostCallbacks).fragmentManager))
        val manager = (controller.host as HostCallbacks).fragmentManager
        manager.stopped = true
        manager.nonConfig.stateSaved = true
        manager.dispatchStateChange(4)
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * The fragment manager's flags are cleared before its state dispatch, and the registry
     * receives ON_CREATE first.
     */
    fun performCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val manager = (this.fragmentController.host as HostCallbacks).fragmentManager
        manager.stateSaved = false
        manager.stopped = false
        manager.nonConfig.stateSaved = false
        manager.dispatchStateChange(1)
    }

    /**
     * The order is superclass, resumed flag, fragments, registry, so the fragments are paused
     * before lifecycle observers see ON_PAUSE.
     */
    fun performPause() {
        super.onPause()
        this.resumed = false
        (this.fragmentController.host as HostCallbacks).fragmentManager.dispatchStateChange(5)
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    /**
     * Pending controller work runs before super.onResume, and queued fragment actions run
     * afterward with resumed already true.
     */
    fun performResume() {
        val controller = this.fragmentController
        controller.dispatchPending()
        super.onResume()
        this.resumed = true
        (controller.host as HostCallbacks).fragmentManager.execPendingActions(true)
    }

    /**
     * stopped is cleared right after super.onStart.
     */
    fun performStart() {
        val controller = this.fragmentController
        controller.dispatchPending()
        val host = controller.host as HostCallbacks
        super.onStart()
        this.stopped = false
        // This block runs only on the first start after construction. It moves the fragments
        // through their initial state change once.
        if (!this.created) {
            this.created = true
            val manager = host.fragmentManager
            manager.stateSaved = false
            manager.stopped = false
            manager.nonConfig.stateSaved = false
            manager.dispatchStateChange(4)
        }
        // Queued fragment actions run before the registry gets ON_START and before the final state
        // dispatch.
        host.fragmentManager.execPendingActions(true)
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val manager = host.fragmentManager
        manager.stateSaved = false
        manager.stopped = false
        manager.nonConfig.stateSaved = false
        manager.dispatchStateChange(5)
    }

    /**
     * This is the same lookup as the three-argument variant, with the parent view passed through
     * to the fragment factory.
     */
    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        val pluginView = (this.fragmentController.host as HostCallbacks).fragmentManager
            .layoutInflaterFactory.onCreateView(parent, name, context, attrs) as FragmentContainer?
        return pluginView ?: super.onCreateView(parent, name, context, attrs)
    }
}

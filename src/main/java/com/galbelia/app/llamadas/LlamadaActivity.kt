package com.galbelia.app.llamadas

import android.Manifest
import android.app.KeyguardManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Rational
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import app.chat.AppState
import app.call.CallManager
import app.call.CallPhase
import app.call.CallState
import kotlinx.coroutines.launch

/**
 * Actividad mostrada durante una llamada (entrante o saliente).
 *
 * Maneja:
 * - Mostrarse sobre la pantalla de bloqueo y mantener la pantalla encendida
 * - Detener los tonos de marcado/timbre al cerrarse
 * - WakeLock de proximidad para ocultar pantalla al acercar a la oreja
 * - Picture-in-Picture con la llamada en curso
 */
class LlamadaActivity : ComponentActivity() {

    // Tonos
    private var toneGenerator: android.media.ToneGenerator? = null
    private var ringtone: android.media.Ringtone? = null

    // WakeLock de proximidad
    private var proximityWakeLock: PowerManager.WakeLock? = null

    // PiP
    private val isInPictureInPicture = mutableStateOf(false)

    // La acción diferida tras pedir los permisos de llamada.
    private var permissionsGrantedAction: (() -> Unit)? = null
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.values.all { it }) {
                permissionsGrantedAction?.invoke()
            }
            // Cleared whether the request was granted or denied, so a refused request never runs
            // its action later. A new request before the result arrives replaces the pending
            // action.
            permissionsGrantedAction = null
        }

    /**
     * Pide micrófono, cámara si es video y BLUETOOTH_CONNECT en Android 12+;
     * si ya están concedidos ejecuta la acción directamente.
     */
    private fun requestCallPermissions(isVideo: Boolean, onGranted: () -> Unit) {
        // Lists only the permissions not yet granted. BLUETOOTH_CONNECT is never asked for below
        // Android 12.
        val required = buildList {
            if (ContextCompat.checkSelfPermission(this@LlamadaActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) add(Manifest.permission.RECORD_AUDIO)
            if (isVideo && ContextCompat.checkSelfPermission(this@LlamadaActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) add(Manifest.permission.CAMERA)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this@LlamadaActivity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        // When nothing is missing, the action runs right away and no dialog is shown.
        if (required.isEmpty()) onGranted() else {
            permissionsGrantedAction = onGranted
            permissionLauncher.launch(required.toTypedArray())
        }
    }

    /**
     * Entra a Picture-in-Picture si la llamada está en curso.
     *
     * - La ventana es vertical (9:16) en videollamadas y cuadrada (1:1) en llamadas de voz.
     */
    private fun enterPictureInPicture(): Boolean {
        val call = CallManager.state.value
        // Only an ongoing call on a device with the PiP feature enters PiP. Otherwise this returns
        // false and leaving the screen behaves normally.
        if (call.phase != CallPhase.EN_CURSO || !packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) return false
        // Any exception from the platform call is turned into false instead of crashing the
        // activity.
        return runCatching {
            val ratio = if (call.isVideo) Rational(9, 16) else Rational(1, 1)
            enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(ratio).build())
        }.getOrDefault(false)
    }

    /** Se invoca al entrar o salir del modo PiP. */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Compose state read by LlamadaScreen, so the UI recomposes when the window enters or
        // leaves PiP.
        isInPictureInPicture.value = isInPictureInPictureMode
    }

    /** Botón Home / gesto: intentar entrar a PiP. */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPictureInPicture()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Mostrar sobre el lock screen
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        (getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.requestDismissKeyguard(this, null)

        // Keeps the display on for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContent {
            LlamadaScreen(
                onFinish = { finish() },
                onPlayTone = { stopTones() },
                isInPiP = isInPictureInPicture
            )
        }

        // Procesar intent de la notificación
        if (savedInstanceState == null) {
            // Handled only on first creation. After a recreation, such as a rotation, the same
            // intent would otherwise create or answer the call again.
            handleIntent(intent)
        }
    }

    override fun onDestroy() {
        // Tones and the proximity lock are released before super, so neither outlives the
        // activity.
        stopTones()
        setProximityLock(false)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that later reads of getIntent() see the newest intent.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Gestiona los intents de la notificación full-screen.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        val llamadaUuid = intent.getStringExtra("llamada_uuid")
        val tipo = intent.getStringExtra("tipo") ?: "audio"
        val nombre = intent.getStringExtra("nombre") ?: ""
        val esSaliente = intent.getBooleanExtra("saliente", false)

        // An outgoing call is created only when no call is active. In every case the intent stops
        // here.
        if (esSaliente) {
            if (!CallManager.isCallActive()) {
                // Llamada saliente: se pasan el receptor y la conversación a la nueva llamada.
                val receptorUuid = intent.getStringExtra("usuario_uuid")
                val chatUuid = intent.getStringExtra("chat_uuid")
                requestCallPermissions(tipo == "video") {
                    CallManager.createCall(llamadaUuid = null, tipo = tipo, nombre = nombre, esEntrante = false, esVideo = tipo == "video", receptorUuid = receptorUuid, chatUuid = chatUuid)
                }
            }
            return
        }

        if (llamadaUuid != null && intent.getStringExtra("accion") == "unirse") {
            if (!CallManager.isCallActive()) {
                // Verificar que tenemos permisos antes de crear la llamada
                requestCallPermissions(tipo == "video") {
                    CallManager.createCall(llamadaUuid, tipo, nombre, esEntrante = false, esVideo = tipo == "video")
                }
            }
            return
        }

        if (llamadaUuid != null) {
            val call = CallManager.state.value
            // State is rebuilt only for a new uuid. A repeat intent for the current call keeps its
            // state and only applies the action below.
            if (!CallManager.isCallActive() || call.uuid != llamadaUuid) {
                if (CallManager.isCallActive()) {
                    // Ya hay otra llamada activa: la nueva se procesa en segundo plano.
                    AppState.scope.launch {
                        CallManager.procesarLlamadaEntrante(llamadaUuid)
                    }
                } else {
                    // Runs before the new state is set, so the ENTRANTE state is written onto a
                    // released CallManager.
                    CallManager.cleanup()
                    CallManager.state.value = CallState(
                        uuid = llamadaUuid,
                        type = tipo,
                        name = nombre,
                        phase = CallPhase.ENTRANTE,
                        cameraEnabled = tipo == "video"
                    )
                    CallManager.launchCallJobs(llamadaUuid)
                }
            }

            // Chequear acción directa
            when (intent.getStringExtra("accion")) {
                "contestar" -> {
                    requestCallPermissions(tipo == "video") {
                        CallManager.acceptCall(this)
                    }
                }
                "rechazar" -> CallManager.rejectCall(this)
            }
        } else {
            // Sin info de llamada: se cierra si no hay ninguna activa
            if (!CallManager.isCallActive()) finish()
        }
    }

    /** Detiene todos los tonos; los fallos de la plataforma se ignoran. */
    fun stopTones() {
        try {
            // Each tone is stopped in its own try, so a failure on the ringtone still lets the
            // tone generator be released. Fields are nulled either way, so calling this again does
            // nothing.
            ringtone?.stop()
        } catch (e: Throwable) {
        }
        ringtone = null
        try {
            toneGenerator?.stopTone()
            toneGenerator?.release()
        } catch (e: Throwable) {
        }
        toneGenerator = null
    }

    /**
     * Activar/desactivar bloqueo de proximidad.
     * Apaga la pantalla cuando el usuario acerca el dispositivo a la oreja.
     * El WakeLock no cuenta referencias y se libera solo como mucho a las 3 h.
     */
    fun setProximityLock(enable: Boolean) {
        if (enable) {
            // An already held lock is kept as is, so enabling twice never creates a second lock.
            if (proximityWakeLock?.isHeld == true) return
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                proximityWakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "galbelia:proximidad").apply {
                    setReferenceCounted(false)
                    // Timeout of 3 × 60 × 60 × 1000 = 10,800,000 ms, which is 3 hours.
                    acquire(3L * 60 * 60 * 1000)
                }
            }
        } else {
            try { // UI blindada ante fallos de plataforma
                if (proximityWakeLock?.isHeld == true) proximityWakeLock?.release()
            } catch (e: Throwable) {
            }
            // Nulled even if release failed, so the next enable creates a fresh lock.
            proximityWakeLock = null
        }
    }
}

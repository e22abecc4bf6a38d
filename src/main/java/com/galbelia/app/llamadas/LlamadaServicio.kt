/*
 * Keeps the active call alive as a foreground service with an ongoing call notification. Each
 * start command either handles the hang-up action, ending the call through CallManager and
 * stopping itself, or (re)builds the notification. Tapping the notification reopens
 * LlamadaActivity, and its Colgar button sends the hang-up action back to this same service. The
 * title comes from the shared CallManager state, while the video flag comes from the start intent.
 */
package com.galbelia.app.llamadas

import android.Manifest
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.call.CallManager
import com.galbelia.app.R

/**
 * Servicio en primer plano que mantiene viva la llamada activa.
 * Muestra una notificación con el nombre del otro participante y un botón Colgar.
 */
class LlamadaServicio : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Manejo de la acción COLGAR desde la notificación
        if (intent?.action == "com.galbelia.app.COLGAR") {
            // Handled before anything else, so a hang-up never posts a new notification.
            CallManager.endCall("Llamada finalizada", notifyServer = true)
            stopSelf()
            return START_NOT_STICKY
        }

        // A null intent or a missing extra counts as a voice call, so the text says "Llamada en
        // curso" and no camera type is requested.
        val esVideo = intent?.getBooleanExtra("video", false) ?: false
        // A blank name makes the title fall back to "GalbeLia".
        val nombre = CallManager.state.value.name

        // Intent para abrir la actividad de llamada.
        // FLAG_ACTIVITY_SINGLE_TOP reutiliza la actividad si ya está arriba.
        val activityIntent = Intent(this, LlamadaActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // The activity and service PendingIntents use separate request codes (1 and 2), and
        // FLAG_UPDATE_CURRENT refreshes an existing one instead of creating a duplicate.
        val pendingIntent = PendingIntent.getActivity(
            this, 1, activityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Botón Colgar desde la notificación
        val colgarIntent = PendingIntent.getService(
            this, 2,
            Intent(this, LlamadaServicio::class.java).apply { action = "com.galbelia.app.COLGAR" },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, "llamada_activa")
            .setSmallIcon(R.drawable.ic_notificacion)
            .setContentTitle(nombre.ifBlank { "GalbeLia" })
            .setContentText(if (esVideo) "Videollamada en curso" else "Llamada en curso")
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setUsesChronometer(true)
            .setContentIntent(pendingIntent)
            .addAction(0, "Colgar", colgarIntent)
            .build()

        // Solo se declaran los tipos de servicio (micrófono, cámara) cuyo permiso está concedido.
        var serviceTypes = 0
        // Below Android R the types stay 0. For example, a video call with the microphone granted
        // and the camera denied declares only FOREGROUND_SERVICE_TYPE_MICROPHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) serviceTypes = serviceTypes or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            if (esVideo && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) serviceTypes = serviceTypes or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
        }
        // If starting with the computed types throws, a plain start is retried, and any failure
        // there is ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(this@LlamadaServicio, 7002, notification, serviceTypes)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(this@LlamadaServicio, 7002, notification, serviceTypes)
            } else {
                // Below Q no service types are passed.
                startForeground(7002, notification)
            }
        } catch (e: Exception) {
            try { startForeground(7002, notification) } catch (e: Throwable) { }
        }

        // The system will not recreate the service after killing it.
        return START_NOT_STICKY
    }
}

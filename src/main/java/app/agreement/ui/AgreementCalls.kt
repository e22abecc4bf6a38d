package app.agreement.ui

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import app.chat.AppException
import app.chat.AppHelpers
import app.ui3.formatAmount
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.AcuerdoDetalle
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.DisputaDetalle
import com.galbelia.app.datos.Etapa
import java.math.BigDecimal
import java.util.UUID

/*
 * The deal screens' calls (AgreementScreensKt) that take more than one of Api.kt's endpoints:
 * funding and a stage's release are signed with the phone's key, files go up before the delivery
 * or the evidence that names them. Each returns what the screen shows next. Written from those calls.
 */

/** The activity the screen runs in (MainActivity, which the key's prompt needs). */
private fun activityOf(context: Context): MainActivity {
    var current: Context? = context
    while (current != null) {
        if (current is MainActivity) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    throw AppException("No se pudo pedir la firma")
}

/** Funds the whole deal: quote (fondeo_acuerdo), the challenge signed with the phone's key, execute; then the deal again. */
suspend fun Api.fondearAcuerdo(context: Context, acuerdoUuid: String, idempotencia: String): AcuerdoDetalle {
    val acuerdo = acuerdo(acuerdoUuid).acuerdo ?: throw AppException("Acuerdo no encontrado")
    val cotizacion = cotizarAcuerdoCall(this, acuerdoUuid, acuerdo)
    val cotizacionUuid = cotizacion.cotizacionUuid ?: throw AppException("Cotizacion invalida")
    val firma = AppHelpers.keys.signAuthorization(
        activityOf(context), retoCotizacion(cotizacionUuid), "Depositar en el acuerdo",
        formatAmount(cotizacion.totalDebito, cotizacion.activo) + " para " + (acuerdo.titulo ?: "el acuerdo"),
    )
    ejecutar(firma.toParams(cotizacionUuid, idempotencia))
    return acuerdo(acuerdoUuid)
}

/** Releases [etapa]'s money to the provider with the release challenge signed; then the deal again. */
suspend fun Api.liberarEtapaFirmada(context: Context, acuerdoUuid: String, etapa: Etapa): AcuerdoDetalle {
    val etapaUuid = etapa.uuid ?: throw AppException("Etapa invalida")
    val firma = AppHelpers.keys.signAuthorization(
        activityOf(context), retoLiberacion(etapaUuid), "Liberar pago", etapa.titulo ?: "Etapa",
    )
    liberarEtapa(etapaUuid, firma.toParams(null, "and-" + UUID.randomUUID()))
    return acuerdo(acuerdoUuid)
}

/** Uploads [archivos] and returns their uuids. */
private suspend fun subir(context: Context, archivos: List<Uri>, destino: String): List<String?> =
    archivos.map { AppHelpers.keys.prepareAttachment(context, it, destino).uuid }

/** The provider marks [etapa] delivered, with a note and files; then the deal again. */
suspend fun Api.entregarEtapaConArchivos(context: Context, acuerdoUuid: String, etapa: Etapa, nota: String, archivos: List<Uri>): AcuerdoDetalle {
    entregarEtapaCall(this, etapa.uuid ?: throw AppException("Etapa invalida"), nota, subir(context, archivos, "acuerdo"))
    return acuerdo(acuerdoUuid)
}

/** Evidence for a dispute: a note and files. */
suspend fun Api.aportarPruebas(context: Context, disputaUuid: String, nota: String, archivos: List<Uri>): DisputaDetalle =
    evidenciaDisputaCall(this, disputaUuid, nota, subir(context, archivos, "disputa"))

/** The people a deal can be made with: the user's contacts, as (user uuid, name). */
suspend fun Api.contrapartes(): List<Pair<String, String>> = contactos().data.orEmpty().mapNotNull { c ->
    c.usuarioUuid?.let { it to (c.alias ?: listOfNotNull(c.nombres, c.apellidos).joinToString(" ").ifBlank { c.torokey ?: it }) }
}

/**
 * Creates the deal from the form: the other person, the user's role, its type, the description
 * (also its title), the deadline and the stages (title and amount), in the wallet's asset.
 */
suspend fun Api.crearAcuerdo(
    contraparte: String?,
    rol: String,
    tipo: String,
    descripcion: String,
    fechaLimite: String,
    etapas: List<StageDraft>,
    @Suppress("UNUSED_PARAMETER") total: BigDecimal,
): AcuerdoDetalle = crearAcuerdo(mapOf(
    "contraparte_uuid" to contraparte,
    "mi_rol" to rol,
    "tipo" to tipo,
    "titulo" to descripcion,
    "descripcion" to descripcion,
    "fecha_limite" to fechaLimite.ifBlank { null },
    "activo" to "USDT",
    "etapas" to etapas.map { mapOf("titulo" to it.title.value.trim(), "monto" to app.ui.screens.normalizeAmount(it.monto.value), "descripcion" to it.description.value.ifBlank { null }) },
))

package app.ledger.ui

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.CuentaPersona
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.PersonaCuaderno

/*
 * The ledger screens' server calls (CuadernoScreens) over the [Api] endpoints that do them.
 */

/** The people the user keeps accounts with (GET ledger), as accounts. */
suspend fun Api.cuentasCuaderno(): List<CuentaPersona> = cuaderno().personas.orEmpty().map { it.comoCuenta() }

/**
 * A report of the ledger's accounts: section 1 the accounts with a due date, soonest first;
 * section 2 the clients, those who owe the user, largest balance first.
 */
suspend fun Api.reporteCuaderno(seccion: Int): Lista<CuentaPersona> {
    val personas = cuaderno().personas.orEmpty()
    val elegidas = if (seccion == 1) {
        personas.filter { it.proximoVencimiento != null }.sortedBy { it.proximoVencimiento }
    } else {
        personas.filter { (it.saldo?.toBigDecimalOrNull()?.signum() ?: 0) > 0 }.sortedByDescending { it.saldo?.toBigDecimalOrNull() }
    }
    return Lista(elegidas.map { it.comoCuenta() })
}

/**
 * Writes an entry with [otro] (POST ledger). [rol] is the user's side ("acreedor" or "deudor").
 * A debt carries its category and due date; a payment carries [categoria] as its payment method.
 */
suspend fun Api.anotarCuaderno(otro: String, rol: String, tipo: String, monto: String, concepto: String, categoria: String, fecha: String, vence: String?) =
    anotar(
        mapOf(
            "otro_uuid" to otro,
            "yo_soy" to rol,
            "tipo" to tipo,
            "monto" to monto,
            "concepto" to concepto.trim(),
            "categoria" to (if (tipo == "deuda") categoria else "otro"),
            "fecha" to fecha,
            "vence_en" to (if (tipo == "deuda") vence else null),
            "metodo_pago" to (if (tipo == "deuda") null else categoria),
        ),
    )

/** The types of Bre-B key the user can charge with (GET breb): the available options. */
suspend fun Api.llavesBreB(): List<String> = llaveBreb().opciones.orEmpty().filter { it.disponible == true }.mapNotNull { it.tipo }

/**
 * Charges [contacto] (e-mail, user or code) with Bre-B: makes [llave] the user's key, finds the
 * person, and sends the key with [monto] and [concepto] in their direct chat.
 */
suspend fun Api.cobrarBreB(llave: String, contacto: String, monto: String, concepto: String): Mensaje {
    fijarLlaveBreb(mapOf("tipo" to llave))
    val usuario = buscar(contacto.trim()).usuario?.uuid ?: error("No encontramos a esa persona")
    val chat = chatDirecto(mapOf("usuario_uuid" to usuario)).chat?.chatUuid ?: error("No se pudo abrir el chat")
    return compartirLlave(chat, mapOf("monto" to monto, "nota" to concepto.trim().ifBlank { null }))
}

private fun PersonaCuaderno.comoCuenta() =
    CuentaPersona(otroUuid = otroUuid, torokey = torokey, nombreMostrar = nombreMostrar, avatarUuid = avatarUuid, verificado = verificado, saldo = saldo)

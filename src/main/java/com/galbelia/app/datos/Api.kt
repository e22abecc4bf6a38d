/*
 * Declares the app's whole HTTP contract as a Retrofit interface, grouped by feature: session and
 * security, profile, contacts, chats and messages, stories, notifications, the ledger, the wallet
 * and payments, calls, deals and disputes, support, legal and KYC. Retrofit builds the
 * implementation from the annotations, and every method is a suspend function, so callers must run
 * inside a coroutine. Request bodies are loose maps that the installed converter serializes, while
 * responses decode into typed classes. Paths have no leading slash, so they resolve against the
 * base URL given to Retrofit. Paged lists take an optional cursor query that is left out when
 * null.
 */
package com.galbelia.app.datos

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interfaz Retrofit de la app. Los cuerpos son mapas Map<String, Any?>;
 * las respuestas van tipadas. Retrofit takes no wildcard in a body type, hence
 * JvmSuppressWildcards.
 */
@JvmSuppressWildcards
interface Api {

    // --- Sesión y registro ------------------------------------------------------
    @POST("auth/login") suspend fun ingresar(@Body body: Map<String, Any?>): RespuestaIngreso
    /**
     * Returns the same RespuestaIngreso type as ingresar, so registration and login results can be
     * handled by one code path.
     */
    @POST("auth/register") suspend fun registrar(@Body body: Map<String, Any?>): RespuestaIngreso
    /**
     * Takes no parameters, so the server can only tell whose profile to return from something
     * outside this signature.
     */
    @GET("auth/me") suspend fun yo(): PerfilRespuesta
    @POST("auth/logout") suspend fun salir(): Ok
    @POST("auth/logout-others") suspend fun salirOtras(): Ok
    /**
     * Pairs with confirmarCodigo by path: start returns a RetoCodigo, and confirm posts a map back
     * and returns only Ok.
     */
    @POST("auth/verification/start") suspend fun enviarCodigo(@Body b: Map<String, Any?>): RetoCodigo
    @POST("auth/verification/confirm") suspend fun confirmarCodigo(@Body b: Map<String, Any?>): Ok
    /**
     * Same start/complete pairing as verification: iniciarRecuperacion yields a Recuperacion, and
     * completarRecuperacion closes the flow.
     */
    @POST("auth/recovery/start") suspend fun iniciarRecuperacion(@Body b: Map<String, Any?>): Recuperacion
    @POST("auth/recovery/complete") suspend fun completarRecuperacion(@Body b: Map<String, Any?>): Ok
    @GET("auth/security-events") suspend fun eventosSeguridad(): Lista<EventoSeguridad>
    @PATCH("auth/password") suspend fun cambiarClave(@Body b: Map<String, Any?>): Ok
    @PATCH("auth/phone") suspend fun cambiarCelular(@Body b: Map<String, Any?>): Ok
    @PATCH("auth/email") suspend fun cambiarCorreo(@Body b: Map<String, Any?>): Ok
    @POST("auth/reauthenticate") suspend fun reautenticar(@Body b: Map<String, Any?>): Reautenticacion
    /**
     * Setup sends no body and returns DosfaConfig, whereas enabling needs a map. Enabling,
     * disabling and regenerating backup codes all decode into DosfaActivado.
     */
    @POST("auth/2fa/setup") suspend fun configurarDosfa(): DosfaConfig
    @POST("auth/2fa/enable") suspend fun activarDosfa(@Body b: Map<String, Any?>): DosfaActivado
    @POST("auth/2fa/disable") suspend fun desactivarDosfa(): DosfaActivado
    @POST("auth/2fa/backup-codes") suspend fun regenerarCodigosRespaldo(@Body b: Map<String, Any?>): DosfaActivado
    /**
     * Both config and sync are parameterless GETs for app-wide data.
     */
    @GET("config") suspend fun config(): ConfigApp
    @GET("sync") suspend fun resumen(): Resumen

    // --- Perfil ------------------------------------------------------------------
    @PATCH("profile") suspend fun actualizarPerfil(@Body b: Map<String, Any?>): PerfilRespuesta
    /**
     * Retrofit percent-encodes q. Because q is non-null, an empty string still sends a bare q=
     * rather than dropping the parameter.
     */
    @GET("profile/lookup") suspend fun buscar(@Query("q") q: String): Busqueda
    @GET("users/{uuid}") suspend fun verUsuario(@Path("uuid") uuid: String): PerfilOtro
    /**
     * Creating a badge takes no body and returns CarneNuevo. verCarne then reads a badge by token
     * rather than by user uuid.
     */
    @POST("profile/badge") suspend fun crearCarne(): CarneNuevo
    @GET("badges/{token}") suspend fun verCarne(@Path("token") token: String): CarneRespuesta
    /**
     * Returns PerfilRespuesta, the same type as perfil, yo and actualizarPerfil.
     */
    @PATCH("profile/privacy") suspend fun privacidad(@Body b: Map<String, Any?>): PerfilRespuesta
    /**
     * The campo placeholder picks which field's exceptions are read. The PUT below writes to the
     * same path and returns the same list type.
     */
    @GET("privacy/exceptions/{campo}") suspend fun excepciones(@Path("campo") campo: String): Lista<ExcepcionPrivacidad>
    @PUT("privacy/exceptions/{campo}") suspend fun fijarExcepciones(@Path("campo") campo: String, @Body b: Map<String, Any?>): Lista<ExcepcionPrivacidad>
    /**
     * The GET and PUT share the breb path and both return LlaveBrebRespuesta.
     */
    @GET("breb") suspend fun llaveBreb(): LlaveBrebRespuesta
    @PUT("breb") suspend fun fijarLlaveBreb(@Body b: Map<String, Any?>): LlaveBrebRespuesta
    /**
     * bloquear returns a Lista of Bloqueado like this GET, but desbloquear returns only Ok, so
     * that call brings back no updated list.
     */
    @GET("blocks") suspend fun bloqueados(): Lista<Bloqueado>
    @POST("blocks") suspend fun bloquear(@Body b: Map<String, Any?>): Lista<Bloqueado>
    @DELETE("blocks/{uuid}") suspend fun desbloquear(@Path("uuid") uuid: String): Ok
    @GET("devices") suspend fun dispositivos(): Lista<Dispositivo>
    @POST("devices") suspend fun registrarDispositivo(@Body b: Map<String, Any?>): DispositivoRegistrado
    @HTTP(method = "DELETE", path = "devices/{uuid}", hasBody = true) suspend fun revocarDispositivo(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Ok
    @POST("devices/attestation-challenge") suspend fun retoAtestacion(): RetoAtestacion
    /**
     * Web linking by path: scanning posts a map and returns VinculacionWeb. Approve, which takes a
     * map, and reject, which takes none, then act on a link uuid.
     */
    @POST("devices/link/scan") suspend fun escanearWeb(@Body b: Map<String, Any?>): VinculacionWeb
    @POST("devices/link/{uuid}/approve") suspend fun aprobarWeb(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Ok
    @POST("devices/link/{uuid}/reject") suspend fun rechazarWeb(@Path("uuid") uuid: String): Ok
    @GET("web-sessions") suspend fun sesionesWeb(): Lista<SesionWeb>
    @DELETE("web-sessions/{uuid}") suspend fun cerrarSesionWeb(@Path("uuid") uuid: String): Ok
    @POST("push-tokens") suspend fun registrarPush(@Body b: Map<String, Any?>): Ok
    /**
     * The same DELETE-with-body form as revocarDispositivo. The path carries no id, so anything
     * that selects the token has to travel in the map.
     */
    @HTTP(method = "DELETE", path = "push-tokens", hasBody = true) suspend fun revocarPush(@Body b: Map<String, Any?>): Ok
    @HTTP(method = "DELETE", path = "account", hasBody = true) suspend fun cerrarCuenta(@Body b: Map<String, Any?>): Ok
    /**
     * Reads the same PerfilRespuesta type as yo, but from the profile path.
     */
    @GET("profile") suspend fun perfil(): PerfilRespuesta

    // --- Contactos ---------------------------------------------------------------
    @GET("contacts") suspend fun contactos(): Lista<Contacto>
    /**
     * Adding and updating both decode a single Contacto, while eliminarContacto returns only Ok.
     */
    @POST("contacts") suspend fun agregarContacto(@Body b: Map<String, Any?>): Contacto
    @PATCH("contacts/{uuid}") suspend fun actualizarContacto(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Contacto
    @DELETE("contacts/{uuid}") suspend fun eliminarContacto(@Path("uuid") uuid: String): Ok

    // --- Mensajería: conversaciones ----------------------------------------------
    @GET("chats") suspend fun chats(@Query("archivados") arch: Int = 0, @Query("antes_de") antesDe: String? = null): Pagina<ChatResumen>
    /**
     * Kotlin default values work on the interface. arch defaults to 0 and is sent as archivados=0,
     * and a null antesDe is omitted by Retrofit. For example, chats() requests chats?archivados=0,
     * while chats(1, "x") requests chats?archivados=1&antes_de=x.
     */
    @GET("chats/{uuid}") suspend fun chat(@Path("uuid") uuid: String): ChatDetalle
    /**
     * Opening a direct chat and creating a group both return ChatDetalle, the same type that
     * chat(uuid) reads.
     */
    @POST("chats/direct") suspend fun chatDirecto(@Body b: Map<String, Any?>): ChatDetalle
    @POST("chats/groups") suspend fun crearGrupo(@Body b: Map<String, Any?>): ChatDetalle
    /**
     * configurarChat and actualizarGrupo PATCH different paths of the same chat, chats/{uuid} and
     * chats/{uuid}/group.
     */
    @PATCH("chats/{uuid}") suspend fun configurarChat(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): ChatDetalle
    @PATCH("chats/{uuid}/group") suspend fun actualizarGrupo(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): ChatDetalle
    @POST("chats/{uuid}/members") suspend fun agregarMiembros(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): ChatDetalle
    /**
     * There are two placeholders, each encoded separately: uuid is the chat and usuario the
     * member. For example, ("c1", "u2") becomes chats/c1/members/u2/role.
     */
    @PATCH("chats/{uuid}/members/{usuario}/role") suspend fun cambiarRolMiembro(@Path("uuid") uuid: String, @Path("usuario") usuario: String, @Body b: Map<String, Any?>): ChatDetalle
    @DELETE("chats/{uuid}/members/{usuario}") suspend fun retirarMiembro(@Path("uuid") uuid: String, @Path("usuario") usuario: String): Ok
    /**
     * A chat's invite uses one path with three verbs: POST creates it, GET reads it and DELETE
     * revokes it. Joining works by invite code instead.
     */
    @POST("chats/{uuid}/invite") suspend fun crearInvitacion(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Invitacion
    @GET("chats/{uuid}/invite") suspend fun invitacion(@Path("uuid") uuid: String): Invitacion
    @DELETE("chats/{uuid}/invite") suspend fun revocarInvitacion(@Path("uuid") uuid: String): Ok
    /**
     * Preview and join share the same codigo, and only the join returns a ChatDetalle.
     */
    @GET("invites/{codigo}") suspend fun previaInvitacion(@Path("codigo") codigo: String): PreviaInvitacion
    @POST("invites/{codigo}/join") suspend fun unirseInvitacion(@Path("codigo") codigo: String): ChatDetalle
    @POST("chats/{uuid}/disappearing") suspend fun temporales(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): ChatDetalle
    /**
     * Deleting is a DELETE on the chat itself. vaciarChat posts to clear one chat, and
     * limpiarChatsComienzo posts a map to chats/clear with no chat uuid.
     */
    @DELETE("chats/{uuid}") suspend fun eliminarChat(@Path("uuid") uuid: String): Ok
    @POST("chats/{uuid}/clear") suspend fun vaciarChat(@Path("uuid") uuid: String): Ok
    @POST("chats/clear") suspend fun limpiarChatsComienzo(@Body b: Map<String, Any?>): Ok
    /**
     * Sharing the key returns a Mensaje, the same type that enviarMensaje returns.
     */
    @POST("chats/{uuid}/breb") suspend fun compartirLlave(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Mensaje
    @POST("chats/{uuid}/split") suspend fun dividirCuenta(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Dividida

    // --- Mensajes ----------------------------------------------------------------
    @GET("chats/{uuid}/messages") suspend fun mensajes(
        @Path("uuid") uuid: String,
        @Query("antes_id") antesId: Long?,
        @Query("limite") limite: Int = 50
    ): Pagina<Mensaje>
    /**
     * Posts to the same chats/{uuid}/messages path that mensajes pages through. In mensajes,
     * antesId has no default, so callers must pass it; null drops antes_id, and limite falls back
     * to 50. For example, mensajes("c1", 120) requests chats/c1/messages?antes_id=120&limite=50.
     */
    @POST("chats/{uuid}/messages") suspend fun enviarMensaje(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Mensaje
    @PATCH("messages/{uuid}") suspend fun editarMensaje(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Mensaje
    /**
     * para is a required query value appended as ?para=, and an empty string still sends the
     * parameter.
     */
    @DELETE("messages/{uuid}") suspend fun eliminarMensaje(@Path("uuid") uuid: String, @Query("para") para: String): Ok
    /**
     * Forwarding, reacting and voting each return the resulting Mensaje, while votosEncuesta lists
     * the votes separately.
     */
    @POST("messages/{uuid}/forward") suspend fun reenviar(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Mensaje
    @POST("messages/{uuid}/reaction") suspend fun reaccionar(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Mensaje
    @POST("messages/{uuid}/vote") suspend fun votar(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Mensaje
    @GET("messages/{uuid}/votes") suspend fun votosEncuesta(@Path("uuid") uuid: String): Lista<VotoEncuesta>
    /**
     * destacar returns Ok. In destacados, both queries default to null, so destacados() sends no
     * query string at all, and destacados("c1") sends only chat_uuid=c1.
     */
    @POST("messages/{uuid}/star") suspend fun destacar(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Ok
    @GET("messages/starred") suspend fun destacados(@Query("chat_uuid") chatUuid: String? = null, @Query("antes_id") antesId: Long? = null): Pagina<Mensaje>
    /**
     * A POST with no body whose result is a list of DatoRevisado.
     */
    @POST("messages/{uuid}/check-payment-data") suspend fun revisarDatosPago(@Path("uuid") uuid: String): Lista<DatoRevisado>
    @GET("chats/{uuid}/ledger") suspend fun cuentaChat(@Path("uuid") uuid: String): CuentaChatRespuesta
    /**
     * The path carries no message id, so the messages concerned can only be named inside the map.
     */
    @POST("messages/delivered") suspend fun entregados(@Body b: Map<String, Any?>): Ok
    /**
     * POST and GET share the typing path. The POST returns Ok, while the GET decodes into
     * Escribiendo.
     */
    @POST("chats/{uuid}/typing") suspend fun escribiendo(@Path("uuid") uuid: String): Ok
    @GET("chats/{uuid}/typing") suspend fun quienEscribe(@Path("uuid") uuid: String): Escribiendo
    /**
     * leerChat sends a map for the chat, and presencia posts a map that names no chat.
     */
    @POST("chats/{uuid}/read") suspend fun leerChat(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Ok
    @POST("presence") suspend fun presencia(@Body b: Map<String, Any?>): Ok
    @GET("messages/{uuid}/info") suspend fun infoMensaje(@Path("uuid") uuid: String): InfoMensaje
    /**
     * clase is required and antesId defaults to null. For example, multimedia("c1", "foto")
     * requests chats/c1/media?clase=foto.
     */
    @GET("chats/{uuid}/media") suspend fun multimedia(
        @Path("uuid") uuid: String,
        @Query("clase") clase: String,
        @Query("antes_id") antesId: Long? = null
    ): Pagina<Mensaje>
    @Multipart
    @POST("media") suspend fun subirArchivo(
        @Part archivo: MultipartBody.Part,
        @Part("proposito") proposito: RequestBody,
        @Part("duracion_seg") duracionSeg: RequestBody? = null
    ): ArchivoSubido

    // --- Estados -----------------------------------------------------------------
    @GET("stories") suspend fun estados(): Lista<Estado>
    /**
     * Publishing returns EstadoNuevo rather than the Estado type that estados lists.
     */
    @POST("stories") suspend fun publicarEstado(@Body b: Map<String, Any?>): EstadoNuevo
    @DELETE("stories/{uuid}") suspend fun eliminarEstado(@Path("uuid") uuid: String): Ok
    /**
     * Viewing and replying take the story uuid plus a map, and vistasEstado reads the viewers back
     * as a list.
     */
    @POST("stories/{uuid}/view") suspend fun verEstado(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Ok
    @GET("stories/{uuid}/viewers") suspend fun vistasEstado(@Path("uuid") uuid: String): Lista<VistaEstado>
    @POST("stories/{uuid}/reply") suspend fun responderEstado(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): RespuestaEstado
    /**
     * Muting posts to a fixed path, so what is muted is named only in the map.
     */
    @POST("stories/mute") suspend fun silenciarEstados(@Body b: Map<String, Any?>): Ok

    // --- Notificaciones ----------------------------------------------------------
    @GET("notifications") suspend fun notificaciones(@Query("antes_id") antesId: Long?): Notificaciones
    /**
     * In notificaciones, antesId is nullable with no default, so it must be passed explicitly, and
     * null leaves antes_id out. Marking notifications read sends a map with no path id.
     */
    @POST("notifications/read") suspend fun leerNotificaciones(@Body b: Map<String, Any?>): Ok

    // --- Cuaderno fiado ------------------------------------------------------------
    @GET("ledger") suspend fun cuaderno(): ResumenCuaderno
    /**
     * Pending entries come back as a flat list, separate from the ResumenCuaderno overview.
     */
    @GET("ledger/pending") suspend fun pendientesCuaderno(): Lista<PendienteCuaderno>
    @GET("ledger/people/{uuid}") suspend fun cuentaCon(@Path("uuid") uuid: String): DetalleCuaderno
    /**
     * The certificate is a bodiless POST keyed by the other person's uuid.
     */
    @POST("ledger/people/{uuid}/certificate") suspend fun constanciaCuaderno(@Path("uuid") uuid: String): ConstanciaCuaderno
    /**
     * Creating an entry returns AnotacionNueva. responderAnotacion then acts on an entry uuid.
     */
    @POST("ledger") suspend fun anotar(@Body b: Map<String, Any?>): AnotacionNueva
    @POST("ledger/entries/{uuid}/respond") suspend fun responderAnotacion(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Ok
    /**
     * Reminders and muting are keyed by person, not by entry, and both return the refreshed
     * DetalleCuaderno that cuentaCon reads.
     */
    @POST("ledger/people/{uuid}/reminder") suspend fun recordatorioCuaderno(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): DetalleCuaderno
    @POST("ledger/people/{uuid}/mute") suspend fun silenciarCuaderno(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): DetalleCuaderno
    /**
     * Both dates default to null and are dropped when null. For example, reporteCuaderno(desde =
     * "d") requests ledger/report?desde=d with no hasta.
     */
    @GET("ledger/report") suspend fun reporteCuaderno(@Query("desde") desde: String? = null, @Query("hasta") hasta: String? = null): ReporteCuaderno
    /**
     * Retracting posts a map, while retirarAnotacion posts nothing. Both act on an entry uuid.
     */
    @POST("ledger/entries/{uuid}/retract") suspend fun retractarAnotacion(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Ok
    @POST("ledger/entries/{uuid}/cancel") suspend fun retirarAnotacion(@Path("uuid") uuid: String): Ok

    // --- Cripto / monedero -------------------------------------------------------
    @GET("wallet/assets") suspend fun activos(): Lista<ActivoRed>
    @GET("wallet/balances") suspend fun saldos(): Lista<Saldo>
    /**
     * With the default null antesId, this sends plain wallet/history. Passing 40 sends
     * wallet/history?antes_id=40.
     */
    @GET("wallet/history") suspend fun historial(@Query("antes_id") antesId: Long? = null): Pagina<Movimiento>
    /**
     * meses defaults to 6, so resumenGastos() requests wallet/summary?meses=6.
     */
    @GET("wallet/summary") suspend fun resumenGastos(@Query("meses") meses: Int = 6): ResumenGastos
    @GET("wallet/addresses") suspend fun direcciones(): Lista<DireccionRetiro>
    /**
     * Adding an address returns DireccionNueva rather than the list type that direcciones reads.
     */
    @POST("wallet/addresses") suspend fun agregarDireccion(@Body b: Map<String, Any?>): DireccionNueva
    @GET("wallet/scheduled") suspend fun programados(): Lista<Programado>
    /**
     * Creating returns ProgramadoNuevo, while updating and marking as executed both return the
     * full Programado list.
     */
    @POST("wallet/scheduled") suspend fun crearProgramado(@Body b: Map<String, Any?>): ProgramadoNuevo
    @PATCH("wallet/scheduled/{uuid}") suspend fun actualizarProgramado(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Lista<Programado>
    @POST("wallet/scheduled/{uuid}/executed") suspend fun programadoEjecutado(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Lista<Programado>
    /**
     * Returns OperacionDetalle, the same type that ejecutar, aceptarPago and cancelarPago return.
     */
    @GET("wallet/operations/{uuid}") suspend fun operacion(@Path("uuid") uuid: String): OperacionDetalle
    /**
     * This DELETE returns the Retiro list, the same type that retiros reads.
     */
    @DELETE("wallet/withdrawals/{uuid}") suspend fun cancelarRetiro(@Path("uuid") uuid: String): Lista<Retiro>

    // --- Solicitudes de pago -------------------------------------------------------
    @POST("payment-requests") suspend fun solicitarPago(@Body b: Map<String, Any?>): SolicitudNueva
    /**
     * Responding to a request returns the updated SolicitudPago list, like this GET.
     */
    @GET("payment-requests") suspend fun solicitudes(): Lista<SolicitudPago>
    @POST("payment-requests/{uuid}/respond") suspend fun responderSolicitud(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Lista<SolicitudPago>

    // --- Transferencia cripto -------------------------------------------------------
    @GET("wallet/eligibility") suspend fun elegibilidad(): Elegibilidad
    /**
     * Quote flow by path: cotizar creates a quote and verCotizacion re-reads it by uuid.
     * retoCotizacion returns an Autorizacion for that quote, and ejecutar posts a map that names
     * no quote in the path.
     */
    @GET("wallet/recent-recipients") suspend fun recientes(): Lista<Reciente>
    @POST("finance/quote") suspend fun cotizar(@Body b: Map<String, Any?>): Cotizacion
    @GET("finance/quotes/{uuid}") suspend fun verCotizacion(@Path("uuid") uuid: String): Cotizacion
    @POST("finance/quotes/{uuid}/challenge") suspend fun retoCotizacion(@Path("uuid") uuid: String): Autorizacion
    @POST("finance/execute") suspend fun ejecutar(@Body b: Map<String, Any?>): OperacionDetalle

    /** pagos preparados */
    @GET("prepared-payments")
    suspend fun pagosPreparados(): Lista<PagoPreparado>
    /**
     * Completing takes a map and cancelling takes none, and both act on a prepared-payment uuid.
     */
    @POST("prepared-payments/{uuid}/complete") suspend fun completarPagoPreparado(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Ok
    @POST("prepared-payments/{uuid}/cancel") suspend fun cancelarPagoPreparado(@Path("uuid") uuid: String): Ok

    /**
     * Accepting sends no body, while cancelling sends a map. Both return the operation's
     * OperacionDetalle.
     */
    @POST("finance/operations/{uuid}/accept") suspend fun aceptarPago(@Path("uuid") uuid: String): OperacionDetalle
    @POST("finance/operations/{uuid}/cancel") suspend fun cancelarPago(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): OperacionDetalle

    // --- Transferencia fiat ---------------------------------------------------------
    @POST("wallet/withdrawals/quote") suspend fun cotizarRetiro(@Body b: Map<String, Any?>): Cotizacion
    /**
     * cotizarRetiro decodes into the same Cotizacion type as cotizar.
     */
    @POST("wallet/withdrawals") suspend fun retirar(@Body b: Map<String, Any?>): RetiroNuevo
    @GET("wallet/withdrawals") suspend fun retiros(): Lista<Retiro>
    /**
     * Deposits mirror withdrawals: a POST returns a new-item type, and a GET lists them.
     */
    @POST("wallet/deposits") suspend fun depositar(@Body b: Map<String, Any?>): DepositoNuevo
    @GET("wallet/deposits") suspend fun depositos(): Lista<Deposito>

    // --- Llamadas -----------------------------------------------------------------
    @GET("calls") suspend fun llamadas(@Query("antes_id") antesId: Long? = null): Pagina<LlamadaHistorial>
    /**
     * Placing, answering and joining a call all return LlamadaConexion, whereas ringing, rejecting
     * and ending return only Ok.
     */
    @POST("calls") suspend fun llamar(@Body b: Map<String, Any?>): LlamadaConexion
    @GET("calls/{uuid}") suspend fun llamada(@Path("uuid") uuid: String): LlamadaDetalle
    @POST("calls/{uuid}/answer") suspend fun contestar(@Path("uuid") uuid: String): LlamadaConexion
    @POST("calls/{uuid}/join") suspend fun unirse(@Path("uuid") uuid: String): LlamadaConexion
    @POST("calls/{uuid}/ringing") suspend fun timbrando(@Path("uuid") uuid: String): Ok
    @POST("calls/{uuid}/reject") suspend fun rechazar(@Path("uuid") uuid: String): Ok
    @POST("calls/{uuid}/end") suspend fun colgar(@Path("uuid") uuid: String): Ok
    /**
     * Quality reports carry a map and are keyed by call uuid.
     */
    @POST("calls/{uuid}/quality") suspend fun calidad(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): Ok
    /**
     * Hides one call by uuid, while ocultarLlamadas sends DELETE calls with no id.
     */
    @DELETE("calls/{uuid}") suspend fun ocultarLlamada(@Path("uuid") uuid: String): Ok
    @DELETE("calls") suspend fun ocultarLlamadas(): Ok

    // --- Acuerdos ----------------------------------------------------------------------
    @GET("deals") suspend fun acuerdos(): Lista<AcuerdoResumen>
    @GET("deals/{uuid}") suspend fun acuerdo(@Path("uuid") uuid: String): AcuerdoDetalle
    /**
     * Creating, accepting and cancelling all return AcuerdoDetalle, the type that acuerdo(uuid)
     * reads.
     */
    @POST("deals") suspend fun crearAcuerdo(@Body b: Map<String, Any?>): AcuerdoDetalle
    @POST("deals/{uuid}/accept") suspend fun aceptarAcuerdo(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): AcuerdoDetalle
    @POST("deals/{uuid}/cancel") suspend fun cancelarAcuerdo(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): AcuerdoDetalle

    /**
     * Stage actions are keyed by etapa, not by deal uuid. The release-challenge returns an
     * Autorizacion, as retoCotizacion does, and liberarEtapa then posts a map to the release path.
     */
    @POST("deals/stages/{etapa}/deliver") suspend fun entregarEtapa(@Path("etapa") etapa: String, @Body b: Map<String, Any?>): Ok
    @POST("deals/stages/{etapa}/release-challenge") suspend fun retoLiberacion(@Path("etapa") etapa: String): Autorizacion
    @POST("deals/stages/{etapa}/release") suspend fun liberarEtapa(@Path("etapa") etapa: String, @Body b: Map<String, Any?>): Ok
    /**
     * The certificate is a bodiless POST keyed by deal uuid.
     */
    @POST("deals/{uuid}/certificate") suspend fun constanciaAcuerdo(@Path("uuid") uuid: String): ConstanciaAcuerdo

    /**
     * Opening a dispute returns DisputaNueva. Later calls use the dispute uuid.
     */
    @POST("disputes") suspend fun abrirDisputa(@Body b: Map<String, Any?>): DisputaNueva
    @GET("disputes") suspend fun disputas(): Lista<DisputaResumen>
    @GET("disputes/{uuid}") suspend fun disputa(@Path("uuid") uuid: String): DisputaDetalle
    /**
     * Messages, evidence and withdrawal all return the refreshed DisputaDetalle.
     */
    @POST("disputes/{uuid}/messages") suspend fun mensajeDisputa(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): DisputaDetalle
    @POST("disputes/{uuid}/evidence") suspend fun evidenciaDisputa(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): DisputaDetalle
    @POST("disputes/{uuid}/withdraw") suspend fun desistirDisputa(@Path("uuid") uuid: String): DisputaDetalle

    // --- Soporte, ayuda, invitaciones ---------------------------------------------
    @GET("support/categories") suspend fun categorias(): Lista<Categoria>
    /**
     * antesId defaults to null, so tickets() requests support/tickets with no query.
     */
    @GET("support/tickets") suspend fun tickets(@Query("antes_id") antesId: Long? = null): Pagina<TicketResumen>
    @GET("support/tickets/{uuid}") suspend fun ticket(@Path("uuid") uuid: String): TicketDetalle
    /**
     * Creating, replying and rating each return the whole TicketDetalle.
     */
    @POST("support/tickets") suspend fun crearTicket(@Body b: Map<String, Any?>): TicketDetalle
    @POST("support/tickets/{uuid}/messages") suspend fun responderTicket(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): TicketDetalle
    @POST("support/tickets/{uuid}/rate") suspend fun calificarTicket(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): TicketDetalle
    @POST("support/habeas") suspend fun habeas(@Body b: Map<String, Any?>): HabeasNuevo
    /**
     * q is nullable without a default, so callers must pass it, and null requests plain help.
     */
    @GET("help") suspend fun ayuda(@Query("q") q: String?): Lista<Articulo>
    @GET("help/{uuid}") suspend fun articulo(@Path("uuid") uuid: String): Articulo
    /**
     * The report goes to a fixed path, so its target can only be named in the map.
     */
    @POST("reports") suspend fun denunciar(@Body b: Map<String, Any?>): Denuncia
    @GET("referral") suspend fun misInvitaciones(): MisInvitaciones
    @POST("referral/code") suspend fun aplicarCodigo(@Body b: Map<String, Any?>): CodigoAplicado

    // --- Legal ---------------------------------------------------------------------
    @GET("legal/policies") suspend fun politicas(): Lista<Politica>
    /**
     * Upcoming policies use a separate path from the current ones, and both decode into Politica.
     */
    @GET("legal/policies/upcoming") suspend fun politicasProximas(): Lista<Politica>
    @GET("legal/consents") suspend fun consentimientos(): Lista<Consentimiento>
    /**
     * Deciding returns the Consentimiento list, the same type consentimientos reads.
     */
    @POST("legal/consents") suspend fun decidirPolitica(@Body b: Map<String, Any?>): Lista<Consentimiento>

    // --- Cartera informal ------------------------------------------------------------
    /** marca un cobro como recibido */
    @POST("messages/{uuid}/received")
    suspend fun cobroLlego(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): CobroRespuesta

    /** marca un cobro como pagado */
    @POST("messages/{uuid}/paid")
    suspend fun cobroPague(@Path("uuid") uuid: String, @Body b: Map<String, Any?>): CobroRespuesta

    /** consulta de identidad */
    @POST("identity/check")
    suspend fun consultarIdentidad(@Body b: Map<String, Any?>): ConsultaIdentidad

    /** verificación KYC */
    @GET("kyc") suspend fun kyc(): KycRespuesta
    /**
     * Declarations and data both post maps and return KycRespuesta, as kyc() does.
     */
    @POST("kyc/declarations") suspend fun declararKyc(@Body b: Map<String, Any?>): KycRespuesta
    @POST("kyc/data") suspend fun datosKyc(@Body b: Map<String, Any?>): KycRespuesta
    /**
     * Starting returns an Expediente, whose uuid documentoKyc sends as the expediente_uuid part.
     * iniciarVida returns a SesionVida for the sesion path of videoVida, which sends two file
     * parts plus firma and nonce.
     */
    @POST("kyc/start") suspend fun iniciarKyc(@Body b: Map<String, Any?>): Expediente
    @POST("kyc/liveness") suspend fun iniciarVida(@Body b: Map<String, Any?>): SesionVida
    /** video de prueba de vida con su firma y nonce */
    @Multipart
    @POST("kyc/liveness/{sesion}/video") suspend fun videoVida(
        @Path("sesion") sesion: String,
        @Part video: MultipartBody.Part,
        @Part miniatura: MultipartBody.Part,
        @Part("firma") firma: RequestBody,
        @Part("nonce") nonce: RequestBody,
    ): Ok
    /**
     * expediente and tipo are named text parts, and archivo carries its own part name. None of
     * them is nullable, so all three are always sent.
     */
    @Multipart
    @POST("kyc/documents") suspend fun documentoKyc(
        @Part("expediente_uuid") expediente: RequestBody,
        @Part("tipo") tipo: RequestBody,
        @Part archivo: MultipartBody.Part,
    ): Ok
    /**
     * Plain submission, like the assisted variant below, takes a map and returns KycRespuesta.
     */
    @POST("kyc/submit") suspend fun enviarKyc(@Body b: Map<String, Any?>): KycRespuesta
    /** envío asistido */
    @POST("kyc/submit-assisted") suspend fun enviarKycAsistido(@Body b: Map<String, Any?>): KycRespuesta
    /**
     * Restarting also returns KycRespuesta, so the caller gets the same status type back.
     */
    @POST("kyc/restart") suspend fun reiniciarKyc(@Body b: Map<String, Any?>): KycRespuesta
}

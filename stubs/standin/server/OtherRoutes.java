/*
 * Stand-in server (not the real service): deals (acuerdos) with funded stages, delivery and signed
 * release, disputes, support tickets, help, reports, referrals, legal consents, KYC, identity
 * checks, notifications.
 */
package standin.server;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.J;
import standin.server.StandInServer.Req;
import standin.server.Store.Deal;
import standin.server.Store.Dispute;
import standin.server.Store.Kyc;
import standin.server.Store.Stage;
import standin.server.Store.Ticket;
import standin.server.Store.User;

final class OtherRoutes {
    private OtherRoutes() {}

    static String fixedUuid(String s) { return UUID.nameUUIDFromBytes(s.getBytes(StandardCharsets.UTF_8)).toString(); }

    /** The service's policy texts (data, not answers): current ones and one upcoming version. */
    static final List<Map<String, Object>> POLITICAS = List.of(
            J.m("uuid", fixedUuid("terminos-3.0"), "tipo", "terminos", "version", "3.0", "titulo", "Terminos y condiciones", "obligatoria", true,
                    "vigenteDesde", "2025-01-01T00:00:00Z", "contenido", "Condiciones de uso del servicio GalbeLia (texto del servidor de prueba)."),
            J.m("uuid", fixedUuid("privacidad-2.1"), "tipo", "privacidad", "version", "2.1", "titulo", "Politica de privacidad", "obligatoria", true,
                    "vigenteDesde", "2025-01-01T00:00:00Z", "contenido", "Como se tratan sus datos personales (texto del servidor de prueba)."),
            J.m("uuid", fixedUuid("datos-1.0"), "tipo", "tratamiento_datos", "version", "1.0", "titulo", "Autorizacion de tratamiento de datos",
                    "obligatoria", true, "vigenteDesde", "2025-01-01T00:00:00Z", "contenido", "Autorizacion segun la Ley 1581 de 2012 (texto de prueba)."),
            J.m("uuid", fixedUuid("comercial-1.0"), "tipo", "comunicaciones", "version", "1.0", "titulo", "Comunicaciones comerciales",
                    "obligatoria", false, "vigenteDesde", "2025-01-01T00:00:00Z", "contenido", "Ofertas y novedades (opcional)."),
            J.m("uuid", fixedUuid("terminos-4.0"), "tipo", "terminos", "version", "4.0", "titulo", "Terminos y condiciones (nueva version)",
                    "obligatoria", true, "vigenteDesde", "2099-01-01T00:00:00Z", "proxima", true, "resumenCambios", "Nuevas reglas para acuerdos por etapas",
                    "contenido", "Version futura de los terminos (texto de prueba)."));

    static final List<Map<String, Object>> CATEGORIAS = List.of(
            J.m("codigo", "cuenta", "nombre", "Cuenta y acceso", "tipoPqrs", "peticion"),
            J.m("codigo", "pagos", "nombre", "Pagos y transferencias", "tipoPqrs", "reclamo"),
            J.m("codigo", "acuerdos", "nombre", "Acuerdos por etapas", "tipoPqrs", "reclamo"),
            J.m("codigo", "seguridad", "nombre", "Seguridad y fraude", "tipoPqrs", "queja"),
            J.m("codigo", "habeas", "nombre", "Datos personales", "tipoPqrs", "peticion"),
            J.m("codigo", "sugerencia", "nombre", "Sugerencias", "tipoPqrs", "sugerencia"),
            J.m("codigo", "otro", "nombre", "Otro tema", "tipoPqrs", "peticion"));

    static final List<Map<String, Object>> ARTICULOS = List.of(
            J.m("uuid", fixedUuid("art-clave"), "titulo", "Olvide mi clave", "categoria", "cuenta", "resumen", "Recupere el acceso con un codigo",
                    "contenido", "En la pantalla de ingreso toque Olvide mi clave. Le enviamos un codigo al correo o al celular y con el crea una clave nueva."),
            J.m("uuid", fixedUuid("art-protegido"), "titulo", "Que es un pago protegido", "categoria", "pagos", "resumen", "El dinero queda retenido hasta que lo aceptan",
                    "contenido", "Un pago protegido no llega al saldo del destinatario hasta que el lo acepta. Si no lo acepta a tiempo, el dinero vuelve a usted."),
            J.m("uuid", fixedUuid("art-acuerdos"), "titulo", "Como funcionan los acuerdos por etapas", "categoria", "acuerdos", "resumen", "Pague por etapa entregada",
                    "contenido", "Quien paga fondea el acuerdo. Quien provee entrega cada etapa con evidencia; al liberarla, el dinero de esa etapa pasa al proveedor. Si no revisa a tiempo, la etapa se libera sola."),
            J.m("uuid", fixedUuid("art-cuaderno"), "titulo", "El cuaderno de fiados", "categoria", "cuaderno", "resumen", "Anote lo que le deben y lo que debe",
                    "contenido", "Cada anotacion la confirma la otra persona. El saldo cuenta solo las anotaciones confirmadas. Un abono no puede superar la deuda."),
            J.m("uuid", fixedUuid("art-kyc"), "titulo", "Verificar mi identidad", "categoria", "cuenta", "resumen", "Documento y prueba de vida",
                    "contenido", "Para retirar dinero verifique su identidad: fotos del documento, sus datos y un video corto de prueba de vida."),
            J.m("uuid", fixedUuid("art-dosfa"), "titulo", "Verificacion en dos pasos", "categoria", "seguridad", "resumen", "Proteja su cuenta con una app de codigos",
                    "contenido", "Active la verificacion en dos pasos en Seguridad. Guarde los codigos de respaldo: cada uno sirve una vez."));

    static void register(StandInServer s) {
        s.on("GET", "deals", OtherRoutes::acuerdos);
        s.on("GET", "deals/{uuid}", q -> detalle(q.st(), deal(q, q.var("uuid")), q.me.uuid));
        s.on("POST", "deals", OtherRoutes::crearAcuerdo);
        s.on("POST", "deals/{uuid}/accept", OtherRoutes::aceptarAcuerdo);
        s.on("POST", "deals/{uuid}/cancel", OtherRoutes::cancelarAcuerdo);
        s.on("POST", "deals/stages/{etapa}/deliver", OtherRoutes::entregarEtapa);
        s.on("POST", "deals/stages/{etapa}/release-challenge", q -> {
            Stage e = stageForPayer(q);
            return MoneyRoutes.challenge(q.st(), q.me, null, e);
        });
        s.on("POST", "deals/stages/{etapa}/release", q -> {
            Stage e = stageForPayer(q);
            MoneyRoutes.authorize(q, null, e.uuid);
            release(q.st(), q.st().deals.get(e.dealUuid), e, false);
            return J.ok("Etapa liberada");
        });
        s.on("POST", "deals/{uuid}/certificate", OtherRoutes::constanciaAcuerdo);
        s.on("POST", "disputes", OtherRoutes::abrirDisputa);
        s.on("GET", "disputes", OtherRoutes::disputas);
        s.on("GET", "disputes/{uuid}", q -> disputaDetalle(q.st(), dispute(q), q.me.uuid));
        s.on("POST", "disputes/{uuid}/messages", q -> disputeMessage(q, q.need("mensaje"), null));
        s.on("POST", "disputes/{uuid}/evidence", q -> disputeMessage(q, q.s("descripcion") == null ? "Evidencia" : q.s("descripcion"), q.strs("archivos")));
        s.on("POST", "disputes/{uuid}/withdraw", OtherRoutes::desistir);

        s.on("GET", "support/categories", q -> J.lista(CATEGORIAS));
        s.on("GET", "support/tickets", OtherRoutes::tickets);
        s.on("GET", "support/tickets/{uuid}", q -> ticketDetalle(q.st(), ticket(q)));
        s.on("POST", "support/tickets", OtherRoutes::crearTicket);
        s.on("POST", "support/tickets/{uuid}/messages", OtherRoutes::responderTicket);
        s.on("POST", "support/tickets/{uuid}/rate", OtherRoutes::calificarTicket);
        s.on("POST", "support/habeas", OtherRoutes::habeas);
        s.on("GET", "help", OtherRoutes::ayuda);
        s.on("GET", "help/{uuid}", q -> ARTICULOS.stream().filter(a -> a.get("uuid").equals(q.var("uuid"))).findFirst()
                .orElseThrow(() -> ApiError.notFound("Articulo no encontrado")));
        s.on("POST", "reports", OtherRoutes::denunciar);
        s.on("GET", "referral", OtherRoutes::misInvitaciones);
        s.on("POST", "referral/code", q -> {
            Map<String, Object> r = applyReferral(q.st(), q.me, q.need("codigo"));
            // A code it doesn't apply is refused with its message, as other refused requests are.
            if (!Boolean.TRUE.equals(r.get("aplicado"))) throw ApiError.invalid("codigo", (String) r.get("mensaje"));
            return r;
        });

        s.open("GET", "legal/policies", q -> J.lista(POLITICAS.stream().filter(p -> !p.containsKey("proxima")).toList()));
        s.open("GET", "legal/policies/upcoming", q -> J.lista(POLITICAS.stream().filter(p -> p.containsKey("proxima")).toList()));
        s.on("GET", "legal/consents", q -> consentimientos(q.st(), q.me));
        s.on("POST", "legal/consents", OtherRoutes::decidirPolitica);

        s.on("POST", "identity/check", OtherRoutes::consultarIdentidad);
        s.on("GET", "kyc", q -> kyc(q.st(), q.me));
        s.on("POST", "kyc/declarations", OtherRoutes::declararKyc);
        s.on("POST", "kyc/data", OtherRoutes::datosKyc);
        s.on("POST", "kyc/start", OtherRoutes::iniciarKyc);
        s.on("POST", "kyc/liveness", OtherRoutes::iniciarVida);
        s.on("POST", "kyc/liveness/{sesion}/video", OtherRoutes::videoVida);
        s.on("POST", "kyc/documents", OtherRoutes::documentoKyc);
        s.on("POST", "kyc/submit", q -> enviarKyc(q, false));
        s.on("POST", "kyc/submit-assisted", q -> enviarKyc(q, true));
        s.on("POST", "kyc/restart", OtherRoutes::reiniciarKyc);

        s.on("GET", "notifications", OtherRoutes::notificaciones);
        s.on("POST", "notifications/read", OtherRoutes::leerNotificaciones);
    }

    // --- deals --------------------------------------------------------------------------------

    static Deal deal(Req q, String uuid) {
        Deal d = q.st().deals.get(uuid);
        if (d == null || !(d.pagador.equals(q.me.uuid) || d.proveedor.equals(q.me.uuid))) throw ApiError.notFound("Acuerdo no encontrado");
        return d;
    }

    static Map<String, Object> acuerdo(Store st, Deal d, String me) {
        User p = st.users.get(d.pagador), v = st.users.get(d.proveedor);
        return J.m("uuid", d.uuid, "titulo", d.titulo, "descripcion", d.descripcion, "tipo", d.tipo, "estado", d.estado, "activo", d.activo,
                "montoTotal", Store.fmt(d.total, d.activo), "miRol", me.equals(d.pagador) ? "pagador" : "proveedor",
                "pagadorTorokey", p.torokey, "pagadorNombre", st.displayName(me, p.uuid), "proveedorTorokey", v.torokey,
                "proveedorNombre", st.displayName(me, v.uuid), "pagadorTitular", p.nombreCompleto(), "proveedorTitular", v.nombreCompleto(),
                "pagadorUuid", p.uuid, "proveedorUuid", v.uuid, "terminosHash", d.terminosHash, "aceptadoPagadorEn", d.aceptadoPagadorEn,
                "aceptadoProveedorEn", d.aceptadoProveedorEn, "operacionFondeoUuid", d.opFondeo, "chatUuid", d.chatUuid,
                "venceAceptacionEn", st.ts(d.venceAceptacion), "completadoEn", d.completadoEn, "creadoEn", d.creadoEn);
    }

    static Map<String, Object> detalle(Store st, Deal d, String me) {
        List<Object> etapas = new ArrayList<>(), evid = new ArrayList<>();
        for (Stage s : d.etapas) {
            etapas.add(J.m("uuid", s.uuid, "posicion", s.posicion, "titulo", s.titulo, "descripcion", s.descripcion, "monto", Store.fmt(s.monto, d.activo),
                    "plazoRevisionHoras", s.plazoHoras, "estado", s.estado, "entregadaEn", s.entregadaEn, "revisionVenceEn", st.ts(s.revisionVence),
                    "liberadaEn", s.liberadaEn));
        }
        for (Map<String, Object> e : d.evidencias) {
            Map<String, Object> v = J.m("etapaUuid", e.get("etapaUuid"), "archivoUuid", e.get("archivoUuid"), "mime", e.get("mime"),
                    "descripcion", e.get("descripcion"), "esMia", me.equals(e.get("autor")), "creadoEn", e.get("creadoEn"));
            evid.add(v);
        }
        return J.m("acuerdo", acuerdo(st, d, me), "etapas", etapas, "evidencias", evid);
    }

    static Object acuerdos(Req q) {
        Store st = q.st();
        List<Object> out = new ArrayList<>();
        List<Deal> list = new ArrayList<>(st.deals.values());
        java.util.Collections.reverse(list);
        for (Deal d : list) {
            if (!(d.pagador.equals(q.me.uuid) || d.proveedor.equals(q.me.uuid))) continue;
            String otro = d.pagador.equals(q.me.uuid) ? d.proveedor : d.pagador;
            out.add(J.m("uuid", d.uuid, "titulo", d.titulo, "tipo", d.tipo, "estado", d.estado, "activo", d.activo, "montoTotal", Store.fmt(d.total, d.activo),
                    "miRol", d.pagador.equals(q.me.uuid) ? "pagador" : "proveedor", "otroTorokey", st.users.get(otro).torokey,
                    "otroNombre", st.displayName(q.me.uuid, otro), "creadoEn", d.creadoEn, "etapas", d.etapas.size(),
                    "etapasLiberadas", (int) d.etapas.stream().filter(s -> s.estado.equals("liberada")).count()));
        }
        return J.lista(out);
    }

    static String terms(Deal d) {
        StringBuilder b = new StringBuilder(String.join("|", d.uuid, d.titulo, String.valueOf(d.descripcion), d.tipo, d.activo, d.pagador, d.proveedor,
                d.total.toPlainString(), String.valueOf(d.fechaLimite)));
        for (Stage s : d.etapas) b.append("|").append(s.posicion).append(":").append(s.titulo).append(":").append(s.monto.toPlainString()).append(":").append(s.plazoHoras);
        return Store.sha256(b.toString());
    }

    static Object crearAcuerdo(Req q) {
        Store st = q.st();
        MoneyRoutes.requireWallet(q.me);
        User otro = st.user(q.need("contraparte_uuid"));
        if (otro == q.me) throw ApiError.invalid("contraparte_uuid", "El acuerdo es con otra persona");
        if (st.blocked(q.me.uuid, otro.uuid)) throw ApiError.forbidden("TC-ACU-002", "No puede hacer acuerdos con este usuario");
        Deal d = new Deal();
        String rol = q.oneOf("mi_rol", true, "pagador", "proveedor");
        d.uuid = Store.uuid(); d.creador = q.me.uuid;
        d.pagador = rol.equals("pagador") ? q.me.uuid : otro.uuid;
        d.proveedor = rol.equals("pagador") ? otro.uuid : q.me.uuid;
        d.activo = st.asset(q, "activo");
        d.tipo = q.s("tipo") == null ? "servicio" : q.s("tipo");
        d.titulo = q.need("titulo");
        d.descripcion = q.s("descripcion");
        d.fechaLimite = q.s("fecha_limite");
        com.google.gson.JsonElement etapas = q.el("etapas");
        if (etapas == null || !etapas.isJsonArray() || etapas.getAsJsonArray().isEmpty() || etapas.getAsJsonArray().size() > 10) {
            throw ApiError.invalid("etapas", "Un acuerdo lleva de 1 a 10 etapas");
        }
        d.total = BigDecimal.ZERO;
        int pos = 1;
        for (com.google.gson.JsonElement e : etapas.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Stage s = new Stage();
            s.uuid = Store.uuid(); s.dealUuid = d.uuid; s.posicion = pos++;
            s.titulo = o.has("titulo") && !o.get("titulo").isJsonNull() ? o.get("titulo").getAsString().trim() : "";
            if (s.titulo.isEmpty()) throw ApiError.invalid("etapas", "Cada etapa lleva titulo");
            s.descripcion = o.has("descripcion") && !o.get("descripcion").isJsonNull() ? o.get("descripcion").getAsString() : null;
            try { s.monto = new BigDecimal(o.get("monto").getAsString()); } catch (Exception x) { throw ApiError.invalid("etapas", "Monto de etapa invalido"); }
            if (s.monto.signum() <= 0 || s.monto.stripTrailingZeros().scale() > Store.decimals(d.activo)) throw ApiError.invalid("etapas", "Monto de etapa invalido");
            s.plazoHoras = o.has("plazo_revision_horas") ? o.get("plazo_revision_horas").getAsInt() : 72;
            d.total = d.total.add(s.monto);
            d.etapas.add(s);
            st.stages.put(s.uuid, s);
        }
        d.estado = "pendiente_aceptacion";
        d.creadoEn = st.nowTs();
        d.venceAceptacion = st.now().plusSeconds(72 * 3600);
        d.terminosHash = terms(d);
        if (rol.equals("pagador")) d.aceptadoPagadorEn = d.creadoEn; else d.aceptadoProveedorEn = d.creadoEn;
        Store.Chat c = ChatRoutes.direct(st, q.me.uuid, otro.uuid);
        d.chatUuid = c.uuid;
        st.deals.put(d.uuid, d);
        dealMessage(st, d, q.me.uuid, "Propuso el acuerdo \"" + d.titulo + "\"");
        st.notify(otro.uuid, "acuerdo", "Le propusieron un acuerdo", d.titulo, "acuerdo_uuid", d.uuid);
        return detalle(st, d, q.me.uuid);
    }

    static void dealMessage(Store st, Deal d, String actor, String texto) {
        JsonObject md = new JsonObject();
        md.addProperty("acuerdo_uuid", d.uuid);
        md.addProperty("estado", d.estado);
        ChatRoutes.post(st, st.chats.get(d.chatUuid), actor, "acuerdo", texto, md);
    }

    static Object aceptarAcuerdo(Req q) {
        Store st = q.st();
        Deal d = deal(q, q.var("uuid"));
        if (!d.estado.equals("pendiente_aceptacion")) throw new ApiError(409, "TC-ACU-003", "El acuerdo ya esta " + d.estado);
        if (!d.terminosHash.equals(q.s("terminos_hash"))) throw new ApiError(409, "TC-ACU-004", "Los terminos que acepta no son los vigentes").with("terminos_hash", d.terminosHash);
        boolean pagador = d.pagador.equals(q.me.uuid);
        if ((pagador ? d.aceptadoPagadorEn : d.aceptadoProveedorEn) != null) throw new ApiError(409, "TC-ACU-005", "Usted ya acepto; falta la otra parte");
        if (pagador) d.aceptadoPagadorEn = st.nowTs(); else d.aceptadoProveedorEn = st.nowTs();
        if (d.aceptadoPagadorEn != null && d.aceptadoProveedorEn != null) d.estado = "aceptado";
        dealMessage(st, d, q.me.uuid, "Acepto el acuerdo");
        st.notify(pagador ? d.proveedor : d.pagador, "acuerdo", "Aceptaron el acuerdo", d.titulo, "acuerdo_uuid", d.uuid);
        return detalle(st, d, q.me.uuid);
    }

    static BigDecimal unreleased(Deal d) {
        BigDecimal r = BigDecimal.ZERO;
        for (Stage s : d.etapas) if (!s.estado.equals("liberada") && !s.estado.equals("devuelta") && !s.estado.equals("cancelada")) r = r.add(s.monto);
        return r;
    }

    static Object cancelarAcuerdo(Req q) {
        Store st = q.st();
        Deal d = deal(q, q.var("uuid"));
        if (List.of("completado", "cancelado", "vencido").contains(d.estado)) throw new ApiError(409, "TC-ACU-003", "El acuerdo ya esta " + d.estado);
        boolean funded = d.opFondeo != null;
        if (d.etapas.stream().anyMatch(s -> s.estado.equals("entregada") || s.estado.equals("en_disputa"))) {
            throw new ApiError(409, "TC-ACU-006", "Hay etapas entregadas o en disputa; resuelvalas primero");
        }
        if (funded && !d.proveedor.equals(q.me.uuid)) throw ApiError.forbidden("TC-ACU-007", "Con fondos, solo quien provee puede cancelar; quien paga abre una disputa");
        if (funded) {
            BigDecimal back = unreleased(d);
            if (back.signum() > 0) {
                st.credit(st.users.get(d.pagador), d.activo, back);
                Store.Op o = st.op("reembolso_acuerdo", "completada", d.activo, back, null, d.pagador);
                o.acuerdoUuid = d.uuid;
            }
            for (Stage s : d.etapas) if (s.estado.equals("pendiente")) s.estado = "devuelta";
        } else for (Stage s : d.etapas) s.estado = "cancelada";
        d.estado = "cancelado";
        d.canceladoEn = st.nowTs();
        d.motivoCancelacion = q.s("motivo");
        dealMessage(st, d, q.me.uuid, "Cancelo el acuerdo");
        st.notify(d.pagador.equals(q.me.uuid) ? d.proveedor : d.pagador, "acuerdo", "Cancelaron el acuerdo", d.titulo, "acuerdo_uuid", d.uuid);
        return detalle(st, d, q.me.uuid);
    }

    /** Called when the funding operation runs (finance/execute with tipo fondeo_acuerdo). */
    static void funded(Store st, Deal d, Store.Op o) {
        d.opFondeo = o.uuid;
        d.estado = "fondeado";
        dealMessage(st, d, d.pagador, "Fondeo el acuerdo");
        st.notify(d.proveedor, "acuerdo", "El acuerdo tiene fondos", "Ya puede entregar la primera etapa", "acuerdo_uuid", d.uuid);
    }

    static Stage stage(Req q) {
        Stage s = q.st().stages.get(q.var("etapa"));
        if (s == null) throw ApiError.notFound("Etapa no encontrada");
        deal(q, s.dealUuid);
        return s;
    }

    static Stage stageForPayer(Req q) {
        Stage s = stage(q);
        if (!q.st().deals.get(s.dealUuid).pagador.equals(q.me.uuid)) throw ApiError.forbidden("TC-ACU-012", "Solo quien paga libera la etapa");
        if (!s.estado.equals("entregada")) throw new ApiError(409, "TC-ACU-013", "La etapa no esta entregada (" + s.estado + ")");
        return s;
    }

    static Object entregarEtapa(Req q) {
        Store st = q.st();
        Stage s = stage(q);
        Deal d = st.deals.get(s.dealUuid);
        if (!d.proveedor.equals(q.me.uuid)) throw ApiError.forbidden("TC-ACU-014", "Solo quien provee entrega la etapa");
        if (!List.of("fondeado", "en_ejecucion").contains(d.estado)) throw new ApiError(409, "TC-ACU-015", "El acuerdo no tiene fondos o ya termino (" + d.estado + ")");
        if (!s.estado.equals("pendiente")) throw new ApiError(409, "TC-ACU-013", "La etapa ya esta " + s.estado);
        String desc = q.need("descripcion");
        for (String a : q.strs("archivos")) {
            Store.Upload u = ChatRoutes.upload(q, a);
            d.evidencias.add(J.m("etapaUuid", s.uuid, "archivoUuid", u.uuid, "mime", u.mime, "descripcion", desc, "autor", q.me.uuid, "creadoEn", st.nowTs()));
        }
        if (q.strs("archivos").isEmpty()) d.evidencias.add(J.m("etapaUuid", s.uuid, "descripcion", desc, "autor", q.me.uuid, "creadoEn", st.nowTs()));
        s.estado = "entregada";
        s.entregadaEn = st.nowTs();
        s.revisionVence = st.now().plusSeconds(3600L * s.plazoHoras);
        d.estado = "en_ejecucion";
        dealMessage(st, d, q.me.uuid, "Entrego la etapa " + s.posicion + ": " + s.titulo);
        st.notify(d.pagador, "acuerdo", "Entregaron una etapa", s.titulo, "acuerdo_uuid", d.uuid, "etapa_uuid", s.uuid);
        return J.ok("Etapa entregada");
    }

    /** Pays the stage to the provider (signed by the payer, or automatic when the review window ends). */
    static void release(Store st, Deal d, Stage s, boolean automatica) {
        s.estado = "liberada";
        s.liberadaEn = st.nowTs();
        s.automatica = automatica;
        st.credit(st.users.get(d.proveedor), d.activo, s.monto);
        Store.Op o = st.op("liberacion", "completada", d.activo, s.monto, null, d.proveedor);
        o.acuerdoUuid = d.uuid;
        o.etapaUuid = s.uuid;
        if (d.etapas.stream().allMatch(x -> x.estado.equals("liberada"))) { d.estado = "completado"; d.completadoEn = st.nowTs(); }
        else if (d.etapas.stream().noneMatch(x -> x.estado.equals("en_disputa"))) d.estado = "en_ejecucion";
        dealMessage(st, d, automatica ? null : d.pagador, (automatica ? "Se libero automaticamente" : "Libero") + " la etapa " + s.posicion);
        st.notify(d.proveedor, "acuerdo", "Le pagaron una etapa", s.titulo, "acuerdo_uuid", d.uuid, "etapa_uuid", s.uuid);
    }

    static Object constanciaAcuerdo(Req q) {
        Store st = q.st();
        Deal d = deal(q, q.var("uuid"));
        User p = st.users.get(d.pagador), v = st.users.get(d.proveedor);
        String codigo = st.radicado("ACU");
        String sello = Store.sha256(codigo + "|" + d.terminosHash + "|" + d.estado);
        List<Object> etapas = new ArrayList<>(), movs = new ArrayList<>(), disp = new ArrayList<>();
        for (Stage s : d.etapas) {
            etapas.add(J.m("posicion", s.posicion, "titulo", s.titulo, "monto", Store.fmt(s.monto, d.activo), "estado", s.estado, "entregadaEn", s.entregadaEn,
                    "liberadaEn", s.liberadaEn, "liberacionAutomatica", s.automatica,
                    "evidencias", (int) d.evidencias.stream().filter(e -> s.uuid.equals(e.get("etapaUuid"))).count()));
        }
        for (Store.Op o : st.ops.values()) {
            if (!d.uuid.equals(o.acuerdoUuid)) continue;
            Stage s = o.etapaUuid == null ? null : st.stages.get(o.etapaUuid);
            movs.add(J.m("tipo", o.tipo, "monto", Store.fmt(o.monto, o.activo), "motivo", o.tipo.equals("reembolso_acuerdo") ? d.motivoCancelacion : null,
                    "creadoEn", st.ts(o.creado), "etapa", s == null ? null : s.posicion));
        }
        for (Dispute x : st.disputes.values()) {
            if (d.uuid.equals(x.dealUuid)) disp.add(J.m("radicado", x.radicado, "motivo", x.motivo, "estado", x.estado, "resolucion", x.resolucion,
                    "montoEnDisputa", Store.fmt(x.monto, d.activo), "creadoEn", x.creadoEn));
        }
        return J.m("constancia", J.m("codigo", codigo, "sello", sello, "emitidaEn", st.nowTs(), "acuerdoUuid", d.uuid, "titulo", d.titulo,
                "descripcion", d.descripcion, "tipo", d.tipo, "estado", d.estado, "activo", d.activo, "montoTotal", Store.fmt(d.total, d.activo),
                "pagadorTorokey", p.torokey, "pagadorTitular", p.nombreCompleto(), "proveedorTorokey", v.torokey, "proveedorTitular", v.nombreCompleto(),
                "terminosHash", d.terminosHash, "creadoEn", d.creadoEn, "aceptadoPagadorEn", d.aceptadoPagadorEn, "aceptadoProveedorEn", d.aceptadoProveedorEn,
                "completadoEn", d.completadoEn, "canceladoEn", d.canceladoEn, "motivoCancelacion", d.motivoCancelacion),
                "etapas", etapas, "movimientos", movs, "disputas", disp, "verificacion", "sha256:" + sello);
    }

    // --- disputes -----------------------------------------------------------------------------

    static Object abrirDisputa(Req q) {
        Store st = q.st();
        Stage s = st.stages.get(q.need("etapa_uuid"));
        if (s == null) throw ApiError.notFound("Etapa no encontrada");
        Deal d = deal(q, s.dealUuid);
        if (!d.pagador.equals(q.me.uuid)) throw ApiError.forbidden("TC-DIS-002", "Solo quien paga abre una disputa sobre una etapa");
        if (!s.estado.equals("entregada")) throw new ApiError(409, "TC-DIS-003", "Solo se disputa una etapa entregada y sin liberar");
        Dispute x = new Dispute();
        x.uuid = Store.uuid(); x.radicado = st.radicado("DIS"); x.dealUuid = d.uuid; x.etapaUuid = s.uuid; x.abridor = q.me.uuid;
        x.motivo = q.need("motivo"); x.descripcion = q.s("descripcion"); x.monto = s.monto; x.creadoEn = st.nowTs(); x.limite = st.now().plusSeconds(5 * 86400);
        x.mensajes.add(J.m("autorTipo", "usuario", "autorUuid", q.me.uuid, "mensaje", x.descripcion == null ? x.motivo : x.descripcion, "creadoEn", x.creadoEn));
        st.disputes.put(x.uuid, x);
        s.estado = "en_disputa";
        s.revisionVence = null;
        d.estado = "en_disputa";
        st.notify(d.proveedor, "disputa", "Abrieron una disputa", d.titulo + ": " + x.motivo, "disputa_uuid", x.uuid);
        return J.m("disputaUuid", x.uuid, "radicado", x.radicado);
    }

    static Dispute dispute(Req q) {
        Store st = q.st();
        String id = q.var("uuid");
        for (Dispute x : st.disputes.values()) {
            if (x.uuid.equals(id) || (x.etapaUuid.equals(id) && !List.of("desistida", "resuelta", "cerrada").contains(x.estado))) {
                deal(q, x.dealUuid);
                return x;
            }
        }
        throw ApiError.notFound("Disputa no encontrada");
    }

    static Object disputaDetalle(Store st, Dispute x, String me) {
        Deal d = st.deals.get(x.dealUuid);
        List<Object> msgs = new ArrayList<>();
        for (Map<String, Object> m : x.mensajes) {
            String autor = (String) m.get("autorUuid");
            msgs.add(J.m("autorTipo", m.get("autorTipo"), "esMio", me.equals(autor), "autor", autor == null ? "GalbeLia" : st.displayName(me, autor),
                    "mensaje", m.get("mensaje"), "creadoEn", m.get("creadoEn")));
        }
        return J.m("disputa", J.m("uuid", x.uuid, "radicado", x.radicado, "motivo", x.motivo, "descripcion", x.descripcion, "estado", x.estado,
                "montoEnDisputa", Store.fmt(x.monto, d.activo), "laAbri", me.equals(x.abridor), "acuerdoTitulo", d.titulo, "resolucion", x.resolucion,
                "respuestaLimiteEn", st.ts(x.limite), "creadoEn", x.creadoEn), "mensajes", msgs);
    }

    static Object disputas(Req q) {
        Store st = q.st();
        List<Object> out = new ArrayList<>();
        for (Dispute x : st.disputes.values()) {
            Deal d = st.deals.get(x.dealUuid);
            if (!(d.pagador.equals(q.me.uuid) || d.proveedor.equals(q.me.uuid))) continue;
            out.add(0, J.m("uuid", x.uuid, "radicado", x.radicado, "motivo", x.motivo, "estado", x.estado, "montoEnDisputa", Store.fmt(x.monto, d.activo),
                    "laAbri", q.me.uuid.equals(x.abridor), "acuerdoTitulo", d.titulo, "creadoEn", x.creadoEn));
        }
        return J.lista(out);
    }

    static Object disputeMessage(Req q, String texto, List<String> archivos) {
        Store st = q.st();
        Dispute x = dispute(q);
        if (!List.of("abierta", "esperando_partes", "en_revision").contains(x.estado)) throw new ApiError(409, "TC-DIS-004", "La disputa ya esta " + x.estado);
        Deal d = st.deals.get(x.dealUuid);
        if (archivos != null) {
            if (archivos.isEmpty()) throw ApiError.invalid("archivos", "Adjunte al menos un archivo");
            for (String a : archivos) {
                Store.Upload u = ChatRoutes.upload(q, a);
                d.evidencias.add(J.m("etapaUuid", x.etapaUuid, "archivoUuid", u.uuid, "mime", u.mime, "descripcion", texto, "autor", q.me.uuid, "creadoEn", st.nowTs()));
            }
            texto = texto + " (" + archivos.size() + " archivo" + (archivos.size() == 1 ? "" : "s") + ")";
        }
        x.mensajes.add(J.m("autorTipo", "usuario", "autorUuid", q.me.uuid, "mensaje", texto, "creadoEn", st.nowTs()));
        boolean ambos = x.mensajes.stream().anyMatch(m -> d.proveedor.equals(m.get("autorUuid"))) && x.mensajes.stream().anyMatch(m -> d.pagador.equals(m.get("autorUuid")));
        if (ambos) x.estado = "en_revision";
        st.notify(q.me.uuid.equals(d.pagador) ? d.proveedor : d.pagador, "disputa", "Nuevo mensaje en la disputa " + x.radicado, texto, "disputa_uuid", x.uuid);
        return disputaDetalle(st, x, q.me.uuid);
    }

    static Object desistir(Req q) {
        Store st = q.st();
        Dispute x = dispute(q);
        if (!x.abridor.equals(q.me.uuid)) throw ApiError.forbidden("TC-DIS-005", "Solo quien abrio la disputa desiste");
        if (!List.of("abierta", "esperando_partes", "en_revision").contains(x.estado)) throw new ApiError(409, "TC-DIS-004", "La disputa ya esta " + x.estado);
        x.estado = "desistida";
        x.resolucion = "Desistida por quien la abrio";
        Deal d = st.deals.get(x.dealUuid);
        Stage s = st.stages.get(x.etapaUuid);
        s.estado = "entregada";
        s.revisionVence = st.now().plusSeconds(3600L * s.plazoHoras);
        if (d.etapas.stream().noneMatch(e -> e.estado.equals("en_disputa"))) d.estado = "en_ejecucion";
        x.mensajes.add(J.m("autorTipo", "sistema", "mensaje", "La disputa fue desistida", "creadoEn", st.nowTs()));
        return disputaDetalle(st, x, q.me.uuid);
    }

    // --- support ------------------------------------------------------------------------------

    static Ticket ticket(Req q) {
        Ticket t = q.st().tickets.get(q.var("uuid"));
        if (t == null || !t.owner.equals(q.me.uuid)) throw ApiError.notFound("Ticket no encontrado");
        return t;
    }

    static Map<String, Object> ticketDetalle(Store st, Ticket t) {
        return J.m("ticket", J.m("uuid", t.uuid, "radicado", t.radicado, "asunto", t.asunto, "estado", t.estado, "categoria", t.categoria,
                "creadoEn", t.creadoEn, "solucionVenceEn", t.solucionVenceEn, "satisfaccion", t.satisfaccion), "mensajes", t.mensajes);
    }

    static Object tickets(Req q) {
        Long antes = q.qLong("antes_id");
        List<Ticket> list = new ArrayList<>();
        for (Ticket t : q.st().tickets.values()) if (t.owner.equals(q.me.uuid) && (antes == null || t.id < antes)) list.add(t);
        list.sort(Comparator.comparingLong((Ticket t) -> t.id).reversed());
        List<Object> out = new ArrayList<>();
        for (Ticket t : list.subList(0, Math.min(20, list.size()))) {
            out.add(J.m("cursorId", t.id, "uuid", t.uuid, "radicado", t.radicado, "asunto", t.asunto, "estado", t.estado, "categoria", t.categoria,
                    "creadoEn", t.creadoEn, "mensajes", t.mensajes.size()));
        }
        return J.pagina(out, list.size() > 20 ? list.get(19).id : null);
    }

    static Map<String, Object> ticketMsg(Store st, String autorTipo, String agente, String mensaje, String archivo) {
        return J.m("id", st.nextId(), "autorTipo", autorTipo, "agente", agente, "mensaje", mensaje, "archivoUuid", archivo, "creadoEn", st.nowTs());
    }

    static Object crearTicket(Req q) {
        Store st = q.st();
        String cat = q.need("categoria");
        if (CATEGORIAS.stream().noneMatch(c -> c.get("codigo").equals(cat))) throw ApiError.invalid("categoria", "Categoria desconocida: " + cat);
        String texto = q.s("descripcion") != null ? q.need("descripcion") : q.need("mensaje");
        String archivo = q.s("archivo_uuid") == null ? null : ChatRoutes.upload(q, q.s("archivo_uuid")).uuid;
        Ticket t = new Ticket();
        t.id = st.nextId(); t.uuid = Store.uuid(); t.radicado = st.radicado("PQR"); t.owner = q.me.uuid; t.categoria = cat;
        t.asunto = q.s("asunto") != null ? q.need("asunto") : texto.length() > 60 ? texto.substring(0, 60) : texto;
        t.prioridad = q.s("prioridad"); t.creadoEn = st.nowTs(); t.solucionVenceEn = st.ts(st.now().plusSeconds(15 * 86400));
        t.mensajes.add(ticketMsg(st, "usuario", null, texto, archivo));
        st.tickets.put(t.uuid, t);
        st.notify(q.me.uuid, "soporte", "Recibimos su solicitud " + t.radicado, t.asunto, "ticket_uuid", t.uuid);
        return ticketDetalle(st, t);
    }

    static Object responderTicket(Req q) {
        Store st = q.st();
        Ticket t = ticket(q);
        if (t.estado.equals("cerrado")) throw new ApiError(409, "TC-SOP-002", "El ticket esta cerrado; abra uno nuevo");
        String archivo = q.s("archivo_uuid") == null ? null : ChatRoutes.upload(q, q.s("archivo_uuid")).uuid;
        String texto = q.s("mensaje");
        if ((texto == null || texto.isBlank()) && archivo == null) throw ApiError.invalid("mensaje", "Escriba un mensaje o adjunte un archivo");
        t.mensajes.add(ticketMsg(st, "usuario", null, texto, archivo));
        t.estado = "abierto";
        return ticketDetalle(st, t);
    }

    static Object calificarTicket(Req q) {
        Ticket t = ticket(q);
        if (!t.estado.equals("resuelto") && !t.estado.equals("cerrado")) throw new ApiError(409, "TC-SOP-003", "Califique cuando el ticket este resuelto");
        Integer s = q.i("satisfaccion");
        if (s == null || s < 1 || s > 5) throw ApiError.invalid("satisfaccion", "Califique de 1 a 5");
        t.satisfaccion = s;
        t.comentario = q.s("comentario");
        t.estado = "cerrado";
        return ticketDetalle(q.st(), t);
    }

    /** Stand-in hook: a support agent answers (and may resolve) a ticket. */
    static Object agentReply(StandInServer srv, String uuid, JsonObject b) {
        Store st = srv.st;
        Ticket t = st.tickets.get(uuid);
        if (t == null) throw ApiError.notFound("Ticket no encontrado");
        String agente = b.has("agente") ? b.get("agente").getAsString() : "Agente de soporte";
        if (!b.has("mensaje")) throw ApiError.invalid("mensaje", "Falta el mensaje");
        t.mensajes.add(ticketMsg(st, "agente", agente, b.get("mensaje").getAsString(), null));
        t.estado = b.has("resolver") && b.get("resolver").getAsBoolean() ? "resuelto" : "respondido";
        st.notify(t.owner, "soporte", "Respondieron su solicitud " + t.radicado, b.get("mensaje").getAsString(), "ticket_uuid", t.uuid);
        return ticketDetalle(st, t);
    }

    static Object habeas(Req q) {
        Store st = q.st();
        String tipo = q.oneOf("tipo", true, "consulta", "rectificacion", "supresion", "revocatoria", "actualizacion", "prueba_autorizacion");
        String radicado = st.radicado("HAB"), uuid = Store.uuid();
        st.habeas.add(J.m("uuid", uuid, "radicado", radicado, "usuario", q.me.uuid, "tipo", tipo, "descripcion", q.need("descripcion"), "creadoEn", st.nowTs()));
        st.notify(q.me.uuid, "soporte", "Recibimos su solicitud de datos " + radicado, tipo, "solicitud_uuid", uuid);
        return J.m("solicitudUuid", uuid, "radicado", radicado);
    }

    static String plain(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }

    static Object ayuda(Req q) {
        String[] words = plain(q.q("q")).split("\\s+");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : ARTICULOS) {
            String text = plain(a.get("titulo") + " " + a.get("resumen") + " " + a.get("contenido") + " " + a.get("categoria"));
            boolean all = true;
            for (String w : words) if (!w.isBlank() && !text.contains(w)) all = false;
            if (all) out.add(J.m("uuid", a.get("uuid"), "titulo", a.get("titulo"), "resumen", a.get("resumen"), "contenido", a.get("contenido"), "categoria", a.get("categoria")));
        }
        return J.lista(out);
    }

    static Object denunciar(Req q) {
        Store st = q.st();
        String usuario = q.s("usuario_uuid"), mensaje = q.s("mensaje_uuid"), chat = q.s("chat_uuid");
        if (mensaje != null) { Store.Msg m = st.msgs.get(mensaje); if (m == null) throw ApiError.notFound("Mensaje no encontrado"); usuario = usuario == null ? m.remitente : usuario; }
        if (usuario == null && chat == null) throw ApiError.invalid("usuario_uuid", "Indique a quien o que denuncia");
        if (usuario != null) st.user(usuario);
        String uuid = Store.uuid();
        st.reportes.add(J.m("uuid", uuid, "autor", q.me.uuid, "usuario", usuario, "mensaje", mensaje, "chat", chat, "motivo", q.need("motivo"),
                "descripcion", q.s("descripcion"), "creadoEn", st.nowTs()));
        if (Boolean.TRUE.equals(q.b("bloquear")) && usuario != null && !usuario.equals(q.me.uuid)) q.me.bloqueados.add(usuario);
        return J.m("reporteUuid", uuid, "mensaje", "Gracias. Revisaremos la denuncia.");
    }

    // --- referrals ----------------------------------------------------------------------------

    static List<String> premios(Store st, User u) {
        long verificados = st.users.values().stream().filter(x -> u.uuid.equals(x.referidoPor) && x.nivelKyc > 0).count();
        List<String> p = new ArrayList<>();
        if (verificados >= 1) p.add("primer_invitado");
        if (verificados >= 5) p.add("embajador");
        return p;
    }

    static Map<String, Object> applyReferral(Store st, User u, String codigo) {
        if (u.codigoUsado != null) return J.m("aplicado", false, "codigo", codigo, "codigoError", "ya_usado", "mensaje", "Ya uso un codigo de invitacion");
        if (st.accountDays(u) >= 7) return J.m("aplicado", false, "codigo", codigo, "codigoError", "fuera_de_plazo", "mensaje", "El plazo para usar un codigo termino");
        User by = st.users.values().stream().filter(x -> codigo.equalsIgnoreCase(x.codigoReferido)).findFirst().orElse(null);
        if (by == null) return J.m("aplicado", false, "codigo", codigo, "codigoError", "no_existe", "mensaje", "Ese codigo no existe");
        if (by == u) return J.m("aplicado", false, "codigo", codigo, "codigoError", "propio", "mensaje", "No puede usar su propio codigo");
        u.referidoPor = by.uuid;
        u.codigoUsado = by.codigoReferido;
        st.notify(by.uuid, "referido", "Alguien uso su codigo", st.publicName(u) + " se unio con su invitacion");
        return J.m("aplicado", true, "codigo", by.codigoReferido, "invitadoPor", st.publicName(by), "mensaje", "Codigo aplicado");
    }

    static Object misInvitaciones(Req q) {
        Store st = q.st();
        User u = q.me;
        long invitados = st.users.values().stream().filter(x -> u.uuid.equals(x.referidoPor)).count();
        long verificados = st.users.values().stream().filter(x -> u.uuid.equals(x.referidoPor) && x.nivelKyc > 0).count();
        int dias = Math.max(0, 7 - st.accountDays(u));
        return J.m("codigo", u.codigoReferido, "invitados", (int) invitados, "verificados", (int) verificados, "meta", 5, "premios", premios(st, u),
                "puedeAgregarCodigo", u.codigoUsado == null && dias > 0, "codigoUsado", u.codigoUsado, "diasParaAgregar", dias,
                "enlace", "galbelia://registro?codigo=" + u.codigoReferido);
    }

    // --- legal --------------------------------------------------------------------------------

    static List<Object> pendientes(Store st, User u, boolean proximas) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : POLITICAS) {
            if (p.containsKey("proxima") != proximas || !Boolean.TRUE.equals(p.get("obligatoria"))) continue;
            if ("aceptado".equals(u.consentimientos.get((String) p.get("uuid")))) continue;
            out.add(J.m("uuid", p.get("uuid"), "tipo", p.get("tipo"), "version", p.get("version"), "titulo", p.get("titulo"),
                    "obligatoria", p.get("obligatoria"), "vigenteDesde", p.get("vigenteDesde"), "resumenCambios", p.get("resumenCambios")));
        }
        return out;
    }

    static Object consentimientos(Store st, User u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : POLITICAS) {
            String id = (String) p.get("uuid");
            out.add(J.m("uuid", id, "tipo", p.get("tipo"), "version", p.get("version"), "titulo", p.get("titulo"), "obligatoria", p.get("obligatoria"),
                    "decision", u.consentimientos.get(id), "decididoEn", u.consentidoEn.get(id), "vigenteDesde", p.get("vigenteDesde"),
                    "proxima", p.containsKey("proxima"), "resumenCambios", p.get("resumenCambios")));
        }
        return J.lista(out);
    }

    static Object decidirPolitica(Req q) {
        String id = q.need("politica_uuid");
        Map<String, Object> p = POLITICAS.stream().filter(x -> x.get("uuid").equals(id)).findFirst().orElseThrow(() -> ApiError.notFound("Politica no encontrada"));
        String decision = q.oneOf("decision", true, "aceptado", "rechazado");
        if (decision.equals("rechazado") && Boolean.TRUE.equals(p.get("obligatoria")) && !p.containsKey("proxima")) {
            throw new ApiError(422, "TC-LEG-002", "Esta politica es obligatoria para usar la app");
        }
        q.me.consentimientos.put(id, decision);
        q.me.consentidoEn.put(id, q.st().nowTs());
        return consentimientos(q.st(), q.me);
    }

    // --- identity check -----------------------------------------------------------------------

    static Object consultarIdentidad(Req q) {
        Store st = q.st();
        String tipo = q.oneOf("tipo", true, "celular", "correo", "torokey", "llave");
        String valor = q.need("valor");
        q.me.consultasIdentidad.removeIf(t -> t.isBefore(st.now().minusSeconds(86400)));
        if (q.me.consultasIdentidad.size() >= 20) throw new ApiError(429, "TC-SEG-092", "Ya uso las revisiones de hoy");
        q.me.consultasIdentidad.add(st.now());
        int restantes = 20 - q.me.consultasIdentidad.size();
        User u = st.findLogin(tipo.equals("torokey") && !valor.startsWith("@") ? "@" + valor : valor);
        if (u != null && tipo.equals("correo") && !u.buscableCorreo && !valor.equalsIgnoreCase(u.correo)) u = null;
        if (u == null || "cerrada".equals(u.estado)) return J.m("resultado", J.m("resultado", "no_encontrado", "tipo", tipo, "restantes", restantes));
        return J.m("resultado", J.m("resultado", u.nivelKyc > 0 ? "verificado" : "sin_verificar", "tipo", tipo, "nombreParcial", ChatRoutes.partialName(u),
                "nombreBanco", "GalbeLia", "verificadoDesde", u.kyc == null ? null : u.kyc.decididoEn, "cuentaDias", st.accountDays(u),
                "esLlaveBreb", u.llaveBrebTipo != null && (tipo.equals(u.llaveBrebTipo) || tipo.equals("llave")), "usuarioUuid", u.uuid,
                "torokey", u.torokey, "avatarUuid", u.avatarUuid, "restantes", restantes));
    }

    // --- KYC ----------------------------------------------------------------------------------

    static Kyc kycOf(User u) { if (u.kyc == null) u.kyc = new Kyc(); return u.kyc; }

    static Object kyc(Store st, User u) {
        Kyc k = kycOf(u);
        k.intentosVida.removeIf(t -> t.isBefore(st.now().minusSeconds(86400)));
        Map<String, Object> estado = J.m("nivelKyc", u.nivelKyc, "estadoFinanciero", u.nivelKyc > 0 ? "verificado" : "basico", "expedienteUuid", k.expediente,
                "estado", k.estado, "nivelSolicitado", k.nivelSolicitado, "datosRegistrados", k.datos, "nombresDocumento", k.nombresDoc,
                "apellidosDocumento", k.apellidosDoc, "motivoRechazo", k.motivoRechazo, "enviadoEn", k.enviadoEn, "decididoEn", k.decididoEn,
                "venceEn", k.decididoEn == null || !k.estado.equals("aprobado") ? null : Instant.parse(k.decididoEn).plusSeconds(365L * 86400).toString(),
                "metodo", k.metodo, "declaracionesCompletas", k.declaraciones, "esPep", k.esPep, "tipoDocumento", k.tipoDocumento,
                "fechaNacimientoDocumento", k.nacimientoDoc, "fechaExpedicion", k.expedicion, "debeRepetirVida", k.debeRepetirVida,
                "registroNombres", u.nombres, "registroApellidos", u.apellidos, "registroFechaNacimiento", u.fechaNacimiento,
                "intentosVidaHoy", k.intentosVida.size(), "intentosVidaMax", 5);
        Object vida = k.vidaUuid == null ? null : J.m("uuid", k.vidaUuid, "estado", k.vidaEstado, "expiraEn", st.ts(k.vidaExpira), "motivo", k.vidaMotivo,
                "procesadoEn", k.vidaProcesada, "creadoEn", k.vidaCreada,
                "ayuda", k.vidaMotivo == null ? List.of() : List.of(J.m("paso", "video", "texto", "Grabe con buena luz, de frente y sin gafas")));
        return J.m("estado", estado, "documentos", k.documentos, "pruebaVida", vida);
    }

    static Kyc openKyc(Req q) {
        Kyc k = kycOf(q.me);
        if (k.expediente == null) throw new ApiError(409, "TC-KYC-002", "Inicie la verificacion primero");
        String exp = q.s("expediente_uuid");
        if (exp != null && !exp.equals(k.expediente)) throw ApiError.invalid("expediente_uuid", "Ese expediente no es el vigente");
        if (List.of("en_revision", "aprobado").contains(k.estado)) throw new ApiError(409, "TC-KYC-003", "El expediente ya esta " + k.estado);
        return k;
    }

    static Object iniciarKyc(Req q) {
        Kyc k = kycOf(q.me);
        if (k.expediente == null || k.estado.equals("rechazado")) {
            boolean keep = k.expediente == null;
            if (!keep) { q.me.kyc = new Kyc(); k = q.me.kyc; }
            k.expediente = Store.uuid();
            k.estado = "en_progreso";
        }
        Integer nivel = q.i("nivel");
        k.nivelSolicitado = nivel == null ? 1 : nivel;
        return J.m("expedienteUuid", k.expediente);
    }

    static Object declararKyc(Req q) {
        Kyc k = openKyc(q);
        k.esPep = Boolean.TRUE.equals(q.b("es_pep"));
        k.declaraciones = true;
        return kyc(q.st(), q.me);
    }

    static Object datosKyc(Req q) {
        Kyc k = openKyc(q);
        k.tipoDocumento = q.oneOf("tipo_documento", true, "cedula", "cedula_extranjeria", "pasaporte", "ppt");
        String numero = q.need("numero");
        if (!numero.matches("[A-Za-z0-9]{5,15}")) throw ApiError.invalid("numero", "Numero de documento invalido");
        k.numero = numero;
        k.nombresDoc = q.need("nombres");
        k.apellidosDoc = q.need("apellidos");
        try { k.nacimientoDoc = java.time.LocalDate.parse(q.need("fecha_nacimiento")).toString(); }
        catch (java.time.format.DateTimeParseException e) { throw ApiError.invalid("fecha_nacimiento", "Fecha invalida (AAAA-MM-DD)"); }
        k.expedicion = q.s("fecha_expedicion");
        k.datos = true;
        return kyc(q.st(), q.me);
    }

    static Object documentoKyc(Req q) {
        Store st = q.st();
        Kyc k = openKyc(q);
        String tipo = q.oneOf("tipo", true, "frente", "reverso", "pasaporte", "selfie");
        StandInServer.Part p = q.part("archivo");
        if (p == null || p.data.length == 0) throw ApiError.invalid("archivo", "Falta la imagen del documento");
        Store.Upload u = ChatRoutes.store(q, p, "kyc_" + tipo);
        k.documentos.removeIf(d -> tipo.equals(d.get("tipo")));
        int calidad = Math.min(100, p.data.length / 200);
        boolean legible = p.data.length >= 1024;
        k.documentos.add(J.m("uuid", u.uuid, "tipo", tipo, "estado", legible ? "recibido" : "rechazado",
                "motivoRechazo", legible ? null : "La imagen es muy pequena o ilegible", "creadoEn", st.nowTs(), "calidadPuntaje", calidad));
        return J.ok("Documento recibido");
    }

    static Object iniciarVida(Req q) {
        Store st = q.st();
        Kyc k = openKyc(q);
        k.intentosVida.removeIf(t -> t.isBefore(st.now().minusSeconds(86400)));
        if (k.intentosVida.size() >= 5) throw new ApiError(429, "TC-KYC-020", "Ya uso los intentos de hoy. Intente manana.");
        k.intentosVida.add(st.now());
        List<String> pasos = new ArrayList<>(List.of("mire_al_frente", "gire_izquierda", "gire_derecha", "sonria", "parpadee"));
        java.util.Collections.shuffle(pasos, st.rnd);
        k.vidaUuid = Store.uuid(); k.vidaEstado = "pendiente"; k.vidaNonce = st.token(16); k.vidaCreada = st.nowTs();
        k.vidaExpira = st.now().plusSeconds(300); k.vidaReto = pasos.subList(0, 3); k.vidaMotivo = null; k.vidaProcesada = null;
        return J.m("sesionUuid", k.vidaUuid, "reto", k.vidaReto, "nonce", k.vidaNonce, "expiraEn", st.ts(k.vidaExpira),
                "instrucciones", "Grabe un video corto haciendo, en orden: " + String.join(", ", k.vidaReto));
    }

    static Object videoVida(Req q) {
        Store st = q.st();
        Kyc k = openKyc(q);
        if (!q.var("sesion").equals(k.vidaUuid) || !"pendiente".equals(k.vidaEstado)) throw ApiError.notFound("Sesion de prueba de vida no encontrada");
        if (st.now().isAfter(k.vidaExpira)) { k.vidaEstado = "vencida"; throw new ApiError(422, "TC-KYC-021", "La sesion vencio; inicie otra"); }
        if (!k.vidaNonce.equals(q.s("nonce"))) throw new ApiError(422, "TC-KYC-022", "El nonce no corresponde a la sesion");
        if (q.s("firma") == null || q.s("firma").isBlank()) throw ApiError.invalid("firma", "Falta la firma del video");
        StandInServer.Part video = q.part("video");
        if (video == null || video.data.length == 0) throw ApiError.invalid("video", "Falta el video");
        ChatRoutes.store(q, video, "kyc_vida");
        boolean ok = video.data.length >= 1024;
        k.vidaEstado = ok ? "aprobada" : "rechazada";
        k.vidaMotivo = ok ? null : "El video es muy corto";
        k.debeRepetirVida = !ok;
        k.vidaProcesada = st.nowTs();
        return J.ok(ok ? "Prueba de vida recibida" : "Repita la prueba de vida");
    }

    static Object enviarKyc(Req q, boolean asistido) {
        Store st = q.st();
        Kyc k = openKyc(q);
        List<String> faltan = new ArrayList<>();
        if (!k.declaraciones) faltan.add("declaraciones");
        if (!k.datos) faltan.add("datos");
        List<String> docs = "pasaporte".equals(k.tipoDocumento) ? List.of("pasaporte") : List.of("frente", "reverso");
        for (String d : docs) if (k.documentos.stream().noneMatch(x -> d.equals(x.get("tipo")) && "recibido".equals(x.get("estado")))) faltan.add("documento_" + d);
        if (!asistido && !"aprobada".equals(k.vidaEstado)) faltan.add("prueba_vida");
        if (!faltan.isEmpty()) throw new ApiError(422, "TC-KYC-010", "Falta completar: " + String.join(", ", faltan)).with("faltan", faltan);
        k.enviadoEn = st.nowTs();
        k.metodo = asistido ? "asistido" : "automatico";
        if (asistido) { k.estado = "en_revision"; return kyc(st, q.me); }
        boolean coincide = plain(k.nombresDoc).equals(plain(q.me.nombres)) && plain(k.apellidosDoc).equals(plain(q.me.apellidos))
                && k.nacimientoDoc.equals(q.me.fechaNacimiento);
        k.decididoEn = st.nowTs();
        if (coincide) {
            k.estado = "aprobado";
            q.me.nivelKyc = Math.max(q.me.nivelKyc, k.nivelSolicitado == null ? 1 : k.nivelSolicitado);
            for (Map<String, Object> d : k.documentos) d.put("estado", "aprobado");
            st.notify(q.me.uuid, "kyc", "Identidad verificada", "Ya puede usar todas las funciones de la billetera");
        } else {
            k.estado = "rechazado";
            k.motivoRechazo = "Los datos del documento no coinciden con los de su registro";
            st.notify(q.me.uuid, "kyc", "No pudimos verificar su identidad", k.motivoRechazo);
        }
        return kyc(st, q.me);
    }

    static Object reiniciarKyc(Req q) {
        Kyc k = kycOf(q.me);
        if (k.estado.equals("aprobado") || k.estado.equals("en_revision")) throw new ApiError(409, "TC-KYC-003", "El expediente ya esta " + k.estado);
        q.me.kyc = new Kyc();
        q.me.kyc.expediente = Store.uuid();
        q.me.kyc.estado = "en_progreso";
        q.me.kyc.intentosVida.addAll(k.intentosVida);
        return kyc(q.st(), q.me);
    }

    // --- notifications ------------------------------------------------------------------------

    static Object notificaciones(Req q) {
        Store st = q.st();
        Long antes = q.qLong("antes_id");
        List<Store.Notif> list = new ArrayList<>();
        int noLeidas = 0;
        for (Store.Notif n : st.notifs) {
            if (!n.userUuid.equals(q.me.uuid)) continue;
            if (n.leidaEn == null) noLeidas++;
            if (antes == null || n.id < antes) list.add(n);
        }
        list.sort(Comparator.comparingLong((Store.Notif n) -> n.id).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Notif n : list.subList(0, Math.min(30, list.size()))) {
            out.add(J.m("id", n.id, "uuid", n.uuid, "tipo", n.tipo, "titulo", n.titulo, "cuerpo", n.cuerpo, "prioridad", n.prioridad,
                    "leidaEn", n.leidaEn, "creadoEn", n.creadoEn, "datos", n.datos));
        }
        return J.m("data", out, "noLeidas", noLeidas, "siguiente", list.size() > 30 ? list.get(29).id : null);
    }

    static Object leerNotificaciones(Req q) {
        Store st = q.st();
        Long hasta = q.l("hasta_id");
        List<String> uuids = q.strs("uuids");
        for (Store.Notif n : st.notifs) {
            if (!n.userUuid.equals(q.me.uuid) || n.leidaEn != null) continue;
            if (uuids.contains(n.uuid) || (uuids.isEmpty() && (hasta == null || n.id <= hasta))) n.leidaEn = st.nowTs();
        }
        return J.ok();
    }
}

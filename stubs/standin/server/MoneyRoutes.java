/*
 * Stand-in server (not the real service): wallet balances and history, quotes, signed execution of
 * transfers, protected payments, payment requests, scheduled and prepared payments, withdrawals,
 * deposits, withdrawal addresses, and the cuaderno (ledger) between two people.
 */
package standin.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.J;
import standin.server.StandInServer.Req;
import standin.server.Store.Authz;
import standin.server.Store.Entry;
import standin.server.Store.Op;
import standin.server.Store.Quote;
import standin.server.Store.User;

final class MoneyRoutes {
    private MoneyRoutes() {}

    static void register(StandInServer s) {
        s.on("GET", "wallet/assets", q -> J.lista(activos()));
        s.on("GET", "wallet/balances", MoneyRoutes::saldos);
        s.on("GET", "wallet/history", MoneyRoutes::historial);
        s.on("GET", "wallet/summary", MoneyRoutes::resumenGastos);
        s.on("GET", "wallet/addresses", MoneyRoutes::direcciones);
        s.on("POST", "wallet/addresses", MoneyRoutes::agregarDireccion);
        s.on("GET", "wallet/scheduled", q -> programados(q));
        s.on("POST", "wallet/scheduled", MoneyRoutes::crearProgramado);
        s.on("PATCH", "wallet/scheduled/{uuid}", MoneyRoutes::actualizarProgramado);
        s.on("POST", "wallet/scheduled/{uuid}/executed", MoneyRoutes::programadoEjecutado);
        s.on("GET", "wallet/operations/{uuid}", q -> J.m("operacion", operacion(q.st(), op(q, q.var("uuid")), q.me.uuid)));
        s.on("DELETE", "wallet/withdrawals/{uuid}", MoneyRoutes::cancelarRetiro);
        s.on("POST", "payment-requests", MoneyRoutes::solicitarPago);
        s.on("GET", "payment-requests", q -> solicitudes(q));
        s.on("POST", "payment-requests/{uuid}/respond", MoneyRoutes::responderSolicitud);
        s.on("GET", "wallet/eligibility", MoneyRoutes::elegibilidad);
        s.on("GET", "wallet/recent-recipients", MoneyRoutes::recientes);
        s.on("POST", "finance/quote", MoneyRoutes::cotizar);
        s.on("GET", "finance/quotes/{uuid}", q -> cotizacion(q.st(), quote(q, q.var("uuid"))));
        s.on("POST", "finance/quotes/{uuid}/challenge", q -> challenge(q.st(), q.me, quote(q, q.var("uuid")), null));
        s.on("POST", "finance/execute", q -> execute(q, false));
        s.on("GET", "prepared-payments", MoneyRoutes::pagosPreparados);
        s.on("POST", "prepared-payments/{uuid}/complete", MoneyRoutes::completarPreparado);
        s.on("POST", "prepared-payments/{uuid}/cancel", MoneyRoutes::cancelarPreparado);
        s.on("POST", "finance/operations/{uuid}/accept", MoneyRoutes::aceptarPago);
        s.on("POST", "finance/operations/{uuid}/cancel", MoneyRoutes::cancelarPago);
        s.on("POST", "wallet/withdrawals/quote", MoneyRoutes::cotizarRetiro);
        s.on("POST", "wallet/withdrawals", q -> execute(q, true));
        s.on("GET", "wallet/withdrawals", q -> retiros(q));
        s.on("POST", "wallet/deposits", MoneyRoutes::depositar);
        s.on("GET", "wallet/deposits", MoneyRoutes::depositos);

        s.on("GET", "ledger", MoneyRoutes::cuaderno);
        s.on("GET", "ledger/pending", MoneyRoutes::pendientesCuaderno);
        s.on("GET", "ledger/people/{uuid}", q -> detalleCuaderno(q.st(), q.me, q.st().user(q.var("uuid"))));
        s.on("POST", "ledger/people/{uuid}/certificate", MoneyRoutes::constanciaCuaderno);
        s.on("POST", "ledger", MoneyRoutes::anotar);
        s.on("POST", "ledger/entries/{uuid}/respond", MoneyRoutes::responderAnotacion);
        s.on("POST", "ledger/people/{uuid}/reminder", MoneyRoutes::recordatorio);
        s.on("POST", "ledger/people/{uuid}/mute", q -> {
            User o = q.st().user(q.var("uuid"));
            prefs(q.st(), q.me.uuid, o.uuid).silenciado = !Boolean.FALSE.equals(q.b("silenciar"));
            return detalleCuaderno(q.st(), q.me, o);
        });
        s.on("GET", "ledger/report", MoneyRoutes::reporteCuaderno);
        s.on("POST", "ledger/entries/{uuid}/retract", MoneyRoutes::retractar);
        s.on("POST", "ledger/entries/{uuid}/cancel", MoneyRoutes::retirarAnotacion);
        s.on("GET", "chats/{uuid}/ledger", MoneyRoutes::cuentaChat);
    }

    // --- assets and balances ----------------------------------------------------------------------

    static List<Object> activos() {
        List<Object> out = new ArrayList<>();
        for (String[] a : Store.ASSETS) {
            out.add(J.m("activo", a[0], "nombre", a[1], "decimales", Integer.parseInt(a[2]), "esEstable", true, "red", a[3], "redNombre", a[4],
                    "requiereMemo", false, "minimoDeposito", "1.00", "minimoRetiro", a[6], "comisionRedEstimada", a[5],
                    "depositoHabilitado", true, "retiroHabilitado", true));
        }
        return out;
    }

    static List<String> assetCodes() {
        LinkedHashSet<String> s = new LinkedHashSet<>();
        for (String[] a : Store.ASSETS) s.add(a[0]);
        return new ArrayList<>(s);
    }

    /** Held for deals this user funded and that are not yet released. */
    static BigDecimal retenido(Store st, User u, String asset) {
        BigDecimal r = BigDecimal.ZERO;
        for (Store.Deal d : st.deals.values()) {
            if (!d.pagador.equals(u.uuid) || !d.activo.equals(asset) || d.opFondeo == null) continue;
            for (Store.Stage s : d.etapas) if (List.of("pendiente", "entregada", "en_disputa").contains(s.estado)) r = r.add(s.monto);
        }
        return r;
    }

    static Object saldos(Req q) {
        Store st = q.st();
        List<Object> out = new ArrayList<>();
        for (String a : assetCodes()) {
            BigDecimal enRetiro = BigDecimal.ZERO, porRecibir = BigDecimal.ZERO;
            for (Store.Withdrawal w : st.withdrawals.values()) if (w.owner.equals(q.me.uuid) && w.activo.equals(a) && w.estado.equals("en_espera")) enRetiro = enRetiro.add(w.total);
            for (Op o : st.ops.values()) if (q.me.uuid.equals(o.receptor) && o.activo.equals(a) && o.tipo.equals("transferencia_protegida") && o.estado.equals("pendiente")) porRecibir = porRecibir.add(o.monto);
            BigDecimal disp = st.available(q.me, a);
            out.add(J.m("activo", a, "nombre", Store.assetName(a), "decimales", Store.decimals(a), "disponible", Store.fmt(disp, a),
                    "retenido", Store.fmt(retenido(st, q.me, a), a), "enRetiro", Store.fmt(enRetiro, a), "disponibleUsd", Store.fmt(disp, a),
                    "porRecibir", Store.fmt(porRecibir, a)));
        }
        return J.lista(out);
    }

    static String handle(Store st, String uuid) { User u = st.userOrNull(uuid); return u == null ? null : "@" + u.torokey; }

    /** The other party of an operation as seen by me (escrow operations name the deal's other party). */
    static String counterpart(Store st, Op o, String me) {
        if (o.emisor != null && o.receptor != null) return me.equals(o.emisor) ? o.receptor : o.emisor;
        if (o.acuerdoUuid != null) {
            Store.Deal d = st.deals.get(o.acuerdoUuid);
            return me.equals(d.pagador) ? d.proveedor : d.pagador;
        }
        return null;
    }

    static Map<String, Object> movimiento(Store st, Op o, String me) {
        String otro = counterpart(st, o, me);
        boolean sale = me.equals(o.emisor);
        return J.m("id", o.id, "uuid", o.uuid, "tipo", o.tipo, "estado", o.estado, "activo", o.activo, "monto", Store.fmt(o.monto, o.activo),
                "comision", sale ? Store.fmt(o.comision.add(o.comisionRed), o.activo) : Store.fmt(BigDecimal.ZERO, o.activo),
                "sentido", sale ? "salida" : "entrada", "contraparteTorokey", otro == null ? null : st.users.get(otro).torokey,
                "contraparteNombre", otro == null ? (o.direccion != null ? o.direccion : null) : st.displayName(me, otro), "nota", o.nota,
                "ventanaHasta", st.ts(o.ventanaHasta), "aceptarAntesDe", st.ts(o.aceptarAntesDe), "creadoEn", st.ts(o.creado),
                "completadaEn", st.ts(o.completada));
    }

    static Map<String, Object> operacion(Store st, Op o, String me) {
        return J.m("uuid", o.uuid, "tipo", o.tipo, "estado", o.estado, "activo", o.activo, "monto", Store.fmt(o.monto, o.activo),
                "comision", Store.fmt(o.comision, o.activo), "comisionRed", Store.fmt(o.comisionRed, o.activo),
                "emisor", o.emisor != null ? handle(st, o.emisor) : o.acuerdoUuid != null ? handle(st, st.deals.get(o.acuerdoUuid).pagador) : "Red " + o.red,
                "receptor", o.receptor != null ? handle(st, o.receptor) : o.direccion, "nota", o.nota, "ventanaHasta", st.ts(o.ventanaHasta),
                "aceptarAntesDe", st.ts(o.aceptarAntesDe), "creadoEn", st.ts(o.creado), "completadaEn", st.ts(o.completada),
                "retenidoPendiente", o.tipo.equals("transferencia_protegida") && o.estado.equals("pendiente") ? Store.fmt(o.monto, o.activo) : null,
                "estadoRetencion", o.tipo.equals("transferencia_protegida") ? o.estado : null, "txHash", o.txHash);
    }

    static Op op(Req q, String uuid) {
        Op o = q.st().ops.get(uuid);
        String me = q.me.uuid;
        if (o != null && (me.equals(o.emisor) || me.equals(o.receptor))) return o;
        if (o != null && o.acuerdoUuid != null) {
            Store.Deal d = q.st().deals.get(o.acuerdoUuid);
            if (d.pagador.equals(me) || d.proveedor.equals(me)) return o;
        }
        throw ApiError.notFound("Operacion no encontrada");
    }

    static List<Op> mine(Store st, String me) {
        List<Op> out = new ArrayList<>();
        for (Op o : st.ops.values()) {
            if (me.equals(o.emisor) || me.equals(o.receptor)) out.add(o);
        }
        out.sort(Comparator.comparingLong((Op o) -> o.id).reversed());
        return out;
    }

    static Object historial(Req q) {
        Long antes = q.qLong("antes_id");
        List<Op> all = mine(q.st(), q.me.uuid);
        all.removeIf(o -> antes != null && o.id >= antes);
        List<Object> out = new ArrayList<>();
        for (Op o : all.subList(0, Math.min(30, all.size()))) out.add(movimiento(q.st(), o, q.me.uuid));
        return J.pagina(out, all.size() > 30 ? all.get(29).id : null);
    }

    static Object resumenGastos(Req q) {
        Store st = q.st();
        int meses = q.q("meses") == null ? 6 : Math.max(1, Math.min(24, Integer.parseInt(q.q("meses"))));
        LocalDate desde = st.today().withDayOfMonth(1).minusMonths(meses - 1);
        Map<String, BigDecimal[]> porMes = new LinkedHashMap<>();
        Map<String, Integer> cuenta = new LinkedHashMap<>();
        Map<String, Object[]> destinos = new LinkedHashMap<>();
        for (Op o : mine(st, q.me.uuid)) {
            if (!o.estado.equals("completada") && !o.estado.equals("pendiente")) continue;
            LocalDate d = LocalDate.ofInstant(o.creado, java.time.ZoneOffset.UTC);
            if (d.isBefore(desde)) continue;
            String key = d.toString().substring(0, 7) + "|" + o.activo;
            BigDecimal[] v = porMes.computeIfAbsent(key, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            cuenta.merge(key, 1, Integer::sum);
            if (q.me.uuid.equals(o.emisor)) {
                v[1] = v[1].add(o.monto);
                v[2] = v[2].add(o.comision).add(o.comisionRed);
                String otro = counterpart(st, o, q.me.uuid);
                if (otro != null) {
                    Object[] x = destinos.computeIfAbsent(otro + "|" + o.activo, k -> new Object[]{BigDecimal.ZERO, 0});
                    x[0] = ((BigDecimal) x[0]).add(o.monto);
                    x[1] = (Integer) x[1] + 1;
                }
            } else v[0] = v[0].add(o.monto);
        }
        List<Object> mesesOut = new ArrayList<>();
        for (Map.Entry<String, BigDecimal[]> e : porMes.entrySet()) {
            String[] k = e.getKey().split("\\|");
            mesesOut.add(J.m("mes", k[0], "activo", k[1], "entradas", Store.fmt(e.getValue()[0], k[1]), "salidas", Store.fmt(e.getValue()[1], k[1]),
                    "comisiones", Store.fmt(e.getValue()[2], k[1]), "operaciones", cuenta.get(e.getKey())));
        }
        List<Object> dest = new ArrayList<>();
        destinos.entrySet().stream().sorted((a, b) -> ((BigDecimal) b.getValue()[0]).compareTo((BigDecimal) a.getValue()[0])).limit(10).forEach(e -> {
            String[] k = e.getKey().split("\\|");
            dest.add(J.m("usuarioUuid", k[0], "torokey", st.users.get(k[0]).torokey, "nombreMostrar", st.displayName(q.me.uuid, k[0]),
                    "activo", k[1], "total", Store.fmt((BigDecimal) e.getValue()[0], k[1]), "operaciones", e.getValue()[1]));
        });
        return J.m("meses", mesesOut, "destinatarios", dest);
    }

    // --- eligibility -----------------------------------------------------------------------------

    static String walletBlock(User u) {
        if (!"activo".equals(u.estado)) return "cuenta_inactiva";
        if (!"CO".equals(u.pais)) return "solo_colombia";
        return null;
    }

    static void requireWallet(User u) {
        String m = walletBlock(u);
        if (m != null) throw ApiError.forbidden("TC-BIL-010", m.equals("solo_colombia") ? "La billetera solo esta disponible en Colombia" : "Cuenta inactiva").with("motivo", m);
    }

    static Object elegibilidad(Req q) {
        String m = walletBlock(q.me);
        return J.m("estado", J.m("motivo", m, "texto", m == null ? "Puede enviar y recibir" : "La billetera no esta disponible para su cuenta",
                "puede", m == null, "billeteraDisponible", m == null, "soloColombia", true),
                "requisitos", List.of(
                        J.m("codigo", "cuenta_activa", "texto", "Cuenta activa", "cumple", "activo".equals(q.me.estado)),
                        J.m("codigo", "pais", "texto", "Residencia en Colombia", "cumple", "CO".equals(q.me.pais)),
                        J.m("codigo", "kyc", "texto", "Identidad verificada (para retirar)", "cumple", q.me.nivelKyc > 0)));
    }

    static Object recientes(Req q) {
        Store st = q.st();
        LinkedHashMap<String, Op> seen = new LinkedHashMap<>();
        for (Op o : mine(st, q.me.uuid)) if (q.me.uuid.equals(o.emisor) && o.receptor != null && !seen.containsKey(o.receptor)) seen.put(o.receptor, o);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Op> e : seen.entrySet()) {
            User u = st.users.get(e.getKey());
            Store.Contact c = q.me.contactos.get(u.uuid);
            out.add(J.m("usuarioUuid", u.uuid, "torokey", u.torokey, "nombreMostrar", st.displayName(q.me.uuid, u.uuid), "avatarUuid", u.avatarUuid,
                    "favorito", c != null && c.favorito, "ultimaEn", st.ts(e.getValue().creado), "verificado", u.nivelKyc > 0));
        }
        return J.lista(out);
    }

    // --- quotes, challenges and execution ---------------------------------------------------------

    static BigDecimal fee(String tipo, BigDecimal monto, String asset) {
        BigDecimal f = switch (tipo) {
            case "transferencia_protegida" -> monto.multiply(new BigDecimal("0.005")).max(new BigDecimal("0.05"));
            case "fondeo_acuerdo" -> monto.multiply(new BigDecimal("0.01"));
            default -> BigDecimal.ZERO;
        };
        return f.setScale(Store.decimals(asset), RoundingMode.HALF_UP);
    }

    static Quote quote(Req q, String uuid) {
        Quote x = q.st().quotes.get(uuid);
        if (x == null || !x.owner.equals(q.me.uuid)) throw ApiError.notFound("Cotizacion no encontrada");
        return x;
    }

    static Map<String, Object> cotizacion(Store st, Quote x) {
        User d = st.userOrNull(x.destinatario), me = st.users.get(x.owner);
        BigDecimal total = x.monto.add(x.comision).add(x.comisionRed);
        Store.Address a = x.direccionUuid == null ? null : st.addresses.get(x.direccionUuid);
        boolean conocido = d != null && st.ops.values().stream().anyMatch(o -> me.uuid.equals(o.emisor) && d.uuid.equals(o.receptor) && o.estado.equals("completada"));
        return J.m("cotizacionUuid", x.uuid, "tipoOperacion", x.tipo, "activo", x.activo, "red", x.red, "monto", Store.fmt(x.monto, x.activo),
                "comision", Store.fmt(x.comision, x.activo), "comisionRed", Store.fmt(x.comisionRed, x.activo), "totalDebito", Store.fmt(total, x.activo),
                "montoDestinatario", Store.fmt(x.monto, x.activo), "equivalenteUsd", Store.fmt(x.monto, x.activo), "ventanaSeguridadMin", x.ventanaMin,
                "plazoAceptacionMin", x.plazoMin, "nota", x.nota, "hashCarga", x.hash, "expiraEn", st.ts(x.expira),
                "destinatarioUuid", d == null ? null : d.uuid, "destinatarioTorokey", d == null ? null : d.torokey,
                "destinatarioNombres", d == null ? null : d.nombres, "destinatarioApellidos", d == null ? null : d.apellidos,
                "destinatarioVerificado", d == null ? null : d.nivelKyc > 0, "direccionDestino", x.direccion, "direccionEtiqueta", a == null ? null : a.etiqueta,
                "tipo", x.tipo, "destinatarioNombre", d == null ? null : st.displayName(me.uuid, d.uuid), "destinatarioTitular", d == null ? null : d.nombreCompleto(),
                "destinatarioCuentaDias", d == null ? null : st.accountDays(d), "destinatarioConocido", d == null ? null : conocido,
                "destinatarioEsContacto", d == null ? null : me.contactos.containsKey(d.uuid), "recibe", Store.fmt(x.monto, x.activo) + " " + x.activo);
    }

    static Quote newQuote(Store st, User me, String tipo, String activo, BigDecimal monto) {
        Quote x = new Quote();
        x.uuid = Store.uuid(); x.owner = me.uuid; x.tipo = tipo; x.activo = activo; x.monto = monto; x.comision = fee(tipo, monto, activo);
        x.expira = st.now().plusSeconds(300);
        return x;
    }

    static void seal(Store st, Quote x) {
        x.hash = Store.sha256(String.join("|", x.uuid, x.owner, x.tipo, x.activo, x.monto.toPlainString(), x.comision.toPlainString(),
                x.comisionRed.toPlainString(), String.valueOf(x.destinatario), String.valueOf(x.direccion), String.valueOf(x.acuerdoUuid)));
        st.quotes.put(x.uuid, x);
    }

    static Object cotizar(Req q) {
        Store st = q.st();
        requireWallet(q.me);
        String tipo = q.oneOf("tipo", true, "transferencia_directa", "transferencia_protegida", "fondeo_acuerdo");
        String activo = st.asset(q, "activo");
        BigDecimal monto = q.amount("monto", activo);
        Quote x = newQuote(st, q.me, tipo, activo, monto);
        x.nota = q.s("nota");
        if (x.nota != null && x.nota.length() > 140) throw ApiError.invalid("nota", "La nota admite 140 caracteres");
        if (tipo.equals("fondeo_acuerdo")) {
            Store.Deal d = OtherRoutes.deal(q, q.need("acuerdo_uuid"));
            if (!d.pagador.equals(q.me.uuid)) throw ApiError.forbidden("TC-ACU-010", "Solo quien paga fondea el acuerdo");
            if (!d.estado.equals("aceptado")) throw new ApiError(409, "TC-ACU-011", "El acuerdo no esta listo para fondear (" + d.estado + ")");
            if (!d.activo.equals(activo) || d.total.compareTo(monto) != 0) throw ApiError.invalid("monto", "El fondeo debe ser " + Store.fmt(d.total, d.activo) + " " + d.activo);
            x.acuerdoUuid = d.uuid;
        } else {
            User dest = st.user(q.need("destinatario_uuid"));
            if (dest == q.me) throw ApiError.invalid("destinatario_uuid", "No puede enviarse a si mismo");
            if (st.blocked(q.me.uuid, dest.uuid)) throw ApiError.forbidden("TC-BIL-004", "No puede enviar a este usuario");
            if (walletBlock(dest) != null) throw ApiError.forbidden("TC-BIL-005", "El destinatario no puede recibir");
            x.destinatario = dest.uuid;
            if (tipo.equals("transferencia_protegida")) { x.ventanaMin = 60; x.plazoMin = 72 * 60; }
            if (q.s("solicitud_uuid") != null) {
                Store.PayRequest r = st.requests.get(q.s("solicitud_uuid"));
                if (r == null || !r.pagador.equals(q.me.uuid)) throw ApiError.notFound("Solicitud no encontrada");
                if (!r.estado.equals("pendiente")) throw new ApiError(409, "TC-SOL-003", "La solicitud ya esta " + r.estado);
                if (!r.solicitante.equals(dest.uuid) || r.monto.compareTo(monto) != 0 || !r.activo.equals(activo)) throw ApiError.invalid("solicitud_uuid", "El pago no coincide con la solicitud");
                x.solicitudUuid = r.uuid;
            }
        }
        if (st.available(q.me, activo).compareTo(monto.add(x.comision)) < 0) {
            throw new ApiError(422, "TC-BIL-001", "Saldo insuficiente").with("disponible", Store.fmt(st.available(q.me, activo), activo));
        }
        seal(st, x);
        return cotizacion(st, x);
    }

    static Object cotizarRetiro(Req q) {
        Store st = q.st();
        requireWallet(q.me);
        if (q.me.nivelKyc < 1) throw ApiError.forbidden("TC-BIL-012", "Verifique su identidad para retirar");
        String activo = st.asset(q, "activo");
        BigDecimal monto = q.amount("monto", activo);
        Store.Address a = null;
        String red, direccion;
        if (q.has("direccion_uuid")) {
            a = st.addresses.get(q.s("direccion_uuid"));
            if (a == null || !a.owner.equals(q.me.uuid) || a.borrada) throw ApiError.notFound("Direccion no encontrada");
            if (!a.activo.equals(activo)) throw ApiError.invalid("direccion_uuid", "La direccion es de otro activo");
            if (st.now().isBefore(a.habilitadaDesde)) throw new ApiError(422, "TC-DIR-003", "La direccion aun no esta habilitada").with("habilitada_desde", st.ts(a.habilitadaDesde));
            red = a.red; direccion = a.direccion;
        } else {
            red = q.need("red"); direccion = q.need("direccion");
        }
        String[] net = Store.network(activo, red);
        if (net == null) throw ApiError.invalid("red", "Red no disponible para " + activo);
        if (monto.compareTo(new BigDecimal(net[6])) < 0) throw ApiError.invalid("monto", "El minimo para retirar es " + net[6] + " " + activo);
        Quote x = newQuote(st, q.me, "retiro", activo, monto);
        x.red = red; x.direccion = direccion; x.direccionUuid = a == null ? null : a.uuid; x.comisionRed = new BigDecimal(net[5]);
        if (st.available(q.me, activo).compareTo(monto.add(x.comisionRed)) < 0) throw new ApiError(422, "TC-BIL-001", "Saldo insuficiente");
        seal(st, x);
        return cotizacion(st, x);
    }

    static String signingText(Store st, Quote x, String reto) {
        String destino = x.destinatario != null ? "@" + st.users.get(x.destinatario).torokey : x.acuerdoUuid != null ? "acuerdo " + x.acuerdoUuid : x.direccion;
        return "GalbeLia|" + x.tipo + "|" + Store.fmt(x.monto, x.activo) + " " + x.activo + "|" + destino + "|" + x.hash + "|" + reto;
    }

    /** Issues a one-time challenge to sign for a quote (or a deal stage release when stage != null). */
    static Object challenge(Store st, User me, Quote x, Store.Stage stage) {
        if (x != null && (x.usada || st.now().isAfter(x.expira))) throw new ApiError(422, "TC-BIL-030", "La cotizacion vencio. Cotice de nuevo.");
        Authz a = new Authz();
        a.uuid = Store.uuid(); a.owner = me.uuid; a.reto = st.token(24); a.expira = st.now().plusSeconds(300);
        if (x != null) { a.quoteUuid = x.uuid; a.mensaje = signingText(st, x, a.reto); }
        else { a.etapaUuid = stage.uuid; a.mensaje = "GalbeLia|liberar_etapa|" + stage.uuid + "|" + Store.fmt(stage.monto, st.deals.get(stage.dealUuid).activo) + "|" + a.reto; }
        st.authz.put(a.uuid, a);
        return J.m("autorizacionUuid", a.uuid, "reto", a.reto, "hashFirmar", x != null ? x.hash : Store.sha256(a.mensaje), "mensajeAFirmar", a.mensaje,
                "expiraEn", st.ts(a.expira));
    }

    /** Checks autorizacion_uuid, reto and the device signature of the challenge; consumes it. */
    static Authz authorize(Req q, String quoteUuid, String etapaUuid) {
        Store st = q.st();
        Authz a = st.authz.get(q.need("autorizacion_uuid"));
        if (a == null || !a.owner.equals(q.me.uuid)) throw ApiError.notFound("Autorizacion no encontrada");
        if (a.usada || st.now().isAfter(a.expira)) throw new ApiError(422, "TC-SEG-062", "La autorizacion vencio. Intente de nuevo.");
        if ((quoteUuid != null && !quoteUuid.equals(a.quoteUuid)) || (etapaUuid != null && !etapaUuid.equals(a.etapaUuid))) {
            throw new ApiError(422, "TC-SEG-063", "La autorizacion es de otra operacion");
        }
        if (!a.reto.equals(q.s("reto"))) throw new ApiError(422, "TC-SEG-064", "El reto no coincide");
        AuthRoutes.verifySignature(st, q.me, q.deviceId, a.mensaje, q.s("firma"));
        a.usada = true;
        return a;
    }

    static Object execute(Req q, boolean retiro) {
        Store st = q.st();
        requireWallet(q.me);
        String idem = q.s("idempotencia");
        if (idem != null && st.idempotencia.containsKey(q.me.uuid + "|" + idem)) { // same request again: same answer
            Op prev = st.idempotencia.get(q.me.uuid + "|" + idem);
            return retiro ? J.m("retiroUuid", prev.uuid, "estado", prev.estado) : J.m("operacion", operacion(st, prev, q.me.uuid));
        }
        Quote x = quote(q, q.need("cotizacion_uuid"));
        if (x.usada) throw new ApiError(409, "TC-BIL-031", "Esa cotizacion ya se uso");
        if (st.now().isAfter(x.expira)) throw new ApiError(422, "TC-BIL-030", "La cotizacion vencio. Cotice de nuevo.");
        if (retiro != x.tipo.equals("retiro")) throw ApiError.invalid("cotizacion_uuid", "La cotizacion es de otro tipo de operacion");
        authorize(q, x.uuid, null);
        BigDecimal total = x.monto.add(x.comision).add(x.comisionRed);
        st.debit(q.me, x.activo, total);
        x.usada = true;
        Op o;
        switch (x.tipo) {
            case "transferencia_directa" -> {
                o = st.op(x.tipo, "completada", x.activo, x.monto, q.me.uuid, x.destinatario);
                st.credit(st.users.get(x.destinatario), x.activo, x.monto);
                st.notify(x.destinatario, "pago_recibido", "Recibio un pago", st.publicName(q.me) + " le envio " + Store.fmt(x.monto, x.activo) + " " + x.activo, "operacion_uuid", o.uuid);
            }
            case "transferencia_protegida" -> {
                o = st.op(x.tipo, "pendiente", x.activo, x.monto, q.me.uuid, x.destinatario);
                o.aceptarAntesDe = st.now().plusSeconds(60L * x.plazoMin);
                st.notify(x.destinatario, "pago_por_aceptar", "Tiene un pago por aceptar", st.publicName(q.me) + " le envio " + Store.fmt(x.monto, x.activo) + " " + x.activo, "operacion_uuid", o.uuid);
            }
            case "fondeo_acuerdo" -> {
                o = st.op(x.tipo, "completada", x.activo, x.monto, q.me.uuid, null);
                o.acuerdoUuid = x.acuerdoUuid;
                OtherRoutes.funded(st, st.deals.get(x.acuerdoUuid), o);
            }
            default -> { // retiro: leaves through the network; it stays pending until the network confirms
                o = st.op("retiro", "pendiente", x.activo, x.monto, q.me.uuid, null);
                o.red = x.red; o.direccion = x.direccion;
                Store.Withdrawal w = new Store.Withdrawal();
                w.uuid = o.uuid; w.owner = q.me.uuid; w.activo = x.activo; w.red = x.red; w.direccion = x.direccion; w.monto = x.monto; w.total = total;
                w.creado = o.creado; w.opUuid = o.uuid;
                st.withdrawals.put(w.uuid, w);
            }
        }
        o.comision = x.comision; o.comisionRed = x.comisionRed; o.nota = x.nota; o.solicitudUuid = x.solicitudUuid;
        if (x.solicitudUuid != null) { Store.PayRequest r = st.requests.get(x.solicitudUuid); r.estado = "pagada"; r.operacionUuid = o.uuid; }
        if (o.receptor != null) { // the payment shows in the chat of both people
            Store.Chat c = ChatRoutes.direct(st, q.me.uuid, o.receptor);
            com.google.gson.JsonObject md = new com.google.gson.JsonObject();
            md.addProperty("operacion_uuid", o.uuid);
            md.addProperty("monto", Store.fmt(o.monto, o.activo));
            md.addProperty("activo", o.activo);
            md.addProperty("estado", o.estado.equals("pendiente") ? "retenida" : o.estado);
            md.addProperty("nota", o.nota);
            Store.Msg m = ChatRoutes.post(st, c, q.me.uuid, "tarjeta_financiera", o.nota, md);
            m.operacionId = o.id;
        }
        if (idem != null) st.idempotencia.put(q.me.uuid + "|" + idem, o);
        return retiro ? J.m("retiroUuid", o.uuid, "estado", st.withdrawals.get(o.uuid).estado) : J.m("operacion", operacion(st, o, q.me.uuid));
    }

    static Object aceptarPago(Req q) {
        Store st = q.st();
        Op o = op(q, q.var("uuid"));
        if (!o.tipo.equals("transferencia_protegida") || !q.me.uuid.equals(o.receptor)) throw ApiError.forbidden("TC-BIL-040", "Solo quien recibe acepta este pago");
        if (!o.estado.equals("pendiente")) throw new ApiError(409, "TC-BIL-041", "El pago ya esta " + o.estado);
        st.credit(q.me, o.activo, o.monto);
        o.estado = "completada";
        o.completada = st.now();
        o.ventanaHasta = st.now().plusSeconds(3600);
        st.notify(o.emisor, "pago_aceptado", "Aceptaron su pago", st.publicName(q.me) + " acepto su pago", "operacion_uuid", o.uuid);
        return J.m("operacion", operacion(st, o, q.me.uuid));
    }

    static Object cancelarPago(Req q) {
        Store st = q.st();
        Op o = op(q, q.var("uuid"));
        if (!o.tipo.equals("transferencia_protegida") || !o.estado.equals("pendiente")) throw new ApiError(409, "TC-BIL-041", "Este pago ya no se puede cancelar");
        boolean receptor = q.me.uuid.equals(o.receptor);
        o.estado = receptor ? "rechazada" : "cancelada";
        o.completada = st.now();
        st.credit(st.users.get(o.emisor), o.activo, o.monto.add(o.comision));
        st.notify(receptor ? o.emisor : o.receptor, "pago_" + o.estado, receptor ? "Rechazaron su pago" : "Cancelaron un pago", "El pago no se completo", "operacion_uuid", o.uuid);
        return J.m("operacion", operacion(st, o, q.me.uuid));
    }

    // --- payment requests -------------------------------------------------------------------------

    static Object solicitarPago(Req q) {
        Store st = q.st();
        requireWallet(q.me);
        User pagador = st.user(q.need("pagador_uuid"));
        if (pagador == q.me) throw ApiError.invalid("pagador_uuid", "No puede cobrarse a si mismo");
        if (st.blocked(q.me.uuid, pagador.uuid)) throw ApiError.forbidden("TC-SOL-002", "No puede cobrar a este usuario");
        Store.PayRequest r = new Store.PayRequest();
        r.uuid = Store.uuid(); r.solicitante = q.me.uuid; r.pagador = pagador.uuid; r.activo = st.asset(q, "activo");
        r.monto = q.amount("monto", r.activo); r.mensaje = q.s("mensaje"); r.creado = st.now(); r.expira = r.creado.plusSeconds(7 * 86400);
        st.requests.put(r.uuid, r);
        st.notify(pagador.uuid, "solicitud_pago", "Le pidieron un pago", st.publicName(q.me) + " le pide " + Store.fmt(r.monto, r.activo) + " " + r.activo, "solicitud_uuid", r.uuid);
        return J.m("solicitudUuid", r.uuid);
    }

    static Object solicitudes(Req q) {
        Store st = q.st();
        List<Object> out = new ArrayList<>();
        List<Store.PayRequest> list = new ArrayList<>(st.requests.values());
        java.util.Collections.reverse(list);
        for (Store.PayRequest r : list) {
            boolean recibida = r.pagador.equals(q.me.uuid);
            if (!recibida && !r.solicitante.equals(q.me.uuid)) continue;
            String otro = recibida ? r.solicitante : r.pagador;
            out.add(J.m("uuid", r.uuid, "sentido", recibida ? "recibida" : "enviada", "activo", r.activo, "monto", Store.fmt(r.monto, r.activo),
                    "mensaje", r.mensaje, "tipoOperacion", "transferencia_directa", "estado", r.estado, "otroUuid", otro,
                    "otroTorokey", st.users.get(otro).torokey, "otroNombre", st.displayName(q.me.uuid, otro), "operacionUuid", r.operacionUuid,
                    "expiraEn", st.ts(r.expira), "creadoEn", st.ts(r.creado)));
        }
        return J.lista(out);
    }

    static Object responderSolicitud(Req q) {
        Store st = q.st();
        Store.PayRequest r = st.requests.get(q.var("uuid"));
        if (r == null || !(r.pagador.equals(q.me.uuid) || r.solicitante.equals(q.me.uuid))) throw ApiError.notFound("Solicitud no encontrada");
        if (!r.estado.equals("pendiente")) throw new ApiError(409, "TC-SOL-003", "La solicitud ya esta " + r.estado);
        String accion = q.oneOf("accion", true, "rechazar", "cancelar");
        if (accion.equals("rechazar") && !r.pagador.equals(q.me.uuid)) throw ApiError.forbidden("TC-SOL-004", "Solo quien debe pagar la rechaza");
        if (accion.equals("cancelar") && !r.solicitante.equals(q.me.uuid)) throw ApiError.forbidden("TC-SOL-004", "Solo quien la pidio la cancela");
        r.estado = accion.equals("rechazar") ? "rechazada" : "cancelada";
        st.notify(accion.equals("rechazar") ? r.solicitante : r.pagador, "solicitud_" + r.estado, "Solicitud " + r.estado, "", "solicitud_uuid", r.uuid);
        return solicitudes(q);
    }

    // --- scheduled and prepared payments ------------------------------------------------------------

    static Object programados(Req q) {
        Store st = q.st();
        List<Object> out = new ArrayList<>();
        for (Store.Scheduled p : st.scheduled.values()) {
            if (!p.owner.equals(q.me.uuid) || p.estado.equals("cancelado")) continue;
            out.add(J.m("uuid", p.uuid, "destinatarioUuid", p.destinatario, "destinatarioTorokey", st.users.get(p.destinatario).torokey,
                    "destinatarioNombre", st.displayName(q.me.uuid, p.destinatario), "activo", p.activo, "monto", Store.fmt(p.monto, p.activo),
                    "nota", p.nota, "tipoOperacion", p.tipo, "frecuencia", p.frecuencia, "proximaFecha", p.proxima == null ? null : p.proxima.toString(),
                    "estado", p.estado, "ejecuciones", p.ejecuciones, "ultimaEjecucionEn", p.ultimaEjecucionEn,
                    "esPendiente", p.estado.equals("activo") && p.proxima != null && !p.proxima.isAfter(st.today()), "creadoEn", p.creadoEn));
        }
        return J.lista(out);
    }

    static Object crearProgramado(Req q) {
        Store st = q.st();
        requireWallet(q.me);
        Store.Scheduled p = new Store.Scheduled();
        User d = st.user(q.need("destinatario_uuid"));
        if (d == q.me) throw ApiError.invalid("destinatario_uuid", "No puede programarse pagos a si mismo");
        p.uuid = Store.uuid(); p.owner = q.me.uuid; p.destinatario = d.uuid; p.activo = st.asset(q, "activo"); p.monto = q.amount("monto", p.activo);
        p.nota = q.s("nota");
        p.tipo = q.s("tipo") == null ? "transferencia_directa" : q.oneOf("tipo", true, "transferencia_directa", "transferencia_protegida");
        p.frecuencia = q.oneOf("frecuencia", true, "unica", "semanal", "quincenal", "mensual");
        try { p.proxima = LocalDate.parse(q.need("fecha")); } catch (java.time.format.DateTimeParseException e) { throw ApiError.invalid("fecha", "Fecha invalida (AAAA-MM-DD)"); }
        if (p.proxima.isBefore(st.today())) throw ApiError.invalid("fecha", "La fecha ya paso");
        p.creadoEn = st.nowTs();
        st.scheduled.put(p.uuid, p);
        return J.m("programadoUuid", p.uuid);
    }

    static Store.Scheduled scheduled(Req q) {
        Store.Scheduled p = q.st().scheduled.get(q.var("uuid"));
        if (p == null || !p.owner.equals(q.me.uuid)) throw ApiError.notFound("Pago programado no encontrado");
        return p;
    }

    static Object actualizarProgramado(Req q) {
        Store.Scheduled p = scheduled(q);
        String accion = q.oneOf("accion", true, "pausar", "reanudar", "cancelar", "saltar");
        if (p.estado.equals("cancelado") || p.estado.equals("terminado")) throw new ApiError(409, "TC-PRG-002", "El pago programado ya termino");
        switch (accion) {
            case "pausar" -> p.estado = "pausado";
            case "reanudar" -> { p.estado = "activo"; while (p.proxima != null && p.proxima.isBefore(q.st().today())) advance(p); }
            case "cancelar" -> p.estado = "cancelado";
            default -> advance(p);
        }
        for (Store.Prepared x : q.st().prepared.values()) if (p.uuid.equals(x.programadoUuid) && x.estado.equals("pendiente") && !p.estado.equals("activo")) x.estado = "cancelado";
        return programados(q);
    }

    static void advance(Store.Scheduled p) {
        switch (p.frecuencia) {
            case "semanal" -> p.proxima = p.proxima.plusWeeks(1);
            case "quincenal" -> p.proxima = p.proxima.plusDays(15);
            case "mensual" -> p.proxima = p.proxima.plusMonths(1);
            default -> { p.proxima = null; p.estado = "terminado"; }
        }
    }

    /** Checks that operacion_uuid is my transfer to the right person for the right amount. */
    static Op matchingOp(Req q, String destinatario, String activo, BigDecimal monto) {
        Op o = op(q, q.need("operacion_uuid"));
        if (!q.me.uuid.equals(o.emisor) || !destinatario.equals(o.receptor) || !o.activo.equals(activo) || o.monto.compareTo(monto) != 0
                || List.of("cancelada", "rechazada", "devuelta").contains(o.estado)) {
            throw ApiError.invalid("operacion_uuid", "La operacion no corresponde a este pago");
        }
        return o;
    }

    static Object programadoEjecutado(Req q) {
        Store st = q.st();
        Store.Scheduled p = scheduled(q);
        Op o = matchingOp(q, p.destinatario, p.activo, p.monto);
        p.ejecuciones++;
        p.ultimaEjecucionEn = st.ts(o.creado);
        advance(p);
        for (Store.Prepared x : st.prepared.values()) if (p.uuid.equals(x.programadoUuid) && x.estado.equals("pendiente")) { x.estado = "completado"; x.operacionUuid = o.uuid; }
        return programados(q);
    }

    /** Due scheduled payments become prepared payments the owner signs. */
    static void prepareDue(Store st) {
        for (Store.Scheduled p : st.scheduled.values()) {
            if (!p.estado.equals("activo") || p.proxima == null || p.proxima.isAfter(st.today())) continue;
            boolean open = st.prepared.values().stream().anyMatch(x -> p.uuid.equals(x.programadoUuid) && p.proxima.equals(x.fecha));
            if (open) continue;
            Store.Prepared x = new Store.Prepared();
            x.uuid = Store.uuid(); x.owner = p.owner; x.destinatario = p.destinatario; x.activo = p.activo; x.monto = p.monto; x.tipo = p.tipo;
            x.nota = p.nota; x.origen = "programado"; x.programadoUuid = p.uuid; x.fecha = p.proxima; x.creado = st.now(); x.expira = x.creado.plusSeconds(3 * 86400);
            st.prepared.put(x.uuid, x);
            st.notify(p.owner, "pago_preparado", "Tiene un pago programado por confirmar", Store.fmt(p.monto, p.activo) + " " + p.activo, "pago_uuid", x.uuid);
        }
    }

    static Object pagosPreparados(Req q) {
        Store st = q.st();
        List<Object> out = new ArrayList<>();
        for (Store.Prepared x : st.prepared.values()) {
            if (!x.owner.equals(q.me.uuid)) continue;
            out.add(J.m("uuid", x.uuid, "destinatarioUuid", x.destinatario, "destinatarioTorokey", st.users.get(x.destinatario).torokey,
                    "destinatarioNombre", st.displayName(q.me.uuid, x.destinatario), "activo", x.activo, "monto", Store.fmt(x.monto, x.activo),
                    "tipoOperacion", x.tipo, "nota", x.nota, "estado", x.estado, "origen", x.origen, "operacionUuid", x.operacionUuid,
                    "creadoEn", st.ts(x.creado), "expiraEn", st.ts(x.expira)));
        }
        return J.lista(out);
    }

    static Store.Prepared prepared(Req q) {
        Store.Prepared x = q.st().prepared.get(q.var("uuid"));
        if (x == null || !x.owner.equals(q.me.uuid)) throw ApiError.notFound("Pago preparado no encontrado");
        if (!x.estado.equals("pendiente")) throw new ApiError(409, "TC-PRE-002", "El pago ya esta " + x.estado);
        return x;
    }

    static Object completarPreparado(Req q) {
        Store.Prepared x = prepared(q);
        Op o = matchingOp(q, x.destinatario, x.activo, x.monto);
        x.estado = "completado";
        x.operacionUuid = o.uuid;
        Store.Scheduled p = x.programadoUuid == null ? null : q.st().scheduled.get(x.programadoUuid);
        if (p != null && x.fecha.equals(p.proxima)) { p.ejecuciones++; p.ultimaEjecucionEn = q.st().ts(o.creado); advance(p); }
        return J.ok("Pago completado");
    }

    static Object cancelarPreparado(Req q) {
        Store.Prepared x = prepared(q);
        x.estado = "cancelado";
        Store.Scheduled p = x.programadoUuid == null ? null : q.st().scheduled.get(x.programadoUuid);
        if (p != null && x.fecha.equals(p.proxima)) advance(p); // this time is skipped
        return J.ok("Pago cancelado");
    }

    // --- withdrawals, deposits, addresses -----------------------------------------------------------

    static Object direcciones(Req q) {
        Store st = q.st();
        List<Object> out = new ArrayList<>();
        for (Store.Address a : st.addresses.values()) {
            if (!a.owner.equals(q.me.uuid) || a.borrada) continue;
            out.add(J.m("uuid", a.uuid, "activo", a.activo, "red", a.red, "direccion", a.direccion, "memo", a.memo, "etiqueta", a.etiqueta,
                    "habilitadaDesde", st.ts(a.habilitadaDesde), "habilitada", !st.now().isBefore(a.habilitadaDesde)));
        }
        return J.lista(out);
    }

    static Object agregarDireccion(Req q) {
        Store st = q.st();
        Store.Address a = new Store.Address();
        a.activo = st.asset(q, "activo");
        a.red = q.need("red");
        if (Store.network(a.activo, a.red) == null) throw ApiError.invalid("red", "Red no disponible para " + a.activo);
        a.direccion = q.need("direccion");
        boolean ok = a.red.equals("tron") ? a.direccion.matches("T[1-9A-HJ-NP-Za-km-z]{33}") : a.direccion.matches("0x[0-9a-fA-F]{40}");
        if (!ok) throw ApiError.invalid("direccion", "La direccion no es valida para la red " + a.red);
        for (Store.Address x : st.addresses.values()) if (x.owner.equals(q.me.uuid) && !x.borrada && x.direccion.equals(a.direccion) && x.red.equals(a.red)) throw new ApiError(409, "TC-DIR-002", "Ya tiene esa direccion");
        a.uuid = Store.uuid(); a.owner = q.me.uuid; a.memo = q.s("memo"); a.etiqueta = q.s("etiqueta");
        a.habilitadaDesde = st.now().plusSeconds(Long.getLong("standin.direccionEsperaSeg", 0L)); // new addresses may wait before use
        st.addresses.put(a.uuid, a);
        return J.m("direccionUuid", a.uuid, "habilitadaDesde", st.ts(a.habilitadaDesde));
    }

    static Object retiros(Req q) {
        Store st = q.st();
        List<Object> out = new ArrayList<>();
        for (Store.Withdrawal w : st.withdrawals.values()) {
            if (!w.owner.equals(q.me.uuid)) continue;
            out.add(J.m("uuid", w.uuid, "activo", w.activo, "red", w.red, "direccion", w.direccion, "monto", Store.fmt(w.monto, w.activo),
                    "totalDebito", Store.fmt(w.total, w.activo), "estado", w.estado, "txHash", w.txHash, "creadoEn", st.ts(w.creado)));
        }
        java.util.Collections.reverse(out);
        return J.lista(out);
    }

    static Object cancelarRetiro(Req q) {
        Store st = q.st();
        Store.Withdrawal w = st.withdrawals.get(q.var("uuid"));
        if (w == null || !w.owner.equals(q.me.uuid)) throw ApiError.notFound("Retiro no encontrado");
        if (!w.estado.equals("en_espera")) throw new ApiError(409, "TC-RET-002", "El retiro ya esta " + w.estado);
        w.estado = "cancelada";
        Op o = st.ops.get(w.opUuid);
        o.estado = "cancelada";
        st.credit(q.me, w.activo, w.total);
        return retiros(q);
    }

    static Object depositar(Req q) {
        Store st = q.st();
        requireWallet(q.me);
        Store.Deposit d = new Store.Deposit();
        d.activo = st.asset(q, "activo");
        d.red = q.s("red") == null ? Store.ASSETS[0][3] : q.s("red");
        if (Store.network(d.activo, d.red) == null) throw ApiError.invalid("red", "Red no disponible para " + d.activo);
        d.esperado = q.amount("monto", d.activo);
        if (q.me.depositoDireccion == null) q.me.depositoDireccion = "0x" + Store.sha256(q.me.uuid).substring(0, 40);
        d.uuid = Store.uuid(); d.owner = q.me.uuid; d.direccion = d.red.equals("tron") ? "T" + Store.sha256(q.me.uuid).substring(0, 33) : q.me.depositoDireccion;
        d.memo = null; d.creado = st.now(); d.expira = d.creado.plusSeconds(3600);
        // The stand-in plays the network: the transfer to the deposit address arrives at once.
        d.estado = "acreditado";
        d.acreditado = d.esperado;
        st.deposits.put(d.uuid, d);
        st.credit(q.me, d.activo, d.acreditado);
        Op o = st.op("deposito", "completada", d.activo, d.acreditado, null, q.me.uuid);
        o.red = d.red; o.txHash = "0x" + Store.sha256(d.uuid);
        st.notify(q.me.uuid, "deposito", "Deposito acreditado", Store.fmt(d.acreditado, d.activo) + " " + d.activo, "deposito_uuid", d.uuid);
        return J.m("depositoUuid", d.uuid, "direccion", d.direccion, "memo", d.memo, "montoAEnviar", Store.fmt(d.esperado, d.activo),
                "moneda", d.activo, "mensaje", "Deposito acreditado");
    }

    static Object depositos(Req q) {
        Store st = q.st();
        List<Object> out = new ArrayList<>();
        for (Store.Deposit d : st.deposits.values()) {
            if (!d.owner.equals(q.me.uuid)) continue;
            out.add(0, J.m("uuid", d.uuid, "activo", d.activo, "red", d.red, "estado", d.estado, "montoEsperadoUsd", Store.fmt(d.esperado, d.activo),
                    "montoAcreditado", Store.fmt(d.acreditado, d.activo), "expiraEn", st.ts(d.expira), "creadoEn", st.ts(d.creado),
                    "direccionPago", d.direccion, "memoPago", d.memo));
        }
        return J.lista(out);
    }

    // --- cuaderno (ledger between two people) -------------------------------------------------------

    static Store.PairPrefs prefs(Store st, String me, String other) { return st.pairPrefs.computeIfAbsent(me + "|" + other, k -> new Store.PairPrefs()); }

    static boolean counts(Entry e) { return e.estado.equals("confirmado") && !e.tipo.equals("anulacion"); }

    /** Effect of an entry on my balance with the other person (positive: they owe me). */
    static BigDecimal effect(Entry e, String me) {
        BigDecimal v = e.tipo.equals("abono") ? e.monto.negate() : e.monto;
        return me.equals(e.acreedor) ? v : v.negate();
    }

    static List<Entry> between(Store st, String a, String b) {
        List<Entry> out = new ArrayList<>();
        for (Entry e : st.entries.values()) if ((e.acreedor.equals(a) && e.deudor.equals(b)) || (e.acreedor.equals(b) && e.deudor.equals(a))) out.add(e);
        out.sort(Comparator.comparingLong((Entry e) -> e.id).reversed());
        return out;
    }

    static BigDecimal balance(Store st, String me, String other) {
        BigDecimal s = BigDecimal.ZERO;
        for (Entry e : between(st, me, other)) if (counts(e)) s = s.add(effect(e, me));
        return s;
    }

    static Map<String, Object> anotacion(Store st, Entry e, String me) {
        boolean creo = e.creador.equals(me);
        boolean reciente = e.respondidoEn != null && Instant.parse(e.respondidoEn).plusSeconds(86400).isAfter(st.now());
        return J.m("uuid", e.uuid, "tipo", e.tipo, "monto", Store.fmt(e.monto, "USDT"), "concepto", e.concepto, "categoria", e.categoria,
                "fecha", e.fecha, "venceEn", e.venceEn, "metodoPago", e.metodoPago, "estado", e.estado, "creadoEn", e.creadoEn,
                "respondidoEn", e.respondidoEn, "firmeDesde", st.ts(e.firmeDesde), "motivoRespuesta", e.motivoRespuesta,
                "soyAcreedor", e.acreedor.equals(me), "loCree", creo, "firme", e.firmeDesde != null && !st.now().isBefore(e.firmeDesde),
                "efecto", (effect(e, me).signum() >= 0 ? "+" : "") + Store.fmt(effect(e, me), "USDT"),
                "puedoResponder", e.estado.equals("pendiente") && !creo, "puedoRetirar", e.estado.equals("pendiente") && creo,
                "puedoRetractar", e.estado.equals("confirmado") && !creo && reciente, "puedoCorregir", e.estado.equals("confirmado") && !e.tipo.equals("anulacion"),
                "corrigeUuid", e.corrigeUuid, "huellaCorta", e.huella.substring(0, 8), "huella", e.huella);
    }

    static Map<String, Object> cuentaPersona(Store st, User me, User o) {
        Store.PairPrefs p = prefs(st, me.uuid, o.uuid);
        return J.m("otroUuid", o.uuid, "torokey", o.torokey, "nombreMostrar", st.displayName(me.uuid, o.uuid), "avatarUuid", o.avatarUuid,
                "verificado", o.nivelKyc > 0, "activo", "activo".equals(o.estado), "saldo", Store.fmt(balance(st, me.uuid, o.uuid), "USDT"),
                "recordatorioDias", p.recordatorioDias, "silenciado", p.silenciado, "tengoLlaveBreb", me.llaveBrebTipo != null,
                "bloqueado", st.blocked(me.uuid, o.uuid), "puedeUsar", "activo".equals(o.estado) && !st.blocked(me.uuid, o.uuid));
    }

    static Object detalleCuaderno(Store st, User me, User o) {
        List<Object> movs = new ArrayList<>();
        for (Entry e : between(st, me.uuid, o.uuid)) movs.add(anotacion(st, e, me.uuid));
        return J.m("cuenta", cuentaPersona(st, me, o), "movimientos", movs);
    }

    static Object cuaderno(Req q) {
        Store st = q.st();
        String me = q.me.uuid;
        LinkedHashSet<String> otros = new LinkedHashSet<>();
        for (Entry e : st.entries.values()) if (e.acreedor.equals(me) || e.deudor.equals(me)) otros.add(e.otro(me));
        BigDecimal meDeben = BigDecimal.ZERO, debo = BigDecimal.ZERO;
        int porResponder = 0, esperando = 0, pagos = 0;
        List<Object> personas = new ArrayList<>();
        for (String id : otros) {
            User o = st.users.get(id);
            List<Entry> es = between(st, me, id);
            BigDecimal saldo = balance(st, me, id);
            if (saldo.signum() > 0) meDeben = meDeben.add(saldo); else debo = debo.add(saldo.negate());
            int pr = 0, esp = 0, pg = 0;
            String proximo = null;
            for (Entry e : es) {
                if (e.estado.equals("pendiente")) { if (e.creador.equals(me)) esp++; else { pr++; if (e.tipo.equals("abono") && e.acreedor.equals(me)) pg++; } }
                if (counts(e) && e.tipo.equals("deuda") && e.venceEn != null && (proximo == null || e.venceEn.compareTo(proximo) < 0)) proximo = e.venceEn;
            }
            porResponder += pr; esperando += esp; pagos += pg;
            Store.Chat chat = null;
            for (Store.Chat c : st.chats.values()) if (c.tipo.equals("directo") && c.miembros.containsKey(me) && c.miembros.containsKey(id)) chat = c;
            personas.add(J.m("otroUuid", id, "torokey", o.torokey, "nombreMostrar", st.displayName(me, id), "avatarUuid", o.avatarUuid,
                    "verificado", o.nivelKyc > 0, "saldo", Store.fmt(saldo, "USDT"), "porResponder", pr, "esperandoRespuesta", esp,
                    "ultimoEn", es.get(0).creadoEn, "proximoVencimiento", proximo, "chatUuid", chat == null ? null : chat.uuid, "pagosPorRevisar", pg));
        }
        return J.m("resumen", J.m("habilitado", "si", "meDeben", Store.fmt(meDeben, "USDT"), "debo", Store.fmt(debo, "USDT"),
                "porResponder", porResponder, "esperandoRespuesta", esperando, "personas", otros.size(), "pagosPorRevisar", pagos), "personas", personas);
    }

    static Object pendientesCuaderno(Req q) {
        Store st = q.st();
        List<Object> out = new ArrayList<>();
        for (Entry e : st.entries.values()) {
            String me = q.me.uuid;
            if (!e.estado.equals("pendiente") || e.creador.equals(me) || !(e.acreedor.equals(me) || e.deudor.equals(me))) continue;
            User o = st.users.get(e.otro(me));
            out.add(J.m("uuid", e.uuid, "tipo", e.tipo, "monto", Store.fmt(e.monto, "USDT"), "concepto", e.concepto, "categoria", e.categoria,
                    "fecha", e.fecha, "venceEn", e.venceEn, "metodoPago", e.metodoPago, "creadoEn", e.creadoEn, "soyAcreedor", e.acreedor.equals(me),
                    "otroUuid", o.uuid, "otroTorokey", o.torokey, "otroNombre", st.displayName(me, o.uuid), "otroVerificado", o.nivelKyc > 0));
        }
        return J.lista(out);
    }

    static Object anotar(Req q) {
        Store st = q.st();
        String otro = q.need("otro_uuid");
        // The entry sheet's list of accounts names the other person by torokey, the rest by uuid.
        User porToroKey = st.userOrNull(otro) == null ? st.findLogin("@" + otro) : null;
        User o = porToroKey != null ? porToroKey : st.user(otro);
        if (o == q.me) throw ApiError.invalid("otro_uuid", "No puede anotarse cuentas consigo mismo");
        if (st.blocked(q.me.uuid, o.uuid)) throw ApiError.forbidden("TC-CUA-003", "No puede anotar con este usuario");
        Entry e = new Entry();
        e.tipo = q.oneOf("tipo", true, "deuda", "abono", "anulacion");
        String yoSoy = q.oneOf("yo_soy", true, "acreedor", "deudor");
        e.acreedor = yoSoy.equals("acreedor") ? q.me.uuid : o.uuid;
        e.deudor = yoSoy.equals("acreedor") ? o.uuid : q.me.uuid;
        if (e.tipo.equals("anulacion")) {
            Entry c = st.entries.get(q.need("corrige_uuid"));
            if (c == null || !c.otro(q.me.uuid).equals(o.uuid) || !(c.acreedor.equals(q.me.uuid) || c.deudor.equals(q.me.uuid))) throw ApiError.notFound("Anotacion a corregir no encontrada");
            if (!counts(c)) throw new ApiError(409, "TC-CUA-005", "Solo se corrigen anotaciones confirmadas");
            e.corrigeUuid = c.uuid; e.monto = c.monto; e.acreedor = c.acreedor; e.deudor = c.deudor;
        } else {
            e.monto = q.amount("monto", "USDT");
            if (e.tipo.equals("abono") && balanceOwed(st, e.acreedor, e.deudor).compareTo(e.monto) < 0) {
                throw new ApiError(422, "TC-CUA-004", "El abono es mayor que la deuda").with("saldo", Store.fmt(balanceOwed(st, e.acreedor, e.deudor), "USDT"));
            }
        }
        e.concepto = q.s("concepto");
        if (e.concepto != null && e.concepto.length() > 140) throw ApiError.invalid("concepto", "El concepto admite 140 caracteres");
        e.categoria = q.s("categoria") == null ? "otro" : q.s("categoria");
        e.fecha = q.s("fecha") == null ? st.today().toString() : q.s("fecha");
        e.venceEn = q.s("vence_en") == null || q.s("vence_en").isBlank() ? null : q.s("vence_en");
        e.metodoPago = q.s("metodo_pago");
        e.id = st.nextId(); e.uuid = Store.uuid(); e.creador = q.me.uuid; e.creadoEn = st.nowTs();
        e.huella = Store.sha256(String.join("|", e.uuid, e.tipo, e.acreedor, e.deudor, e.monto.toPlainString(), String.valueOf(e.concepto), e.fecha, e.creadoEn));
        st.entries.put(e.uuid, e);
        if (!prefs(st, o.uuid, q.me.uuid).silenciado) {
            st.notify(o.uuid, "cuaderno", "Nueva anotacion por confirmar", st.publicName(q.me) + " anoto " + e.tipo + " por " + Store.fmt(e.monto, "USDT"), "anotacion_uuid", e.uuid);
        }
        return J.m("uuid", e.uuid, "estado", e.estado);
    }

    /** What deudor owes acreedor in confirmed entries, minus abonos still pending. */
    static BigDecimal balanceOwed(Store st, String acreedor, String deudor) {
        BigDecimal b = balance(st, acreedor, deudor);
        for (Entry e : between(st, acreedor, deudor)) if (e.estado.equals("pendiente") && e.tipo.equals("abono") && e.acreedor.equals(acreedor)) b = b.subtract(e.monto);
        return b;
    }

    static Entry entry(Req q) {
        Entry e = q.st().entries.get(q.var("uuid"));
        if (e == null || !(e.acreedor.equals(q.me.uuid) || e.deudor.equals(q.me.uuid))) throw ApiError.notFound("Anotacion no encontrada");
        return e;
    }

    static Object responderAnotacion(Req q) {
        Store st = q.st();
        Entry e = entry(q);
        if (e.creador.equals(q.me.uuid)) throw ApiError.forbidden("TC-CUA-006", "La otra persona es quien responde");
        if (!e.estado.equals("pendiente")) throw new ApiError(409, "TC-CUA-007", "La anotacion ya esta " + e.estado);
        String d = q.oneOf("decision", true, "confirmar", "rechazar");
        e.respondidoEn = st.nowTs();
        e.motivoRespuesta = q.s("motivo");
        if (d.equals("confirmar")) {
            e.estado = "confirmado";
            e.firmeDesde = st.now().plusSeconds(86400);
            if (e.corrigeUuid != null) st.entries.get(e.corrigeUuid).estado = "anulado";
        } else e.estado = "rechazado";
        st.notify(e.creador, "cuaderno", "Respondieron su anotacion", st.publicName(q.me) + (d.equals("confirmar") ? " confirmo" : " rechazo") + " la anotacion", "anotacion_uuid", e.uuid);
        return J.m("ok", true, "estado", e.estado);
    }

    static Object retractar(Req q) {
        Store st = q.st();
        Entry e = entry(q);
        Map<String, Object> view = anotacion(st, e, q.me.uuid);
        if (!Boolean.TRUE.equals(view.get("puedoRetractar"))) throw new ApiError(409, "TC-CUA-008", "Ya no puede retractar esta anotacion");
        e.estado = "retractado";
        e.motivoRespuesta = q.s("motivo");
        if (e.corrigeUuid != null) st.entries.get(e.corrigeUuid).estado = "confirmado";
        st.notify(e.creador, "cuaderno", "Retractaron una confirmacion", st.publicName(q.me) + " se retracto", "anotacion_uuid", e.uuid);
        return J.m("ok", true, "estado", e.estado);
    }

    static Object retirarAnotacion(Req q) {
        Entry e = entry(q);
        if (!e.creador.equals(q.me.uuid) || !e.estado.equals("pendiente")) throw new ApiError(409, "TC-CUA-008", "Solo retira sus anotaciones pendientes");
        e.estado = "retirado";
        return J.m("ok", true, "estado", e.estado);
    }

    static Object recordatorio(Req q) {
        Store st = q.st();
        User o = st.user(q.var("uuid"));
        Store.PairPrefs p = prefs(st, q.me.uuid, o.uuid);
        if (q.has("dias")) {
            int dias = q.i("dias");
            if (dias < 0 || dias > 90) throw ApiError.invalid("dias", "Entre 0 y 90 dias");
            p.recordatorioDias = dias;
        } else {
            BigDecimal saldo = balance(st, q.me.uuid, o.uuid);
            if (saldo.signum() <= 0) throw new ApiError(422, "TC-CUA-009", "Esta persona no le debe");
            st.notify(o.uuid, "cuaderno_recordatorio", "Recordatorio de cuenta", st.publicName(q.me) + " le recuerda un saldo de " + Store.fmt(saldo, "USDT"));
        }
        return detalleCuaderno(st, q.me, o);
    }

    static Object constanciaCuaderno(Req q) {
        Store st = q.st();
        User o = st.user(q.var("uuid"));
        List<Object> movs = new ArrayList<>();
        int n = 0;
        for (Entry e : between(st, q.me.uuid, o.uuid)) if (counts(e)) { movs.add(anotacion(st, e, q.me.uuid)); n++; }
        String saldo = Store.fmt(balance(st, q.me.uuid, o.uuid), "USDT");
        String codigo = st.radicado("CUA");
        String sello = Store.sha256(codigo + "|" + q.me.uuid + "|" + o.uuid + "|" + saldo + "|" + n);
        return J.m("constancia", J.m("codigo", codigo, "sello", sello, "emitidaEn", st.nowTs(), "miTorokey", q.me.torokey, "miTitular", q.me.nombreCompleto(),
                "otroTorokey", o.torokey, "otroTitular", o.nombreCompleto(), "saldo", saldo, "anotaciones", n), "movimientos", movs,
                "verificacion", "sha256:" + sello);
    }

    static Object reporteCuaderno(Req q) {
        Store st = q.st();
        String me = q.me.uuid, desde = q.q("desde"), hasta = q.q("hasta");
        Map<String, BigDecimal[]> meses = new java.util.TreeMap<>(Comparator.reverseOrder());
        Map<String, Integer> cuenta = new LinkedHashMap<>();
        Map<String, BigDecimal[]> cats = new LinkedHashMap<>();
        Map<String, Integer> catCuenta = new LinkedHashMap<>();
        for (Entry e : st.entries.values()) {
            if (!(e.acreedor.equals(me) || e.deudor.equals(me)) || !counts(e)) continue;
            if ((desde != null && e.fecha.compareTo(desde) < 0) || (hasta != null && e.fecha.compareTo(hasta) > 0)) continue;
            String mes = e.fecha.substring(0, 7);
            BigDecimal[] v = meses.computeIfAbsent(mes, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            boolean acreedor = e.acreedor.equals(me);
            int i = e.tipo.equals("deuda") ? (acreedor ? 0 : 1) : (acreedor ? 2 : 3);
            v[i] = v[i].add(e.monto);
            cuenta.merge(mes, 1, Integer::sum);
            BigDecimal[] c = cats.computeIfAbsent(e.categoria, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            BigDecimal ef = effect(e, me);
            if (ef.signum() >= 0) c[0] = c[0].add(ef); else c[1] = c[1].add(ef.negate());
            catCuenta.merge(e.categoria, 1, Integer::sum);
        }
        List<Object> m = new ArrayList<>(), c = new ArrayList<>();
        meses.forEach((k, v) -> m.add(J.m("mes", k, "fieOPreste", Store.fmt(v[0], "USDT"), "meFiaron", Store.fmt(v[1], "USDT"),
                "mePagaron", Store.fmt(v[2], "USDT"), "pague", Store.fmt(v[3], "USDT"), "anotaciones", cuenta.get(k))));
        cats.forEach((k, v) -> c.add(J.m("categoria", k, "aMiFavor", Store.fmt(v[0], "USDT"), "enMiContra", Store.fmt(v[1], "USDT"), "anotaciones", catCuenta.get(k))));
        return J.m("meses", m, "categorias", c);
    }

    static Object cuentaChat(Req q) {
        Store st = q.st();
        Store.Chat c = ChatRoutes.chat(q);
        if (!c.tipo.equals("directo")) return J.m("cuenta", J.m("cuentasEnChat", false));
        String me = q.me.uuid, otro = ChatRoutes.otherOf(c, me);
        User o = st.users.get(otro);
        int pr = 0, esp = 0, pg = 0;
        String proximo = null;
        for (Entry e : between(st, me, otro)) {
            if (e.estado.equals("pendiente")) { if (e.creador.equals(me)) esp++; else { pr++; if (e.tipo.equals("abono") && e.acreedor.equals(me)) pg++; } }
            if (counts(e) && e.venceEn != null && e.tipo.equals("deuda") && (proximo == null || e.venceEn.compareTo(proximo) < 0)) proximo = e.venceEn;
        }
        return J.m("cuenta", J.m("otroUuid", otro, "cuentasEnChat", true, "habilitado", "si", "otroPuede", "activo".equals(o.estado),
                "saldo", Store.fmt(balance(st, me, otro), "USDT"), "porResponder", pr, "esperando", esp, "pagosPorRevisar", pg,
                "tengoLlave", q.me.llaveBrebTipo != null, "otroTieneLlave", o.llaveBrebTipo != null, "bloqueado", st.blocked(me, otro),
                "proximoVencimiento", proximo));
    }
}

/*
 * In-memory state of the stand-in server (see StandInServer): the entities, the clock, money,
 * notifications and the timed changes (expiries, automatic releases). Not the real service.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.J;

final class Store {

    // --- settings and clock ------------------------------------------------------------------
    final long tokenTtl = Long.getLong("standin.tokenTtl", 3600L);
    final boolean smsDisponible = Boolean.getBoolean("standin.sms");
    long clockOffset;
    private long seq = 1000;
    final SecureRandom rnd = new SecureRandom();

    Instant now() { return Instant.now().plusSeconds(clockOffset).truncatedTo(ChronoUnit.MILLIS); }
    String ts(Instant i) { return i == null ? null : i.toString(); }
    String nowTs() { return ts(now()); }
    LocalDate today() { return LocalDate.ofInstant(now(), ZoneOffset.UTC); }
    long nextId() { return ++seq; }
    static String uuid() { return UUID.randomUUID().toString(); }
    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }
    String token(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
    static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    static String sha256(byte[] b) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(b)); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    // --- entities -----------------------------------------------------------------------------
    static final class User {
        long id; String uuid, torokey, nombres, apellidos, correo, celular, pais, fechaNacimiento;
        String salt, claveHash, estado = "activo", bio, avatarUuid, idioma = "es", perfilColor, creadoEn;
        int nivelKyc; boolean correoVerificado, celularVerificado;
        String dosfaSecret, dosfaPendiente; boolean dosfaActivo; Set<String> codigosRespaldo = new HashSet<>();
        String verUltimaConexion = "todos", verEnLinea = "todos", verFoto = "todos", verBio = "todos", privacidadEstado;
        boolean confirmacionesLectura = true, buscableCelular = true, buscableCorreo = false, presente;
        String quienMeAgregaGrupos = "todos", nombreVisible = "completo", quienMeLlama = "todos", llaveBrebTipo;
        Instant ultimaConexion, reautenticadoHasta;
        String codigoReferido, referidoPor, codigoUsado;
        final Map<String, Set<String>> excepciones = new HashMap<>();
        final Map<String, String> consentimientos = new HashMap<>(); // politica uuid -> decision
        final Map<String, String> consentidoEn = new HashMap<>();
        final Set<String> bloqueados = new java.util.LinkedHashSet<>();
        final Map<String, Contact> contactos = new LinkedHashMap<>(); // by the other's user uuid
        final Set<String> estadosSilenciados = new HashSet<>();
        final Set<String> pushTokens = new HashSet<>();
        final List<Map<String, Object>> eventos = new ArrayList<>();
        final List<Instant> fallosIngreso = new ArrayList<>();
        final List<Instant> consultasIdentidad = new ArrayList<>();
        final Map<String, BigDecimal[]> saldos = new HashMap<>(); // asset -> {disponible}
        String depositoDireccion;
        Kyc kyc;
        String nombreCompleto() { return apellidos == null || apellidos.isBlank() ? nombres : nombres + " " + apellidos; }
    }

    static final class Session {
        String token, refresh, userUuid, deviceId, estado = "activa"; Instant expira, creada;
    }

    static final class Contact {
        String uuid, usuarioUuid, alias; boolean favorito, notificar = true; String creadoEn;
    }

    static final class Device {
        String uuid, userUuid, headerId, nombre, plataforma, modelo, versionApp, estado = "activo";
        String publicPem, atestacion, registradoEn, ultimoUsoEn, confiableDesde; boolean biometriaFuerte;
    }

    static final class Reto { // verification codes and recovery
        String uuid, userUuid, proposito, canal, destino, codigo; Instant expira; int intentos; boolean usado;
    }

    static final class Upload { String uuid, owner, mime, nombre, proposito, sha256; byte[] data; Integer duracion; }

    static final class Chat {
        String uuid, tipo, titulo, descripcion, fotoUuid, creadoEn, creador; boolean soloAdminsEscriben;
        int temporalesSeg;
        final Map<String, Member> miembros = new LinkedHashMap<>();
        final List<Msg> mensajes = new ArrayList<>();
        final Map<String, Instant> escribiendo = new HashMap<>();
        String invCodigo; Instant invExpira; int invUsos; Integer invMax;
        Member m(String user) { return miembros.get(user); }
        boolean activo(String user) { Member m = miembros.get(user); return m != null && !m.salio; }
    }

    static final class Member {
        String rol = "miembro", unidoEn, silenciadoHasta; boolean fijado, archivado, favorito, salio, oculto;
        long leidoHasta, entregadoHasta, vaciadoHasta, hastaId = Long.MAX_VALUE; Instant leidoEn, entregadoEn; // hastaId: last message seen before leaving
        final Map<Long, Instant[]> recibos = new HashMap<>(); // message id -> {entregado, leido}
    }

    static final class Msg {
        long id; String uuid, chatUuid, tipo, contenido, archivoUuid, respuestaAUuid, remitente, editadoEn, creadoEn;
        boolean reenviado, eliminado; JsonElement metadatos; Long operacionId; Instant expira;
        final Set<String> ocultoPara = new HashSet<>();
        final Map<String, String[]> reacciones = new LinkedHashMap<>(); // user -> {reaccion, creadoEn}
        final Map<String, List<Integer>> votos = new LinkedHashMap<>();
        final Map<String, String> votoEn = new HashMap<>();
        final Set<String> destacadoPor = new HashSet<>();
    }

    static final class Story {
        String uuid, owner, tipo, texto, colorFondo, archivoUuid, mime, audiencia, fuente; Integer duracionSeg;
        Instant creado, expira; final Map<String, String[]> vistas = new LinkedHashMap<>(); // user -> {vistoEn, reaccion}
    }

    static final class Notif {
        long id; String uuid, userUuid, tipo, titulo, cuerpo, prioridad = "normal", leidaEn, creadoEn; JsonObject datos;
    }

    static final class Op { // wallet operation
        long id; String uuid, tipo, estado, activo, emisor, receptor, nota, txHash, acuerdoUuid, etapaUuid, solicitudUuid;
        BigDecimal monto, comision = BigDecimal.ZERO, comisionRed = BigDecimal.ZERO;
        Instant creado, completada, ventanaHasta, aceptarAntesDe; String red, direccion;
    }

    static final class Quote {
        String uuid, owner, tipo, activo, destinatario, nota, solicitudUuid, acuerdoUuid, red, direccion, direccionUuid, hash;
        BigDecimal monto, comision = BigDecimal.ZERO, comisionRed = BigDecimal.ZERO; Instant expira; boolean usada;
        Integer ventanaMin, plazoMin;
    }

    static final class Authz { String uuid, owner, quoteUuid, etapaUuid, webUuid, reto, mensaje; Instant expira; boolean usada; }

    static final class PayRequest {
        String uuid, solicitante, pagador, activo, mensaje, estado = "pendiente", operacionUuid; BigDecimal monto; Instant creado, expira;
    }

    static final class Scheduled {
        String uuid, owner, destinatario, activo, nota, tipo, frecuencia, estado = "activo", ultimaEjecucionEn, creadoEn;
        BigDecimal monto; LocalDate proxima; int ejecuciones;
    }

    static final class Prepared {
        String uuid, owner, destinatario, activo, tipo, nota, estado = "pendiente", origen, operacionUuid, programadoUuid;
        BigDecimal monto; Instant creado, expira; LocalDate fecha;
    }

    static final class Address {
        String uuid, owner, activo, red, direccion, memo, etiqueta; Instant habilitadaDesde; boolean borrada;
    }

    static final class Withdrawal {
        String uuid, owner, activo, red, direccion, estado = "en_espera", txHash, opUuid; BigDecimal monto, total; Instant creado;
    }

    static final class Deposit {
        String uuid, owner, activo, red, estado, direccion, memo; BigDecimal esperado, acreditado; Instant creado, expira;
    }

    static final class Entry { // cuaderno (ledger) entry between two people
        long id; String uuid, acreedor, deudor, creador, tipo, concepto, categoria, fecha, venceEn, metodoPago;
        String estado = "pendiente", creadoEn, respondidoEn, motivoRespuesta, corrigeUuid, huella;
        BigDecimal monto; Instant firmeDesde;
        String otro(String me) { return me.equals(acreedor) ? deudor : acreedor; }
    }

    static final class PairPrefs { int recordatorioDias = 0; boolean silenciado; }

    static final class Deal {
        String uuid, titulo, descripcion, tipo, estado, activo, pagador, proveedor, creador, terminosHash;
        String aceptadoPagadorEn, aceptadoProveedorEn, opFondeo, chatUuid, completadoEn, creadoEn, canceladoEn, motivoCancelacion, fechaLimite;
        Instant venceAceptacion; BigDecimal total;
        final List<Stage> etapas = new ArrayList<>();
        final List<Map<String, Object>> evidencias = new ArrayList<>();
    }

    static final class Stage {
        String uuid, dealUuid, titulo, descripcion, estado = "pendiente", entregadaEn, liberadaEn;
        int posicion, plazoHoras; BigDecimal monto; Instant revisionVence; boolean automatica;
    }

    static final class Dispute {
        String uuid, radicado, dealUuid, etapaUuid, abridor, motivo, descripcion, estado = "abierta", resolucion, creadoEn;
        BigDecimal monto; Instant limite; final List<Map<String, Object>> mensajes = new ArrayList<>();
    }

    static final class Ticket {
        long id; String uuid, radicado, owner, asunto, categoria, estado = "abierto", creadoEn, solucionVenceEn, prioridad;
        Integer satisfaccion; String comentario; final List<Map<String, Object>> mensajes = new ArrayList<>();
    }

    static final class Call {
        long id; String uuid, tipo, modo, chatUuid, iniciador, estado = "timbrando"; Instant creado, inicio, fin, timbreVence;
        final Map<String, String> participantes = new LinkedHashMap<>(); // user -> invitado|timbrando|unido|rechazada|salio
        final Set<String> ocultaPara = new HashSet<>();
    }

    static final class Kyc {
        String expediente, estado = "sin_iniciar", metodo, motivoRechazo, enviadoEn, decididoEn, tipoDocumento, numero;
        String nombresDoc, apellidosDoc, nacimientoDoc, expedicion; boolean declaraciones, esPep, datos, debeRepetirVida;
        Integer nivelSolicitado; final List<Map<String, Object>> documentos = new ArrayList<>();
        String vidaUuid, vidaEstado, vidaNonce, vidaCreada, vidaProcesada, vidaMotivo; Instant vidaExpira; List<String> vidaReto;
        final List<Instant> intentosVida = new ArrayList<>();
    }

    static final class WebLink {
        String uuid, owner, qr, navegador = "Navegador web", ip = "127.0.0.1", estado = "pendiente", vinculadaEn, ultimoUsoEn;
        int correcto; List<Integer> opciones; Instant solicitado, expira;
    }

    // --- tables -------------------------------------------------------------------------------
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sesiones = new HashMap<>(), porRefresco = new HashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, String> retosAtestacion = new HashMap<>(); // user -> challenge
    final Map<String, Reto> retos = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Chat> chats = new LinkedHashMap<>();
    final Map<String, Msg> msgs = new HashMap<>();
    final Map<String, Story> stories = new LinkedHashMap<>();
    final List<Notif> notifs = new ArrayList<>();
    final Map<String, Op> ops = new LinkedHashMap<>();
    final Map<String, Op> idempotencia = new HashMap<>();
    final Map<String, Quote> quotes = new HashMap<>();
    final Map<String, Authz> authz = new HashMap<>();
    final Map<String, PayRequest> requests = new LinkedHashMap<>();
    final Map<String, Scheduled> scheduled = new LinkedHashMap<>();
    final Map<String, Prepared> prepared = new LinkedHashMap<>();
    final Map<String, Address> addresses = new LinkedHashMap<>();
    final Map<String, Withdrawal> withdrawals = new LinkedHashMap<>();
    final Map<String, Deposit> deposits = new LinkedHashMap<>();
    final Map<String, Entry> entries = new LinkedHashMap<>();
    final Map<String, PairPrefs> pairPrefs = new HashMap<>();
    final Map<String, Deal> deals = new LinkedHashMap<>();
    final Map<String, Stage> stages = new HashMap<>();
    final Map<String, Dispute> disputes = new LinkedHashMap<>();
    final Map<String, Ticket> tickets = new LinkedHashMap<>();
    final Map<String, Call> calls = new LinkedHashMap<>();
    final Map<String, WebLink> webLinks = new LinkedHashMap<>();
    final Map<String, String[]> badges = new HashMap<>(); // token -> {user, venceEn, generadoEn}
    final List<Map<String, Object>> habeas = new ArrayList<>(), reportes = new ArrayList<>(), calidad = new ArrayList<>();
    final List<Map<String, Object>> outbox = new ArrayList<>();
    int radicados = 0;

    String radicado(String prefix) { return prefix + "-" + String.format("%06d", ++radicados); }

    // --- lookups ------------------------------------------------------------------------------
    User user(String uuid) {
        User u = uuid == null ? null : users.get(uuid);
        if (u == null || "cerrada".equals(u.estado)) throw ApiError.notFound("Usuario no encontrado");
        return u;
    }
    User userOrNull(String uuid) { return uuid == null ? null : users.get(uuid); }

    User findLogin(String login) {
        if (login == null) return null;
        String l = login.trim().toLowerCase();
        String tk = l.startsWith("@") ? l.substring(1) : l;
        String phone = phone(l, "CO");
        for (User u : users.values()) {
            if (tk.equals(u.torokey) || l.equalsIgnoreCase(u.correo) || (phone != null && phone.equals(u.celular))) return u;
        }
        return null;
    }

    /** Phone in E.164; 10 local digits take the country code of pais (57 for CO). */
    static String phone(String s, String pais) {
        if (s == null) return null;
        String d = s.replaceAll("[^0-9+]", "");
        if (d.startsWith("+") && d.length() >= 8) return d;
        d = d.replace("+", "");
        if (d.length() == 10 && (pais == null || pais.equals("CO"))) return "+57" + d;
        if (d.length() >= 11 && d.length() <= 15) return "+" + d;
        return null;
    }

    static String mask(String s) {
        if (s == null) return null;
        int at = s.indexOf('@');
        if (at > 1) return s.charAt(0) + "***" + s.substring(at);
        return s.length() > 4 ? "*".repeat(s.length() - 4) + s.substring(s.length() - 4) : s;
    }

    boolean blocked(String a, String b) {
        User x = users.get(a), y = users.get(b);
        return (x != null && x.bloqueados.contains(b)) || (y != null && y.bloqueados.contains(a));
    }

    boolean isContact(String owner, String other) {
        User o = users.get(owner);
        return o != null && o.contactos.containsKey(other);
    }

    /** What viewer may see of owner's field ("todos", "contactos", "nadie") minus exceptions. */
    boolean visible(User owner, String setting, String campo, String viewer) {
        if (owner.uuid.equals(viewer)) return true;
        if (owner.excepciones.getOrDefault(campo, Set.of()).contains(viewer)) return false;
        return switch (setting == null ? "todos" : setting) {
            case "nadie" -> false;
            case "contactos" -> isContact(owner.uuid, viewer);
            default -> true;
        };
    }

    boolean online(User u) { return u.presente && u.ultimaConexion != null && u.ultimaConexion.isAfter(now().minusSeconds(120)); }

    /** Display name of other as viewer sees it: viewer's alias for them, else their name. */
    String displayName(String viewer, String other) {
        User o = users.get(other);
        if (o == null) return null;
        User v = users.get(viewer);
        Contact c = v == null ? null : v.contactos.get(other);
        if (c != null && c.alias != null && !c.alias.isBlank()) return c.alias;
        return publicName(o);
    }

    String publicName(User o) {
        return switch (o.nombreVisible == null ? "completo" : o.nombreVisible) {
            case "nombre" -> o.nombres;
            case "iniciales" -> o.nombres + (o.apellidos == null || o.apellidos.isBlank() ? "" : " " + o.apellidos.charAt(0) + ".");
            default -> o.nombreCompleto();
        };
    }

    int accountDays(User u) { return (int) Duration.between(Instant.parse(u.creadoEn), now()).toDays(); }

    void event(User u, String tipo, Object deviceId) {
        u.eventos.add(0, J.m("tipo", tipo, "ip", "127.0.0.1", "dispositivo", deviceId, "creadoEn", nowTs()));
    }

    void send(String canal, String destino, String texto, String codigo) {
        outbox.add(J.m("canal", canal, "destino", destino, "texto", texto, "codigo", codigo, "enviadoEn", nowTs()));
    }

    Notif notify(String userUuid, String tipo, String titulo, String cuerpo, Object... datos) {
        Notif n = new Notif();
        n.id = nextId(); n.uuid = uuid(); n.userUuid = userUuid; n.tipo = tipo; n.titulo = titulo; n.cuerpo = cuerpo;
        n.creadoEn = nowTs(); n.datos = new JsonObject();
        for (int i = 0; i + 1 < datos.length; i += 2) if (datos[i + 1] != null) n.datos.addProperty((String) datos[i], String.valueOf(datos[i + 1]));
        notifs.add(n);
        return n;
    }

    // --- money --------------------------------------------------------------------------------
    static final String[][] ASSETS = { // asset, name, decimals, network, network name, network fee, min withdraw
            {"USDT", "Tether USD", "2", "tron", "Tron (TRC-20)", "1.00", "10.00"},
            {"USDT", "Tether USD", "2", "polygon", "Polygon", "0.10", "5.00"},
            {"USDC", "USD Coin", "2", "polygon", "Polygon", "0.10", "5.00"},
    };

    static boolean knownAsset(String a) {
        for (String[] x : ASSETS) if (x[0].equals(a)) return true;
        return false;
    }
    static String[] network(String asset, String red) {
        for (String[] x : ASSETS) if (x[0].equals(asset) && x[3].equals(red)) return x;
        return null;
    }
    static int decimals(String asset) {
        for (String[] x : ASSETS) if (x[0].equals(asset)) return Integer.parseInt(x[2]);
        return 2;
    }
    static String assetName(String asset) {
        for (String[] x : ASSETS) if (x[0].equals(asset)) return x[1];
        return asset;
    }
    String asset(StandInServer.Req q, String key) {
        String a = q.need(key).toUpperCase();
        if (!knownAsset(a)) throw ApiError.invalid(key, "Activo no disponible: " + a);
        return a;
    }
    static String fmt(BigDecimal v, String asset) { return v == null ? null : v.setScale(decimals(asset), RoundingMode.HALF_UP).toPlainString(); }

    BigDecimal[] bal(User u, String asset) { return u.saldos.computeIfAbsent(asset, k -> new BigDecimal[]{BigDecimal.ZERO}); }
    BigDecimal available(User u, String asset) { return bal(u, asset)[0]; }
    void credit(User u, String asset, BigDecimal v) { bal(u, asset)[0] = bal(u, asset)[0].add(v); }
    void debit(User u, String asset, BigDecimal v) {
        if (available(u, asset).compareTo(v) < 0) {
            throw new ApiError(422, "TC-BIL-001", "Saldo insuficiente").with("disponible", fmt(available(u, asset), asset));
        }
        bal(u, asset)[0] = bal(u, asset)[0].subtract(v);
    }

    Op op(String tipo, String estado, String activo, BigDecimal monto, String emisor, String receptor) {
        Op o = new Op();
        o.id = nextId(); o.uuid = uuid(); o.tipo = tipo; o.estado = estado; o.activo = activo; o.monto = monto;
        o.emisor = emisor; o.receptor = receptor; o.creado = now();
        if ("completada".equals(estado)) o.completada = o.creado;
        ops.put(o.uuid, o);
        return o;
    }

    // --- timed changes ------------------------------------------------------------------------
    /** Applies what time has made due; runs before every request. */
    void tick() {
        Instant now = now();
        for (Op o : ops.values()) { // protected transfers not accepted in time go back
            if (o.tipo.equals("transferencia_protegida") && o.estado.equals("pendiente") && o.aceptarAntesDe != null && now.isAfter(o.aceptarAntesDe)) {
                o.estado = "devuelta";
                credit(users.get(o.emisor), o.activo, o.monto.add(o.comision));
                notify(o.emisor, "pago_devuelto", "Pago devuelto", "El pago no se acepto a tiempo y volvio a su saldo", "operacion_uuid", o.uuid);
            }
        }
        for (Chat c : chats.values()) { // disappearing messages
            for (Msg m : c.mensajes) if (m.expira != null && !m.eliminado && now.isAfter(m.expira)) { m.eliminado = true; m.contenido = null; m.archivoUuid = null; }
        }
        for (Call c : calls.values()) { // unanswered calls
            if (c.estado.equals("timbrando") && c.timbreVence != null && now.isAfter(c.timbreVence)) { c.estado = "perdida"; c.fin = now; }
        }
        for (Deal d : deals.values()) {
            if (d.estado.equals("pendiente_aceptacion") && d.venceAceptacion != null && now.isAfter(d.venceAceptacion)) d.estado = "vencido";
            for (Stage s : d.etapas) { // review window over: the stage is released to the provider
                if (s.estado.equals("entregada") && s.revisionVence != null && now.isAfter(s.revisionVence)) OtherRoutes.release(this, d, s, true);
            }
        }
        for (Prepared p : prepared.values()) if (p.estado.equals("pendiente") && p.expira != null && now.isAfter(p.expira)) p.estado = "vencido";
        for (PayRequest r : requests.values()) if (r.estado.equals("pendiente") && r.expira != null && now.isAfter(r.expira)) r.estado = "vencida";
        MoneyRoutes.prepareDue(this);
    }
}

/*
 * Stand-in server (not the real service): accounts, sessions and tokens, verification codes,
 * recovery, 2FA, profile and privacy, blocks, devices, web linking, push tokens, config and sync.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.J;
import standin.server.StandInServer.Req;
import standin.server.Store.Device;
import standin.server.Store.Reto;
import standin.server.Store.Session;
import standin.server.Store.User;

/**
 * Serves the account side of the local server. register() binds each route to a handler, and the
 * routes added with on() read q.me and q.ses, which authenticate() fills in from the bearer token.
 * Registration and login end in newSession(), which keeps one Session in the shared Store under
 * its access token in sesiones and under its refresh token in porRefresco; refresh marks the old
 * session "renovada". Users, codes (Reto), devices and web links all live in that Store. Password,
 * email, phone, 2FA-off and device-revoke changes call requireReauth() before they apply.
 * Approving a web link checks an ECDSA signature against the key registered through devices.
 */
final class AuthRoutes {
    private AuthRoutes() {}

    static final String[] VISIBILIDAD = {"todos", "contactos", "nadie"};

    static void register(StandInServer s) {
        s.open("POST", "auth/register", AuthRoutes::registrar);
        s.open("POST", "auth/login", AuthRoutes::ingresar);
        s.open("POST", "auth/refresh", AuthRoutes::refrescar);
        s.open("POST", "auth/recovery/start", AuthRoutes::iniciarRecuperacion);
        s.open("POST", "auth/recovery/complete", AuthRoutes::completarRecuperacion);
        s.open("GET", "config", AuthRoutes::config);
        s.on("GET", "auth/me", q -> perfilRespuesta(q));
        s.on("GET", "profile", q -> perfilRespuesta(q));
        s.on("POST", "auth/logout", q -> { q.ses.estado = "cerrada"; q.st().event(q.me, "salida", q.deviceId); return J.ok(); });
        s.on("POST", "auth/logout-others", AuthRoutes::salirOtras);
        s.on("POST", "auth/verification/start", AuthRoutes::enviarCodigo);
        s.on("POST", "auth/verification/confirm", AuthRoutes::confirmarCodigo);
        s.on("GET", "auth/security-events", q -> J.lista(q.me.eventos));
        s.on("PATCH", "auth/password", AuthRoutes::cambiarClave);
        s.on("PATCH", "auth/phone", AuthRoutes::cambiarCelular);
        s.on("PATCH", "auth/email", AuthRoutes::cambiarCorreo);
        s.on("POST", "auth/reauthenticate", AuthRoutes::reautenticar);
        s.on("POST", "auth/2fa/setup", AuthRoutes::configurarDosfa);
        s.on("POST", "auth/2fa/enable", AuthRoutes::activarDosfa);
        s.on("POST", "auth/2fa/disable", AuthRoutes::desactivarDosfa);
        s.on("GET", "sync", AuthRoutes::resumen);
        s.on("PATCH", "profile", AuthRoutes::actualizarPerfil);
        s.on("PATCH", "profile/privacy", AuthRoutes::privacidad);
        s.on("GET", "profile/lookup", AuthRoutes::buscar);
        s.on("GET", "users/{uuid}", q -> perfilOtro(q.st(), q.me, q.st().user(q.var("uuid"))));
        s.on("POST", "profile/badge", AuthRoutes::crearCarne);
        s.on("GET", "badges/{token}", AuthRoutes::verCarne);
        s.on("GET", "privacy/exceptions/{campo}", q -> excepciones(q, campo(q)));
        s.on("PUT", "privacy/exceptions/{campo}", AuthRoutes::fijarExcepciones);
        s.on("GET", "breb", q -> llaveBreb(q.st(), q.me));
        s.on("PUT", "breb", AuthRoutes::fijarLlaveBreb);
        s.on("GET", "blocks", AuthRoutes::bloqueados);
        s.on("POST", "blocks", AuthRoutes::bloquear);
        s.on("DELETE", "blocks/{uuid}", q -> { q.me.bloqueados.remove(q.var("uuid")); return J.ok(); });
        s.on("GET", "devices", AuthRoutes::dispositivos);
        s.on("POST", "devices", AuthRoutes::registrarDispositivo);
        s.on("DELETE", "devices/{uuid}", AuthRoutes::revocarDispositivo);
        s.on("POST", "devices/attestation-challenge", q -> {
            String reto = q.st().token(32);
            q.st().retosAtestacion.put(q.me.uuid, reto);
            return J.m("reto", reto);
        });
        s.on("POST", "devices/link/scan", AuthRoutes::escanearWeb);
        s.on("POST", "devices/link/{uuid}/approve", AuthRoutes::aprobarWeb);
        s.on("POST", "devices/link/{uuid}/reject", q -> { webLink(q).estado = "rechazada"; return J.ok(); });
        s.on("GET", "web-sessions", AuthRoutes::sesionesWeb);
        s.on("DELETE", "web-sessions/{uuid}", q -> {
            Store.WebLink w = q.st().webLinks.get(q.var("uuid"));
            if (w == null || !w.owner.equals(q.me.uuid)) throw ApiError.notFound("Sesion web no encontrada");
            w.estado = "cerrada";
            return J.ok();
        });
        s.on("POST", "push-tokens", q -> { q.me.pushTokens.add(q.need("token")); return J.ok(); });
        s.on("DELETE", "push-tokens", q -> { q.me.pushTokens.remove(q.s("token")); return J.ok(); });
        s.on("DELETE", "account", AuthRoutes::cerrarCuenta);
    }

    // --- sessions -----------------------------------------------------------------------------

    /** Checks the bearer token; the codes are the ones Red.Renovador acts on. */
    static void authenticate(StandInServer srv, Req q, String header) {
        Store st = srv.st;
        if (header == null || !header.startsWith("Bearer ")) throw new ApiError(401, "TC-API-401", "Ingrese para continuar");
        Session s = st.sesiones.get(header.substring(7).trim());
        if (s == null) throw new ApiError(401, "TC-SEG-012", "Sesion no valida. Ingrese de nuevo.");
        User u = st.users.get(s.userUuid);
        if (u == null || "cerrada".equals(u.estado)) throw new ApiError(401, "TC-SEG-014", "La cuenta esta cerrada");
        // A token replaced by auth/refresh reads as expired, so Red.Renovador retries with the current one.
        if (s.estado.equals("renovada")) throw new ApiError(401, "TC-SEG-010", "Su sesion vencio");
        if (!s.estado.equals("activa")) throw new ApiError(401, "TC-SEG-011", "La sesion se cerro. Ingrese de nuevo.");
        if (st.now().isAfter(s.expira)) throw new ApiError(401, "TC-SEG-010", "Su sesion vencio");
        q.me = u;
        q.ses = s;
        u.ultimaConexion = st.now();
        for (Device d : st.devices.values()) if (d.userUuid.equals(u.uuid) && d.headerId != null && d.headerId.equals(q.deviceId)) d.ultimoUsoEn = st.nowTs();
    }

    static Session newSession(Store st, User u, String deviceId) {
        Session s = new Session();
        s.token = st.token(32);
        s.refresh = st.token(32);
        s.userUuid = u.uuid;
        s.deviceId = deviceId;
        s.creada = st.now();
        s.expira = s.creada.plusSeconds(st.tokenTtl);
        st.sesiones.put(s.token, s);
        st.porRefresco.put(s.refresh, s);
        return s;
    }

    static Map<String, Object> ingreso(Store st, User u, Session s, Map<String, Object> invitacion) {
        return J.m("token", s.token, "refreshToken", s.refresh, "expiraEn", st.ts(s.expira), "usuario", perfil(st, u),
                "politicasPendientes", OtherRoutes.pendientes(st, u, false), "dispositivoRegistrado", deviceOf(st, u, s.deviceId) != null,
                "politicasProximas", OtherRoutes.pendientes(st, u, true), "invitacion", invitacion);
    }

    static Object registrar(Req q) {
        Store st = q.st();
        String torokey = q.need("torokey").toLowerCase().replaceFirst("^@", "");
        if (!torokey.matches("[a-z0-9_.]{3,24}")) throw ApiError.invalid("torokey", "El torokey usa de 3 a 24 letras, numeros, punto o guion bajo");
        String correo = q.need("correo").trim().toLowerCase();
        if (!correo.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.invalid("correo", "Correo invalido");
        String pais = q.s("pais") == null ? "CO" : q.s("pais").toUpperCase();
        String celular = Store.phone(q.need("celular"), pais);
        if (celular == null) throw ApiError.invalid("celular", "Celular invalido");
        String clave = q.need("clave");
        checkPassword(clave, q.s("clave_confirmation"));
        LocalDate nacimiento;
        try { nacimiento = LocalDate.parse(q.need("fecha_nacimiento")); }
        catch (Exception e) { throw ApiError.invalid("fecha_nacimiento", "Fecha de nacimiento invalida (AAAA-MM-DD)"); }
        if (Period.between(nacimiento, st.today()).getYears() < 18) throw ApiError.invalid("fecha_nacimiento", "Debe ser mayor de edad");
        for (User u : st.users.values()) {
            if (u.torokey.equals(torokey)) throw new ApiError(422, "TC-VAL-010", "Ese torokey ya esta en uso").with("campo", "torokey");
            if (u.correo.equalsIgnoreCase(correo)) throw new ApiError(422, "TC-VAL-011", "Ese correo ya tiene cuenta").with("campo", "correo");
            if (u.celular.equals(celular)) throw new ApiError(422, "TC-VAL-012", "Ese celular ya tiene cuenta").with("campo", "celular");
        }
        List<String> aceptadas = q.strs("politicas");
        for (Map<String, Object> p : OtherRoutes.POLITICAS) {
            if (Boolean.TRUE.equals(p.get("obligatoria")) && !p.containsKey("proxima") && !aceptadas.contains((String) p.get("uuid"))
                    && !aceptadas.contains((String) p.get("tipo"))) {
                throw new ApiError(422, "TC-LEG-001", "Debe aceptar: " + p.get("titulo")).with("politica_uuid", p.get("uuid"));
            }
        }
        User u = new User();
        u.id = st.nextId(); u.uuid = Store.uuid(); u.torokey = torokey; u.correo = correo; u.celular = celular; u.pais = pais;
        u.nombres = q.need("nombres"); u.apellidos = q.s("apellidos"); u.fechaNacimiento = nacimiento.toString();
        u.creadoEn = st.nowTs(); u.codigoReferido = torokey.toUpperCase().replaceAll("[^A-Z0-9]", "") + st.digits(3);
        setPassword(st, u, clave);
        u.perfilColor = String.format("#%06X", st.rnd.nextInt(0xFFFFFF));
        for (Map<String, Object> p : OtherRoutes.POLITICAS) {
            if (aceptadas.contains((String) p.get("uuid")) || aceptadas.contains((String) p.get("tipo"))) {
                u.consentimientos.put((String) p.get("uuid"), "aceptado");
                u.consentidoEn.put((String) p.get("uuid"), st.nowTs());
            }
        }
        st.users.put(u.uuid, u);
        Map<String, Object> invitacion = null;
        if (q.s("codigo_invitacion") != null) invitacion = OtherRoutes.applyReferral(st, u, q.s("codigo_invitacion").trim());
        st.event(u, "registro", q.deviceId);
        return ingreso(st, u, newSession(st, u, q.deviceId), invitacion);
    }

    static Object ingresar(Req q) {
        Store st = q.st();
        User u = st.findLogin(q.need("login"));
        String clave = q.s("clave");
        if (u != null) {
            u.fallosIngreso.removeIf(t -> t.isBefore(st.now().minusSeconds(900)));
            if (u.fallosIngreso.size() >= 5) throw new ApiError(429, "TC-SEG-003", "Demasiados intentos. Espere 15 minutos.");
        }
        if (u == null || clave == null || !checkHash(u, clave)) {
            if (u != null) { u.fallosIngreso.add(st.now()); st.event(u, "ingreso_fallido", q.deviceId); }
            throw new ApiError(401, "TC-SEG-001", "Usuario o clave incorrectos");
        }
        if ("cerrada".equals(u.estado)) throw new ApiError(403, "TC-SEG-014", "La cuenta esta cerrada");
        if (u.dosfaActivo) {
            String code = q.s("codigo_2fa");
            if (code == null || code.isBlank()) throw new ApiError(401, "TC-SEG-020", "Escriba el codigo de su app de autenticacion").with("requiere_2fa", true);
            if (!checkSecondFactor(st, u, code.trim())) {
                u.fallosIngreso.add(st.now());
                throw new ApiError(401, "TC-SEG-021", "Codigo de verificacion incorrecto").with("requiere_2fa", true);
            }
        }
        u.fallosIngreso.clear();
        st.event(u, "ingreso", q.deviceId);
        return ingreso(st, u, newSession(st, u, q.deviceId), null);
    }

    static Object refrescar(Req q) {
        Store st = q.st();
        Session old = st.porRefresco.remove(q.need("refresh_token"));
        if (old == null || !old.estado.equals("activa")) throw new ApiError(401, "TC-SEG-012", "Sesion no valida. Ingrese de nuevo.");
        User u = st.users.get(old.userUuid);
        if (u == null || "cerrada".equals(u.estado)) throw new ApiError(401, "TC-SEG-014", "La cuenta esta cerrada");
        old.estado = "renovada";
        Session s = newSession(st, u, old.deviceId == null ? q.deviceId : old.deviceId);
        return J.m("token", s.token, "refreshToken", s.refresh, "expiraEn", st.ts(s.expira));
    }

    static Object salirOtras(Req q) {
        int n = 0;
        for (Session s : q.st().sesiones.values()) {
            if (s.userUuid.equals(q.me.uuid) && s != q.ses && s.estado.equals("activa")) { s.estado = "cerrada"; n++; }
        }
        q.st().event(q.me, "salida_otras", q.deviceId);
        return J.m("ok", true, "mensaje", "Se cerraron " + n + " sesiones");
    }

    // --- passwords and second factor ------------------------------------------------------------

    static void checkPassword(String clave, String confirmacion) {
        if (clave.length() < 8) throw ApiError.invalid("clave", "La clave debe tener al menos 8 caracteres");
        if (confirmacion != null && !confirmacion.equals(clave)) throw ApiError.invalid("clave_confirmation", "Las claves no coinciden");
    }

    static void setPassword(Store st, User u, String clave) {
        u.salt = st.token(16);
        u.claveHash = hash(clave, u.salt);
    }

    static boolean checkHash(User u, String clave) { return hash(clave, u.salt).equals(u.claveHash); }

    private static String hash(String clave, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(clave.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 4096, 256);
            return Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static boolean checkSecondFactor(Store st, User u, String code) {
        if (u.codigosRespaldo.remove(code.toUpperCase())) return true;
        return totpOk(u.dosfaSecret, code, st.now());
    }

    /** RFC 6238 TOTP (HMAC-SHA1, 30 s, 6 digits), one step of drift either way. */
    static boolean totpOk(String base32Secret, String code, Instant now) {
        if (base32Secret == null || !code.matches("[0-9]{6}")) return false;
        byte[] key = base32Decode(base32Secret);
        long step = now.getEpochSecond() / 30;
        for (long s = step - 1; s <= step + 1; s++) if (totp(key, s).equals(code)) return true;
        return false;
    }

    static String totp(byte[] key, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static final String B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    static String base32(byte[] b) {
        StringBuilder s = new StringBuilder();
        int buf = 0, bits = 0;
        for (byte x : b) {
            buf = (buf << 8) | (x & 0xff); bits += 8;
            while (bits >= 5) { s.append(B32.charAt((buf >> (bits - 5)) & 31)); bits -= 5; }
        }
        if (bits > 0) s.append(B32.charAt((buf << (5 - bits)) & 31));
        return s.toString();
    }

    static byte[] base32Decode(String s) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int buf = 0, bits = 0;
        for (char c : s.toUpperCase().toCharArray()) {
            int v = B32.indexOf(c);
            if (v < 0) continue;
            buf = (buf << 5) | v; bits += 5;
            if (bits >= 8) { out.write((buf >> (bits - 8)) & 0xff); bits -= 8; }
        }
        return out.toByteArray();
    }

    /** Sensitive changes need a recent auth/reauthenticate, or the current password in the body. */
    static void requireReauth(Req q) {
        String clave = q.s("clave_actual") != null ? q.s("clave_actual") : q.s("clave_confirmacion_actual");
        if (clave != null) {
            if (!checkHash(q.me, clave)) throw new ApiError(422, "TC-SEG-002", "La clave actual no es correcta");
            return;
        }
        if (q.me.reautenticadoHasta == null || q.st().now().isAfter(q.me.reautenticadoHasta)) {
            throw new ApiError(403, "TC-SEG-030", "Confirme su identidad para continuar");
        }
    }

    static Object reautenticar(Req q) {
        Store st = q.st();
        if (!checkHash(q.me, q.need("clave"))) throw new ApiError(422, "TC-SEG-002", "La clave no es correcta");
        boolean dosfa = false;
        if (q.me.dosfaActivo) {
            String code = q.s("codigo_2fa") != null ? q.s("codigo_2fa") : q.s("codigo");
            if (code == null) return J.m("ok", false, "dosfaVerificado", false, "requiere_2fa", true);
            if (!checkSecondFactor(st, q.me, code.trim())) throw new ApiError(422, "TC-SEG-021", "Codigo de verificacion incorrecto").with("requiere_2fa", true);
            dosfa = true;
        }
        q.me.reautenticadoHasta = st.now().plusSeconds(300);
        return J.m("ok", true, "dosfaVerificado", dosfa, "requiere_2fa", false);
    }

    static Object cambiarClave(Req q) {
        String nueva = q.need("clave");
        checkPassword(nueva, q.s("clave_confirmation"));
        requireReauth(q);
        setPassword(q.st(), q.me, nueva);
        for (Session s : q.st().sesiones.values()) if (s.userUuid.equals(q.me.uuid) && s != q.ses && s.estado.equals("activa")) s.estado = "cerrada";
        q.st().event(q.me, "cambio_clave", q.deviceId);
        return J.ok("Clave actualizada. Se cerraron las otras sesiones.");
    }

    static Object cambiarCorreo(Req q) {
        String correo = q.need("correo").toLowerCase();
        if (!correo.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.invalid("correo", "Correo invalido");
        requireReauth(q);
        for (User u : q.st().users.values()) if (u != q.me && correo.equalsIgnoreCase(u.correo)) throw new ApiError(422, "TC-VAL-011", "Ese correo ya tiene cuenta");
        q.me.correo = correo;
        q.me.correoVerificado = false;
        q.st().event(q.me, "cambio_correo", q.deviceId);
        return J.ok("Correo actualizado; verifiquelo con el codigo que le enviamos");
    }

    static Object cambiarCelular(Req q) {
        String cel = Store.phone(q.need("celular"), q.me.pais);
        if (cel == null) throw ApiError.invalid("celular", "Celular invalido");
        requireReauth(q);
        for (User u : q.st().users.values()) if (u != q.me && cel.equals(u.celular)) throw new ApiError(422, "TC-VAL-012", "Ese celular ya tiene cuenta");
        q.me.celular = cel;
        q.me.celularVerificado = false;
        q.st().event(q.me, "cambio_celular", q.deviceId);
        return J.ok("Celular actualizado; verifiquelo con el codigo");
    }

    static Object configurarDosfa(Req q) {
        byte[] key = new byte[20];
        q.st().rnd.nextBytes(key);
        q.me.dosfaPendiente = base32(key);
        return J.m("secreto", q.me.dosfaPendiente,
                "otpauthUrl", "otpauth://totp/GalbeLia:" + q.me.torokey + "?secret=" + q.me.dosfaPendiente + "&issuer=GalbeLia");
    }

    static Object activarDosfa(Req q) {
        if (q.me.dosfaPendiente == null) throw new ApiError(422, "TC-SEG-022", "Primero configure la app de autenticacion");
        if (!totpOk(q.me.dosfaPendiente, q.need("codigo"), q.st().now())) throw new ApiError(422, "TC-SEG-021", "Codigo de verificacion incorrecto");
        q.me.dosfaSecret = q.me.dosfaPendiente;
        q.me.dosfaPendiente = null;
        q.me.dosfaActivo = true;
        q.me.codigosRespaldo.clear();
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < 8; i++) { String c = q.st().token(5).toUpperCase().replaceAll("[^A-Z0-9]", "X"); codes.add(c); q.me.codigosRespaldo.add(c); }
        q.st().event(q.me, "2fa_activado", q.deviceId);
        return J.m("activado", true, "codigosRespaldo", codes, "mensaje", "Verificacion en dos pasos activada");
    }

    static Object desactivarDosfa(Req q) {
        requireReauth(q);
        q.me.dosfaActivo = false;
        q.me.dosfaSecret = null;
        q.me.codigosRespaldo.clear();
        q.st().event(q.me, "2fa_desactivado", q.deviceId);
        return J.m("activado", false, "mensaje", "Verificacion en dos pasos desactivada");
    }

    // --- verification codes and recovery ----------------------------------------------------------

    static Reto issueCode(Store st, User u, String proposito, String canal, String destino) {
        long recientes = st.retos.values().stream().filter(r -> r.userUuid.equals(u.uuid) && r.expira.isAfter(st.now().plusSeconds(300))).count();
        if (recientes >= 5) throw new ApiError(429, "TC-SEG-040", "Demasiados codigos. Espere unos minutos.");
        Reto r = new Reto();
        r.uuid = Store.uuid(); r.userUuid = u.uuid; r.proposito = proposito; r.canal = canal; r.destino = destino;
        r.codigo = st.digits(6); r.expira = st.now().plusSeconds(600);
        st.retos.put(r.uuid, r);
        st.send(canal, destino, "Su codigo de GalbeLia es " + r.codigo + ". No lo comparta.", r.codigo);
        return r;
    }

    static Object enviarCodigo(Req q) {
        Store st = q.st();
        String proposito = q.s("proposito") == null ? "verificar_celular" : q.s("proposito");
        boolean correo = proposito.contains("correo") || (q.s("destino") != null && q.s("destino").contains("@"));
        String destino;
        if (correo) {
            destino = q.s("destino") != null ? q.s("destino").trim().toLowerCase() : q.me.correo;
            if (!destino.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.invalid("destino", "Correo invalido");
        } else {
            destino = Store.phone(q.s("destino") != null ? q.s("destino") : q.s("celular") != null ? q.s("celular") : q.me.celular, q.me.pais);
            if (destino == null) throw ApiError.invalid("destino", "Celular invalido");
        }
        String canal = correo ? "correo" : st.smsDisponible ? "sms" : "whatsapp";
        Reto r = issueCode(st, q.me, proposito, canal, destino);
        Map<String, Object> out = J.m("retoUuid", r.uuid, "expiraEn", st.ts(r.expira), "canal", canal, "enviadoA", Store.mask(destino));
        if (canal.equals("whatsapp")) { // without SMS the user sends the code to the service's WhatsApp line
            String numero = "+573000000000", texto = "GalbeLia " + r.codigo;
            out.putAll(J.m("codigo", r.codigo, "whatsapp", numero, "mensajeWhatsapp", texto,
                    "enlaceWhatsapp", "https://wa.me/" + numero.substring(1) + "?text=" + texto.replace(" ", "%20")));
        }
        return out;
    }

    static Reto checkCode(Store st, String retoUuid, String codigo, String userUuid) {
        Reto r = st.retos.get(retoUuid);
        if (r == null || (userUuid != null && !r.userUuid.equals(userUuid))) throw new ApiError(404, "TC-SEG-043", "Codigo no encontrado. Pida uno nuevo.");
        if (r.usado || st.now().isAfter(r.expira)) throw new ApiError(422, "TC-SEG-042", "El codigo vencio. Pida uno nuevo.");
        if (r.intentos >= 5) throw new ApiError(429, "TC-SEG-044", "Demasiados intentos. Pida un codigo nuevo.");
        if (codigo == null || !r.codigo.equals(codigo.trim())) {
            r.intentos++;
            throw new ApiError(422, "TC-SEG-041", "Codigo incorrecto").with("intentos_restantes", 5 - r.intentos);
        }
        r.usado = true;
        return r;
    }

    static Object confirmarCodigo(Req q) {
        Reto r = checkCode(q.st(), q.need("reto_uuid"), q.s("codigo"), q.me.uuid);
        switch (r.proposito) {
            case "verificar_correo" -> { if (r.destino.equalsIgnoreCase(q.me.correo)) q.me.correoVerificado = true; }
            case "cambio_correo" -> { q.me.correo = r.destino; q.me.correoVerificado = true; }
            case "cambio_celular" -> { q.me.celular = r.destino; q.me.celularVerificado = true; }
            default -> { if (r.destino.equals(q.me.celular)) q.me.celularVerificado = true; }
        }
        q.st().event(q.me, "verificacion_" + r.proposito, q.deviceId);
        return J.m("ok", true, "mensaje", "Verificado", "estado", "verificado");
    }

    static Object iniciarRecuperacion(Req q) {
        Store st = q.st();
        User u = st.findLogin(q.need("login"));
        if (u == null || "cerrada".equals(u.estado)) throw new ApiError(404, "TC-SEG-045", "No encontramos una cuenta con ese dato");
        String canal = q.s("canal") == null ? "correo" : q.s("canal");
        boolean correo = canal.equals("correo");
        Reto r = issueCode(st, u, "recuperacion", correo ? "correo" : st.smsDisponible ? "sms" : "whatsapp", correo ? u.correo : u.celular);
        return J.m("recuperacionUuid", r.uuid, "destino", Store.mask(r.destino), "mensaje", "Enviamos un codigo a " + Store.mask(r.destino));
    }

    static Object completarRecuperacion(Req q) {
        Store st = q.st();
        String clave = q.need("clave");
        checkPassword(clave, q.s("clave_confirmation"));
        Reto r = checkCode(st, q.need("recuperacion_uuid"), q.s("codigo"), null);
        if (!r.proposito.equals("recuperacion")) throw new ApiError(422, "TC-SEG-043", "Ese codigo no es de recuperacion");
        User u = st.users.get(r.userUuid);
        setPassword(st, u, clave);
        u.fallosIngreso.clear();
        for (Session s : st.sesiones.values()) if (s.userUuid.equals(u.uuid)) s.estado = "cerrada";
        st.event(u, "recuperacion", q.deviceId);
        return J.ok("Clave restablecida. Ingrese con la nueva clave.");
    }

    // --- profile --------------------------------------------------------------------------------

    static Map<String, Object> perfil(Store st, User u) {
        return J.m("uuid", u.uuid, "torokey", u.torokey, "nombres", u.nombres, "apellidos", u.apellidos, "correo", u.correo,
                "celularE164", u.celular, "pais", u.pais, "fechaNacimiento", u.fechaNacimiento, "estado", u.estado,
                "nivelKyc", u.nivelKyc, "estadoFinanciero", u.nivelKyc > 0 ? "verificado" : "basico", "nivelRiesgo", "bajo",
                "dosfaActivo", u.dosfaActivo, "correoVerificado", u.correoVerificado, "celularVerificado", u.celularVerificado,
                "bio", u.bio, "avatarUuid", u.avatarUuid, "verUltimaConexion", u.verUltimaConexion, "verEnLinea", u.verEnLinea,
                "verFoto", u.verFoto, "verBio", u.verBio, "privacidadEstado", u.privacidadEstado, "confirmacionesLectura", u.confirmacionesLectura,
                "quienMeAgregaGrupos", u.quienMeAgregaGrupos, "idioma", u.idioma, "creadoEn", u.creadoEn,
                "codigosRespaldoRestantes", u.dosfaActivo ? u.codigosRespaldo.size() : null, "nombreVisible", u.nombreVisible,
                "quienMeLlama", u.quienMeLlama, "nombrePublico", st.publicName(u), "buscableCelular", u.buscableCelular,
                "buscableCorreo", u.buscableCorreo, "llaveBrebTipo", u.llaveBrebTipo,
                "billeteraMotivo", MoneyRoutes.walletBlock(u), "premios", OtherRoutes.premios(st, u), "perfilColor", u.perfilColor);
    }

    static Map<String, Object> perfilRespuesta(Req q) {
        Store st = q.st();
        Device d = deviceOf(st, q.me, q.ses.deviceId);
        return J.m("usuario", perfil(st, q.me), "politicasPendientes", OtherRoutes.pendientes(st, q.me, false),
                "sesion", J.m("dispositivoRegistrado", d != null, "dispositivoEstado", d == null ? "sin_registrar" : d.estado),
                "smsDisponible", st.smsDisponible, "politicasProximas", OtherRoutes.pendientes(st, q.me, true));
    }

    static Object actualizarPerfil(Req q) {
        User u = q.me;
        if (q.has("nombres")) u.nombres = q.need("nombres");
        if (q.has("apellidos")) u.apellidos = q.s("apellidos").trim();
        if (q.has("bio")) {
            if (q.s("bio").length() > 160) throw ApiError.invalid("bio", "La bio admite 160 caracteres");
            u.bio = q.s("bio");
        }
        if (q.has("avatar_uuid")) u.avatarUuid = ChatRoutes.upload(q, q.s("avatar_uuid")).uuid;
        if (Boolean.TRUE.equals(q.b("quitar_foto"))) u.avatarUuid = null;
        if (q.has("idioma")) u.idioma = q.oneOf("idioma", false, "es", "en");
        if (q.has("perfil_color")) {
            if (!q.s("perfil_color").matches("#[0-9A-Fa-f]{6}")) throw ApiError.invalid("perfil_color", "Color invalido (#RRGGBB)");
            u.perfilColor = q.s("perfil_color");
        }
        return perfilRespuesta(q);
    }

    static Object privacidad(Req q) {
        User u = q.me;
        if (q.has("ver_ultima_conexion")) u.verUltimaConexion = q.oneOf("ver_ultima_conexion", true, VISIBILIDAD);
        if (q.has("ver_en_linea")) u.verEnLinea = q.oneOf("ver_en_linea", true, VISIBILIDAD);
        if (q.has("ver_foto")) u.verFoto = q.oneOf("ver_foto", true, VISIBILIDAD);
        // The privacy screen's photo choice (SettingsScreens' showVisibilityOptions names its field "foto").
        if (q.has("foto")) u.verFoto = q.oneOf("foto", true, VISIBILIDAD);
        // Who sees the statuses (the same screen's "estado" field).
        if (q.has("estado")) u.privacidadEstado = q.oneOf("estado", true, VISIBILIDAD);
        if (q.has("ver_bio")) u.verBio = q.oneOf("ver_bio", true, VISIBILIDAD);
        if (q.has("quien_me_agrega_grupos")) u.quienMeAgregaGrupos = q.oneOf("quien_me_agrega_grupos", true, VISIBILIDAD);
        if (q.has("quien_me_llama")) u.quienMeLlama = q.oneOf("quien_me_llama", true, VISIBILIDAD);
        if (q.has("nombre_visible")) u.nombreVisible = q.oneOf("nombre_visible", true, "completo", "nombre", "iniciales");
        if (q.has("confirmaciones_lectura")) u.confirmacionesLectura = q.b("confirmaciones_lectura");
        if (q.has("buscable_celular")) u.buscableCelular = q.b("buscable_celular");
        if (q.has("buscable_correo")) u.buscableCorreo = q.b("buscable_correo");
        return perfilRespuesta(q);
    }

    static Map<String, Object> perfilOtro(Store st, User me, User o) {
        String v = me.uuid;
        boolean enLinea = st.visible(o, o.verEnLinea, "en_linea", v) && st.online(o);
        Store.Contact c = me.contactos.get(o.uuid);
        return J.m("uuid", o.uuid, "torokey", o.torokey, "nombres", o.nombres, "apellidos", o.apellidos,
                "avatarUuid", st.visible(o, o.verFoto, "foto", v) ? o.avatarUuid : null,
                "bio", st.visible(o, o.verBio, "bio", v) ? o.bio : null, "enLinea", enLinea,
                "ultimaConexionEn", st.visible(o, o.verUltimaConexion, "ultima_conexion", v) ? st.ts(o.ultimaConexion) : null,
                "verificado", o.nivelKyc > 0, "esMiContacto", c != null, "alias", c == null ? null : c.alias,
                "loBloquee", me.bloqueados.contains(o.uuid), "cuentaDias", st.accountDays(o), "tieneLlaveBreb", o.llaveBrebTipo != null,
                "puedeLlamar", ChatRoutes.canCall(st, me.uuid, o), "perfilColor", o.perfilColor);
    }

    static Object buscar(Req q) {
        Store st = q.st();
        String t = q.q("q");
        if (t == null || t.isBlank()) throw ApiError.invalid("q", "Escriba un torokey, celular o correo");
        t = t.trim();
        User found = null;
        for (User u : st.users.values()) {
            if ("cerrada".equals(u.estado) || u.bloqueados.contains(q.me.uuid)) continue;
            String tk = t.startsWith("@") ? t.substring(1).toLowerCase() : t.toLowerCase();
            String ph = Store.phone(t, q.me.pais);
            if (u.torokey.equals(tk) || (u.buscableCorreo && u.correo.equalsIgnoreCase(t)) || (u.buscableCelular && ph != null && ph.equals(u.celular))
                    || (u == q.me && (u.correo.equalsIgnoreCase(t) || u.celular.equals(ph)))) { found = u; break; }
        }
        if (found == null) return J.m("encontrado", false);
        Map<String, Object> p = perfilOtro(st, q.me, found);
        return J.m("encontrado", true, "usuario", J.m("uuid", found.uuid, "torokey", found.torokey, "nombres", found.nombres,
                "apellidos", found.apellidos, "avatarUuid", p.get("avatarUuid"), "bio", p.get("bio"), "verificado", found.nivelKyc > 0,
                "esMiContacto", q.me.contactos.containsKey(found.uuid)));
    }

    static Object crearCarne(Req q) {
        Store st = q.st();
        String token = st.token(18);
        Instant vence = st.now().plusSeconds(600);
        st.badges.put(token, new String[]{q.me.uuid, st.ts(vence), st.nowTs()});
        return J.m("token", token, "url", "galbelia://carne/" + token, "venceEn", st.ts(vence));
    }

    static Object verCarne(Req q) {
        Store st = q.st();
        String[] b = st.badges.get(q.var("token"));
        if (b == null) return J.m("carne", J.m("resultado", "no_valido"));
        User u = st.users.get(b[0]);
        String resultado = "cerrada".equals(u.estado) ? "cuenta_cerrada" : st.now().isAfter(Instant.parse(b[1])) ? "vencido" : "valido";
        return J.m("carne", J.m("resultado", resultado, "nombres", u.nombres, "apellidos", u.apellidos, "torokey", u.torokey,
                "usuarioUuid", u.uuid, "avatarUuid", u.avatarUuid, "perfilColor", u.perfilColor,
                "verificadoDesde", u.kyc != null ? u.kyc.decididoEn : null, "generadoEn", b[2], "venceEn", b[1]));
    }

    static final String[] CAMPOS_PRIVACIDAD = {"ultima_conexion", "en_linea", "foto", "bio", "estados", "llamadas", "grupos"};

    static String campo(Req q) {
        String c = q.var("campo");
        for (String x : CAMPOS_PRIVACIDAD) if (x.equals(c)) return c;
        throw ApiError.notFound("Campo de privacidad desconocido: " + c);
    }

    static Object excepciones(Req q, String campo) {
        Store st = q.st();
        List<Object> out = new ArrayList<>();
        for (String id : q.me.excepciones.getOrDefault(campo, java.util.Set.of())) {
            User o = st.userOrNull(id);
            if (o != null) out.add(J.m("usuarioUuid", id, "torokey", o.torokey, "nombreMostrar", st.displayName(q.me.uuid, id)));
        }
        return J.lista(out);
    }

    static Object fijarExcepciones(Req q) {
        String campo = campo(q);
        List<String> ids = q.has("usuarios") ? q.strs("usuarios") : q.strs("usuario_uuids");
        LinkedHashSet<String> set = new LinkedHashSet<>();
        for (String id : ids) set.add(q.st().user(id).uuid);
        q.me.excepciones.put(campo, set);
        return excepciones(q, campo);
    }

    static Object llaveBreb(Store st, User u) {
        List<Object> opciones = List.of(
                J.m("tipo", "celular", "disponible", u.celularVerificado, "mascara", Store.mask(u.celular), "ayuda", u.celularVerificado ? null : "Verifique su celular"),
                J.m("tipo", "correo", "disponible", u.correoVerificado, "mascara", Store.mask(u.correo), "ayuda", u.correoVerificado ? null : "Verifique su correo"),
                J.m("tipo", "torokey", "disponible", true, "mascara", "@" + u.torokey, "ayuda", null));
        Object llave = u.llaveBrebTipo == null ? null : J.m("tipo", u.llaveBrebTipo, "habilitado", true, "titular", u.nombreCompleto());
        return J.m("llave", llave, "opciones", opciones);
    }

    static Object fijarLlaveBreb(Req q) {
        String tipo = q.oneOf("tipo", false, "celular", "correo", "torokey");
        if ("celular".equals(tipo) && !q.me.celularVerificado) throw new ApiError(422, "TC-BRE-002", "Verifique su celular primero");
        if ("correo".equals(tipo) && !q.me.correoVerificado) throw new ApiError(422, "TC-BRE-002", "Verifique su correo primero");
        q.me.llaveBrebTipo = tipo;
        return llaveBreb(q.st(), q.me);
    }

    static Object bloqueados(Req q) {
        Store st = q.st();
        List<Object> out = new ArrayList<>();
        for (String id : q.me.bloqueados) {
            User o = st.userOrNull(id);
            if (o != null) out.add(J.m("usuarioUuid", id, "torokey", o.torokey, "nombres", o.nombres, "apellidos", o.apellidos));
        }
        return J.lista(out);
    }

    static Object bloquear(Req q) {
        User o = q.st().user(q.need("usuario_uuid"));
        if (o == q.me) throw ApiError.invalid("usuario_uuid", "No puede bloquearse a si mismo");
        q.me.bloqueados.add(o.uuid);
        return bloqueados(q);
    }

    // --- devices and web ----------------------------------------------------------------------------

    static Device deviceOf(Store st, User u, String headerId) {
        for (Device d : st.devices.values()) {
            if (d.userUuid.equals(u.uuid) && d.estado.equals("activo") && headerId != null && headerId.equals(d.headerId)) return d;
        }
        return null;
    }

    static Object dispositivos(Req q) {
        List<Object> out = new ArrayList<>();
        for (Device d : q.st().devices.values()) {
            if (!d.userUuid.equals(q.me.uuid)) continue;
            out.add(J.m("uuid", d.uuid, "nombre", d.nombre, "plataforma", d.plataforma, "modelo", d.modelo, "versionApp", d.versionApp,
                    "estado", d.estado, "confiableDesde", d.confiableDesde, "biometriaFuerte", d.biometriaFuerte, "atestacionNivel", d.atestacion,
                    "registradoEn", d.registradoEn, "ultimoUsoEn", d.ultimoUsoEn, "actual", d.headerId != null && d.headerId.equals(q.deviceId)));
        }
        return J.lista(out);
    }

    static Object registrarDispositivo(Req q) {
        Store st = q.st();
        if (st.retosAtestacion.remove(q.me.uuid) == null) throw new ApiError(422, "TC-SEG-050", "Pida primero el reto de seguridad");
        String pem = q.need("llave_publica_pem");
        publicKey(pem); // must parse
        for (Device d : st.devices.values()) if (d.userUuid.equals(q.me.uuid) && d.headerId != null && d.headerId.equals(q.deviceId)) d.estado = "reemplazado";
        Device d = new Device();
        d.uuid = Store.uuid(); d.userUuid = q.me.uuid; d.headerId = q.deviceId; d.nombre = q.s("nombre"); d.plataforma = q.s("plataforma");
        d.modelo = q.s("modelo"); d.versionApp = q.s("version_app"); d.publicPem = pem;
        d.atestacion = q.s("atestacion") == null ? "ninguna" : q.s("atestacion"); d.biometriaFuerte = Boolean.TRUE.equals(q.b("biometria_fuerte"));
        d.registradoEn = st.nowTs(); d.ultimoUsoEn = d.registradoEn; d.confiableDesde = d.registradoEn;
        st.devices.put(d.uuid, d);
        q.ses.deviceId = q.deviceId;
        st.event(q.me, "dispositivo_registrado", q.deviceId);
        return J.m("registrado", true, "atestacion", d.atestacion, "biometriaFuerte", d.biometriaFuerte, "confiableDesde", d.confiableDesde,
                "mensaje", "Este telefono quedo registrado");
    }

    static Object revocarDispositivo(Req q) {
        Store st = q.st();
        Device d = st.devices.get(q.var("uuid"));
        if (d == null || !d.userUuid.equals(q.me.uuid)) throw ApiError.notFound("Dispositivo no encontrado");
        requireReauth(q);
        d.estado = "revocado";
        for (Session s : st.sesiones.values()) if (s.userUuid.equals(q.me.uuid) && d.headerId != null && d.headerId.equals(s.deviceId) && s != q.ses) s.estado = "cerrada";
        st.event(q.me, "dispositivo_revocado", q.deviceId);
        return J.ok();
    }

    static PublicKey publicKey(String pem) {
        try {
            String b64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(b64)));
        } catch (Exception e) {
            throw ApiError.invalid("llave_publica_pem", "Llave publica invalida (PEM X.509 EC)");
        }
    }

    /** Checks a SHA256withECDSA signature (Base64, DER) of mensaje with the session's registered device key. */
    static void verifySignature(Store st, User u, String deviceHeaderId, String mensaje, String firmaB64) {
        Device d = deviceOf(st, u, deviceHeaderId);
        if (d == null) throw new ApiError(403, "TC-SEG-060", "Registre este telefono para autorizar operaciones");
        boolean ok;
        try {
            Signature s = Signature.getInstance("SHA256withECDSA");
            s.initVerify(publicKey(d.publicPem));
            s.update(mensaje.getBytes(StandardCharsets.UTF_8));
            ok = firmaB64 != null && s.verify(Base64.getDecoder().decode(firmaB64.trim()));
        } catch (Exception e) { ok = false; }
        if (!ok) throw new ApiError(403, "TC-SEG-061", "La firma no es valida");
    }

    static Store.WebLink webLink(Req q) {
        Store.WebLink w = q.st().webLinks.get(q.var("uuid"));
        if (w == null || !w.owner.equals(q.me.uuid)) throw ApiError.notFound("Vinculacion no encontrada");
        if (!w.estado.equals("pendiente") || q.st().now().isAfter(w.expira)) throw new ApiError(422, "TC-WEB-002", "La vinculacion ya no esta pendiente");
        return w;
    }

    static Object escanearWeb(Req q) {
        Store st = q.st();
        String qr = q.need("qr");
        if (!qr.matches("(?s).{8,512}")) throw new ApiError(422, "TC-WEB-001", "Codigo QR no reconocido");
        Store.WebLink w = new Store.WebLink();
        w.uuid = Store.uuid(); w.owner = q.me.uuid; w.qr = qr; w.solicitado = st.now(); w.expira = w.solicitado.plusSeconds(120);
        w.correcto = 10 + st.rnd.nextInt(90);
        HashSet<Integer> ops = new HashSet<>(List.of(w.correcto));
        while (ops.size() < 3) ops.add(10 + st.rnd.nextInt(90));
        w.opciones = new ArrayList<>(ops);
        java.util.Collections.shuffle(w.opciones, st.rnd);
        st.webLinks.put(w.uuid, w);
        st.send("web", qr, "Numero a tocar en el telefono: " + w.correcto, String.valueOf(w.correcto));
        return J.m("vinculacionUuid", w.uuid, "opciones", w.opciones, "navegador", w.navegador, "ip", w.ip,
                "solicitadoEn", st.ts(w.solicitado), "expiraEn", st.ts(w.expira), "mensajeAFirmar", webMessage(w));
    }

    static String webMessage(Store.WebLink w) { return "GalbeLia|vincular_web|" + w.uuid + "|" + Store.sha256(w.qr); }

    static Object aprobarWeb(Req q) {
        Store st = q.st();
        Store.WebLink w = webLink(q);
        Integer numero = q.i("numero");
        if (numero == null || numero != w.correcto) { w.estado = "rechazada"; throw new ApiError(422, "TC-WEB-003", "El numero no coincide con el del computador"); }
        verifySignature(st, q.me, q.deviceId, webMessage(w), q.s("firma"));
        w.estado = "activa"; w.vinculadaEn = st.nowTs(); w.ultimoUsoEn = w.vinculadaEn;
        st.event(q.me, "web_vinculada", q.deviceId);
        return J.ok("Sesion web abierta");
    }

    static Object sesionesWeb(Req q) {
        List<Object> out = new ArrayList<>();
        for (Store.WebLink w : q.st().webLinks.values()) {
            if (!w.owner.equals(q.me.uuid) || w.vinculadaEn == null) continue;
            out.add(J.m("uuid", w.uuid, "navegador", w.navegador, "ip", w.ip, "vinculadaEn", w.vinculadaEn, "ultimoUsoEn", w.ultimoUsoEn,
                    "activa", w.estado.equals("activa"), "actual", false));
        }
        return J.lista(out);
    }

    static Object cerrarCuenta(Req q) {
        Store st = q.st();
        if (q.s("clave") != null) {
            if (!checkHash(q.me, q.s("clave"))) throw new ApiError(422, "TC-SEG-002", "La clave no es correcta");
        } else requireReauth(q);
        for (String a : q.me.saldos.keySet()) {
            if (st.available(q.me, a).signum() > 0) throw new ApiError(409, "TC-BIL-020", "Retire su saldo antes de cerrar la cuenta").with("activo", a);
        }
        q.me.estado = "cerrada";
        for (Session s : st.sesiones.values()) if (s.userUuid.equals(q.me.uuid)) s.estado = "cerrada";
        st.event(q.me, "cuenta_cerrada", q.deviceId);
        return J.ok("Cuenta cerrada");
    }

    // --- config and sync ----------------------------------------------------------------------------

    static Object config(Req q) {
        Store st = q.st();
        Map<String, Object> flags = J.m("app.cuentas_en_chat", true, "app.sugerencias_chat", true,
                "fin.habilitado", Boolean.parseBoolean(System.getProperty("standin.finanzas", "true")),
                "seg.carne", true, "seg.consulta_identidad", true);
        return J.m("parametros", flags, "versionMinimaApp", System.getProperty("standin.versionMinima", "1.0.0"),
                "llamadasDisponibles", true, "horaServidor", st.nowTs(), "smsDisponible", st.smsDisponible,
                "versionActualApp", System.getProperty("standin.versionActual", "1.8.0"), "notasVersion", "Servidor de prueba local");
    }

    static Object resumen(Req q) {
        Store st = q.st();
        String me = q.me.uuid;
        int noLeidos = 0;
        Store.Msg ultimo = null;
        for (Store.Chat c : st.chats.values()) {
            if (!c.activo(me)) continue;
            noLeidos += ChatRoutes.unread(c, me);
            Store.Msg m = ChatRoutes.lastVisible(c, me);
            if (m != null && (ultimo == null || m.id > ultimo.id)) ultimo = m;
        }
        int notif = (int) st.notifs.stream().filter(n -> n.userUuid.equals(me) && n.leidaEn == null).count();
        int solicitudes = (int) st.requests.values().stream().filter(r -> r.pagador.equals(me) && r.estado.equals("pendiente")).count();
        int preparados = (int) st.prepared.values().stream().filter(p -> p.owner.equals(me) && p.estado.equals("pendiente")).count();
        int programados = (int) st.scheduled.values().stream().filter(p -> p.owner.equals(me) && p.estado.equals("activo") && !p.proxima.isAfter(st.today())).count();
        Map<String, Object> out = J.m("mensajesNoLeidos", noLeidos, "ultimoMensajeEn", ultimo == null ? null : ultimo.creadoEn,
                "notificacionesNoLeidas", notif, "solicitudesPagoPendientes", solicitudes, "pagosPreparadosPendientes", preparados,
                "ultimoMensajeId", ultimo == null ? null : ultimo.id, "pagosProgramadosPendientes", programados);
        for (Store.Call c : st.calls.values()) { // a call ringing for me
            if (c.estado.equals("timbrando") && !c.iniciador.equals(me) && c.participantes.containsKey(me)
                    && List.of("invitado", "timbrando").contains(c.participantes.get(me))) {
                out.putAll(J.m("llamadaUuid", c.uuid, "llamadaTipo", c.tipo, "llamadaModo", c.modo, "llamanteUuid", c.iniciador,
                        "llamanteNombre", st.displayName(me, c.iniciador), "timbreVenceEn", st.ts(c.timbreVence)));
            }
        }
        return out;
    }
}

/*
 * Stand-in server (not the real service): contacts, chats and groups, invites, messages (receipts,
 * reactions, polls, stars), media uploads, stories, calls, informal charges in chat.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.J;
import standin.server.StandInServer.Req;
import standin.server.Store.Call;
import standin.server.Store.Chat;
import standin.server.Store.Contact;
import standin.server.Store.Member;
import standin.server.Store.Msg;
import standin.server.Store.Story;
import standin.server.Store.Upload;
import standin.server.Store.User;

final class ChatRoutes {
    private ChatRoutes() {}

    static final Set<String> TIPOS = Set.of("texto", "imagen", "video", "audio", "documento", "sticker", "ubicacion", "contacto",
            "encuesta", "enlace", "gif");
    static final Set<String> CON_ARCHIVO = Set.of("imagen", "video", "audio", "documento", "sticker");

    static void register(StandInServer s) {
        s.on("GET", "contacts", ChatRoutes::contactos);
        s.on("POST", "contacts", ChatRoutes::agregarContacto);
        s.on("PATCH", "contacts/{uuid}", ChatRoutes::actualizarContacto);
        s.on("DELETE", "contacts/{uuid}", q -> { q.me.contactos.remove(contact(q).usuarioUuid); return J.ok(); });

        s.on("GET", "chats", ChatRoutes::chats);
        s.on("GET", "chats/{uuid}", q -> detalle(q.st(), chat(q), q.me.uuid, null, null));
        s.on("POST", "chats/direct", ChatRoutes::chatDirecto);
        s.on("POST", "chats/groups", ChatRoutes::crearGrupo);
        s.on("PATCH", "chats/{uuid}", ChatRoutes::configurarChat);
        s.on("PATCH", "chats/{uuid}/group", ChatRoutes::actualizarGrupo);
        s.on("POST", "chats/{uuid}/members", ChatRoutes::agregarMiembros);
        s.on("PATCH", "chats/{uuid}/members/{usuario}/role", ChatRoutes::cambiarRol);
        s.on("DELETE", "chats/{uuid}/members/{usuario}", ChatRoutes::retirarMiembro);
        s.on("POST", "chats/{uuid}/invite", ChatRoutes::crearInvitacion);
        s.on("GET", "chats/{uuid}/invite", q -> invitacion(q.st(), chat(q)));
        s.on("DELETE", "chats/{uuid}/invite", q -> { Chat c = admin(q); c.invCodigo = null; return J.ok(); });
        s.on("GET", "invites/{codigo}", ChatRoutes::previaInvitacion);
        s.on("POST", "invites/{codigo}/join", ChatRoutes::unirse);
        s.on("POST", "chats/{uuid}/disappearing", ChatRoutes::temporales);
        s.on("DELETE", "chats/{uuid}", ChatRoutes::eliminarChat);
        s.on("POST", "chats/{uuid}/clear", q -> { Chat c = chat(q); Member m = c.m(q.me.uuid); m.vaciadoHasta = lastId(c); return J.ok(); });
        s.on("POST", "chats/{uuid}/breb", ChatRoutes::compartirLlave);
        s.on("POST", "chats/{uuid}/split", ChatRoutes::dividirCuenta);

        s.on("GET", "chats/{uuid}/messages", ChatRoutes::mensajes);
        s.on("POST", "chats/{uuid}/messages", ChatRoutes::enviarMensaje);
        s.on("PATCH", "messages/{uuid}", ChatRoutes::editarMensaje);
        s.on("DELETE", "messages/{uuid}", ChatRoutes::eliminarMensaje);
        s.on("POST", "messages/{uuid}/forward", ChatRoutes::reenviar);
        s.on("POST", "messages/{uuid}/reaction", ChatRoutes::reaccionar);
        s.on("POST", "messages/{uuid}/vote", ChatRoutes::votar);
        s.on("GET", "messages/{uuid}/votes", ChatRoutes::votos);
        s.on("POST", "messages/{uuid}/star", ChatRoutes::destacar);
        s.on("GET", "messages/starred", ChatRoutes::destacados);
        s.on("POST", "messages/{uuid}/check-payment-data", ChatRoutes::revisarDatosPago);
        s.on("POST", "messages/delivered", ChatRoutes::entregados);
        s.on("POST", "chats/{uuid}/typing", q -> { chat(q).escribiendo.put(q.me.uuid, q.st().now()); return J.ok(); });
        s.on("GET", "chats/{uuid}/typing", ChatRoutes::quienEscribe);
        s.on("POST", "chats/{uuid}/read", ChatRoutes::leerChat);
        s.on("POST", "presence", q -> { q.me.presente = !Boolean.FALSE.equals(q.b("en_linea")); q.me.ultimaConexion = q.st().now(); return J.ok(); });
        s.on("GET", "messages/{uuid}/info", ChatRoutes::infoMensaje);
        s.on("GET", "chats/{uuid}/media", ChatRoutes::multimedia);
        s.on("POST", "media", ChatRoutes::subirArchivo);
        s.on("GET", "media/{uuid}", q -> { Upload u = upload(q, q.var("uuid")); return new StandInServer.Raw(u.mime, u.data); });
        s.on("POST", "messages/{uuid}/received", q -> cobro(q, false));
        s.on("POST", "messages/{uuid}/paid", q -> cobro(q, true));

        s.on("GET", "stories", ChatRoutes::estados);
        s.on("POST", "stories", ChatRoutes::publicarEstado);
        s.on("DELETE", "stories/{uuid}", q -> { Story x = story(q); if (!x.owner.equals(q.me.uuid)) throw ApiError.forbidden("TC-EST-002", "No es su estado"); q.st().stories.remove(x.uuid); return J.ok(); });
        s.on("POST", "stories/{uuid}/view", ChatRoutes::verEstado);
        s.on("GET", "stories/{uuid}/viewers", ChatRoutes::vistasEstado);
        s.on("POST", "stories/{uuid}/reply", ChatRoutes::responderEstado);
        s.on("POST", "stories/mute", q -> {
            String u = q.st().user(q.need("usuario_uuid")).uuid;
            if (Boolean.FALSE.equals(q.b("silenciar"))) q.me.estadosSilenciados.remove(u); else q.me.estadosSilenciados.add(u);
            return J.ok();
        });

        s.on("GET", "calls", ChatRoutes::llamadas);
        s.on("POST", "calls", ChatRoutes::llamar);
        s.on("GET", "calls/{uuid}", q -> llamadaDetalle(q.st(), call(q), q.me.uuid));
        s.on("POST", "calls/{uuid}/answer", q -> joinCall(q, true));
        s.on("POST", "calls/{uuid}/join", q -> joinCall(q, false));
        s.on("POST", "calls/{uuid}/ringing", q -> { Call c = call(q); if ("invitado".equals(c.participantes.get(q.me.uuid))) c.participantes.put(q.me.uuid, "timbrando"); return J.ok(); });
        s.on("POST", "calls/{uuid}/reject", ChatRoutes::rechazarLlamada);
        s.on("POST", "calls/{uuid}/end", ChatRoutes::colgar);
        s.on("POST", "calls/{uuid}/quality", q -> { call(q); q.st().calidad.add(J.m("llamada", q.var("uuid"), "usuario", q.me.uuid, "datos", q.body)); return J.ok(); });
        s.on("DELETE", "calls/{uuid}", q -> { call(q).ocultaPara.add(q.me.uuid); return J.ok(); });
        s.on("DELETE", "calls", q -> { for (Call c : q.st().calls.values()) if (c.participantes.containsKey(q.me.uuid)) c.ocultaPara.add(q.me.uuid); return J.ok(); });
    }

    // --- contacts -----------------------------------------------------------------------------

    static Map<String, Object> contacto(Store st, User me, Contact c) {
        User o = st.users.get(c.usuarioUuid);
        Map<String, Object> p = AuthRoutes.perfilOtro(st, me, o);
        return J.m("contactoUuid", c.uuid, "usuarioUuid", o.uuid, "torokey", o.torokey, "nombres", o.nombres, "apellidos", o.apellidos,
                "alias", c.alias, "favorito", c.favorito, "notificar", c.notificar, "avatarUuid", p.get("avatarUuid"), "bio", p.get("bio"),
                "enLinea", p.get("enLinea"), "ultimaConexionEn", p.get("ultimaConexionEn"), "verificado", o.nivelKyc > 0,
                "estado", o.estado, "bloqueado", me.bloqueados.contains(o.uuid));
    }

    static Object contactos(Req q) {
        List<Object> out = new ArrayList<>();
        for (Contact c : q.me.contactos.values()) if (!"cerrada".equals(q.st().users.get(c.usuarioUuid).estado)) out.add(contacto(q.st(), q.me, c));
        return J.lista(out);
    }

    static Object agregarContacto(Req q) {
        Store st = q.st();
        User o = q.has("usuario_uuid") ? st.user(q.s("usuario_uuid")) : st.findLogin(q.need("torokey"));
        if (o == null) throw ApiError.notFound("Usuario no encontrado");
        if (o == q.me) throw ApiError.invalid("usuario_uuid", "No puede agregarse a si mismo");
        Contact c = q.me.contactos.get(o.uuid);
        if (c == null) {
            c = new Contact();
            c.uuid = Store.uuid(); c.usuarioUuid = o.uuid; c.creadoEn = st.nowTs();
            q.me.contactos.put(o.uuid, c);
        }
        if (q.has("alias")) c.alias = q.s("alias").trim();
        return contacto(st, q.me, c);
    }

    static Contact contact(Req q) {
        String id = q.var("uuid");
        for (Contact c : q.me.contactos.values()) if (c.uuid.equals(id) || c.usuarioUuid.equals(id)) return c;
        throw ApiError.notFound("Contacto no encontrado");
    }

    static Object actualizarContacto(Req q) {
        Contact c = contact(q);
        if (q.has("alias")) c.alias = q.s("alias").trim();
        if (q.has("favorito")) c.favorito = q.b("favorito");
        if (q.has("notificar")) c.notificar = q.b("notificar");
        return contacto(q.st(), q.me, c);
    }

    // --- chats --------------------------------------------------------------------------------

    static Chat chat(Req q) { return chat(q.st(), q.var("uuid"), q.me.uuid); }

    static Chat chat(Store st, String uuid, String me) {
        Chat c = st.chats.get(uuid);
        if (c == null || c.m(me) == null) throw ApiError.notFound("Chat no encontrado");
        return c;
    }

    static Chat admin(Req q) {
        Chat c = chat(q);
        if (!c.tipo.equals("grupo")) throw new ApiError(422, "TC-CHA-010", "Solo los grupos tienen esa opcion");
        if (!List.of("propietario", "admin").contains(c.m(q.me.uuid).rol) || c.m(q.me.uuid).salio) throw ApiError.forbidden("TC-CHA-011", "Solo los administradores pueden hacerlo");
        return c;
    }

    static String otherOf(Chat c, String me) {
        for (String u : c.miembros.keySet()) if (!u.equals(me)) return u;
        return me;
    }

    static Chat direct(Store st, String a, String b) {
        for (Chat c : st.chats.values()) if (c.tipo.equals("directo") && c.miembros.containsKey(a) && c.miembros.containsKey(b)) return c;
        Chat c = new Chat();
        c.uuid = Store.uuid(); c.tipo = "directo"; c.creadoEn = st.nowTs(); c.creador = a;
        for (String u : List.of(a, b)) { Member m = new Member(); m.unidoEn = c.creadoEn; c.miembros.put(u, m); }
        st.chats.put(c.uuid, c);
        return c;
    }

    static long lastId(Chat c) { return c.mensajes.isEmpty() ? 0 : c.mensajes.get(c.mensajes.size() - 1).id; }

    static boolean visibleTo(Msg m, Member mem, String me) { return m.id > mem.vaciadoHasta && m.id <= mem.hastaId && !m.ocultoPara.contains(me); }

    static Msg lastVisible(Chat c, String me) {
        Member mem = c.m(me);
        for (int i = c.mensajes.size() - 1; i >= 0; i--) if (visibleTo(c.mensajes.get(i), mem, me)) return c.mensajes.get(i);
        return null;
    }

    static int unread(Chat c, String me) {
        Member mem = c.m(me);
        int n = 0;
        for (Msg m : c.mensajes) if (m.id > mem.leidoHasta && !me.equals(m.remitente) && visibleTo(m, mem, me) && !m.eliminado) n++;
        return n;
    }

    static boolean muted(Store st, Member m) { return m.silenciadoHasta != null && Instant.parse(m.silenciadoHasta).isAfter(st.now()); }

    static Map<String, Object> chatInfo(Store st, Chat c, String me) {
        Member m = c.m(me);
        boolean directo = c.tipo.equals("directo");
        User o = directo ? st.users.get(otherOf(c, me)) : null;
        return J.m("chatUuid", c.uuid, "tipo", c.tipo, "titulo", directo ? st.displayName(me, o.uuid) : c.titulo, "descripcion", c.descripcion,
                "fotoUuid", directo ? (st.visible(o, o.verFoto, "foto", me) ? o.avatarUuid : null) : c.fotoUuid,
                "otroUuid", o == null ? null : o.uuid, "totalMiembros", (int) c.miembros.values().stream().filter(x -> !x.salio).count(),
                "soloAdminsEscriben", c.soloAdminsEscriben, "creadoEn", c.creadoEn, "miRol", m.rol, "mensajesTemporalesSeg", c.temporalesSeg,
                "fijado", m.fijado, "archivado", m.archivado, "silenciadoHasta", m.silenciadoHasta, "noLeidos", unread(c, me), "sali", m.salio,
                "bloqueado", o != null && st.blocked(me, o.uuid), "otroCuentaDias", o == null ? null : st.accountDays(o),
                "otroVerificado", o == null ? null : o.nivelKyc > 0, "otroEsContacto", o == null ? null : st.isContact(me, o.uuid),
                "puedoLlamar", o == null || canCall(st, me, o));
    }

    static Map<String, Object> detalle(Store st, Chat c, String me, Integer omitidos, Integer agregados) {
        List<Object> miembros = new ArrayList<>();
        for (Map.Entry<String, Member> e : c.miembros.entrySet()) {
            if (e.getValue().salio) continue;
            User u = st.users.get(e.getKey());
            Contact ct = st.users.get(me).contactos.get(u.uuid);
            miembros.add(J.m("usuarioUuid", u.uuid, "torokey", u.torokey, "nombres", u.nombres, "apellidos", u.apellidos, "rol", e.getValue().rol,
                    "avatarUuid", st.visible(u, u.verFoto, "foto", me) ? u.avatarUuid : null,
                    "enLinea", st.visible(u, u.verEnLinea, "en_linea", me) && st.online(u), "soyYo", u.uuid.equals(me),
                    "verificado", u.nivelKyc > 0, "alias", ct == null ? null : ct.alias));
        }
        return J.m("chat", chatInfo(st, c, me), "miembros", miembros, "omitidos", omitidos, "agregados", agregados);
    }

    static Object chats(Req q) {
        Store st = q.st();
        String me = q.me.uuid;
        boolean archivados = "1".equals(q.q("archivados")) || "true".equals(q.q("archivados"));
        String antes = q.q("antes_de");
        List<Object[]> rows = new ArrayList<>();
        for (Chat c : st.chats.values()) {
            Member m = c.m(me);
            if (m == null || m.oculto || m.archivado != archivados) continue;
            Msg last = lastVisible(c, me);
            if (c.tipo.equals("directo") && last == null) continue;
            String when = last == null ? c.creadoEn : last.creadoEn;
            if (antes != null && when.compareTo(antes) >= 0) continue;
            rows.add(new Object[]{when, c, last});
        }
        rows.sort(Comparator.comparing((Object[] r) -> !((Chat) r[1]).m(me).fijado).thenComparing(r -> (String) r[0], Comparator.reverseOrder()));
        List<Object> out = new ArrayList<>();
        for (Object[] r : rows.subList(0, Math.min(30, rows.size()))) {
            Chat c = (Chat) r[1];
            Msg last = (Msg) r[2];
            Map<String, Object> info = chatInfo(st, c, me);
            User o = c.tipo.equals("directo") ? st.users.get(otherOf(c, me)) : null;
            Contact ct = o == null ? null : q.me.contactos.get(o.uuid);
            out.add(J.m("chatUuid", c.uuid, "tipo", c.tipo, "titulo", info.get("titulo"), "fotoUuid", info.get("fotoUuid"),
                    "otroUuid", info.get("otroUuid"), "otroTorokey", o == null ? null : o.torokey,
                    "otroEnLinea", o != null && st.visible(o, o.verEnLinea, "en_linea", me) && st.online(o), "noLeidos", info.get("noLeidos"),
                    "fijado", info.get("fijado"), "archivado", info.get("archivado"), "silenciado", muted(st, c.m(me)),
                    "totalMiembros", info.get("totalMiembros"), "ultimoMensajeEn", r[0], "ultimoTipo", last == null ? null : last.tipo,
                    "ultimoContenido", last == null || last.eliminado ? null : last.contenido, "ultimoEsMio", last != null && me.equals(last.remitente),
                    "bloqueado", info.get("bloqueado"), "favorito", c.m(me).favorito || (ct != null && ct.favorito),
                    "ultimoRemitenteNombre", last == null || last.remitente == null ? null : st.displayName(me, last.remitente),
                    "mensajesTemporalesSeg", c.temporalesSeg, "otroColor", o == null ? null : o.perfilColor));
        }
        return J.pagina(out, rows.size() > 30 ? rows.get(29)[0] : null);
    }

    static Object chatDirecto(Req q) {
        Store st = q.st();
        User o = st.user(q.need("usuario_uuid"));
        if (o == q.me) throw ApiError.invalid("usuario_uuid", "No puede abrir un chat consigo mismo");
        if (o.bloqueados.contains(q.me.uuid)) throw ApiError.forbidden("TC-CHA-003", "No puede escribir a este usuario");
        Chat c = direct(st, q.me.uuid, o.uuid);
        c.m(q.me.uuid).oculto = false;
        return detalle(st, c, q.me.uuid, null, null);
    }

    static boolean mayAddToGroup(Store st, String adder, User target) {
        if (st.blocked(adder, target.uuid)) return false;
        return st.visible(target, target.quienMeAgregaGrupos, "grupos", adder);
    }

    static Object crearGrupo(Req q) {
        Store st = q.st();
        String titulo = q.need("titulo");
        if (titulo.length() > 80) throw ApiError.invalid("titulo", "El nombre admite 80 caracteres");
        Chat c = new Chat();
        c.uuid = Store.uuid(); c.tipo = "grupo"; c.titulo = titulo; c.descripcion = q.s("descripcion"); c.creadoEn = st.nowTs(); c.creador = q.me.uuid;
        Member owner = new Member();
        owner.rol = "propietario"; owner.unidoEn = c.creadoEn;
        c.miembros.put(q.me.uuid, owner);
        int[] counts = addMembers(st, c, q.me.uuid, q.strs("miembros"));
        st.chats.put(c.uuid, c);
        system(st, c, q.me.uuid, "grupo_creado", st.displayName(q.me.uuid, q.me.uuid) + " creo el grupo " + titulo);
        return detalle(st, c, q.me.uuid, counts[1], counts[0]);
    }

    /** Adds members the adder may add; returns {added, omitted}. */
    static int[] addMembers(Store st, Chat c, String adder, List<String> ids) {
        int added = 0, omitted = 0;
        for (String id : ids) {
            User u = st.userOrNull(id);
            if (u == null || "cerrada".equals(u.estado) || u.uuid.equals(adder) || (c.activo(id))) { if (u == null || "cerrada".equals(u.estado)) omitted++; continue; }
            if (c.miembros.values().stream().filter(m -> !m.salio).count() >= 256) { omitted++; continue; }
            if (!mayAddToGroup(st, adder, u)) { omitted++; continue; }
            Member m = new Member();
            m.unidoEn = st.nowTs(); m.leidoHasta = lastId(c); m.vaciadoHasta = lastId(c);
            c.miembros.put(id, m);
            st.notify(id, "grupo", "Lo agregaron a un grupo", c.titulo, "chat_uuid", c.uuid);
            added++;
        }
        return new int[]{added, omitted};
    }

    static Object configurarChat(Req q) {
        Store st = q.st();
        Chat c = chat(q);
        Member m = c.m(q.me.uuid);
        if (q.has("fijado")) m.fijado = q.b("fijado");
        if (q.has("archivado")) m.archivado = q.b("archivado");
        if (q.has("favorito")) m.favorito = q.b("favorito");
        if (q.has("silenciado_hasta")) m.silenciadoHasta = Instant.parse(q.s("silenciado_hasta")).toString();
        if (q.has("silenciar")) {
            Integer horas = q.i("horas");
            m.silenciadoHasta = Boolean.TRUE.equals(q.b("silenciar")) ? st.ts(horas == null ? Instant.parse("9999-12-31T00:00:00Z") : st.now().plusSeconds(3600L * horas)) : null;
        }
        return detalle(st, c, q.me.uuid, null, null);
    }

    static Object actualizarGrupo(Req q) {
        Store st = q.st();
        Chat c = admin(q);
        if (q.has("titulo")) c.titulo = q.need("titulo");
        if (q.has("descripcion")) c.descripcion = q.s("descripcion");
        if (q.has("foto_uuid")) c.fotoUuid = upload(q, q.s("foto_uuid")).uuid;
        if (Boolean.TRUE.equals(q.b("quitar_foto"))) c.fotoUuid = null;
        if (q.has("solo_admins_escriben")) c.soloAdminsEscriben = q.b("solo_admins_escriben");
        system(st, c, q.me.uuid, "grupo_actualizado", st.displayName(q.me.uuid, q.me.uuid) + " cambio los datos del grupo");
        return detalle(st, c, q.me.uuid, null, null);
    }

    static Object agregarMiembros(Req q) {
        Chat c = admin(q);
        int[] counts = addMembers(q.st(), c, q.me.uuid, q.has("miembros") ? q.strs("miembros") : q.strs("usuarios"));
        return detalle(q.st(), c, q.me.uuid, counts[1], counts[0]);
    }

    static Object cambiarRol(Req q) {
        Chat c = admin(q);
        Member target = c.m(q.var("usuario"));
        if (target == null || target.salio) throw ApiError.notFound("No es miembro del grupo");
        if (target.rol.equals("propietario")) throw ApiError.forbidden("TC-CHA-012", "No se puede cambiar el rol del propietario");
        target.rol = q.oneOf("rol", true, "admin", "miembro");
        return detalle(q.st(), c, q.me.uuid, null, null);
    }

    static Object retirarMiembro(Req q) {
        Store st = q.st();
        String who = q.var("usuario").equals("me") ? q.me.uuid : q.var("usuario");
        Chat c = who.equals(q.me.uuid) ? chat(q) : admin(q);
        Member m = c.m(who);
        if (m == null || m.salio) throw ApiError.notFound("No es miembro del grupo");
        if (!c.tipo.equals("grupo")) throw new ApiError(422, "TC-CHA-010", "Solo se sale de grupos");
        if (!who.equals(q.me.uuid) && m.rol.equals("propietario")) throw ApiError.forbidden("TC-CHA-012", "No se puede retirar al propietario");
        if (m.rol.equals("propietario")) { // the oldest remaining member takes over
            m.rol = "miembro";
            c.miembros.values().stream().filter(x -> !x.salio && x != m).findFirst().ifPresent(x -> x.rol = "propietario");
        }
        system(st, c, q.me.uuid, "miembro_salio", st.displayName(q.me.uuid, who) + (who.equals(q.me.uuid) ? " salio del grupo" : " fue retirado del grupo"));
        m.salio = true;
        m.hastaId = lastId(c);
        return J.ok();
    }

    static Map<String, Object> invitacion(Store st, Chat c) {
        boolean activa = c.invCodigo != null && (c.invExpira == null || st.now().isBefore(c.invExpira)) && (c.invMax == null || c.invUsos < c.invMax);
        return J.m("activa", activa, "codigo", c.invCodigo, "enlace", c.invCodigo == null ? null : "galbelia://g/" + c.invCodigo,
                "expiraEn", st.ts(c.invExpira), "usos", c.invUsos, "maxUsos", c.invMax);
    }

    static Object crearInvitacion(Req q) {
        Store st = q.st();
        Chat c = admin(q);
        Integer horas = q.i("horas");
        if (horas != null && (horas < 1 || horas > 24 * 30)) throw ApiError.invalid("horas", "Entre 1 hora y 30 dias");
        // The app reads a group code as 22 letters and digits (MainActivity's group links).
        StringBuilder codigo = new StringBuilder();
        while (codigo.length() < 22) codigo.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(st.rnd.nextInt(62)));
        c.invCodigo = codigo.toString();
        c.invExpira = horas == null ? null : st.now().plusSeconds(3600L * horas);
        c.invUsos = 0;
        c.invMax = q.i("max_usos");
        return invitacion(st, c);
    }

    static Chat byInvite(Store st, String codigo) {
        for (Chat c : st.chats.values()) if (codigo.equals(c.invCodigo) && Boolean.TRUE.equals(invitacion(st, c).get("activa"))) return c;
        throw new ApiError(404, "TC-CHA-020", "La invitacion no existe o vencio");
    }

    static Object previaInvitacion(Req q) {
        Chat c = byInvite(q.st(), q.var("codigo"));
        return J.m("chatUuid", c.uuid, "titulo", c.titulo, "descripcion", c.descripcion,
                "totalMiembros", (int) c.miembros.values().stream().filter(x -> !x.salio).count(), "yaSoyMiembro", c.activo(q.me.uuid),
                "expiraEn", q.st().ts(c.invExpira));
    }

    static Object unirse(Req q) {
        Store st = q.st();
        Chat c = byInvite(st, q.var("codigo"));
        if (!c.activo(q.me.uuid)) {
            Member m = new Member();
            m.unidoEn = st.nowTs(); m.leidoHasta = lastId(c); m.vaciadoHasta = lastId(c);
            c.miembros.put(q.me.uuid, m);
            c.invUsos++;
            system(st, c, q.me.uuid, "miembro_unido", st.publicName(q.me) + " se unio con el enlace");
        }
        return detalle(st, c, q.me.uuid, null, null);
    }

    static Object temporales(Req q) {
        Store st = q.st();
        Chat c = chat(q);
        if (c.tipo.equals("grupo")) admin(q);
        Integer seg = q.i("segundos");
        if (seg == null || !List.of(0, 86400, 604800, 7776000).contains(seg)) throw ApiError.invalid("segundos", "Use 0, 86400, 604800 o 7776000");
        c.temporalesSeg = seg;
        system(st, c, q.me.uuid, "temporales", seg == 0 ? "Mensajes temporales desactivados" : "Mensajes temporales: " + (seg / 86400) + " dias");
        return detalle(st, c, q.me.uuid, null, null);
    }

    static Object eliminarChat(Req q) {
        Chat c = chat(q);
        Member m = c.m(q.me.uuid);
        m.oculto = true;
        m.vaciadoHasta = lastId(c);
        if (c.tipo.equals("grupo") && !m.salio) { m.salio = true; m.hastaId = lastId(c); }
        return J.ok();
    }

    // --- messages -----------------------------------------------------------------------------

    static Msg msg(Req q) {
        Msg m = q.st().msgs.get(q.var("uuid"));
        if (m == null) throw ApiError.notFound("Mensaje no encontrado");
        Chat c = q.st().chats.get(m.chatUuid);
        Member mem = c.m(q.me.uuid);
        if (mem == null || !visibleTo(m, mem, q.me.uuid)) throw ApiError.notFound("Mensaje no encontrado");
        return m;
    }

    /** Adds a message to the chat (the sender's own receipt is immediate). */
    static Msg post(Store st, Chat c, String sender, String tipo, String contenido, JsonElement metadatos) {
        Msg m = new Msg();
        m.id = st.nextId(); m.uuid = Store.uuid(); m.chatUuid = c.uuid; m.tipo = tipo; m.contenido = contenido; m.remitente = sender;
        m.metadatos = metadatos; m.creadoEn = st.nowTs();
        if (c.temporalesSeg > 0) m.expira = st.now().plusSeconds(c.temporalesSeg);
        c.mensajes.add(m);
        st.msgs.put(m.uuid, m);
        for (Member x : c.miembros.values()) x.oculto = false; // a hidden chat shows again with a new message
        if (sender != null && c.m(sender) != null) c.m(sender).leidoHasta = m.id;
        c.escribiendo.remove(sender);
        return m;
    }

    static void system(Store st, Chat c, String actor, String evento, String texto) {
        JsonObject md = new JsonObject();
        md.addProperty("evento", evento);
        md.addProperty("actor_uuid", actor);
        post(st, c, null, "sistema", texto, md);
    }

    static String deliveryState(Store st, Chat c, Msg m) {
        boolean todosLeyeron = true, todosRecibieron = true;
        for (Map.Entry<String, Member> e : c.miembros.entrySet()) {
            if (e.getKey().equals(m.remitente) || e.getValue().salio) continue;
            User u = st.users.get(e.getKey());
            boolean leyo = e.getValue().leidoHasta >= m.id && u.confirmacionesLectura && st.users.get(m.remitente).confirmacionesLectura;
            if (!leyo) todosLeyeron = false;
            if (e.getValue().entregadoHasta < m.id && e.getValue().leidoHasta < m.id) todosRecibieron = false;
        }
        return todosLeyeron ? "leido" : todosRecibieron ? "entregado" : "enviado";
    }

    static Map<String, Object> view(Store st, Msg m, String me) {
        Chat c = st.chats.get(m.chatUuid);
        Upload f = m.archivoUuid == null ? null : st.uploads.get(m.archivoUuid);
        boolean mio = me.equals(m.remitente);
        List<String> reacciones = new ArrayList<>();
        for (String[] r : m.reacciones.values()) reacciones.add(r[0]);
        List<Integer> votos = null, misVotos = null;
        if (m.tipo.equals("encuesta")) {
            votos = new ArrayList<>(); // each chosen option's index, once per voter that chose it
            for (List<Integer> v : m.votos.values()) votos.addAll(v);
            misVotos = m.votos.getOrDefault(me, List.of());
        }
        Chat cc = c;
        return J.m("id", m.id, "uuid", m.uuid, "chatUuid", m.chatUuid, "tipo", m.tipo,
                "contenido", m.eliminado ? null : m.contenido, "archivoUuid", m.eliminado ? null : m.archivoUuid,
                "archivoMime", f == null ? null : f.mime, "archivoTamano", f == null ? null : (long) f.data.length,
                "archivoDuracion", f == null ? null : f.duracion, "respuestaAUuid", m.respuestaAUuid, "reenviado", m.reenviado,
                "metadatos", m.eliminado ? null : m.metadatos, "operacionId", m.operacionId, "remitenteUuid", m.remitente,
                "remitenteNombre", m.remitente == null ? null : st.displayName(me, m.remitente), "esMio", mio, "editadoEn", m.editadoEn,
                "eliminado", m.eliminado, "creadoEn", m.creadoEn, "estadoEntrega", mio ? deliveryState(st, cc, m) : null,
                "reacciones", reacciones, "destacado", m.destacadoPor.contains(me),
                "miReaccion", m.reacciones.containsKey(me) ? m.reacciones.get(me)[0] : null, "votos", votos, "misVotos", misVotos,
                "votantes", m.tipo.equals("encuesta") ? m.votos.size() : null, "expiraEn", st.ts(m.expira),
                "chatTitulo", c.tipo.equals("grupo") ? c.titulo : st.displayName(me, otherOf(c, me)), "archivoNombre", f == null ? null : f.nombre);
    }

    static int pollOptions(Msg m) {
        if (m.metadatos == null || !m.metadatos.isJsonObject()) return 0;
        JsonElement o = m.metadatos.getAsJsonObject().get("opciones");
        return o != null && o.isJsonArray() ? o.getAsJsonArray().size() : 0;
    }

    static Object mensajes(Req q) {
        Store st = q.st();
        Chat c = chat(q);
        Member mem = c.m(q.me.uuid);
        Long antes = q.qLong("antes_id");
        int limite = Math.max(1, Math.min(100, q.q("limite") == null ? 50 : StandInServer.parseIntOr(q.q("limite"), 50)));
        List<Msg> vis = new ArrayList<>();
        for (Msg m : c.mensajes) if (visibleTo(m, mem, q.me.uuid) && (antes == null || m.id < antes)) vis.add(m);
        List<Msg> page = vis.subList(Math.max(0, vis.size() - limite), vis.size());
        List<Object> out = new ArrayList<>();
        for (Msg m : page) out.add(view(st, m, q.me.uuid));
        if (!page.isEmpty()) { mem.entregadoHasta = Math.max(mem.entregadoHasta, page.get(page.size() - 1).id); }
        return J.pagina(out, vis.size() > limite ? page.get(0).id : null);
    }

    static void checkCanWrite(Store st, Chat c, String me) {
        Member m = c.m(me);
        if (m.salio) throw ApiError.forbidden("TC-CHA-004", "Ya no es miembro de este grupo");
        if (c.tipo.equals("grupo") && c.soloAdminsEscriben && m.rol.equals("miembro")) throw ApiError.forbidden("TC-CHA-005", "Solo los administradores escriben en este grupo");
        if (c.tipo.equals("directo") && st.blocked(me, otherOf(c, me))) throw ApiError.forbidden("TC-CHA-003", "No puede escribir a este usuario");
    }

    static Object enviarMensaje(Req q) {
        Store st = q.st();
        Chat c = chat(q);
        checkCanWrite(st, c, q.me.uuid);
        String tipo = q.s("tipo") == null ? "texto" : q.s("tipo");
        if (!TIPOS.contains(tipo)) throw ApiError.invalid("tipo", "Tipo de mensaje no permitido: " + tipo);
        String contenido = q.s("contenido");
        if (contenido != null && contenido.length() > 4000) throw ApiError.invalid("contenido", "El mensaje admite 4000 caracteres");
        if (tipo.equals("texto") && (contenido == null || contenido.isBlank())) throw ApiError.invalid("contenido", "El mensaje esta vacio");
        Upload f = null;
        if (CON_ARCHIVO.contains(tipo) || q.has("archivo_uuid")) {
            if (!q.has("archivo_uuid")) throw ApiError.invalid("archivo_uuid", "Falta el archivo");
            f = upload(q, q.s("archivo_uuid"));
        }
        JsonElement md = q.el("metadatos");
        if (md != null && md.isJsonPrimitive()) md = com.google.gson.JsonParser.parseString(md.getAsString());
        if (tipo.equals("encuesta")) {
            JsonElement ops = md != null && md.isJsonObject() ? md.getAsJsonObject().get("opciones") : null;
            if (ops == null || !ops.isJsonArray() || ops.getAsJsonArray().size() < 2 || ops.getAsJsonArray().size() > 12) {
                throw ApiError.invalid("metadatos", "Una encuesta lleva de 2 a 12 opciones");
            }
        }
        String resp = q.s("respuesta_a_uuid");
        if (resp != null) {
            Msg r = st.msgs.get(resp);
            if (r == null || !r.chatUuid.equals(c.uuid)) throw ApiError.invalid("respuesta_a_uuid", "El mensaje citado no es de este chat");
        }
        Msg m = post(st, c, q.me.uuid, tipo, contenido, md);
        m.archivoUuid = f == null ? null : f.uuid;
        m.respuestaAUuid = resp;
        return view(st, m, q.me.uuid);
    }

    static Msg mine(Req q) {
        Msg m = msg(q);
        if (!q.me.uuid.equals(m.remitente)) throw ApiError.forbidden("TC-MSG-002", "Solo puede cambiar sus propios mensajes");
        if (m.eliminado) throw new ApiError(422, "TC-MSG-003", "El mensaje fue eliminado");
        return m;
    }

    static Object editarMensaje(Req q) {
        Store st = q.st();
        Msg m = mine(q);
        if (!m.tipo.equals("texto")) throw new ApiError(422, "TC-MSG-004", "Solo se editan mensajes de texto");
        if (Duration.between(Instant.parse(m.creadoEn), st.now()).toMinutes() > 15) throw new ApiError(422, "TC-MSG-005", "Ya paso el tiempo para editar");
        String c = q.need("contenido");
        if (c.length() > 4000) throw ApiError.invalid("contenido", "El mensaje admite 4000 caracteres");
        m.contenido = c;
        m.editadoEn = st.nowTs();
        return view(st, m, q.me.uuid);
    }

    static Object eliminarMensaje(Req q) {
        Store st = q.st();
        String para = q.q("para") == null ? "mi" : q.q("para");
        if (para.equals("todos")) {
            Msg m = mine(q);
            if (Duration.between(Instant.parse(m.creadoEn), st.now()).toHours() > 48) throw new ApiError(422, "TC-MSG-006", "Ya no se puede eliminar para todos");
            m.eliminado = true;
            m.contenido = null;
        } else if (para.equals("mi") || para.equals("mí") || para.equals("yo")) {
            msg(q).ocultoPara.add(q.me.uuid);
        } else throw ApiError.invalid("para", "Use para=todos o para=mi");
        return J.ok();
    }

    static Object reenviar(Req q) {
        Store st = q.st();
        Msg src = msg(q);
        if (src.eliminado) throw new ApiError(422, "TC-MSG-003", "El mensaje fue eliminado");
        Chat to = chat(st, q.need("chat_uuid"), q.me.uuid);
        checkCanWrite(st, to, q.me.uuid);
        Msg m = post(st, to, q.me.uuid, src.tipo.equals("sistema") ? "texto" : src.tipo, src.contenido, src.metadatos);
        m.archivoUuid = src.archivoUuid;
        m.reenviado = true;
        return view(st, m, q.me.uuid);
    }

    static Object reaccionar(Req q) {
        Store st = q.st();
        Msg m = msg(q);
        String r = q.s("reaccion");
        if (r == null || r.isBlank()) m.reacciones.remove(q.me.uuid);
        else {
            if (r.codePointCount(0, r.length()) > 8) throw ApiError.invalid("reaccion", "Una reaccion es un emoji");
            m.reacciones.put(q.me.uuid, new String[]{r, st.nowTs()});
        }
        return view(st, m, q.me.uuid);
    }

    static Object votar(Req q) {
        Store st = q.st();
        Msg m = msg(q);
        if (!m.tipo.equals("encuesta")) throw new ApiError(422, "TC-MSG-010", "El mensaje no es una encuesta");
        List<Integer> ops = new ArrayList<>();
        for (String s : q.has("opciones") ? q.strs("opciones") : q.strs("opcion")) ops.add(Integer.parseInt(s.trim()));
        int n = pollOptions(m);
        for (int i : ops) if (i < 0 || i >= n) throw ApiError.invalid("opciones", "Opcion fuera de la encuesta");
        boolean multiple = m.metadatos.getAsJsonObject().has("multiple") && m.metadatos.getAsJsonObject().get("multiple").getAsBoolean();
        if (!multiple && ops.size() > 1) throw ApiError.invalid("opciones", "Esta encuesta admite una sola opcion");
        if (ops.isEmpty()) m.votos.remove(q.me.uuid);
        else { m.votos.put(q.me.uuid, ops); m.votoEn.put(q.me.uuid, st.nowTs()); }
        return view(st, m, q.me.uuid);
    }

    static Object votos(Req q) {
        Store st = q.st();
        Msg m = msg(q);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Integer>> e : m.votos.entrySet()) {
            for (int o : e.getValue()) out.add(J.m("opcion", o, "usuarioUuid", e.getKey(), "nombreMostrar", st.displayName(q.me.uuid, e.getKey()),
                    "soyYo", e.getKey().equals(q.me.uuid), "creadoEn", m.votoEn.get(e.getKey())));
        }
        return J.lista(out);
    }

    static Object destacar(Req q) {
        Msg m = msg(q);
        if (Boolean.FALSE.equals(q.b("destacar"))) m.destacadoPor.remove(q.me.uuid); else m.destacadoPor.add(q.me.uuid);
        return J.ok();
    }

    static Object destacados(Req q) {
        Store st = q.st();
        String chatUuid = q.q("chat_uuid");
        Long antes = q.qLong("antes_id");
        List<Msg> all = new ArrayList<>();
        for (Chat c : st.chats.values()) {
            Member mem = c.m(q.me.uuid);
            if (mem == null || (chatUuid != null && !chatUuid.isBlank() && !c.uuid.equals(chatUuid))) continue;
            for (Msg m : c.mensajes) if (m.destacadoPor.contains(q.me.uuid) && visibleTo(m, mem, q.me.uuid) && (antes == null || m.id < antes)) all.add(m);
        }
        all.sort(Comparator.comparingLong((Msg m) -> m.id).reversed());
        return page(st, all, q.me.uuid, 50);
    }

    static Object page(Store st, List<Msg> newestFirst, String me, int size) {
        List<Object> out = new ArrayList<>();
        for (Msg m : newestFirst.subList(0, Math.min(size, newestFirst.size()))) out.add(view(st, m, me));
        return J.pagina(out, newestFirst.size() > size ? newestFirst.get(size - 1).id : null);
    }

    static final Pattern DATOS = Pattern.compile("(@[a-z0-9_.]{3,24})|([\\w.+-]+@[\\w-]+\\.[\\w.]+)|(\\+?\\d[\\d ]{8,14}\\d)");

    static Object revisarDatosPago(Req q) {
        Store st = q.st();
        Msg m = msg(q);
        List<Object> out = new ArrayList<>();
        Matcher x = DATOS.matcher(m.contenido == null ? "" : m.contenido);
        while (x.find()) {
            String valor = x.group().trim();
            String tipo = x.group(1) != null ? "torokey" : x.group(2) != null ? "correo" : "celular";
            User u = st.findLogin(tipo.equals("celular") ? valor.replace(" ", "") : valor);
            boolean llave = u != null && tipo.equals(u.llaveBrebTipo);
            out.add(J.m("tipo", tipo, "valor", valor, "resultado", u == null ? "no_encontrado" : u.uuid.equals(m.remitente) ? "coincide_remitente" : "otra_persona",
                    "esLlaveBreb", llave, "verificado", u != null && u.nivelKyc > 0, "nombreParcial", u == null ? null : partialName(u),
                    "cuentaDias", u == null ? null : st.accountDays(u), "remitenteUuid", m.remitente));
        }
        return J.lista(out);
    }

    static String partialName(User u) {
        String a = u.apellidos == null || u.apellidos.isBlank() ? "" : " " + u.apellidos.charAt(0) + ".";
        return u.nombres.split(" ")[0] + a;
    }

    static Object entregados(Req q) {
        long hasta = q.has("hasta_id") ? q.l("hasta_id") : Long.MAX_VALUE;
        for (Chat c : q.st().chats.values()) {
            Member m = c.m(q.me.uuid);
            if (m == null || m.salio) continue;
            long top = Math.min(hasta, lastId(c));
            if (top > m.entregadoHasta) { m.entregadoHasta = top; m.entregadoEn = q.st().now(); }
        }
        return J.ok();
    }

    static Object quienEscribe(Req q) {
        Store st = q.st();
        Chat c = chat(q);
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Instant> e : c.escribiendo.entrySet()) {
            if (!e.getKey().equals(q.me.uuid) && e.getValue().isAfter(st.now().minusSeconds(6))) out.add(st.displayName(q.me.uuid, e.getKey()));
        }
        return J.m("escribiendo", out);
    }

    static Object leerChat(Req q) {
        Chat c = chat(q);
        Member m = c.m(q.me.uuid);
        long hasta = q.has("hasta_id") ? q.l("hasta_id") : lastId(c);
        if (hasta > m.leidoHasta) {
            for (Msg x : c.mensajes) if (x.id > m.leidoHasta && x.id <= hasta) m.recibos.put(x.id, new Instant[]{q.st().now(), q.st().now()});
            m.leidoHasta = Math.min(hasta, lastId(c));
            m.entregadoHasta = Math.max(m.entregadoHasta, m.leidoHasta);
        }
        return J.ok();
    }

    static Object infoMensaje(Req q) {
        Store st = q.st();
        Msg m = msg(q);
        Chat c = st.chats.get(m.chatUuid);
        List<Object> recibos = new ArrayList<>();
        if (q.me.uuid.equals(m.remitente)) {
            for (Map.Entry<String, Member> e : c.miembros.entrySet()) {
                if (e.getKey().equals(q.me.uuid) || e.getValue().salio) continue;
                Member mem = e.getValue();
                User u = st.users.get(e.getKey());
                Instant[] r = mem.recibos.get(m.id);
                boolean leyo = mem.leidoHasta >= m.id && u.confirmacionesLectura && q.me.confirmacionesLectura;
                boolean entregado = mem.entregadoHasta >= m.id || mem.leidoHasta >= m.id;
                recibos.add(J.m("usuarioUuid", u.uuid, "nombreMostrar", st.displayName(q.me.uuid, u.uuid), "avatarUuid", u.avatarUuid,
                        "entregadoEn", entregado ? st.ts(r != null ? r[0] : mem.entregadoEn) : null, "leidoEn", leyo ? st.ts(r != null ? r[1] : null) : null));
            }
        }
        List<Object> reacciones = new ArrayList<>();
        for (Map.Entry<String, String[]> e : m.reacciones.entrySet()) {
            reacciones.add(J.m("usuarioUuid", e.getKey(), "nombreMostrar", st.displayName(q.me.uuid, e.getKey()), "soyYo", e.getKey().equals(q.me.uuid),
                    "reaccion", e.getValue()[0], "creadoEn", e.getValue()[1]));
        }
        return J.m("recibos", recibos, "reacciones", reacciones);
    }

    static Object multimedia(Req q) {
        Store st = q.st();
        Chat c = chat(q);
        Member mem = c.m(q.me.uuid);
        String clase = q.q("clase") == null ? "media" : q.q("clase");
        Long antes = q.qLong("antes_id");
        List<Msg> out = new ArrayList<>();
        for (int i = c.mensajes.size() - 1; i >= 0; i--) {
            Msg m = c.mensajes.get(i);
            if (!visibleTo(m, mem, q.me.uuid) || m.eliminado || (antes != null && m.id >= antes)) continue;
            boolean ok = switch (clase) {
                case "media" -> List.of("imagen", "video", "gif").contains(m.tipo);
                case "documentos", "documento", "docs" -> m.tipo.equals("documento");
                case "audio", "audios" -> m.tipo.equals("audio");
                case "enlaces", "links" -> m.contenido != null && m.contenido.matches("(?s).*https?://.*");
                default -> throw ApiError.invalid("clase", "Clase desconocida: " + clase);
            };
            if (ok) out.add(m);
        }
        return page(st, out, q.me.uuid, 50);
    }

    // --- uploads ------------------------------------------------------------------------------

    static Upload upload(Req q, String uuid) {
        Upload u = uuid == null ? null : q.st().uploads.get(uuid);
        if (u == null) throw ApiError.invalid("archivo_uuid", "Archivo no encontrado; subalo primero a media");
        return u;
    }

    static Object subirArchivo(Req q) {
        StandInServer.Part p = q.part("archivo");
        if (p == null || p.filename == null) {
            p = q.parts.values().stream().filter(x -> x.filename != null).findFirst().orElse(null);
        }
        if (p == null || p.data.length == 0) throw ApiError.invalid("archivo", "Falta el archivo");
        if (p.data.length > 25 * 1024 * 1024) throw new ApiError(413, "TC-API-413", "El archivo es demasiado grande.");
        Upload u = store(q, p, q.s("proposito"));
        return J.m("uuid", u.uuid, "mime", u.mime, "tamano", (long) u.data.length, "sha256", u.sha256);
    }

    static Upload store(Req q, StandInServer.Part p, String proposito) {
        Upload u = new Upload();
        u.uuid = Store.uuid(); u.owner = q.me.uuid; u.data = p.data; u.nombre = p.filename; u.proposito = proposito; u.sha256 = Store.sha256(p.data);
        u.mime = p.contentType != null ? p.contentType : java.net.URLConnection.guessContentTypeFromName(p.filename == null ? "" : p.filename);
        if (u.mime == null) u.mime = "application/octet-stream";
        String d = q.s("duracion_seg");
        if (d != null && !d.isBlank()) u.duracion = Integer.valueOf(d.trim());
        q.st().uploads.put(u.uuid, u);
        return u;
    }

    // --- informal charges (cobros) in chat ------------------------------------------------------

    static Object compartirLlave(Req q) {
        Store st = q.st();
        Chat c = chat(q);
        checkCanWrite(st, c, q.me.uuid);
        if (q.me.llaveBrebTipo == null) throw new ApiError(422, "TC-BRE-001", "Primero active su llave Bre-B");
        // As the app's card reads it: the key, holder, amount and note in the body; the key's kind
        // and holder under "breb"; a charge (with an amount) under "cobro".
        String llave = q.me.llaveBrebTipo.equals("torokey") ? "@" + q.me.torokey : q.me.llaveBrebTipo.equals("correo") ? q.me.correo : q.me.celular;
        JsonObject body = new JsonObject();
        body.addProperty("llave", llave);
        body.addProperty("titular", q.me.nombreCompleto());
        if (q.s("nota") != null) body.addProperty("nota", q.s("nota"));
        JsonObject breb = new JsonObject();
        breb.addProperty("tipo", q.me.llaveBrebTipo);
        breb.addProperty("titular", q.me.nombreCompleto());
        breb.addProperty("verificada", q.me.nivelKyc > 0);
        JsonObject md = new JsonObject();
        md.add("breb", breb);
        if (q.has("monto")) {
            String monto = q.amount("monto", "USDT").toPlainString();
            body.addProperty("monto", monto);
            JsonObject cobro = new JsonObject();
            cobro.addProperty("monto", monto);
            cobro.addProperty("acreedor_uuid", q.me.uuid);
            cobro.addProperty("estado", "pendiente");
            md.add("cobro", cobro);
        }
        Msg m = post(st, c, q.me.uuid, "llave_breb", body.toString(), md);
        return view(st, m, q.me.uuid);
    }

    static Object dividirCuenta(Req q) {
        Store st = q.st();
        Chat c = chat(q);
        checkCanWrite(st, c, q.me.uuid);
        String activo = st.asset(q, "activo");
        JsonElement partes = q.el("partes");
        if (partes == null || !partes.isJsonArray() || partes.getAsJsonArray().isEmpty()) throw ApiError.invalid("partes", "Indique quien paga y cuanto");
        int creadas = 0;
        for (JsonElement e : partes.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            String deudor = p.has("usuario_uuid") ? p.get("usuario_uuid").getAsString() : p.get("usuarioUuid").getAsString();
            if (!c.activo(deudor) || deudor.equals(q.me.uuid)) throw ApiError.invalid("partes", "Cada parte debe ser otro miembro del chat");
            java.math.BigDecimal monto = new java.math.BigDecimal(p.get("monto").getAsString());
            if (monto.signum() <= 0) throw ApiError.invalid("partes", "Cada monto debe ser mayor que cero");
            JsonObject md = new JsonObject();
            md.addProperty("acreedor_uuid", q.me.uuid);
            md.addProperty("deudor_uuid", deudor);
            md.addProperty("monto", Store.fmt(monto, activo));
            md.addProperty("activo", activo);
            if (q.s("nota") != null) md.addProperty("nota", q.s("nota"));
            md.addProperty("estado", "pendiente");
            post(st, c, q.me.uuid, "cobrar", q.s("nota"), md);
            st.notify(deudor, "cobro", "Le cobraron una parte", st.publicName(q.me) + " le cobra " + Store.fmt(monto, activo) + " " + activo, "chat_uuid", c.uuid);
            creadas++;
        }
        return J.m("creadas", creadas);
    }

    /** paid=true: the debtor says it paid; paid=false: the creditor says whether the money arrived. */
    static Object cobro(Req q, boolean paid) {
        Store st = q.st();
        Msg m = msg(q);
        // A split's charge holds its state in the metadata; a shared key's, under "cobro".
        JsonObject md = m.metadatos == null || !m.metadatos.isJsonObject() ? null
                : m.tipo.equals("llave_breb") ? m.metadatos.getAsJsonObject().getAsJsonObject("cobro") : m.metadatos.getAsJsonObject();
        if (!(m.tipo.equals("cobrar") || m.tipo.equals("llave_breb")) || md == null) throw new ApiError(422, "TC-COB-001", "El mensaje no es un cobro");
        String acreedor = md.get("acreedor_uuid").getAsString();
        String deudor = md.has("deudor_uuid") ? md.get("deudor_uuid").getAsString() : null;
        String estado = md.get("estado").getAsString();
        if (paid) {
            if (q.me.uuid.equals(acreedor) || (deudor != null && !deudor.equals(q.me.uuid))) throw ApiError.forbidden("TC-COB-002", "Este cobro no es para usted");
            if (!estado.equals("pendiente") && !estado.equals("no_llego")) throw new ApiError(409, "TC-COB-003", "El cobro ya esta " + estado);
            md.addProperty("deudor_uuid", q.me.uuid);
            md.addProperty("estado", "pagado");
            md.addProperty("pagado_en", st.nowTs());
            st.notify(acreedor, "cobro", "Le dicen que ya pagaron", st.publicName(q.me) + " marco el cobro como pagado", "mensaje_uuid", m.uuid);
        } else {
            if (!q.me.uuid.equals(acreedor)) throw ApiError.forbidden("TC-COB-002", "Solo quien cobra confirma que llego");
            if (!estado.equals("pagado")) throw new ApiError(409, "TC-COB-003", "Aun nadie marco el cobro como pagado");
            boolean llego = !Boolean.FALSE.equals(q.b("llego"));
            md.addProperty("estado", llego ? "confirmado" : "no_llego");
            md.addProperty("confirmado_en", st.nowTs());
            if (deudor != null) st.notify(deudor, "cobro", llego ? "Pago confirmado" : "El pago no llego", llego ? "El cobro quedo saldado" : "Revise el pago", "mensaje_uuid", m.uuid);
        }
        return J.m("estado", md.get("estado").getAsString(), "mensaje", view(st, m, q.me.uuid), "ok", true);
    }

    // --- stories ------------------------------------------------------------------------------

    static Story story(Req q) {
        Story x = q.st().stories.get(q.var("uuid"));
        if (x == null || q.st().now().isAfter(x.expira) || !canSee(q.st(), x, q.me.uuid)) throw ApiError.notFound("Estado no encontrado");
        return x;
    }

    static boolean canSee(Store st, Story x, String viewer) {
        if (x.owner.equals(viewer)) return true;
        if (st.blocked(x.owner, viewer)) return false;
        User o = st.users.get(x.owner);
        if (o.excepciones.getOrDefault("estados", Set.of()).contains(viewer)) return false;
        return !"contactos".equals(x.audiencia) || st.isContact(x.owner, viewer);
    }

    static Object estados(Req q) {
        Store st = q.st();
        List<Object> out = new ArrayList<>();
        for (Story x : st.stories.values()) {
            if (st.now().isAfter(x.expira) || !canSee(st, x, q.me.uuid)) continue;
            if (!x.owner.equals(q.me.uuid) && !st.isContact(q.me.uuid, x.owner) && !st.isContact(x.owner, q.me.uuid)) continue;
            User o = st.users.get(x.owner);
            Upload f = x.archivoUuid == null ? null : st.uploads.get(x.archivoUuid);
            String[] v = x.vistas.get(q.me.uuid);
            out.add(J.m("estadoUuid", x.uuid, "usuarioUuid", x.owner, "nombreMostrar", st.displayName(q.me.uuid, x.owner), "tipo", x.tipo,
                    "texto", x.texto, "colorFondo", x.colorFondo, "archivoUuid", x.archivoUuid, "mime", f == null ? x.mime : f.mime,
                    "creadoEn", st.ts(x.creado), "expiraEn", st.ts(x.expira), "esMio", x.owner.equals(q.me.uuid), "visto", v != null,
                    "totalVistas", x.owner.equals(q.me.uuid) ? x.vistas.size() : null, "avatarUuid", o.avatarUuid,
                    "silenciado", q.me.estadosSilenciados.contains(x.owner), "miReaccion", v == null ? null : v[1], "audiencia", x.audiencia,
                    "duracionSeg", x.duracionSeg, "fuente", x.fuente, "perfilColor", o.perfilColor));
        }
        return J.lista(out);
    }

    static Object publicarEstado(Req q) {
        Store st = q.st();
        Story x = new Story();
        x.uuid = Store.uuid(); x.owner = q.me.uuid; x.tipo = q.s("tipo") == null ? "texto" : q.oneOf("tipo", true, "texto", "imagen", "video");
        x.texto = q.s("texto"); x.colorFondo = q.s("color_fondo"); x.fuente = q.s("fuente"); x.duracionSeg = q.i("duracion_seg");
        x.audiencia = q.s("audiencia") == null ? "contactos" : q.oneOf("audiencia", true, "contactos", "todos");
        if (x.tipo.equals("texto") && (x.texto == null || x.texto.isBlank())) throw ApiError.invalid("texto", "El estado esta vacio");
        if (!x.tipo.equals("texto")) { Upload f = upload(q, q.s("archivo_uuid")); x.archivoUuid = f.uuid; x.mime = f.mime; }
        x.creado = st.now(); x.expira = x.creado.plusSeconds(86400);
        st.stories.put(x.uuid, x);
        return J.m("estadoUuid", x.uuid);
    }

    static Object verEstado(Req q) {
        Story x = story(q);
        if (!x.owner.equals(q.me.uuid)) {
            String[] prev = x.vistas.get(q.me.uuid);
            String reaccion = q.has("reaccion") ? q.s("reaccion") : prev == null ? null : prev[1];
            x.vistas.put(q.me.uuid, new String[]{prev == null ? q.st().nowTs() : prev[0], reaccion});
        }
        return J.ok();
    }

    static Object vistasEstado(Req q) {
        Store st = q.st();
        Story x = story(q);
        if (!x.owner.equals(q.me.uuid)) throw ApiError.forbidden("TC-EST-002", "Solo el autor ve quien vio su estado");
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, String[]> e : x.vistas.entrySet()) {
            User u = st.users.get(e.getKey());
            out.add(J.m("usuarioUuid", u.uuid, "nombres", u.nombres, "apellidos", u.apellidos, "vistoEn", e.getValue()[0],
                    "reaccion", e.getValue()[1], "nombreMostrar", st.displayName(q.me.uuid, u.uuid), "avatarUuid", u.avatarUuid));
        }
        return J.lista(out);
    }

    static Object responderEstado(Req q) {
        Store st = q.st();
        Story x = story(q);
        if (x.owner.equals(q.me.uuid)) throw ApiError.invalid("uuid", "No puede responder su propio estado");
        Chat c = direct(st, q.me.uuid, x.owner);
        checkCanWrite(st, c, q.me.uuid);
        JsonObject md = new JsonObject();
        md.addProperty("estado_uuid", x.uuid);
        md.addProperty("estado_tipo", x.tipo);
        if (x.texto != null) md.addProperty("estado_texto", x.texto);
        Msg m = post(st, c, q.me.uuid, "texto", q.need("contenido"), md);
        return J.m("chatUuid", c.uuid, "mensajeUuid", m.uuid);
    }

    // --- calls --------------------------------------------------------------------------------

    static boolean canCall(Store st, String caller, User callee) {
        return !st.blocked(caller, callee.uuid) && st.visible(callee, callee.quienMeLlama, "llamadas", caller);
    }

    static Call call(Req q) {
        Call c = q.st().calls.get(q.var("uuid"));
        if (c == null || !c.participantes.containsKey(q.me.uuid)) throw ApiError.notFound("Llamada no encontrada");
        return c;
    }

    static boolean busy(Store st, String user) {
        for (Call c : st.calls.values()) {
            if ((c.estado.equals("en_curso") || c.estado.equals("timbrando")) && "unido".equals(c.participantes.get(user))) return true;
        }
        return false;
    }

    static Map<String, Object> conexion(Store st, Call c, String me) {
        String token = Store.sha256(c.uuid + "|" + me + "|" + st.token(8));
        return J.m("uuid", c.uuid, "estado", c.estado, "tipo", c.tipo, "livekitUrl", System.getProperty("standin.livekitUrl", "ws://127.0.0.1:7880"),
                "token", token, "sala", "sala-" + c.uuid);
    }

    static Object llamar(Req q) {
        Store st = q.st();
        String tipo = q.oneOf("tipo", true, "audio", "video");
        Call c = new Call();
        c.id = st.nextId(); c.uuid = Store.uuid(); c.tipo = tipo; c.iniciador = q.me.uuid; c.creado = st.now(); c.timbreVence = c.creado.plusSeconds(45);
        if (busy(st, q.me.uuid)) throw new ApiError(409, "TC-LLA-002", "Ya esta en una llamada");
        c.participantes.put(q.me.uuid, "unido");
        if (q.has("usuario_uuid")) {
            User o = st.user(q.s("usuario_uuid"));
            if (o == q.me) throw ApiError.invalid("usuario_uuid", "No puede llamarse a si mismo");
            if (!canCall(st, q.me.uuid, o)) throw ApiError.forbidden("TC-LLA-003", "Esta persona no recibe llamadas suyas");
            if (busy(st, o.uuid)) throw new ApiError(409, "TC-LLA-009", "La persona esta en otra llamada");
            c.modo = "directo";
            c.chatUuid = direct(st, q.me.uuid, o.uuid).uuid;
            c.participantes.put(o.uuid, "invitado");
        } else {
            Chat g = chat(st, q.need("chat_uuid"), q.me.uuid);
            c.modo = g.tipo.equals("grupo") ? "grupo" : "directo";
            c.chatUuid = g.uuid;
            for (Map.Entry<String, Member> e : g.miembros.entrySet()) {
                if (!e.getKey().equals(q.me.uuid) && !e.getValue().salio && !st.blocked(q.me.uuid, e.getKey())) c.participantes.put(e.getKey(), "invitado");
            }
            for (Call other : st.calls.values()) {
                if (g.uuid.equals(other.chatUuid) && other.estado.equals("en_curso")) throw new ApiError(409, "TC-LLA-011", "Ya hay una llamada en este grupo; unase a ella").with("llamada_uuid", other.uuid);
            }
        }
        st.calls.put(c.uuid, c);
        for (String u : c.participantes.keySet()) {
            if (!u.equals(q.me.uuid)) st.notify(u, "llamada", "Llamada entrante", st.publicName(q.me) + " lo esta llamando", "llamada_uuid", c.uuid, "tipo", tipo);
        }
        return conexion(st, c, q.me.uuid);
    }

    static Object joinCall(Req q, boolean answer) {
        Store st = q.st();
        Call c = call(q);
        if (List.of("finalizada", "perdida", "rechazada").contains(c.estado)) throw new ApiError(409, "TC-LLA-005", "La llamada ya termino");
        if (answer && !c.estado.equals("timbrando")) throw new ApiError(409, "TC-LLA-006", "La llamada ya fue contestada");
        long unidos = c.participantes.values().stream().filter("unido"::equals).count();
        if (!"unido".equals(c.participantes.get(q.me.uuid)) && unidos >= 8) throw new ApiError(409, "TC-LLA-010", "La llamada ya esta llena");
        if (busy(st, q.me.uuid) && !"unido".equals(c.participantes.get(q.me.uuid))) throw new ApiError(409, "TC-LLA-002", "Ya esta en otra llamada");
        c.participantes.put(q.me.uuid, "unido");
        if (c.estado.equals("timbrando")) { c.estado = "en_curso"; c.inicio = st.now(); }
        return conexion(st, c, q.me.uuid);
    }

    static Object rechazarLlamada(Req q) {
        Call c = call(q);
        if (c.iniciador.equals(q.me.uuid)) throw ApiError.invalid("uuid", "Quien llama cuelga, no rechaza");
        c.participantes.put(q.me.uuid, "rechazada");
        if (c.modo.equals("directo") && c.estado.equals("timbrando")) { c.estado = "rechazada"; c.fin = q.st().now(); logCall(q.st(), c); }
        return J.ok();
    }

    static Object colgar(Req q) {
        Store st = q.st();
        Call c = call(q);
        if (List.of("finalizada", "perdida", "rechazada").contains(c.estado)) return J.ok();
        c.participantes.put(q.me.uuid, "salio");
        long unidos = c.participantes.values().stream().filter("unido"::equals).count();
        boolean end = c.estado.equals("timbrando") ? c.iniciador.equals(q.me.uuid) : unidos <= (c.modo.equals("directo") ? 1 : 0);
        if (end) {
            c.estado = c.inicio == null ? "perdida" : "finalizada";
            c.fin = st.now();
            for (Map.Entry<String, String> e : c.participantes.entrySet()) if (e.getValue().equals("unido")) e.setValue("salio");
            logCall(st, c);
        }
        return J.ok();
    }

    static void logCall(Store st, Call c) {
        Chat chat = st.chats.get(c.chatUuid);
        if (chat == null) return;
        JsonObject md = new JsonObject();
        md.addProperty("llamada_uuid", c.uuid);
        md.addProperty("tipo", c.tipo);
        md.addProperty("estado", c.estado);
        md.addProperty("duracion_seg", duration(st, c));
        post(st, chat, c.iniciador, "llamada", null, md);
    }

    static int duration(Store st, Call c) { return c.inicio == null ? 0 : (int) Duration.between(c.inicio, c.fin == null ? st.now() : c.fin).getSeconds(); }

    static Object llamadaDetalle(Store st, Call c, String me) {
        List<Object> ps = new ArrayList<>();
        for (Map.Entry<String, String> e : c.participantes.entrySet()) {
            ps.add(J.m("usuarioUuid", e.getKey(), "nombres", st.displayName(me, e.getKey()), "rol", e.getKey().equals(c.iniciador) ? "iniciador" : "invitado",
                    "estado", e.getValue(), "soyYo", e.getKey().equals(me)));
        }
        Chat chat = st.chats.get(c.chatUuid);
        return J.m("llamada", J.m("uuid", c.uuid, "tipo", c.tipo, "modo", c.modo, "estado", c.estado, "miEstado", c.participantes.get(me),
                "miRol", me.equals(c.iniciador) ? "iniciador" : "invitado", "iniciadorUuid", c.iniciador, "iniciadorNombre", st.displayName(me, c.iniciador),
                "chatUuid", c.chatUuid, "grupo", chat != null && chat.tipo.equals("grupo") ? chat.titulo : null, "timbreVenceEn", st.ts(c.timbreVence),
                "duracionSeg", duration(st, c), "creadoEn", st.ts(c.creado), "maxParticipantes", 8,
                "unidos", (int) c.participantes.values().stream().filter("unido"::equals).count(), "terminaEn", st.ts(c.fin)), "participantes", ps);
    }

    static Object llamadas(Req q) {
        Store st = q.st();
        String me = q.me.uuid;
        Long antes = q.qLong("antes_id");
        List<Call> list = new ArrayList<>();
        for (Call c : st.calls.values()) if (c.participantes.containsKey(me) && !c.ocultaPara.contains(me) && (antes == null || c.id < antes)) list.add(c);
        list.sort(Comparator.comparingLong((Call c) -> c.id).reversed());
        List<Object> out = new ArrayList<>();
        for (Call c : list.subList(0, Math.min(30, list.size()))) {
            Chat chat = st.chats.get(c.chatUuid);
            String otro = c.modo.equals("directo") ? (c.iniciador.equals(me) ? c.participantes.keySet().stream().filter(u -> !u.equals(me)).findFirst().orElse(null) : c.iniciador) : null;
            String mi = c.participantes.get(me);
            out.add(J.m("id", c.id, "uuid", c.uuid, "tipo", c.tipo, "modo", c.modo, "estado", c.estado, "saliente", c.iniciador.equals(me),
                    "miEstado", mi, "duracionSeg", duration(st, c), "creadoEn", st.ts(c.creado),
                    "conQuien", otro != null ? st.displayName(me, otro) : chat == null ? null : chat.titulo, "otroUuid", otro, "chatUuid", c.chatUuid,
                    "fotoUuid", otro != null ? st.users.get(otro).avatarUuid : chat == null ? null : chat.fotoUuid,
                    "puedeUnirse", c.estado.equals("en_curso") && !"unido".equals(mi)));
        }
        return J.pagina(out, list.size() > 30 ? list.get(29).id : null);
    }
}

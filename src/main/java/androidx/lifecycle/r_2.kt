/*
 * Runs one of many unrelated jobs from a single two-argument task class, chosen by an integer
 * kind. The jobs include watching a lifecycle, checking preference keys, swapping a stored job,
 * searching chats and messages, toggling in-call mode, running a blocking block that can be
 * interrupted, copying picked content into the cache, building a link preview from a fetched page,
 * and clearing caches. invoke always asks create for a fresh instance and then calls invokeSuspend
 * on it, so one task object can be invoked repeatedly without sharing subject between runs. Kinds
 * 3, 5, 6, 8, 9 and 11 get both subject and captured at construction, while every other kind takes
 * subject from the value passed to create. Each branch casts subject and captured to the types it
 * expects, so pairing a kind with the wrong values fails at run time with a ClassCastException.
 */
package androidx.lifecycle

import android.content.Context
import android.net.Uri
import app.call.CallPhase
import app.call.CallState
import chat.MessageActions
import checks.Condition
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Red
import com.galbelia.app.llamadas.LlamadaActivity
import app.chat.AppState
import app.chat.ChatResult
import app.chat.CipherUtil
import app.chat.HtmlUtils
import app.chat.ImageLoadException
import core.LinkPreview
import java.io.File
import java.io.FileOutputStream
import java.text.Normalizer
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import app.support2.ChatStore

class r_2 : cg.j_2, jg.p_2 {
    /**
     * Selects the branch in both create and invokeSuspend, and values not matched by 0 to 13 fall
     * into the final cache-clearing branch.
     */
    @JvmField
    val kind: Int

    /**
     * Fixed at construction and copied into every instance that create builds, so it is shared by
     * all runs of the same task.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var subject: Any? = null

    /**
     * Used by create for the kinds whose subject is already known when the task is built.
     */
    constructor(subject: Any?, captured: Any?, completion: ag.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.subject = subject
        this.captured = captured
    }

    /**
     * Leaves subject null, and create fills it afterwards from its value argument for the kinds
     * not listed in create's first branch.
     */
    constructor(captured: Any?, completion: ag.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Builds a new instance instead of mutating this one, and for the listed kinds the value
     * argument is ignored entirely.
     */
    override fun create(value: Any?, completion: ag.c_2): ag.c_2 {
        when (kind) {
            // These tasks carry both values from construction
            3, 5, 6, 8, 9, 11 -> return r_2(subject, captured, completion, kind)
            else -> {
                val task = r_2(captured, completion, kind)
                task.subject = value
                return task
            }
        }
    }

    /**
     * Both branches pass p1 as the value and p2 as the completion to create, then call
     * invokeSuspend with wf.y_2.a. The listed kinds discard what invokeSuspend returns, while the
     * rest hand its result back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // These tasks always complete with Unit
            0, 3, 4, 6, 7, 8, 9 -> {
                val task = create(p1, p2 as ag.c_2) as r_2
                val unit = wf.y_2.a
                task.invokeSuspend(unit)
                return unit
            }
            else -> return (create(p1, p2 as ag.c_2) as r_2).invokeSuspend(wf.y_2.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                wf.a_2.f(result)
                val scope = subject as ug.w_2
                val owner = captured as s_2
                val lifecycle = owner.P
                // Observe the lifecycle once it is initialized, otherwise cancel the scope
                if (lifecycle.r().compareTo(p_2.INITIALIZED) >= 0) {
                    lifecycle.k(owner)
                } else {
                    // A null cause is passed along with the scope's coroutine context.
                    ug.y_2.e(scope.coroutineContext, null)
                }
                return wf.y_2.a
            }
            1 -> {
                wf.a_2.f(result)
                // Collects the a field of each stored key, so the membership test below compares
                // names rather than key objects.
                val keys: Iterable<*> = (subject as c6.c_2).a().keys
                val names = ArrayList<Any?>(xf.l_2.o(keys, 10))
                for (key in keys) {
                    names.add((key as c6.e_2).a)
                }
                val wanted = captured as Set<*>
                var changed = false
                // True when any wanted key is missing from the stored preferences
                if (wanted !== b6.j_2.a) {
                    if (!wanted.isEmpty()) {
                        for (name in wanted) {
                            if (!names.contains(name)) {
                                changed = true
                                break
                            }
                        }
                    }
                } else {
                    changed = true
                }
                return changed
            }
            2 -> {
                wf.a_2.f(result)
                val scope = subject as ug.w_2
                val holder = captured as c2.h_2
                // Empties the holder's slot atomically and passes the previous job, possibly null,
                // into the block of the new job along with the holder.
                val previous = holder.a.getAndSet(null) as ug.a1_2?
                val reference = holder.a
                val job = ug.y_2.v(scope, null, a2.e1_2(previous, holder, null, 11), 3)
                // Store the new job unless another one was stored meanwhile
                while (true) {
                    // Succeeds only if nobody refilled the slot after the getAndSet above. If the
                    // attempt fails but the slot reads null again, the loop retries; if it holds
                    // another job, the method returns false and the new job is not stored.
                    if (reference.compareAndSet(null, job)) {
                        return true
                    } else if (reference.get() == null) {
                        continue
                    }
                    return false
                }
            }
            3 -> {
                wf.a_2.f(result)
                (subject as MessageActions).onSelect.invoke(captured as Mensaje)
                return wf.y_2.a
            }
            4 -> {
                wf.a_2.f(result)
                val target = captured as f3.p_2
                try {
                    // Any throwable from this call is swallowed, so this kind always returns
                    // wf.y_2.a.
                    target.a(f3.m_2(1, 3))
                } catch (e: Throwable) {
                }
                return wf.y_2.a
            }
            5 -> {
                // Both result lists start as this empty collection, and messageHits is replaced
                // only when an account, a database and a needle of at least two characters are all
                // present.
                val empty: Collection<*> = xf.r_2.P
                var messageHits: Collection<*> = empty
                wf.a_2.f(result)
                val active = ChatStore.loadChats(false)
                val archived = ChatStore.loadChats(true)
                // Active chats come before archived ones and a null load counts as empty.
                // Duplicates by chatUuid keep the first copy seen, so an active chat wins over its
                // archived duplicate.
                val chats = xf.k_2.I(active ?: empty, archived ?: empty)
                val seen = HashSet<Any?>()
                val uniqueChats = ArrayList<Any?>()
                for (chat in chats) {
                    if (seen.add((chat as ChatResumen).chatUuid)) {
                        uniqueChats.add(chat)
                    }
                }
                val query = captured as String
                val chatHits = ArrayList<Any?>()
                // Match chat titles ignoring case and diacritics
                for (chat in uniqueChats) {
                    val titulo = (chat as ChatResumen).titulo ?: ""
                    val lower = titulo.lowercase(Locale.ROOT)
                    val decomposed = Normalizer.normalize(lower, Normalizer.Form.NFD)
                    // Lowercasing, NFD decomposition and removal of nonspacing marks turn "Ñandú"
                    // into "nandu" before matching.
                    val plain = Pattern.compile("\\p{Mn}+").matcher(decomposed).replaceAll("")
                    // The title passes through rg.p_2.Y before the check, while the captured query
                    // is used exactly as given.
                    if (rg.p_2.u(rg.p_2.Y(plain).toString(), query, false)) {
                        chatHits.add(chat)
                    }
                }
                // subject holds the text searched within message bodies, and it is normalized
                // separately from the chat-title query in captured.
                val text = subject as String
                val account = ChatStore.currentAccount()
                if (account != null) {
                    val database = ChatStore.database()
                    if (database != null) {
                        val needle = ChatStore.normalize(text)
                        if (needle.length >= 2) {
                            val titles = HashMap<String, String?>()
                            val hits = ArrayList<Any?>()
                            messageHits = hits
                            // Reads at most the 40000 newest rows of the current account, newest
                            // id first, so older messages beyond that window are never searched.
                            val cursor = database.rawQuery(
                                "SELECT chat, datos FROM mensajes WHERE cuenta = ? ORDER BY id DESC LIMIT 40000",
                                arrayOf(account)
                            )
                            try {
                                // Stops at the end of the cursor or at 200 hits, whichever comes
                                // first, and later and older matches past the cap are dropped.
                                while (cursor.moveToNext() && hits.size < 200) {
                                    // Rows whose payload does not decrypt to a non-null string are
                                    // skipped.
                                    val json = CipherUtil.decrypt(cursor.getString(1)) ?: continue
                                    var parsed: Any?
                                    try {
                                        parsed = Red.gson.c(Mensaje::class.java, json) as Mensaje
                                    } catch (e: Throwable) {
                                        // A parse failure is caught and becomes null below, so one
                                        // malformed row is skipped instead of ending the search.
                                        parsed = wf.k_2(e)
                                    }
                                    if (parsed is wf.k_2) {
                                        parsed = null
                                    }
                                    val mensaje = parsed as Mensaje?
                                    if (mensaje == null || mensaje.eliminado == true) {
                                        continue
                                    }
                                    // The searchable text goes through the same normalize call as
                                    // the needle, so both sides are compared in the same form.
                                    val body = ChatStore.searchableText(mensaje)
                                    if (body == null || !rg.p_2.u(ChatStore.normalize(body), needle, false)) {
                                        continue
                                    }
                                    val chatId = cursor.getString(0)
                                    // Titles are cached per chat id so that chatTitle runs once
                                    // per chat. A null title counts as absent, though, so it is
                                    // looked up again on every hit in that chat.
                                    var title = titles[chatId]
                                    if (title == null) {
                                        title = ChatStore.chatTitle(chatId)
                                        titles[chatId] = title
                                    }
                                    hits.add(ChatResult(chatId, title, mensaje))
                                }
                            } catch (e: Throwable) {
                                // On failure the cursor and the error go to kb.s7_2.a before the
                                // error is rethrown, and cursor.close below runs only on the
                                // normal path.
                                kb.s7_2.a(cursor, e)
                                throw e
                            }
                            cursor.close()
                        }
                    }
                }
                // Pairs the title matches with the message matches, title matches first.
                return wf.j_2(chatHits, messageHits)
            }
            6 -> {
                wf.a_2.f(result)
                val mensaje = subject as Mensaje?
                if (mensaje != null) {
                    val state = captured as o2.b1_2
                    // A null contenido gives empty text and a zero-length selection.
                    val text = mensaje.contenido ?: ""
                    val length = (mensaje.contenido ?: "").length
                    // Place the cursor at the end of the text
                    val selection = j4.f0_2.b(length, length)
                    // With contenido "hola", the length is 4, so the new value carries the
                    // selection (4, 4).
                    state.value = o4.x_2(text, selection, 4)
                }
                return wf.y_2.a
            }
            7 -> {
                wf.a_2.f(result)
                // The callback's return value is discarded.
                val preferences = subject as c6.c_2
                (captured as jg.l_2).invoke(preferences)
                return wf.y_2.a
            }
            8 -> {
                wf.a_2.f(result)
                // The condition is checked once, when this task runs, and the action is skipped if
                // it is not met.
                if ((subject as Condition).isMet()) {
                    (captured as jg.a_2).invoke()
                }
                return wf.y_2.a
            }
            9 -> {
                wf.a_2.f(result)
                val activity = subject as LlamadaActivity
                val callState = captured as o2.b1_2
                // In-call mode is on only for an ongoing EN_CURSO call that is not video and has
                // the speaker off; any other phase, video, or the speaker on turns it off. The
                // state value is read three times, so each test sees the value current at its own
                // read.
                activity.setInCallMode(
                    (callState.value as CallState).phase == CallPhase.EN_CURSO &&
                        !(callState.value as CallState).isVideo() &&
                        !(callState.value as CallState).speakerOn
                )
                return wf.y_2.a
            }
            10 -> {
                wf.a_2.f(result)
                val context = (subject as ug.w_2).coroutineContext
                val block = captured as jg.a_2
                // Runs the block so that cancelling the parent interrupts this thread
                try {
                    val threadState = ug.r1_2()
                    threadState.U = ug.y_2.r(ug.y_2.o(context), true, threadState)
                    val updater = ug.r1_2.V
                    while (true) {
                        // A state of 0 is swapped in place before the block runs, and 2 or 3 also
                        // let the block run. Any other value goes to ug.r1_2.m and then a
                        // NullPointerException is thrown.
                        val current = updater.get(threadState)
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                ug.r1_2.m(current)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, current, 0)) {
                            continue
                        }
                        try {
                            return block.invoke()
                        } finally {
                            // threadState.l runs after the block whether it returns or throws.
                            threadState.l()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt caused by parent cancellation is reported as a
                    // CancellationException, with the interrupt kept as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            11 -> {
                wf.a_2.f(result)
                val context = subject as Context
                // Uses the same camara folder that the cache-clearing branch prunes of files older
                // than a day.
                val directory = File(context.cacheDir, "camara")
                directory.mkdirs()
                // A random UUID gives each copy a distinct name, so repeated picks never overwrite
                // each other.
                val name = "up_" + UUID.randomUUID()
                val target = File(directory, name)
                // Copy the picked content into a private cache file
                val input = context.contentResolver.openInputStream(captured as Uri)
                    ?: throw ImageLoadException("No se pudo leer el archivo")
                // If the Uri cannot be opened, ImageLoadException is thrown before any output file
                // is opened.
                try {
                    val output = FileOutputStream(target)
                    try {
                        kb.r7.a(input, output)
                    } catch (e: Throwable) {
                        // On failure the output and then the input are handed to kb.s7_2.a
                        // together with the error before it is rethrown.
                        kb.s7_2.a(output, e)
                        throw e
                    }
                    output.close()
                } catch (e: Throwable) {
                    kb.s7_2.a(input, e)
                    throw e
                }
                input.close()
                // Returns the cache file rather than the Uri, so later reads use the local copy
                // instead of the content resolver.
                return target
            }
            12 -> {
                wf.a_2.f(result)
                val url = captured as String
                var outcome: Any? = null
                try {
                    // Any exception from parsing, requesting or reading is caught below and ends
                    // as a null result.
                    val host = Uri.parse(url).host
                    // Local and IP-literal hosts get no preview
                    if (host != null && host != "localhost" && !Pattern.compile("^[0-9.:]+$").matcher(host).matches()) {
                        val client = HtmlUtils.httpClient.value as mh.z_2
                        val builder = a1_2(14)
                        builder.l0(url)
                        builder.P("User-Agent", "Mozilla/5.0 (Android) ExampleMessenger")
                        val request = builder.u()
                        val response = qh.i_2(client, request, false).e()
                        try {
                            // Only a successful response whose Content-Type passes the "html"
                            // check, ignoring case, is read; any other response leaves the result
                            // null.
                            if (response.d()) {
                                val contentType = mh.f0_2.a("Content-Type", response)
                                if (rg.p_2.u(contentType ?: "", "html", true)) {
                                    val body = response.V
                                    if (body != null) {
                                        val source = body.i()
                                        if (source != null) {
                                            // Only the first 256 KiB of the page are parsed
                                            source.D(262144L)
                                            val html = source.b().clone().X()
                                            var title = extractMetaContent(html, "og:title")
                                            if (title == null) {
                                                val matcher = Pattern.compile(
                                                    "<title[^>]*>([^<]{1,200})</title>",
                                                    Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
                                                ).matcher(html)
                                                val match = eb.a_2.a(matcher, 0, html)
                                                title = if (match != null) {
                                                    (match.a() as rg.j_2).get(1) as String?
                                                } else {
                                                    null
                                                }
                                            }
                                            var description = extractMetaContent(html, "og:description")
                                            if (description == null) {
                                                description = extractMetaContent(html, "description")
                                            }
                                            var siteName = extractMetaContent(html, "og:site_name")
                                            if (siteName == null) {
                                                siteName = rg.p_2.L(host, "www.")
                                            }
                                            // A preview needs a non-null title or description that
                                            // rg.p_2.E rejects, and a page offering only a site
                                            // name yields null.
                                            outcome = if (title != null && !rg.p_2.E(title) ||
                                                description != null && !rg.p_2.E(description)
                                            ) {
                                                val cleanTitle = if (title != null) HtmlUtils.cleanText(title) else null
                                                val cleanDescription =
                                                    if (description != null) HtmlUtils.cleanText(description) else null
                                                val cleanSiteName = HtmlUtils.cleanText(siteName)
                                                LinkPreview(url, cleanTitle, cleanDescription, cleanSiteName)
                                            } else {
                                                null
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // The response and the error go to kb.s7_2.a before the error is
                            // rethrown, and the outer catch then turns it into a null result.
                            kb.s7_2.a(response, e)
                            throw e
                        }
                        response.close()
                    }
                } catch (e: Throwable) {
                    outcome = wf.k_2(e)
                }
                // Failures are wrapped in wf.k_2 and mapped to null, so callers see null both when
                // a page has no preview and when an error occurred.
                return if (outcome !is wf.k_2) outcome else null
            }
            13 -> {
                wf.a_2.f(result)
                val entry = subject as x5.d0_2
                // True only when subject is an x5.c_2 whose a does not exceed the a of captured.
                // With values 3 and 5 the result is true; with 6 and 5 it is false.
                return entry is x5.c_2 && entry.a <= (captured as x5.d0_2).a
            }
            else -> {
                wf.a_2.f(result)
                try {
                    // Each cache is cleared in its own try, so a failure in the disk cache does
                    // not stop the memory cache from being cleared.
                    val diskCache = AppState.getInstance().diskCache.value as o9.g_2?
                    diskCache?.a()
                } catch (e: Throwable) {
                }
                try {
                    val memoryCache = AppState.getInstance().memoryCache.value as u9.c_2?
                    if (memoryCache != null) {
                        memoryCache.a.t()
                        val weakCache = memoryCache.b
                        // Under the weak cache's own lock, its counter Q is zeroed together with
                        // clearing R, so the two never disagree for other holders of that lock.
                        synchronized(weakCache) {
                            weakCache.Q = 0
                            (weakCache.R as LinkedHashMap<*, *>).clear()
                        }
                    }
                } catch (e: Throwable) {
                }
                // Files older than a day are removed from the upload and share folders
                val cutoff = System.currentTimeMillis() - 86400000L
                val files = (captured as Context).cacheDir.listFiles()
                var done: Any? = null
                if (files != null) {
                    for (file in files) {
                        // camara and compartir keep their recent children, and image_cache is left
                        // alone. Every other top-level cache entry falls through to the recursive
                        // delete below.
                        when (file.name) {
                            "camara", "compartir" -> {
                                val children = file.listFiles()
                                if (children != null) {
                                    for (child in children) {
                                        // Only children modified before the cutoff are removed,
                                        // and the folders themselves stay.
                                        if (child.lastModified() < cutoff) {
                                            try {
                                                child.delete()
                                            } catch (e: Throwable) {
                                            }
                                        }
                                    }
                                }
                                continue
                            }
                            "image_cache" -> continue
                        }
                        try {
                            // Walks every file under the entry and deletes each one, swallowing
                            // errors so the remaining entries are still processed.
                            val walk = hg.f_2(hg.h_2(file))
                            var deleted = true
                            while (walk.hasNext()) {
                                val entry = walk.next() as File
                                deleted = (entry.delete() || !entry.exists()) && deleted
                            }
                        } catch (e: Throwable) {
                        }
                    }
                    // Stays null when cacheDir cannot be listed, so in that case the caller gets
                    // null instead of wf.y_2.a.
                    done = wf.y_2.a
                }
                return done
            }
        }
    }

    companion object {
        /**
         * Tries property or name before content first, then content before property or name. For a
         * meta tag with content="News" name="og:site_name", the first pattern fails and the second
         * returns "News". The value must be 1 to 400 characters with no quote. propertyOrName is
         * placed into the pattern as regex text directly after a quote, so "description" does not
         * match "og:description".
         */
        @JvmStatic
        fun extractMetaContent(html: String, propertyOrName: String): String? {
            var matcher = Pattern.compile("<meta[^>]+(?:property|name)=[\"']" + propertyOrName + "[\"'][^>]*content=[\"']([^\"']{1,400})[\"']", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(html)
            return if (matcher.find()) matcher.group(1) else {
                matcher = Pattern.compile("<meta[^>]+content=[\"']([^\"']{1,400})[\"'][^>]*(?:property|name)=[\"']" + propertyOrName + "[\"']", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(html)
                if (matcher.find()) matcher.group(1) else null
            }
        }
    }
}

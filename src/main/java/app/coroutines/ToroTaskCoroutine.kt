/*
 * Runs one of fourteen coroutine bodies, chosen by entrypoint 0 to 13, where 13 is the else
 * branch. create builds a fresh instance that carries the captured slots and, for some
 * entrypoints, the incoming value; invoke calls create and then invokeSuspend with Unit. Before
 * each suspending call, a body stores its live locals in the slots and sets label. On resume it
 * reads them back and continues after that call. Bodies include a settings flow driven by a
 * content observer, network actions that reset a loading flag, a priority-ordered mutation under a
 * lock, a change-driven re-evaluation loop, a request pipeline with a memory-cache write, and list
 * loading.
 */
package app.coroutines

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import app.chat.ui.b4
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.DireccionNueva
import com.galbelia.app.datos.DireccionRetiro
import com.galbelia.app.datos.Dividida
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.LlaveBrebRespuesta
import com.galbelia.app.datos.UsuarioEncontrado
import java.util.UUID
import java.util.concurrent.CancellationException
import app.support2.c8_2
import app.support2.d8_2
import app.support2.f8_2
import app.support2.y7_2

/**
 * Bodies of several suspend lambdas merged into one class. [entrypoint] selects the body,
 * [label] is the resume point and the remaining fields hold captured values and the
 * locals kept across suspensions.
 */
class ToroTaskCoroutine : cg.j_2, jg.p_2 {
    /**
     * 0 means the body has not started, and each positive value names the suspension point to
     * resume after. A label outside a body's known range reaches a7.e_2.i with the 'resume before
     * invoke' message, and the body returns null.
     */
    @JvmField var label = 0
    /**
     * Fixed per instance by the constructor. create passes the same value on, so a copy runs the
     * same body; 13 is reached through the else branch both in create and in invokeSuspend.
     */
    @JvmField val entrypoint: Int
    /**
     * The slots first to sixth are reused. Each body gives them its own meaning: they hold
     * captured arguments at the start and saved locals across suspensions, so one slot may change
     * role within a single run.
     */
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var sixth: Any? = null
    /**
     * The only val among the slots: every constructor sets it and nothing reassigns it. Bodies
     * therefore keep a fixed captured value here, such as a block, a state holder or a Context.
     */
    @JvmField val seventh: Any?
    @JvmField var first: Any? = null

    /**
     * Constructor for entrypoint 10. The three a0_2 holders are stored as objects, and their P
     * fields are read only when runRequestChain starts, so the values present at that moment are
     * used, not those present at construction.
     */
    constructor(
        loader: r9.g_2?,
        handlerRef: kotlin.jvm.internal.a0_2?,
        interceptorRef: kotlin.jvm.internal.a0_2?,
        request: w9.i_2?,
        data: Any?,
        optionsRef: kotlin.jvm.internal.a0_2?,
        listener: l9.c_2?,
        completion: ag.c_2?
    ) : super(2, completion) {
        entrypoint = 10
        first = loader
        third = handlerRef
        fourth = interceptorRef
        fifth = request
        // data is stored in second rather than in argument order. The entrypoint-10 branch of
        // create reads it back from second, so the two mappings must stay matched.
        second = data
        sixth = optionsRef
        seventh = listener
    }

    // Snapshot-backed flow: emits the block's value again whenever a value it read has changed.
    private fun observeSnapshotChanges(lastResult: Any?): Any? {
        val suspended = bg.a_2.COROUTINE_SUSPENDED
        val state = label
        // Labels 0 to 3 are the only valid states: 1 is after the first emit, 2 is while waiting
        // on changes, and 3 is after emitting a changed value.
        if (state != 0 && state != 1 && state != 2 && state != 3) {
            a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        val collector: xg.f_2
        val readSet: j1.l0_2
        val readObserver: jg.l_2
        val changes: wg.i_2
        val handle: v0.d_2
        var value: Any?
        if (state == 0) {
            wf.a_2.f(lastResult)
            collector = sixth as xg.f_2
            // A first run builds fresh state. readObserver wraps readSet, and applyObserver wraps
            // changes; applyObserver is added to the list in y2.l_2.h while holding y2.l_2.c, so
            // that edit cannot interleave with others made under the same lock.
            readSet = j1.l0_2()
            readObserver = cf.c0_2(16, readSet)
            changes = f8_2.a(Int.MAX_VALUE, 6, null)
            val applyObserver = bf.i_2(14, changes)
            y2.l_2.f(y2.l_2.a)
            synchronized(y2.l_2.c) {
                y2.l_2.h = xf.k_2.J(y2.l_2.h as Collection<*>, applyObserver)
            }
            // handle wraps applyObserver and is kept for the outer catch, which calls handle.b()
            // before any throwable leaves this method.
            handle = v0.d_2(7, applyObserver)
            value = null
        } else {
            // On resume, the locals come back from the slots written just before suspending: value
            // from second, handle from fifth, changes from fourth, readObserver from third,
            // readSet from first and collector from sixth. Every save block below must use the
            // same mapping.
            value = second
            handle = fifth as v0.d_2
            changes = fourth as wg.i_2
            readObserver = third as jg.l_2
            readSet = first as j1.l0_2
            collector = sixth as xg.f_2
        }
        try {
            var received: Any? = null
            var waiting: Boolean
            if (state == 0) {
                // The block runs inside a snapshot obtained with readObserver, so its reads are
                // recorded through that observer. previous from snapshot.j() is passed to y2.f_2.q
                // on both success and failure, and snapshot.c() also runs on both paths, so the
                // pairs stay balanced even when the block throws.
                val snapshot = y2.l_2.k().u(readObserver)
                val block = seventh as jg.a_2
                value = try {
                    val previous = snapshot.j()
                    val current = try {
                        block.invoke()
                    } catch (e: Throwable) {
                        y2.f_2.q(previous)
                        throw e
                    }
                    y2.f_2.q(previous)
                    current
                } catch (e: Throwable) {
                    snapshot.c()
                    throw e
                }
                snapshot.c()
                // All live locals are saved and label set to 1 before emit. A suspended emit then
                // resumes in the else branch with waiting true, going straight to a wait on
                // changes.
                sixth = collector
                first = readSet
                third = readObserver
                fourth = changes
                fifth = handle
                second = value
                label = 1
                if (collector.emit(value, this) === suspended) {
                    return suspended
                }
                waiting = true
            } else {
                wf.a_2.f(lastResult)
                // Label 2 means the wait on changes completed, so lastResult is the received set
                // and no new wait starts. Labels 1 and 3 both resume into a fresh wait.
                if (state == 2) {
                    received = lastResult
                    waiting = false
                } else {
                    waiting = true
                }
            }
            while (true) {
                if (waiting) {
                    sixth = collector
                    first = readSet
                    third = readObserver
                    fourth = changes
                    fifth = handle
                    second = value
                    label = 2
                    // The result of changes.e is either COROUTINE_SUSPENDED, which returns with
                    // label 2 saved, or the set to check, used directly.
                    received = changes.e(this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                // changed starts as the received set. Further values from changes.f(), passed
                // through wg.l_2.a, are taken in the same pass while they are non-null, so one
                // re-evaluation can answer several notifications.
                var changed = received as Set<*>?
                var found = false
                // found is sticky. Once an element of readSet appears in a changed set, later sets
                // are only taken and no longer scanned.
                while (true) {
                    if (!found) {
                        // Walks the packed table of values read by the last evaluation.
                        val elements = readSet.b
                        val metadata = readSet.a
                        // lastIndex is metadata.size - 2. A metadata array shorter than 2 skips
                        // the scan and leaves found false for this set.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            scan@ while (true) {
                                var word = metadata[i]
                                // For each byte of the word, the mask keeps bit 7 only when bit 7
                                // is set and bit 0 is clear; a word where all eight bytes pass
                                // that test is skipped. Otherwise its bytes are read low to high,
                                // and each byte below 128 marks a slot whose element at index
                                // i*8+j is looked up in changed.
                                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    // count is 8 for every word before lastIndex and 7 for the
                                    // word at lastIndex. With lastIndex 3 and i 1, (1-3).inv() is
                                    // 1 and 1 ushr 31 is 0, giving 8; with i 3, 0.inv() is -1 and
                                    // -1 ushr 31 is 1, giving 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((word and 0xffL) < 128L) {
                                            val index = (i shl 3) + j
                                            if (changed!!.contains(elements[index])) {
                                                found = true
                                                break@scan
                                            }
                                        }
                                        word = word shr 8
                                    }
                                    // Only the word at lastIndex is scanned with fewer than 8
                                    // bytes, so a short count means the table is finished.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    // This runs after every scan. A non-null result loops back, scanning it if
                    // nothing matched yet or only taking it once found is true.
                    changed = wg.l_2.a(changes.f()) as Set<*>?
                    if (changed != null) {
                        continue
                    }
                    // With no pending sets and no match, nothing the block read has changed.
                    // Control returns to waiting without re-running the block.
                    if (!found) {
                        break
                    }
                    // readSet.b() runs before the re-evaluation, and the same readObserver records
                    // into readSet while the block runs again.
                    readSet.b()
                    val snapshot = y2.l_2.k().u(readObserver)
                    val block = seventh as jg.a_2
                    val newValue = try {
                        val previous = snapshot.j()
                        val current = try {
                            block.invoke()
                        } catch (e: Throwable) {
                            y2.f_2.q(previous)
                            throw e
                        }
                        y2.f_2.q(previous)
                        current
                    } catch (e: Throwable) {
                        snapshot.c()
                        throw e
                    }
                    snapshot.c()
                    // Values equal by == are not emitted again. A differing value is emitted under
                    // label 3 and then becomes the value compared against next time.
                    if (newValue == value) {
                        break
                    }
                    sixth = collector
                    first = readSet
                    third = readObserver
                    fourth = changes
                    fifth = handle
                    second = newValue
                    label = 3
                    if (collector.emit(newValue, this) === suspended) {
                        return suspended
                    }
                    // value is assigned here only when emit returned without suspending. On the
                    // suspended path, second already holds newValue, and the resume branch loads
                    // it as value.
                    value = newValue
                    break
                }
                waiting = true
            }
        } catch (e: Throwable) {
            // The outer loop has no normal exit: it leaves only by suspending or by throwing, and
            // only the throwing path reaches handle.b().
            handle.b()
            throw e
        }
    }

    /**
     * Entrypoint 10 makes one suspending call to r9.g_2.a with the seven captured values. Label 1
     * means that call suspended, and lastResult is then returned unchanged as the body's result.
     */
    private fun runRequestChain(lastResult: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state == 1) {
                wf.a_2.f(lastResult)
                return lastResult
            }
            a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        wf.a_2.f(lastResult)
        // The a0_2 holders are dereferenced through P here and cast to the expected types; a null
        // P is passed on as null.
        val loader = first as r9.g_2?
        val handler = (third as kotlin.jvm.internal.a0_2).P as q9.m_2?
        val interceptor = (fourth as kotlin.jvm.internal.a0_2).P as l9.b_2?
        val request = fifth as w9.i_2?
        val data = second
        val options = (sixth as kotlin.jvm.internal.a0_2).P as w9.m_2?
        val listener = seventh as l9.c_2?
        label = 1
        val result = r9.g_2.a(loader, handler, interceptor, request, data, options, listener, this)
        val suspended = bg.a_2.COROUTINE_SUSPENDED
        if (result === suspended) {
            return suspended
        }
        return result
    }

    /**
     * Entrypoint 11 calls r9.g_2.b, registers component callbacks, may write the bitmap into a
     * memory cache, and builds a w9.p_2 from the response fields.
     */
    private fun executeRequest(lastResult: Any?): Any? {
        val suspended = bg.a_2.COROUTINE_SUSPENDED
        val state = label
        val response: Any?
        if (state != 0) {
            if (state != 1) {
                a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            wf.a_2.f(lastResult)
            response = lastResult
        } else {
            wf.a_2.f(lastResult)
            val loader = first as r9.g_2?
            val request = third as w9.i_2?
            val data = second
            val options = fourth as w9.m_2?
            val listener = fifth as l9.c_2?
            label = 1
            response = r9.g_2.b(loader, request, data, options, listener, this)
            if (response === suspended) {
                return suspended
            }
        }
        // A direct return and a resumed result are both cast to r9.a_2 and handled the same way
        // from here.
        val executed = response as r9.a_2
        val callbacks = (first as r9.g_2).b
        // Under the callbacks object's lock: if its P holder still yields an l9.h_2 and Q is
        // unset, Q takes that holder's Context, and callbacks registers itself there. A null
        // holder calls callbacks.b() instead. Checking Q inside the lock limits registration to
        // one per callbacks object even with concurrent callers.
        synchronized(callbacks) {
            val holder = callbacks.P.get() as l9.h_2?
            if (holder != null) {
                if (callbacks.Q == null) {
                    val context = holder.a
                    callbacks.Q = context
                    context.registerComponentCallbacks(callbacks)
                }
            } else {
                callbacks.b()
            }
        }
        val cacheHolder = (first as r9.g_2).d
        val memoryKey = sixth as u9.a_2?
        var cached = false
        // The cache write happens only when request.n.Q is true, a cache and a memoryKey exist,
        // and the drawable is a BitmapDrawable with a non-null bitmap. Any other case leaves
        // cached false.
        if ((third as w9.i_2).n.Q) {
            val cache = (cacheHolder.Q as l9.h_2).c.getValue() as u9.c_2?
            if (cache != null && memoryKey != null) {
                val bitmapDrawable = executed.a as? BitmapDrawable
                if (bitmapDrawable != null) {
                    val bitmap = bitmapDrawable.bitmap
                    if (bitmap != null) {
                        // extras always gets coil#is_sampled; coil#disk_cache_key is added only
                        // when the response has a disk cache key. The key's own extras
                        // (memoryKey.Q) and these extras both pass through jd.a_2.c before the
                        // write.
                        val extras = LinkedHashMap<String, Any>()
                        extras["coil#is_sampled"] = executed.b
                        val diskCacheKey = executed.d
                        if (diskCacheKey != null) {
                            extras["coil#disk_cache_key"] = diskCacheKey
                        }
                        val memoryCache = cache.a
                        val keyExtras = jd.a_2.c(memoryKey.Q)
                        val keyName = memoryKey.P
                        memoryCache.w(u9.a_2(keyName, keyExtras), bitmap, jd.a_2.c(extras))
                        cached = true
                    }
                }
            }
        }
        val drawable = executed.a
        val request = third as w9.i_2?
        val source = executed.c
        val key = sixth as u9.a_2?
        val resultKey = if (cached) key else null
        val diskCacheKey = executed.d
        val sampled = executed.b
        val flags = seventh as f0.i1_2?
        val flagSet = flags != null && flags.Q
        return w9.p_2(drawable, request, source, resultKey, diskCacheKey, sampled, flagSet)
    }

    /**
     * Entrypoint 12 fetches three lists in order through d8_2.a. The first fills firstListState,
     * and the second and optional third are combined into target, the state held in sixth; labels
     * 1, 2 and 3 mark which fetch suspended. An Exception stores d8_2.c(e) in errorState and keeps
     * firstListState non-null.
     */
    private fun loadLists(lastResult: Any?): Any? {
        val firstListState = fifth as o2.b1_2
        val scope = second as ug.w_2?
        val state = label
        // empty replaces a null data field in every response here.
        val empty = xf.r_2.P
        val suspended = bg.a_2.COROUTINE_SUSPENDED
        if (state != 0 && state != 1 && state != 2 && state != 3) {
            a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (state == 0) {
            wf.a_2.f(lastResult)
        }
        try {
            var response: Any? = lastResult
            val target: o2.b1_2
            val list: List<*>
            val extra: Any?
            if (state == 3) {
                list = fourth as List<*>
                target = third as o2.b1_2
                extra = try {
                    wf.a_2.f(lastResult)
                    (lastResult as Lista<*>).data ?: empty
                } catch (e: Throwable) {
                    // The Throwable is wrapped in wf.k_2 so the step that combines the lists can
                    // tell a failed third fetch from a list.
                    wf.k_2(e)
                }
            } else {
                if (state <= 1) {
                    val listState: o2.b1_2
                    if (state == 1) {
                        listState = first as o2.b1_2
                        wf.a_2.f(lastResult)
                    } else {
                        // scope and firstListState are saved before the first fetch, and label 1
                        // reads firstListState back from first.
                        val block = we.g1_2(2, null, 11)
                        second = scope
                        first = firstListState
                        label = 1
                        response = d8_2.a(block, this)
                        if (response === suspended) {
                            return suspended
                        }
                        listState = firstListState
                    }
                    val data = (response as Lista<*>).data
                    // firstListState is set as soon as the first response arrives, before the
                    // second fetch starts, so the first list stays visible even if a later fetch
                    // fails.
                    listState.setValue(data ?: empty)
                    target = sixth as o2.b1_2
                    val block = we.g1_2(2, null, 12)
                    second = scope
                    first = target
                    label = 2
                    response = d8_2.a(block, this)
                    if (response === suspended) {
                        return suspended
                    }
                } else {
                    target = first as o2.b1_2
                    wf.a_2.f(lastResult)
                }
                // An exception from the second fetch is outside the inner try, so it reaches the
                // outer handler and target keeps its old value.
                list = (response as Lista<*>).data ?: empty
                // The third list is optional: a failure leaves only the second one.
                extra = try {
                    val block = we.g1_2(2, null, 13)
                    // second and first are cleared before the third fetch, because only target and
                    // list are read after it.
                    second = null
                    first = null
                    third = target
                    fourth = list
                    label = 3
                    response = d8_2.a(block, this)
                    if (response === suspended) {
                        return suspended
                    }
                    (response as Lista<*>).data ?: empty
                } catch (e: Throwable) {
                    wf.k_2(e)
                }
            }
            // target receives xf.k_2.I applied to list and extra. When extra is a wf.k_2 failure,
            // empty is passed in its place, so a failed third fetch combines the second list with
            // empty.
            target.setValue(xf.k_2.I(list, (if (extra is wf.k_2) empty else extra) as Iterable<*>))
        } catch (e: Exception) {
            (seventh as o2.b1_2).setValue(d8_2.c(e))
            // After an error, firstListState is set to empty only while it still holds null, so an
            // already loaded first list is kept.
            if (firstListState.getValue() as List<*>? == null) {
                firstListState.setValue(empty)
            }
        }
        // Unit is returned after success and after a handled Exception; a Throwable that is not an
        // Exception is not caught here.
        return wf.y_2.a
    }

    /**
     * Builds a new instance that runs the same body. Each branch passes the slots back into a
     * constructor that stores them in the same positions. For entrypoints 0, 2, 8, 9, 12 and 13,
     * the incoming value goes into the slot that body reads it from: second, fourth or sixth. The
     * other entrypoints ignore value.
     */
    override fun create(value: Any?, completion: ag.c_2?): ag.c_2 {
        when (entrypoint) {
            0 -> {
                // The third to seventh slots pass straight to the generic constructor, so they
                // keep their positions. value goes into second, where body 0 reads the collector.
                val task = ToroTaskCoroutine(third, fourth, fifth, sixth, seventh, completion, 0)
                task.second = value
                return task
            }
            1 -> return ToroTaskCoroutine(
                first, second, third, fourth as o2.b1_2?, fifth as o2.b1_2?, sixth as o2.b1_2?,
                seventh as o2.b1_2?, completion, 1
            )
            2 -> {
                // The entrypoint-2 constructor stores amount in first and requestId in third,
                // matching the reads here. second is then set to value, which body 2 uses as the
                // Api.
                val task = ToroTaskCoroutine(
                    first as String?, third as String?, fourth as o2.b1_2?, fifth as o2.b1_2?,
                    sixth as o2.b1_2?, seventh as o2.b1_2?, completion
                )
                task.second = value
                return task
            }
            3 -> return ToroTaskCoroutine(
                first, second, third as o2.b1_2?, fourth as o2.b1_2?, fifth as o2.b1_2?,
                sixth as o2.b1_2?, seventh as o2.b1_2?, completion, 3
            )
            // second is read as the address because the entrypoint-4 constructor stores it there.
            // first is not copied, since body 4 only writes it to save the quote state.
            4 -> return ToroTaskCoroutine(
                second as DireccionRetiro?, third as String?, fourth as o2.b1_2?, fifth as o2.b1_2?,
                sixth as o2.b1_2?, seventh as o2.b1_2?, completion
            )
            5 -> return ToroTaskCoroutine(
                first, second, third as o2.b1_2?, fourth as o2.b1_2?, fifth as o2.b1_2?,
                sixth as o2.b1_2?, seventh as o2.b1_2?, completion, 5
            )
            // The argument order differs from the slot order: the entrypoint-6 constructor puts
            // action in first, context in seventh and onDone in second. This call must list them
            // in that order for the slots to round-trip.
            6 -> return ToroTaskCoroutine(
                first as String?, seventh as Context?, second as jg.a_2?, third as o2.b1_2?,
                fourth as ef.f0_2?, fifth as o2.b1_2?, sixth as o2.b1_2?, completion
            )
            7 -> return ToroTaskCoroutine(
                first, second, third as o2.b1_2?, fourth as o2.b1_2?, fifth as o2.b1_2?,
                sixth as o2.b1_2?, seventh as o2.b1_2?, completion, 7
            )
            8 -> {
                // Priority, mutator and block come from fifth, sixth and seventh. value goes into
                // fourth, which body 8 reads as the scope at label 0.
                val task = ToroTaskCoroutine(fifth as n1.w0_2?, sixth as l2.x_2?, seventh as jg.l_2?, completion)
                task.fourth = value
                return task
            }
            9 -> {
                // value goes into sixth, which observeSnapshotChanges reads as the collector.
                val task = ToroTaskCoroutine(seventh as jg.a_2?, completion)
                task.sixth = value
                return task
            }
            // Follows the entrypoint-10 constructor's argument order, where data is the fifth
            // argument but is stored in second.
            10 -> return ToroTaskCoroutine(
                first as r9.g_2?, third as kotlin.jvm.internal.a0_2?, fourth as kotlin.jvm.internal.a0_2?,
                fifth as w9.i_2?, second, sixth as kotlin.jvm.internal.a0_2?, seventh as l9.c_2?, completion
            )
            // Follows the entrypoint-11 constructor: request from third, data from second, options
            // from fourth, listener from fifth.
            11 -> return ToroTaskCoroutine(
                first as r9.g_2?, third as w9.i_2?, second, fourth as w9.m_2?, fifth as l9.c_2?,
                sixth as u9.a_2?, seventh as f0.i1_2?, completion
            )
            12 -> {
                // value goes into second, which loadLists reads as scope and saves back before
                // each fetch.
                val task = ToroTaskCoroutine(fifth as o2.b1_2?, sixth as o2.b1_2?, seventh as o2.b1_2?, completion)
                task.second = value
                return task
            }
            else -> {
                // The else branch creates entrypoint 13 through the generic constructor. value
                // goes into second, which body 13 reads as scope.
                val task = ToroTaskCoroutine(third, fourth, fifth, sixth, seventh, completion, 13)
                task.second = value
                return task
            }
        }
    }

    /**
     * Each call creates a fresh instance and starts it with Unit. For entrypoint 9,
     * invokeSuspend's return value is dropped and COROUTINE_SUSPENDED is returned in its place.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (entrypoint) {
            9 -> {
                (create(value, completion as ag.c_2?) as ToroTaskCoroutine).invokeSuspend(wf.y_2.a)
                bg.a_2.COROUTINE_SUSPENDED
            }
            else -> (create(value, completion as ag.c_2?) as ToroTaskCoroutine).invokeSuspend(wf.y_2.a)
        }
    }

    /**
     * Dispatches on entrypoint: 9 to 12 go to helper methods, and the rest run inline. Each body
     * reads label to pick its resume point.
     */
    override fun invokeSuspend(lastResult: Any?): Any? {
        val unit = wf.y_2.a
        val suspended = bg.a_2.COROUTINE_SUSPENDED
        val state = label
        when (entrypoint) {
            // Entrypoint 0 registers observer on the Uri in fourth and iterates a wg.b_2 built
            // over sixth. For each element, it emits the Settings.Global animator_duration_scale
            // value read through the seventh Context's resolver. Finishing or throwing unregisters
            // observer; suspending does not.
            0 -> {
                val observer = fifth as a4.n3_2
                val resolver = third as ContentResolver
                val iterator: wg.b_2
                val collector: xg.f_2
                var hasNext: Any? = null
                var checked: Boolean
                // Label 1 means iterator.a suspended, and lastResult is its Boolean. Label 2 means
                // emit suspended, so the loop calls iterator.a again next.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        iterator = first as wg.b_2
                        collector = second as xg.f_2
                        try {
                            wf.a_2.f(lastResult)
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                        checked = false
                    } else {
                        iterator = first as wg.b_2
                        collector = second as xg.f_2
                        try {
                            wf.a_2.f(lastResult)
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                        hasNext = lastResult
                        checked = true
                    }
                } else {
                    wf.a_2.f(lastResult)
                    collector = second as xg.f_2
                    // Registration happens before the iterator is built, so the catch below
                    // unregisters if building it fails.
                    resolver.registerContentObserver(fourth as Uri, false, observer)
                    iterator = try {
                        wg.b_2(sixth as wg.e_2)
                    } catch (e: Throwable) {
                        resolver.unregisterContentObserver(observer)
                        throw e
                    }
                    checked = false
                }
                while (true) {
                    if (!checked) {
                        hasNext = try {
                            second = collector
                            first = iterator
                            label = 1
                            // label 1 and the slots are set before iterator.a, so a suspension
                            // resumes with hasNext taken from lastResult.
                            iterator.a(this)
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    var finished = false
                    val emitted = try {
                        // false from iterator.a ends the loop: finished is set, and after the try,
                        // observer is unregistered and Unit returned.
                        if (!(hasNext as Boolean)) {
                            finished = true
                            null
                        } else {
                            // iterator.c()'s return value is unused, so each element only triggers
                            // a fresh read of the setting.
                            iterator.c()
                            val scale = Settings.Global.getFloat(
                                (seventh as Context).contentResolver, "animator_duration_scale", 1.0f
                            )
                            second = collector
                            first = iterator
                            label = 2
                            // The emitted value is the float read, not the element. getFloat
                            // returns the 1.0f default when the setting is not defined.
                            collector.emit(scale, this)
                        }
                    } catch (e: Throwable) {
                        resolver.unregisterContentObserver(observer)
                        throw e
                    }
                    if (finished) {
                        resolver.unregisterContentObserver(observer)
                        return unit
                    }
                    if (emitted === suspended) {
                        return suspended
                    }
                    checked = false
                }
            }

            // Entrypoint 1 sends the items in second through an a2.i0 block run by d8_2.a, signals
            // a refresh, and compares the created count with the item count. loading is set to
            // false after the body on both the normal and the throwing paths.
            1 -> {
                val errorState = sixth as o2.b1_2
                val items = second as List<*>
                val loading = seventh as o2.b1_2
                if (state != 0) {
                    if (state != 1) {
                        a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    wf.a_2.f(lastResult)
                }
                try {
                    try {
                        val response = if (state == 1) {
                            wf.a_2.f(lastResult)
                            lastResult
                        } else {
                            val block = a2.i0(
                                third as String?, second as List<*>?, fourth as o2.b1_2?, fifth as o2.b1_2?, null, 5
                            )
                            label = 1
                            val called = d8_2.a(block, this)
                            if (called === suspended) {
                                return suspended
                            }
                            called
                        }
                        val split = response as Dividida
                        // we.n0_2.j.tryEmit and first.p() run after a successful response, before
                        // the count check.
                        we.n0_2.j.tryEmit(we.b0_2.a)
                        (first as w6.v_2).p()
                        // A null creadas counts as 0. With 5 items and creadas 3, the message
                        // becomes "Se enviaron 3 de 5 cobros."; with creadas 5, no message is set.
                        val created = split.creadas ?: 0
                        if (created < items.size) {
                            val sent = split.creadas ?: 0
                            errorState.setValue("Se enviaron " + sent + " de " + items.size + " cobros.")
                        }
                    } catch (e: Exception) {
                        // An Exception becomes d8_2.c(e) in errorState. Other Throwables go to the
                        // outer catch, which resets loading and rethrows.
                        errorState.setValue(d8_2.c(e))
                    }
                } catch (e: Throwable) {
                    loading.setValue(false)
                    throw e
                }
                loading.setValue(false)
                return unit
            }

            // Entrypoint 2 builds a request body from the captured state holders and returns
            // api.cotizar's result directly. A suspended call resumes through label 1 and returns
            // lastResult as the result.
            2 -> {
                val api = second as Api
                if (state != 0) {
                    if (state == 1) {
                        wf.a_2.f(lastResult)
                        return lastResult
                    }
                    a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                wf.a_2.f(lastResult)
                // fourth's Boolean selects transferencia_protegida when true and
                // transferencia_directa when false.
                val kind = if ((fourth as o2.b1_2).getValue() as Boolean) "transferencia_protegida"
                else "transferencia_directa"
                val kindPair = wf.j_2("tipo", kind)
                // A null recipient yields a null destinatario_uuid rather than an error.
                val recipient = (fifth as o2.b1_2).getValue() as UsuarioEncontrado?
                val recipientPair = wf.j_2("destinatario_uuid", recipient?.uuid)
                val assetPair = wf.j_2("activo", (sixth as o2.b1_2).getValue() as String?)
                val amountPair = wf.j_2("monto", first as String?)
                val requestPair = wf.j_2("solicitud_uuid", third as String?)
                // The note from seventh goes through rg.p_2.Y and toString. When rg.p_2.E holds
                // for it, the nota entry is null instead of the text.
                val note = rg.p_2.Y((seventh as o2.b1_2).getValue() as String).toString()
                val body = xf.w_2.f(
                    kindPair, recipientPair, assetPair, amountPair, requestPair,
                    wf.j_2("nota", if (rg.p_2.E(note)) null else note)
                )
                // second, the Api, is cleared before the call, because nothing after resume reads
                // it.
                second = null
                label = 1
                return api.cotizar(body, this)
            }

            // Entrypoint 3 runs a bf.f3_2 block built from second to fifth through xe.m2_2.a. It
            // then passes a message with xe.n_2.q of habilitadaDesde to the callback in first.
            // Exceptions go to sixth, and loading is reset on every exit that does not suspend.
            3 -> {
                val loading = seventh as o2.b1_2
                if (state != 0) {
                    if (state != 1) {
                        a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    wf.a_2.f(lastResult)
                }
                try {
                    try {
                        val response = if (state == 1) {
                            wf.a_2.f(lastResult)
                            lastResult
                        } else {
                            val saver = xe.m2_2.a
                            val block = bf.f3_2(second, third, fourth, fifth, null as ag.c_2?, 0)
                            label = 1
                            val called = saver.a(block, this)
                            if (called === suspended) {
                                return suspended
                            }
                            called
                        }
                        val saved = response as DireccionNueva
                        (first as jg.l_2).invoke(
                            "Direccion guardada. Disponible desde " + xe.n_2.q(saved.habilitadaDesde) + "."
                        )
                    } catch (e: Exception) {
                        (sixth as o2.b1_2).setValue(d8_2.c(e))
                    }
                } catch (e: Throwable) {
                    loading.setValue(false)
                    throw e
                }
                loading.setValue(false)
                return unit
            }

            // Entrypoint 4 requests a quote for the address in second and the text in third. On
            // success, the Cotizacion goes into fourth, and "and-" followed by a random UUID goes
            // into fifth. Exceptions go to sixth, and loading is reset through bf.l2_2.k on every
            // exit that does not suspend.
            4 -> {
                val loading = seventh as o2.b1_2
                if (state != 0) {
                    if (state != 1) {
                        a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    wf.a_2.f(lastResult)
                }
                try {
                    try {
                        val quoteState: o2.b1_2
                        val response: Any?
                        if (state == 1) {
                            quoteState = first as o2.b1_2
                            wf.a_2.f(lastResult)
                            response = lastResult
                        } else {
                            // quoteState is saved in first before the call, because label 1 reads
                            // it back from there.
                            quoteState = fourth as o2.b1_2
                            val block = a2.g1_2(second as DireccionRetiro?, third as String?, null, 5)
                            first = quoteState
                            label = 1
                            response = d8_2.a(block, this)
                            if (response === suspended) {
                                return suspended
                            }
                        }
                        // The random id is generated only after the quote is stored, so a failed
                        // request leaves fifth unchanged.
                        quoteState.setValue(response as Cotizacion?)
                        (fifth as o2.b1_2).setValue("and-" + UUID.randomUUID())
                    } catch (e: Exception) {
                        (sixth as o2.b1_2).setValue(d8_2.c(e))
                    }
                } catch (e: Throwable) {
                    bf.l2_2.k(loading, false)
                    throw e
                }
                bf.l2_2.k(loading, false)
                return unit
            }

            // Entrypoint 5 runs an a2.i0 block built from second to fifth, and invokes the
            // callback in first only when that block does not throw. The block's result is not
            // used.
            5 -> {
                val loading = seventh as o2.b1_2
                if (state != 0) {
                    if (state != 1) {
                        a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    wf.a_2.f(lastResult)
                }
                try {
                    try {
                        if (state == 1) {
                            wf.a_2.f(lastResult)
                        } else {
                            val block = a2.i0(second, third as o2.b1_2?, fourth, fifth as o2.b1_2?, null as ag.c_2?, 19)
                            label = 1
                            if (d8_2.a(block, this) === suspended) {
                                return suspended
                            }
                        }
                        (first as jg.a_2).invoke()
                    } catch (e: Exception) {
                        (sixth as o2.b1_2).setValue(d8_2.c(e))
                    }
                } catch (e: Throwable) {
                    loading.setValue(false)
                    throw e
                }
                loading.setValue(false)
                return unit
            }

            // Entrypoint 6 may, for action "confirmar", first call y7_2.a on the MainActivity
            // found from the Context. A false answer sets a message and skips the action;
            // otherwise an a3.u_2 block runs, followed by onDone from second. busy is cleared
            // through ef.e0_2.l on every exit that does not suspend.
            6 -> {
                val message = third as o2.b1_2
                val action = first as String?
                val busy = sixth as o2.b1_2
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    wf.a_2.f(lastResult)
                }
                // denied keeps onDone from running after a refused confirmation. It is never set
                // on the label 2 path.
                var denied = false
                try {
                    try {
                        if (state == 2) {
                            wf.a_2.f(lastResult)
                        } else {
                            // Only "confirmar" with a running activity asks for the device credential.
                            var confirmed: Any? = true
                            // Label 1 means y7_2.a suspended, and lastResult carries its Boolean
                            // answer.
                            if (state == 1) {
                                wf.a_2.f(lastResult)
                                confirmed = lastResult
                            } else if (action == "confirmar") {
                                val activity: MainActivity? = c8_2.c(seventh as Context?)
                                if (activity != null) {
                                    label = 1
                                    confirmed = y7_2.a(activity, this)
                                    if (confirmed === suspended) {
                                        return suspended
                                    }
                                }
                            }
                            if (!(confirmed as Boolean)) {
                                message.setValue("Debe confirmar con su huella o el bloqueo del telefono")
                                denied = true
                            } else {
                                // Label 2 resumes with state == 2, which skips confirmation and
                                // goes straight to onDone.
                                val block = a3.u_2(fourth as ef.f0_2?, action, fifth as o2.b1_2?, null, 15)
                                label = 2
                                if (d8_2.a(block, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                        if (!denied) {
                            (second as jg.a_2).invoke()
                        }
                    } catch (e: Exception) {
                        // An Exception from confirmation, the action or onDone is shown as
                        // d8_2.c(e) in the message state.
                        message.setValue(d8_2.c(e))
                    }
                } catch (e: Throwable) {
                    ef.e0_2.l(busy, false)
                    throw e
                }
                ef.e0_2.l(busy, false)
                return unit
            }

            // Entrypoint 7 collects the flow returned by o2.y_2.E for b4(first, 2) into a cf.u1_2
            // built from second to seventh. The body ends with Unit once collect returns.
            7 -> {
                if (state != 0) {
                    if (state == 1) {
                        wf.a_2.f(lastResult)
                        return unit
                    }
                    a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                wf.a_2.f(lastResult)
                val source = o2.y_2.E(b4(first as t1.r_2?, 2))
                val collector = cf.u1_2(
                    second as y2.p_2?, third as o2.b1_2?, fourth as o2.b1_2?, fifth as o2.b1_2?,
                    sixth as o2.b1_2?, seventh as o2.b1_2?, 2
                )
                label = 1
                if (source.collect(collector, this) === suspended) {
                    return suspended
                }
                return unit
            }

            // Entrypoint 8 publishes a new l2.w_2 for this call in mutator.a, then runs block
            // under the mutator's lock. When block finishes or fails, the mutation is removed from
            // mutator.a only if it is still there, and the lock is released.
            8 -> {
                var mutator = sixth as l2.x_2
                var lock: ch.a_2? = null
                var mutation: l2.w_2? = null
                var block: Any? = null
                var value: Any? = null
                var completed = false
                var failure: Throwable? = null
                if (state == 0) {
                    wf.a_2.f(lastResult)
                    val scope = fourth as ug.w_2
                    val priority = fifth as n1.w0_2?
                    val job = scope.getCoroutineContext().get(ug.z0_2.P) as ug.a1_2
                    val created = l2.w_2(priority, job)
                    mutation = created
                    val current = mutator.a
                    // A lower-priority mutation is refused; otherwise the running one is cancelled.
                    publish@ while (true) {
                        // A CancellationException is thrown when created.a compares below
                        // previous.a; an equal or higher value proceeds.
                        val previous = current.get() as l2.w_2?
                        if (previous != null && created.a.compareTo(previous.a) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                        do {
                            // compareAndSet retries while current still holds previous. If another
                            // caller replaced it, the outer loop reads the new value and checks
                            // priority again.
                            if (current.compareAndSet(previous, created)) {
                                if (previous != null) {
                                    // The replaced mutation's b.d(null) is called only after this
                                    // mutation is published.
                                    previous.b.d(null)
                                }
                                val mutex = mutator.b
                                block = seventh
                                fourth = created
                                first = mutex
                                second = block
                                third = mutator
                                label = 1
                                // label 1 resumes with lock, block, mutator and mutation read back
                                // from first, second, third and fourth.
                                if (mutex.d(this) === suspended) {
                                    return suspended
                                }
                                lock = mutex
                                break@publish
                            }
                        } while (current.get() === previous)
                    }
                } else if (state == 1) {
                    mutator = third as l2.x_2
                    block = second as jg.l_2?
                    lock = first as ch.a_2?
                    mutation = fourth as l2.w_2?
                    wf.a_2.f(lastResult)
                } else if (state == 2) {
                    // Label 2 means block suspended, and its value or failure comes from
                    // lastResult. mutator is read from second here because the label 2 save puts
                    // it there, unlike label 1, which uses third.
                    mutator = second as l2.x_2
                    lock = first as ch.a_2?
                    mutation = fourth as l2.w_2?
                    try {
                        wf.a_2.f(lastResult)
                        value = lastResult
                        completed = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Slots are saved for label 2 before block runs. third is cleared, because block
                // is not needed once it has started.
                if (!completed && failure == null) {
                    try {
                        fourth = mutation
                        first = lock
                        second = mutator
                        third = null
                        label = 2
                        value = (block as jg.l_2).invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && value === suspended) {
                        return suspended
                    }
                }
                // On failure, the mutation is removed from mutator.a by a compareAndSet loop that
                // stops once the slot holds something else. The failure is rethrown, and the catch
                // releases the lock with f(null) on the way out.
                if (failure != null) {
                    try {
                        val current = mutator.a
                        while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                        }
                        throw failure
                    } catch (e: Throwable) {
                        (lock as ch.c_2).f(null)
                        throw e
                    }
                }
                // On success, the same conditional removal runs, then the lock is released and
                // block's value returned.
                try {
                    val current = mutator.a
                    do {
                        // The loop exits when the swap succeeds or when another mutation holds the
                        // slot, so a newer mutation is never cleared by this one.
                        if (current.compareAndSet(mutation, null)) {
                            break
                        }
                    } while (current.get() === mutation)
                } catch (e: Throwable) {
                    (lock as ch.c_2).f(null)
                    throw e
                }
                (lock as ch.c_2).f(null)
                return value
            }

            9 -> return observeSnapshotChanges(lastResult)

            10 -> return runRequestChain(lastResult)

            11 -> return executeRequest(lastResult)

            12 -> return loadLists(lastResult)

            else -> {
                // Entrypoint 13 saves the key in third through a ue.i_2 block run by d8_2.a, then
                // stores the LlaveBrebRespuesta in fourth and a message in fifth. On success it
                // also calls xe.q_2.a.d, whose failure is ignored. loading is reset on every exit
                // that does not suspend.
                val key = third as String?
                val loading = seventh as o2.b1_2
                val scope = second
                // Label 2 is checked first: it means the refresh call suspended, so its result is
                // only unwrapped, and then loading is reset.
                if (state == 2) {
                    try {
                        wf.a_2.f(lastResult)
                    } catch (e: Throwable) {
                        // A failed profile refresh is ignored.
                    }
                    loading.setValue(false)
                    return unit
                }
                if (state != 0) {
                    if (state != 1) {
                        a7.e_2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    wf.a_2.f(lastResult)
                }
                var failed = false
                try {
                    try {
                        val keyState: o2.b1_2
                        val saved: Any?
                        if (state == 1) {
                            keyState = first as o2.b1_2
                            wf.a_2.f(lastResult)
                            saved = lastResult
                        } else {
                            keyState = fourth as o2.b1_2
                            val block = ue.i_2(17, key, null)
                            second = scope
                            first = keyState
                            label = 1
                            saved = d8_2.a(block, this)
                            if (saved === suspended) {
                                return suspended
                            }
                        }
                        // A null key selects the text about no longer sharing; any non-null key
                        // selects the text about sending this key.
                        keyState.setValue(saved as LlaveBrebRespuesta?)
                        (fifth as o2.b1_2).setValue(
                            if (key == null) "Ya no comparte llave Bre-B."
                            else "Listo. Cuando pida un pago en el cuaderno o en un chat, se enviara esta llave."
                        )
                    } catch (e: Exception) {
                        // failed skips the refresh after an error, and errorState in sixth gets
                        // d8_2.c(e).
                        failed = true
                        (sixth as o2.b1_2).setValue(d8_2.c(e))
                    }
                } catch (e: Throwable) {
                    loading.setValue(false)
                    throw e
                }
                if (!failed) {
                    try {
                        val profiles = xe.q_2.a
                        // second and first are cleared before the refresh, because only loading is
                        // read after label 2.
                        second = null
                        first = null
                        label = 2
                        if (profiles.d(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // A failed profile refresh is ignored.
                    }
                }
                loading.setValue(false)
                return unit
            }
        }
    }

    /**
     * Stores five captured values in third to seventh. first and second start null and are filled
     * by create or by the body.
     */
    constructor(
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        completion: ag.c_2?,
        entrypoint: Int
    ) : super(2, completion) {
        this.entrypoint = entrypoint
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Stores all seven slots as given. Used by entrypoints 1, 3, 5 and 7, whose last four values
     * arrive typed as o2.b1_2.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: o2.b1_2?,
        fifth: o2.b1_2?,
        sixth: o2.b1_2?,
        seventh: o2.b1_2?,
        completion: ag.c_2?,
        entrypoint: Int
    ) : super(2, completion) {
        this.entrypoint = entrypoint
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Entrypoint 6 constructor: action goes to first, onDone to second, message to third, handler
     * to fourth, pending to fifth, busy to sixth and context to seventh. Body 6 and create read
     * the same positions.
     */
    constructor(
        action: String?,
        context: Context?,
        onDone: jg.a_2?,
        message: o2.b1_2?,
        handler: ef.f0_2?,
        pending: o2.b1_2?,
        busy: o2.b1_2?,
        completion: ag.c_2?
    ) : super(2, completion) {
        entrypoint = 6
        first = action
        seventh = context
        second = onDone
        third = message
        fourth = handler
        fifth = pending
        sixth = busy
    }

    /**
     * Entrypoint 2 constructor. second is left for create to fill with the value that body 2 uses
     * as the Api.
     */
    constructor(
        amount: String?,
        requestId: String?,
        protectedState: o2.b1_2?,
        recipientState: o2.b1_2?,
        assetState: o2.b1_2?,
        noteState: o2.b1_2?,
        completion: ag.c_2?
    ) : super(2, completion) {
        entrypoint = 2
        first = amount
        third = requestId
        fourth = protectedState
        fifth = recipientState
        sixth = assetState
        seventh = noteState
    }

    /**
     * Entrypoint 9 constructor. observeSnapshotChanges re-runs the block in seventh, and the
     * collector arrives later through create into sixth.
     */
    constructor(block: jg.a_2?, completion: ag.c_2?) : super(2, completion) {
        entrypoint = 9
        seventh = block
    }

    /**
     * Entrypoint 8 constructor. The scope is not passed here; create puts it into fourth.
     */
    constructor(priority: n1.w0_2?, mutator: l2.x_2?, block: jg.l_2?, completion: ag.c_2?) : super(2, completion) {
        entrypoint = 8
        fifth = priority
        sixth = mutator
        seventh = block
    }

    /**
     * Entrypoint 12 constructor. The scope arrives through create into second.
     */
    constructor(
        firstListState: o2.b1_2?,
        secondListState: o2.b1_2?,
        errorState: o2.b1_2?,
        completion: ag.c_2?
    ) : super(2, completion) {
        entrypoint = 12
        fifth = firstListState
        sixth = secondListState
        seventh = errorState
    }

    /**
     * Entrypoint 4 constructor. first stays null until the body saves quoteState into it.
     */
    constructor(
        address: DireccionRetiro?,
        text: String?,
        quoteState: o2.b1_2?,
        requestIdState: o2.b1_2?,
        errorState: o2.b1_2?,
        loadingState: o2.b1_2?,
        completion: ag.c_2?
    ) : super(2, completion) {
        entrypoint = 4
        second = address
        third = text
        fourth = quoteState
        fifth = requestIdState
        sixth = errorState
        seventh = loadingState
    }

    /**
     * Entrypoint 11 constructor. As with entrypoint 10, data is stored in second rather than in
     * argument order, and create relies on that mapping.
     */
    constructor(
        loader: r9.g_2?,
        request: w9.i_2?,
        data: Any?,
        options: w9.m_2?,
        listener: l9.c_2?,
        memoryKey: u9.a_2?,
        flags: f0.i1_2?,
        completion: ag.c_2?
    ) : super(2, completion) {
        entrypoint = 11
        first = loader
        third = request
        second = data
        fourth = options
        fifth = listener
        sixth = memoryKey
        seventh = flags
    }
}

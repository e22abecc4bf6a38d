/*
 * Runs one of several coroutine bodies through a single two-argument suspend function, chosen by
 * the caseId fixed at construction. invoke builds a fresh instance through create, which carries
 * over caseId and captured and takes target either from this instance or from the invoke argument,
 * then starts invokeSuspend with Unit. Inside invokeSuspend, label records where a suspended
 * branch stopped; returning the suspension sentinel hands control back, and the next invokeSuspend
 * call re-enters the same branch at that label. Several branches clear target before an Api call,
 * and the resumed result becomes the branch's value.
 */
package app.actions

import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import app.chat.detail.ChatDetailState
import app.chat.ui.ChatFlowCollector
import app.chat.ui.ChatUiState
import app.chat.ui.ChatViewModel
import app.chat.ui.ListStateReader
import app.util.DateParsing
import app.util.ViewUtils
import com.galbelia.app.R
import com.galbelia.app.datos.Anotacion
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.CarneNuevo
import com.galbelia.app.datos.Consentimiento
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.PagoPreparado
import com.galbelia.app.datos.UsuarioEncontrado
import java.time.Duration
import java.time.Instant
import java.util.Arrays
import java.util.Collections

/**
 * Thrown by every branch of invokeSuspend when label holds a value that branch never sets before
 * suspending.
 */
private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"

/**
 * Coroutine body selected by [caseId]. [target] holds the receiver or the invoke argument,
 * [captured] the value captured when the body was created.
 */
@Suppress("UNCHECKED_CAST")
class PaymentRequest : cg.j_2, jg.p_2<Any?, Any?, Any?> {

    /**
     * Resume point inside the current branch: 0 on the first run, then the value stored just
     * before each suspending call. Branches that use only label 1 treat any other value as an
     * error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the branch of invokeSuspend and of create; it never changes after construction and
     * is copied unchanged into each instance that create builds.
     */
    @JvmField
    val caseId: Int

    /**
     * Set once per instance and passed unchanged to every instance create builds.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var target: Any? = null

    /**
     * Used for caseId 15: target holds the action to run, and any Exception it throws is written
     * into the view model's uiState as an error.
     */
    constructor(action: jg.l_2<*, *>, viewModel: ChatViewModel, completion: ag.c_2<Any?>?) : super(2, completion) {
        caseId = 15
        target = action as cg.j_2
        captured = viewModel
    }

    /**
     * General form that takes target and captured from the caller, as create does for the branches
     * that keep this instance's target.
     */
    constructor(first: Any?, second: Any?, completion: ag.c_2<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        target = first
        captured = second
    }

    /**
     * Leaves target null; create fills it from the invoke argument for the caseIds that expect
     * that.
     */
    constructor(captured: Any?, completion: ag.c_2<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.captured = captured
    }

    /**
     * Used for caseId 16: like caseId 15, but the converted exception goes into the value of the
     * o2.b1_2 passed as error.
     */
    constructor(action: jg.l_2<*, *>, error: o2.b1_2<Any?>, completion: ag.c_2<Any?>?) : super(2, completion) {
        caseId = 16
        target = action as cg.j_2
        captured = error
    }

    /**
     * Each branch reads its inputs from target and captured, runs until a call returns the
     * suspension sentinel, and stores the resume point in label first. On the next call the result
     * of that suspended call arrives as result, and the branch continues after the call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = bg.a_2.COROUTINE_SUSPENDED
        // Holds the suspension sentinel, compared by identity with each call's return value to
        // decide whether to hand control back.
        return when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        val pointerScope = target as t3.u_2
                        val onTap = a2.k0_2(captured as e2.f1_2, 1)
                        label = 1
                        if (p1.y1_2.d(pointerScope, null, null, onTap, this, 7) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        val session = target as a4.i2
                        val host = captured as a4.y0_2
                        // target is set to the same session before suspending, so the session is
                        // still held by this instance until it resumes.
                        target = session
                        label = 1
                        val continuation = ug.h_2(1, kb.u_2.c(this))
                        continuation.u()
                        val owner = host.Q
                        val current = owner.a
                        current.a()
                        val replacement = o4.c0_2(owner, current)
                        owner.b.set(replacement)
                        continuation.w(a2.n_2(9, session, host))
                        if (continuation.t() === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                u8.a_2.f()
                null
            }
            2 -> {
                val recomposer = target as o2.w1_2
                val view = captured as View
                // The outcome of the wait is captured instead of thrown at once, so the view tag
                // cleanup below runs after both success and failure.
                val failure: Throwable? = when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        try {
                            label = 1
                            val outcome = xg.i0.l(recomposer.t, o2.u1_2(2, null, 0), this)
                            if (outcome === suspended) return suspended
                            null
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    1 -> try {
                        wf.a_2.f(result)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // Clear the composition context tag only while it still points at this recomposer.
                if (a4.o3_2.b(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                // Rethrown only after the tag has been handled, so a failed wait still clears the
                // view's composition context.
                if (failure != null) throw failure
                Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        val flow = target as xg.r0_2<*>
                        val collector = a4.j3_2(0, captured as a4.l2_2)
                        label = 1
                        // The collect call keeps this branch suspended while the flow is
                        // collected; a normal return ends with u8.a_2.f() and a null result.
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                u8.a_2.f()
                null
            }
            4 -> {
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        val scope = target as ug.w_2
                        val block = captured as jg.p_2<Any?, Any?, Any?>
                        label = 1
                        // Runs the captured block with the scope from target and this instance as
                        // its continuation; the branch returns Unit instead of the block's value.
                        if (block.invoke(scope, this) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        val pointerScope = target as t3.u_2
                        val handler = b2.a_2(captured as b2.c_2, null, 0)
                        label = 1
                        if (kb.ib_2.b(pointerScope, handler, this) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        // ViewUtils.prepare runs on the target view before the captured m1.d_2 is
                        // moved toward 1.0f.
                        ViewUtils.prepare(target as View)
                        val animatable = captured as m1.d_2
                        val spec = m1.e_2.q(200.0f, null, 4)
                        label = 1
                        if (m1.d_2.c(animatable, 1.0f, spec, null, this, 12) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            7 -> when (label) {
                0 -> {
                    wf.a_2.f(result)
                    val api = target as Api
                    val query = (captured as ChatDetailState).torokey
                    // Drops the reference to the Api before the call. The Api's return value,
                    // including the suspension sentinel, is returned unchanged, and on resume
                    // result becomes the branch's value.
                    target = null
                    label = 1
                    api.buscar(query, this)
                }
                1 -> {
                    wf.a_2.f(result)
                    result
                }
                else -> throw IllegalStateException(RESUME_ERROR)
            }
            8 -> {
                // The m1/o2-style holder here stores the remaining seconds that the loop below
                // rewrites once per tick.
                val remaining = captured as o2.b1_2<Any?>
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        // A value already at or below zero stops before any delay, so an expired
                        // countdown never ticks.
                        if ((remaining.value as Number).toLong() <= 0L) return Unit
                        label = 1
                        if (ug.y_2.h(1000L, this) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // Entered after each 1000 ms delay. It recomputes the value from the expiry each
                // time instead of decrementing, so drift from late ticks does not accumulate.
                do {
                    val expiry = DateParsing.parseInstant((target as Cotizacion).expiraEn)
                    var seconds: Long
                    if (expiry == null) {
                        // An expiry that DateParsing cannot parse keeps the value at 600 on every
                        // tick, so this loop never ends by itself in that case.
                        seconds = 600L
                    } else {
                        // Duration.getSeconds floors: an expiry 90.4 s ahead gives 90, and one 5.3
                        // s in the past gives -6, which the next check clamps to 0.
                        seconds = Duration.between(Instant.now(), expiry).seconds
                        if (seconds < 0L) {
                            seconds = 0L
                        }
                    }
                    // Writing 0 here makes the next check return Unit, so the last value seen is 0
                    // rather than a negative count.
                    remaining.value = seconds
                    if ((remaining.value as Number).toLong() <= 0L) return Unit
                    label = 1
                } while (ug.y_2.h(1000L, this) !== suspended)
                suspended
            }
            9 -> when (label) {
                0 -> {
                    wf.a_2.f(result)
                    val api = target as Api
                    // A null uuid is sent as an empty string instead of skipping the call.
                    val uuid = (captured as PagoPreparado).uuid ?: ""
                    target = null
                    label = 1
                    api.cancelarPagoPreparado(uuid, this)
                }
                1 -> {
                    wf.a_2.f(result)
                    result
                }
                else -> throw IllegalStateException(RESUME_ERROR)
            }
            10 -> {
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        val key = c2.a_2.Q
                        label = 1
                        // This call runs before target is read. Only after it completes is the
                        // flow from target fetched and collected.
                        if (o2.y_2.s(context).U(o2.y0_2(key), this) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    // Label 2 is set only before the collection below, and resuming there always
                    // ends in a throw, so this branch has no normal end after collecting.
                    2 -> throw a2.k1_2.c(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // When i() yields null, the branch ends with Unit without collecting anything.
                val flow = (target as c2.c_2).i() ?: return Unit
                val collector = a4.j3_2(2, captured as c2.o)
                label = 2
                // The return value of the collection call is ignored; the branch reports
                // suspension either way.
                xg.h0_2.h(flow as xg.h0_2, collector, this)
                suspended
            }
            11 -> {
                // Every exit by exception from the blinking below first sets cursor.b to 0.0f, so
                // an interrupted blink always leaves it at 0.
                val cursor = captured as c2.h_2
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        // A null target skips straight to the blink loop. Otherwise d(null) and P
                        // are called on the job first, and the branch waits if P suspends.
                        val job = target as ug.a1_2?
                        if (job != null) {
                            label = 1
                            job.d(null)
                            if (job.P(this) === suspended) return suspended
                        }
                    }
                    1 -> wf.a_2.f(result)
                    2 -> try {
                        wf.a_2.f(result)
                        // Resuming after the visible half of a blink: set to 0.0f and start the
                        // hidden 500 ms wait, which resumes at label 3.
                        cursor.b.g(0.0f)
                        label = 3
                        if (ug.y_2.h(500L, this) === suspended) return suspended
                    } catch (e: Throwable) {
                        cursor.b.g(0.0f)
                        throw e
                    }
                    // Resuming after the hidden half falls into the loop below, which starts the
                    // next visible half.
                    3 -> try {
                        wf.a_2.f(result)
                    } catch (e: Throwable) {
                        cursor.b.g(0.0f)
                        throw e
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // Blink: visible for 500 ms, hidden for 500 ms, until cancelled.
                try {
                    // label 2 marks the wait after the value is set to 1.0f, and label 3 marks the
                    // wait after it is set to 0.0f. The loop has no exit condition and leaves only
                    // by suspending or by an exception.
                    do {
                        cursor.b.g(1.0f)
                        label = 2
                        if (ug.y_2.h(500L, this) === suspended) return suspended
                        cursor.b.g(0.0f)
                        label = 3
                    } while (ug.y_2.h(500L, this) !== suspended)
                    suspended
                } catch (e: Throwable) {
                    cursor.b.g(0.0f)
                    throw e
                }
            }
            // The call's result is ignored and the branch always reports suspension; a later
            // resume at label 1 always throws.
            12 -> when (label) {
                0 -> {
                    wf.a_2.f(result)
                    val field = target as c2.p_2
                    val state = captured as a3.u_2
                    label = 1
                    a4.r2_2.a(field, state, this)
                    suspended
                }
                1 -> throw a2.k1_2.c(result)
                else -> throw IllegalStateException(RESUME_ERROR)
            }
            13 -> when (label) {
                0 -> {
                    wf.a_2.f(result)
                    val api = target as Api
                    // Sends a single-entry map whose only key is usuario_uuid.
                    val body = Collections.singletonMap("usuario_uuid", (captured as UsuarioEncontrado).uuid)
                    target = null
                    label = 1
                    api.agregarContacto(body, this)
                }
                1 -> {
                    wf.a_2.f(result)
                    result
                }
                else -> throw IllegalStateException(RESUME_ERROR)
            }
            14 -> {
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        val listState = target as t1.r_2
                        // The flow built from the ListStateReader over the list state is collected
                        // into a ChatFlowCollector bound to the captured view model. The branch
                        // ends with Unit only if collect returns.
                        val changes = o2.y_2.E(ListStateReader(listState, 1))
                        val collector = ChatFlowCollector(captured as ChatViewModel, 0)
                        label = 1
                        if (changes.collect(collector, this) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            15 -> {
                // Only Exception is caught, so Errors and other Throwables from the action
                // propagate. A normal completion returns Unit right away and never touches
                // uiState.
                val failure: Exception = when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        try {
                            val action = target as cg.j_2
                            label = 1
                            // When the action finishes without suspending, the branch returns Unit
                            // here; a suspension is reported unchanged and resumes at label 1.
                            return if ((action as jg.l_2<Any?, Any?>).invoke(this) === suspended) suspended else Unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    // An Exception raised while the resumed result is handled here is recorded the
                    // same way as one thrown by the action.
                    1 -> try {
                        wf.a_2.f(result)
                        return Unit
                    } catch (e: Exception) {
                        e
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // The converted failure replaces the error field of a copy of the current
                // ChatUiState, and the copy is written back. All other fields keep their current
                // values.
                val stateFlow = (captured as ChatViewModel).uiState
                val updated = (stateFlow.value as ChatUiState).copy(error = kb.d8_2.c(failure))
                stateFlow.value = updated
                Unit
            }
            16 -> {
                // Same flow as caseId 15, but the converted exception is stored as the value of
                // the captured o2.b1_2 holder.
                val failure: Exception = when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        try {
                            val action = target as cg.j_2
                            label = 1
                            return if ((action as jg.l_2<Any?, Any?>).invoke(this) === suspended) suspended else Unit
                        } catch (e: Exception) {
                            e
                        }
                    }
                    1 -> try {
                        wf.a_2.f(result)
                        return Unit
                    } catch (e: Exception) {
                        e
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                (captured as o2.b1_2<Any?>).value = kb.d8_2.c(failure)
                Unit
            }
            17 -> {
                // Labels 0 and 1 share one entry because the loop re-checks its stop condition at
                // the top. The first tick runs immediately, with no initial delay.
                if (label == 0 || label == 1) {
                    wf.a_2.f(result)
                    // Ticks once per second while a new card is shown.
                    do {
                        // Reading null here stops the ticking, either before the first tick or
                        // after any later delay.
                        if (((target as o2.b1_2<Any?>).value as CarneNuevo?) == null) {
                            return Unit
                        }
                        (captured as o2.h1_2).g(System.currentTimeMillis())
                        label = 1
                    } while (ug.y_2.h(1000L, this) !== suspended)
                    return suspended
                }
                throw IllegalStateException(RESUME_ERROR)
            }
            18 -> {
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        val pointerScope = target as t3.u_2
                        val handler = e2.f0_2(captured as jg.l_2<*, *>, null, 0)
                        label = 1
                        if ((pointerScope as t3.g0_2).N0(handler, this) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            19 -> {
                // The flag in storage.b guards against re-entry. It is set before the edit starts
                // and cleared on every exit path, including a failed edit and a failed cast of the
                // outcome.
                val storage = target as ec.a_2
                val editing = storage.b
                var outcome: Any? = null
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        // Example: calling this from inside an edit that is still running finds
                        // the flag true and throws before any change is made.
                        if (editing.get() == true) {
                            throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        }
                        // Set before the edit call so that a nested edit started inside the
                        // transform sees it.
                        editing.set(true)
                        try {
                            val store = storage.c
                            val transform = androidx.lifecycle.r_2(captured as jg.l_2<*, *>, null, 7)
                            label = 1
                            // The captured transform is wrapped in androidx.lifecycle.r_2 and then
                            // in c6.d_2 before being passed to store.e. Its outcome, or the
                            // resumed result at label 1, is returned as c6.c_2.
                            outcome = store.e(c6.d_2(transform, null, 1), this)
                            if (outcome === suspended) return suspended
                        } catch (e: Throwable) {
                            editing.set(false)
                            throw e
                        }
                    }
                    // On resume the flag is still set, so failures here also clear it before
                    // rethrowing.
                    1 -> try {
                        wf.a_2.f(result)
                        outcome = result
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // The cast is inside its own try, so a result of the wrong type still clears the
                // flag.
                val preferences = try {
                    outcome as c6.c_2
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                // The flag is cleared only after a successful cast, just before the preferences
                // are returned.
                editing.set(false)
                preferences
            }
            20 -> {
                val outcome: Any? = when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        // Only the first value from the data flow is awaited, through xg.i0.m.
                        val data = ((target as ec.a_2).c.Q as x5.e_2).f()
                        label = 1
                        val first = xg.i0.m(data, this)
                        if (first === suspended) return suspended
                        first
                    }
                    1 -> {
                        wf.a_2.f(result)
                        result
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // With no preferences, or no entry for the captured key, the branch returns -1L as
                // its default.
                val preferences = outcome as c6.c_2?
                if (preferences != null) {
                    val key = captured as c6.e_2
                    // A ByteArray value is copied with Arrays.copyOf, so changing the returned
                    // array does not affect the array held in the preferences map.
                    var value: Any? = preferences.a.get(key)
                    if (value is ByteArray) {
                        value = Arrays.copyOf(value, value.size)
                    }
                    if (value != null) {
                        return value
                    }
                }
                -1L
            }
            21 -> when (label) {
                0 -> {
                    wf.a_2.f(result)
                    val api = target as Api
                    val uuid = (captured as Anotacion).uuid ?: ""
                    target = null
                    label = 1
                    api.retirarAnotacion(uuid, this)
                }
                1 -> {
                    wf.a_2.f(result)
                    result
                }
                else -> throw IllegalStateException(RESUME_ERROR)
            }
            22 -> {
                // The captured Runnable runs only after the call on host.f completes and
                // host.c.Q's value has been set to false.
                val host = target as f4.d_2
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        val offset = host.f
                        label = 1
                        // The argument is the negated current b of the offset: with b at 120, the
                        // call receives -120.
                        if (offset.b(0.0f - offset.b, this) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                (host.c.Q as o2.j1_2<Any?>).value = false
                (captured as Runnable).run()
                Unit
            }
            23 -> {
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        val scale = target as m1.d_2
                        // Moves the scale toward 1.4f, waits 500 ms, then sets the captured holder
                        // to null.
                        val spec = m1.e_2.r(350, 0, null, 6)
                        label = 1
                        if (m1.d_2.c(scale, 1.4f, spec, null, this, 12) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    2 -> {
                        wf.a_2.f(result)
                        val highlighted = captured as o2.b1_2<Any?>
                        val empty: List<*> = ff.q0_2.a
                        highlighted.value = null
                        return Unit
                    }
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                // Label 2 marks the 500 ms wait. The label 2 resume case does the same reset as
                // the code after this wait.
                label = 2
                if (ug.y_2.h(500L, this) === suspended) return suspended
                val highlighted = captured as o2.b1_2<Any?>
                val empty: List<*> = ff.q0_2.a
                highlighted.value = null
                Unit
            }
            24 -> when (label) {
                0 -> {
                    wf.a_2.f(result)
                    val api = target as Api
                    target = null
                    label = 1
                    // The captured map is passed as the request body unchanged, and the Api's
                    // result becomes the branch's value.
                    api.publicarEstado(captured as Map<String, Any?>, this)
                }
                1 -> {
                    wf.a_2.f(result)
                    result
                }
                else -> throw IllegalStateException(RESUME_ERROR)
            }
            25 -> {
                val player = target as ExoPlayer
                // Labels 0 and 1 share the same entry into the loop, so a resume simply continues
                // polling.
                if (label != 0 && label != 1) {
                    throw IllegalStateException(RESUME_ERROR)
                }
                wf.a_2.f(result)
                // Reports playback progress every 80 ms once the duration is known.
                do {
                    val impl = player as z6.y_2
                    val duration = impl.Q()
                    // The callback is skipped while Q() is not positive, so it runs only once that
                    // value is known. The loop has no exit condition and leaves only by suspending
                    // or by an exception.
                    if (duration > 0L) {
                        val onProgress = captured as jg.p_2<Any?, Any?, Any?>
                        val position = impl.L()
                        onProgress.invoke(position, duration)
                    }
                    label = 1
                } while (ug.y_2.h(80L, this) !== suspended)
                suspended
            }
            26 -> when (label) {
                0 -> {
                    wf.a_2.f(result)
                    val api = target as Api
                    // The body always has two entries: the captured uuid under politica_uuid, and
                    // a fixed decision value.
                    val body = mapOf(
                        "politica_uuid" to (captured as Consentimiento).uuid,
                        "decision" to "aceptado"
                    )
                    target = null
                    label = 1
                    api.decidirPolitica(body, this)
                }
                1 -> {
                    wf.a_2.f(result)
                    result
                }
                else -> throw IllegalStateException(RESUME_ERROR)
            }
            27 -> {
                // The flow from owner.d0.a() is collected with a bf.o3_2 that holds both the owner
                // and the scope from target.
                val owner = captured as j2.p_2
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        val scope = target as ug.w_2
                        val flow = owner.d0.a()
                        val collector = bf.o3_2(3, owner, scope)
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            28 -> {
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        // The animatable is read from the target's c field and moved toward 0.0f
                        // using the captured spec.
                        val animatable = (target as j2.v_2).c as m1.d_2
                        val spec = captured as m1.j_2
                        label = 1
                        if (m1.d_2.c(animatable, 0.0f, spec, null, this, 12) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
            else -> {
                // Any caseId above 28 lands here: the four fields of the captured bounds are
                // copied into the target area before area.b runs.
                when (label) {
                    0 -> {
                        wf.a_2.f(result)
                        val area = target as k2.b4
                        val bounds = captured as k2.y3_2
                        val a = bounds.a
                        val b = bounds.b
                        val d = bounds.d
                        val c = bounds.c
                        label = 1
                        // The four fields are copied one by one before the suspending call, so
                        // area.b sees the values as they were when this branch started.
                        area.a = a
                        area.b = b
                        area.c = c
                        area.d = d
                        if (area.b(this) === suspended) return suspended
                    }
                    1 -> wf.a_2.f(result)
                    else -> throw IllegalStateException(RESUME_ERROR)
                }
                Unit
            }
        }
    }

    /**
     * Builds a fresh instance that keeps caseId and captured, so invoke never changes the label or
     * target of this instance.
     */
    override fun create(value: Any?, completion: ag.c_2<*>): ag.c_2<Unit> {
        val next = completion as ag.c_2<Any?>
        return when (caseId) {
            // Branches 15 and 16 go through their typed constructors, which cast target again to
            // the action type.
            15 -> PaymentRequest(target as jg.l_2<*, *>, captured as ChatViewModel, next)
            16 -> PaymentRequest(target as jg.l_2<*, *>, captured as o2.b1_2<Any?>, next)
            // These bodies receive the invoke argument as their target.
            0, 1, 4, 5, 7, 9, 13, 18, 21, 24, 26, 27 -> {
                // Example: an instance with caseId 7 invoked with an Api as its first argument
                // gets that Api as target and the same ChatDetailState as captured.
                val created = PaymentRequest(captured, next, caseId)
                created.target = value
                created
            }
            else -> PaymentRequest(target, captured, next, caseId)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call starts a new instance with Unit as the first result, so one PaymentRequest can
        // be invoked repeatedly without sharing resume state between runs.
        val outcome = (create(p1, p2 as ag.c_2<*>) as PaymentRequest).invokeSuspend(Unit)
        // These bodies never return normally, so the call always reports suspension.
        return when (caseId) {
            1, 3, 11, 12, 25 -> bg.a_2.COROUTINE_SUSPENDED
            else -> outcome
        }
    }
}

/*
 * Packs three callbacks over one SessionState into one class, chosen by caseIndex. Case 0 builds a
 * ScheduleFormat from the session's current data, appends it to the given list and reports whether
 * one was built. Case 1 takes new text from a ListItem and either updates the existing
 * sessionRecord or creates one seeded from the session. Case 2 sets the record's active flag.
 * Cases 1 and 2 then invalidate semantics, measurement and drawing for the session.
 */
package session

import androidx.lifecycle.ViewModelFlow
import h3.ColorValue
import j4.ListItem
import j4.ScheduleFormat
import j4.ShadowStyle
import j4.TextRenderParams
import j4.TextStyle
import kotlin.jvm.internal.Lambda
import v4.ConstraintsFactory
import z3.NodeTraversal

// caseIndex selects which of the three callbacks this instance runs.
class SessionLambda(val session: SessionState, val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(param1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val entries = param1 as MutableList<ScheduleFormat>
                val data = session.currentData()
                val nodoBase = TextStyle.copy(
                    session.style, ColorValue.unspecified, 0L, null, null, null, 0L, 0, 0L, 16777214
                )
                var mesajeTexto: ScheduleFormat? = null
                // Nothing is built unless layoutDirection, density, intrinsics and lastLayout are
                // all non-null; any null leaves the list unchanged and makes the callback return
                // false.
                val builder = data.layoutDirection?.let { texto ->
                    data.density?.let { density ->
                        val remitente = ListItem(data.text, null, 6)
                        if (data.intrinsics != null && data.lastLayout != null) {
                            // The same constraints value goes into both the layout input and the
                            // render parameters, so the two describe one measurement; heightLimit
                            // is the only data field passed to it.
                            val param = ConstraintsFactory.create(0, 0, 0, 0, 10, data.heightLimit)
                            val nodoEntrante = ShadowStyle(
                                remitente,
                                nodoBase,
                                emptyList(),
                                data.maxLines,
                                data.softWrap,
                                data.overflow,
                                density,
                                texto,
                                data.fontResolver,
                                param
                            )
                            val readyBatons = ViewModelFlow(
                                remitente,
                                nodoBase,
                                emptyList(),
                                density,
                                data.fontResolver
                            )
                            val scopedLabels = TextRenderParams(
                                readyBatons,
                                param,
                                data.maxLines,
                                data.overflow == 2
                            )
                            ScheduleFormat(
                                nodoEntrante,
                                scopedLabels,
                                data.layoutSize
                            )
                        } else {
                            null
                        }
                    }
                }
                if (builder != null) {
                    entries.add(builder)
                    mesajeTexto = builder
                }
                return mesajeTexto != null
            }

            1 -> {
                val bookId = (param1 as ListItem).text
                val viaje = session.sessionRecord
                if (viaje != null) {
                    // Text equal to currentText leaves the record untouched, but the invalidations
                    // below still run and the callback still returns true. When the text differs,
                    // the record's data receives the new text and every current setting from the
                    // session before invalidate is called on it.
                    if (bookId != viaje.currentText) {
                        viaje.currentText = bookId
                        viaje.data?.let { metadata ->
                            metadata.text = bookId
                            metadata.style = session.style
                            metadata.fontResolver = session.fontResolver
                            metadata.overflow = session.overflow
                            metadata.softWrap = session.softWrap
                            metadata.maxLines = session.maxLines
                            metadata.minLines = session.minLines
                            metadata.invalidate()
                        }
                    }
                } else {
                    // Without a record, one is created from session.text and the new text. It gets
                    // fresh SessionData built from the session's settings and current density, and
                    // is stored in the session for later calls.
                    val seedValue = session.text
                    val created = SessionRecord(seedValue, bookId)
                    val timeline = SessionData(
                        bookId,
                        session.style,
                        session.fontResolver,
                        session.overflow,
                        session.softWrap,
                        session.maxLines,
                        session.minLines
                    )
                    timeline.updateDensity(session.currentData().density)
                    created.data = timeline
                    session.sessionRecord = created
                }
                // These three invalidations run in both branches, so any text update requests new
                // semantics, measurement and drawing.
                NodeTraversal.invalidateSemantics(session)
                NodeTraversal.invalidateMeasurement(session)
                NodeTraversal.invalidateDraw(session)
                return true
            }

            else -> {
                val isLoading = param1 as Boolean
                // With no record, the loading flag is dropped, nothing is invalidated and the
                // callback returns false; otherwise active takes the value and the callback
                // returns true.
                val renderBag = session.sessionRecord?.let { bag ->
                    bag.active = isLoading
                    NodeTraversal.invalidateSemantics(session)
                    NodeTraversal.invalidateMeasurement(session)
                    NodeTraversal.invalidateDraw(session)
                    true
                } ?: false
                return renderBag
            }
        }
    }
}

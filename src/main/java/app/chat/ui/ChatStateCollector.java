/*
 * Reacts to values from a flow by reloading or extending paged lists held in shared state. The
 * kind chosen at construction decides the meaning of each emitted value: kind 0 reloads the chats
 * page after message or chat-update events, kind 1 reloads the calls page when a call-state event
 * arrives, and any other kind treats the value as a scroll position and fetches the next page near
 * the end. Each branch returns the suspended marker from its loader so suspension passes up to the
 * flow, and otherwise returns Unit.
 */
package app.chat.ui;

import app.chat.CallState;
import app.chat.CallStateSource;
import app.chat.EventoChatActualizado;
import app.chat.EventoMensajeNuevo;
import app.chat.MensajeEnviado;
import app.llamadas.ui.LlamadasScreenKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ChatStateCollector implements FlowCollector {
    public final int kind;
    public final SnapshotStateList items;
    public final MutableState hasMoreFlag;
    public final MutableState searchingFlag;
    public final MutableState sideFlag;
    public final MutableState stateFlag;
    public final MutableState resultState;

    /**
     * Always creates a kind-0 collector for the chats list; the parameter order differs from the
     * other constructor.
     */
    public ChatStateCollector(MutableState hasMoreFlag, SnapshotStateList items, MutableState searchingFlag, MutableState sideFlag, MutableState stateFlag, MutableState resultState) {
        this.kind = 0;
        this.hasMoreFlag = hasMoreFlag;
        this.items = items;
        this.searchingFlag = searchingFlag;
        this.sideFlag = sideFlag;
        this.stateFlag = stateFlag;
        this.resultState = resultState;
    }

    public ChatStateCollector(SnapshotStateList items, MutableState hasMoreFlag, MutableState searchingFlag, MutableState sideFlag, MutableState stateFlag, MutableState resultState, int kind) {
        this.kind = kind;
        this.items = items;
        this.hasMoreFlag = hasMoreFlag;
        this.searchingFlag = searchingFlag;
        this.sideFlag = sideFlag;
        this.stateFlag = stateFlag;
        this.resultState = resultState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                CallStateSource source = (CallStateSource) value;
                Object result;
                // Any other event type is ignored and nothing is reloaded.
                if (source instanceof EventoMensajeNuevo || source instanceof EventoChatActualizado || source instanceof MensajeEnviado) {
                    MutableState stateA = stateFlag;
                    MutableState stateB = resultState;
                    result = ChatsPageKt.fetchChatsPage(hasMoreFlag, items, searchingFlag, sideFlag, stateA, stateB, continuation);
                    // Returning the suspended marker as-is lets the coroutine machinery resume
                    // this emit when the page fetch completes.
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            case 1: {
                Object result;
                if ((CallStateSource) value instanceof CallState) {
                    MutableState stateA = resultState;
                    // The true argument marks a fresh first-page load, unlike the false passed for
                    // the next-page fetch below.
                    result = LlamadasScreenKt.loadPage(items, hasMoreFlag, searchingFlag, sideFlag, stateFlag, stateA, true, continuation);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
            default: {
                Integer index = (Integer) value;
                Object result;
                // A page is requested only when the index is within the last three items and more
                // data exists. For example, with 20 items an index of 17 triggers it and 16 does
                // not; with 2 items, any non-negative index qualifies. A null index never
                // triggers.
                if (index != null && index.intValue() >= items.size() - 3 && (Boolean) hasMoreFlag.getValue()) {
                    MutableState flag = searchingFlag;
                    // The searching flag prevents overlapping fetches. It is set before loading,
                    // so later emits near the end do nothing while it is true.
                    if (!(Boolean) flag.getValue()) {
                        flag.setValue(Boolean.TRUE);
                        MutableState stateA = resultState;
                        result = LlamadasScreenKt.loadPage(items, sideFlag, hasMoreFlag, stateFlag, searchingFlag, stateA, false, continuation);
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
        }
    }
}

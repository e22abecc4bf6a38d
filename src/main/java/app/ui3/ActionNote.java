/*
 * Represents a ticket event carrying one action string; two notes are equal exactly when their
 * action strings are equal, and the hash follows that string.
 */
package app.ui3;

import textedit.StringFormat;

public final class ActionNote implements TicketEvent {
	public final String action;

	public ActionNote(String str) {
		this.action = str;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ActionNote)) {
			return false;
		}
		// A null action makes equals and hashCode throw, as both call methods on it.
		return this.action.equals(((ActionNote) obj).action);
	}

	public final int hashCode() {
		return this.action.hashCode();
	}

	public final String toString() {
		return StringFormat.i("CuadernoAccion(accion=", this.action, ")");
	}
}

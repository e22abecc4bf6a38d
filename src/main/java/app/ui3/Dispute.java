/*
 * Represents a ticket event identified by one uuid string; equality and hash both follow only that
 * string.
 */
package app.ui3;

import textedit.StringFormat;

public final class Dispute implements TicketEvent {
	public final String uuid;

	public Dispute(String str) {
		this.uuid = str;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Dispute)) {
			return false;
		}
		// Events of other TicketEvent types never equal a Dispute, even when they carry the same
		// string.
		return this.uuid.equals(((Dispute) obj).uuid);
	}

	public final int hashCode() {
		return this.uuid.hashCode();
	}

	public final String toString() {
		return StringFormat.i("Disputa(uuid=", this.uuid, ")");
	}
}

/*
 * TicketEvent route identified by one uuid string; equals and hashCode use only that uuid, so
 * instances with equal uuids match as routes or map keys.
 */
package app.ui3;

public final class TicketId implements TicketEvent {

    public final String uuid;

    public TicketId(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof TicketId)) {
            return false;
        }
        String ownUuid = this.uuid;
        String otherUuid = ((TicketId)object).uuid;
        // uuid is assumed non-null; a null one throws NullPointerException here and in hashCode.
        if(ownUuid.equals(otherUuid)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.uuid.hashCode();
    }

    @Override
    public final String toString() {
        return o4.n_2.i("Ticket(uuid=", this.uuid, ")");
    }
}

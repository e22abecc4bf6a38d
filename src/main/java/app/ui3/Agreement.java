/*
 * Route value in the TicketEvent family that carries one uuid; equality, hash and text all come
 * from that single string, so two Agreement objects with the same uuid are interchangeable as
 * keys.
 */
package app.ui3;

public final class Agreement implements TicketEvent {

    public final String uuid;

    public Agreement(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof Agreement)) {
            return false;
        }
        String ownUuid = this.uuid;
        String otherUuid = ((Agreement)object).uuid;
        // A null uuid throws NullPointerException here, as it does in hashCode.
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
        return o4.n_2.i("Acuerdo(uuid=", this.uuid, ")");
    }
}

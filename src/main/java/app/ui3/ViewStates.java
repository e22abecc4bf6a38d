/*
 * TicketEvent route keyed by one usuarioUuid string; equality and hash depend on it alone, so two
 * routes with the same usuarioUuid are equal.
 */
package app.ui3;

public final class ViewStates implements TicketEvent {

    public final String usuarioUuid;

    public ViewStates(String usuarioUuid) {
        this.usuarioUuid = usuarioUuid;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ViewStates)) {
            return false;
        }
        String ownUuid = this.usuarioUuid;
        String otherUuid = ((ViewStates)object).usuarioUuid;
        // A null usuarioUuid throws NullPointerException here and in hashCode. String.equals is
        // case-sensitive, so ids that differ only in case give distinct routes.
        if(ownUuid.equals(otherUuid)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.usuarioUuid.hashCode();
    }

    @Override
    public final String toString() {
        return o4.n_2.i("VerEstados(usuarioUuid=", this.usuarioUuid, ")");
    }
}

/*
 * Field-less TicketEvent: any two instances are equal, hashCode is always 0 and toString returns
 * one fixed string.
 */
package app.ui3;

public final class ScheduledNew implements TicketEvent {

    @Override
    public final boolean equals(Object object) {
        // null also fails instanceof, so equals(null) returns false.
        if(this != object && !(object instanceof ScheduledNew)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "NuevoProgramado(destinatarioTorokey=null)";
    }
}

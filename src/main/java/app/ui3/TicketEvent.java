/*
 * Marker interface over nav.Route with no members; Agreement, ScheduledNew, TicketId, ViewCard and
 * ViewStates implement it.
 */
package app.ui3;

public interface TicketEvent extends nav.Route {
}

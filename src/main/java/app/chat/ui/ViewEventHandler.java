/*
 * Turns one callback argument into a navigation step on a NavController, or, for kinds above 2,
 * into a pair built from an enter and an exit value. Kinds 0 and 2 wrap a string id in Usuario or
 * Operation, and kind 1 passes the TicketEvent through unchanged.
 */
package app.chat.ui;

import app.actions.Action;

import app.animation.Params;

import app.navigation.NavController;

import app.ui3.Operation;
import app.ui3.TicketEvent;
import app.ui3.Usuario;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewEventHandler implements Function1
{
    public final int kind;
    public final NavController viewModel;

    public ViewEventHandler(NavController navController, int i) {
        this.kind = i;
        this.viewModel = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        NavController viewModel = this.viewModel;
        switch (i) {
            case 0: {
                String contactId = (String) obj;
                viewModel.navigate(new Usuario(contactId));
                return unit;
            }
            case 1: {
                TicketEvent ticket = (TicketEvent) obj;
                viewModel.navigate(ticket);
                return unit;
            }
            case 2: {
                String operationId = (String) obj;
                viewModel.navigate(new Operation(operationId));
                return unit;
            }
            default: {
                // Both sides read the controller's expanded value, passed to Params with 0 for
                // enter and 1 for exit. The enter side uses 260 and 220 in its two m1.e_2.r specs,
                // the exit side 260 and 180.
                boolean isBack = (Boolean) ((o2.j1_2) viewModel.expanded).getValue();
                m1.i1_2 enterSpec = m1.e_2.r(260, 0, null, 6);
                Params enterOffset = new Params(0, isBack);
                Action slideIn = new Action(28, enterOffset);
                m1.j1_2 baseSpec = l1.f0_2.a;
                l1.k0_2 enter = new l1.k0_2(new l1.v0_2(null, new l1.t0_2(slideIn, enterSpec), null, null, null, 61))
                        .a(l1.f0_2.c(m1.e_2.r(220, 0, null, 6), 2));
                m1.i1_2 exitSpec = m1.e_2.r(260, 0, null, 6);
                Params exitOffset = new Params(1, isBack);
                l1.d0_2 slideOut = new l1.d0_2(0, exitOffset);
                l1.l0_2 exit = new l1.l0_2(new l1.v0_2(null, new l1.t0_2(slideOut, exitSpec), null, null, null, 61))
                        .a(l1.f0_2.d(m1.e_2.r(180, 0, null, 6), 2));
                // The argument is not read in this branch; the pair holds enter first and exit
                // second.
                return new l1.x_2(enter, exit);
            }
        }
    }
}

/*
 * Runs a stored callback, then navigates to a contact, group or user destination built from the
 * stored id, with kind choosing the destination.
 */
package app.chat.ui;

import app.ui3.Contact;
import app.ui3.Group;
import app.ui3.Usuario;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChainedAction implements Function0
{
    public final int kind;
    public final Function0 action;
    public final Function1 navigate;
    public final String id;

    public ChainedAction(Function0 function0, Function1 function1, String str, int i) {
        this.kind = i;
        this.action = function0;
        this.navigate = function1;
        this.id = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The action always runs before navigate, so its effects are in place when the
                // destination is handed over; kinds other than 0 and 1 all lead to Usuario.
                this.action.invoke();
                Contact contact = new Contact(this.id);
                this.navigate.invoke(contact);
                break;
            }
            case 1: {
                this.action.invoke();
                Group group = new Group(this.id);
                this.navigate.invoke(group);
                break;
            }
            default: {
                this.action.invoke();
                Usuario usuario = new Usuario(this.id);
                this.navigate.invoke(usuario);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

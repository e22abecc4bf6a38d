/*
 * TicketEvent route carrying a single token string, which alone decides equality, the hash and the
 * text form.
 */
package app.ui3;

public final class ViewCard implements TicketEvent {

    public final String token;

    public ViewCard(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ViewCard)) {
            return false;
        }
        String ownToken = this.token;
        String otherToken = ((ViewCard)object).token;
        // The token must not be null, because equals and hashCode both dereference it. Tokens are
        // matched exactly, so a difference in case makes two routes unequal.
        if(ownToken.equals(otherToken)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return o4.n_2.i("VerCarne(token=", this.token, ")");
    }
}

/*
 * Contract for building a follow-up Request from a route and a response, with a shared NONE
 * instance.
 */
package net.jalvovia;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public interface Authenticator {
    public static final NoAuthenticator NONE = new NoAuthenticator();

    Request authenticate(Route route, Response response);
}

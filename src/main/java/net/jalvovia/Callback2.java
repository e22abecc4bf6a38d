package net.jalvovia;

import java.io.IOException;

/**
 * Receives one call's outcome: either an IOException or the Response.
 */
public interface Callback2 {
    void onFailure(Call call, IOException exception);

    void onResponse(Call call, Response response);
}

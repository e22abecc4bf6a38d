/*
 * Callback with one method for a call that fails with an IOException and one for a call that gets
 * a response.
 */
package net.jalvovia;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface Callback2 {
    void onFailure(Call call, IOException exception);

    void onResponse(Call call, Response response);
}

package datatrack;

import android.os.Build;

import kotlin.jvm.functions.Function0;

/**
 * Makes the cleaner that the datatrack bindings register their native handles with: from API 34
 * one on java.lang.ref.Cleaner (gi.f0_2 kind 0), below it the JNA cleaner (kind 1), as
 * app.datatrack2.SdkVersionFactory chooses for the livekit_uniffi bindings.
 */
public final class CleanerFactory implements Function0<Object> {
    public static final CleanerFactory INSTANCE = new CleanerFactory();

    private CleanerFactory() {}

    @Override
    public Object invoke() {
        return new gi.f0_2(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? 0 : 1);
    }
}

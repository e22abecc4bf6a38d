// Stand-in: app.autofill.AutofillHost stands for Compose's AndroidAutofillManager (internal to Kotlin
// outside the library, so Java wraps it). platformAutofill is its platformAutofillManager
// (PlatformAutofillManagerImpl), whose autofillManager is the platform AutofillManager it wraps;
// view is the manager's own view (a private field there, read once).
package app.autofill;

import android.view.View;

import androidx.compose.ui.autofill.AndroidAutofillManager;
import androidx.compose.ui.autofill.PlatformAutofillManagerImpl;

public final class AutofillHost {
    public final AndroidAutofillManager manager;
    public final Platform platformAutofill;
    public final View view;

    public AutofillHost(AndroidAutofillManager manager) {
        this.manager = manager;
        this.platformAutofill = new Platform((PlatformAutofillManagerImpl) manager.getPlatformAutofillManager());
        this.view = readView(manager);
    }

    private static View readView(AndroidAutofillManager manager) {
        try {
            java.lang.reflect.Field field = AndroidAutofillManager.class.getDeclaredField("view");
            field.setAccessible(true);
            return (View) field.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** PlatformAutofillManagerImpl: autofillManager = its platform AutofillManager. */
    public static final class Platform {
        public final PlatformAutofillManagerImpl real;
        public final Object autofillManager;

        public Platform(PlatformAutofillManagerImpl real) {
            this.real = real;
            this.autofillManager = real.getPlatformAndroidManager();
        }
    }
}

// Stand-in for androidx.activity.EdgeToEdgeBase under the name activity.EdgeImplBase, and the parent
// of the per-SDK stand-ins (EdgeImplApi29, EdgeImplApi30, EdgeImplApi35). The library's classes are
// package-private: each stand-in makes the real one by reflection and hands setUp and
// adjustLayoutInDisplayCutoutMode on to it.
package activity;

import android.view.View;
import android.view.Window;
import androidx.activity.SystemBarStyle;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EdgeImplBase implements EdgeImpl {
    private final Object impl;
    private final Method setUp;
    private final Method adjust;

    public EdgeImplBase() {
        this("androidx.activity.EdgeToEdgeBase");
    }

    EdgeImplBase(String realClass) {
        try {
            Class<?> type = Class.forName(realClass, true, EdgeImplBase.class.getClassLoader());
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            impl = constructor.newInstance();
            setUp = type.getMethod("setUp", SystemBarStyle.class, SystemBarStyle.class, Window.class, View.class,
                    boolean.class, boolean.class);
            setUp.setAccessible(true);
            adjust = type.getMethod("adjustLayoutInDisplayCutoutMode", Window.class);
            adjust.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no " + realClass, e);
        }
    }

    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        // Unlike the library's setUp, which takes SystemBarStyle values, this one takes BarStyle
        // wrappers and passes on only their style fields, so a null BarStyle throws
        // NullPointerException here before the library is reached.
        call(setUp, statusBarStyle.style, navigationBarStyle.style, window, view, statusBarIsDark, navigationBarIsDark);
    }

    @Override
    public void adjustLayout(Window window) {
        call(adjust, window);
    }

    private void call(Method method, Object... args) {
        try {
            method.invoke(impl, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

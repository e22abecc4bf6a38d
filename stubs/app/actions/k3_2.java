// Stand-in for a minified name: zxing's Data Matrix Detector under the name app.actions.k3_2
// (R = its WhiteRectangleDetector as n7.y_2, c0 = transitionsBetween, b0 = shiftPoint, Q = moveAway,
// O = isValid). zxing keeps those members private, so each call hands on to the real detector's
// method by reflection; points come back as qd.ResultPoint.
package app.actions;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.WhiteRectangleDetector;
import com.google.zxing.datamatrix.detector.Detector;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class k3_2 {
    public final Detector real;
    public final Object R;

    public k3_2(BitMatrix image) throws NotFoundException {
        this.real = new Detector(image);
        this.R = new n7.y_2((WhiteRectangleDetector) readField(real, "rectangleDetector"));
    }

    /** transitionsBetween(from, to): the number of black/white transitions on the line between them. */
    public int c0(com.google.zxing.ResultPoint from, com.google.zxing.ResultPoint to) {
        return (Integer) call(real, "transitionsBetween",
                new Class<?>[]{com.google.zxing.ResultPoint.class, com.google.zxing.ResultPoint.class}, from, to);
    }

    /** isValid(point): the point lies inside the image. */
    public boolean O(com.google.zxing.ResultPoint point) {
        return (Boolean) call(real, "isValid", new Class<?>[]{com.google.zxing.ResultPoint.class}, point);
    }

    /** shiftPoint(point, to, div): point moved a 1/div step towards to. */
    public static qd.ResultPoint b0(com.google.zxing.ResultPoint point, com.google.zxing.ResultPoint to, int div) {
        return qd.ResultPoint.of((com.google.zxing.ResultPoint) call(null, "shiftPoint",
                new Class<?>[]{com.google.zxing.ResultPoint.class, com.google.zxing.ResultPoint.class, int.class}, point, to, div));
    }

    /** moveAway(point, fromX, fromY): point moved one pixel away from (fromX, fromY). */
    public static qd.ResultPoint Q(com.google.zxing.ResultPoint point, float fromX, float fromY) {
        return qd.ResultPoint.of((com.google.zxing.ResultPoint) call(null, "moveAway",
                new Class<?>[]{com.google.zxing.ResultPoint.class, float.class, float.class}, point, fromX, fromY));
    }

    private static Object readField(Object target, String name) {
        try {
            Field field = Detector.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Object target, String name, Class<?>[] types, Object... args) {
        try {
            Method method = Detector.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

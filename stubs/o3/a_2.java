// Stand-in for a minified name: Compose ui's androidx.compose.ui.graphics.vector.compat.AndroidVectorParser
// under the name o3.a_2 (the parser state of a vector drawable's XML): a = the XmlPullParser, b = the
// changing configurations gathered so far, c = the PathParser; c(int) = updateConfig, b(...) =
// getNamedFloat, a(...) = getNamedComplexColor (its colour as Q, its shader as R).
package o3;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Shader;
import androidx.compose.ui.graphics.vector.PathParser;
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser;
import androidx.core.content.res.ComplexColorCompat;
import org.xmlpull.v1.XmlPullParser;

public final class a_2 {
    public final AndroidVectorParser real;

    public a_2(XmlPullParser parser) {
        this.real = new AndroidVectorParser(parser, 0);
    }

    /** xmlParser */
    public XmlPullParser getA() { return real.getXmlParser(); }

    /** config */
    public int getB() { return real.getConfig(); }

    /** pathParser */
    public PathParser getC() { return real.pathParser; }

    /** updateConfig: adds the array's changing configurations. */
    public void c(int configurations) { real.setConfig(real.getConfig() | configurations); }

    /** getNamedFloat */
    public float b(TypedArray array, String name, int index, float defaultValue) {
        return real.getNamedFloat(array, name, index, defaultValue);
    }

    /** getNamedComplexColor with the default colour 0. */
    public ComplexColor a(TypedArray array, Resources.Theme theme, String name, int index) {
        ComplexColorCompat color = real.getNamedComplexColor(array, theme, name, index, 0);
        return new ComplexColor(color.getColor(), color.getShader());
    }

    /** androidx.core's ComplexColorCompat as the callers read it: Q = getColor, R = getShader. */
    public static final class ComplexColor {
        public final int Q;
        public final Shader R;

        ComplexColor(int color, Shader shader) {
            this.Q = color;
            this.R = shader;
        }
    }
}

// Stand-in for CameraX's ImageAnalysis.Analyzer under its minified name (f0.d0_2): a = analyze,
// taking the frame as f0.j1_2; the real interface's analyze hands each ImageProxy on to it.
package f0;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public interface d0_2 extends ImageAnalysis.Analyzer {
    void a(j1_2 frame);

    @Override
    default void analyze(ImageProxy image) {
        a(image instanceof j1_2 ? (j1_2) image : new j1_2(image));
    }
}

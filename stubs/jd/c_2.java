// Stand-in for CameraX's ImageProxy.PlaneProxy under its minified name (jd.c_2): q = getBuffer,
// y = getRowStride, w = getPixelStride.
package jd;

import androidx.camera.core.ImageProxy;
import java.nio.ByteBuffer;

public final class c_2 {
    private final ImageProxy.PlaneProxy plane;

    public c_2(ImageProxy.PlaneProxy plane) {
        this.plane = plane;
    }

    public ByteBuffer q() {
        return plane.getBuffer();
    }

    public int y() {
        return plane.getRowStride();
    }

    public int w() {
        return plane.getPixelStride();
    }
}

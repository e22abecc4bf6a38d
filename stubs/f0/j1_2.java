// Stand-in for CameraX's SettableImageProxy under its minified name (f0.j1_2), as FrameAnalyzer
// reads it: Q the wrapped image (e = getPlanes, as jd.c_2), T its image info (g =
// getRotationDegrees), U and V its width and height. It is itself the ImageProxy it wraps.
package f0;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

public final class j1_2 implements ImageProxy {
    public final Image Q;
    public final Info T;
    public final int U;
    public final int V;
    private final ImageProxy image;

    public j1_2(ImageProxy image) {
        this.image = image;
        this.Q = new Image(image);
        this.T = new Info(image.getImageInfo());
        this.U = image.getWidth();
        this.V = image.getHeight();
    }

    public static final class Image {
        private final ImageProxy image;

        Image(ImageProxy image) {
            this.image = image;
        }

        public jd.c_2[] e() {
            ImageProxy.PlaneProxy[] planes = image.getPlanes();
            jd.c_2[] out = new jd.c_2[planes.length];
            for (int i = 0; i < planes.length; i++) out[i] = new jd.c_2(planes[i]);
            return out;
        }
    }

    public static final class Info {
        private final ImageInfo info;

        Info(ImageInfo info) {
            this.info = info;
        }

        public int g() {
            return info.getRotationDegrees();
        }
    }

    @Override
    public ImageProxy.PlaneProxy[] getPlanes() {
        return image.getPlanes();
    }

    @Override
    public int getWidth() {
        return U;
    }

    @Override
    public int getHeight() {
        return V;
    }

    @Override
    public ImageInfo getImageInfo() {
        return image.getImageInfo();
    }

    @Override
    public void close() {
        image.close();
    }
}

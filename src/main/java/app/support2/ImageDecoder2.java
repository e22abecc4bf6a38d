/*
 * Decodes image bytes into a Bitmap, optionally downsampling by powers of two so the larger side
 * fits maxDimension. It then reads the EXIF Orientation from the same bytes through g6.h_2 and
 * rotates the result to match. The two icon getters build vector images from fixed path commands
 * on first use. They cache the results in static fields, so later calls return the same object.
 */
package app.support2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ImageDecoder2 {
    public static n3.f_2 callMadeIcon;
    public static n3.f_2 wallpaperIcon;

    public static Bitmap decodeSampledBitmap(byte[] bytes, int length, BitmapFactory.Options options, int maxDimension) throws IOException {
        // With -1 the bounds pass is skipped and decoding uses options as given, possibly null, at
        // full size.
        if (maxDimension != -1) {
            if (options == null) {
                options = new BitmapFactory.Options();
            }
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are decoded.
            BitmapFactory.decodeByteArray(bytes, 0, length, options);
            int largestSide = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Double the sample size until the larger side fits within maxDimension
            while (largestSide > maxDimension) {
                // Largest side 3000 with max 1000: 3000 goes to 1500 (size 2), then 750 (size 4),
                // so the image decodes at a quarter of each side.
                largestSide /= 2;
                options.inSampleSize *= 2;
            }
        }
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, length, options);
        if (options != null) {
            // Resets the sample size so a caller's reused Options object does not downsample its
            // next decode.
            options.inSampleSize = 1;
        }
        // BitmapFactory returns null when the bytes are not a decodable image.
        if (decoded == null) {
            throw r6.o0.a(new IllegalStateException(), "Could not decode image data");
        }
        g6.h_2 exif;
        try (InputStream stream = new ByteArrayInputStream(bytes)) {
            exif = new g6.h_2(stream);
        }
        int orientation = exif.d(1, "Orientation");
        int rotation = 0;
        // Orientations 3 and 4 rotate 180, 5 and 8 rotate 270, 6 and 7 rotate 90; any other value
        // leaves 0.
        switch (orientation) {
            case 3:
            case 4:
                rotation = 180;
                break;
            case 5:
            case 8:
                rotation = 270;
                break;
            case 6:
            case 7:
                rotation = 90;
                break;
        }
        if (rotation == 0) {
            // Without rotation the decoded bitmap itself is returned, with no copy.
            return decoded;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // For 90 or 270 degrees the result has width and height swapped relative to the decoded
        // bitmap.
        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, false);
    }

    public static final n3.f_2 getCallMadeIcon() {
        // After the first build the stored icon is returned and the path is not rebuilt.
        n3.f_2 cached = ImageDecoder2.callMadeIcon;
        if (cached != null) {
            return cached;
        }
        n3.e_2 builder = new n3.e_2("AutoMirrored.Filled.CallMade", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int defaultFillType = n3.h0_2.a;
        h3.n0_2 fill = new h3.n0_2(h3.q_2.b);
        ff.p0_2 path = new ff.p0_2(4);
        path.s(9.0F, 5.0F);
        path.x(2.0F);
        path.p(6.59F);
        path.q(4.0F, 18.59F);
        path.q(5.41F, 20.0F);
        path.q(17.0F, 8.41F);
        path.w(15.0F);
        path.p(2.0F);
        path.w(5.0F);
        path.h();
        n3.e_2.a(builder, path.P, 0, fill);
        // The assignment caches the built icon and returns it in one step.
        return ImageDecoder2.callMadeIcon = builder.b();
    }

    public static final n3.f_2 getWallpaperIcon() {
        // Same caching as the call-made icon: the path is built only while the field is null.
        n3.f_2 cached = ImageDecoder2.wallpaperIcon;
        if (cached != null) {
            return cached;
        }
        n3.e_2 builder = new n3.e_2("Filled.Wallpaper", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = n3.h0_2.a;
        h3.n0_2 fill = new h3.n0_2(h3.q_2.b);
        ff.p0_2 path = new ff.p0_2(4);
        path.s(4.0F, 4.0F);
        path.p(7.0F);
        path.q(11.0F, 2.0F);
        path.q(4.0F, 2.0F);
        path.k(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.x(7.0F);
        path.p(2.0F);
        path.q(4.0F, 4.0F);
        path.h();
        path.s(10.0F, 13.0F);
        path.r(-4.0F, 5.0F);
        path.p(12.0F);
        path.r(-3.0F, -4.0F);
        path.r(-2.03F, 2.71F);
        path.q(10.0F, 13.0F);
        path.h();
        path.s(17.0F, 8.5F);
        path.k(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
        path.t(14.0F, 7.67F, 14.0F, 8.5F);
        path.u(0.67F, 1.5F, 1.5F, 1.5F);
        path.t(17.0F, 9.33F, 17.0F, 8.5F);
        path.h();
        path.s(20.0F, 2.0F);
        path.p(-7.0F);
        path.x(2.0F);
        path.p(7.0F);
        path.x(7.0F);
        path.p(2.0F);
        path.q(22.0F, 4.0F);
        path.k(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.h();
        path.s(20.0F, 20.0F);
        path.p(-7.0F);
        path.x(2.0F);
        path.p(7.0F);
        path.k(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.x(-7.0F);
        path.p(-2.0F);
        path.x(7.0F);
        path.h();
        path.s(4.0F, 13.0F);
        path.q(2.0F, 13.0F);
        path.x(7.0F);
        path.k(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.p(7.0F);
        path.x(-2.0F);
        path.q(4.0F, 20.0F);
        path.x(-7.0F);
        path.h();
        n3.e_2.a(builder, path.P, 0, fill);
        return ImageDecoder2.wallpaperIcon = builder.b();
    }
}

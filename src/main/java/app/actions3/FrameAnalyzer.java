/*
 * Measures camera frames for capture quality. Each frame given to a goes through computeMetrics,
 * and any non-null result is passed to listener. The on-screen document guide is mapped from view
 * size, read from packedSize, back into the raw image. The guide is then sampled for mean
 * brightness, the share of near-white pixels, Laplacian variance and mean change of a 16x10 grid
 * against previousGrid, which is the only state kept between frames.
 */
package app.actions3;

import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.jvm.functions.Function1;

import f0.j1_2;

import java.nio.ByteBuffer;

import app.support2.gb_2;

public final class FrameAnalyzer implements f0.d0_2 {

    /**
     * Holds the 160 grid samples from the last frame that reached the grid step. It stays null
     * until then, which makes the first motion value 99.0.
     */
    public double[] previousGrid;

    public final Function1<? super ImageMetrics, ?> listener;

    // View width in the high 32 bits, view height in the low 32 bits.
    public volatile long packedSize;

    public FrameAnalyzer(final Function1<? super ImageMetrics, ?> listener) {
        this.listener = listener;
        this.packedSize = 0L;
    }

    /**
     * Reads one unsigned byte at x*pixelStride + y*rowStride. For example, x=10, y=3,
     * rowStride=640 and pixelStride=1 read index 1930, and the 0xff mask turns a stored -1 into
     * 255.
     */
    public static final int pixelAt(final ByteBuffer buffer, final int rowStride, final int pixelStride, final int x, final int y) {
        return buffer.get(x * pixelStride + y * rowStride) & 0xff;
    }

    @Override
    public final void a(final j1_2 frame) {
        try {
            final ImageMetrics metrics = computeMetrics(frame);
            if (metrics != null) {
                listener.invoke(metrics);
            }
        } catch (final Throwable e) {
            // A failure while measuring or inside listener is dropped, but the frame is still
            // closed here. The normal path closes it after listener returns.
            frame.close();
            return;
        }
        frame.close();
    }

    // Measures brightness, overexposure, sharpness (laplacian variance) and motion inside the guide frame.
    public final ImageMetrics computeMetrics(final j1_2 frame) {
        // The volatile field is read once so that width and height come from the same packed
        // value. A zero or negative half returns null.
        final long packedSize = this.packedSize;
        final int viewW = (int) (packedSize >> 32);
        if (viewW > 0) {
            final int viewH = (int) (packedSize & 0xFFFFFFFFL);
            if (viewH > 0) {
                final jd.c_2[] planes = frame.Q.e();
                final jd.c_2 plane = (planes.length == 0) ? null : planes[0];
                if (plane != null) {
                    final ByteBuffer buffer = plane.q();
                    final int rowStride = plane.y();
                    final int pixelStride = plane.w();
                    final int w = frame.U;
                    final int h = frame.V;
                    final int rotation = frame.T.g();
                    final int rotW = (rotation == 90 || rotation == 270) ? h : w;
                    final int rotH = (rotation == 90 || rotation == 270) ? w : h;
                    // The larger ratio makes the image fill the view, with the overflow cropped
                    // evenly. A 1080x1920 view with a rotated 480x640 image gives scale max(2.25,
                    // 3.0) = 3.0, offX = (1080 - 1440) / 2 = -180 and offY = 0.
                    final float scale = Math.max(viewW / (float) rotW, viewH / (float) rotH);
                    final float offX = (viewW - (rotW * scale)) / 2.0f;
                    final float offY = (viewH - (rotH * scale)) / 2.0f;
                    final RectF guide = KycScreensKt.documentFrame((float) viewW, (float) viewH);
                    // Each guide edge becomes a rotated-image pixel as (viewCoord - offset) /
                    // scale, which inverts the mapping above. The right and bottom calls use
                    // left+1 and top+1 as their lower argument.
                    final int guideL = gb_2.c((int) ((guide.left - offX) / scale), 0, rotW - 1);
                    final int guideT = gb_2.c((int) ((guide.top - offY) / scale), 0, rotH - 1);
                    final int guideR = gb_2.c((int) ((guide.right - offX) / scale), guideL + 1, rotW);
                    final int guideB = gb_2.c((int) ((guide.bottom - offY) / scale), guideT + 1, rotH);
                    Rect guideInImage;
                    // Turns upright coordinates back into buffer orientation. At 90 degrees,
                    // upright (l, t, r, b) becomes (t, h - r, b, h - l), and angles other than 90,
                    // 180 or 270 keep the rectangle as it is.
                    if (rotation != 90) {
                        if (rotation != 180) {
                            if (rotation != 270) {
                                guideInImage = new Rect(guideL, guideT, guideR, guideB);
                            }
                            else {
                                guideInImage = new Rect(w - guideB, guideL, w - guideT, guideR);
                            }
                        }
                        else {
                            guideInImage = new Rect(w - guideR, h - guideB, w - guideL, h - guideT);
                        }
                    }
                    else {
                        guideInImage = new Rect(guideT, h - guideR, guideB, h - guideL);
                    }
                    guideInImage.intersect(0, 0, w, h);
                    // A smaller guide returns null. At width 16 the inner loop still takes 6
                    // columns, left+2 through left+12.
                    if (guideInImage.width() >= 16 && guideInImage.height() >= 16) {
                        int pxCount = 0;
                        int brightCount = 0;
                        int lapCount = 0;
                        double pxSum = 0.0;
                        double lapSum = 0.0;
                        double lapSum2 = 0.0;
                        // Steps by 2 pixels and stays 2 pixels inside every edge, so the
                        // neighbours at plus and minus 2 remain within the guide.
                        for (int y = guideInImage.top + 2; y < guideInImage.bottom - 2; y += 2) {
                            int x = guideInImage.left + 2;
                            while (x < guideInImage.right - 2) {
                                final int px = pixelAt(buffer, rowStride, pixelStride, x, y);
                                pxSum += (double) px;
                                pxCount++;
                                if (px >= 252) {
                                    brightCount++;
                                }
                                final int above = pixelAt(buffer, rowStride, pixelStride, x, y - 2);
                                final int vertical = pixelAt(buffer, rowStride, pixelStride, x, y + 2) + above;
                                final int neighbours = pixelAt(buffer, rowStride, pixelStride, x - 2, y) + vertical;
                                // x advances before the right neighbour is read, so the next
                                // pixelAt(x, y) is old x + 2. The Laplacian is the four neighbours
                                // 2 pixels away minus four times the centre.
                                x += 2;
                                final double laplacian = pixelAt(buffer, rowStride, pixelStride, x, y) + neighbours - px * 4;
                                lapSum += laplacian;
                                lapSum2 = laplacian * laplacian + lapSum2;
                                lapCount++;
                            }
                        }
                        // Sharpness is E[L^2] - E[L]^2 from the running sums. Brightness is pxSum
                        // / pxCount, and the overexposed share counts values of 252 or more.
                        if (pxCount != 0 && lapCount != 0) {
                            final double[] currentGrid = new double[160];
                            for (int row = 0; row < 10; row++) {
                                for (int col = 0; col < 16; col++) {
                                    final int left = guideInImage.left;
                                    final int width = guideInImage.width();
                                    final int top = guideInImage.top;
                                    final int height = guideInImage.height();
                                    // Each cell is read at its centre. For example, column 0 of a
                                    // 320-wide guide is read at left + 10.
                                    currentGrid[row * 16 + col] = pixelAt(buffer, rowStride, pixelStride,
                                            gb_2.c(left + (int) ((col + 0.5) * width / 16), 0, w - 1),
                                            gb_2.c(top + (int) ((row + 0.5) * height / 10), 0, h - 1));
                                }
                            }
                            final double[] lastGrid = this.previousGrid;
                            this.previousGrid = currentGrid;
                            double diffSum;
                            if (lastGrid == null) {
                                diffSum = 99.0;
                            } else {
                                double total = 0.0;
                                for (int index = 0; index <= 159; index++) {
                                    total = Math.abs(currentGrid[index] - lastGrid[index]) + total;
                                }
                                // Motion is the mean absolute difference over all 160 cells. This
                                // frame's grid is already stored for the next comparison.
                                diffSum = total / 160;
                            }
                            final double lapN = lapCount;
                            final double lapMean = lapSum / lapN;
                            final double pxN = pxCount;
                            return new ImageMetrics(pxSum / pxN, brightCount / pxN, lapSum2 / lapN - lapMean * lapMean, diffSum);
                        }
                    }
                }
            }
        }
        return null;
    }
}

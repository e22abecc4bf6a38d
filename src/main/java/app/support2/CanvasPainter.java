package app.support2;

public abstract class CanvasPainter {
    public static n3.f_2 icon;

    public abstract void release();

    /**
     * Masking keeps the height's sign bit out of the width half. filterQuality is applied after
     * construction.
     */
    public static m3.a_2 createDrawRequest(h3.f_2 params, int filterQuality) {
        int width = params.a.getWidth();
        // Width in the high 32 bits, height in the low 32 bits
        long size = params.a.getHeight() & 0xffffffffL | (long) width << 32;
        m3.a_2 spec = new m3.a_2(params, size);
        spec.V = filterQuality;
        return spec;
    }
}

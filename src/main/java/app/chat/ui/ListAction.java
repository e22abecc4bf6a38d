/*
 * Edits the entry at a fixed index of a list in place. Kind 0 treats the entry as an Integer, kind
 * 1 as a GalleryMedia, and any other kind removes it. The index is not checked, so it must lie
 * within the list.
 */
package app.chat.ui;

public final class ListAction implements jg.a_2 {
    public final int kind;
    public final y2.p_2 list;
    public final int index;

    public ListAction(y2.p_2 list, int index, int kind) {
        this.kind = kind;
        this.list = list;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Cycle to the next aspect ratio
                    y2.p_2 list = this.list;
                    int i = this.index;
                    // With 3 aspect ratios, the value 2 becomes (2 + 1) % 3 = 0.
                    list.set(i, Integer.valueOf((((Number) list.get(i)).intValue() + 1) % ChatMediaComposablesKt.getAspectRatios().size()));
                    break;
                }
            case 1:
                {
                    // Rotate by 90 degrees
                    y2.p_2 list = this.list;
                    int i = this.index;
                    GalleryMedia media = (GalleryMedia) list.get(i);
                    // The Uri, crop ratio and video flag are kept; a rotation of 270 becomes (270
                    // + 90) % 360 = 0.
                    list.set(i, media.copy(media.getUri(), (media.getRotation() + 90) % 360, media.getCropRatio(), media.isVideo()));
                    break;
                }
            default:
                {
                    list.remove(index);
                    break;
                }
        }
        return wf.y_2.a;
    }
}

/*
 * Composable callback that renders a link preview from the wrapped content's real value. It hands
 * renderLinkPreview the composer and the result of o2.y_2.G(1).
 */
package app.chat.ui;

import kotlin.jvm.functions.Function2;
import o2.Composer;
import kotlin.Unit;

public final class HeaderLambda implements Function2<Composer, Integer, Unit> {
    public final int classId;
    public final xc.k_2 content;

    /**
     * Only the third int is kept, as classId, to choose the branch in invoke.
     */
    public HeaderLambda(xc.k_2 content, int i10, int i11) {
        this.classId = i11;
        this.content = content;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // Both branches make the same renderLinkPreview call, so every classId gives the same
        // output.
        switch (this.classId) {
            case 0:
                MessageRenderer.INSTANCE.renderLinkPreview(this.content.real, composer2, o2.y_2.G(1));
                break;
            default:
                MessageRenderer.INSTANCE.renderLinkPreview(this.content.real, composer2, o2.y_2.G(1));
                break;
        }
        return Unit.INSTANCE;
    }
}

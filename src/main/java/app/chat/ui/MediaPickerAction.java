package app.chat.ui;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The attachment menu's camera (kind 0) and video (kind 1) cards, written from their calls in
 * ActionMenuLambda: the menu is hidden, then launchCamera asks for the camera permission or
 * launches the photo or video capture into a new file whose Uri goes into captureState.
 */
public final class MediaPickerAction implements Function0 {
    public final o2.b1_2 menuState;
    public final Context context;
    public final h.i_2 permissionLauncher;
    public final h.i_2 photoLauncher;
    public final h.i_2 videoLauncher;
    public final o2.b1_2 captureState;
    public final int kind;

    public MediaPickerAction(o2.b1_2 menuState, Context context, h.i_2 permissionLauncher, h.i_2 photoLauncher, h.i_2 videoLauncher, o2.b1_2 captureState, int kind) {
        this.menuState = menuState;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.photoLauncher = photoLauncher;
        this.videoLauncher = videoLauncher;
        this.captureState = captureState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.menuState.setValue(Boolean.FALSE);
        ChatComposablesKt.launchCamera(this.context, this.permissionLauncher, this.videoLauncher, this.photoLauncher, this.captureState, this.kind == 1);
        return Unit.INSTANCE;
    }
}

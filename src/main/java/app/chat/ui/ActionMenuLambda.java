/*
 * Renders the chat attachment menu as a content lambda with two modes. Variant 0 emits one labeled
 * card per action, starting with gallery and ending with sticker. Any other variant places a
 * variant-0 copy of itself, built from the same launchers, states and callbacks, inside a row call
 * with fixed padding and spacing. Each card's click handler is an action object that receives
 * menuState, and the camera and video handlers also receive captureState. The money, note, collect
 * and split-bill cards appear only when the matching flag or callback on ChatScreenCallbacks
 * allows them.
 */
package app.chat.ui;

import android.content.Context;

import app.ui3.App_supportKt;
import app.ui3.PaletteHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.support2.pb_2;
import app.support2.qa;
import app.support2.tb_2;
import app.support2.va_2;
import app.support2.w9_2;
import app.support2.wb_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import o2.MutableState;
import wf.Unit;

public final class ActionMenuLambda implements Function3 {
    /**
     * Selects the branch of invoke. With 0 the cards are drawn directly; with any other value the
     * row is built around a new instance whose variant is 0.
     */
    public final int variant;
    public final h.i_2 galleryLauncher;
    public final Context context;
    /**
     * permissionLauncher, photoLauncher and videoLauncher are read only by the camera and video
     * cards, which pass all three to MediaPickerAction together with context and captureState.
     */
    public final h.i_2 permissionLauncher;
    public final h.i_2 photoLauncher;
    public final h.i_2 videoLauncher;
    public final h.i_2 documentLauncher;
    public final h.i_2 audioLauncher;
    /**
     * Read by the location, contact, poll and money cards, and its moneyEnabled, onNote, onCollect
     * and onSplitBill members decide which optional cards are emitted.
     */
    public final ChatScreenCallbacks callbacks;
    public final h.i_2 stickerLauncher;
    /**
     * Passed to the action object of every card, while captureState goes only to the camera and
     * video actions.
     */
    public final MutableState menuState;
    public final MutableState captureState;

    /**
     * variant is the last argument even though it is the first field; the default branch of invoke
     * relies on this order when it rebuilds the instance with variant 0.
     */
    public ActionMenuLambda(h.i_2 galleryLauncher, Context context, h.i_2 permissionLauncher, h.i_2 photoLauncher, h.i_2 videoLauncher, h.i_2 documentLauncher, h.i_2 audioLauncher, ChatScreenCallbacks callbacks, h.i_2 stickerLauncher, MutableState menuState, MutableState captureState, int variant) {
        this.variant = variant;
        this.galleryLauncher = galleryLauncher;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.photoLauncher = photoLauncher;
        this.videoLauncher = videoLauncher;
        this.documentLauncher = documentLauncher;
        this.audioLauncher = audioLauncher;
        this.callbacks = callbacks;
        this.stickerLauncher = stickerLauncher;
        this.menuState = menuState;
        this.captureState = captureState;
    }

    // Variant 0 draws the attachment options; any other variant lays them out in a flow row.
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        boolean disabled = false;
        Unit unit = Unit.a;
        switch (this.variant) {
            case 0: {
                // The three arguments arrive untyped from Function3 and are cast here, so a scope
                // of another type fails with ClassCastException before anything is drawn, and a
                // null change value fails when it is unboxed.
                s1.l0_2 rowScope = (s1.l0_2) scopeArg;
                o2.r_2 composer = (o2.r_2) composerArg;
                int changed = (Integer) changedArg;
                // getClass() dereferences the scope, so a null scope throws NullPointerException
                // here even though this branch does not otherwise use the scope.
                rowScope.getClass();
                // Cards are emitted only when composer.T returns true. Its second argument is
                // false only when bits 0x11 of changed equal exactly 16: changed = 16 gives 16 &
                // 0x11 = 16, so false, while changed = 17 gives 17, so true. When T returns false,
                // the else branch calls composer.W() and nothing is drawn.
                if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                    ImageVector galleryIcon = tb_2.a();
                    long galleryColor = h3.h0_2.d(4287519991L);
                    // The gallery handler is rebuilt only when composer.h reports galleryLauncher
                    // as changed or composer.Q() returns the empty marker o2.l_2.a, and the new
                    // object is then passed to composer.m0. Otherwise the object from Q() is
                    // reused as is. Every card below follows this same pattern.
                    boolean galleryChanged = composer.h(this.galleryLauncher);
                    Object onGallery = composer.Q();
                    o2.w0_2 empty = o2.l_2.a;
                    if (galleryChanged || onGallery == empty) {
                        // Each picker card passes its own launcher and a distinct
                        // ImagePickerLaunchAction variant: 0 for gallery, 2 for document, 3 for
                        // audio and 1 for sticker.
                        onGallery = new ImagePickerLaunchAction(this.galleryLauncher, this.menuState, 0);
                        composer.m0(onGallery);
                    }
                    // Cards are emitted in the order of these showLabeledCard calls, so moving a
                    // block changes the card's position in the sequence.
                    App_supportKt.showLabeledCard(galleryIcon, "Galeria", galleryColor, 0.0F, (Function0) onGallery, composer, 432, 8);

                    ImageVector cameraIcon = androidx.datastore.preferences.protobuf.k1_2.d();
                    long cameraColor = h3.h0_2.d(4293673082L);
                    // The camera handler depends on four values, so the checks are joined with
                    // non-short-circuit |. That way composer.h is called for every value even
                    // after an earlier one has reported a change.
                    boolean cameraChanged = composer.h(this.context) | composer.h(this.permissionLauncher) | composer.h(this.photoLauncher) | composer.h(this.videoLauncher);
                    Object onCamera = composer.Q();
                    if (cameraChanged || onCamera == empty) {
                        // The camera and video cards build MediaPickerAction from identical
                        // arguments and differ only in the last one, 0 for camera and 1 for video.
                        onCamera = new MediaPickerAction(this.menuState, this.context, this.permissionLauncher, this.photoLauncher, this.videoLauncher, this.captureState, 0);
                        composer.m0(onCamera);
                    }
                    App_supportKt.showLabeledCard(cameraIcon, "Camara", cameraColor, 0.0F, (Function0) onCamera, composer, 432, 8);

                    ImageVector videoIcon = kb.j7_2.c();
                    long videoColor = h3.h0_2.d(4294930499L);
                    boolean videoChanged = composer.h(this.context) | composer.h(this.permissionLauncher) | composer.h(this.photoLauncher) | composer.h(this.videoLauncher);
                    Object onVideo = composer.Q();
                    if (videoChanged || onVideo == empty) {
                        onVideo = new MediaPickerAction(this.menuState, this.context, this.permissionLauncher, this.photoLauncher, this.videoLauncher, this.captureState, 1);
                        composer.m0(onVideo);
                    }
                    App_supportKt.showLabeledCard(videoIcon, "Video", videoColor, 0.0F, (Function0) onVideo, composer, 432, 8);

                    ImageVector documentIcon = qa.b();
                    long documentColor = h3.h0_2.d(4284246976L);
                    boolean documentChanged = composer.h(this.documentLauncher);
                    Object onDocument = composer.Q();
                    if (documentChanged || onDocument == empty) {
                        onDocument = new ImagePickerLaunchAction(this.documentLauncher, this.menuState, 2);
                        composer.m0(onDocument);
                    }
                    App_supportKt.showLabeledCard(documentIcon, "Documento", documentColor, 0.0F, (Function0) onDocument, composer, 432, 8);

                    ImageVector audioIcon = pb_2.a;
                    // The headphones vector is built from its path only while the static pb_2.a is
                    // still null, and is then stored there so later calls reuse the same
                    // ImageVector. The contact and split-bill icons below are cached the same way,
                    // in kb.l_2.a and w9_2.a.
                    if (audioIcon == null) {
                        n3.e_2 builder = new n3.e_2("Filled.Headphones", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = n3.h0_2.a;
                        h3.n0_2 fill = new h3.n0_2(h3.q_2.b);
                        ff.p0_2 path = a2.k1_2.e(12.0F, 3.0F);
                        path.k(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                        path.x(7.0F);
                        path.k(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.p(4.0F);
                        path.x(-8.0F);
                        path.o(5.0F);
                        path.x(-1.0F);
                        path.k(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                        path.u(7.0F, 3.13F, 7.0F, 7.0F);
                        path.x(1.0F);
                        path.p(-4.0F);
                        path.x(8.0F);
                        path.p(4.0F);
                        path.k(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.x(-7.0F);
                        path.j(21.0F, 7.03F, 16.97F, 3.0F, 12.0F, 3.0F);
                        path.h();
                        n3.e_2.a(builder, path.P, 0, fill);
                        audioIcon = builder.b().real;
                        pb_2.a = audioIcon;
                    }
                    long audioColor = h3.h0_2.d(4294944550L);
                    boolean audioChanged = composer.h(this.audioLauncher);
                    Object onAudio = composer.Q();
                    if (audioChanged || onAudio == empty) {
                        onAudio = new ImagePickerLaunchAction(this.audioLauncher, this.menuState, 3);
                        composer.m0(onAudio);
                    }
                    App_supportKt.showLabeledCard(audioIcon, "Audio", audioColor, 0.0F, (Function0) onAudio, composer, 432, 8);

                    ImageVector locationIcon = uh.d_2.b();
                    long locationColor = h3.h0_2.d(4280723098L);
                    ChatScreenCallbacks chatScreenCallbacks = this.callbacks;
                    // The location, contact, poll and money handlers are checked against the whole
                    // callbacks object through composer.f rather than against individual
                    // launchers. Each of them builds a ChatActionLambda with a distinct variant
                    // from 0 to 4.
                    boolean locationChanged = composer.f(chatScreenCallbacks);
                    Object onLocation = composer.Q();
                    if (locationChanged || onLocation == empty) {
                        onLocation = new ChatActionLambda(chatScreenCallbacks, this.menuState, 0);
                        composer.m0(onLocation);
                    }
                    App_supportKt.showLabeledCard(locationIcon, "Ubicacion", locationColor, 0.0F, (Function0) onLocation, composer, 432, 8);

                    ImageVector contactIcon = kb.l_2.a;
                    if (contactIcon == null) {
                        n3.e_2 builder = new n3.e_2("Filled.PersonPin", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = n3.h0_2.a;
                        h3.n0_2 fill = new h3.n0_2(h3.q_2.b);
                        ff.p0_2 path = a2.k1_2.e(12.0F, 2.0F);
                        path.k(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                        path.k(0.0F, 4.17F, 2.84F, 7.67F, 6.69F, 8.69F);
                        path.q(12.0F, 22.0F);
                        path.r(2.31F, -2.31F);
                        path.j(18.16F, 18.67F, 21.0F, 15.17F, 21.0F, 11.0F);
                        path.k(0.0F, -4.97F, -4.03F, -9.0F, -9.0F, -9.0F);
                        path.h();
                        path.s(12.0F, 4.0F);
                        path.k(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F);
                        path.u(-1.34F, 3.0F, -3.0F, 3.0F);
                        path.u(-3.0F, -1.34F, -3.0F, -3.0F);
                        path.u(1.34F, -3.0F, 3.0F, -3.0F);
                        path.h();
                        path.s(12.0F, 18.3F);
                        path.k(-2.5F, 0.0F, -4.71F, -1.28F, -6.0F, -3.22F);
                        path.k(0.03F, -1.99F, 4.0F, -3.08F, 6.0F, -3.08F);
                        path.k(1.99F, 0.0F, 5.97F, 1.09F, 6.0F, 3.08F);
                        path.k(-1.29F, 1.94F, -3.5F, 3.22F, -6.0F, 3.22F);
                        path.h();
                        n3.e_2.a(builder, path.P, 0, fill);
                        contactIcon = builder.b().real;
                        kb.l_2.a = contactIcon;
                    }
                    long contactColor = h3.h0_2.d(4280923894L);
                    boolean contactChanged = composer.f(chatScreenCallbacks);
                    Object onContact = composer.Q();
                    if (contactChanged || onContact == empty) {
                        onContact = new ChatActionLambda(chatScreenCallbacks, this.menuState, 1);
                        composer.m0(onContact);
                    }
                    App_supportKt.showLabeledCard(contactIcon, "Contacto", contactColor, 0.0F, (Function0) onContact, composer, 432, 8);

                    ImageVector pollIcon = kb.t_2.c();
                    long pollColor = h3.h0_2.d(4294953512L);
                    boolean pollChanged = composer.f(chatScreenCallbacks);
                    Object onPoll = composer.Q();
                    if (pollChanged || onPoll == empty) {
                        onPoll = new ChatActionLambda(chatScreenCallbacks, this.menuState, 2);
                        composer.m0(onPoll);
                    }
                    App_supportKt.showLabeledCard(pollIcon, "Encuesta", pollColor, 0.0F, (Function0) onPoll, composer, 432, 8);

                    // moneyEnabled is read once and used in three places: it shows the send and
                    // request cards, picks the collect label and allows the split-bill card.
                    boolean moneyEnabled = chatScreenCallbacks.moneyEnabled;
                    if (moneyEnabled) {
                        // Each branch passes its own key to composer.c0, and both branches reach
                        // the single composer.q(false) after the if/else. Every c0 call here is
                        // therefore paired with exactly one q(false), and the note, collect and
                        // split blocks below keep the same pairing, which must hold when cards are
                        // added or removed.
                        composer.c0(721928335);
                        ImageVector sendIcon = kb.h_2.a();
                        // Unlike every other card, the send card takes its color from the current
                        // palette's primary value rather than from a fixed constant.
                        long sendColor = PaletteHolder.colors().primary;
                        boolean sendChanged = composer.f(chatScreenCallbacks);
                        Object onSend = composer.Q();
                        if (sendChanged || onSend == empty) {
                            onSend = new ChatActionLambda(chatScreenCallbacks, this.menuState, 3);
                            composer.m0(onSend);
                        }
                        App_supportKt.showLabeledCard(sendIcon, "Enviar dinero", sendColor, 0.0F, (Function0) onSend, composer, 48, 8);
                        ImageVector requestIcon = kb.q7_2.e();
                        long requestColor = h3.h0_2.d(4284922730L);
                        boolean requestChanged = composer.f(chatScreenCallbacks);
                        Object onRequest = composer.Q();
                        if (requestChanged || onRequest == empty) {
                            onRequest = new ChatActionLambda(chatScreenCallbacks, this.menuState, 4);
                            composer.m0(onRequest);
                        }
                        App_supportKt.showLabeledCard(requestIcon, "Pedir dinero", requestColor, 0.0F, (Function0) onRequest, composer, 432, 8);
                    } else {
                        composer.c0(695152457);
                    }
                    composer.q(false);

                    Function0 onNote = chatScreenCallbacks.onNote;
                    // A null onNote leaves the note card out. The collect and split cards below
                    // are likewise emitted only when their callbacks are non-null.
                    if (onNote == null) {
                        composer.c0(722384561);
                    } else {
                        composer.c0(722384562);
                        ImageVector noteIcon = va_2.b();
                        long noteColor = h3.h0_2.d(4287458915L);
                        boolean noteChanged = composer.f(onNote);
                        Object note = composer.Q();
                        if (noteChanged || note == empty) {
                            note = new PaymentAction(onNote, this.menuState, 0);
                            composer.m0(note);
                        }
                        App_supportKt.showLabeledCard(noteIcon, "Anotar", noteColor, 0.0F, (Function0) note, composer, 432, 8);
                    }
                    composer.q(false);

                    Function0 onCollect = chatScreenCallbacks.onCollect;
                    if (onCollect == null) {
                        composer.c0(722574157);
                    } else {
                        composer.c0(722574158);
                        ImageVector moneyIcon = wb_2.b();
                        // With moneyEnabled true the collect card gets the first label, otherwise
                        // "Cobrar". The handler and color are the same in both cases.
                        String str = moneyEnabled ? "Llave Bre-B" : "Cobrar";
                        long moneyColor = h3.h0_2.d(4287519991L);
                        boolean collectChanged = composer.f(onCollect);
                        Object collect = composer.Q();
                        if (collectChanged || collect == empty) {
                            collect = new PaymentAction(onCollect, this.menuState, 1);
                            composer.m0(collect);
                        }
                        App_supportKt.showLabeledCard(moneyIcon, str, moneyColor, 0.0F, (Function0) collect, composer, 384, 8);
                    }
                    composer.q(false);

                    // The split-bill card needs both moneyEnabled and a non-null onSplitBill. When
                    // enabled, two c0 calls (outer and inner) are matched by the q(false) calls
                    // after each if/else. When moneyEnabled is false, only the else c0 and the
                    // final q(false) run.
                    if (moneyEnabled) {
                        composer.c0(300411419);
                        Function0 onSplitBill = chatScreenCallbacks.onSplitBill;
                        if (onSplitBill == null) {
                            composer.c0(722819398);
                        } else {
                            composer.c0(722819399);
                            ImageVector splitIcon = w9_2.a;
                            if (splitIcon == null) {
                                n3.e_2 builder = new n3.e_2("Filled.CallSplit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = n3.h0_2.a;
                                h3.n0_2 fill = new h3.n0_2(h3.q_2.b);
                                ff.p0_2 path = new ff.p0_2(4);
                                path.s(14.0F, 4.0F);
                                path.r(2.29F, 2.29F);
                                path.r(-2.88F, 2.88F);
                                path.r(1.42F, 1.42F);
                                path.r(2.88F, -2.88F);
                                a2.k1_2.q(path, 20.0F, 10.0F, 20.0F, 4.0F);
                                path.s(10.0F, 4.0F);
                                path.q(4.0F, 4.0F);
                                path.x(6.0F);
                                path.r(2.29F, -2.29F);
                                path.r(4.71F, 4.7F);
                                path.q(11.0F, 20.0F);
                                path.p(2.0F);
                                path.x(-8.41F);
                                path.r(-5.29F, -5.3F);
                                path.h();
                                n3.e_2.a(builder, path.P, 0, fill);
                                splitIcon = builder.b().real;
                                w9_2.a = splitIcon;
                            }
                            long splitColor = h3.h0_2.d(4286470082L);
                            boolean splitChanged = composer.f(onSplitBill);
                            Object split = composer.Q();
                            if (splitChanged || split == empty) {
                                split = new PaymentAction(onSplitBill, this.menuState, 2);
                                composer.m0(split);
                            }
                            App_supportKt.showLabeledCard(splitIcon, "Dividir cuenta", splitColor, 0.0F, (Function0) split, composer, 432, 8);
                        }
                        composer.q(false);
                    } else {
                        composer.c0(695152457);
                    }
                    composer.q(false);

                    ImageVector stickerIcon = kb.g9_2.e();
                    long stickerColor = h3.h0_2.d(4280731354L);
                    boolean stickerChanged = composer.h(this.stickerLauncher);
                    Object onSticker = composer.Q();
                    if (stickerChanged || onSticker == empty) {
                        // The sticker card is emitted last in every case and uses
                        // ImagePickerLaunchAction variant 1 with stickerLauncher.
                        onSticker = new ImagePickerLaunchAction(this.stickerLauncher, this.menuState, 1);
                        composer.m0(onSticker);
                    }
                    App_supportKt.showLabeledCard(stickerIcon, "Sticker", stickerColor, 0.0F, (Function0) onSticker, composer, 432, 8);
                } else {
                    composer.W();
                }
                return unit;
            }
            default: {
                s1.s_2 columnScope = (s1.s_2) scopeArg;
                o2.r_2 composer = (o2.r_2) composerArg;
                int changed = (Integer) changedArg;
                columnScope.getClass();
                // This is the same gate as in variant 0; because disabled is false, the ternary
                // reduces to the plain test (changed & 0x11) != 16.
                if (composer.T(changed & 1, (changed & 0x11) != 16 ? true : disabled)) {
                    a3.n_2 modifierCompanion = a3.n_2.P;
                    a3.q_2 modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F), 12, 4);
                    s1.d_2 horizontalArrangement = s1.i_2.f;
                    // The spacing value 8 is used twice: it is passed through s1.i_2.g to the row
                    // call, and it sizes the element that s1.b_2.a emits after the row.
                    float spacing = 8;
                    // The row's content is a new ActionMenuLambda with variant 0 and the same
                    // captured values, wrapped by w2.i_2.d under key 558971129 with this composer.
                    // The cards are therefore drawn by that inner instance, and this branch draws
                    // none itself.
                    s1.e0_2.a(modifier, horizontalArrangement, s1.i_2.g(spacing), 4, 0, null,
                            w2.i_2.d(558971129, new ActionMenuLambda(this.galleryLauncher, this.context, this.permissionLauncher, this.photoLauncher, this.videoLauncher, this.documentLauncher, this.audioLauncher, this.callbacks, this.stickerLauncher, this.menuState, this.captureState, 0), composer),
                            composer, 1576374, 48);
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, spacing), composer);
                } else {
                    composer.W();
                }
                return unit;
            }
        }
    }
}

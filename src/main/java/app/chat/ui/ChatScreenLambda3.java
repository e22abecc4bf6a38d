/*
 * Captures the full argument set of ChatComposablesKt.renderChatScreen at construction and replays
 * it each time it is called with a composer and an Integer of flags. The constructor only stores
 * references, so each call renders whatever the state holders, view model and lists contain at
 * that moment. Two wrapped fields are unwrapped and the launcher is cast when the call is made,
 * and invoke returns Unit.INSTANCE.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;

import com.galbelia.app.datos.ChatInfo;

import java.util.List;

import kotlin.jvm.functions.Function2;
import o2.Composer;
import app.chat.ChatTheme;
import kotlin.Unit;
import app.ui3.Background;

/**
 * Carries every argument of ChatComposablesKt.renderChatScreen so the screen can be invoked with
 * just a composer and flags.
 */
public final class ChatScreenLambda3 implements Function2<Composer, Integer, Unit> {
    public final Background background;
    public final ChatTheme theme;
    /**
     * This field holds a wrapper, and invoke passes its real field to renderChatScreen rather than
     * the wrapper itself. listState is handled the same way.
     */
    public final k2.s8_2 sheetState;
    public final ChatViewModel viewModel;
    public final Context context;
    public final View view;
    public final o2.p2_2 stateHolder;
    public final ChatInfo chatInfo;
    public final String chatId;
    public final boolean enabled;
    public final List items;
    public final w6.v_2 navController;
    public final boolean expanded;
    public final boolean visible;
    public final ug.w_2 scope;
    public final t1.r_2 listState;
    /**
     * Stored as h.i_2, but invoke casts it to ActivityResultLauncher, so the object passed in must
     * also be one or each call throws ClassCastException.
     */
    public final h.i_2 launcher;
    public final boolean active;
    public final o2.b1_2 menuState;
    public final o2.b1_2 dialogState;
    /**
     * This is the only o2.g1_2 holder here; every other mutable state field is an o2.b1_2.
     */
    public final o2.g1_2 selectedIndex;
    public final o2.b1_2 replyState;
    public final o2.b1_2 editState;
    public final o2.b1_2 searchState;
    public final String draftText;
    public final o2.b1_2 recordingState;
    public final o2.b1_2 attachState;
    public final o2.b1_2 previewState;
    public final ChatActions actions;
    public final o2.b1_2 errorState;
    public final o2.b1_2 loadingState;
    public final o2.b1_2 scrollState;
    public final o2.b1_2 inputState;

    /**
     * Parameters map in order onto the fields. z10, z11, z12 and z13 become enabled, expanded,
     * visible and active. mutableState through mutableState12 fill the o2.b1_2 fields in
     * declaration order, with counterHolder going to selectedIndex and str2 to draftText between
     * them. Reordering any parameter of the same type would silently swap the states.
     */
    public ChatScreenLambda3(Background background, ChatTheme chatTheme, k2.s8_2 sheetState, ChatViewModel chatViewModel,
            Context context, View view, o2.p2_2 stateHolder, ChatInfo chatInfo, String str, boolean z10, List list,
            w6.v_2 navController, boolean z11, boolean z12, ug.w_2 coroutineScope, t1.r_2 listState,
            h.i_2 launcher, boolean z13, o2.b1_2 mutableState, o2.b1_2 mutableState2, o2.g1_2 counterHolder,
            o2.b1_2 mutableState3, o2.b1_2 mutableState4, o2.b1_2 mutableState5, String str2, o2.b1_2 mutableState6,
            o2.b1_2 mutableState7, o2.b1_2 mutableState8, ChatActions chatActions, o2.b1_2 mutableState9,
            o2.b1_2 mutableState10, o2.b1_2 mutableState11, o2.b1_2 mutableState12) {
        this.background = background;
        this.theme = chatTheme;
        this.sheetState = sheetState;
        this.viewModel = chatViewModel;
        this.context = context;
        this.view = view;
        this.stateHolder = stateHolder;
        this.chatInfo = chatInfo;
        this.chatId = str;
        this.enabled = z10;
        this.items = list;
        this.navController = navController;
        this.expanded = z11;
        this.visible = z12;
        this.scope = coroutineScope;
        this.listState = listState;
        this.launcher = launcher;
        this.active = z13;
        this.menuState = mutableState;
        this.dialogState = mutableState2;
        this.selectedIndex = counterHolder;
        this.replyState = mutableState3;
        this.editState = mutableState4;
        this.searchState = mutableState5;
        this.draftText = str2;
        this.recordingState = mutableState6;
        this.attachState = mutableState7;
        this.previewState = mutableState8;
        this.actions = chatActions;
        this.errorState = mutableState9;
        this.loadingState = mutableState10;
        this.scrollState = mutableState11;
        this.inputState = mutableState12;
    }

    /**
     * Reads every field afresh on each call, so one instance can serve repeated recompositions.
     * num is unboxed with intValue, so a null flags argument would throw NullPointerException
     * before rendering.
     */
    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The argument order must match renderChatScreen's parameter order exactly. The flags are
        // passed through unchanged as the first ten parameters' bits; the other three words are 0.
        ChatComposablesKt.renderChatScreen(this.background, this.theme, this.sheetState.real, this.viewModel, this.context,
                this.view, this.stateHolder, this.chatInfo, this.chatId, this.enabled, this.items, this.navController,
                this.expanded, this.visible, this.scope, this.listState.real, (androidx.activity.result.ActivityResultLauncher) this.launcher, this.active, this.menuState,
                this.dialogState, this.selectedIndex, this.replyState, this.editState, this.searchState,
                this.draftText, this.recordingState, this.attachState, this.previewState, this.actions,
                this.errorState, this.loadingState, this.scrollState, this.inputState, composer, num.intValue(), 0, 0, 0);
        // Always returns the Unit singleton; the rendering happens only as a side effect on the
        // composer.
        return Unit.INSTANCE;
    }
}

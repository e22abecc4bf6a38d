/*
 * Runs one of nine one-argument callbacks, chosen by kind, for chat, search, wallet, media and
 * help screens. The captured values sit in untyped fields that each case casts back, so a
 * constructor and the kind it sets must agree. Six constructors fix their own kind. The generic
 * one takes the kind from its caller, and its all-o2.b1_2 field types fit kinds 0 and 6. The
 * invoke argument is cast per kind as well: a query String, a list scope t1.e_2, a SessionInfo, a
 * Uri, a String, or an Integer count. Most branches write to primaryState before doing anything
 * else.
 */
package app.ui.screens;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.actions.ItemKeyLambda;
import app.actions2.MappingLambda;
import app.chat.AppHelpers;
import app.chat.BankPackages;
import app.chat.SessionInfo;
import app.chat.ui.ChatComposablesKt;
import app.chat.ui.ChatItemsContent;
import app.chat.ui.ChatViewModel;
import app.chat.ui.ReleaseFundsCoroutine;
import app.common.KeySelectorLambda;
import androidx.compose.ui.platform.ClipboardManager;
import app.help.HelpAttemptJob;
import app.help.HelpListSingletons;
import app.help.HelpScreensKt;
import app.actions.ListContentTypeLambda;
import app.help.ListFooterContent;
import app.ui.ReactionItemContentKt;
import app.ui.StateComposables;

import com.galbelia.app.datos.Estado;
import com.galbelia.app.datos.Mensaje;

import java.io.File;
import java.util.List;

import app.sticker.j5_2;

public final class ChatEventLambda implements jg.l_2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * Captured values whose type depends on kind; for example, third is a scope for kinds 0, 4, 5
     * and 8 but a Context for kind 6 and a list for kinds 1 and 7.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Per kind, this is set false (0, 4), read as a search flag (1), set null (2), set true (3,
     * 8), passed on (5), or holds the capture File (6).
     */
    public final o2.b1_2 primaryState;
    public final Object fifth;
    public final o2.b1_2 secondaryState;

    /**
     * Kind 8 runs the default branch, where counter is read back as errorCount and text as the
     * failed transaction hash.
     */
    public ChatEventLambda(o2.g1_2 counter, o2.b1_2 primaryState, String text, ug.w_2 scope, o2.b1_2 secondaryState, o2.b1_2 first, o2.b1_2 second) {
        kind = 8;
        fourth = counter;
        this.primaryState = primaryState;
        fifth = text;
        third = scope;
        this.secondaryState = secondaryState;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object type) { switch (kind) { case 0: {
        ug.w_2 scope = (ug.w_2) third;
        o2.b1_2 isLoading = (o2.b1_2) first;
        o2.b1_2 error = (o2.b1_2) second;
        o2.b1_2 searchResult = (o2.b1_2) fourth;
        o2.b1_2 response = (o2.b1_2) fifth;
        String q = (String) type;
        // The query is written to secondaryState before the job is handed on, because reloadScreen
        // is not given the query as an argument.
        primaryState.setValue(Boolean.FALSE);
        secondaryState.setValue(q);
        ug.y_2.v(scope, null, (kotlin.jvm.functions.Function2) (s, c) -> SearchJob.INSTANCE.reloadScreen(isLoading, error, searchResult, response, (kotlin.coroutines.Continuation) c), 3);
        return wf.y_2.a; }
    case 1: {
        y2.p_2 results = (y2.p_2) third;
        w6.v_2 nav = (w6.v_2) fourth;
        String currentUsername = (String) fifth;
        o2.b1_2 isLoading = (o2.b1_2) first;
        o2.b1_2 error = (o2.b1_2) second;
        t1.e_2 chatList = (t1.e_2) type;
        MappingLambda blockedListContent = new MappingLambda(10);
        // Adds one item per result, keyed through MappingLambda(10) over the results, with
        // ChatItemsContent rendering each row.
        chatList.o(results.size(), new ItemKeyLambda(22, blockedListContent, results), new ListItemLambda(6, results), new w2.c_2(-632812321, new ChatItemsContent(results, nav, currentUsername, 2), true));
        o2.b1_2 isSearchActive = primaryState;
        // A trailing item follows the results only while the flag in primaryState is true, and it
        // receives the current result list.
        if (((Boolean) isSearchActive.getValue()).booleanValue()) {
            ChatLambda renderLambda = new ChatLambda(currentUsername, secondaryState, results.list, isSearchActive, isLoading, error);
            t1.e_2.n(chatList, null, new w2.c_2(1898411328, renderLambda, true), 3);
        }
        return wf.y_2.a; }
    case 2: {
        Mensaje message = (Mensaje) third;
        ClipboardManager callback = (ClipboardManager) second;
        Context ctx = (Context) fourth;
        ChatViewModel vm = (ChatViewModel) fifth;
        o2.b1_2 pinnedMessageId = (o2.b1_2) first;
        SessionInfo info = (SessionInfo) type;
        // primaryState is cleared first; the bank from the session is then saved before the key is
        // copied and the app opened.
        primaryState.setValue(null);
        // Reading the field makes sure BankPackages is initialized.
        Object bankList = BankPackages.INSTANCE;
        BankPackages.saveBank(info);
        ChatComposablesKt.copyKeyAndOpenApp(callback, ctx, vm, secondaryState, pinnedMessageId, message, info);
        return wf.y_2.a; }
    case 3: {
        Context ctx = (Context) fourth;
        String currentUsername = (String) fifth;
        o2.b1_2 walletBalance = (o2.b1_2) first;
        ug.w_2 scope = (ug.w_2) third;
        o2.b1_2 walletError = (o2.b1_2) second;
        Uri uri = (Uri) type;
        // A null Uri leaves every state untouched and starts nothing.
        if (uri != null) {
            o2.b1_2 walletLoading = primaryState;
            // walletLoading is set true before the coroutine runs. launchInScope also gets
            // walletError, and its lambda runs the coroutine against the same scope.
            walletLoading.setValue(Boolean.TRUE);
            ReleaseFundsCoroutine coroutine = new ReleaseFundsCoroutine(ctx, uri, currentUsername, secondaryState, walletBalance, walletLoading, null);
            ChatComposablesKt.launchInScope(scope, walletError, (kotlin.jvm.functions.Function1) c -> coroutine.invoke(scope, (kotlin.coroutines.Continuation) c));
        }
        return wf.y_2.a; }
    case 4: {
        ug.w_2 scope = (ug.w_2) third;
        String currentUsername = (String) fifth;
        o2.b1_2 walletBalance = (o2.b1_2) first;
        o2.b1_2 walletError = (o2.b1_2) second;
        o2.b1_2 walletSuccess = (o2.b1_2) fourth;
        String hash = (String) type;
        primaryState.setValue(Boolean.FALSE);
        // primaryState is set false before CancelWithdrawCoroutine, built with the username and
        // wallet states, is handed to ug.y_2.v.
        ug.y_2.v(scope, null, new CancelWithdrawCoroutine(currentUsername, secondaryState, walletBalance, walletError, walletSuccess, 3), 3);
        return wf.y_2.a; }
    case 5: {
        t1.e_2 LazyVerticalGrid = (t1.e_2) type;
        // The grid has one cell per reaction emoji and no item key, since null is passed as the
        // key argument.
        List reactions = StateComposables.getReactionEmojis();
        int size = reactions.size();
        ListItemLambda listItemLambda = new ListItemLambda(26, reactions);
        // One content object is built for the whole grid and shared by every cell, with the
        // y2.p_2's backing list passed in.
        Object content = ReactionItemContentKt.reactionItemContent(reactions, (Estado) first, (View) second, (ug.w_2) third, ((y2.p_2) fourth).list, primaryState, (o2.g1_2) fifth, secondaryState);
        LazyVerticalGrid.o(size, null, listItemLambda, new w2.c_2(-632812321, content, true));
        return wf.y_2.a; }
    case 6: {
        Context ctx = (Context) third;
        o2.b1_2 mediaUri = (o2.b1_2) first;
        o2.b1_2 mediaType = (o2.b1_2) second;
        o2.b1_2 showMediaCapture = (o2.b1_2) fourth;
        o2.b1_2 showCaptureMenu = (o2.b1_2) fifth;
        Uri resultUri = (Uri) type;
        if (resultUri != null) {
            // Only on a non-null result is the File in primaryState deleted and cleared, so an
            // earlier capture file is removed once a new Uri replaces it.
            File file = (File) primaryState.getValue();
            if (file != null) {
                file.delete();
            }
            primaryState.setValue(null);
            secondaryState.setValue(null);
            mediaUri.setValue(resultUri);
            // mediaType is set from rg.w_2.q applied to the MIME type resolved for the Uri,
            // together with "video/" and false.
            mediaType.setValue(rg.w_2.q(AppHelpers.resolveMimeType(ctx, resultUri), "video/", false));
            showMediaCapture.setValue(Boolean.FALSE);
            showCaptureMenu.setValue(Boolean.FALSE);
        }
        return wf.y_2.a; }
    case 7: {
        List contactList = (List) third;
        w6.v_2 nav = (w6.v_2) fifth;
        o2.b1_2 error = (o2.b1_2) first;
        o2.b1_2 isLoading = (o2.b1_2) second;
        o2.b1_2 isRefreshing = (o2.b1_2) fourth;
        t1.e_2 contactListScreen = (t1.e_2) type;
        // The GastosScreen header is always added first, whatever the state of the list.
        GastosScreen headerContent = new GastosScreen(nav, primaryState, secondaryState, error, 2);
        t1.e_2.n(contactListScreen, null, new w2.c_2(1957055736, headerContent, true), 3);
        // There are three outcomes. A null list shows nullListContent, and an empty list shows
        // emptyListContent. Otherwise the screen shows listHeaderContent followed by one item per
        // contact, keyed by j5_2 and typed by ListContentTypeLambda.
        if (contactList == null) {
            t1.e_2.n(contactListScreen, null, HelpListSingletons.nullListContent, 3);
        } else if (contactList.isEmpty()) {
            t1.e_2.n(contactListScreen, null, HelpListSingletons.emptyListContent, 3);
        } else {
            t1.e_2.n(contactListScreen, null, HelpListSingletons.listHeaderContent, 3);
            KeySelectorLambda keyBlock = new KeySelectorLambda(23);
            int size2 = contactList.size();
            j5_2 key = new j5_2(9, keyBlock, contactList);
            ListContentTypeLambda contentType = new ListContentTypeLambda(0, contactList);
            ItemRenderer composable = new ItemRenderer(contactList, nav, 2);
            contactListScreen.o(size2, key, contentType, new w2.c_2(-632812321, composable, true));
            // The footer with ListFooterContent is appended only in the non-empty branch, and only
            // while isLoading is true.
            if (((Boolean) isLoading.getValue()).booleanValue()) {
                ListFooterContent loadingContent = new ListFooterContent(contactList, isRefreshing, isLoading, 0);
                t1.e_2.n(contactListScreen, null, new w2.c_2(-2127207881, loadingContent, true), 3);
            }
        }
        return wf.y_2.a; }
    default: {
        o2.g1_2 errorCount = (o2.g1_2) fourth;
        String failedTxHash = (String) fifth;
        ug.w_2 scope = (ug.w_2) third;
        o2.b1_2 showSuggestion = (o2.b1_2) first;
        o2.b1_2 suggestionTitle = (o2.b1_2) second;
        // Values of 2 or less, including zero and negatives, are stored in errorCount and set
        // primaryState true. For example, 2 stores 2, while 3 instead starts loading through a
        // HelpAttemptJob built from 3 and failedTxHash.
        int i = ((Integer) type).intValue();
        if (i <= 2) {
            errorCount.g(i);
            primaryState.setValue(Boolean.TRUE);
        } else {
            HelpScreensKt.startLoading(scope, secondaryState, showSuggestion, suggestionTitle, new HelpAttemptJob(i, failedTxHash, null));
        }
        return wf.y_2.a; } }
    }

    public ChatEventLambda(Mensaje mensaje, o2.b1_2 primaryState, ClipboardManager sink, Context context, ChatViewModel viewModel, o2.b1_2 secondaryState, o2.b1_2 first) {
        kind = 2;
        third = mensaje;
        this.primaryState = primaryState;
        second = sink;
        fourth = context;
        fifth = viewModel;
        this.secondaryState = secondaryState;
        this.first = first;
    }

    public ChatEventLambda(Object target, o2.b1_2 primaryState, o2.b1_2 secondaryState, o2.b1_2 first, o2.b1_2 second, o2.b1_2 fourth, o2.b1_2 fifth, int kind) {
        this.kind = kind;
        third = target;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public ChatEventLambda(List list, w6.v_2 nav, o2.b1_2 primaryState, o2.b1_2 secondaryState, o2.b1_2 first, o2.b1_2 second, o2.b1_2 fourth) {
        kind = 7;
        third = list;
        fifth = nav;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    public ChatEventLambda(o2.b1_2 primaryState, Context context, String text, o2.b1_2 secondaryState, o2.b1_2 first, ug.w_2 scope, o2.b1_2 second) {
        kind = 3;
        this.primaryState = primaryState;
        fourth = context;
        fifth = text;
        this.secondaryState = secondaryState;
        this.first = first;
        third = scope;
        this.second = second;
    }

    public ChatEventLambda(Estado estado, View view, ug.w_2 scope, y2.p_2 list, o2.b1_2 primaryState, o2.g1_2 counter, o2.b1_2 secondaryState) {
        kind = 5;
        first = estado;
        second = view;
        third = scope;
        fourth = list;
        this.primaryState = primaryState;
        fifth = counter;
        this.secondaryState = secondaryState;
    }

    public ChatEventLambda(ug.w_2 scope, o2.b1_2 primaryState, String text, o2.b1_2 secondaryState, o2.b1_2 first, o2.b1_2 second, o2.b1_2 fourth) {
        kind = 4;
        third = scope;
        this.primaryState = primaryState;
        fifth = text;
        this.secondaryState = secondaryState;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    public ChatEventLambda(y2.p_2 list, w6.v_2 nav, String text, o2.b1_2 primaryState, o2.b1_2 secondaryState, o2.b1_2 first, o2.b1_2 second) {
        kind = 1;
        third = list;
        fourth = nav;
        fifth = text;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.first = first;
        this.second = second;
    }
}

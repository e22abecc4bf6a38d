/*
 * Takes a picked Uri and launches a coroutine for it on the scope that androidx.lifecycle.u0_2.i
 * returns for the view model. Request code 0 launches AsyncActions built with 16; any other code
 * launches an AppTaskCoroutine built with 11. Both are given the context, the Uri and the view
 * model.
 */
package app.chat.ui;

import android.content.Context;
import android.net.Uri;

import app.actions.AppTaskCoroutine;
import app.actions.AsyncActions;

public final class UriPickedAction implements jg.l_2 {
    public final int mRequestCode;
    public final ChatViewModel mViewModel;
    public final Context mContext;

    public UriPickedAction(ChatViewModel chatViewModel, Context context, int requestCode) {
        this.mRequestCode = requestCode;
        this.mViewModel = chatViewModel;
        this.mContext = context;
    }

    @Override
    public final Object invoke(Object uri) {
        Uri uri2 = (Uri) uri;
        int requestCode = this.mRequestCode;
        Object unit = wf.y_2.a;
        ChatViewModel chatViewModel = this.mViewModel;
        Context context = this.mContext;
        switch (requestCode) {
            case 0:
                // A null Uri or context throws NullPointerException here, before anything is
                // launched.
                uri2.getClass();
                context.getClass();
                ug.y_2.v(androidx.lifecycle.u0_2.i(chatViewModel), null, new AsyncActions(context, uri2, chatViewModel, null, 16), 3);
                return unit;
            default:
                uri2.getClass();
                context.getClass();
                ug.y_2.v(androidx.lifecycle.u0_2.i(chatViewModel), null, new AppTaskCoroutine(context, uri2, chatViewModel, null, 11), 3);
                return unit;
        }
    }
}

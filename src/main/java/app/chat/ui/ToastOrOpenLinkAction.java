/*
 * Kind 0 shows text as a toast. Any other kind parses text as a Uri and starts a VIEW activity for
 * it; kind 1 and the default branch run the same code.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class ToastOrOpenLinkAction implements jg.a_2 {
    public final int kind;
    public final Context context;
    public final String text;

    public ToastOrOpenLinkAction(int kind, Context context, String str) {
        this.kind = kind;
        this.context = context;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Toast.makeText(this.context, this.text, 1).show();
                    return wf.y_2.a;
                }
            case 1:
                {
                    Context context = this.context;
                    String str = this.text;
                    try {
                        // Any Throwable is swallowed, such as the ActivityNotFoundException thrown
                        // when nothing handles the Uri, so a failed open shows nothing.
                        Intent data = new Intent("android.intent.action.VIEW", Uri.parse(str)).addFlags(268435456);
                        context.startActivity(data);
                    } catch (Throwable th) {
                    }
                    return wf.y_2.a;
                }
            default:
                {
                    Context context = this.context;
                    String str = this.text;
                    try {
                        Intent data = new Intent("android.intent.action.VIEW", Uri.parse(str)).addFlags(268435456);
                        context.startActivity(data);
                    } catch (Throwable th) {
                    }
                    return wf.y_2.a;
                }
        }
    }
}

/*
 * Renders one pager page. For the given page index it builds a MessageContentLambda holding that
 * page, $navController and $compactContent, and passes it to $tabState.a. The key is built from
 * "pestana-" and the index, so each page gets its own key.
 */
package app.ui2;

import app.chat.ui.MessageContentLambda;

import w6.v_2;

import wf.y_2;

import o2.r_2;

public final class TabEntry implements jg.q_2 {
    public final v_2 $navController;
    public final x2.c_2 $tabState;
    public final boolean $compactContent;

    public TabEntry(x2.c_2 tabState, v_2 navController, boolean compactContent) {
        this.$tabState = tabState;
        this.$navController = navController;
        this.$compactContent = compactContent;
    }

    @Override
    public final Object invoke(Object pageObject, Object composerObject, Object changedObject) {
        int intValue = (Integer) pageObject;
        r_2 composer = (r_2) composerObject;
        int intValue2 = (Integer) changedObject;
        // If the caller left the page bits clear, 4 or 2 is added depending on composer.d for the
        // index. With 4, the value 4 & 19 is not 18, so T receives true.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.d(intValue) ? 4 : 2;
        }

        if (composer.T(intValue2 & 1, (intValue2 & 19) != 18)) {
            String key = o4.n_2.h("pestana-", intValue);
            w2.c_2 content = w2.i_2.d(-1316089929, new MessageContentLambda(intValue, this.$navController, this.$compactContent), composer);
            this.$tabState.a(key, content, composer, 48);
        } else {
            composer.W();
        }

        return y_2.a;
    }
}

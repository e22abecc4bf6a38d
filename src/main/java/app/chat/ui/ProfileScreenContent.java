/*
 * Captures a profile, its ids, navigation values, a context and seven MutableState holders, and
 * when invoked with a content scope registers two blocks on it in order: a WalletContentLambda
 * built from the profile values, the context and three of the states, then a PerfilSectionsLambda
 * built from the same values without the context plus the other four states. Both blocks receive
 * the same state objects, so a change made through one holder is seen by the other block.
 */
package app.chat.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.ui.screens.WalletContentLambda;
import com.galbelia.app.datos.PerfilOtro;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileScreenContent implements Function1 {
    public final PerfilOtro profile;
    public final String userId;
    public final ug.w_2 scope;
    public final String userName;
    public final w6.v_2 navController;
    public final Context context;
    public final MutableState draftText;
    public final MutableState isFollowing;
    public final MutableState composer;
    public final MutableState photos;
    public final MutableState blockedState;
    public final MutableState followState;
    public final MutableState reportState;

    public ProfileScreenContent(PerfilOtro profile, String userId, ug.w_2 scope, String userName, w6.v_2 navController, Context context, MutableState draftText, MutableState isFollowing, MutableState composer, MutableState photos, MutableState blockedState, MutableState followState, MutableState reportState) {
        this.profile = profile;
        this.userId = userId;
        this.scope = scope;
        this.userName = userName;
        this.navController = navController;
        this.context = context;
        this.draftText = draftText;
        this.isFollowing = isFollowing;
        this.composer = composer;
        this.photos = photos;
        this.blockedState = blockedState;
        this.followState = followState;
        this.reportState = reportState;
    }

    @Override
    public final Object invoke(Object o) {
        t1.e_2 contentScope = (t1.e_2) o;
        // Throws NullPointerException if the scope argument is null, before either block is built.
        contentScope.getClass();
        PerfilOtro profile;
        String userId;
        ug.w_2 scope;
        String userName;
        w6.v_2 navController;
        MutableState draftText;
        MutableState isFollowing;
        MutableState composer;
        // The assignments inside the argument list copy each field into a local once, and those
        // locals are reused for the sections block below.
        WalletContentLambda walletContent = new WalletContentLambda(profile = this.profile, userId = this.userId, scope = this.scope, userName = this.userName, navController = this.navController, this.context, draftText = this.draftText, isFollowing = this.isFollowing, composer = this.composer);
        t1.e_2.n(contentScope, null, new w2.c_2(-1745018843, walletContent, true), 3);
        PerfilSectionsLambda sections = new PerfilSectionsLambda(scope, userName, navController, userId, profile, composer, isFollowing, draftText, this.photos, this.blockedState, this.followState, this.reportState);
        // Each block is wrapped in a w2.c_2 with its own fixed int key and true, and handed to
        // t1.e_2.n with null and 3 on the same scope; the wallet block is handed over first.
        t1.e_2.n(contentScope, null, new w2.c_2(-1271490738, sections, true), 3);
        return Unit.INSTANCE;
    }
}

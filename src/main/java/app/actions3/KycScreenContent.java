/*
 * Holds everything one KYC screen body needs and, when invoked with a scope, a composer and a
 * change mask, forwards all of it to KycScreensKt.screenContent. The constructor only stores its
 * 37 arguments, and invoke is the only place the fields are read. invoke passes them in
 * declaration order, followed by the three invoke arguments. Adding, removing or reordering a
 * value means changing the field list, the constructor and the forwarded call together, or values
 * land in the wrong parameter.
 */
package app.actions3;

import android.content.Context;
import com.galbelia.app.datos.KycEstado;
import com.galbelia.app.datos.KycRespuesta;
import com.galbelia.app.datos.Perfil;
import o2.b1_2;

public final class KycScreenContent implements jg.q_2 {
   public final KycEstado status;
   public final String kycId;
   public final String label;
   public final ug.w_2 session;
   public final Perfil profile;
   public final KycRespuesta response;
   public final Context context;
   /**
    * The array reference itself is stored and forwarded, so later writes by the caller into the
    * same array are visible to screenContent.
    */
   public final kotlin.jvm.functions.Function0[] onDone;
   public final h.i_2 launcherA;
   public final h.i_2 launcherB;
   /**
    * state1 to state27 are positional: screenContent receives them in this numeric order, so what
    * each one holds is fixed by that parameter list, not by these names.
    */
   public final b1_2 state1;
   public final b1_2 state2;
   public final b1_2 state3;
   public final b1_2 state4;
   public final b1_2 state5;
   public final b1_2 state6;
   public final b1_2 state7;
   public final b1_2 state8;
   public final b1_2 state9;
   public final b1_2 state10;
   public final b1_2 state11;
   public final b1_2 state12;
   public final b1_2 state13;
   public final b1_2 state14;
   public final b1_2 state15;
   public final b1_2 state16;
   public final b1_2 state17;
   public final b1_2 state18;
   public final b1_2 state19;
   public final b1_2 state20;
   public final b1_2 state21;
   public final b1_2 state22;
   public final b1_2 state23;
   public final b1_2 state24;
   public final b1_2 state25;
   public final b1_2 state26;
   public final b1_2 state27;

   public KycScreenContent(
      KycEstado status,
      String kycId,
      String label,
      ug.w_2 session,
      Perfil profile,
      KycRespuesta response,
      Context context,
      kotlin.jvm.functions.Function0[] onDone,
      h.i_2 launcherA,
      h.i_2 launcherB,
      b1_2 state1,
      b1_2 state2,
      b1_2 state3,
      b1_2 state4,
      b1_2 state5,
      b1_2 state6,
      b1_2 state7,
      b1_2 state8,
      b1_2 state9,
      b1_2 state10,
      b1_2 state11,
      b1_2 state12,
      b1_2 state13,
      b1_2 state14,
      b1_2 state15,
      b1_2 state16,
      b1_2 state17,
      b1_2 state18,
      b1_2 state19,
      b1_2 state20,
      b1_2 state21,
      b1_2 state22,
      b1_2 state23,
      b1_2 state24,
      b1_2 state25,
      b1_2 state26,
      b1_2 state27
   ) {
      this.status = status;
      this.kycId = kycId;
      this.label = label;
      this.session = session;
      this.profile = profile;
      this.response = response;
      this.context = context;
      this.onDone = onDone;
      this.launcherA = launcherA;
      this.launcherB = launcherB;
      this.state1 = state1;
      this.state2 = state2;
      this.state3 = state3;
      this.state4 = state4;
      this.state5 = state5;
      this.state6 = state6;
      this.state7 = state7;
      this.state8 = state8;
      this.state9 = state9;
      this.state10 = state10;
      this.state11 = state11;
      this.state12 = state12;
      this.state13 = state13;
      this.state14 = state14;
      this.state15 = state15;
      this.state16 = state16;
      this.state17 = state17;
      this.state18 = state18;
      this.state19 = state19;
      this.state20 = state20;
      this.state21 = state21;
      this.state22 = state22;
      this.state23 = state23;
      this.state24 = state24;
      this.state25 = state25;
      this.state26 = state26;
      this.state27 = state27;
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      s1.s_2 columnScope = (s1.s_2) scopeArg;
      o2.r_2 composer = (o2.r_2) composerArg;
      int changed = (Integer) changedArg;
      // Captured values go first, then columnScope, composer and changed last.
      KycScreensKt.screenContent(this.status, this.kycId, this.label, this.session, this.profile, this.response, this.context, this.onDone, this.launcherA, this.launcherB, this.state1, this.state2, this.state3, this.state4, this.state5, this.state6, this.state7, this.state8, this.state9, this.state10, this.state11, this.state12, this.state13, this.state14, this.state15, this.state16, this.state17, this.state18, this.state19, this.state20, this.state21, this.state22, this.state23, this.state24, this.state25, this.state26, this.state27, columnScope, composer, changed);
      // Always returns the shared wf.y_2.a, never anything produced by screenContent.
      return wf.y_2.a;
   }
}

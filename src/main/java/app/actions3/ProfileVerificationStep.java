/*
 * On each invocation, keeps one RestartKycAction in the composer slot read by Q and hands it to
 * c7_2.j together with KycScreens.restartButtonContent. A new action is built and stored through
 * m0 in two cases: when composer.f(kycId), composer.h(session) or composer.h(profile) returns
 * true, or when the slot holds o2.l_2.a. Otherwise the stored instance is reused. When the T check
 * on the change mask fails, nothing is built and only composer.W runs.
 */
package app.actions3;

import com.galbelia.app.datos.Perfil;
import app.sticker.c7_2;
import o2.b1_2;

public final class ProfileVerificationStep implements jg.p_2 {
   public final ug.w_2 session;
   public final Perfil profile;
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
   public final String kycId;

   public ProfileVerificationStep(
      Perfil profile,
      String kycId,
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
      ug.w_2 session
   ) {
      this.profile = profile;
      this.kycId = kycId;
      this.session = session;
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
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      o2.r_2 composer = (o2.r_2) composerArg;
      int changed = (Integer) changedArg;
      // The second argument is true unless the low two bits of changed equal 2. For example,
      // changed 6 (binary 110) gives false and changed 3 gives true. Whether the body runs depends
      // on what T returns.
      if (composer.T(changed & 1, (changed & 3) != 2)) {
         String kycId = this.kycId;
         // kycId goes through f and the two objects through h. The results are combined with the
         // non-short-circuit |, so all three calls run even after one has returned true.
         boolean kycIdChanged = composer.f(kycId);
         ug.w_2 session = this.session;
         boolean sessionChanged = kycIdChanged | composer.h(session);
         Perfil profile = this.profile;
         boolean invalid = sessionChanged | composer.h(profile);
         // remembered click action, rebuilt when its inputs change
         Object restartAction = composer.Q();
         // The newly built action is both stored through m0 and used directly for this call.
         if (invalid || restartAction == o2.l_2.a) {
            // The action captures the current profile, kycId, session and all seventeen states in
            // order. Only the three checked inputs trigger a rebuild, so swapped state holders
            // would keep the old captures.
            RestartKycAction action = new RestartKycAction(
               profile,
               kycId,
               this.state1,
               this.state2,
               this.state3,
               this.state4,
               this.state5,
               this.state6,
               this.state7,
               this.state8,
               this.state9,
               this.state10,
               this.state11,
               this.state12,
               this.state13,
               this.state14,
               this.state15,
               this.state16,
               this.state17,
               session
            );
            composer.m0(action);
            restartAction = action;
         }

         // The action is cast to jg.a_2 and passed first. Every other argument is a constant, so
         // the action is the only value that varies between calls.
         c7_2.j((jg.a_2) restartAction, null, false, null, null, null, KycScreens.restartButtonContent, composer, 805306368, 510);
      } else {
         // Taken when T returns false; no action is built, read or passed on.
         composer.W();
      }

      return wf.y_2.a;
   }
}

/*
 * A click action that sets state1 to false and, when a kycId is present, starts a
 * KycVideoUploadJob through KycScreensKt.startStep under the step name "reiniciar". The job
 * receives states 2 to 15 and the profile. session, state16 and state17 go to startStep itself.
 * With a null kycId, only the state1 reset happens and no job is created.
 */
package app.actions3;

import com.galbelia.app.datos.Perfil;
import o2.b1_2;

public final class RestartKycAction implements jg.a_2 {
   @Override
   public Object invoke() {
      // Runs before the null check, so it happens even when kycId is null.
      this.state1.setValue(false);
      String kycId = this.kycId;
      if (kycId != null) {
         // The argument order differs from the constructor: profile sits between state9 and
         // state10, and the last argument is always null.
         KycVideoUploadJob job = new KycVideoUploadJob(
            kycId,
            this.state2,
            this.state3,
            this.state4,
            this.state5,
            this.state6,
            this.state7,
            this.state8,
            this.state9,
            this.profile,
            this.state10,
            this.state11,
            this.state12,
            this.state13,
            this.state14,
            this.state15,
            null
         );
         KycScreensKt.startStep(this.session, this.state16, this.state17, "reiniciar", job);
      }

      return wf.y_2.a;
   }

   public final String kycId;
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
   public final ug.w_2 session;
   public final Perfil profile;

   /**
    * Parameters are stored one to one. The order of assignments has no effect, since every field
    * is final and is read only in invoke.
    */
   public RestartKycAction(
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
      this.state1 = state1;
      this.state2 = state2;
      this.state3 = state3;
      this.state4 = state4;
      this.state5 = state5;
      this.state6 = state6;
      this.state7 = state7;
      this.state8 = state8;
      this.state9 = state9;
      this.profile = profile;
      this.state10 = state10;
      this.state11 = state11;
      this.state12 = state12;
      this.state13 = state13;
      this.state14 = state14;
      this.state15 = state15;
      this.kycId = kycId;
      this.state16 = state16;
      this.state17 = state17;
      this.session = session;
   }
}

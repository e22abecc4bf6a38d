/*
 * When invoked with a composer, passes the stored count and maxAttempts to
 * KycScreensKt.showAttemptCounter.
 */
package app.actions3;

public final class KycStepHandler implements jg.p_2 {
   public KycStepHandler(int count, int maxAttempts, int changed) {
      this.count = count;
      this.maxAttempts = maxAttempts;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      o2.r_2 composer = (o2.r_2) composerArg;
      // The incoming changedArg is not read; the flags passed on come from o2.y_2.G(1) instead.
      int updatedFlags = o2.y_2.G(1);
      KycScreensKt.showAttemptCounter(this.count, this.maxAttempts, composer, updatedFlags);
      return wf.y_2.a;
   }

   public final int count;
   public final int maxAttempts;
}

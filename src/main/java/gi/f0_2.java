/*
 * Wraps one of two cleaners chosen at construction and registers cleanup actions on it. Kind 1
 * uses JNA's internal Cleaner and kind 0 uses java.lang.ref.Cleaner. Method a registers runnable
 * against closeable and returns an s0_2 whose clean calls the matching Cleanable.clean.
 */
package gi;

import java.lang.ref.Cleaner;
import java.util.Objects;

public final class f0_2 {
   public final int a;
   public final Object b;

   public f0_2(int kind) {
      a = kind;
      switch (kind) {
         case 1:
            b = com.sun.jna.internal.Cleaner.getCleaner();
            return;
         default:
            b = Cleaner.create();
            return;
      }
   }

   public final s0_2 a(AutoCloseable closeable, Runnable runnable) {
      switch (a) {
         case 0:
            Cleaner.Cleanable c = ((Cleaner) b).register(closeable, runnable); return c::clean;
         default:
            com.sun.jna.internal.Cleaner.Cleanable c2 = ((com.sun.jna.internal.Cleaner) b).register(closeable, runnable); return c2::clean;
      }
   }
}

package gi;

import java.lang.ref.Cleaner;
import java.util.Objects;

public final class f0_2 {
   public final int a;
   public final Object b;

   /**
    * Kind 1 reuses se.d_2.d. Every other kind creates its own Cleaner, and each Cleaner starts its
    * own thread.
    */
   public f0_2(int kind) {
      a = kind;
      switch (kind) {
         case 1:
            b = se.d_2.d;
            return;
         default:
            b = Cleaner.create();
            return;
      }
   }

   public final s0_2 a(AutoCloseable closeable, Runnable runnable) {
      switch (a) {
         case 0:
            // The runnable runs at most once: when closeable becomes phantom reachable, or when
            // clean() is called on the returned handle.
            return new jd.c_2(29, Objects.requireNonNull(((Cleaner) b).register(closeable, runnable)));
         default:
            return new vc.c_2(26, ((se.d_2) b).b(runnable, closeable));
      }
   }
}

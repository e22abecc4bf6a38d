/*
 * Writes one fixed value into the held state each time it is invoked, chosen by the id given at
 * construction. The current value is never read first, so repeated calls simply write the same
 * value again. Depending on the id, the value is null, Boolean.TRUE, Boolean.FALSE or a String.
 */
package app.actions2;

import o2.b1_2;

import wf.y_2;

import jg.a_2;

/** Sets a fixed value on the state; the id selects the value. */
public final class StateValueSetter implements a_2 {
   /**
    * Ids 0 to 28 have explicit cases; any other id, negatives included, writes null through the
    * default branch.
    */
   public final int id;
   /**
    * Set once in the constructor and written on every invoke call.
    */
   public final b1_2 state;

   public StateValueSetter(b1_2 state, int id) {
      this.id = id;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Null goes out for ids 0, 1, 7, 8, 10, 13, 15, 18, 22, 23, 25 to 27 and any unlisted id.
      // TRUE goes out for 4, 11, 14, 17 and 24, and FALSE for 5, 6, 9, 12, 16 and 21. Strings are
      // written only for 2, 3, 19, 20 and 28.
      switch (this.id) {
         case 0:
            this.state.setValue(null);
            break;
         case 1:
            this.state.setValue(null);
            break;
         case 2:
            this.state.setValue("correo");
            break;
         case 3:
            this.state.setValue("sms");
            break;
         case 4:
            this.state.setValue(Boolean.TRUE);
            break;
         case 5:
            this.state.setValue(Boolean.FALSE);
            break;
         case 6:
            this.state.setValue(Boolean.FALSE);
            break;
         case 7:
            this.state.setValue(null);
            break;
         case 8:
            this.state.setValue(null);
            break;
         case 9:
            this.state.setValue(Boolean.FALSE);
            break;
         case 10:
            this.state.setValue(null);
            break;
         case 11:
            this.state.setValue(Boolean.TRUE);
            break;
         case 12:
            this.state.setValue(Boolean.FALSE);
            break;
         case 13:
            this.state.setValue(null);
            break;
         case 14:
            this.state.setValue(Boolean.TRUE);
            break;
         case 15:
            this.state.setValue(null);
            break;
         case 16:
            this.state.setValue(Boolean.FALSE);
            break;
         case 17:
            this.state.setValue(Boolean.TRUE);
            break;
         case 18:
            this.state.setValue(null);
            break;
         case 19:
            this.state.setValue("rechazar");
            break;
         case 20:
            this.state.setValue("cancelar");
            break;
         case 21:
            this.state.setValue(Boolean.FALSE);
            break;
         case 22:
            this.state.setValue(null);
            break;
         case 23:
            this.state.setValue(null);
            break;
         case 24:
            this.state.setValue(Boolean.TRUE);
            break;
         case 25:
            this.state.setValue(null);
            break;
         case 26:
            this.state.setValue(null);
            break;
         case 27:
            this.state.setValue(null);
            break;
         case 28:
            // Writes an empty String, not null, so the state ends up holding a String object here.
            this.state.setValue("");
            break;
         default:
            this.state.setValue(null);
            break;
      }

      // The same value is returned for every id, after the write.
      return y_2.a;
   }
}

/*
 * A single cleanup hook; f0_2.a returns one bound to a registered Cleanable.
 */
package gi;

public interface s0_2 {
   void clean();
}

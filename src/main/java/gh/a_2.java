/*
 * A read-side contract in which most methods take a descriptor and an element index. There is one
 * method per primitive or String type, and u and w read through a KSerializer given a previous
 * value. k returns a nested Decoder, and a and s take only a descriptor. The f, i, k, m, o, t and
 * x methods take hh.o0 rather than SerialDescriptor.
 */
package gh;

import hh.o0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface a_2 {
   void a(SerialDescriptor descriptor);

   long e(SerialDescriptor descriptor, int index);

   short f(o0 descriptor, int index);

   float i(o0 descriptor, int index);

   int j(SerialDescriptor descriptor, int index);

   Decoder k(o0 descriptor, int index);

   byte m(o0 descriptor, int index);

   double o(o0 descriptor, int index);

   String q(SerialDescriptor descriptor, int index);

   int s(SerialDescriptor descriptor);

   boolean t(o0 descriptor, int index);

   Object u(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

   Object w(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

   char x(o0 descriptor, int index);
}

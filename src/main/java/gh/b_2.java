/*
 * A write-side contract: a and p take only a descriptor, and j writes value at an index through
 * the given serializer.
 */
package gh;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface b_2 {
   void a(SerialDescriptor descriptor);

   void j(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);

   boolean p(SerialDescriptor descriptor);
}

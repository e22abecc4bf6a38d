// Stand-in for a minified name: kotlinx.serialization's PrimitiveArrayDescriptor under the name hh.o0,
// the descriptor type gh.a_2 (CompositeDecoder) takes in the element reads the primitive-array
// serializers use (short, float, byte, double, boolean, char, inline). The library class is final,
// so the stand-in is a SerialDescriptor.
package hh;

public interface o0 extends kotlinx.serialization.descriptors.SerialDescriptor {
}

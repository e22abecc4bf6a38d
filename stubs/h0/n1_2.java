// Stand-in for a minified name: CameraX's androidx.camera.core.impl.Quirk under the name h0.n1_2 (a marker
// interface for a device workaround; CameraX is not served, its classes are stand-ins here).
package h0;

public interface n1_2 {
}

// Stand-in for the edge-to-edge implementation for API 35 and up under the name activity.EdgeImplApi35
// (see EdgeImplBase). The served androidx.activity 1.10.1 has none of its own for API 35: its
// EdgeToEdge uses EdgeToEdgeApi30 from API 30 up, and so does this one.
package activity;

public class EdgeImplApi35 extends EdgeImplBase {
    public EdgeImplApi35() {
        super("androidx.activity.EdgeToEdgeApi30");
    }
}

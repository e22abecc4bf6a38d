// Stand-in for androidx.activity.EdgeToEdgeApi30 under the name activity.EdgeImplApi30 (see EdgeImplBase).
package activity;

public class EdgeImplApi30 extends EdgeImplBase {
    public EdgeImplApi30() {
        super("androidx.activity.EdgeToEdgeApi30");
    }
}

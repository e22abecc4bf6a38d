// Stand-in for androidx.activity.EdgeToEdgeApi29 under the name activity.EdgeImplApi29 (see EdgeImplBase).
package activity;

public class EdgeImplApi29 extends EdgeImplBase {
    public EdgeImplApi29() {
        super("androidx.activity.EdgeToEdgeApi29");
    }
}

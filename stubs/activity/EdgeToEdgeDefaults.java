// Stand-in for androidx.activity.EdgeToEdge's statics under the name activity.EdgeToEdgeDefaults:
// lightScrim / darkScrim = DefaultLightScrim / DefaultDarkScrim, and impl, the implementation chosen
// once by SDK level (null until the first activity chooses it).
package activity;

import androidx.activity.EdgeToEdge;

public final class EdgeToEdgeDefaults {
    private EdgeToEdgeDefaults() {}

    public static final int lightScrim = EdgeToEdge.getDefaultLightScrim();
    public static final int darkScrim = EdgeToEdge.getDefaultDarkScrim();
    public static EdgeImplBase impl;
}

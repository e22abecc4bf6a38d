// Stand-in for a made-up name: androidx.compose.runtime.internal.ComposableLambdaImpl under the name
// composables.ComposableLambda, made as new ComposableLambda(key, block, tracked), as w2.c_2.
package composables;

public class ComposableLambda extends w2.c_2 {
    public ComposableLambda(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}

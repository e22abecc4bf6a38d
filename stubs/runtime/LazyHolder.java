// Stand-in for a made-up name: androidx.compose.runtime.State under the name runtime.LazyHolder (made
// over a real State, such as collectAsState gives; getValue hands on to it, so composition reads it).
package runtime;

import androidx.compose.runtime.State;

public class LazyHolder<T> implements State<T> {
    public final State<T> state;

    public LazyHolder(State<T> state) {
        this.state = state;
    }

    @Override public T getValue() { return state.getValue(); }
}

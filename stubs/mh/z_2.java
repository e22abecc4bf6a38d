// Stand-in for a minified name: okhttp3.OkHttpClient under the name mh.z_2. It is a real OkHttpClient.
package mh;

public class z_2 extends okhttp3.OkHttpClient {
    public z_2() {
        super();
    }

    public z_2(y_2 builder) {
        super(builder.toBuilder());
    }
}

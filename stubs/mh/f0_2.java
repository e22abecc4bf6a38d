// Stand-in for a minified name: okhttp3.Response (static header helper) under the name mh.f0_2
// (a = response.header(name)).
package mh;

public final class f0_2 {
    private f0_2() {}

    public static String a(String name, okhttp3.Response response) { return response.header(name); }
}

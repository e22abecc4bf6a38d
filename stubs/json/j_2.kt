// Stand-in for a minified name: com.google.gson.JsonNull under the name json.j_2.
package json

typealias j_2 = com.google.gson.JsonNull

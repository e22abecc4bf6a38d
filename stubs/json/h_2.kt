// Stand-in for a minified name: com.google.gson.JsonElement under the name json.h_2.
package json

typealias h_2 = com.google.gson.JsonElement

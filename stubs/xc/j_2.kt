// Stand-in for a minified name: com.google.gson.JsonNull under the name xc.j_2.
package xc

typealias j_2 = com.google.gson.JsonNull

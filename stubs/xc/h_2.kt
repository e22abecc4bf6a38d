// Stand-in for a minified name: com.google.gson.JsonObject under the name xc.h_2.
package xc

typealias h_2 = com.google.gson.JsonObject

// Stand-in for a minified name: kotlinx.serialization.json.Json under the name ih.c_2.
package ih

typealias c_2 = kotlinx.serialization.json.Json

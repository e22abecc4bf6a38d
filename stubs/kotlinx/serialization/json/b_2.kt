// Stand-in for a minified name: kotlinx.serialization.json.JsonElement under the name
// kotlinx.serialization.json.b_2.
package kotlinx.serialization.json

typealias b_2 = JsonElement

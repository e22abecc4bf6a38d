// Stand-in for a minified name: coil.ComponentRegistry under the name l9.b_2.
package l9

typealias b_2 = coil.ComponentRegistry

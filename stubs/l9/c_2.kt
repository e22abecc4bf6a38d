// Stand-in for a minified name: coil.EventListener under the name l9.c_2.
package l9

typealias c_2 = coil.EventListener

// Stand-in for a minified name: coil.target.Target under the name y9.a_2.
package y9

typealias a_2 = coil.target.Target

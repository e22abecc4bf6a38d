// Stand-in for a minified name: coil.request.DefaultRequestOptions under the name w9.c_2.
package w9

typealias c_2 = coil.request.DefaultRequestOptions

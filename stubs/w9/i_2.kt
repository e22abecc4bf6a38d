// Stand-in for a minified name: coil.request.ImageRequest under the name w9.i_2.
package w9

typealias i_2 = coil.request.ImageRequest

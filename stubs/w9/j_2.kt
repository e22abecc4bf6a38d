// Stand-in for a minified name: coil.request.ImageResult under the name w9.j_2.
package w9

typealias j_2 = coil.request.ImageResult

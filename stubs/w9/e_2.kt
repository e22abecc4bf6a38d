// Stand-in for a minified name: coil.request.ErrorResult under the name w9.e_2.
package w9

typealias e_2 = coil.request.ErrorResult

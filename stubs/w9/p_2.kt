// Stand-in for a minified name: coil.request.SuccessResult under the name w9.p_2.
package w9

typealias p_2 = coil.request.SuccessResult

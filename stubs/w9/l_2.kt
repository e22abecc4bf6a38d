// Stand-in for a minified name: coil.request.NullRequestDataException under the name w9.l_2.
package w9

typealias l_2 = coil.request.NullRequestDataException

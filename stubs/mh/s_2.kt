// Stand-in for a minified name: okhttp3.HttpUrl under the name mh.s_2.
package mh

typealias s_2 = okhttp3.HttpUrl

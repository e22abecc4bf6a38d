// Stand-in for a minified name: coil.request.Options under the name w9.m_2.
package w9

typealias m_2 = coil.request.Options

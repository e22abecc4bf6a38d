// Stand-in for a minified name: com.google.gson.JsonPrimitive under the name xc.m_2.
package xc

typealias m_2 = com.google.gson.JsonPrimitive

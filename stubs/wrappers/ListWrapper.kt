// Stand-in for a made-up name: wrappers.ListWrapper(kind, items), what FieldMapper kind 7 makes of a
// ChatSection's items. Nothing else in the first commit names it; the type behind it is not
// identified, so it only holds what it is given.
package wrappers

class ListWrapper(@JvmField val kind: Int, @JvmField val items: Any?)

package app.items

/** An item of a list ordered by its class (ComparatorAdapter kind 4). */
interface Item

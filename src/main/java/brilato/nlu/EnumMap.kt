package brilato.nlu

/**
 * A map from a key to the values added under it.
 */
class EnumMap<K, V> : HashMap<K, MutableList<V>>() {
    /**
     * Creates the empty list on the first add of a key; duplicate values are kept in insertion
     * order.
     */
    fun add(key: K, value: V) = getOrPut(key) { mutableListOf() }.add(value)
}

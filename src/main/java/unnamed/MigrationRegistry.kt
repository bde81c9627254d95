/*
 * Keeps one LinkedHashMap whose contents depend on which methods use it: lists from the copying
 * constructor and setCacheControl, TreeMaps from addMigration, or MigrationEntry values under
 * MigrationKey keys. Each method casts what it reads, so an instance should serve only one of
 * these uses.
 */
package unnamed

import android.util.Log

import androidx.room.migration.Migration

import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap

class MigrationRegistry {
    val store: LinkedHashMap<Any?, Any?>

    /**
     * Each source value must be a Collection and is copied into a new mutable list.
     */
    constructor(source: MigrationSource) {
        val sourceMap = source.entries
        val newMap = LinkedHashMap<Any?, Any?>()
        for (entry in sourceMap.entries) {
            newMap[entry.key] = (entry.value as Collection<*>).toMutableList()
        }
        store = newMap
    }

    /**
     * Only variant 2 differs; every other value gives an empty insertion-ordered map.
     */
    constructor(variant: Int) {
        store = when (variant) {
            1 -> LinkedHashMap<Any?, Any?>()
            // Access-ordered map
            2 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            4 -> LinkedHashMap<Any?, Any?>()
            5 -> LinkedHashMap<Any?, Any?>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * Nests by key.startVersion, then by key.endVersion in a TreeMap sorted ascending; a repeated
     * key.endVersion is replaced with a warning.
     */
    fun addMigration(migration: Migration) {
        val startVersion = migration.startVersion
        val endVersion = migration.endVersion
        @Suppress("UNCHECKED_CAST")
        val targetMap = (store[startVersion] ?: run {
            val newMap = TreeMap<Int, Migration>()
            store[startVersion] = newMap
            newMap
        }) as TreeMap<Int, Migration>
        if (targetMap.containsKey(endVersion)) {
            Log.w("ROOM", "Overriding migration ${targetMap[endVersion]} with $migration")
        }
        targetMap[endVersion] = migration
    }

    fun remove(key: MigrationKey): MigrationEntry? = store.remove(key) as MigrationEntry?

    fun removeByName(name: String): List<MigrationEntry> {
        // Matches are collected first because removing from store while iterating it would throw
        // ConcurrentModificationException; the result is empty when nothing matches.
        val keysToRemove = LinkedHashMap<Any?, Any?>()
        for (entry in store.entries) {
            if ((entry.key as MigrationKey).name == name) {
                keysToRemove[entry.key] = entry.value
            }
        }
        for (matchedKey in keysToRemove.keys) {
            store.remove(matchedKey)
        }
        @Suppress("UNCHECKED_CAST")
        return keysToRemove.values.toList() as List<MigrationEntry>
    }

    fun setCacheControl(value: String) {
        val key = "Cache-Control".lowercase(Locale.ROOT)
        store[key] = arrayListOf(value)
    }

    fun getOrCreate(key: MigrationKey): MigrationEntry =
        store.getOrPut(key) { MigrationEntry(key) } as MigrationEntry

    /**
     * Later items with the same key overwrite earlier ones.
     */
    fun putAll(items: List<KeyedItem>) {
        for (item in items) {
            val itemKey = item.key()
            store[itemKey] = item
        }
    }
}

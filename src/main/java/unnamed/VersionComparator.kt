/*
 * Orders versions given as number lists part by part, a missing part counting as 0: [1, 2] is
 * below [1, 10] and equal to [1, 2, 0].
 */
package unnamed

object VersionComparator {
    @JvmStatic
    fun compare(first: List<Int>, second: List<Int>): Int {
        for (i in 0 until maxOf(first.size, second.size)) {
            val difference = first.getOrElse(i) { 0 }.compareTo(second.getOrElse(i) { 0 })
            if (difference != 0) return difference
        }
        return 0
    }
}

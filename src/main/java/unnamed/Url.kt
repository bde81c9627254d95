/*
 * Value wrapper for a URL string; its equality, hash and text depend only on that string.
 */
package unnamed

class Url(val url: String) : ValueWrapper() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Url) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "Url(url=$url)"
    }
}

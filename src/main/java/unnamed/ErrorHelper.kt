/*
 * Reports a missing requirement (by throwing) and a file that could not be handled (to the log).
 */
package unnamed

import android.util.Log
import java.io.File
import java.security.GeneralSecurityException

object ErrorHelper {
    @JvmStatic
    fun missingRequirement(message: String): Nothing = throw GeneralSecurityException(message)

    @JvmStatic
    fun fileError(file: File, message: String) {
        Log.w("FirebaseSessions", message + file)
    }
}

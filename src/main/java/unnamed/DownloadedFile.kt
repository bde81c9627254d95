/*
 * A download's answer when the file is already stored.
 */
package unnamed

import java.io.File

class DownloadedFile(val file: File)

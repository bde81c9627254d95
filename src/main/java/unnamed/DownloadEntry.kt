/*
 * A queued download's record: the stored file's name, and the version and variant it is of.
 */
package unnamed

class DownloadEntry(val fileName: String, val version: String, val variant: String)

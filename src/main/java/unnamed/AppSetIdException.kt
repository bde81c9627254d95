/*
 * The app set id's storage failed.
 */
package unnamed

class AppSetIdException(message: String) : Exception(message)

/*
 * Maps the fields of the support chat's forms, by its kind.
 */
package unnamed

class FieldMapper(val kind: Int)

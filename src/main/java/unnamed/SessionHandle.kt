/*
 * A handle of a support chat session, by its kind, or the field mapper and repository it works
 * with.
 */
package unnamed

class SessionHandle(val kind: Int) {
    var fieldMapper: FieldMapper? = null
    var fieldRepository: FieldRepository? = null

    constructor(fieldMapper: FieldMapper, fieldRepository: FieldRepository) : this(0) {
        this.fieldMapper = fieldMapper
        this.fieldRepository = fieldRepository
    }
}

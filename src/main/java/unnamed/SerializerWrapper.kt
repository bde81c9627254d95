/*
 * The serializer of a preference store's values.
 */
package unnamed

class SerializerWrapper(val serializer: JsonSerializerAdapter)

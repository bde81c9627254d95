/*
 * How ValueSerializerRegistry writes the values of one type: mode 0 writes nothing, any other mode
 * writes each value.
 */
package unnamed;

public final class SerializerConfig {
   public int mode;
}

/*
 * The output that values are written to; writeFallback takes a value that its type does not write
 * itself, with the type's name.
 */
package unnamed;

public interface ValueWriter {
   void writeFallback(Object value, String typeName);
}

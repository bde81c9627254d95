/*
 * Computes a byte array from data and buf, possibly throwing GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ComputeFunction {
   byte[] compute(byte[] data, byte[] buf) throws GeneralSecurityException;
}

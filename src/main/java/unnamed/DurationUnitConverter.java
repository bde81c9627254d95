/*
 * Converts a value in a DurationUnit to milliseconds and caps it at ±(2^62 − 1) instead of
 * letting it overflow.
 */
package unnamed;

import kotlin.time.DurationUnit;

public class DurationUnitConverter extends DurationBase {
   public DurationUnitConverter() {
      super(0);
   }

   public static final long toMillisSaturated(long value, DurationUnit unit) {
      long multiplier;
      // Unit ordinals 2 to 6 map to 1, 1000, 60000, 3600000 and 86400000 milliseconds; any other
      // ordinal goes to failWrongUnit.
      switch (unit.ordinal()) {
      case 2:
         multiplier = 1L;
         break;
      case 3:
         multiplier = 1000L;
         break;
      case 4:
         multiplier = 60000L;
         break;
      case 5:
         multiplier = 3600000L;
         break;
      case 6:
         multiplier = 86400000L;
         break;
      default:
         Failures.failWrongUnit(unit, "Wrong unit for millisMultiplier: ");
         return 0L;
      }

      if (value == 0L) {
         return 0L;
      } else if (value == 1L) {
         return multiplier <= 4611686018427387903L ? multiplier : 4611686018427387903L;
      } else if (multiplier == 1L) {
         return value <= 4611686018427387903L ? value : 4611686018427387903L;
      } else {
         // Adds the bit lengths of both factors. For 5 minutes this gives 3 + 16 = 19 bits, which
         // is under 63, so 300000 is returned unchecked. A total of exactly 63 bits still fits in
         // a long and is compared against the cap.
         int bits = 128 - Long.numberOfLeadingZeros(Math.abs(value)) - Long.numberOfLeadingZeros(multiplier);
         if (bits < 63) {
            return value * multiplier;
         } else {
            return bits <= 63 ? (Math.abs(value * multiplier) <= 4611686018427387903L ? value * multiplier : Long.signum(value) * 4611686018427387903L) : Long.signum(value) * 4611686018427387903L;
         }
      }
   }
}

/*
 * The serializer of CrashReportSettings as far as it is used: its descriptor names the twenty fields
 * in constructor order; sequence and code are required, the others optional.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CrashReportSettingsSerializer {
   public static final CrashReportSettingsSerializer INSTANCE = new CrashReportSettingsSerializer();
   private static final PluginGeneratedSerialDescriptor descriptor;

   static {
      String[] names = {
         "createdAt", "isActive", "updatedAt", "title", "tags", "ownerId", "body", "deletedAt", "priority", "rank",
         "label", "pinned", "sequence", "code", "note", "archived", "count", "starred", "color", "url"
      };
      descriptor = new PluginGeneratedSerialDescriptor("unnamed.CrashReportSettings", null, names.length);
      for (String name : names) {
         descriptor.addElement(name, !name.equals("sequence") && !name.equals("code"));
      }
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}

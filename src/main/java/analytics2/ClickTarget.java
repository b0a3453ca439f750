/*
 * Enumerates click targets, each carrying three strings: an element name, a click type and the
 * field it edits. Callers read these through the getters, and getEntries exposes a cached list of
 * all constants.
 */
package analytics2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ClickTarget {
   ADD_PHOTO("Add_photo", "upload_photo", "photo"),
   NAME_FIELD("Name_field", "enter_name", "name"),
   ABOUT_FIELD("About_field", "enter_about", "about"),
   CONTINUE("Continue", "continue", "NA"),
   SKIP("Skip", "skip", "NA"),
   BACK("Back", "back_button", "NA"),
   /**
    * BACK and SYSTEM_BACK share the element name "Back", so only their click types tell them
    * apart.
    */
   SYSTEM_BACK("Back", "system_back", "NA");

   @NotNull
   private final String clickType;
   @NotNull
   private final String elementName;
   @NotNull
   private final String fieldEdited;

   /**
    * Built once at class load from values(), so getEntries returns the same list on every call.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   /**
    * Arguments arrive as element name, click type, field edited, which is not the order the fields
    * are declared in.
    */
   private ClickTarget(String elementName, String clickType, String fieldEdited) {
      this.elementName = elementName;
      this.clickType = clickType;
      this.fieldEdited = fieldEdited;
   }

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   @NotNull
   public final String getClickType() {
      return this.clickType;
   }

   @NotNull
   public final String getElementName() {
      return this.elementName;
   }

   @NotNull
   public final String getFieldEdited() {
      return this.fieldEdited;
   }
}

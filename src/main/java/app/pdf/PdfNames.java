/*
 * Holds one SettingValue table per instance. Its static initializer reads SettingKey.DEFAULT 33
 * times to build an array, so initializing this class also initializes SettingKey.
 */
package app.pdf;

import pdfobjects.SettingKey;
import pdfobjects.SettingValue;

public final class PdfNames {
   /**
    * Created afresh for each PdfNames instance; nothing in this class fills or reads it.
    */
   public final SettingValue table = new SettingValue();

   static {
      // Only reads the shared key; the array is never used.
      SettingKey[] defaults = new SettingKey[]{
         SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT,
         SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT,
         SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT,
         SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT,
         SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT,
         SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT,
         SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT,
         SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT, SettingKey.DEFAULT,
         SettingKey.DEFAULT
      };
   }
}

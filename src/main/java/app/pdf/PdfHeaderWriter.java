/*
 * Writes the start of a PDF file. A headerless writer gets just a newline. Otherwise it writes
 * %PDF-, a version chosen from the version character and a closing comment line, and then sets
 * headerWritten.
 */
package app.pdf;

import java.io.IOException;

import document.DocumentsFragment;

import pdfobjects.PdfOutputStream;
import pdfobjects.PdfVersion;
import pdfobjects.PdfWriter;
import pdfobjects.SettingKey;

public final class PdfHeaderWriter {
   /**
    * Index 0 is the lone newline, 1 the %PDF- prefix, and 2 the line written after the version.
    */
   public static final byte[][] headers = new byte[][]{DocumentsFragment.toBytes("\n"), DocumentsFragment.toBytes("%PDF-"), DocumentsFragment.toBytes("\n%âãÏÓ\n")};
   public boolean headerWritten;
   public boolean headerless;
   public char version;
   public SettingKey versionKey;

   public final void writeHeader(PdfOutputStream output) throws IOException {
      boolean isHeaderless = this.headerless;
      byte[][] headerBytes = headers;
      PdfVersion versionName;
      if(isHeaderless) {
         output.write(headerBytes[0]);
      } else {
         output.write(headerBytes[1]);
         switch(this.version) {
         case '2':
            versionName = PdfWriter.VERSION_1_2;
            break;
         case '3':
            versionName = PdfWriter.VERSION_1_3;
            break;
         case '4':
            versionName = PdfWriter.VERSION_1_4;
            break;
         case '5':
            versionName = PdfWriter.VERSION_1_5;
            break;
         case '6':
            versionName = PdfWriter.VERSION_1_6;
            break;
         case '7':
            versionName = PdfWriter.VERSION_1_7;
            break;
         // Any character outside '2' to '7', such as '0' or '9', falls back to 1.4.
         default:
            versionName = PdfWriter.VERSION_1_4;
         }

         // The first character of the version's string form is dropped before writing.
         output.write(DocumentsFragment.toBytes(versionName.toString().substring(1)));
         output.write(headerBytes[2]);
         this.headerWritten = true;
      }

   }
}

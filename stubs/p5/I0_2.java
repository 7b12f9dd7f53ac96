// Stand-in for the obfuscated PDF reader p5.I0_2 (a PdfReader opened with a password): hands on to
// pdfbox-android (com.tom-roush:pdfbox-android), which opens the protected PDF with that password.
package p5;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

public final class I0_2 {
    public final PDDocument document;

    /** Opens the PDF; a wrong password fails with pdfbox's InvalidPasswordException (an IOException). */
    public I0_2(InputStream in, byte[] password) throws IOException {
        try {
            this.document = PDDocument.load(in, new String(password, "UTF-8"));
        } finally {
            in.close();
        }
    }
}

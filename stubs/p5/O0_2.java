// Stand-in for the obfuscated PDF writer p5.O0_2 (a stamper that copies a reader's document to a
// stream): hands on to pdfbox-android; a() writes the copy without its protection and closes both.
package p5;

import java.io.IOException;
import java.io.OutputStream;

public final class O0_2 {
    public final I0_2 reader;
    public final OutputStream out;

    public O0_2(I0_2 reader, OutputStream out) {
        this.reader = reader;
        this.out = out;
    }

    public void a() throws IOException {
        try {
            this.reader.document.setAllSecurityToBeRemoved(true);
            this.reader.document.save(this.out);
        } finally {
            this.reader.document.close();
            this.out.close();
        }
    }
}

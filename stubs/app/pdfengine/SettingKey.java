// Stand-in for the renamed PDF library's version key (app.pdfengine.SettingKey, a PdfName such as
// "1.5"): ordered by its version text.
package app.pdfengine;

public final class SettingKey implements Comparable<SettingKey> {
    public final String value;

    public SettingKey(String value) {
        this.value = value;
    }

    @Override
    public int compareTo(SettingKey other) {
        return this.value.compareTo(other.value);
    }
}

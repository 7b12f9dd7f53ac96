// Stand-in for the renamed PDF library's version state (app.pdfversion.VersionState, PdfVersionImp):
// the header version character and the minimum version to write.
package app.pdfversion;

import app.pdfengine.SettingKey;

public final class VersionState {
    public char headerVersion = '4';
    public boolean headerWritten;
    public boolean appendMode;
    public SettingKey minimumVersion;
}

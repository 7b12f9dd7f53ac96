// Stand-in for the renamed PDF library's version names (app.pdfengine.SettingKeys).
package app.pdfengine;

public final class SettingKeys {
    public static final SettingKey VERSION_1_5 = new SettingKey("1.5");

    private SettingKeys() {
    }
}

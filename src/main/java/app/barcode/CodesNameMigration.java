/*
 * Room migration between the given schema versions that adds a nullable text column called name to
 * the codes table.
 */
package app.barcode;

public final class CodesNameMigration extends androidx.room.migration.Migration {
    public CodesNameMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE codes ADD COLUMN name TEXT");
    }
}

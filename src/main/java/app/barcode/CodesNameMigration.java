package app.barcode;

public final class CodesNameMigration extends v0.a_2 {
    public CodesNameMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void a(A0.b_2 db) {
        // Adds a nullable column, so existing rows get null for name.
        db.d("ALTER TABLE codes ADD COLUMN name TEXT");
    }
}

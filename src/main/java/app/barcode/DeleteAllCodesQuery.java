/*
 * Shared Room statement whose SQL deletes every row of the codes table.
 */
package app.barcode;

public final class DeleteAllCodesQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM codes";
    }

    public DeleteAllCodesQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}

package app.barcode;

public final class DeleteAllCodesQuery extends u0.q_2 {
    @Override
    public final String c() {
        // Has no WHERE clause, so every row in codes is removed.
        return "DELETE FROM codes";
    }

    public DeleteAllCodesQuery(u0.l_2 database) {
        super(database);
    }
}

/*
 * Keeps products in the `studying` table through Room and exposes them as an observable list.
 * Three writes (upsert of one product, delete by id, delete of all rows) each run in their own
 * transaction that commits only when setTransactionSuccessful is reached. all() returns LiveData
 * that Room's invalidation tracker re-queries whenever the `studying` table changes, so the writes
 * here drive what observers of that LiveData see. The insert adapter and both delete statements
 * are built once in the constructor and reused by every call.
 */
package com.app.mehrazi.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.mehrazi.data.models.ProductModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StudyingDao_Impl implements StudyingDao {
    private final RoomDatabase __db;
    /**
     * Placeholder positions 1 to 10 in bind follow the column list in createQuery one for one, so
     * the two must change together.
     */
    private final EntityInsertionAdapter<ProductModel> __insertionAdapterOfProductModel;
    private final SharedSQLiteStatement __preparedStmtOfClear;
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public StudyingDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfProductModel = new EntityInsertionAdapter<ProductModel>(roomDatabase) {

            public void bind(SupportSQLiteStatement supportSQLiteStatement, ProductModel productModel) {
                supportSQLiteStatement.bindLong(1, productModel.getId());
                supportSQLiteStatement.bindLong(2, productModel.getCid());
                if (productModel.getTitle() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, productModel.getTitle());
                }
                if (productModel.getPrice() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, productModel.getPrice());
                }
                if (productModel.getFile() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, productModel.getFile());
                }
                // flag is an int widened to long for binding.
                supportSQLiteStatement.bindLong(6, (long) productModel.getFlag());
                // Booleans are stored as 1 or 0; the read path in all() turns any non-zero value
                // back into true.
                supportSQLiteStatement.bindLong(7, productModel.getPurchased() ? 1 : 0);
                supportSQLiteStatement.bindLong(8, productModel.is_favorite() ? 1 : 0);
                // Every nullable String column is bound as SQL NULL when the getter returns null.
                if (productModel.getImage() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, productModel.getImage());
                }
                if (productModel.getDescription() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, productModel.getDescription());
                }
            }

            public String createQuery() {
                // OR REPLACE overwrites the row that has the same id, so add also updates an
                // existing product instead of failing.
                return "INSERT OR REPLACE INTO `studying` (`id`,`cid`,`title`,`price`,`file`,`flag`,`purchased`,`is_favorite`,`image`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {

            public String createQuery() {
                return "DELETE FROM `studying`";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {

            public String createQuery() {
                // The single placeholder is filled with the id passed to delete.
                return "DELETE FROM `studying` WHERE id = ?";
            }
        };
    }

    /**
     * Writes one product; if the insert throws, setTransactionSuccessful is skipped and
     * endTransaction rolls it back.
     */
    @Override
    public void add(final ProductModel productModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfProductModel.insert(productModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int clear() {
        this.__db.assertNotSuspendingTransaction();
        // Borrowed before the transaction and released in finally after endTransaction; the
        // returned count is the number of rows removed.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(acquire);
        }
    }

    /**
     * Removes the rows whose id equals the argument and returns how many went, 0 when none had
     * that id.
     */
    @Override
    public int delete(final long id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDelete.acquire();
        // The id is bound on the borrowed statement before the transaction opens; releasing it in
        // finally lets the next delete reuse it.
        acquire.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete.release(acquire);
        }
    }

    /**
     * Rows arrive highest id first, so stored ids 3, 7 and 5 are returned as 7, 5, 3.
     */
    @Override
    public LiveData<List<ProductModel>> all() {
        // This query object is acquired once and shared by every re-run of the callable below,
        // which is why the callable's finally does not release it.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM `studying` ORDER BY id DESC", 0);
        // The table name array tells the invalidation tracker which changes trigger a re-query;
        // false means the callable is not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"studying"}, false, new Callable<List<ProductModel>>() {

            @Override
            public List<ProductModel> call() throws Exception {
                String image;
                // Each re-run builds a fresh list from a new cursor over the same query.
                Cursor query = DBUtil.query(StudyingDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "cid");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "file");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "flag");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "purchased");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "is_favorite");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    // Sized to the row count; an empty table gives an empty list.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long id = query.getLong(columnIndexOrThrow);
                        long cid = query.getLong(columnIndexOrThrow2);
                        // description stays null unless its column holds a value.
                        String description = null;
                        String title = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String price = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String file = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        int flag = query.getInt(columnIndexOrThrow6);
                        // Any non-zero stored value reads as true, matching the 1 or 0 written by
                        // bind.
                        boolean purchased = query.getInt(columnIndexOrThrow7) != 0;
                        boolean isFavorite = query.getInt(columnIndexOrThrow8) != 0;
                        if (query.isNull(columnIndexOrThrow9)) {
                            image = null;
                        } else {
                            image = query.getString(columnIndexOrThrow9);
                        }
                        if (!query.isNull(columnIndexOrThrow10)) {
                            description = query.getString(columnIndexOrThrow10);
                        }
                        arrayList.add(new ProductModel(id, cid, title, price, file, flag, purchased, isFavorite, image, description));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query must stay usable for later
                    // re-runs.
                    query.close();
                }
            }

            // The shared query is released only when the callable is finalized by the garbage
            // collector, tying its lifetime to the LiveData that holds the callable.
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * No type converters are required because every column maps to a long, int, boolean or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

/*
 * Stores category rows in the `categories` table through Room. It offers a bulk upsert, a delete
 * of every row, and a full read back into CategoryModel objects. Each write runs in its own
 * transaction that commits only once setTransactionSuccessful is reached, so a failure partway
 * leaves the table as it was. The insert adapter and the delete statement are built once in the
 * constructor and reused by every call.
 */
package com.app.mehrazi.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.mehrazi.data.models.CategoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CategoryDao_Impl implements CategoryDao {
    private final RoomDatabase __db;
    /**
     * Binds id, title and image to placeholders 1, 2 and 3; that order must match the column list
     * in createQuery.
     */
    private final EntityInsertionAdapter<CategoryModel> __insertionAdapterOfCategoryModel;
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public CategoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCategoryModel = new EntityInsertionAdapter<CategoryModel>(roomDatabase) {

            public void bind(SupportSQLiteStatement supportSQLiteStatement, CategoryModel categoryModel) {
                supportSQLiteStatement.bindLong(1, categoryModel.getId());
                // A null title or image is bound as SQL NULL instead of being passed to
                // bindString.
                if (categoryModel.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, categoryModel.getTitle());
                }
                if (categoryModel.getImage() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, categoryModel.getImage());
                }
            }

            public String createQuery() {
                // OR REPLACE overwrites any row with the same id rather than failing, so adding id
                // 4 twice leaves one row holding the later title and image.
                return "INSERT OR REPLACE INTO `categories` (`id`,`title`,`image`) VALUES (?,?,?)";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {

            public String createQuery() {
                return "DELETE FROM `categories`";
            }
        };
    }

    /**
     * Inserts every element of the list in one transaction; if any insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
     */
    @Override
    public void add(final List<CategoryModel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCategoryModel.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int clear() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is borrowed before the transaction and handed back in finally,
        // after endTransaction, so the next call can reuse it.
        SupportSQLiteStatement acquire = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            // Gives the number of rows removed, which is 0 when the table was already empty.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(acquire);
        }
    }

    /**
     * Reads every row with no ordering clause; an empty table yields an empty list.
     */
    @Override
    public List<CategoryModel> getAll() {
        String title;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM `categories`", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are found by name, so the mapping does not depend on column order; a missing
            // column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "image");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long id = query.getLong(columnIndexOrThrow);
                // A NULL title or image comes back as null, not as an empty string.
                if (query.isNull(columnIndexOrThrow2)) {
                    title = null;
                } else {
                    title = query.getString(columnIndexOrThrow2);
                }
                arrayList.add(new CategoryModel(id, title, query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            // The cursor and the pooled query are both released even when mapping a row throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * No type converters are required because every column maps to a long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

/*
 * Room access to the studying table, which holds ProductModel rows. It offers a single
 * insert-or-replace, delete by id or of all rows, and an observable list of every row.
 */
package com.app.mehrazi.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.app.mehrazi.data.models.ProductModel

@Dao
interface StudyingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(model: ProductModel)

    /**
     * Returns the number of rows removed, which is 0 when the id is absent.
     */
    @Query("DELETE FROM studying WHERE id = :id")
    fun delete(id: Long): Int

    @Query("DELETE FROM studying")
    fun clear(): Int

    /**
     * Emits a new list whenever the studying table changes.
     */
    @Query("SELECT * FROM studying")
    fun all(): LiveData<List<ProductModel>>

}

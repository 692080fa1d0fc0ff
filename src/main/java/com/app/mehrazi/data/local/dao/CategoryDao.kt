/*
 * Room access to the categories table: a bulk insert that replaces rows with the same id, a
 * delete-all that returns the count removed, and a read of every row.
 */
package com.app.mehrazi.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.app.mehrazi.data.models.CategoryModel

@Dao
interface CategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(model: List<CategoryModel>)

    @Query("DELETE FROM categories")
    fun clear(): Int

    @Query("SELECT * FROM categories")
    fun getAll(): List<CategoryModel>
}

/*
 * Room database holding the product and category tables, with one DAO for each.
 */
package com.app.mehrazi.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

import com.app.mehrazi.data.local.dao.CategoryDao
import com.app.mehrazi.data.local.dao.StudyingDao
import com.app.mehrazi.data.models.CategoryModel
import com.app.mehrazi.data.models.ProductModel

/**
 * The schema is at version 2. DbHolder builds it with destructive fallback, so a version change
 * with no migration drops the tables and creates them again.
 */
@Database(
    entities = [ProductModel::class, CategoryModel::class],
    version = 2
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun studyingDao(): StudyingDao
    abstract fun categoryDao(): CategoryDao
}

/*
 * Builds the Room database lazily on the first DAO request and then hands out its DAOs. Instances
 * come from the SingletonHolder companion, which is given this constructor.
 */
package com.app.mehrazi.data.local

import android.content.Context

import androidx.room.Room

import com.app.mehrazi.data.local.dao.CategoryDao
import com.app.mehrazi.data.local.dao.StudyingDao
import com.app.mehrazi.utils.SingletonHolder

class DbHolder internal constructor(private val context: Context) {
    companion object : SingletonHolder<DbHolder, Context>(::DbHolder)

    private var db: AppDatabase? = null
    private fun provideDatabase(): AppDatabase {
        if (db == null)
            // The file name comes from the package name, so com.app.mehrazi gives
            // com.app.mehrazi_DATABASE.db. Queries may run on the main thread.
            db = Room.databaseBuilder(
                context,
                AppDatabase::class.java, "${context.packageName}_DATABASE.db"
            ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
        return db!!
    }

    fun categoryDao(): CategoryDao = provideDatabase().categoryDao()
    fun studyingDao(): StudyingDao = provideDatabase().studyingDao()
}

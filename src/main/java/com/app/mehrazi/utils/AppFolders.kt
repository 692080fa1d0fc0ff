package com.app.mehrazi.utils

import android.content.Context
import java.io.File

class AppFolders(private val context: Context) {
    companion object : SingletonHolder<AppFolders, Context>(::AppFolders)

    /**
     * Absolute path of a stored (encrypted) product file; the folder is created when missing.
     */
    fun product(fileName: String): String {
        /**
         * When external storage is unavailable, getExternalFilesDir returns null and app-internal
         * storage is used instead.
         */
        val folder = File(context.getExternalFilesDir(null) ?: context.filesDir, "products")
        folder.mkdirs()
        return File(folder, fileName).absolutePath
    }
}

/*
 * Stores app settings in a private preferences file. A whole SettingModel is kept as Gson JSON
 * under one key, and loose int and float values sit under keys the caller chooses, in the same
 * file.
 */
package com.app.mehrazi.data.local

import android.content.Context
import android.content.SharedPreferences

import com.app.mehrazi.data.models.SettingModel
import com.app.mehrazi.utils.SingletonHolder
import com.google.gson.Gson

class SettingHolder(private val context: Context) {
    companion object : SingletonHolder<SettingHolder, Context>(::SettingHolder)

    fun set(setting: SettingModel) {
        getPreference().edit()
            .putString("setting", Gson().toJson(setting))
            .apply()
    }

    /**
     * Falls back to "{}" when nothing is saved, so Gson returns an object whose fields were never
     * set rather than null.
     */
    fun get(): SettingModel {
        return Gson().fromJson(
            getPreference().getString("setting", "{}"),
            SettingModel::class.java
        )
    }

    /**
     * apply() writes in the background, but getInt sees the new value at once from the in-memory
     * cache.
     */
    fun setInt(key: String, value: Int) {
        getPreference().edit()
            .putInt(key, value)
            .apply()
    }

    fun getInt(key: String, def: Int): Int {
        return getPreference().getInt(key, def)
    }

    fun setFloat(key: String, value: Float) {
        getPreference().edit()
            .putFloat(key, value)
            .apply()
    }

    fun getFloat(key: String, def: Float): Float {
        return getPreference().getFloat(key, def)
    }

    private fun getPreference(): SharedPreferences {
        return context.getSharedPreferences(context.packageName + ".SETTING", Context.MODE_PRIVATE)
    }

}

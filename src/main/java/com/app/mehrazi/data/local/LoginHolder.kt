/*
 * Stores the signed-in user as Gson JSON, plus a login flag, in a private preferences file. Login
 * and balance changes are announced through LiveData. The getters read and parse the stored JSON
 * again on every call.
 */
package com.app.mehrazi.data.local

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.app.mehrazi.data.models.UserModel
import com.app.mehrazi.utils.SingletonHolder
import com.google.gson.Gson

class LoginHolder(private val context: Context) {
    companion object : SingletonHolder<LoginHolder, Context>(::LoginHolder)

    fun saveUser(user: UserModel) {
        val pref = getPreference().edit()
        pref.putString("login_data", Gson().toJson(user))
        pref.putBoolean("is_login", true)
        pref.apply()
        loginLiveData.postValue(true)
    }

    fun getUser(): UserModel {
        return Gson().fromJson(
            getPreference().getString("login_data", ""),
            UserModel::class.java
        )
    }

    /**
     * Gives -1 while logged out, so the stored JSON is parsed only when the login flag is set.
     */
    fun getUserId(): Long = if (isLogin()) getUser().id else -1

    fun getUserToken(): String = if (isLogin()) getUser().token else ""

    /**
     * Loads and saves the whole user again. Because this goes through saveUser, loginLiveData also
     * receives true before the new balance is posted.
     */
    fun changeBalance(balance: String) {
        val user = getUser()
        user.balance = balance
        saveUser(user)
        balanceLiveData.postValue(balance)
    }

    fun isLogin(): Boolean {
        return getPreference().getBoolean("is_login", false)
    }

    fun logOut() {
        getPreference().edit().clear().apply()
        loginLiveData.postValue(false)
    }

    private fun getPreference(): SharedPreferences {
        return context.getSharedPreferences(context.packageName + ".LOGIN", Context.MODE_PRIVATE)
    }

    val balanceLiveData = MutableLiveData<String>()
    val loginLiveData = MutableLiveData<Boolean>()
}

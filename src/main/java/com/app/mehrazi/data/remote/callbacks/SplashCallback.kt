package com.app.mehrazi.data.remote.callbacks

import com.app.mehrazi.data.models.SettingModel
import com.app.mehrazi.data.models.UserModel

/**
 * user is nullable, so setting can arrive without a user.
 */
data class SplashCallback(val setting: SettingModel, val user: UserModel?)

package com.app.mehrazi.data.remote.callbacks

import com.app.mehrazi.data.models.UserModel

/**
 * auth_user is non-null here, unlike user in SplashCallback, which may be absent.
 */
data class LoginCallback(val auth_user: UserModel)

/*
 * Holds user identity and token, and only balance can be reassigned after creation.
 */
package com.app.mehrazi.data.models

class UserModel(
    val id: Long,
    val name: String,
    val mobile: String,
    val token: String,
    var balance: String,
)

package com.app.mehrazi.data.remote.callbacks

import com.app.mehrazi.data.models.OffCodeModel

/**
 * off_code is nullable, so an absent or unknown code arrives as null.
 */
data class OffCodeCallback(val off_code: OffCodeModel?)

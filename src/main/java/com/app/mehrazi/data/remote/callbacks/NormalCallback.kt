package com.app.mehrazi.data.remote.callbacks

/**
 * Has no fields, so it carries no response data beyond call success.
 */
class NormalCallback

package com.app.mehrazi.data.remote.callbacks

import com.app.mehrazi.data.models.CommentModel

/**
 * Plain class, not data class, so equality is by reference, not by list contents.
 */
class CommentsCallback(val list: List<CommentModel>)

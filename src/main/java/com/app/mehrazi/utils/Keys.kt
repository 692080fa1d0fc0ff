/*
 * String keys shared by the code that puts and reads Intent extras and similar bundles. Each value
 * equals its name, so sender and receiver must use the same constant.
 */
package com.app.mehrazi.utils

const val TEXT = "TEXT"

const val INDEX = "INDEX"

//Intent Key
const val TITLE = "TITLE"
const val PAGE_CONTENT = "PAGE_CONTENT"
const val MODEL = "MODEL"
const val ID = "ID"
const val IMAGE = "IMAGE"
const val CATEGORY_TITLE = "CATEGORY_TITLE"
const val CATEGORY_ID = "CATEGORY_ID"
const val ABSOLUTE_PATH = "ABSOLUTE_PATH"
const val PRODUCT_ID = "PRODUCT_ID"
const val FILE_PATH = "FILE_PATH"
const val PRODUCT = "PRODUCT"

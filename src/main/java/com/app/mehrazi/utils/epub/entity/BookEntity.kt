package com.app.mehrazi.utils.epub.entity

/**
 * An unzipped book: the absolute paths of its pages in reading (spine) order.
 */
class BookEntity(val pagePathList: List<String>)

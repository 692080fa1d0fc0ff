package com.app.mehrazi.ui.tools

/**
 * Row events of the list adapters; delete and more have empty defaults for lists without them.
 */
interface AdapterListener {
    /**
     * Called with the row's position at bind time and the model object bound to that row.
     */
    fun onItemClick(position: Int, obj: Any)
    fun onDeleteClick(position: Int, obj: Any) {}
    fun onMoreClick(position: Int, obj: Any) {}
}

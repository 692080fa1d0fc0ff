/*
 * A function object with no state; each invocation builds a new RequestHelper typed for
 * NormalCallback.
 */
package com.app.mehrazi.ui.my_panel.product_add

import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.callbacks.NormalCallback

internal object MainRequestProvider : () -> RequestHelper<NormalCallback> {
    override operator fun invoke() = RequestHelper<NormalCallback>()
}

package com.app.mehrazi.data.remote.callbacks

import com.app.mehrazi.data.models.DepositRequestModel

/**
 * Plain class, so two instances with equal lists are still not equal.
 */
class DepositRequestsCallback(val list: List<DepositRequestModel>)

/*
 * Gives fragments a shared base that runs their listeners() hook once the view exists, and passes
 * settings, login state, token, error display and question dialogs to the hosting BaseActivity.
 */
package com.app.mehrazi.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.app.mehrazi.data.models.SettingModel
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.ui.tools.QuestionDialogListener

abstract class BaseFragment:Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super, so subclasses wire listeners to a view that already exists, and it
        // runs again each time the view is recreated.
        listeners()

    }

    abstract fun listeners()

    protected fun setting():SettingModel{
        // Requires the fragment to be attached to a BaseActivity: requireActivity throws when the
        // fragment is detached, and the cast fails for any other host. Every helper below has the
        // same requirement.
        return (requireActivity() as BaseActivity).setting()
    }


    protected fun isLogin():Boolean{
        return (requireActivity() as BaseActivity).isLogin()
    }

    protected fun token():String{
        return (requireActivity() as BaseActivity).token()
    }

    protected fun showError(res: Resource.Error){
        (requireActivity() as BaseActivity).showError(res)
    }

    protected open fun showQuestionDialog(@StringRes title:Int, @StringRes desc:Int, @StringRes positiveButtonTitle:Int, @StringRes negativeButtonTitle:Int, listener: QuestionDialogListener){
        (requireActivity() as BaseActivity).showQuestionDialog(title, desc, positiveButtonTitle, negativeButtonTitle, listener)
    }
}

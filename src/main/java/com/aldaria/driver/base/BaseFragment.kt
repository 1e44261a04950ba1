/*
 * Provides a common base for data-bound fragments that inflate their layout only when the network
 * is available and navigate through their hosting activity. onAttach stores the host as
 * FragmentNavigation when it implements that interface. onCreateView inflates getLayoutRes into
 * dataBinding, or when offline shows an error alert and returns null. onActivityCreated then calls
 * initView only if a view exists.
 */
package com.aldaria.driver.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.aldaria.driver.R
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.UtilsFile

abstract class BaseFragment<B : ViewDataBinding> : Fragment(), View.OnClickListener {

    override fun onClick(v: View?) {

    }

    @LayoutRes
    abstract fun getLayoutRes(): Int

    lateinit var dataBinding: B

    /**
     * Stays uninitialized when the host does not implement FragmentNavigation, so reading it in
     * that case throws.
     */
    lateinit var mFragmentNavigation: FragmentNavigation
    lateinit var mclickCallbacks: clickCallbacks



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (UtilsFile.isNetworkAvailable(activity)) {
             // attachToParent is false because the fragment manager adds the returned root view to
             // the container itself.
             dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)

            return dataBinding.getRoot()
        } else {
            AlertFactory.showErrorMessage(
                activity!!,
                getString(R.string.str_network_error),
                getString(R.string.str_network)
            )

            return null
        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null view means onCreateView ran offline, so initView is skipped and dataBinding,
        // which was never assigned, is not touched.
        if (view != null) initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is FragmentNavigation)
            mFragmentNavigation = context


    }


    interface FragmentNavigation {
        fun pushFragment(
            fragment: Fragment,
            sharedElementList: List<Pair<out View, String>>? = null
        )

        fun popFragment()
    }

    interface clickCallbacks {
        fun onSideMenuButtonClick()
    }

    fun hideKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard for the window that holds v, passing no flags.
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }


}

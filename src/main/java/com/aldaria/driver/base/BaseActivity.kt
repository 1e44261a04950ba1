/*
 * Provides a common base for data-bound activities that host fragment navigation through a
 * FragNavController. onCreate checks connectivity first. When online, it inflates the layout from
 * getLayoutRes into dataBinding, makes the status bar transparent, then calls initView. When
 * offline, it shows an error alert and sets no content. Subclasses call one of the initFragNav
 * overloads to create the controller, and fragments reach pushFragment and popFragment through the
 * BaseFragment.FragmentNavigation interface, both of which delegate to that controller.
 */
package com.aldaria.driver.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.aldaria.driver.R
import com.aldaria.driver.makeStatusBarTransparent
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Constants
import com.aldaria.driver.utils.UtilsFile
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity

abstract class BaseActivity<B : ViewDataBinding> : LocaleAwareCompatActivity(), View.OnClickListener,
    BaseFragment.FragmentNavigation {
    override fun onClick(v: View?) {
    }

    /**
     * Assigned only by initFragNav; calling pushFragment or popFragment before that throws because
     * the lateinit property is still uninitialized.
     */
    lateinit var fragNavController: FragNavController

    /**
     * Set only in onCreate when the network is available, so when offline it stays uninitialized
     * and must not be read.
     */
    lateinit var dataBinding: B
    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun initView(savedInstanceState: Bundle?)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        if (UtilsFile.isNetworkAvailable(this)) {

            dataBinding = DataBindingUtil.setContentView(this, getLayoutRes())
            makeStatusBarTransparent(this)

            // Runs after setContentView so that subclasses can already read dataBinding inside
            // initView.
            initView(savedInstanceState)
        } else {
            AlertFactory.showErrorMessage(
                this,
                getString(R.string.str_network_error),
                getString(R.string.str_network)
            )
        }
    }

    fun initFragNav(
        resourceId: Int,
        fragmentsList: List<Fragment>, initializeIndex: Int
    ) {

        fragNavController = FragNavController(
            supportFragmentManager,
            resourceId
        )

        fragNavController.rootFragments = fragmentsList
        // For Arabic the two pairs of slide animations are swapped relative to the other branch,
        // which mirrors the direction of push and pop transitions.
        if (Constants.isArabic(applicationContext))
            fragNavController.defaultTransactionOptions =
                FragNavTransactionOptions.newBuilder().customAnimations(
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right,
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left
                ).build()
        else
            fragNavController.defaultTransactionOptions =
                FragNavTransactionOptions.newBuilder().customAnimations(
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right
                ).build()

        // Must come after rootFragments and the transaction options are set; initializeIndex picks
        // which root fragment is shown first.
        fragNavController.initialize(initializeIndex)
    }

    fun initFragNav(

        resourceId: Int,
        fragmentsList: List<Fragment>
    ) {

        fragNavController = FragNavController(
            supportFragmentManager,
            resourceId
        )

        fragNavController.rootFragments = fragmentsList
        if (Constants.isArabic(applicationContext))
            fragNavController.defaultTransactionOptions =
                FragNavTransactionOptions.newBuilder().customAnimations(
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right,
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left
                ).build()
        else
            fragNavController.defaultTransactionOptions =
                FragNavTransactionOptions.newBuilder().customAnimations(

                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right
                ).build()
        // Leaves the choice of starting root to the controller's default.
        fragNavController.initialize()
    }

    override fun pushFragment(
        fragment: Fragment,
        sharedElementList: List<Pair<out View, String>>?
    ) {
        fragNavController.pushFragment(fragment)
    }

    override fun popFragment() {
        // Removes only the top fragment of the current stack.
        fragNavController.popFragments(1)
    }

}

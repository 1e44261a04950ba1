package com.aldaria.driver.UI.about

import android.os.Bundle
import android.view.View
import com.aldaria.driver.R
import com.aldaria.driver.base.BaseActivity
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentAboutBinding
import com.aldaria.driver.di.DataManager
import javax.inject.Inject

/**
 * A static screen: the layout holds all of its content; only the back arrow is bound, as in AddVehicleFragment.
 */
class AboutFragment : BaseFragment<FragmentAboutBinding>() {
    @Inject
    lateinit var dataManager: DataManager

    override fun getLayoutRes(): Int = R.layout.fragment_about

    override fun initView(savedInstanceState: Bundle?) {
        // The fragment is its own click listener, and onClick acts on the header id alone.
        dataBinding.header.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The cast assumes the host is a BaseActivity; any other host, or no activity after
        // detach, throws instead of going back.
        if (v?.id == R.id.header) (activity as BaseActivity<*>).onBackPressed()
    }
}

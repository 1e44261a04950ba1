package com.aldaria.driver.UI.about

import android.os.Bundle
import com.aldaria.driver.R
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentAboutBinding
import com.aldaria.driver.di.DataManager
import javax.inject.Inject

/**
 * A static screen: the layout holds all of its content, so nothing is bound here.
 */
class AboutFragment : BaseFragment<FragmentAboutBinding>() {
    @Inject
    lateinit var dataManager: DataManager

    override fun getLayoutRes(): Int = R.layout.fragment_about

    override fun initView(savedInstanceState: Bundle?) {
    }
}

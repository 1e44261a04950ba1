/*
 * Hosts the registration flow in the container view. Fragment navigation starts with the login
 * screen as its single root, selected at index 0.
 */
package com.aldaria.driver.UI.Registration

import android.os.Bundle

import com.aldaria.driver.R
import com.aldaria.driver.UI.Registration.Login.LoginFragment
import com.aldaria.driver.base.BaseActivity
import com.aldaria.driver.databinding.ActivityRegistrationBinding

class RegistrationActivity : BaseActivity<ActivityRegistrationBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        super.initFragNav(R.id.container, listOf(LoginFragment()), 0)

    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_registration
    }
}

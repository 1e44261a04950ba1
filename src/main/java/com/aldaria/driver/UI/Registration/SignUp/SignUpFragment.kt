/*
 * Shows the sign-up screen from getLayoutRes and wires its two controls in initView, with this
 * fragment as their listener. onClick tells them apart by id: the sign-in text pushes a
 * LoginFragment onto the fragment navigation, while the sign-up button only shows an in-progress
 * toast.
 */
package com.aldaria.driver.UI.Registration.SignUp

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.aldaria.driver.R
import com.aldaria.driver.UI.Registration.Login.LoginFragment
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentSignUpBinding

private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"

class SignUpFragment : BaseFragment<FragmentSignUpBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.tvDoSignIn.setOnClickListener(this)
        dataBinding.btSignUp.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            R.id.tvDoSignIn -> mFragmentNavigation.pushFragment(LoginFragment())
            R.id.btSignUp -> Toast.makeText(context, "In progress!", Toast.LENGTH_LONG).show()
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_sign_up
}

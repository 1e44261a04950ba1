package com.aldaria.driver.UI.Registration.SignUp

/**
 * These private keys are not referenced by any code in this file.
 */
private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"

/*
 * Declares two private argument key constants and nothing else.
 */
package com.aldaria.driver.UI.tripInfo

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

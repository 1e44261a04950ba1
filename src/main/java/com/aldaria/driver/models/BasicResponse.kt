/*
 * Both fields are nullable, so a reply lacking either one still decodes.
 */
package com.aldaria.driver.models

data class BasicResponse (
	val status: Number?,
	val message: String?
)

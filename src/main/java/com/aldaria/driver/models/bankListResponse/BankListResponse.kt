/*
 * Holds a status, a message and an optional list of Banks entries.
 */
package com.aldaria.driver.models.bankListResponse

data class BankListResponse(
    val status: Number?,
    val message: String?,
    val banks: List<Banks>?,
)

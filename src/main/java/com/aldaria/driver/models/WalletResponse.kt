/*
 * Wraps one Wallet with a message and integer status; no field is nullable.
 */
package com.aldaria.driver.models

data class WalletResponse(
    val message: String,
    val status: Int,
    val wallet: Wallet
)

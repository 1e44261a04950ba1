/*
 * Holds wallet figures as current amounts and running totals of earnings, company profit, VAT,
 * cash and fares.
 */
package com.aldaria.driver.models

/**
 * Every field, including driverId and id, is a non-null Double.
 */
data class Wallet(
    val customerCredit: Double,
    val currentCompanyProfit: Double,
    val currentEarning: Double,
    val currentVat: Double,
    val currentCash: Double,
    val driverId: Double,
    val id: Double,
    val previousBalance: Double,
    val totalCompanyProfit: Double,
    val totalEarning: Double,
    val totalPay: Double,
    val totalTripFares: Double,
    val totalVatPaid: Double
)

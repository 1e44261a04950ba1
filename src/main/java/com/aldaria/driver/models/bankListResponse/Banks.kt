/*
 * Holds one bank entry; the id and both name fields may be null.
 */
package com.aldaria.driver.models.bankListResponse

data class Banks(
    val id: Int?,
    val bankName_en: String?,
    val bankName_ar: String?
)

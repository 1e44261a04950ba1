/*
 * Plate type list from getPlateTypes; each entry's id, englishName and arabicName may be null.
 */
package com.aldaria.driver.models.plateType

data class PlateTypeModel(val plateTypes: List<PlateTypes>)

data class PlateTypes(
    val id: Int?,
    val englishName: String?,
    val arabicName: String?
)

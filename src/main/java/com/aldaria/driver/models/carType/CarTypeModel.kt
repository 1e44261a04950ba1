/*
 * Car type list from getCarTypes; entries have a nullable id, carName and arabicName.
 */
package com.aldaria.driver.models.carType

data class CarTypeModel(val carTypes: List<CarTypes>)

data class CarTypes(
    val id: Int?,
    val carName: String?,
    val arabicName: String?
)

/*
 * Brand and sub-brand lists; the lists are non-null, while each entry's id, name_en and name_ar
 * are nullable.
 */
package com.aldaria.driver.models.carBrand

data class CarBrandsModel(val carBrands: List<CarBrands>)

data class CarBrands(
    val id: Int?,
    val name_en: String?,
    val name_ar: String?
)

data class CarSubBrandsModel(val carSubBrands: List<CarSubBrands>)

data class CarSubBrands(
    val id: Int?,
    val name_en: String?,
    val name_ar: String?
)

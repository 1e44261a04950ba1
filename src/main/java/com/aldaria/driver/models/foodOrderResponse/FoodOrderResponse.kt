package com.aldaria.driver.models.foodOrderResponse

/**
 * order is nullable; an absent key yields no FoodOrder at all.
 */
data class FoodOrderResponse(val order: FoodOrder?)

/**
 * name is the restaurant's, address the pick-up address.
 */
data class FoodOrder(
    val order_id: Number?,
    val name: String?,
    val address: String?,
    val minimumPrice: String?
)

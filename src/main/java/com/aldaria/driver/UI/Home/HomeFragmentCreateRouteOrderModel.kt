/*
 * Bound mutable property reference to a HomeFragment's orderModel: get reads the field from the
 * receiver fragment, and set casts the value to non-null OrderDetailsResponse, so passing null
 * fails the cast.
 */
package com.aldaria.driver.UI.Home

import com.aldaria.driver.models.deliveryOrderDetails.OrderDetailsResponse
import kotlin.jvm.internal.MutablePropertyReference0Impl

class HomeFragmentCreateRouteOrderModel(fragment: HomeFragment): MutablePropertyReference0Impl(fragment, HomeFragment::class.java, "orderModel", "getOrderModel()Lcom/aldaria/driver/models/deliveryOrderDetails/OrderDetailsResponse;", 0) {
    override fun get(): Any? {
        return (receiver as HomeFragment).orderModel
    }

    override fun set(value: Any?) {
        (receiver as HomeFragment).orderModel = value as OrderDetailsResponse
    }
}

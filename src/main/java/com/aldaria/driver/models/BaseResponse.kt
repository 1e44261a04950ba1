/*
 * Abstract response shape whose subclasses must supply message, integer status and userStatus.
 */
package com.aldaria.driver.models

abstract class BaseResponse {

    abstract var message: String
    abstract var status: Int
    abstract var userStatus: String
}

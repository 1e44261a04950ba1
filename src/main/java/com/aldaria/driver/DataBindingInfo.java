/*
 * Declares an empty public class that holds no state or behavior.
 */
package com.aldaria.driver;

public class DataBindingInfo {
}

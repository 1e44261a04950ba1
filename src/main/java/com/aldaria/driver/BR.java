/*
 * Defines the only binding-variable id, _all, as 0, which the mapper names.
 */
package com.aldaria.driver;

public class BR {
    public static final int _all = 0;
}

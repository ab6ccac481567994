/*
 * A Serializable country entry with a calling code, where code and weight may be null.
 */
package com.dratevex.um3.ui.home.entity

import java.io.Serializable

data class AreaCodeEntity(
        val country: String,
        val calling_code: String,
        val code: String?,
        val weight: Int?
) : Serializable {
    /**
     * Lets callers pass only country and calling code, leaving code and weight null.
     */
    constructor(country: String, calling_code: String) : this(country, calling_code, null, null)
}

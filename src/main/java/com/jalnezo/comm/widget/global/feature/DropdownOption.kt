/*
 * Holds a title and a value, both strings, for one dropdown choice.
 */
package com.jalnezo.comm.widget.global.feature

data class DropdownOption(
    val title: String,
    val value: String,
)

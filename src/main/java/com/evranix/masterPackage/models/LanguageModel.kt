/*
 * A language choice with one selection flag that can be reached through two property names.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

/**
 * Java reads the flag as getSelected()/setSelected(), Kotlin as isSelected; both reach the one
 * field selected.
 */
@Keep
data class LanguageModel(
    val prefix: String? = null,
    val orginalName: String? = null,
    var selected: Boolean = false
) {
    var isSelected: Boolean
        get() = selected
        /**
         * Without this rename, both properties would compile to setSelected(boolean) and clash on
         * the JVM.
         */
        @JvmName("setIsSelected")
        set(value) {
            selected = value
        }
}

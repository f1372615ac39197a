/*
 * Data holder of five nullable, mutable strings, kept from code shrinking by @Keep.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class appculture (
    var breif:String?,
    var culture:String?,
    var privacyPolicy:String?,
    var termsAndConditions:String?,
    var title:String?,


    )

/*
 * Pairs a mutable created flag with the user record it refers to.
 */
package com.evranix.masterPackage.models

import androidx.annotation.Keep

@Keep
data class IsUserCreatedModel(
    var isUserCreated: Boolean = false,
    var socialLoginObject: SocialLoginObject? = null
)

package com.evranix.masterPackage.models

import androidx.annotation.Keep

/**
 * The user record sent to user/UserLogin and stored as JSON under the pref "userObject"; userId is
 * assigned by the server.
 */
@Keep
data class SocialLoginObject(
    var appId: String? = null,
    var appVersion: String? = null,
    var userId: String? = null,
    var birthDate: String? = null,
    var deviceId: String? = null,
    var deviceName: String? = null,
    var facebookId: String? = null,
    var gender: String? = null,
    var googleId: String? = null,
    var manufacturer: String? = null,
    var name: String? = null,
    var OSversion: String? = null,
    var registrationTokenId: String? = null,
    var sdk: String? = null,
    var socialEmail: String? = null,
    var userImg: String? = null,
    var phoneNumber: String? = null,
    var country: String? = null,
    var city: String? = null,
    var languageId: String? = null,
    var createdDate: String? = null
)

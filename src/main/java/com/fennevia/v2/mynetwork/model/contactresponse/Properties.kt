/*
 * Holds a registered user's profile details nested in a Contact, including two separate lists of
 * UserPropertiesItem, one tied to user info and one to the contact list.
 */
package com.fennevia.v2.mynetwork.model.contactresponse

import com.fennevia.v2.mynetwork.model.configresponse.UserPropertiesItem
import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin also generates a no-arg constructor; dateOfJoin starts as
 * an empty DateOfJoin and both property lists start empty rather than null.
 */
data class Properties (

        @SerializedName("user_id")
        var userId: String? = null,

        @SerializedName("username")
        var username: String? = null,

        @SerializedName("contact_number")
        var contactNumber:String? = null,

        @SerializedName("date_of_join")
        var dateOfJoin: DateOfJoin? = DateOfJoin(),

        @SerializedName("user_properties_in_user_info")
        var userPropertiesInUserInfo: ArrayList<UserPropertiesItem> = ArrayList(),

        @SerializedName("user_properties_in_contact_list")
        var userPropertiesInContactList: ArrayList<UserPropertiesItem> = ArrayList()


): Serializable

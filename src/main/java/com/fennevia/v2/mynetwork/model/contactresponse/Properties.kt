package com.fennevia.v2.mynetwork.model.contactresponse

import com.fennevia.v2.mynetwork.model.configresponse.UserPropertiesItem
import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as b_2

/**
 * Both lists default to empty rather than null. Java serialization of this class fails if a list
 * element is not Serializable. dateOfJoin defaults to an empty object but may still be set to
 * null.
 */
data class Properties (

        @b_2("user_id")
        var userId: String? = null,

        @b_2("username")
        var username: String? = null,

        @b_2("contact_number")
        var contactNumber:String? = null,

        @b_2("date_of_join")
        var dateOfJoin: DateOfJoin? = DateOfJoin(),

        @b_2("user_properties_in_user_info")
        var userPropertiesInUserInfo: ArrayList<UserPropertiesItem> = ArrayList(),

        @b_2("user_properties_in_contact_list")
        var userPropertiesInContactList: ArrayList<UserPropertiesItem> = ArrayList()


): Serializable

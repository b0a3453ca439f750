/*
 * Declares storage for MandirInfo records: insert them, observe one by id as LiveData, and delete
 * one by id.
 */
package com.fennevia.v2.mandirHome.mandirinfo.dao

import androidx.lifecycle.LiveData

import com.fennevia.v2.mandirHome.mandirinfo.models.MandirInfo

interface MandirInfoDao {

    fun insert(vararg mandirInfo: MandirInfo)

    fun getMandirInfoById(id: String?): LiveData<MandirInfo?>?

    fun deleteResponse(id: String?)
}

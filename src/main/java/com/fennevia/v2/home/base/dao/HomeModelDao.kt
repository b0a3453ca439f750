/*
 * Declares storage operations for HomeResponse records: clear, observe as LiveData, read once,
 * insert.
 */
package com.fennevia.v2.home.base.dao

import androidx.lifecycle.LiveData
import com.fennevia.v2.home.base.model.HomeResponse

interface HomeModelDao {

    fun deleteAll()

    fun getAll(): LiveData<HomeResponse>

    fun getFeedList(): HomeResponse

    fun insert(vararg nudge: HomeResponse)
}

/*
 * Room queries for the Contact table: they read all contacts or only registered ones, stamp
 * invite-sync times, sync times and properties for each phone number, and upsert rows.
 */
package com.fennevia.v2.mynetwork.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.mynetwork.model.contactresponse.Contact
import com.fennevia.v2.mynetwork.model.contactresponse.Properties

@Dao
interface ContactsDao {

    // contactStatus 2 marks a registered contact
    @Query("SELECT * FROM Contact WHERE contactStatus = 2")
    suspend fun getAllRegisteredContacts(): List<Contact>

    @Query("SELECT * FROM Contact")
    suspend fun getAllContacts(): List<Contact>

    /**
     * Updates every row with this phone number. A null phone number matches no row, because an SQL
     * comparison with NULL is never true.
     */
    @Query("UPDATE Contact SET lastInviteSyncAt = :millis WHERE phoneNumber = :phoneNumber")
    suspend fun updateLastInviteSync(millis: Long?, phoneNumber: String?)

    @Query("UPDATE Contact SET lastSyncAt = :millis WHERE phoneNumber = :phoneNumber")
    suspend fun updateLastSyncAt(millis: Long?, phoneNumber: String?)

    @Query("UPDATE Contact SET properties = :properties WHERE phoneNumber = :phoneNumber")
    suspend fun updateProperties(properties: Properties?, phoneNumber: String?)


    /**
     * REPLACE deletes any row whose key clashes with an incoming contact and then inserts the new
     * one, so a repeated insert overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg contact: Contact?);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(contact: List<Contact>);


}

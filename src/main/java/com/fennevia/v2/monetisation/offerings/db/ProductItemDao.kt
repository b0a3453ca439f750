/*
 * Defines the queries on product_model that read and change locally held offerings. Whole-table
 * reads come either as a Flow that emits again after writes or as a one-off list. Inserts replace
 * any row with the same id, and other queries step quantities or delete or read rows filtered by
 * storeId or type.
 */
package com.fennevia.v2.monetisation.offerings.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductItemDao {

    @Query("SELECT * FROM product_model")
    fun getAllItems(): Flow<List<Product>>

    @Query("SELECT * FROM product_model")
    suspend fun getAllItemsStatic(): List<Product>

    /**
     * REPLACE deletes any row with the same id before inserting, so re-inserting a product resets
     * addedQuantity to the value in the new object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItem(vararg nudge: Product)

    @Query("DELETE FROM product_model")
    suspend fun deleteAllItems()

    /**
     * Raises the item's addedQuantity by one, so 1 becomes 2.
     */
    @Query("UPDATE product_model SET addedQuantity = addedQuantity+1 WHERE id= :itemId")
    suspend fun addItemQuantity(itemId: String)

    /**
     * Lowers the item's addedQuantity by one, so 2 becomes 1.
     */
    @Query("UPDATE product_model SET addedQuantity = addedQuantity-1 WHERE id= :itemId")
    suspend fun reduceItemQuantity(itemId: String)

    @Query("DELETE FROM product_model WHERE id= :itemId")
    suspend fun deleteSingleItem(itemId: String)

    /**
     * Rows with a NULL storeId are kept, because storeId != x is never true for NULL in SQL.
     */
    @Query("DELETE FROM product_model WHERE storeId != :storeId")
    suspend fun deleteItemsWithOutStoreId(storeId: String)

    @Query("DELETE FROM product_model WHERE type = :storeType")
    suspend fun deleteItemWithStoreType(storeType: String)

    @Query("SELECT id FROM product_model WHERE storeId = :storeId")
    fun getProductIdsWithStoreId(storeId: String) : Flow<List<String>>

    @Query("SELECT * FROM product_model WHERE storeId != :storeId")
    fun getItemsWithoutStoreId(storeId: String) : Flow<List<Product>>

    /**
     * Matches the argument against the type column; a null argument binds NULL, and type = NULL
     * matches no rows.
     */
    @Query("SELECT * FROM product_model WHERE type = :storeId")
    fun getItemsWithStoreId(storeId: String?) : Flow<List<Product>>

    /**
     * Updates every row of the given type, which defaults to "prayer".
     */
    @Query("UPDATE product_model SET prayerText =:prayerText WHERE type=:type")
    suspend fun updatePrayerText(prayerText : String, type : String = "prayer")

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPoojaItem(vararg nudge: Product)
}

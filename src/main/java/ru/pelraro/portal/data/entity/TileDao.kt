/*
 * Declares the tile table operations: a Flowable stream of all tiles, lookups by id or url,
 * inserts, and deletion by url.
 */
package ru.pelraro.portal.data.entity;

import io.reactivex.Flowable;

interface TileDao {

    fun getAllTiles(): Flowable<MutableList<TileEntity>>

    fun getTileById(id: Long): TileEntity?

    fun deleteByUrl(url: String)

    fun insertAll(entities: MutableList<TileEntity>)

    fun insert(tile: TileEntity)

    fun getTilesByUrl(url: String): MutableList<TileEntity>
}

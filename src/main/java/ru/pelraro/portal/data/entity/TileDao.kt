package ru.pelraro.portal.data.entity;

import b.a.h_2;

interface TileDao {

    fun getAllTiles(): h_2<MutableList<TileEntity>>

    /**
     * Returns null when no row has this id.
     */
    fun getTileById(id: Long): TileEntity?

    fun deleteByUrl(url: String)

    fun insertAll(entities: MutableList<TileEntity>)

    fun insert(tile: TileEntity)

    /**
     * Returns every row whose url matches exactly, or an empty list.
     */
    fun getTilesByUrl(url: String): MutableList<TileEntity>
}

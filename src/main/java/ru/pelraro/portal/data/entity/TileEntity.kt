/*
 * Holds one row of the tile table: id, title and url.
 */
package ru.pelraro.portal.data.entity;

data class TileEntity(val id: Long = 0, val title: String = "", val url: String)

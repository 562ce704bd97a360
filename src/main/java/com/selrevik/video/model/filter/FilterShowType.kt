/*
 * A show-type filter option: its id and its name, with no Parcel support.
 */
package com.selrevik.video.model.filter

data class FilterShowType(val showTypeId: Int, val showTypeName: String)

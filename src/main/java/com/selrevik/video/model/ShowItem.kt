/*
 * ShowItem holds one video's metadata (counts, names, cover, share data, and lists of play
 * sources, languages and episodes) and is Parcelable so it can be passed between Android
 * components. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in exactly that order, so the two must always change together.
 */
package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable
import com.selrevik.video.model.filter.FilterLang

data class ShowItem(
    val status: Int, // 状态
    val regionId: Int, // 地区id
    val playResolutions: List<String>, //画质列表
    val showTypeId: Int, // 分类id
    val voteDown: Int, // 踩
    val actors: String, // 主演
    val showTitle: String, // 标题
    val showIdCode: String, // 视频标识码
    val shareTxt: String, // 分享内容
    val shareUrl: String, // 分享链接
    val showDesc: String, // 描述
    val director: String, // 导演
    val inSeries: Int, // 是否系列视频
    val showImg: String, // 封面
    val postYear: Int, // 年份
    val channelId: Int, // 频道id
    val hot: Int, // 热度
    val voteUp: Int, // 点赞
    val commentCount: Int, // 评论数
    val shareCount: Int, // 分享数
    val favoriteCount: Int, // 收藏数
    val rating: Int, // 评分
    val addDate: Long, // 添加时间
    val showTypeName: String, // 分类名
    val channelName: String, // 频道名
    val regionName: String, // 地区名
    val shareForced: Int, // 是否强制分享
    val playSources: List<PlaySource>, //播放源
    val playLangs: List<FilterLang>, // 语言
    var plays: List<PlayItem> // 剧集信息
) : Parcelable {

    /**
     * Each read must match writeToParcel in both position and type; a null string or list read
     * back becomes "" or an empty list, so the object never holds nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList() ?: emptyList(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.createTypedArrayList(PlaySource.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(FilterLang.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(PlayItem.CREATOR) ?: emptyList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(regionId)
        // Paired with createStringArrayList in the constructor.
        parcel.writeStringList(playResolutions)
        parcel.writeInt(showTypeId)
        parcel.writeInt(voteDown)
        parcel.writeString(actors)
        parcel.writeString(showTitle)
        parcel.writeString(showIdCode)
        parcel.writeString(shareTxt)
        parcel.writeString(shareUrl)
        parcel.writeString(showDesc)
        parcel.writeString(director)
        parcel.writeInt(inSeries)
        parcel.writeString(showImg)
        parcel.writeInt(postYear)
        parcel.writeInt(channelId)
        parcel.writeInt(hot)
        parcel.writeInt(voteUp)
        parcel.writeInt(commentCount)
        parcel.writeInt(shareCount)
        parcel.writeInt(favoriteCount)
        parcel.writeInt(rating)
        // addDate is the only Long field; writing it with writeInt would shift every later read.
        parcel.writeLong(addDate)
        parcel.writeString(showTypeName)
        parcel.writeString(channelName)
        parcel.writeString(regionName)
        parcel.writeInt(shareForced)
        // Each element is written through its own writeToParcel; the constructor reads the three
        // lists back in this same order using the PlaySource, FilterLang and PlayItem CREATORs.
        parcel.writeTypedList(playSources)
        parcel.writeTypedList(playLangs)
        // Because plays is a var, the parcel gets whichever list it refers to at write time.
        parcel.writeTypedList(plays)
    }

    /**
     * Zero means the contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through this CREATOR; unparceling goes through the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ShowItem> {
        override fun createFromParcel(parcel: Parcel): ShowItem {
            return ShowItem(parcel)
        }

        /**
         * Returns an all-null array that the Parcel fills when it reads arrays of ShowItem.
         */
        override fun newArray(size: Int): Array<ShowItem?> {
            return arrayOfNulls(size)
        }
    }
}

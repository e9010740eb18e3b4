/*
 * Holds one match from the match list. Gson fills it from JSON and accepts alternate keys for the
 * name and mode, and Java serialization lets it be passed whole. Equality and hashing are written
 * by hand so the avatar array is compared by content. Team entries are nested TeamInfo objects.
 */
package com.telbelia.rope.challenge.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
    比赛列表Bean
* */
data class MatchBean(
    val id : Int,             // ID

    @SerializedName(value = "name", alternate = ["matchName"])
    val matchName : String,   // 比赛名称

    @SerializedName(value = "matchMode", alternate = ["mode"])
    val model : String,       // 比赛模式

    var subject : Int,                 //  比赛科目
    val startTime : Long,              //  比赛开始时间戳
    val endTime : Long,            //      比赛结束时间戳
    val ticketScore : Int,         //      门票消耗消耗跳绳积分
    val observerNum : Int,         //比赛观战
    val sponsorId : Int,           //      比赛发起人id
    val sponsorImg : String,       //      发起人头像
    val sponsorName : String,      //      发起人名称
    val participantNum : Int,      //      比赛参赛人数
    var status : String,            //比赛状态
    val enrolled : Boolean,        //是否已在【自己报名的比赛】里    是否已经参加
    val sponsorIsDelete : Boolean,
    val posterImg : String,             //广播图
    val img : String,                   //比赛封面
    val sponsorUserId: Long,
    val usersImg : Array<String>,  //头像数组
    val invitationCode : String,    // 比赛邀请码
    val coverImg : String,         // 海报

    val target: Int, // 目标

    val teamInfo: List<TeamInfo>,
 ) : Serializable{
    /**
     * This is an instance property that equals and hashCode both include. Every instance holds the
     * same value, so it never makes two matches differ.
     */
    val serialVersionUID = 4555555255L

    // 数组按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match. A null argument fails here because other?.javaClass
        // is then null.
        if (javaClass != other?.javaClass) return false

        other as MatchBean

        if (id != other.id) return false
        if (matchName != other.matchName) return false
        if (model != other.model) return false
        if (subject != other.subject) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (ticketScore != other.ticketScore) return false
        if (observerNum != other.observerNum) return false
        if (sponsorId != other.sponsorId) return false
        if (sponsorImg != other.sponsorImg) return false
        if (sponsorName != other.sponsorName) return false
        if (participantNum != other.participantNum) return false
        if (status != other.status) return false
        if (enrolled != other.enrolled) return false
        if (sponsorIsDelete != other.sponsorIsDelete) return false
        if (posterImg != other.posterImg) return false
        if (img != other.img) return false
        if (sponsorUserId != other.sponsorUserId) return false
        // The default array comparison would only check references. contentEquals compares element
        // by element, so two separately parsed matches with the same avatars are equal.
        if (!usersImg.contentEquals(other.usersImg)) return false
        if (invitationCode != other.invitationCode) return false
        if (coverImg != other.coverImg) return false
        if (target != other.target) return false
        // TeamInfo is a plain class without its own equals. This list comparison therefore
        // succeeds only when both lists hold the same TeamInfo instances in the same order.
        if (teamInfo != other.teamInfo) return false
        return serialVersionUID == other.serialVersionUID
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash. For
        // example, id 2 followed by a name hash h gives 62 + h. Int overflow simply wraps around.
        var result = id
        result = 31 * result + matchName.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + subject
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + ticketScore
        result = 31 * result + observerNum
        result = 31 * result + sponsorId
        result = 31 * result + sponsorImg.hashCode()
        result = 31 * result + sponsorName.hashCode()
        result = 31 * result + participantNum
        result = 31 * result + status.hashCode()
        result = 31 * result + enrolled.hashCode()
        result = 31 * result + sponsorIsDelete.hashCode()
        result = 31 * result + posterImg.hashCode()
        result = 31 * result + img.hashCode()
        result = 31 * result + sponsorUserId.hashCode()
        // contentHashCode keeps the hash consistent with the contentEquals check, so equal matches
        // get equal hashes.
        result = 31 * result + usersImg.contentHashCode()
        result = 31 * result + invitationCode.hashCode()
        result = 31 * result + coverImg.hashCode()
        result = 31 * result + target
        // This uses TeamInfo identity hashes, which agrees with the reference-based list
        // comparison in equals.
        result = 31 * result + teamInfo.hashCode()
        result = 31 * result + serialVersionUID.hashCode()
        return result
    }

    /**
     * One team's entry in a team match. It is Serializable so it can travel inside a serialized
     * MatchBean. When built in Kotlin without them, participants and teamScore default to 0.
     */
    class TeamInfo( val id: Int,
                    val teamName: String,
                    val participants: Int = 0,
                    val teamScore: Int = 0
    ) : Serializable
}

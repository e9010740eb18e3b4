package com.telbelia.sdb.service.factory

/**
 * Picks the operation for a server message's code; null for a code that none answers. The live
 * music jump's codes are HappyExcitingOper's own. The code names no number for the others, so they
 * take result codes between UrlUtils' 20001 to 20012 and the server time's 20025 that nothing else
 * uses.
 */
object WebSocketOperFactory {
    const val SIGN_INFO_RESULT = 20016 //签到弹窗
    const val CHECK_CHEAT_RESULT = 20017
    const val CLOCK_IN_RESULT = 20018
    const val FOLLOW_RESULT = 20019
    const val MEMBER_POINT_RESULT = 20020
    const val MOVE_CIRCLE_RESULT = 20021
    const val STEPER_GAME_NO_REWARDS_RESULT = 20022
    const val ZERO_BUY_UPLOAD_SUCCESS_RESULT = 20023
    const val ZERO_THREE_SUCCESS_RESULT = 20024

    private val happyExcitingOper = HappyExcitingOper()

    /**
     * One of each for the run, as the points and zero-buy operations retry on a handler of their own.
     */
    private val opers: Map<Int, IWebSocketOper> =
        listOf(21002, 21003, 21004, 21005, 21006, 21009, 21013).associateWith { happyExcitingOper } + mapOf(
            SIGN_INFO_RESULT to AdNettyOper(),
            CHECK_CHEAT_RESULT to CheckCheatOper(),
            CLOCK_IN_RESULT to ClockInOper(),
            FOLLOW_RESULT to FollowOper(),
            MEMBER_POINT_RESULT to MemberPointOper(),
            MOVE_CIRCLE_RESULT to MoveCircleOper(),
            STEPER_GAME_NO_REWARDS_RESULT to SteperGameNoRewardsOper(),
            ZERO_BUY_UPLOAD_SUCCESS_RESULT to ZeroBuyUploadSuccessOper(),
            ZERO_THREE_SUCCESS_RESULT to ZeroThreeSuccessOper()
        )

    @JvmStatic
    fun getOper(code: Int): IWebSocketOper? = opers[code]
}

/*
 * Holds the client's server endpoints as string constants, each implicitly public, static and
 * final because it is declared in an interface. Most are built by joining the base host in url
 * with one or more PREFIX_ path segments and an endpoint path, usually ending in .do. Every
 * operand is a literal or another constant, so the compiler folds each join into one compile-time
 * constant and copies it into the code that reads it; an edit here reaches callers only after they
 * are recompiled. Some entries spell out the host instead of using url, some are relative paths
 * with no host, a few keep placeholders in braces, and short digit strings sit among the URLs.
 */
package com.cj.base.http;

/**
 * The interface has fields but no methods. A class can implement it to use the names unqualified,
 * or callers can write UrlUtils.LoginURL.
 */
public interface UrlUtils {

    /**
     * This group writes the host as a literal instead of using url, so changing url does not move
     * them. They can sit above url only because they reference no other constant.
     */
    String CIRCLESIGNIN = "https://api.example/user/club/v2/click.do";   //签到
    /**
     * The braces are kept literally, and the two literals fold into ".../contentList.do/{clubId}".
     * The caller must replace {clubId} with a real id before sending; for example, club 42 gives
     * ".../contentList.do/42".
     */
    String CONTENTLIST = "https://api.example/user/club/clubContent/contentList.do" + "/{clubId}";
    String DELETECONTENT = "https://api.example/user/club/clubContent/delete.do";
    String CONTRIBUTERANK = "https://api.example/user/clubUser/v2/getContributeRank.do";
    String USERMEMBERS = "https://api.example/user/club/activityStatistic/userMembers.do";
    String MEMBERSTATISTICS = "https://api.example/user/clubUser/v2/getMemberStatistics.do";
    /**
     * The slash is in the first literal and the second literal holds only the placeholder, so the
     * result has the same shape as CONTENTLIST: ".../introduction.do/{clubId}", which the caller
     * fills in the same way.
     */
    String INTRODUCTION = "https://api.example/user/club/v2/introduction.do/" + "{clubId}";

    /**
     * The host is also a literal here, so this value does not follow url.
     */
    String DisclaimerURL = "https://api.example/user/disclaimer.do";  //隐私政策

    /**
     * This is the base host joined to most constants below. It must stay declared above them,
     * because Java rejects a reference by simple name to an interface field declared later in the
     * same interface. It has no trailing slash, so every suffix joined to it begins with "/".
     */
    String url = "https://api.example";
    /**
     * No constant in this interface is built from this second host, so its value reaches readers
     * exactly as written.
     */
    String ossUrl = "https://files.example";
    /**
     * This is a short literal, not a URL, and no constant here is built from it.
     */
    String versionNumber = "as";
    String URL_Image = url + "/image/";
    /**
     * This WebSocket address uses the wss scheme and is written out in full rather than derived
     * from url, so moving the HTTP host does not move it.
     */
    String nettyUrl = "wss://api.example/ws";

    /**
     * Each prefix starts with "/" and none ends with one, so prefixes chain without doubled or
     * missing slashes. Callers see only the values: renaming a prefix is local to this file, but
     * editing a value moves every endpoint built on it.
     */
    String PREFIX_USER = "/user";
    String PREFIX_DUMBBELL = "/dumbbell";
    String PREFIX_ROPE = "/ropeskipping";
    String PREFIX_BICYCLE = "/motorbike";
    String PREFIX_DEVICE = "/device";
    String PREFIX_STEP = "/stepper";
    String PREFIX_FILE = "/file";
    String PREFIX_STATISTICS = "/statistics";
    String PREFIX_MATCH = "/match";
    String PREFIX_SCALE = "/scale";
    String PREFIX_TRAIN = "/train";
    String PREFIX_POINT = "/point";
    String PREFIX_DATA = "/datas";
    String PREFIX_CONFIG = "/config";
    String PREFIX_NETTY = "/netty";
    String PREFIX_CLUB ="/club";

    String LoginURL = url + PREFIX_USER + "/login.do";
    String RegistURL = url + PREFIX_USER + "/regist.do";
    /**
     * This constant and the one after it share the "/user" root but use different paths, so the
     * two steps hit separate endpoints.
     */
    String RePWURL = url + PREFIX_USER + "/RePW.do";   //账户存在并且短信验证成功
    String UpdatePWURL = url + PREFIX_USER + "/updatePW.do";   //设置新密码
    String URL_AUTO_LOGIN = url + PREFIX_USER + "/automaticLogin.do";   //自动登录
    /**
     * These point to an HTML page rather than a .do endpoint, and the host is literal. The second
     * already carries a query string, so any extra parameter must be added with "&", not "?".
     */
    String URL_POINT = "https://api.example/ropeskipping/skippingRope.html";
    String URL_POINT_SIGN = "https://api.example/ropeskipping/skippingRope.html?flag=2";
    String URL_SENDDO = url + PREFIX_USER + PREFIX_CONFIG + "/send.do";   //短信发送
    String TourURL = url + "/tourist/touristExperience.do";
    String QuestionURL = url + PREFIX_USER + "/uploadFile.do";
    String SET_COACH_GENDER = url + PREFIX_USER + "/setCoachGender.do";
    //更新个人信息
    String UPDATE_TIMEZONE = url + PREFIX_USER + "/setting/setTimeZone.do";
    /**
     * The message endpoints further down use "/netty/message/..." while these two use
     * "/netty/config/...", so the two sets of strings differ even where the final file name
     * matches.
     */
    String MESSAGE_READ = url + PREFIX_NETTY + "/config/messageRead.do";
    String MESSAGE_DEVICE = url + PREFIX_NETTY + "/config/messageDevice.do";
    /**
     * These training lists join their path straight to url, with no PREFIX_ constant, so editing a
     * prefix does not touch them.
     */
    String URL_TouristTrainingPlanList = url + "/TouristTraining/TouristTrainingList.do";
    String URL_FreeTrainingList = url + "/FreeTraining/FreeTrainingList.do";
    String URL_PlanTrainingList = url + "/PlanTraining/PlanTrainingList.do";
    String URL_newPlanTrainingList = url + "/CourseTraining/newPlanTrainingList.do";
    String COURSE_PLAN_TRAINING_LIST = url + "/CourseTraining/coursePlanTrainingList.do";
    /**
     * Unlike its neighbours, this one goes through PREFIX_DUMBBELL and "/train", so it resolves
     * under "/dumbbell/train/".
     */
    String COURSE_NEW_PLAN_TRAINING_LIST = url + PREFIX_DUMBBELL + "/train/planTrainingRevisionList.do";
    String URL_THIRD_PARTY_LOGIN = url + PREFIX_USER + "/account/thirdPartyLogin.do";
    /**
     * The token refresh and logout paths live under "/user/account" together with the newer login
     * endpoints, not directly under "/user" like LoginURL.
     */
    String REFRESH_TOKEN = url + PREFIX_USER + "/account/refreshToken.do";
    String LOGOUT_FAILURE = url + PREFIX_USER + "/account/logout.do";
    String UPDATE_PWD = url + PREFIX_USER + "/account/updatePassword.do";
    String CLOSE_WINDOW = url + PREFIX_USER + "/activity/closeWindow.do";

    /**
     * 测试阶武广场相关
     */
    String ALL_SUM_TRAIN = url + PREFIX_STATISTICS + "/getBestData.do";
    /**
     * STATISTIC_ROPE_RANK further down holds the same string. Equal compile-time strings are
     * interned, so the two even compare equal with ==, but editing one leaves the other unchanged.
     */
    String ROPE_RANK = url + PREFIX_STATISTICS + "/getStatisticRopeRank.do";

    /**
     * 首页 统计相关
     */
    String GET_MONTH_STATISTICS = url + PREFIX_STATISTICS + "/getMonthStatistics.do";
    /**
     * GETWEEKCOLUMN and GET_WEEK_COLUMN fold to the same string, so callers using either name
     * reach the same endpoint.
     */
    String GETWEEKCOLUMN = url + PREFIX_STATISTICS + "/getWeekColumn.do";
    String GET_WEEK_COLUMN = url + PREFIX_STATISTICS + "/getWeekColumn.do";
    String GET_DAY_COLUMN = url + PREFIX_STATISTICS + "/getDayColumn.do";
    String GET_MONTH_COLUMN = url + PREFIX_STATISTICS + "/getMonthColumn.do";
    String GET_DAY_STATISTICS = url + PREFIX_STATISTICS + "/getDayStatistics.do";
    String GET_WEEK_STATISTICS = url + PREFIX_STATISTICS + "/getWeekStatistics.do";
    String GET_MONTH_CONTRAST = url + PREFIX_STATISTICS + "/getRadarPartMonth.do";
    /**
     * The weekly radar endpoint goes under "/dumbbell/statistics" while the monthly one above uses
     * the top-level "/statistics", so the pair does not share a root.
     */
    String GET_WEEK_CONTRAST = url + PREFIX_DUMBBELL + "/statistics/getRadarPartWeek.do";
    String TOTAL_STATISTICS = url + PREFIX_STATISTICS + "/getStatisticsTotal.do";
    String USER_STATISTICS_DATA = url + PREFIX_STATISTICS + "/userData.do";
    String LEVEL_1RM = url + PREFIX_STATISTICS + "/level1RM.do";

    /**
     * 日志上传
     */
    String UPLOAD_FILE = "https://api.example/server-service/log/uploadZip.do?type=FIT";
    /**
     * 用户请求相关接口
     */
    String SENDPHONECODE = url + PREFIX_USER + "/account/smsCode.do";
    String CHECKPHONECODE = url + PREFIX_USER + "/account/checkCode.do";
    String PHONELOGIN = url + PREFIX_USER + "/account/mobileLogin.do";
    /**
     * This is not a URL: it is a five-digit string with no host or path joined to it, so it cannot
     * be requested as an endpoint on its own.
     */
    String SENDREALTIMEDATA = "10006";
    String PHONELOSTRESET = url + PREFIX_USER + "/account/bindPass.do";
    /**
     * Like SENDREALTIMEDATA, these are bare digit strings. Every digit string in this interface is
     * currently distinct from the others, so each value maps back to one name; a new code should
     * keep that property.
     */
    String GETUNREADMESSAGECMD = "10007";
    String OBTAIN_WEB_NEW_TIME = "10009";
    String CONNECTIONCLOSEDRESULT = "20008";
    String UNREADMESSAGESRESULT = "20009";
    String TOKENINVALIDRESULT = "20010";
    String TOKENEXPIREDRESULT = "20011";
    String UNLOCK_STRENGTH_CHALLENGE_LEVEL_RESULT = "20012";
    String LOGINBYTOKEN = url + PREFIX_USER + "/account/userInfo.do";
    String BINDPHONE = url + PREFIX_USER + "/bindInfo.do";
    String WECHATPHONEUNBAND = url + PREFIX_USER + "/unbind.do";
    String HISTORY_TIPS = url + PREFIX_USER + "/task/getCheckin.do";
    String POINT_GETTASK = url + PREFIX_USER + "/task/getTask.do";
    String ROPE_MARK = url + PREFIX_USER + "/task/checkin.do";
    /**
     * This task sign-up path is "/user/task/signUp.do", separate from the activity sign-up path
     * used by NEW_YEAR_SIGN_UP and COURSE_SIGNUP.
     */
    String SIGNUP = url + PREFIX_USER + "/task/signUp.do";
    String POINT_RUNTIME = url + PREFIX_USER + "/point/queryPoint.do";
    String HOT_ACTIVITY = url + PREFIX_USER + "/activity/getRecommend.do";
    String SHARE_SUCCESS = url + PREFIX_USER + "/task/shareSuccess.do";
    String SLOT_PROMO = url + PREFIX_USER + "/promo/getBySlot.do";
    String RECOMMEND_HOME = url + PREFIX_USER + "/promo/getByRecommend.do";
    String TOPIC_HOME = url + PREFIX_USER + "/topic/getHomePageTopic.do";
    String PUNCH_IN = url + PREFIX_USER + "/activity/punchIn.do";
    String ACTIVITY_INFO = url + PREFIX_USER + "/activity/get.do";
    String MAKE_UP_RECORD = url + PREFIX_USER + "/activity/makeUpRecord.do";
    String IF_MAKE_UP = url + PREFIX_USER + "/activity/getIfMakeUp.do";
    String ALL_ACTIVITY = url + PREFIX_USER + "/activity/getAll.do";
    String ACTIVITY_ADVERTISE = url + PREFIX_USER + "/activity/getAdvertise.do";
    String HTML_ACTIVITY_URL = url + PREFIX_USER + "/activity/getH5Url.do";
    /**
     * The V2 variant appends "/V2" after ".do" instead of versioning a path segment, so it differs
     * from the line above only by that suffix.
     */
    String HTML_ACTIVITY_URL_V2 = url + PREFIX_USER + "/activity/getH5Url.do/V2";
    String CHECK_ONLY_BIND = url + PREFIX_USER + "/activity/checkOnlyBind.do";
    String SQUAT_UPLOAD = url + PREFIX_USER + "/activity/qixiRecord.do";
    String FEEDBACKGUESS = url + PREFIX_USER + "/setting/getFeedbackGuess.do";
    String USER_FEEDBACK = url + PREFIX_USER + "/setting/userFeedback.do";
    String MYFEEDBACK = url + PREFIX_USER + "/setting/getMyFeedback.do";
    String USER_QUESTIONNAIRE = url + PREFIX_USER + "/setting/questionnaire.do";
    String USER_NOTICE = url + PREFIX_USER + "/config/getNotice.do";
    String USER_SETTINGS = url + PREFIX_USER + "/info/setting.do";
    String UPLOAD_SHARE = url + PREFIX_USER + "/uploadShare.do";
    String UPLOADIMG = url + PREFIX_USER + "/info/uploadImg.do";
    /**
     * These file endpoints sit directly under "/user", while QuestionURL uses the different path
     * "/user/uploadFile.do".
     */
    String UPLOADFILE = url + PREFIX_USER + "/fileupload.do";
    String DELETEFILE = url + PREFIX_USER + "/filedelete.do";
    String ACTIVITY_SHARE = url + PREFIX_USER + "/activity/share.do";
    String ACTIVITY_FEEDBACK = url + PREFIX_USER + "/activity/activityFeedback.do";
    String WEB_ADDRESS = url + PREFIX_USER + "/web/address.do";
    String GET_USER_COUNT = url + PREFIX_DUMBBELL + "/train/recommendPlanUserCount.do";
    String RECOMMEND_PLAN = url + PREFIX_DUMBBELL + "/train/recommendPlan.do";
    String CHECK_PLAN_DAY = url + PREFIX_DUMBBELL + "/train/checkPlanDay.do";
    String ADD_TRAIN_RECORD = url + PREFIX_DUMBBELL + "/train/addTrainingRecord.do";
    String SHARE_DATA = url + PREFIX_DUMBBELL + "/statistics/shareData.do";
    String ADVICE_ALL = url + PREFIX_DUMBBELL + "/statistics/adviceAll.do";
    String RANKING_LIST = url + PREFIX_DUMBBELL + "/statistics/rankingList.do";
    String GET_CALENDAR = url + PREFIX_DUMBBELL + "/statistics/getCalendar.do";
    String GET_SPORT_DATES = url + PREFIX_DUMBBELL + "/commonSchedule/getSportDates.do";
    String GET_DIARY_DATE = url + PREFIX_DUMBBELL + "/commonSchedule/getDiaryDates.do";
    String GET_WATER_DATE = url + PREFIX_DUMBBELL + "/commonSchedule/getDrinkDates.do";
    String GET_WEIGHT_DATE = url + PREFIX_DUMBBELL + "/commonSchedule/getWeightDates.do";
    String OBTAIN_WATER_RECORDS = url + PREFIX_DUMBBELL + "/drink/getUserDrinkInfo.do";
    String UPDATE_WATER_RECORDS = url + PREFIX_DUMBBELL + "/drink/record.do";
    String UPDATE_WATER_TARGET = url + PREFIX_DUMBBELL + "/drink/updateTarget.do";
    String WATER_ADD_REMIND = url + PREFIX_DUMBBELL + "/drink/addRemind.do";
    String SCHEDULE_WATER_REMIND = url + PREFIX_DUMBBELL + "/drink/getRemindList.do";
    String UPDATE_REMIND = url + PREFIX_DUMBBELL + "/drink/updateRemindStatus.do";
    String DELETE_REMIND = url + PREFIX_DUMBBELL + "/drink/delRecord.do";
    String DELETE_WATER_REMIND = url + PREFIX_DUMBBELL + "/drink/delRemind.do";
    String UPLOAD_DRINK_SETTING = url + PREFIX_DUMBBELL + "/drink/updateDrinkSetting.do";
    /**
     * Target setting lives under "/statistics/homePage" and not under "/user/setting" like most
     * user preferences.
     */
    String TARGET_SETTING = url + PREFIX_STATISTICS + "/homePage/targetSetting.do";
    String FITNESS_UPDATE = url + PREFIX_DUMBBELL + "/sportsSchedule/update.do";
    String TRAINING_RECORDS = url + PREFIX_STATISTICS + "/trainingRecordList.do";
    String USER_OTHER_SETTING = url + PREFIX_USER + "/setting/userSetting.do";
    String GET_FITNESS_BY_DATE = url + PREFIX_DUMBBELL + "/sportsSchedule/getByDate.do";
    /**
     * The "/club" segment is written literally here instead of through PREFIX_CLUB. The result is
     * the same, but editing PREFIX_CLUB would not change these two.
     */
    String USER_HOME_RECOMMEND = url + PREFIX_USER + "/club/clubHomeRecommend.do";
    String USER_MAIN_CLUB = url + PREFIX_USER + "/club/homeRecommend.do";


    //更多项目相关接口
    String USER_WEEK_WALK_RANKING = url + PREFIX_STATISTICS + "/userWeekWalkRanking.do";
    String USER_MONTH_WALK_RANKING = url + PREFIX_STATISTICS + "/userMonthWalkRanking.do";
    String USER_DAY_WALK_RANKING = url + PREFIX_STATISTICS + "/userDayWalkRanking.do";
    String IS_SHOW_SCHEDULE = url + PREFIX_USER + "/home/isShowSchedule.do";


    //关注相关接口
    String SEARCH_PEOPLE = PREFIX_USER + "/follow/search.do";
    String FOLLOW_RECOMMEND_LIST = PREFIX_USER + "/follow/getRecommend.do";
    String FOLLOW_PERSON = PREFIX_USER + "/follow/addFollowing.do";//关注
    String FOLLOW_PEOPLE_LIST = PREFIX_USER + "/follow/getFollowing.do";
    String GET_FOLLOW_INFO = PREFIX_USER + "/follow/getFollowInfo.do";
    String CANCEL_FOLLOW = PREFIX_USER + "/follow/cancelFollowing.do";
    String FANS_LIST = url + PREFIX_USER + "/follow/getFollowers.do";

    //绑定微信相关接口
    String BIND_WECHAT_OPENID = url + PREFIX_USER + "/account/bindWechatOpenid.do";

    /**
     * 活动相关接口
     */
    String WATCH_MATCH_NUMBER = "10008";
    String ADPOPUP = url + "/user/tracker/advertisingPopup.do";
    String MINE_ACTIVITY = url + PREFIX_USER + "/activity/getByStatus.do";
    // 首次给APP埋点的接口
    String QUERY_USER_FIRST_BEHAVIOR = "https://api.example/user/tracker/getOnceStatus.do";
    /**
     * COURSE_SIGNUP further down holds the identical string, so both names resolve to one
     * endpoint.
     */
    String NEW_YEAR_SIGN_UP = url + PREFIX_USER + "/activity/signUp.do";
    String GET_SIGN_UP = url + PREFIX_USER + "/activity/getIfSignUp.do";
    /**
     * These four write the host literally while SHOP_H5URL between them uses url, so only
     * SHOP_H5URL moves if url changes.
     */
    String MATCH_INCREASE_MEMBER = "https://api.example/statistics/tracker/track.do";
    String SHOP_ORDER_H5URL = "https://api.example/shop/order/getOrderH5Url.do";
    String SHOP_H5URL = url + "/shop/shopMall/getShopH5Url.do";
    String SUBMIT_ORDER_TID = "https://api.example/user/activity/audit/submit.do";
    String OBTAIN_USER_STATE = "https://api.example/user/activity/audit/getStatus.do";

    /**
     * 音乐活动相关接口
     */
    String MUSIC_ACTIVITY = url + PREFIX_USER + "/activity/music/musicActivity.do";
    String MUSIC_INFO = url + PREFIX_USER + "/activity/music/musicInfo.do";
    String MUSIC_RECORD = url + PREFIX_USER + "/activity/music/record.do";
    String HAPPY_RANK = url + PREFIX_USER + "/activity/music/currentRank.do";
    String HAPPY_RECOMMEND = url + PREFIX_USER + "/activity/music/recommend.do";
    String HAPPY_FOLLOW_PAGE_INFO = url + PREFIX_USER + "/activity/music_user/followPageInfo.do";
    String CURRENT_USER_STATE = url + PREFIX_USER + "/activity/music_user/currentUserState.do";
    String PRACTICE_UPDATECYCLICFLAG = url + PREFIX_USER + "/activity/music_user/updateCyclicFlag.do";
    String PRACTICE_BASE_DATA = url + PREFIX_USER + "/activity/music/practice/baseData.do";
    String PRACTICE_CREATE = url + PREFIX_USER + "/activity/music/practice/create.do";
    String PRACTICE_DELETE = url + PREFIX_USER + "/activity/music/practice/delete.do";
    String PRACTICE_MODIFY = url + PREFIX_USER + "/activity/music/practice/modify.do";
    String PRACTICE_MUSIC_INFO = url + PREFIX_USER + "/activity/music/practice/practiceInfo.do";
    String PRACTICE_MUSIC_LIST = url + PREFIX_USER + "/activity/music/practice/allMusicList.do";
    String PRACTICE_MUSIC_UNLOCK_LIST = url + PREFIX_USER + "/activity/music/practice/unLockList.do";
    String RANDOM_CUSTOM_PLAYLIST = url + PREFIX_USER + "/activity/music/practice/randomCustomPlayList.do";
    String RANDOM_PLAYLIST = url + PREFIX_USER + "/activity/music/practice/randomPlayList.do";

    /*
     * 跳绳模式下的活动*/
    String ROPE_ENTER = url + PREFIX_ROPE + "/user/getBindState.do";
    String ROPE_GET_INVIDE_CODE = url + PREFIX_ROPE + "/page/getRopeSkippingMatchCode.do";
    String ROPE_JOIN_TEAM_MATCH = url + PREFIX_ROPE + "/match_record/joinTeamMatch.do";// 组队加队
    String ROPE_OBTAIN_MATCH = url + PREFIX_ROPE + "/page/getMatch.do";// 获取自己已发布或者未发布的版本（已发布就是完成的）
    String ROPE_OBTAIN_PERSONAL_ACHIEVE = url + PREFIX_ROPE + "/page/getUserMatch.do";
    String ROPE_SEE_MATCH_BY_CODE = url + PREFIX_ROPE + "/page/getMatchInfoByCode.do";// 根据邀请码查看加入的活动
    String ROPE_GET_MATCH_INFO = url + PREFIX_ROPE + "/page/getMatchInfo.do";// 根据id查详情并展示阶武排名图
    String ROPE_JOIN_MATCH = url + PREFIX_ROPE + "/match_record/create.do";
    /*
     * 跳绳模式下比赛接口*/
    String MATCH_CREATE = url + PREFIX_ROPE + PREFIX_MATCH + "/create.do";
    String MATCH_GENERATE_CODE = url + PREFIX_ROPE + PREFIX_MATCH + "/generateCode.do";
    String MATCH_UPDATE_TEAM_NAME = url + PREFIX_ROPE + PREFIX_MATCH + "/updateTeamName.do";
    String MATH_DETAIL = url + PREFIX_ROPE + PREFIX_MATCH + "/get.do";
    String MATCH_MY = url + PREFIX_ROPE + PREFIX_MATCH + "/getByUser.do";
    String MATCH_ALL = url + PREFIX_ROPE + "/match/getAll.do";
    String MATCH_DETAIL_BY_CODE = url + PREFIX_ROPE + PREFIX_MATCH + "/getByCode.do";
    /**
     * The member list lives under "/ropeskipping/match_record", shared with the join endpoints
     * above, rather than under the match prefix.
     */
    String MATCH_MEMBER = url + PREFIX_ROPE + "/match_record/findByMatch.do";
    /**
     * The rules entry points to an HTML page under the rope prefix, while MATCH_RULES uses the
     * general "/user/web" page endpoint.
     */
    String MATCH_RULE = url + PREFIX_ROPE + "/rivalryRule.html";
    String MATCH_RULES = url + PREFIX_USER + "/web/generalHtml.do";
    String MATCH_INVITE_INFO = url + PREFIX_ROPE + PREFIX_MATCH + "/getInviteInfo.do";


    /*
     * 跳绳设备*/
    String BINDING_DIFF = PREFIX_DATA + "/diff.do";


    /*
     * 奖牌*/
    String ROPE_STRENGTHCHALLENGE = url + PREFIX_ROPE + "/strengthChallenge/get.do";
    String ROPE_STRENGTH_CHALLENGE_BEST = url + PREFIX_ROPE + "/strengthChallenge/best.do";
    String GET_NEW_YEAR_RANK = url + PREFIX_USER + "/activity/newYear/getRank.do";
    String BADGE_INFO = url + PREFIX_ROPE + "/badge/getByUser.do";
    String EXAM_LIST = url + PREFIX_ROPE + "/exam/get.do";
    String LEVEL_CHALLENGE_LIST = url + PREFIX_ROPE + "/levelChallenge/get.do";
    /**
     * The "/user" root is spelled literally, so this sits under "/user/activity/newYear" like
     * GET_NEW_YEAR_RANK.
     */
    String GET_DEVICE = url + "/user/activity/newYear/getDevice.do";
    /*
     * 跳绳配置接口*/
    String SETTING_OBTAIN = url + PREFIX_ROPE + "/setting/get.do";
    String SETTING_UPDATE = url + PREFIX_ROPE + "/setting/update.do";
    String ROPE_UNBIND_HARDWARE = url + PREFIX_ROPE + "/user/ropeSkippingUnBind.do";
    String UPLOAD_RECODES = url + PREFIX_ROPE + "/training/record.do";
    String STATISTIC_TRAINING_RECODE = url + PREFIX_ROPE + "/training/getById.do";


    //计步相关接口
    String SETTING_STEP_OBTAIN = url + PREFIX_STEP + "/setting/get.do";
    String SETTING_STEP_UPDATE = url + PREFIX_STEP + "/setting/update.do";
    String STATISTIC_TRAINING_RECODE_STEP = url + PREFIX_STEP + "/training/getById.do";
    String STATISTICS_WALK = url + PREFIX_STATISTICS + "/getStatisticsWalk.do";
    String STATISTIC_ADD_WALK_BATCH = url + PREFIX_STATISTICS + "/addWalkBatch.do";
    /**
     * The step game endpoints share "/stepper/game", while the carousel one also lives there
     * despite its different naming.
     */
    String STEPER_GAME_REWARD_ALL = url + PREFIX_STEP + "/game/rewardAll.do";
    String STEPER_GAME_PRIZE = url + PREFIX_STEP + "/game/reward.do";
    String STEPER_GAME_MY_REWARD = url + PREFIX_STEP + "/game/award.do";
    String STEPER_GAME_EXCHANGE = url + PREFIX_STEP + "/game/redeemCoupons.do";
    String STEP_CAROUSEL = url + PREFIX_STEP + "/game/allUserReward.do";
    String STEP_UPLOAD_RECODES = url + PREFIX_STEP + "/training/record.do";

    /**
     * 计划模板相关
     */
    String INFO_BY_QRCODE_TEMPLATE = url + PREFIX_DUMBBELL + "/planTemplate/getTemplateInfoByQrCode.do";
    String CREATE_TEMPLATE = url + PREFIX_DUMBBELL + "/planTemplate/create.do";
    String UPDATE_TEMPLATE = url + PREFIX_DUMBBELL + "/planTemplate/update.do";
    String GET_PLAN_TEMPLATE = url + PREFIX_DUMBBELL + "/planTemplate/get.do";
    String DELETE_TEMPLATE = url + PREFIX_DUMBBELL + "/planTemplate/delete.do";
    String OBTAIN_TEMPLATE_DETAIL = url + PREFIX_DUMBBELL + "/planTemplate/getDetails.do";
    String QRCODE_TEMPLATE = url + PREFIX_DUMBBELL + "/planTemplate/createShareTemplateQrCode.do";
    String CHANGE_AUTO_TEMPLATE = url + PREFIX_DUMBBELL + "/planTemplate/isAddTemplate.do";

    /**
     * 设备相关网络请求
     */
    String RECEIVE_DEVICE_TOKEN = url + PREFIX_USER + "/account/deviceToken.do";
    String DEVICE_MODE_LIST = url + PREFIX_USER + "/config/equipmentModelList.do";
    String BINDING_FITMIND_UNIT = url + PREFIX_USER + "/config/bindingFitMindUnit.do";


    /**
     * 消息相关接口
     */
    String OBTAIN_MESSAGE_LIST = url + PREFIX_NETTY + "/message/messageDevice.do";
    String MESSAGE_SET_ONE_READ = url + PREFIX_NETTY + "/message/messageRead.do";
    String MESSAGE_SET_ALL_READ = url + PREFIX_NETTY + "/message/allRead.do";
    String ALLREAD_UNREADNUM = url + PREFIX_CONFIG + "/allReadOrUnReadNum.do";

    /**
     * 更多相关接口
     */
    String MEDAL_BEST = url + PREFIX_USER + "/medal/getBestMedal.do";
    String MEDAL_ALL = url + PREFIX_USER + "/medal/getAll.do";
    String MEDAL_DETAIL = url + PREFIX_USER + "/medal/get.do";  //通过id获取奖牌
    String MEDAL_ALL_NEW = url + PREFIX_USER + "/medalGroup/getAllMedals.do";
    /**
     * The version marker sits as a path segment before the file name ("/medalGroup/V2/"), unlike
     * the "/V2" suffix on HTML_ACTIVITY_URL_V2.
     */
    String MEDAL_ALL_NEW_V2 = url + PREFIX_USER + "/medalGroup/V2/getAllMedals.do";
    String VIDEO_PROGRESS = url + PREFIX_USER + "/course/statistics.do";
    String MEMBER_USER_DETAIL = url + PREFIX_USER + "/member/getUserDetails.do";
    /**
     * The coupon endpoints use a literal "/shop" segment directly after url; no PREFIX_ constant
     * covers it.
     */
    String GIFT_IMG = url + "/shop/coupon/loginCoupon.do";
    String GIFT_OBTAIN = url + "/shop/coupon/putLoginCoupon.do";
    String COUPON_ALL = url + "/shop/coupon/getAll.do";
    String COUPON_MINE = url + "/shop/coupon/getByUser.do";
    String COUPON_REDEEM = url + "/shop/coupon/redeem.do";
    String OBTAIN_MEMBER_INFO = url + PREFIX_USER + "/member/getUserMemberInfo.do";
    String SUBMIT_MEMBER_ORDER = url + PREFIX_USER + "/member/submit.do";

    /**
     * 钱包相关接口
     */
    String MY_WALLET = url + PREFIX_USER + "/wallet/myWallet.do";
    String MY_WALLET_DETAILS = url + PREFIX_USER + "/wallet/balanceRecord.do";
    String WITHDRAW = url + PREFIX_USER + "/wallet/withdraw.do";
    String REDEEM_GIFT_MONEY = url + PREFIX_USER + "/wallet/gift_card.do";
    String CASH_GIFT_DETAIL = url + PREFIX_USER + "/wallet/gift_card/record.do";

    /**
     * 专属视频
     */
    String COURSE_INFO = url + PREFIX_USER + "/course/get.do";
    String COURSE_LIST = url + PREFIX_USER + "/course/getAll.do";
    String COURSE_CONDITION = url + PREFIX_USER + "/courseCondition/getConditions.do";
    String COURSE_H5URL = url + PREFIX_USER + "/course/getCourseH5Url.do";
    String COURSE_SIGNUP = url + PREFIX_USER + "/activity/signUp.do";
    String COURSE_STATUS = url + PREFIX_USER + "/activity/getCourseStatus.do";
    String LIVE_COURSE_LIST = url + PREFIX_USER + "/liveCourse/getAll.do";
    String COURSE_SCHEDULE_LIST = url + PREFIX_USER + "/course/searchFollow.do";
    String GET_RECORD = url + PREFIX_USER + "/course/getRecord.do";
    /**
     * {courseId} sits in the middle of the path and must be replaced before sending; for example,
     * course 5 gives ".../user/course/5/group/getGroup.do".
     */
    String TWENTY_ONE_GET_GROUP = url + PREFIX_USER + "/course/{courseId}/group/getGroup.do";
    String TWENTY_ONE_LIKE = url + PREFIX_USER + "/common/like.do";
    /**
     * The course schedule is created and edited under the dumbbell prefix, unlike the other course
     * endpoints, which use "/user/course".
     */
    String CREATE_COURSE_SCHEDULE = url + PREFIX_DUMBBELL + "/course-schedule/create.do";
    String EDIT_COURSE_SCHEDULE = url + PREFIX_DUMBBELL + "/course-schedule/edit.do";

    /**
     * 通用接口
     */
    String ERROR_RELA = url + PREFIX_CONFIG + "/actErrorRelaAll.do";
    String ERROR_AUDIO = url + PREFIX_CONFIG + "/errorAudioAll.do";
    String ACT_POINTS_AUDIO = url + PREFIX_CONFIG + "/actPointsAudioAll.do";
    String ZERO_SHARE = url + PREFIX_USER + "/activity/freePurchase/shareData.do";

    /**
     * 阶武报名选择
     */
    String BIND_DEVICE = url + PREFIX_USER + "/config/bindingEquipment.do";
    String BIND_DEVICE_FAIL = url + PREFIX_USER + "/config/bundleEquipmentFail.do";


    /**
     * 初级模式统计相关
     */
    String BICYCLE_MAIN = url + PREFIX_BICYCLE + "/getMotorBike.do";
    String STATISTICS_BICYCLE_ALL = url + PREFIX_BICYCLE + "/getMotorBikeAll.do";
    String STATISTICS_BICYCLE_DAY = url + PREFIX_BICYCLE + "/getMotorBikeColumnDay.do";
    String STATISTICS_BICYCLE_WEEK = url + PREFIX_BICYCLE + "/getMotorBikeColumnWeek.do";
    String STATISTICS_BICYCLE_MONTH = url + PREFIX_BICYCLE + "/getMotorBikeColumnMonth.do";
    String STATISTICS_DATA = url + PREFIX_STATISTICS + "/getStatistics.do";
    /**
     * The v1 home-page paths use hyphenated segments, and several later entries extend
     * "/plan-collection" with "/details", "/details/plan" and "/details/reset".
     */
    String DUMBBELL_PLAN_DETAILS = url + PREFIX_DUMBBELL + "/v1/home-page/sport-details.do";
    String DUMBBELL_HOME_PLAN = url + PREFIX_DUMBBELL + "/v1/home-page/plan-collection.do";
    String DUMBBELL_HOME_DATE = url + PREFIX_DUMBBELL + "/v1/home-page/sport-dates.do";
    String DUMBBELL_DELETE_SCHEDULE = url + PREFIX_DUMBBELL + "/v1/home-page/all-schedule.do";
    String CREATE_FITNESS = url + PREFIX_DUMBBELL + "/sportsSchedule/create.do";
    String CREATE_SCHEDULE_V3 = url + PREFIX_DUMBBELL + "/sportsSchedule/V3/create.do";
    String UPDATE_SCHEDULE_V3 = url + PREFIX_DUMBBELL + "/sportsSchedule/V3/update.do";
    String GET_BY_PLAN_ID = url + PREFIX_DUMBBELL + "/sportsSchedule/getByPlanId.do";
    String GET_BY_PLAN_ID_V3 = url + PREFIX_DUMBBELL + "/sportsSchedule/V3/getByPlanId.do";
    String FITNESS_DELETE = url + PREFIX_DUMBBELL + "/sportsSchedule/delete.do";
    String GET_FITNESS_DATA_BY_ID = url + PREFIX_DUMBBELL + "/sportsSchedule/getDataById.do";
    /**
     * The version segment is lowercase "v2" here but "V2" and "V3" in neighbours; each string is
     * sent exactly as written.
     */
    String GET_SPORT_DATAS = url + PREFIX_DUMBBELL + "/sportsSchedule/v2/getDataById.do";
    String SPORT_DATA_V2 = url + PREFIX_DUMBBELL + "/sportsSchedule/V2/getByDate.do";
    String SPORT_DIRECT_COMPLETE_V3 = url + PREFIX_DUMBBELL + "/sportsSchedule/V3/directCompletion.do";
    String RECORD_FEEDBACK = url + PREFIX_DUMBBELL + "/sportsSchedule/V3/recordFeedback.do";
    String GET_SCHEDULE_INFO_BY_QRCODE = url + PREFIX_DUMBBELL + "/sportsSchedule/getScheduleInfoByQrCode.do";
    String OBTAIN_QRCODE = url + PREFIX_DUMBBELL + "/sportsSchedule/generateShareQrCode.do";
    String PUSH_OFFICIAL = url + PREFIX_DUMBBELL + "/sportsSchedule/pushOfficial.do";
    /**
     * The scheduleTraining pairs come in a plain form and a "/v2/" form with the same file name,
     * so the right one is picked by constant name alone.
     */
    String FITNESS_DIRECT_COMPLETION = url + PREFIX_DUMBBELL + "/scheduleTraining/directCompletion.do";
    String SPORT_DIRECT_COMPLETE = url + PREFIX_DUMBBELL + "/scheduleTraining/v2/directCompletion.do";
    String GET_FITNESS_STATISTICS = url + PREFIX_DUMBBELL + "/scheduleTraining/getById.do";
    String SPORT_STATISTICS = url + PREFIX_DUMBBELL + "/scheduleTraining/v2/getById.do";
    String UPLOAD_FIT_RECORD = url + PREFIX_DUMBBELL + "/scheduleTraining/record.do";
    String CREATE_SPORT_ROPE = url + PREFIX_DUMBBELL + "/rope-schedule/create.do";
    String EDIT_SPORT_ROPE = url + PREFIX_DUMBBELL + "/rope-schedule/edit.do";
    String SPORT_ROPE_DETAILS = url + PREFIX_DUMBBELL + "/rope-schedule/detail.do";
    String CREATE_SPORT_RUN = url + PREFIX_DUMBBELL + "/run-schedule/create.do";
    String EIDT_SPORT_RUN = url + PREFIX_DUMBBELL + "/run-schedule/edit.do";
    String SPORT_RUN_DETAILS = url + PREFIX_DUMBBELL + "/run-schedule/detail.do";
    String PLANCOLLECTIONDETAILS = url + PREFIX_DUMBBELL + "/v1/home-page/plan-collection/details.do";
    String PLANCOLLECTIONDETAILS_DETAILS = url + PREFIX_DUMBBELL + "/v1/home-page/plan-collection/details/plan.do";
    String RESET_PLAN = url + PREFIX_DUMBBELL + "/v1/home-page/plan-collection/details/reset.do";
    String ARRANGE_TO_SCHEDULE = url + PREFIX_DUMBBELL + "/planTemplate/eventScheduler.do";
    String STATICSCORE = url + PREFIX_DUMBBELL + "/statistics/staticInfo.do";
    String GET_ACT_BY_POSITION = url + PREFIX_DUMBBELL + "/motion/getActByPosition.do";
    /**
     * "/V3" follows ".do", so this equals GET_ACT_BY_POSITION plus that suffix.
     */
    String MOTION_ALL = url + PREFIX_DUMBBELL + "/motion/getActByPosition.do/V3";
    String GET_POSITIONS = url + PREFIX_DUMBBELL + "/motion/getPositions.do";
    /**
     * This is the same string as GET_POSITIONS, so both names reach one endpoint.
     */
    String MOTION_POSITION = url + PREFIX_DUMBBELL + "/motion/getPositions.do";
    String GET_GROUP_INFO = url + PREFIX_DUMBBELL + "/motion/getGroupInfo.do";
    String GET_PLAN_INFO = url + PREFIX_DUMBBELL + "/motion/getPlanInfo.do";
    String GET_RECOMMEND_GROUP = url + PREFIX_DUMBBELL + "/motion/getRecommendGroup.do";
    String ADD_ACT = url + PREFIX_DUMBBELL + "/motion/addAct.do";
    String UPDATE_ACT = url + PREFIX_DUMBBELL + "/motion/updateAct.do";
    String DELETE_ACT = url + PREFIX_DUMBBELL + "/motion/deleteAct.do";
    /**
     * The V2 action endpoints live under "/motion/act/" with the new verbs add, edit and delete,
     * beside the older "/motion/addAct.do"-style paths.
     */
    String ADD_ACT_V2 = url + PREFIX_DUMBBELL + "/motion/act/add.do";
    String UPDATE_ACT_V2 = url + PREFIX_DUMBBELL + "/motion/act/edit.do";
    String DELETE_ACT_V2 = url + PREFIX_DUMBBELL + "/motion/act/delete.do";
    String ACTION_DETAIL = url + PREFIX_DUMBBELL + "/motion/act/getActDetails.do";
    String ACTION_GET_ALL = url + PREFIX_DUMBBELL + "/motion/act/getAll.do";
    String ACTION_SEARCH = url + PREFIX_DUMBBELL + "/motion/act/getByActName.do";
    String ACTION_GET_DEPTH1 = url + PREFIX_DUMBBELL + "/motion/act/tag/getAllDepth1.do";
    String ACTION_GET_DEPTH2 = url + PREFIX_DUMBBELL + "/motion/act/getByDepth1Tag.do";
    String ACTION_GET_DEPTH2_SIMPLIFY = url + PREFIX_DUMBBELL + "/motion/act/getByDepth1TagSimplify.do";
    String Action_CUSTOM_TAGS = url + PREFIX_DUMBBELL + "/motion/act/tag/getAllCustom.do";
    /**
     * 运动打卡
     */
    String USER_POINTSACTIVITIES = url + PREFIX_USER + "/points/pointsActivities.do";
    String USER_POINT_ALL = url + PREFIX_USER + "/points/detailsAll.do";     //查询所有的积分明细
    String USER_POINT_INCOME = url + PREFIX_USER + "/points/detailsPositive.do";   //获取积分明细-积分收入
    String USER_POINT_EXPENDITURE = url + PREFIX_USER + "/points/detailsNegative.do";   //获取积分明细-积分支出
    String USER_POINT_EXCHANGE = url + PREFIX_USER + "/points/exchangeCode.do";   //积分兑换码兑换
    String USER_OBTAIN_MIME_POINTS_CARDS = url + PREFIX_USER + "/points/getUserPointsCard.do";  //获取个人的积分卡片
    String POINT_USERDETAILS = url + PREFIX_USER + PREFIX_POINT + "/getUserDetails.do";


    //注销账号相关接口
    String CANCEL_USER = url + PREFIX_USER + "/account/getLogoffReason.do";
    String CANCEL_USER_SEND = url + PREFIX_USER + "/account/smsLogoff.do";

    /**
     * 俱乐部相关接口
     */
    String USER_MINE_CLUB = url + PREFIX_USER + PREFIX_CLUB + "/getByUser.do";
    String USER_CLUB_ALL = url + PREFIX_USER + PREFIX_CLUB + "/getAll.do";
    String USER_CLUB_SEARCH = url + PREFIX_USER + PREFIX_CLUB + "/query.do";
    String USER_CLUB_CREATE = url + PREFIX_USER + PREFIX_CLUB + "/create.do";
    String USER_CLUB_UPDATE = url + PREFIX_USER + PREFIX_CLUB + "/update.do";
    String USER_CLUB_INFO_ALL = url + PREFIX_USER + "/club_user/getMemberStatistics.do";
    String USER_CLUB_INVITATION_CODE = url + PREFIX_USER + "/club/getClubInvitationCode.do";
    String USER_CLUB_CLUB_USER = url + PREFIX_USER + "/club_user/getAllMembers.do";
    String USER_CLUB_JOIN = url + PREFIX_USER + "/club_user/join.do";
    String USER_CLUB_QUIT = url + PREFIX_USER + "/club_user/quit.do";
    /**
     * This is identical to USER_CLUB_JOIN, so both names post to "/user/club_user/join.do".
     */
    String ROPE_JOIN_CLUB = url + PREFIX_USER + "/club_user/join.do";
    String USER_CLUB_DELETE = url + PREFIX_USER + "/club_user/removeMembers.do";
    String USER_CLUB_GET_JOIN_CLUB = url + PREFIX_USER + "/club/getClubInsert.do";
    String USER_CLUB_GET_MINE_CLUB = url + PREFIX_USER + "/club/getClubCreate.do";
    String CLUBACTIVITYLIST = url + PREFIX_USER + "/activity/getClubActivityList.do";
    String PERSON_CLUB = url + PREFIX_USER + PREFIX_CLUB + "/getClub.do";
    String CANCELCLUBCODE = url + PREFIX_USER + PREFIX_CLUB + "/cancelClubCode.do";
    String DISSOLVE = url + PREFIX_USER + PREFIX_CLUB + "/dissolve.do";


    String WXSHOP_DETAILS_URL = url + PREFIX_USER + "/appCommon/getValue.do";
    String HOME_NAME = url + "/shop/shopMall/getShopAndroidUrl.do";
    /**
     * The reset path nests under "/user/pub/appCommon", while WXSHOP_DETAILS_URL uses
     * "/user/appCommon" without "/pub".
     */
    String RESTPASSWORD = url + PREFIX_USER + "/pub/appCommon/resetPass.do";
    String AGREE_SHARE = url + PREFIX_SCALE + "/useragreeShare.do";
    String EXIT_SHARE = url + PREFIX_SCALE + "/userexitShare.do";
    String KICK_SHARE = url + PREFIX_SCALE + "/userkickShare.do";

    /**
     * 阶武设备管理
     */
    String DEVICES_LIST = url + PREFIX_USER + PREFIX_DEVICE + "/getByCategory.do";
    String DEVICE_BIND = url + PREFIX_USER + PREFIX_DEVICE + "/bind.do";
    String DEVICE_UNBIND = url + PREFIX_USER + PREFIX_DEVICE + "/unbind.do";
    String DEVICE_UPDATE_NAME = url + PREFIX_USER + PREFIX_DEVICE + "/updateDeviceName.do";

    /**
     * 第三方登录
     */
    String USER_BINDTHIRDPARTY = url + PREFIX_USER + "/account/bindThirdParty.do";//第三方绑定
    String USER_UNBIND_THIRD_PARTY = url + PREFIX_USER + "/account/unbindThirdParty.do";//第三方解绑


    //测量设备
    String SOFTWARE_UPDATE = url + PREFIX_USER + PREFIX_CONFIG + "/softwareUpdate.do";    //软件更新接口
    /**
     * The digit codes for the measuring device are interleaved with URLs; nothing in the string
     * tells them apart except the lack of a scheme.
     */
    String BALANCE_COMMAND_LOGIN = "10001";
    String FORCE_DUNBUNDLING = url + PREFIX_USER + PREFIX_CONFIG + "/forcedUnbundling.do";
    String BALANCE_COMMAND_HEARBEATS = "10002";
    String BALANCE_COMMAND_OBTAIN_DATA = "10003";
    String BALANCE_COMMAND_CHANGE_LANGUAGE = "10004";  //通知后台修改斤斤，之类
    String BALANCE_COMMAND_DISMISS_RED_POINT = "10005";  //取消小红点
    String BALANCE_RESULT_HEATBEST = "20005";  //心跳包回应
    String BALANCE_RESULT_LOGIN_SUCCESS = "20004";
    String BALANCE_RESULT_UNBIND = "20003";   //云端页解绑了手机
    String BALANCE_RESULT_UNCLAIMEDATA = "20002";  //还有未领取的数据
    String BALANCE_RESULT_NEWDATA = "20001";
    /**
     * Scale member endpoints write the host literally, so they stay on that host even if url
     * changes.
     */
    String BALANCE_INSERT_SUB_USER = "https://api.example/scale/user/insertFatUser.do";   //添加测量成员
    /**
     * This relative path has no leading slash and ends with one, so a caller appends an id, giving
     * "scales/users/7". Joining it to url needs an extra "/".
     */
    String SCALE_SUSERS = "scales/users/";   //云端通用的用户信息
    String SHARE_FAT_USER = "https://api.example/scale/usershareFatUser.do";
    String USER_UPDATE_OTHER_USER_INFO = "https://api.example/scale/user/updateFatUser.do";
    String CHANGE_SCALE_UNIT_RESULT = "20007";
    String GET_FIRST_STATUS = "https://api.example/scale/usergetFirstStatus.do";
    String SELECT_FAT_USER = "https://api.example/scale/userselectFatUser.do";
    String DELETE_FAT_USER = "https://api.example/scale/userdeleteFatUser.do";
    String UNBIND_SCALE_DEVICE_RESULT = "20006";


    String TIMESTAMP = url + PREFIX_CONFIG + "/timestamp.do";
    String EXAMINECUSTOMRESOURCE = url + PREFIX_DUMBBELL + "/motion/examineCustomResource.do";
    String USER_PERSON_INFO = url + PREFIX_USER + "/home/getUserHome.do";

    /**
     * 近期训练统计
     */
    String ROPE_RANK_CALORIE = url + PREFIX_ROPE + "/statistics/calorieRankingList.do";  //热量
    String ROPE_RANK_TRAIN_TIME = url + PREFIX_ROPE + "/statistics/trainingTimeRankingList.do";  //训练时长
    String ROPE_RANK_NUMBER = url + PREFIX_ROPE + "/statistics/numRankingList.do";  //数量

    /**
     * Both entries live under "/dumbbell/statistics", not the top-level "/statistics" root.
     */
    String FREE_TRAIN_DETAIL = url + PREFIX_DUMBBELL + "/statistics/freeTrainDetail.do";//自由模式搜索详情
    String RANK_SLIDE = url + PREFIX_DUMBBELL + "/statistics/rankSlide.do";   //排行,统计 撸铁，自由统计

    /**
     * 数据中心
     */
    String STATISTICS_HOME = url + PREFIX_STATISTICS + "/v1/data-center/sport-log.do";
    String STATISTICS_CALENDAR_DATA = url + PREFIX_STATISTICS + "/v1/data-center/sport-log/calendar.do";
    String STATISTICS_MORE_RECODES = url + PREFIX_STATISTICS + "/v1/data-center/sport-log/records.do";
    String STATISTIC_BEST_RECODES = url + PREFIX_STATISTICS + "/record/getBestRecords.do";
    String STATISTIC_RECODES = url + PREFIX_STATISTICS + "/record/getUserRecords.do";
    String STATISTIC_RANK = url + PREFIX_STATISTICS + "/rank/getRank.do";
    /**
     * This is the same string as ROPE_RANK near the top.
     */
    String STATISTIC_ROPE_RANK = url + PREFIX_STATISTICS + "/getStatisticRopeRank.do";


    String WX_ROBOT_KEY = "YOUR_WX_ROBOT_KEY";
    /**
     * These mirror the column endpoints under "/statistics" with the same file names, but the
     * dumbbell prefix makes them separate endpoints.
     */
    String STATISTICS_DUMBBELL_WEEK = url + PREFIX_DUMBBELL + "/statistics/getWeekColumn.do";
    String STATISTICS_DUMBBELL_MONTH = url + PREFIX_DUMBBELL + "/statistics/getMonthColumn.do";
    String STATISTICS_DUMBBELL_DAY = url + PREFIX_DUMBBELL + "/statistics/getDayColumn.do";
    String STATISTIC_TRAINING_RECODE_DUMBBELL = url + PREFIX_DUMBBELL + "/training/getById.do";
    String UPLOAD_DUMBBELL_RECODES = url + PREFIX_DUMBBELL + "/training/record.do";
    //私教课程
    String UPDATE_FREE_PLAN_NAME = url + "/train/updateFreePlanName.do";
    String COMPLETE_MEMBER_TASK = url + PREFIX_USER + "/member/completeMemberTask.do";

    /**
     * The value equals the field name and holds no host or path, so it is a plain key, not an
     * endpoint.
     */
    String freeTrainingNumber = "freeTrainingNumber";

    /**
     * The host is literal, and the path "/user/account/smsLogin.do" differs from PHONELOGIN's
     * "/user/account/mobileLogin.do".
     */
    String smsLogin = "https://api.example/user/account/smsLogin.do";
    //体重相关
    String POST_WEIGHT_INFO = url + PREFIX_DUMBBELL + "/weight/record.do";
    String GET_WEIGHT_INFO = url + PREFIX_DUMBBELL + "/weight/getWeightInfo.do";
    String WEIGHT_STATISTICS = url + PREFIX_DUMBBELL + "/weight/getWeightForDate.do";
    String WEIGHT_FOR_DATA = url + PREFIX_DUMBBELL + "/weight/getWeightForDateAll.do";
    String UPDATE_WEIGHT_TARGET = url + PREFIX_DUMBBELL + "/weight/updateTarget.do";
    String CHANGE_LANGUAGE = url + PREFIX_USER + "/setting/setLanguage.do";
    String DELETE_WEIGHT_INFO = url + PREFIX_DUMBBELL + "/weight/delRecord.do";
    String GET_IF_BIND = url + PREFIX_USER + "/device/getIfBind.do";
    /**
     * The host is literal here, as it is for FIRMWARE_UPDATE below, while FIRMWARE_UPDATE_SUCCESS
     * and UPDATE_DEVICE_NAME use url.
     */
    String I18N = "https://api.example/user/config/i18nDeployUpdate.do";
    String FIRMWARE_UPDATE_SUCCESS = url + PREFIX_USER + "/config/updateSuccess.do";
    String PLAN_USER_COUNT = url + PREFIX_DUMBBELL + "/train/planUserCount.do";
    String PLAN_VIDEO = url + "/config/planVideo.do";
    String UPDATE_DEVICE_NAME = url + PREFIX_USER + "/config/updateEquipmentName.do";
    String FIRMWARE_UPDATE = "https://api.example/user/config/firmwareUpdate.do";
    String SCHEDULE_QUESTION_ALL = url + PREFIX_DUMBBELL + "/questionnaire/getAllInfo.do";
    String SCHEDULE_QUESTION_SAVE = url + PREFIX_DUMBBELL + "/questionnaire/saveInfo.do";
    String HOME_PAGE_DATA = url + PREFIX_STATISTICS + "/homePage/data.do";

    String CALC_BL = url+PREFIX_TRAIN+"/calcBLReviosion.do";
}

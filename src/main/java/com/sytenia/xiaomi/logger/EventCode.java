/*
 * Holds numeric codes for analytics events, ad-callback events and event parameters, plus a lazily
 * generated session id. The codes are grouped by range: lifecycle events at 2000 to 2019 with a
 * heartbeat at 2999, traffic-channel events at 3000 to 3021, ad callbacks in blocks of a thousand
 * from 20000 to 26009, parameter and user-property keys at 1000 to 1070, and one level marker at
 * -100. The fields are static but not final, so they are not constant expressions; code that
 * branches on them must compare with if/else rather than use them as switch case labels.
 */
package com.sytenia.xiaomi.logger;

import android.text.TextUtils;

import java.util.UUID;

/**
 * Each ad format owns a block whose thousands digit tells the format: 20000 interstitial, 21000
 * app open, 22000 rewarded video, 23000 interstitial rewarded video, 24000 banner, 25000 MREC
 * banner and 26000 cross promotion. The last digits do not line up across blocks. Hidden is 20007
 * for interstitial but 22008 for rewarded video and 21006 for app open, and the loaded-total codes
 * are 20008, 21007, 22009, 23009, 24007, 25007 and 26006. Look codes up by name, not by offset;
 * the app-open block is also declared after the 23000 block despite its lower numbers.
 */
public class EventCode {

    //生命周期

    /**
     * 心跳回调
     */
    public static int Event_Common_Heartbeat = 2999;


    /**
     * 游戏启动
     */
    public static int Event_Common_AppOpen = 2000;
    /**
     * 登录
     */
    public static int Event_Common_Login = 2001;
    /**
     * 用户注册
     */
    public static int Event_Common_SignUp = 2002;
    /**
     * 新手教程引导开始
     */
    public static int Event_Common_TutorialBegin = 2003;
    /**
     * 新手教程引导完成
     */
    public static int Event_Common_TutorialComplete = 2004;
    /**
     * 广告展示成功
     */
    public static int Event_Common_AdImpression = 2005;
    /**
     * 获得虚拟货币
     */
    public static int Event_Common_EarnVirtualCurrency = 2006;
    /**
     * 完成关卡
     */
    public static int Event_Common_LevelEnd = 2007;
    /**
     * 开始关卡
     */
    public static int Event_Common_LevelStart = 2008;
    /**
     * 玩家升级
     */
    public static int Event_Common_LevelUp = 2009;
    /**
     * 发送玩家分数
     */
    public static int Event_Common_PostScore = 2010;
    /**
     * 消费虚拟货币
     */
    public static int Event_Common_SpendVirtualCurrency = 2011;
    /**
     * 解锁成就
     */
    public static int Event_Common_UnlockAchievement = 2012;
    /**
     * 获得虚拟道具
     */
    public static int Event_Common_EarnVirtualProps = 2013;
    /**
     * 消费虚拟道具
     */
    public static int Event_Common_SpendVirtualProps = 2014;
    /**
     * 用户协议（同意）
     */
    public static int Event_Common_Agreement = 2015;
    /**
     * 用户协议（取消）
     */
    public static int Event_Common_Disagreement = 2016;
    /**
     * 游戏 Loading 开始
     */
    public static int Event_Common_Loading_Start = 2017;
    /**
     * 游戏 Loading 结束
     */
    public static int Event_Common_Loading_End = 2018;
    /**
     * 游戏内容界面启动
     */
    public static int Event_Common_Game_Start = 2019;

    //流量渠道

    /**
     * 添加支付信息
     */
    public static int Event_AddPaymentInfo = 3000;
    /**
     * Codes 3001 to 3021 continue from Event_AddPaymentInfo one apart in declaration order, so the
     * next unused number in this block is 3022.
     */
    public static int Event_AddShippingInfo = 3001;
    public static int Event_AddToCart = 3002;
    public static int Event_AddToWishlist = 3003;
    public static int Event_BeginCheckout = 3004;
    public static int Event_CampaignDetails = 3005;
    public static int Event_GenerateLead = 3006;
    public static int Event_JoinGroup = 3007;
    public static int Event_Purchase = 3008;
    public static int Event_Refund = 3009;
    public static int Event_RemoveFromCart = 3010;
    /**
     * Event_ScreenView at 3011 is an event code and differs from ParameterScreenClass and
     * ParameterScreenName, which sit in the 1000 key range at 1054 and 1055.
     */
    public static int Event_ScreenView = 3011;
    public static int Event_Search = 3012;
    public static int Event_SelectContent = 3013;
    public static int Event_SelectItem = 3014;
    public static int Event_SelectPromotion = 3015;
    public static int Event_Share = 3016;
    public static int Event_ViewCart = 3017;
    public static int Event_ViewItem = 3018;
    public static int Event_ViewItemList = 3019;
    public static int Event_ViewPromotion = 3020;
    /**
     * 3021 closes the traffic-channel block; no code between 3022 and 19999 is declared here, and
     * the ad-callback blocks start at 20000.
     */
    public static int Event_ViewSearchResults = 3021;



    //广告回调

    /**
     * 广告源插屏广告加载成功
     */
    public static int SDKCallback_Interstitial_OnAdLoadedEvent = 20000;
    /**
     * 广告源插屏广告加载失败
     */
    public static int SDKCallback_Interstitial_OnAdLoadFailedEvent = 20001;
    /**
     * 广告源插屏广告展示成功
     */
    public static int SDKCallback_Interstitial_OnAdDisplayedEvent = 20002;
    /**
     * 广告源插屏广告展示失败
     */
    public static int SDKCallback_Interstitial_OnAdDisplayFailedEvent = 20003;
    /**
     * 广告源插屏广告点击
     */
    public static int SDKCallback_Interstitial_OnAdClickedEvent = 20004;
    /**
     * 广告源插屏广告营收事件
     */
    public static int SDKCallback_Interstitial_OnAdRevenuePaidEvent = 20005;
    /**
     * 广告源插屏广告评论创意 ID 已生成
     */
    public static int SDKCallback_Interstitial_OnAdReviewCreativeIdGeneratedEvent = 20006;
    /**
     * 广告源插屏广告隐藏
     */
    public static int SDKCallback_Interstitial_OnAdHiddenEvent = 20007;
    /**
     * 广告源插屏广告加载成功需上传事件
     */
    public static int SDKCallback_Interstitial_OnAdLoaded_TotalEvent = 20008;
    /**
     * 广告源插屏广告展示成功需上传事件
     */
    public static int SDKCallback_Interstitial_OnAdDisplayed_TotalEvent = 20009;


    /**
     * 广告源激励视频广告加载成功
     */
    public static int SDKCallback_RewardedVideo_OnAdLoadedEvent = 22000;
    /**
     * 广告源激励视频广告加载失败
     */
    public static int SDKCallback_RewardedVideo_OnAdLoadFailedEvent = 22001;
    /**
     * 广告源激励视频广告展示成功
     */
    public static int SDKCallback_RewardedVideo_OnAdDisplayedEvent = 22002;
    /**
     * 广告源激励视频广告展示失败
     */
    public static int SDKCallback_RewardedVideo_OnAdDisplayFailedEvent = 22003;
    /**
     * 广告源激励视频广告点击
     */
    public static int SDKCallback_RewardedVideo_OnAdClickedEvent = 22004;
    /**
     * 广告源激励视频广告营收事件
     */
    public static int SDKCallback_RewardedVideo_OnAdRevenuePaidEvent = 22005;
    /**
     * 广告源激励视频广告评论创意 ID 已生成
     */
    public static int SDKCallback_RewardedVideo_OnAdReviewCreativeIdGeneratedEvent = 22006;
    /**
     * 广告源激励视频广告奖励用户
     */
    public static int SDKCallback_RewardedVideo_OnAdReceivedRewardEvent = 22007;
    /**
     * 广告源激励视频广告隐藏
     */
    public static int SDKCallback_RewardedVideo_OnAdHiddenEvent = 22008;
    /**
     * 广告源激励视频广告加载成功需上传事件
     */
    public static int SDKCallback_RewardedVideo_OnAdLoaded_TotalEvent = 22009;
    /**
     * 广告源激励视频广告展示成功需上传事件
     */
    public static int SDKCallback_RewardedVideo_OnAdDisplayed_TotalEvent = 22010;


    /**
     * 应激插屏广告加载成功
     */
    public static int SDKCallback_InterstitialRewardedVideo_OnAdLoadedEvent = 23000;
    /**
     * 应激插屏广告加载失败
     */
    public static int SDKCallback_InterstitialRewardedVideo_OnAdLoadFailedEvent = 23001;
    /**
     * 应激插屏广告展示成功
     */
    public static int SDKCallback_InterstitialRewardedVideo_OnAdDisplayedEvent = 23002;
    /**
     * 应激插屏广告展示失败
     */
    public static int SDKCallback_InterstitialRewardedVideo_OnAdDisplayFailedEvent = 23003;
    /**
     * 应激插屏广告点击
     */
    public static int SDKCallback_InterstitialRewardedVideo_OnAdClickedEvent = 23004;
    /**
     * 应激插屏广告营收事件
     */
    public static int SDKCallback_InterstitialRewardedVideo_OnAdRevenuePaidEvent = 23005;
    /**
     * 应激插屏广告评论创意 ID 已生成
     */
    public static int SDKCallback_InterstitialRewardedVideo_OnAdReviewCreativeIdGeneratedEvent = 23006;
    /**
     * 应激插屏广告奖励用户
     */
    public static int SDKCallback_InterstitialRewardedVideo_OnAdReceivedRewardEvent = 23007;
    /**
     * 应激插屏广告隐藏
     */
    public static int SDKCallback_InterstitialRewardedVideo_OnAdHiddenEvent = 23008;
    /**
     * 应激插屏广告加载成功需上传事件
     */
    public static int SDKCallback_InterstitialRewardedVideo_OnAdLoaded_TotalEvent = 23009;
    /**
     * 应激插屏广告展示成功需上传事件
     */
    public static int SDKCallback_InterstitialRewardedVideo_OnAdDisplayed_TotalEvent = 23010;


    /**
     * AppOpen广告加载成功
     */
    public static int SDKCallback_AppOpen_OnAdLoadedEvent = 21000;
    /**
     * AppOpen广告加载失败
     */
    public static int SDKCallback_AppOpen_OnAdLoadFailedEvent = 21001;
    /**
     * AppOpen广告展示成功
     */
    public static int SDKCallback_AppOpen_OnAdDisplayedEvent = 21002;
    /**
     * AppOpen广告展示失败
     */
    public static int SDKCallback_AppOpen_OnAdDisplayFailedEvent = 21003;
    /**
     * AppOpen广告点击
     */
    public static int SDKCallback_AppOpen_OnAdClickedEvent = 21004;
    /**
     * AppOpen广告营收事件
     */
    public static int SDKCallback_AppOpen_OnAdRevenuePaidEvent = 21005;
    /**
     * AppOpen广告隐藏
     */
    public static int SDKCallback_AppOpen_OnAdHiddenEvent = 21006;
    /**
     * AppOpen广告加载成功需上传事件
     */
    public static int SDKCallback_AppOpen_OnAdLoaded_TotalEvent = 21007;
    /**
     * AppOpen广告展示成功需上传事件
     */
    public static int SDKCallback_AppOpen_OnAdDisplayed_TotalEvent = 21008;


    /**
     * Banner广告加载成功
     */
    public static int SDKCallback_Banner_OnAdLoadedEvent = 24000;
    /**
     * Banner广告加载失败
     */
    public static int SDKCallback_Banner_OnAdLoadFailedEvent = 24001;
    /**
     * Banner广告点击
     */
    public static int SDKCallback_Banner_OnAdClickedEvent = 24002;
    /**
     * Banner广告营收事件
     */
    public static int SDKCallback_Banner_OnAdRevenuePaidEvent = 24003;
    /**
     * Banner广告展开
     */
    public static int SDKCallback_Banner_OnAdExpandedEvent = 24005;
    /**
     * Banner广告创建创意
     */
    public static int SDKCallback_Banner_OnAdReviewCreativeIdGeneratedEvent = 24004;
    /**
     * Banner广告关闭
     */
    public static int SDKCallback_Banner_OnAdCollapsedEvent = 24006;
    /**
     * Banner广告加载成功需上传事件
     */
    public static int SDKCallback_Banner_OnAdLoaded_TotalEvent = 24007;
    /**
     * Banner广告展示成功
     */
    public static int SDKCallback_Banner_OnAdShowEvent = 24008;
    /**
     * Banner广告展示成功需上传事件
     */
    public static int SDKCallback_Banner_OnAdDisplayed_TotalEvent = 24009;
    /**
     * Banner广告展示失败
     */
    public static int SDKCallback_Banner_OnAdDisplayed_FailedEvent = 24010;


    /**
     * MRECBanner广告加载成功
     */
    public static int SDKCallback_MRECBanner_OnAdLoadedEvent = 25000;
    /**
     * MRECBanner广告加载失败
     */
    public static int SDKCallback_MRECBanner_OnAdLoadFailedEvent = 25001;
    /**
     * MRECBanner广告点击
     */
    public static int SDKCallback_MRECBanner_OnAdClickedEvent = 25002;
    /**
     * MRECBanner广告营收事件
     */
    public static int SDKCallback_MRECBanner_OnAdRevenuePaidEvent = 25003;
    /**
     * MRECBanner广告评论创意 ID 已生成
     */
    public static int SDKCallback_MRECBanner_OnAdReviewCreativeIdGeneratedEvent = 25004;
    /**
     * MRECBanner广告展开
     */
    public static int SDKCallback_MRECBanner_OnAdExpandedEvent = 25005;
    /**
     * MRECBanner广告关闭
     */
    public static int SDKCallback_MRECBanner_OnAdCollapsedEvent = 25006;
    /**
     * MRECBanner广告加载成功需上传事件
     */
    public static int SDKCallback_MRECBanner_OnAdLoaded_TotalEvent = 25007;
    /**
     * MRECBanner广告展示成功
     */
    public static int SDKCallback_MRECBanner_OnAdShowEvent = 25008;
    /**
     * MRECBanner广告展示成功需上传事件
     */
    public static int SDKCallback_MRECBanner_OnAdDisplayed_TotalEvent = 25009;
    /**
     * MRECBanner广告展示失败
     */
    public static int SDKCallback_MRECBanner_OnAdDisplayed_FailedEvent = 25010;


    /**
     * CrossPromotion广告加载成功
     */
    public static int SDKCallback_CrossPromotion_OnAdLoadedEvent = 26000;
    /**
     * CrossPromotion广告加载失败
     */
    public static int SDKCallback_CrossPromotion_OnAdLoadFailedEvent = 26001;
    /**
     * CrossPromotion广告点击
     */
    public static int SDKCallback_CrossPromotion_OnAdClickedEvent = 26002;
    /**
     * CrossPromotion广告营收事件
     */
    public static int SDKCallback_CrossPromotion_OnAdRevenuePaidEvent = 26003;
    /**
     * CrossPromotion广告展开
     */
    public static int SDKCallback_CrossPromotion_OnAdExpandedEvent = 26004;
    /**
     * CrossPromotion广告关闭
     */
    public static int SDKCallback_CrossPromotion_OnAdCollapsedEvent = 26005;
    /**
     * CrossPromotion广告加载成功需上传事件
     */
    public static int SDKCallback_CrossPromotion_OnAdLoaded_TotalEvent = 26006;
    /**
     * CrossPromotion广告展示成功
     */
    public static int SDKCallback_CrossPromotion_OnAdShowEvent = 26007;
    /**
     * CrossPromotion广告展示成功需上传事件
     */
    public static int SDKCallback_CrossPromotion_OnAdDisplayed_TotalEvent = 26008;
    /**
     * CrossPromotion广告展示失败
     */
    public static int SDKCallback_CrossPromotion_OnAdDisplayed_FailedEvent = 26009;



    /**
     * 新手引导关卡
     */
    public static int guidebookForBeginnersLevel = -100;

    //维度

    /**
     * 成就ID
     */
    public static int ParameterAchievementId = 1000;
    /**
     * 广告格式
     */
    public static int ParameterAdFormat = 1001;
    /**
     * 广告网络点击id
     */
    public static int ParameterAdNetworkClickID = 1002;
    /**
     * 广告平台
     */
    public static int ParameterAdPlatform = 1003;
    /**
     * 广告来源
     */
    public static int ParameterAdSource = 1004;
    /**
     * 广告单元名称
     */
    public static int ParameterAdUnitName = 1005;
    /**
     * Parameter and user-property keys run from 1000 to 1070 one apart in declaration order, so
     * 1006 lies between ParameterAdUnitName at 1005 and ParameterCP1 at 1007. A new key takes 1071
     * unless the later codes are renumbered.
     */
    public static int ParameterAffiliation = 1006;
    public static int ParameterCP1 = 1007;
    /**
     * 广告系列名称
     */
    public static int ParameterCampaign = 1008;
    /**
     * 推广活动ID
     */
    public static int ParameterCampaignID = 1009;
    /**
     * 游戏角色
     */
    public static int ParameterCharacter = 1010;
    /**
     * 广告ID
     */
    public static int ParameterContent = 1011;
    /**
     * 内容类型
     */
    public static int ParameterContentType = 1012;
    /**
     * 优惠券
     */
    public static int ParameterCoupon = 1013;
    /**
     * 创意格式
     */
    public static int ParameterCreativeFormat = 1014;
    /**
     * 创意名称
     */
    public static int ParameterCreativeName = 1015;
    /**
     * 创意位置
     */
    public static int ParameterCreativeSlot = 1016;
    /**
     * 货币类型
     */
    public static int ParameterCurrency = 1017;
    /**
     * 目标ID
     */
    public static int ParameterDestination = 1018;
    /**
     * 折扣
     */
    public static int ParameterDiscount = 1019;
    /**
     * 结束日期
     */
    public static int ParameterEndDate = 1020;
    /**
     * 扩展会话
     */
    public static int ParameterExtendSession = 1021;
    /**
     * 航班号
     */
    public static int ParameterFlightNumber = 1022;
    /**
     * These two keys take 1023 and 1024, between ParameterFlightNumber at 1022 and
     * ParameterItemBrand at 1025.
     */
    public static int ParameterGroupId = 1023;
    public static int ParameterIndex = 1024;
    /**
     * 商品品牌
     */
    public static int ParameterItemBrand = 1025;
    /**
     * 商品类目
     */
    public static int ParameterItemCategory = 1026;
    /**
     * The four numbered item-category keys take 1027 to 1030, right after ParameterItemCategory at
     * 1026, so the five category keys form one consecutive run.
     */
    public static int ParameterItemCategory2 = 1027;
    public static int ParameterItemCategory3 = 1028;
    public static int ParameterItemCategory4 = 1029;
    public static int ParameterItemCategory5 = 1030;
    /**
     * 商品ID
     */
    public static int ParameterItemId = 1031;
    /**
     * The item-list id, list name, item name and item variant keys take 1032 to 1035, between
     * ParameterItemId at 1031 and ParameterItems at 1036.
     */
    public static int ParameterItemListID = 1032;
    public static int ParameterItemListName = 1033;
    public static int ParameterItemName = 1034;
    public static int ParameterItemVariant = 1035;
    /**
     * 商品对象
     */
    public static int ParameterItems = 1036;
    /**
     * 玩家级别
     */
    public static int ParameterLevel = 1037;
    /**
     * 关卡名称
     */
    public static int ParameterLevelName = 1038;
    /**
     * 地址
     */
    public static int ParameterLocation = 1039;
    /**
     * 1040 to 1042 follow ParameterLocation at 1039 and come before ParameterMethod at 1043.
     */
    public static int ParameterLocationID = 1040;
    public static int ParameterMarketingTactic = 1041;
    public static int ParameterMedium = 1042;
    /**
     * 方式
     */
    public static int ParameterMethod = 1043;
    /**
     * These five keys fill 1044 to 1048, between ParameterMethod and ParameterPrice at 1049.
     */
    public static int ParameterNumberOfNights = 1044;
    public static int ParameterNumberOfPassengers = 1045;
    public static int ParameterNumberOfRooms = 1046;
    public static int ParameterOrigin = 1047;
    public static int ParameterPaymentType = 1048;
    /**
     * 单价
     */
    public static int ParameterPrice = 1049;
    /**
     * 1050 and 1051 sit between ParameterPrice at 1049 and ParameterQuantity at 1052.
     */
    public static int ParameterPromotionID = 1050;
    public static int ParameterPromotionName = 1051;
    /**
     * 数量
     */
    public static int ParameterQuantity = 1052;
    /**
     * ParameterScore is a key at 1053, separate from the event code Event_Common_PostScore at
     * 2010.
     */
    public static int ParameterScore = 1053;
    /**
     * 屏幕类
     */
    public static int ParameterScreenClass = 1054;
    /**
     * 屏幕名称
     */
    public static int ParameterScreenName = 1055;
    /**
     * 1056 separates ParameterScreenName at 1055 from ParameterShipping at 1057.
     */
    public static int ParameterSearchTerm = 1056;
    /**
     * 配送
     */
    public static int ParameterShipping = 1057;
    /**
     * 运送方式
     */
    public static int ParameterShippingTier = 1058;
    /**
     * 充值途径
     */
    public static int ParameterSource = 1059;
    /**
     * 1060 sits between ParameterSource at 1059 and ParameterStartDate at 1061.
     */
    public static int ParameterSourcePlatform = 1060;
    /**
     * 开始日期
     */
    public static int ParameterStartDate = 1061;
    /**
     * 成功
     */
    public static int ParameterSuccess = 1062;
    /**
     * 税费
     */
    public static int ParameterTax = 1063;
    /**
     * 1064 comes before ParameterTransactionId at 1065. After the parameter keys, the two
     * user-property codes continue the same count at 1069 and 1070.
     */
    public static int ParameterTerm = 1064;
    /**
     * 交易ID
     */
    public static int ParameterTransactionId = 1065;
    /**
     * 旅游舱位
     */
    public static int ParameterTravelClass = 1066;
    /**
     * 数值
     */
    public static int ParameterValue = 1067;
    /**
     * 虚拟货币名称
     */
    public static int ParameterVirtualCurrencyName = 1068;
    /**
     * 是否允许广告个性化信号
     */
    public static int UserPropertyAllowAdPersonalizationSignals = 1069;
    /**
     * 注册方式
     */
    public static int UserPropertySignUpMethod = 1070;



    /**
     * The cached session id is null until the first getSessionId call. Because it is static, one
     * value is shared by every caller for the life of the process.
     */
    private static String sessionId;

    /**
     * Creates the id on the first call and returns the same cached string on every later call.
     */
    public static String getSessionId() {
        // TextUtils.isEmpty is true for both null and an empty string, so either state triggers
        // generation.
        if (TextUtils.isEmpty(sessionId)) {
            // A random UUID is lower-cased and stripped of hyphens, giving 32 hex characters; for
            // example, 123e4567-e89b-42d3-a456-426614174000 becomes
            // 123e4567e89b42d3a456426614174000.
            sessionId = UUID.randomUUID().toString().toLowerCase().replaceAll("-","");
        }
        return sessionId;
    }
}

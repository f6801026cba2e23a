/*
 * Defines every server endpoint as a String built during class initialization by appending a path
 * to one of three bases. Two bases overlap: BASEURL ends in /bingo/api/verify and BASEURLVERIFY
 * ends in /bingo/api. An endpoint written as BASEURLVERIFY plus /verify/... therefore reaches the
 * same prefix as one written on BASEURL. Values are fixed once the class loads, and other classes
 * read them as static fields.
 */
package com.example.admin.ccb.config;

/**
 * Every URL here is built from one of three bases, which take their root from the system property
 * ccb.server (default https://shop.example) when this class loads.
 */
public class URLConfig {

    /**
     * Read once during static initialization, so the property must be set before any code touches
     * URLConfig. Setting it later leaves ROOT and every derived URL unchanged. Because the value
     * comes from a method call, ROOT and all fields built from it are not compile-time constants:
     * they are not inlined into other classes and cannot be switch case labels.
     */
    public static final String ROOT = System.getProperty("ccb.server", "https://shop.example");
    /**
     * Despite the names, this base includes the /verify segment and BASEURLVERIFY does not. Bases
     * must stay above the fields that use them, because a static initializer may not refer by
     * simple name to a field declared later.
     */
    public static final String BASEURL = ROOT + "/bingo/api/verify";
    public static final String BASEURLVERIFY = ROOT + "/bingo/api";
    /**
     * Equal to ROOT. checkVersion appends /bingo/api itself, giving the same prefix as
     * BASEURLVERIFY.
     */
    public static final String BASEURL_H5 = ROOT;

    //APP
    public static final String queryMassageList = BASEURL + "/Appmanage/queryMassageList.htm"; //未阅读消息

    //登录相关
    public static final String loginIn = BASEURLVERIFY + "/login/loginIn.htm"; //登录
    /**
     * Built on BASEURLVERIFY with no /verify segment, like the login and goods endpoints.
     */
    public static final String queryBannerList = BASEURLVERIFY + "/banner/queryBannerList.htm"; //轮播图

    public static final String resetPassword = BASEURLVERIFY + "/login/resetPassword.htm"; //重置密码
    /**
     * For example, this resolves to ROOT followed by /bingo/api/login/getVerificationCode.htm.
     */
    public static final String getVerificationCode = BASEURLVERIFY + "/login/getVerificationCode.htm"; //获取验证码
    public static final String userRegister = BASEURLVERIFY + "/login/userRegister.htm"; //用户注册
    public static final String changePassword = BASEURLVERIFY + "/login/changePassword.htm"; //修改密码

    //所有商品模块接口
    public static final String queryGoodsCategoryList = BASEURLVERIFY + "/goods/queryGoodsCategoryList.htm"; //商品分类查询
    public static final String queryGoodsdet = BASEURLVERIFY + "/goods/queryGoodsdet.htm"; //商品查询
    public static final String GoodsManageLis = BASEURLVERIFY + "/goods/findBgIndexGoodsList.htm"; //商品查询(主页)
    public static final String findBgGoodsManageList = BASEURLVERIFY + "/goods/findBgGoodsManageList.htm"; //商品查询
    public static final String queryGoodsCategoryListById = BASEURLVERIFY + "/goods/queryGoodsCategoryListById.htm"; //频道页面查询
    public static final String bgMediaManageList = BASEURLVERIFY + "/goods/bgMediaManageList.htm"; //频道明细页面

    //购物车页面接口
    public static final String findBgShoppingCarList = BASEURL + "/bgShoppingCar/findBgShoppingCarList.htm"; //购物车列表查询
    /**
     * The cart, address, user-center, collection and order endpoints all use BASEURL, so each
     * resolves under ROOT plus /bingo/api/verify. For example, this one ends in
     * /bingo/api/verify/bgShoppingCar/deleteBgShoppingCar.htm.
     */
    public static final String deleteBgShoppingCar = BASEURL + "/bgShoppingCar/deleteBgShoppingCar.htm"; //删除购物车商品
    public static final String addBgShoppingCar = BASEURL + "/bgShoppingCar/addBgShoppingCar.htm"; //添加购物车商品
    public static final String reduceBgShoppingCarGoodNum = BASEURL + "/bgShoppingCar/reduceBgShoppingCarGoodNum.htm"; //减少购物车商品数量

    //收货地址
    public static final String BgShopAddressList = BASEURL + "/address/bgShopAddressList.htm"; //收货地址列表
    public static final String deleteBgShopAddress = BASEURL + "/address/deleteBgShopAddress.htm"; //删除收货地址
    public static final String updataBgShopAddress = BASEURL + "/address/updataBgShopAddress.htm"; //修改收货地址
    public static final String saveBgShopAddress = BASEURL + "/address/saveBgShopAddress.htm"; //新增收获地址

    //个人功能中心
    public static final String userCenter = BASEURL + "/user/userCenter.htm"; //个人页面-个人接口
    public static final String updateHeadPic = BASEURL + "/user/updateHeadPic.htm"; //用户修改头像
    public static final String updateVipUser = BASEURL + "/user/updateVipUser.htm"; //支付密码、实名工作认证-修改资料
    public static final String memberActivate = BASEURL + "/user/memberActivate.htm"; //会员激活
    public static final String updateVipUserIsPush = BASEURL + "/user/updateVipUserIsPush.htm"; //新用户推送设置

    //我的关注
    public static final String bgGoodsCollectList = BASEURL + "/goodsCollect/bgGoodsCollectList.htm"; //商品收藏列表
    public static final String deleteCollect = BASEURL + "/goodsCollect/deleteBgGoodsCollect.htm"; //删除收藏
    public static final String savetBgGoodsCollec = BASEURL + "/goodsCollect/savetBgGoodsCollec.htm"; //新增收藏

    //提交订单相关接口
    public static final String getConfirmOrderFreight = BASEURL + "/bgVipOrder/getConfirmOrderFreight.htm";//查询运费
    public static final String getBgVipOrderDet = BASEURL + "/bgVipOrder/getBgVipOrderDet.htm";//查询订单明细
    public static final String saveBgVipOrder = BASEURL + "/bgVipOrder/saveBgVipOrder.htm";//提交订单
    public static final String confirmOrder = BASEURL + "/bgVipOrder/confirmOrder.htm";//订单确认
    public static final String orderCommentPic = BASEURL + "/bgVipOrder/orderCommentPic.htm";//分享修改订单
    public static final String appraiseOrderState = BASEURL + "/bgVipOrder/appraiseOrderState.htm";//评论订单
    /**
     * Its path segment is bgVipOrderPay, not bgVipOrder like the neighbouring order endpoints.
     */
    public static final String payBgVipOrder = BASEURL + "/bgVipOrderPay/payBgVipOrder.htm";//订单支付接口

    //订单全部,待付款,待收货,待评论
    public static final String querybgVipOrderList = BASEURL + "/bgVipOrder/querybgVipOrderList.htm"; //用户订单列表
    public static final String updateOrderState = BASEURL + "/bgVipOrder/updateOrderState.htm"; //修改订单状态

    //服务相关
    public static final String serviceList = BASEURLVERIFY + "/verify/shareService/serviceList.htm"; //服务商品列表
    /**
     * These service endpoints add /verify themselves to BASEURLVERIFY. saveBgVipPay resolves to
     * ROOT plus /bingo/api/verify/bgVipPay/saveBgVipPay.htm, the same prefix BASEURL would give.
     */
    public static final String saveBgVipPay = BASEURLVERIFY + "/verify/bgVipPay/saveBgVipPay.htm"; //预约服务订单
    public static final String payBgVipPay = BASEURLVERIFY + "/verify/bgVipPay/payBgVipPay.htm"; //服务订单支付

    //付款服务预约订单
    public static final String serviceOrderCreate = BASEURLVERIFY + "/verify/shareService/serviceOrderCreate.htm"; //服务预约订单
    public static final String getUserAddressAndTime = BASEURLVERIFY + "/verify/shareService/getUserAddressAndTime.htm"; //服务预约订单信息
    public static final String serviceOrderPay = BASEURLVERIFY + "/verify/shareService/serviceOrderPay.htm"; //服务预约订单



    //健康服务接口
    public static final String HealthProductsManageList = BASEURLVERIFY + "/healthProducts/healthProductsManageList.htm"; //健康服务商品列表
    /**
     * Unlike HealthProductsManageList, which sits directly under /bingo/api, this and
     * recommendList go through the /verify segment.
     */
    public static final String healthInfor = BASEURLVERIFY + "/verify/user/healthInfor.htm"; //提交健康信息查询
    public static final String recommendList = BASEURLVERIFY + "/verify/user/recommendList.htm"; //推荐技师获取佣金(邦育服务商品)


    //抽奖接口
    public static final String bgLuckyGuessList = BASEURLVERIFY + "/bgLuckyGuess/bgLuckyGuessList.htm"; //猜你喜欢列表
    /**
     * In this group, bgLuckyGuessList and bgRichTreasureList omit /verify. The point, account-log,
     * lucky-buy and rich-winning endpoints include it.
     */
    public static final String bgMakeOverIntegral = BASEURLVERIFY + "/verify/point/bgMakeOverIntegral.htm"; //积分转赠功能
    public static final String BgIntegralHomeList = BASEURLVERIFY + "/verify/point/bgIntegralHomeList.htm"; //积分首页数据
    public static final String bgSelectIntegralAuditList = BASEURLVERIFY + "/verify/point/bgSelectIntegralAuditList.htm"; //查询转赠记录
    public static final String BgPointUpList = BASEURLVERIFY + "/verify/bgAccountLog/bgPointUpList.htm"; //兑换商品~积分抵值~积分换豆
    /**
     * Named BgLuckyBuyById, but its path is bgLuckyBuyByUserId.htm.
     */
    public static final String BgLuckyBuyById = BASEURLVERIFY + "/verify/bgLuckyBuy/bgLuckyBuyByUserId.htm"; //查询用户参加的活动列表
    public static final String BgLuckyBuyList = BASEURLVERIFY + "/verify/bgLuckyBuy/bgLuckyBuyList.htm"; //参与活动列表
    public static final String saveBgLuckyBuy = BASEURLVERIFY + "/verify/bgLuckyBuy/saveBgLuckyBuy.htm"; //参与活动
    public static final String BgRichWinningByUserId = BASEURLVERIFY + "/verify/bgRichWinning/bgRichWinningByUserId.htm"; //查询幸运大富豪获奖记录列表
    /**
     * Built on BASEURLVERIFY without /verify, so it resolves to ROOT plus
     * /bingo/api/bgRichTreasure/bgRichTreasureList.htm.
     */
    public static final String bgRichTreasureList = BASEURLVERIFY + "/bgRichTreasure/bgRichTreasureList.htm"; //查询宝箱获奖记录

    //服务卡
    public static final String serviceCardOrderList = BASEURLVERIFY + "/verify/serviceCard/serviceCardOrderList.htm"; //服务卡列表
    public static final String serviceCardOrderCreate = BASEURLVERIFY + "/verify/serviceCard/serviceCardOrderCreate.htm"; //创建服务卡订单
    public static final String serviceCardOrderPay = BASEURLVERIFY + "/verify/serviceCard/serviceCardOrderPay.htm"; //支付服务卡订单
    public static final String cardOrderBillList = BASEURLVERIFY + "/verify/serviceCard/cardOrderBillList.htm"; //服务卡账单列表
    public static final String serviceCardList = BASEURLVERIFY + "/verify/serviceCard/serviceCardList.htm"; //我的服务卡
    /**
     * Although it sits with the service-card endpoints, this path is under /verify/shareService,
     * not /verify/serviceCard.
     */
    public static final String serviceOrderCancel = BASEURLVERIFY + "/verify/shareService/serviceOrderCancel.htm"; //取消服务卡订单
    public static final String serviceOrderList = BASEURLVERIFY + "/verify/shareService/serviceOrderList.htm"; //服务预约订单列表
    public static final String serviceOrderEvaluate = BASEURLVERIFY + "/verify/shareService/serviceOrderEvaluate.htm"; //评价服务类型订单
    /**
     * These technician endpoints use BASEURL, so they resolve under /bingo/api/verify/technician.
     * That is the same prefix as the BASEURLVERIFY plus /verify/technician endpoints further down.
     */
    public static final String waitServiceOrderList = BASEURL + "/technician/waitServiceOrderList.htm"; //查询具备接单技师的订单
    public static final String incomeList = BASEURL + "/technician/incomeList.htm"; //技师收益列表
    public static final String technicianOrderList = BASEURL + "/technician/technicianOrderList.htm"; //查询技师的服务订单
    public static final String technicianOrderTake = BASEURL + "/technician/technicianOrderTake.htm"; //外卖商接单
    public static final String serviceOrderDetail = BASEURLVERIFY + "/verify/shareService/serviceOrderDetail.htm"; //服务卡订单明细
    public static final String serviceOrderProcess = BASEURLVERIFY + "/verify/shareService/serviceOrderProcess.htm"; //创建服务预约订单后流程
    public static final String technicianList = BASEURLVERIFY + "/verify/shareService/technicianList.htm"; //购买云金者列表
    public static final String failServiceOrderPay = BASEURLVERIFY + "/verify/shareService/failServiceOrderPay.htm"; //支付失败情况下订单取消

    //外卖商
    public static final String technicianOrderCancel = BASEURLVERIFY + "/verify/technician/technicianOrderCancel.htm"; //外卖商订单取消
    /**
     * Built as BASEURLVERIFY plus /verify/technician, which gives the same prefix as BASEURL plus
     * /technician used by incomeList and the technician endpoints above.
     */
    public static final String withdrawList = BASEURLVERIFY + "/verify/technician/withdrawList.htm"; //申请提现列表
    public static final String technicianInfo = BASEURLVERIFY + "/verify/technician/technicianInfo.htm"; //技师收益信息
    public static final String withdrawApply = BASEURLVERIFY + "/verify/technician/withdrawApply.htm"; //申请提现
    public static final String technicianApply = BASEURLVERIFY + "/verify/technician/technicianApply.htm"; //初级云金者申请


    //新版本接口
    public static final String memberGrade = BASEURL + "/user/memberGrade.htm"; //查询会员等级信息
    /**
     * Uses a different base from its neighbours: memberGrade and shoppingCarCount use BASEURL,
     * while this adds /verify to BASEURLVERIFY. Both give the /bingo/api/verify prefix.
     */
    public static final String BgAccountLogList = BASEURLVERIFY + "/verify/bgAccountLog/bgAccountLogList.htm"; //查询用户的资金流水(资金明细)
    public static final String shoppingCarCount = BASEURL + "/bgShoppingCar/shoppingCarCount.htm"; //获取购物车数量接口

    //签到接口
    public static final String saveLookCode = BASEURL + "/user/saveLookCode.htm"; //生成AR码接口
    /**
     * Resolves through BASEURL_H5 to ROOT plus /bingo/api/version/checkVersion.htm, with no
     * /verify segment.
     */
    public static final String checkVersion = BASEURL_H5 + "/bingo/api/version/checkVersion.htm"; //检查版本

}

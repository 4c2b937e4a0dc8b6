/*
 * Holds the values the HTTP layer is built from: response-wrapper codes, and base addresses for
 * the test, public-beta and production servers. It also holds server handler file names and the
 * action names sent with them. Values are grouped by feature: employees, menu and food items,
 * third-party delivery listings, comments, orders, messages, statistics and account.
 */
package com.yx.edinershop.http;

/**
 * Every field of an interface is implicitly public static final, so these values are inlined into
 * the classes that use them. Changing one means recompiling those classes.
 */
public interface HttpConstants {
    int START_YEAR = 2012;//java.util.Date日期格式中的initalDate字符串的起始年份
    /**
     * The codes 0, 1 and 2 select how a response body is wrapped, and they must stay distinct to
     * be told apart.
     */
    int JSON_OBJECT = 0;//返回josn数据是用JSONObject封装
    int JSON_ARRAY = 1;//返回josn数据是用JSONArray封装
    int JSON_LZY = 2;//返回josn数据是用LzyResponse封装
    int JSON_EXJ = 1980;
    // 接口地址
    String APIPATH_TEST = "http://test.app-service.example/API/ShopClient/V3.0/";//测试服地址
    /**
     * The public-beta and production API bases hold the same value, so switching between them
     * reaches the same server; only the test base differs.
     */
    String APIPATH_BETAL = "http://www.app-service.example/API/ShopClient/V3.0/";//公测服地址
    String APIPATH = "http://www.app-service.example/API/ShopClient/V3.0/";//正式服地址
    // 印象打印地址
    String PRINT_TEST_URL_TEST = "http://print.test.app-service.example/API/";//测试服地址
    /**
     * The beta and production print bases are also equal.
     */
    String PRINT_TEST_URL_BETAL = "http://print.app-service.example/API/";//公测服地址
    String PRINT_TEST_URL = "http://print.app-service.example/API/";//正式服地址
    /**
     * Order-print bases exist only for test and beta, and their values match the print bases
     * above.
     */
    String PRINT_ORDER_TEST_URL = "http://print.test.app-service.example/API/";//测试服地址
    String PRINT_OrDER_BETAL_URL = "http://print.app-service.example/API/";//公测服地址
    /**
     * All three common-API bases hold the same value as the test constant.
     */
    String BETAL_BASE_ADDRESS_URL = "http://commonapi.test.app-service.example/api/";
    /**
     * A relative path that, unlike the handler names below, contains a slash.
     */
    String GET_PROVINCE = "province/query";
    String BETAL_BASE_ADDRESS_URL_TEST = "http://commonapi.test.app-service.example/api/";//测试服地址
    String BETAL_BASE_ADDRESS_URL_BETAL = "http://commonapi.test.app-service.example/api/";//公测服地址
    /**
     * Handler names are relative with no leading slash, so any base they are joined to must end in
     * a slash, as every base here does.
     */
    String SER_SHOPORDERS = "ShopOrders.ashx";
    String SER_DATETONGJI = "DataTongJi.ashx";
    String SER_SHOPWAIMAI = "ShopWaiMai.ashx";
    String SER_SHOPSEMP = "ShopsEmp.ashx";
    String SER_COMMENT = "Comment.ashx";
    String SER_SHOPMESSAGE = "ShopMessage.ashx";
    String SER_SHOPFOOD = "ShopsFoods.ashx";
    String SER_ACCOUNT = "Account.ashx";
    String SER_FEEDBACK = "Feedback.ashx";
    String SER_THIRD = "SDKFood.ashx";
    /**
     * Two more handler names in the same .ashx form.
     */
    String TEST_CID_URl="ValidShop.ashx";
    String PRINT_ORDER_URl="GetOrder.ashx";
    //店员模块
    String ACT_SHOPSEMP_UPDATECURUSERPWD = "updatecuruserpwd";//店员，修改密码
    /**
     * Action values are plain literals with mixed casing across groups, so each must be copied
     * exactly when a similar one is added.
     */
    String ACT_SHOPSEMP_GETALLJOBS = "getAllJobs";         //店员模块 获取所有职位列表
    String ACT_SHOPSEMP_GETEMPLIST = "getEmpList";//店员，获取列表数据
    String ACT_SHOPSEMP_ADDNEWJOB = "addNewJob";           //店员模块 添加新职位
    String ACT_SHOPSEMP_ADDNEWEMP = "addNewEmp";           //店员模块 添加新店员
    String ACT_SHOPSEMP_UPDATEEMP = "updateEmp";           //店员模块 修改店员
    String ACT_SHOPSEMP_UPDATEEMPM = "updateEmpM";         //店员模块 修改店员 mechineCode
    String ACT_SHOPSEMP_SETEMPSSTATE = "setEmpsState";     //店员模块 修改店员状态
    String ACT_SHOPSEMP_GETEMPSDEALPOWER = "getEmpsDealPower";     //店员模块 读取店员权限
    String ACT_SHOPSEMP_UPDATEJOBSPOWER = "updateJobsPower";     //店员模块 修改店员职位权限


    String ACT_SHOPFOODCLASS_GETFOODSCLASS = "getfoodsClass";//获取单品分类
    /**
     * Held as a dotted string, not a number.
     */
    String UPDATE_VERSION = "3.3.0.8";//当前版本号
    String AGREEMENT = "http://www.app-service.example/ShopPrivacy.html";            //用户协议
    String APICOMM_TEST = "http://test.app-service.example/API/";             //测试接口地址
    String APICOMM_BETAL = "http://www.app-service.example/API/";             //接口地址
    String APICOMM = "http://www.app-service.example/API/";             //接口地址
    /**
     * Built from APICOMM at compile time, so it always uses the production base; a page id is
     * appended after id=.
     */
    String APIHELP = APICOMM + "SiteHelp.aspx?id=";                    //用户帮助
    String CSER_CLIENTHELP = "ClientHelp.ashx";                    //app帮助
    String CSER_CLIENTVERSIONS = "ClientVersions.ashx";            //app版本


    String ACT_CLIENTVERSIONS_VER = "ver";                    //版本查看

    String ACT_SHOPORDERS_GETORDERWL = "getorderwl";                    //物流实时转态

    //菜单接口
    String ACT_SHOPFOOD_UPDATEFOODINFO = "updatefoodinfo";//修改商品信息

    String ACT_SHOPFOOD_GETFOODDATE = "getFoodData";                    //获取当前分类信息

    String ACT_SHOPFOOD_GETFOODSATTR = "getfoodsAttr";                    //获取商品属性

    String ACT_SHOPFOOD_ADDFCLASS = "addfclass";                    //添加菜单


    String ACT_SHOPFOOD_GETFOODINFO = "getfoodinfo";                    //获取商品数据

    String ACT_SHOPFOOD_DELFOOD = "delfood";                    //删除商品

    String ACT_SHOPWAIMAI_SETFOODSCOMM = "setfoodsComm";                    //修改当前外卖分类


    //美团外卖的url
    String ACT_MTFOOD_LIST = "getmtfoodlist";
    /**
     * The delivery-platform groups each define their own list action and sell-state or
     * online/offline actions.
     */
    String ACT_MTFOOD_UPSTATE = "upsellstate";

    //获取 美团分类  饿了么分类
    String ACT_MTCLASS_LIST = "getmtfoodcatlist";
    String ACT_ELMCLASS_LIST = "getelmfoodcatlist";
    //饿了么商品
    String ACT_ELMFOOD_OFFLINE = "elmoffline";
    String ACT_ELMFOOD_ONLINE = "elmonline";
    String ACT_ELMFOOD_LIST = "getelmfoodlist";
    //百度外卖url
    String ACT_BD_ONLINE = "bdonline";
    String ACT_BD_OFFLINE = "bdoffline";
    String ACT_BD_LIST = "getbdfoodlist";
    //获取订单配送详情
    String ACT_GETORDER_TRACKETS = "getordertracks";

    //评论模块
    String ACT_COMMENT_RECOM = "recom";
    String ACT_COMMENT_GETCOMLIST = "getcomlist";
    String ACT_COMMENT_GETSHOPSCOMMENT = "getShopsComment";
    String ACT_COMMENT_ANSWERSHOPSCOMMENT = "answerShopsComment";

    //获取外卖单品列表
    String ACT_SHOPWAIMAI_GETWMFOODS = "getwmFoods";
    //修改外卖单品信息
    String ACT_SHOPWAIMAI_UPDATEFOODSINFO = "updatefoodsinfo";
    //获取外卖单品详情
    String ACT_SHOPWAIMAI_GETFOODSDETAIL = "getfoodsDetail";
    //获取外卖单品上下架
    String ACT_SHOPWAIMAI_UPSTATE = "setfoodsState";

    //门店会员转正
    String ACT_ACCOUNT_GOTOMSSHOP = "gotoMsShop";

    //设置会员门店状态
    String ACT_ACCOUNT_SETSHOPSSTATE = "setShopsState";

    //获取会员门店列表
    String ACT_ACCOUNT_GETMSSHOPS = "getMsShops";

    //获取正式门店列表
    String ACT_ACCOUNT_GEZFSHOPS = "getZfShops";

    //获取门店订单详情
    String ACT_SHOPORDERS_GETORDERINFO = "getorderinfo";

    //获取门店订单详细流程
    String ACT_SHOPORDERS_GETORDERLOG = "getorderlog";

    //获取门店订单列表
    String ACT_SHOPORDERS_GETLIST = "getlist";


    /**
     * getlistnew and getlist both remain defined, so each caller picks which list action to send.
     */
    String ACT_SHOPORDERS_GETNEWLIST = "getlistnew";

    //清楚订单异常信息
    String ACT_SHOPORDERS_MSGREMOVED = "removemsg";

    //订单原因退款原因
    String ACT_SHOPORDERS_ORDERREFOUND = "orderrefund";

    //订单 原因接单
    String ACT_SHOPORDERS_PASS = "pass";
    //获取营业状态
    String ACT_ACCOUNT_SHOPOPENSTATE = "getshopstate";
    //获取营业时间
    String ACT_ACCOUNT_SHOPOPENTIME = "getshopopentime";
    //订单 原因拒单
    String ACT_SHOPORDERS_REPASS = "repass";

    String ACT_SHOPORDERS_ADDORDER = "addorder";           //添加订单

    //订单 完成
    String ACT_SHOPORDERS_TOCOMPLATE = "tocomplate";

    //订单 关闭
    String ACT_SHOPORDERS_CLOSE = "close";

    //设置店家取消订单2
   String ACT_ACCOUNT_CANCELORDERTOSHOP = "cancelOrderToShop";
   //取消订单2
   String ACT_ACCOUNT_SETORDERTOSHOP = "setOrderToShop";

    String ACT_SHOPMESSAGE_ISREADMSG = "isReadMsg";

    String ACT_SHOPMESSAGE_GETSHOPMESSAGE = "getShopsMessage";

    //数据统计
    //获取外卖数据  饿了么
    String ACT_DATETONGJI_GETWMDATA = "getWmData";
//饿了么/美团 统计的数据
    String ACT_DATETONGJI_GETSTWMMONEY= "getSTwmMoney";
    //所有外卖 第三方集中 统计
    String ACT_DATETONGJI_GETSTSJZL= "getSTSjZL";

    //数据统计  前端获取外卖单品数据
    String ACT_DATETONGJI_GETSTFOODSSALEDATE = "getStFoodsSaleData";

    //数据统计   原始数据
    String ACT_DATETONGJI_ONEFOODSSALEDETAIL = "OneFoodsSaleDetail";

    //账户接口
    //获取当前用户信息
    String ACT_ACCOUNT_GETCURUSERINFO = "getcuruserinfo";

    /**
     * getshop and getmshop differ by one letter, so check the spelling when wiring a new call.
     */
    String ACT_ACCOUNT_GETSHOP = "getshop";

    String ACT_ACCOUNT_GETPRINTINFO="getprintinfo";

    String ACT_ACCOUNT_GETMSHOP = "getmshop";

    /**
     * upshop and upshoppic carry no comment. The printer-info update is upshopot, below.
     */
    String ACT_ACCOUNT_UPSHOP = "upshop";

    String ACT_ACCOUNT_UPSHOPPIC = "upshoppic";
    //修改打印机信息
    String ACT_ACCOUNT_UPSHOPOT = "upshopot";

    //登陆接口
    String ACT_ACCOUNT_LOGIN = "newlogin";

    //登出接口
    String ACT_ACCOUNT_LOGOUT = "logout";

    //修改密码接口
    String ACT_ACCOUNT_UPDATEPWD = "updatepwd";

    //意见反馈
    String ACT_FEEDBACK = "add";
}

/*
 * Shared string constants: a handful of key names and the relative paths of the trade server's
 * calls, grouped by second segment into index, login, product, customer and order. No path has a
 * host or a leading slash, so each one reads as relative to a base address such as BaseUrl.url,
 * which ends in a slash.
 */
package com.miratra.project.api;

public class ConstantCustomer {

    /**
     * The value of each of these keys repeats its field name, and changing a value changes the key
     * everywhere it is used.
     */
    public static final String token="token";
    public static final String cookie="cookie";
    public static final String customer_id="customer_id";
    public static final String IS_FIRST="IS_FIRST";
    public static final String steamcookie="steamcookie";
    public static final String notificationnum="notificationnum";

    public static final String publickey="YOUR_PUBLIC_KEY";

    /**
     * Paths under trade/index, which cover app-wide content rather than a user's own data.
     */
    public static final String app_version="trade/index/app_version";
    /**
     * Login-module paths. send_sms and send_sms_self are two separate endpoints that differ only
     * in the suffix.
     */
    public static final String userRegister="trade/login/userRegister";/////注册
    public static final String send_sms="trade/login/send_sms";////发送手机验证码
    public static final String send_sms_self="trade/login/send_sms_self";

    public static final String index="trade/index/index";
    public static final String filter_items="trade/index/filter_items";
    public static final String getProductList="trade/product/getProductList";
    /**
     * This path uses camel case (editProductSale) where most others use underscores, so the value
     * has to stay exactly as the server spells it.
     */
    public static final String edit_product_sale="trade/customer/editProductSale";/////身上饰品上下架 


    /**
     * Field names do not always match the path tail, as here with getProductDetail and
     * product_detail, so trace a call by its value rather than its name.
     */
    public static final String getProductDetail="trade/product/product_detail";//饰品详情
    public static final String getMarketPrice="trade/product/getMarketPrice";
    public static final String deal_history="trade/product/deal_history";//成交记录
    public static final String edit_wish="trade/product/edit_wish";//加入收藏
  /**
   * wish_list lives under trade/customer, while edit_wish, which changes the same list, lives
   * under trade/product.
   */
  public static final String wish_list="trade/customer/wish_list";//////我的收藏

    public static final String activity_center="trade/index/activity_center";


    /**
     * loginSteamcookie and loginSteam end in the same loginSteam but sit in different modules,
     * customer and login, so they are distinct endpoints.
     */
    public static final String loginSteamcookie="trade/customer/loginSteam";
    public static final String loginSteam="trade/login/loginSteam";//三方登录
    /**
     * Order-module paths for offers, checkout and order creation.
     */
    public static final String reject_offer="trade/order/reject_offer";//求购拒绝
    public static final String checkout_before="trade/order/checkout_before";
    public static final String checkout_app="trade/order/checkout_app";
    public static final String createOrder="trade/order/createOrder";


    public static final String order_list="trade/order/order_list";//订单列表
    /**
     * userinfo maps to user_info, another case where the field name differs from the path.
     */
    public static final String userinfo="trade/customer/user_info";//用户信息
    public static final String get_product_exterior_price="trade/product/get_product_exterior_price";
    public static final String accept_offer="trade/order/accept_offer";


    /**
     * outSale is camel case under trade/customer, like editProductSale.
     */
    public static final String outSale="trade/customer/outSale";/////下架
    public static final String update_inventory="trade/customer/update_inventory";
    public static final String bind_steam="trade/customer/bind_steam";//绑定steam
    public static final String unbind_steam="trade/customer/unbind_steam";//取消绑定steam
    public static final String banner_index="trade/index/banner_index";
    public static final String delete_account="trade/customer/delete_account";

    /**
     * Steam login checking sits in the order module, not in login or customer.
     */
    public static final String check_steam_login="trade/order/check_steam_login";////检测Steam状态
    public static final String cancel_order="trade/order/cancel_order";//取消订单
    public static final String cancel_order_batch="trade/order/cancel_order_batch";//批量取消订单


    /**
     * The field is loginout but the path ends in logout.
     */
    public static final String loginout="trade/login/logout";//退出
    public static final String send_quote="trade/order/send_quote";

    public static final String help_center="trade/index/help_center";////帮助中心
    public static final String upload_feedback="trade/customer/upload_feedback";
    public static final String inventory_list="trade/customer/inventory_list";//库存
    public static final String wallet_record="trade/customer/wallet_record";///流水
    public static final String equity_center="trade/customer/equity_center";
    public static final String get_equity="trade/customer/get_equity";

    public static final String take_cash="trade/customer/take_cash";////提现
    public static final String edit_password="trade/customer/edit_password";////修改密码

    /**
     * edituserinfo maps to edit_user_info, and user_info_supplement is a separate call.
     */
    public static final String edituserinfo="trade/customer/edit_user_info";//编辑资料
    public static final String user_info_supplement="trade/customer/user_info_supplement";
    public static final String user_feedback="trade/customer/user_feedback";/////意见信息
}

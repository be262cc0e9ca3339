/*
 * Declares the Retrofit endpoints the app calls, one method per server action. Most post a
 * caller-built RequestBody unchanged and return an RxJava Observable that emits the raw response
 * text, which JsonUtil's string-based methods can parse. A few post form fields from a map
 * instead, and some return Respone objects or a plain Call. A path with a leading slash resolves
 * against the host root of whichever Retrofit instance creates this proxy; the other paths are
 * appended below that instance's base URL path.
 */
package com.shop.utils;

import com.shop.bean.Respone;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface HttpService {

    @Multipart
    @POST("/ossImage/upload")
    Observable<String> uploadAvatar(@Part MultipartBody.Part file);

    /**
     * The content type sent is whatever the caller gave the RequestBody, so the server sees
     * exactly those bytes and that media type.
     */
    @POST("api/user/upload")
    Observable<String> upImgs(@Body RequestBody route);

    // 获取首页数据
    @POST("api/home/index")
    Observable<String> getHomeData(@Body RequestBody route);

    //获取车辆详情
    @POST("api/car/getCarDetail")
    Observable<String> getCarDetail(@Body RequestBody route);

    //获取车辆支付信息
    @POST("api/order/orderPay")
    Observable<String> saveMoney(@Body RequestBody route);

    //获取车辆数据
    @POST("api/car/selectCarForAppPage")
    Observable<String> getCarList(@Body RequestBody route);

    //保存车辆评价
    @POST("api/car/saveCarComment")
    Observable<String> pl(@Body RequestBody route);

    //车辆分类数据
    @POST("api/carCategory/list")
    Observable<String> getCarClass(@Body RequestBody route);

    @POST("api/dict/getListByType")
    Observable<String> getMoneyList(@Body RequestBody route);

    @POST("api/order/orderDetail")
    Observable<String> getOrderDetail(@Body RequestBody route);

    //提交订单
    @POST("api/order/insertOrder")
    Observable<String> beforeBuy(@Body RequestBody route);

    //修改订单
    @POST("api/order/updateOrder")
    Observable<String> editStatus(@Body RequestBody route);

    //链接数据
    @POST("api/link/selectLinkList")
    Observable<String> getAddList(@Body RequestBody route);

    //地址数据
    @POST("api/address/getAddressList")
    Observable<String> getAddList2(@Body RequestBody route);

    //删除一条链接
    @POST("/api/link/deleteLink")
    Observable<String> delAdd(@Body RequestBody route);

    //新增一条链接
    @POST("api/link/saveLink")
    Observable<String> setAdd(@Body RequestBody route);

    //车八订单还车
    @POST("api/order/returnOrder")
    Observable<String> returnCar(@Body RequestBody route);

    //分享信息
    @POST("api/user/userinfoShare")
    Observable<String> upCode(@Body RequestBody route);

    /**
     * Paging or filter fields, if any, travel inside the body; the interface adds no query
     * parameters.
     */
    @POST("api/order/findMineOrder")
    Observable<String> getOrderList(@Body RequestBody route);

    @POST("api/address/updateAddress")
    Observable<String> editAdd(@Body RequestBody route);

    /**
     * Creates an address, while editAdd above posts to the update path; both take the address
     * fields in the body.
     */
    @POST("api/address/saveAddress")
    Observable<String> addAddress(@Body RequestBody route);

    //登录
    @POST("api/login/login")
    Observable<String> login(@Body RequestBody route);

    //获取验证码
    @POST("api/mobileCode/getMobileCode")
    Observable<String> getCode(@Body RequestBody route);

    @POST("api/user/resetPassword")
    Observable<String> resetPass(@Body RequestBody route);

    //修改手机号
    @POST("api/user/changeTelephone")
    Observable<String> changePhone(@Body RequestBody route);

    //更新个人信息
    @POST("api/user/updateUserInfo")
    Observable<String> applyCompany(@Body RequestBody route);

    //更新app版本
    @POST("api/appVersion/selectNewAppVersion")
    Observable<String> getUpdateCode(@Body RequestBody route);

    @POST("api/invoice/saveInvoice")
    Observable<String> openBill(@Body RequestBody route);

    //获取个人信息
    @POST("/api/user/findUserInfo")
    Observable<String> getUserInfo(@Body RequestBody route);

    //发送短信
    @POST("/api/order/sendOrderSms")
    Observable<String> sendMess(@Body RequestBody route);

    //获取记录
    @POST("/api/balance/selectBalanceForAppPage")
    Observable<String> getBillList(@Body RequestBody route);

    //获取发票
    @POST("api/invoice/findInvoicePage")
    Observable<String> getMess(@Body RequestBody route);

    /**
     * The leading slash makes this resolve from the host root rather than below the base URL path.
     */
    @POST("/api/user/getLevelAmount")
    Observable<String> getMoney(@Body RequestBody route);

    /**
     * Form-encoded: each map entry becomes one field, and Retrofit throws an exception when the
     * call is built if the map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("message/getList")
    Observable<Respone> getData(@FieldMap Map<String, String> map);

    /**
     * Returns a Call rather than an Observable, so the caller runs it with execute or enqueue and
     * the result stays outside any Rx chain.
     */
    @FormUrlEncoded
    @POST("login/getValidateCode")
    Call<String> getCode2(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("message/delSingleMessage")
    Observable<Respone> del(@FieldMap Map<String, String> map);

    /**
     * Same path and fields as getCode2, but declared to yield a Respone instead of raw text.
     */
    @FormUrlEncoded
    @POST("login/getValidateCode")
    Call<Respone> getCode4(@FieldMap Map<String, String> map);


    //获取订单数据
    @POST("api/order/beforeBuy")
    Observable<Respone> buy(@Body RequestBody route);

    /**
     * Posts to the status-change endpoint, separate from the general order update that editStatus
     * uses.
     */
    @POST("api/order/updateOrderStatus")
    Observable<String> confirm(@Body RequestBody route);

    /**
     * Targets the return-order service path, not the order service that returnCar uses.
     */
    @POST("api/returnOrder/apply")
    Observable<String> apply(@Body RequestBody route);

    /**
     * Same path as applyCompany but declared to yield a Respone, so the result suits JsonUtil's
     * Respone-based methods.
     */
    @POST("api/user/updateUserInfo")
    Observable<Respone> bind(@Body RequestBody route);

}

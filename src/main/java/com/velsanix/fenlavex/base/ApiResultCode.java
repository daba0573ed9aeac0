package com.velsanix.fenlavex.base;

/**
 * API返回的返回值
 *
 */
public interface ApiResultCode {

    /** 成功*/
    int RET_CODE_SUCCESS = 1;

    /** 失败 */
    int RET_CODE_FAILURE = 0;

    /** 服务器异常*/
    int RET_CODE_SERVER_EXCEPTION = 500;

    /** 未登录 */
    int RET_CODE_NOT_LOGIN = 3;

    /** 用户存在 */
    int RET_CODE_USER_EXIST = 4;

    /** 用户没有权限*/
    int RET_CODE_USER_NO_AUTHORITY = 5;

    /** 用户校验失败（操作权限不足，非法） */
    int RET_CODE_USER_VAILDATE_FAILURE = 6;

    /** 用户未找到 */
    int RET_CODE_USER_NOT_FOUND = 7;

    /** 地区代码未找到 */
    int RET_CODE_AREA_CODE_NOT_FOUND = 8;

    /** 非法手机号 */
    int RET_CODE_ILLEGAL_PHONE = 9;

    /** 文件未找到 */
    int RET_CODE_FILE_NOT_FOUND = 10;

    /** 添加日程提醒重复 */
    int RET_CODE_ALREADY_JOIN_CALENDAR = 16;

    /** 第三方授权失败 */
    int RET_CODE_THIRD_AUTH_FAILED = 17;

    /** 取消授权 */
    int RET_CODE_CANCEL_AUTH = -100;

    /** 获取手机验证码过快 */
    int RET_CODE_GET_PHONE_AUTH_FREQUENTLY = 20;

    /** 手机验证码验证失败 */
    int RET_CODE_PHONE_AUTH_CODE_VERIFY_FAIL = 21;

    /** 授权错误 */
    int RET_CODE_PONGE_AUTH_ERROR = 19;


    /** 连接服务器返回失败（HTTP协议）*/
    int RET_CODE_CONN_ERROR = -4;

    /** API消息体协议有问题*/
    int RET_CODE_API_MESSAGE_REALLY = -3;

    /** JSON转换失败 */
    int RET_CODE_ANALYZE_JSON_ERROR = -2;

    /** 非法的API请求，签名验证错误 */
    int RET_CODE_API_SIGNATURE_ERROR = -1;

}

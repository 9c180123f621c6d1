/*
 * Holds the result codes that the manager and its callers share. Zero and small positives (0 to 4)
 * mark outcomes, negatives mark kernel failures, and 0xaa marks a failed remote call.
 */
package com.pos.sdk.emvcore;

public class PosEmvErrCode {

    /**
     * 0xaa is 170, above every other code here, so it never collides with a kernel result. The
     * manager returns it when a RemoteException occurs.
     */
    public static final int EXCEPTION_ERR = 0xaa;

    public final static int EMV_OK = 0;
    public static final int EMV_APPROVED = 1;//脱机审批
    public final static int EMV_APPROVED_ONLINE = 2;//联机审批
    public final static int EMV_DECLINED = 3;//脱机拒绝
    public final static int EMV_FORCE_APPROVED = 4;//强制审批

    /**
     * The negative codes skip from -15 to -20 and then jump to -999.
     */
    public final static int EMV_PARAMETER_ERROR = -1;//参数错误
    public final static int EMV_OTHER_INTERFACE = -2;//另一个接口
    public final static int EMV_COMMAND_FAIL = -3;//命令失败
    public final static int EMV_CARD_BLOCK = -4;//卡片已锁
    public final static int EMV_APP_EMPTY = -5;//应用为空
    public final static int EMV_APP_BLOCK = -6;//应用已锁
    public final static int EMV_FALLBACK = -7;//Fallback处理
    public final static int EMV_SEE_PHONE = -8;//参看手机
    public final static int EMV_NOT_ALLOWED = -9;//没有允许
    public final static int EMV_NOT_ACCEPTED = -10;//没有接受
    public final static int EMV_TERMINATED = -11;//终止
    public final static int EMV_CANCEL = -12;//用户取消
    public final static int EMV_TIMEOUT = -13;//超时
    public final static int EMV_MULTI_PICC = -14;//多接口
    public final static int EMV_ICC_INTERFACE = -15;//不接受接触
    public final static int EMV_ENCRYPT_ERROR = -20;//卡数据加密错误
    public final static int EMV_UNENCRYPTED = -21;//未加密
    public final static int EMV_OTHER_ERROR = -999;//其他错误
}

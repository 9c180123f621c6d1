/*
 * Wraps a remote SID card reader service in a local object that gates calls on an open flag. The
 * constructor turns the binder into a service proxy and makes a local Binder token. open and close
 * pass that token to the service and set mOpened from whether the result is 0. Every other call
 * first requires a non-null proxy and returns -1 or null while the reader is not open. It also
 * turns a RemoteException into that same failure value after printing the stack trace. Parameters
 * cross the boundary in flattened form: getParameters unflattens the service's answer, and
 * setParameters flattens the caller's object.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosParameters;

import java.util.Objects;

/**
 * 此类代表SID读卡器，提供操作SID卡的接口。
 */
public class PosSidCardReader {
    /**
     * Each method checks this with requireNonNull, so a null proxy throws NullPointerException at
     * the first call rather than in the constructor.
     */
    public IPosSidCardReaderImpl mCardReader;

    /**
     * Becomes true only when open gets 0 from the service. It goes back to false only when close
     * gets 0, so after a failed close the reader still counts as open.
     */
    public boolean mOpened;

    // 打开和关闭设备时传给服务的身份令牌，用来识别打开读卡器的进程
    public IBinder mToken;

    /**
     * 构造函数
     *
     * @param cardReaderToken AIDL远端服务的代理对象
     */
    public PosSidCardReader(IBinder cardReaderToken) {
        mCardReader = IPosSidCardReaderImpl.Stub.asInterface(cardReaderToken);
        mOpened = false;
        // Each instance creates its own token, so two readers in one process hand the service
        // different tokens. open and close send the same token.
        mToken = new Binder();
    }

    /**
     * 关闭SID读卡器，再次使用需要重新open()打开设备。
     *
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int close() {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        // Closing a reader that is not open never reaches the service.
        if (!mOpened) {
            PosLog.e("PosSidCardReader", "close:: device is not opened!");
            return -1;
        }

        // Stays -1 if the remote call throws, so a RemoteException is reported as failure and
        // mOpened is left unchanged.
        int ret = -1;
        try {
            ret = mCardReader.close(mToken);
            // Only a 0 result clears the flag. For example, a return of 3 leaves mOpened true, so
            // close can be called again.
            mOpened = !(ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 检测读卡器是否有卡存在
     *
     * @return 检测结果码，设备未打开或调用失败时为-1
     */
    public int detect() {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosSidCardReader", "detect:: device is not opened!");
            return -1;
        }
        try {
            // The service's result code is returned unchanged. Only the not-open and
            // RemoteException paths produce -1 here.
            return mCardReader.detect();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取读卡器的信息
     *
     * @return 读卡器信息，设备未打开或调用失败时为null
     */
    public PosCardReaderInfo getCardReaderInfo() {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosSidCardReader", "getCardReaderInfo:: device is not opened!");
            return null;
        }
        try {
            // The info object comes straight from the service, with no local checks on its
            // contents.
            return mCardReader.getCardReaderInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取读卡器参数
     *
     * @return 参数类，设备未打开或调用失败时为null
     */
    public Parameters getParameters() {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosSidCardReader", "getParameters:: device is not opened!");
            return null;
        }
        try {
            // A new Parameters is built on each call, so edits to it have no effect on the reader
            // until it is passed to setParameters.
            Parameters p = new Parameters();
            // Fills the object from the flattened data the service returns, keyed by the KEY_
            // constants below.
            p.unflatten(mCardReader.getParameters());
            return p;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 打开SID读卡器。<br>
     * 正常使用读卡器前需要调用此函数打开设备，否则无法使用读卡器读取或操作卡片。
     *
     * @return 错误码，为0则打开成功；设备已打开时为-1
     */
    public int open() {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        // A second open while already open returns -1 without calling the service, and the reader
        // stays open.
        if (mOpened) {
            PosLog.e("PosSidCardReader", "open:: device is already opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.open(mToken);
            // Only 0 marks the reader open. Any other code, or a thrown RemoteException, leaves it
            // closed.
            mOpened = (ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 退卡
     *
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int removeCard() {
        // Passes -1 for both module and timeout through the three-argument overload to the service
        // as is.
        return removeCard(-1, -1);
    }

    /**
     * 设置读卡器参数
     *
     * @param p Parameters类型的参数，可先用getParameters()获取再修改
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int setParameters(Parameters p) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosSidCardReader", "setParameters:: device is not opened!");
            return -1;
        }
        try {
            // A null p throws NullPointerException from flatten before the remote call; it is not
            // caught here.
            return mCardReader.setParameters(p.flatten());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 向SID卡传送指令
     *
     * @param inputData 输入命令数据
     * @param resAPDU   输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int transmitCmd(byte[] inputData, PosByteArray resAPDU) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosSidCardReader", "transmitCmd:: device is not opened!");
            return -1;
        }
        try {
            // The service writes the response into resAPDU; the caller reads it after a successful
            // return code.
            return mCardReader.transmitCmd(inputData, resAPDU);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 向SID卡传输原始指令数据
     *
     * @param inputData 输入命令数据
     * @param resAPDU   输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int transmitRawCmd(byte[] inputData, PosByteArray resAPDU) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosSidCardReader", "transmitRawCmd:: device is not opened!");
            return -1;
        }
        try {
            // Same gating and error mapping as transmitCmd, but it goes to the service's separate
            // raw-command method.
            return mCardReader.transmitRawCmd(inputData, resAPDU);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 退卡
     *
     * @param module 退卡模块选择
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int removeCard(int module) {
        // Keeps the given module and passes -1 as the timeout.
        return removeCard(module, -1);
    }

    /**
     * 退卡
     *
     * @param module  退卡模块选择
     * @param timeout 操作超时时间
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int removeCard(int module, int timeout) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosSidCardReader", "removeCard:: device is not opened!");
            return -1;
        }
        try {
            // module and timeout are sent unchecked, so any range rules are left to the service.
            return mCardReader.removeCard(module, timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 参数类
     */
    public static class Parameters extends PosParameters {
        /**
         * The getters and setters below read and write these key strings, and they name the
         * entries sent to the service by flatten. Changing a string changes what the service
         * receives.
         */
        public static final String KEY_TYPE = "sid-type";
        public static final String KEY_FRAME_MODE = "sid-frame-mode";
        public static final String KEY_FRAME_SIZE = "sid-frame-size";
        public static final String KEY_FRAME_WAIT_TIME = "sid-frame-wait-time";
        public static final String KEY_FRAME_GUARD_TIME = "sid-frame-guard-time";
        public static final String KEY_CARD_RATE = "sid-card-rate";
        public static final String KEY_READER_RATE = "sid-reader-rate";
        public static final String KEY_CRC_ENABLE = "sid-crc-enable";

        /**
         * @return 读卡器类型
         */
        public int getType() {
            // Each getter here reads one key through PosParameters.getInt, so it sees whatever the
            // last unflatten or setter stored.
            return getInt(KEY_TYPE);
        }

        /**
         * @return 帧模式
         */
        public int getFrameMode() {
            return getInt(KEY_FRAME_MODE);
        }

        /**
         * @return 帧大小
         */
        public int getFrameSize() {
            return getInt(KEY_FRAME_SIZE);
        }

        /**
         * @return 帧等待时间
         */
        public int getFrameWaitTime() {
            return getInt(KEY_FRAME_WAIT_TIME);
        }

        /**
         * @return 帧保护时间
         */
        public int getFrameGuardTime() {
            return getInt(KEY_FRAME_GUARD_TIME);
        }

        /**
         * @return 卡速率
         */
        public int getCardRate() {
            return getInt(KEY_CARD_RATE);
        }

        /**
         * @return 读卡器速率
         */
        public int getReaderRate() {
            return getInt(KEY_READER_RATE);
        }

        /**
         * @return true: 使能CRC校验<br>
         * false: 不使能CRC校验
         */
        public boolean getCrcEnable() {
            // The CRC flag is the only entry stored and read as a boolean instead of an int.
            return getBoolean(KEY_CRC_ENABLE);
        }

        /**
         * @param v 读卡器类型
         */
        public void setType(int v) {
            set(KEY_TYPE, v);
        }

        /**
         * @param v 帧模式
         */
        public void setFrameMode(int v) {
            set(KEY_FRAME_MODE, v);
        }

        /**
         * @param v 帧大小
         */
        public void setFrameSize(int v) {
            set(KEY_FRAME_SIZE, v);
        }

        /**
         * @param v 帧等待时间
         */
        public void setFrameWaitTime(int v) {
            set(KEY_FRAME_WAIT_TIME, v);
        }

        /**
         * @param v 帧保护时间
         */
        public void setFrameGuardTime(int v) {
            set(KEY_FRAME_GUARD_TIME, v);
        }

        /**
         * @param v 卡速率
         */
        public void setCardRate(int v) {
            set(KEY_CARD_RATE, v);
        }

        /**
         * @param v 读卡器速率
         */
        public void setReaderRate(int v) {
            set(KEY_READER_RATE, v);
        }

        /**
         * @param v true:使能CRC校验<br>
         * false:不使能CRC校验
         */
        public void setCrcEnable(boolean v) {
            set(KEY_CRC_ENABLE, v);
        }
    }
}

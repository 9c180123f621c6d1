package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;

import java.util.Objects;

/**
 * 此类代表VICC读卡器，提供操作VICC卡(ISO15693)的接口。
 */
public class PosViccCardReader {
    /**
     * ISO15693
     */
    public static final int MODE_ISO15693 = 5;
    /**
     * Every card command follows one pattern: NullPointerException if the service proxy is null,
     * and -1 when the reader is not open or the remote call throws. Otherwise the service's code
     * is returned, and that code can also be -1, so -1 alone does not show where a failure came
     * from.
     */
    public IPosViccCardReaderImpl mCardReader;

    public boolean mOpened;

    // 打开和关闭设备时传给服务的身份令牌，用来识别打开读卡器的进程
    public IBinder mToken;

    /**
     * 当前操作的卡类型，由inventory()设置，不带mode参数的方法使用此值
     */
    public int mode;

    /**
     * 构造函数
     *
     * @param cardReaderToken AIDL远端服务的代理对象
     */
    public PosViccCardReader(IBinder cardReaderToken) {
        // A null cardReaderToken makes asInterface return null. Each method then throws
        // NullPointerException instead of returning -1.
        mCardReader = IPosViccCardReaderImpl.Stub.asInterface(cardReaderToken);
        mOpened = false;
        // The same token goes to open() and close() and must not be replaced between them, or
        // close() would send a different token from the one open() sent.
        mToken = new Binder();
    }

    /**
     * 关闭VICC读卡器，再次使用需要重新open()打开设备。
     *
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int close() {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "close:: device is not opened!");
            return -1;
        }

        // ret stays -1 when the remote call throws.
        int ret = -1;
        try {
            ret = mCardReader.close(mToken);
            // Only 0 clears mOpened. A nonzero code or a RemoteException leaves the reader marked
            // open, so close() can be called again. mode is kept across close() and open().
            mOpened = !(ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 获取多个数据块的安全状态，不指定卡片UID
     *
     * @param startNo     起始块地址
     * @param blockNumber 块数
     * @param data        输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int getMultiBlockSecurityStatus(int startNo, int blockNumber, PosByteArray data) {
        // A null uid means the command names no card. Which card responds is left to the service.
        return getMultiBlockSecurityStatus(mode, null, startNo, blockNumber, data);
    }


    /**
     * 获取多个数据块的安全状态
     *
     * @param uid         指定待操作的卡片UID信息,可为null
     * @param startNo     起始块地址
     * @param blockNumber 块数
     * @param data        输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int getMultiBlockSecurityStatus(byte[] uid, int startNo, int blockNumber, PosByteArray data) {
        return getMultiBlockSecurityStatus(mode, uid, startNo, blockNumber, data);
    }


    /**
     * 获取卡片系统信息，不指定卡片UID
     *
     * @param data 输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int getSystemInfo(PosByteArray data) {
        return getSystemInfo(mode, null, data);
    }


    /**
     * 获取卡片系统信息
     *
     * @param uid  指定待操作的卡片UID信息,可为null
     * @param data 输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int getSystemInfo(byte[] uid, PosByteArray data) {
        return getSystemInfo(mode, uid, data);
    }


    /**
     * 获取感应区卡片,使用ISO15693
     *
     * @param data 被获取到的卡片的UID序列号
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int inventory(PosByteArray data) {
        // Always uses MODE_ISO15693 with slotCount -1, so mode is reset to 5 for every later
        // overload that omits mode.
        return inventory(MODE_ISO15693, -1, data);
    }


    /**
     * 获取感应区卡片,使用ISO15693
     *
     * @param slotCount 槽数
     * @param data      被获取到的卡片的UID序列号
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int inventory(int slotCount, PosByteArray data) {
        // This also sets mode to MODE_ISO15693, even if a different mode was used by an earlier
        // inventory() call.
        return inventory(MODE_ISO15693, slotCount, data);
    }


    /**
     * 锁定AFI,不指定卡片UID
     *
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int lockAFI() {
        return lockAFI(mode, null);
    }


    /**
     * 锁定AFI,防止其被改写
     *
     * @param uid 卡UID
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int lockAFI(byte[] uid) {
        return lockAFI(mode, uid);
    }


    /**
     * 锁定块,不指定卡片UID
     *
     * @param no 块号
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int lockBlock(int no) {
        return lockBlock(mode, null, no);
    }


    /**
     * 锁定块,防止其被改写
     *
     * @param uid 卡UID
     * @param no  块号
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int lockBlock(byte[] uid, int no) {
        return lockBlock(mode, uid, no);
    }


    /**
     * 锁定DSFID,不指定卡片UID
     *
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int lockDSFID() {
        return lockDSFID(mode, null);
    }


    /**
     * 锁定DSFID,防止其被改写
     *
     * @param uid 卡UID
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int lockDSFID(byte[] uid) {
        return lockDSFID(mode, uid);
    }

    /**
     * 打开VICC读卡器。<br>
     * 正常使用读卡器前需要调用此函数打开设备，否则无法使用读卡器读取或操作卡片。
     *
     * @return 错误码，为0则打开成功；设备已打开时为-1
     */
    public int open() {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (mOpened) {
            PosLog.e("PosViccCardReader", "open:: device is already opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.open(mToken);
            // mOpened becomes true only on 0. A RemoteException leaves it false, so open() can be
            // retried.
            mOpened = (ret == 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 让卡片进入静默状态
     *
     * @param data 卡片UID
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int quiet(byte[] data) {
        // Unlike most commands here, quiet has no overload that fills in a null UID. data is
        // forwarded exactly as given.
        return quiet(mode, data);
    }


    /**
     * 读单个块的数据，不指定卡片UID
     *
     * @param startNo 块地址
     * @param data    输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int readBlock(int startNo, PosByteArray data) {
        // useMultiCmd defaults to false, so the block is not read through the multi-block command.
        return readBlock(mode, null, startNo, false, data);
    }


    /**
     * 读单个块的数据
     *
     * @param uid     指定待操作的卡片UID信息,可为null
     * @param startNo 块地址
     * @param data    输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int readBlock(byte[] uid, int startNo, PosByteArray data) {
        return readBlock(mode, uid, startNo, false, data);
    }


    /**
     * 读单个块的数据，不指定卡片UID
     *
     * @param startNo     块地址
     * @param useMultiCmd 读单块的数据 是否通过多块命令实现
     * @param data        输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int readBlock(int startNo, boolean useMultiCmd, PosByteArray data) {
        return readBlock(mode, null, startNo, useMultiCmd, data);
    }


    /**
     * 读单个块的数据
     *
     * @param uid         指定待操作的卡片UID信息,可为null
     * @param startNo     块地址
     * @param useMultiCmd 读单块的数据 是否通过多块命令实现
     * @param data        输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int readBlock(byte[] uid, int startNo, boolean useMultiCmd, PosByteArray data) {
        return readBlock(mode, uid, startNo, useMultiCmd, data);
    }


    /**
     * 读多个数据块的数据，不指定卡片UID
     *
     * @param startNo     起始块地址
     * @param blockNumber 读取块数
     * @param data        输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int readMultiBlock(int startNo, int blockNumber, PosByteArray data) {
        // height defaults to false. Only the overloads that take it explicitly can pass true.
        return readMultiBlock(mode, null, startNo, blockNumber, false, data);
    }


    /**
     * 读多个数据块的数据，不指定卡片UID
     *
     * @param startNo     起始块地址
     * @param blockNumber 读取块数
     * @param height      传给服务的读取选项
     * @param data        输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int readMultiBlock(int startNo, int blockNumber, boolean height, PosByteArray data) {
        return readMultiBlock(mode, null, startNo, blockNumber, height, data);
    }


    /**
     * 读多个数据块的数据
     *
     * @param uid         指定待操作的卡片UID信息,可为null
     * @param startNo     起始块地址
     * @param blockNumber 读取块数
     * @param height      传给服务的读取选项
     * @param data        输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int readMultiBlock(byte[] uid, int startNo, int blockNumber, boolean height, PosByteArray data) {
        return readMultiBlock(mode, uid, startNo, blockNumber, height, data);
    }


    /**
     * 使感应区卡片进入READY状态，不指定卡片UID
     *
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int reset() {
        // reset() with no UID sends null and the current mode.
        return reset(mode, null);
    }


    /**
     * 使感应区卡片进入READY状态
     *
     * @param data 卡片UID
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int reset(byte[] data) {
        return reset(mode, data);
    }

    /**
     * 选择需要指定的单张卡
     *
     * @param uid 被操作的卡片UID信息
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int select(byte[] uid) {
        return select(mode, uid);
    }

    /**
     * 向VICC卡传输原始指令数据
     *
     * @param inputData 输入命令数据
     * @param resAPDU   输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int transmitRawCmd(byte[] inputData, PosByteArray resAPDU) {
        // Raw commands also carry the current mode, so they depend on the last inventory() just as
        // the card commands do.
        return transmitRawCmd(mode, inputData, resAPDU);
    }

    /**
     * 写AFI，不指定卡片UID
     *
     * @param no AFI值
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int writeAFI(int no) {
        return writeAFI(mode, null, no);
    }


    /**
     * 写AFI
     *
     * @param uid 卡UID
     * @param no  AFI值
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int writeAFI(byte[] uid, int no) {
        return writeAFI(mode, uid, no);
    }


    /**
     * 写块，不指定卡片UID
     *
     * @param no   块号
     * @param data 写数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int writeBlock(int no, byte[] data) {
        return writeBlock(mode, null, no, data);
    }


    /**
     * 写块
     *
     * @param uid  卡UID
     * @param no   块号
     * @param data 写数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int writeBlock(byte[] uid, int no, byte[] data) {
        return writeBlock(mode, uid, no, data);
    }


    /**
     * 写DSFID，不指定卡片UID
     *
     * @param no DSFID值
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int writeDSFID(int no) {
        return writeDSFID(mode, null, no);
    }


    /**
     * 写DSFID
     *
     * @param uid 卡UID
     * @param no  DSFID值
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int writeDSFID(byte[] uid, int no) {
        return writeDSFID(mode, uid, no);
    }


    /**
     * 写多个块的数据，不指定卡片UID
     *
     * @param startNo 起始块地址
     * @param number  块数
     * @param data    写入的数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int writeMultiBlock(int startNo, int number, byte[] data) {
        return writeMultiBlock(mode, null, startNo, number, data);
    }


    /**
     * 写多个块的数据
     *
     * @param uid     卡UID
     * @param startNo 起始块地址
     * @param number  块数
     * @param data    写入的数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int writeMultiBlock(byte[] uid, int startNo, int number, byte[] data) {
        return writeMultiBlock(mode, uid, startNo, number, data);
    }


    /**
     * 获取多个数据块的安全状态
     *
     * @param mode        卡类型
     * @param uid         指定待操作的卡片UID信息,可为null
     * @param startNo     起始块地址
     * @param blockNumber 块数
     * @param data        输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int getMultiBlockSecurityStatus(int mode, byte[] uid, int startNo, int blockNumber, PosByteArray data) {
        // The mode argument shadows the field. Here this.mode is neither read nor changed, so an
        // explicit mode affects only this one call. All overloads that take a mode argument work
        // this way except inventory().
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "getMultiBlockSecurityStatus:: device is not opened!");
            return -1;
        }
        try {
            return mCardReader.getMultiBlockSecurityStatus(mode, uid, startNo, blockNumber, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 获取卡片系统信息
     *
     * @param mode 卡类型
     * @param uid  指定待操作的卡片UID信息,可为null
     * @param data 输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int getSystemInfo(int mode, byte[] uid, PosByteArray data) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "getSystemInfo:: device is not opened!");
            return -1;
        }
        try {
            return mCardReader.getSystemInfo(mode, uid, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 获取感应区卡片，并记下卡类型供其它方法使用
     *
     * @param mode      卡类型
     * @param slotCount 槽数
     * @param data      被获取到的卡片的UID序列号
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int inventory(int mode, int slotCount, PosByteArray data) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "inventory:: device is not opened!");
            return -1;
        }
        try {
            // mode is recorded before the remote call. It therefore changes even when the call
            // throws or the service returns an error code. It is left untouched only when the
            // reader is not open.
            this.mode = mode;
            return mCardReader.inventory(mode, slotCount, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 锁定AFI,防止其被改写
     *
     * @param mode 卡类型
     * @param uid  卡UID
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int lockAFI(int mode, byte[] uid) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "lockAFI:: device is not opened!");
            return -1;
        }
        try {
            return mCardReader.lockAFI(mode, uid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 锁定块,防止其被改写
     *
     * @param mode 卡类型
     * @param uid  卡UID
     * @param no   块号
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int lockBlock(int mode, byte[] uid, int no) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "lockBlock:: device is not opened!");
            return -1;
        }
        try {
            return mCardReader.lockBlock(mode, uid, no);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 锁定DSFID,防止其被改写
     *
     * @param mode 卡类型
     * @param uid  卡UID
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int lockDSFID(int mode, byte[] uid) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "lockDSFID:: device is not opened!");
            return -1;
        }
        try {
            return mCardReader.lockDSFID(mode, uid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 让卡片进入静默状态
     *
     * @param mode 卡类型
     * @param data 卡片UID
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int quiet(int mode, byte[] data) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "quiet:: device is not opened!");
            return -1;
        }
        try {
            return mCardReader.quiet(mode, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }


    /**
     * 读某块的数据
     *
     * @param mode        卡类型
     * @param uid         指定待操作的卡片UID信息,可为null
     * @param startNo     块地址
     * @param useMultiCmd 读单块的数据 是否通过多块命令实现
     * @param data        输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int readBlock(int mode, byte[] uid, int startNo, boolean useMultiCmd, PosByteArray data) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "readBlock:: device is not opened!");
            return -1;
        }
        try {
            return mCardReader.readBlock(mode, uid, startNo, useMultiCmd, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 读多个数据块的数据
     *
     * @param mode        卡类型
     * @param uid         指定待操作的卡片UID信息,可为null
     * @param startNo     起始块地址
     * @param blockNumber 读取块数
     * @param height      传给服务的读取选项
     * @param data        输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int readMultiBlock(int mode, byte[] uid, int startNo, int blockNumber, boolean height, PosByteArray data) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "readMultiBlock:: device is not opened!");
            return -1;
        }
        try {
            // height is forwarded unchanged. This class applies no meaning of its own to it.
            return mCardReader.readMultiBlock(mode, uid, startNo, blockNumber, height, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }


    /**
     * 使感应区卡片进入READY状态
     *
     * @param mode 卡类型
     * @param data 卡片UID
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int reset(int mode, byte[] data) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "reset:: device is not opened!");
            return -1;
        }
        try {
            return mCardReader.reset(mode, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 选择需要指定的单张卡
     *
     * @param mode 卡类型
     * @param uid  被操作的卡片UID信息
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int select(int mode, byte[] uid) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "select:: device is not opened!");
            return -1;
        }
        try {
            return mCardReader.select(mode, uid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 向VICC卡传输原始指令数据
     *
     * @param mode      卡类型
     * @param inputData 输入命令数据
     * @param resAPDU   输出响应数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int transmitRawCmd(int mode, byte[] inputData, PosByteArray resAPDU) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "transmitRawCmd:: device is not opened!");
            return -1;
        }
        try {
            return mCardReader.transmitRawCmd(mode, inputData, resAPDU);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 写AFI
     *
     * @param mode 卡类型
     * @param uid  卡UID
     * @param no   AFI值
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int writeAFI(int mode, byte[] uid, int no) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "writeAFI:: device is not opened!");
            return -1;
        }
        try {
            return mCardReader.writeAFI(mode, uid, no);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 写块
     *
     * @param mode 卡类型
     * @param uid  卡UID
     * @param no   块号
     * @param data 写数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int writeBlock(int mode, byte[] uid, int no, byte[] data) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "writeBlock:: device is not opened!");
            return -1;
        }
        try {
            return mCardReader.writeBlock(mode, uid, no, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 写DSFID
     *
     * @param mode 卡类型
     * @param uid  卡UID
     * @param no   DSFID值
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int writeDSFID(int mode, byte[] uid, int no) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "writeDSFID:: device is not opened!");
            return -1;
        }
        try {
            return mCardReader.writeDSFID(mode, uid, no);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 写多个块的数据
     *
     * @param mode      卡类型
     * @param uid       卡UID
     * @param startNo   起始块地址
     * @param blockSize 块数
     * @param data      写入的数据
     * @return 错误码，设备未打开或调用失败时为-1
     */
    public int writeMultiBlock(int mode, byte[] uid, int startNo, int blockSize, byte[] data) {
        Objects.requireNonNull(mCardReader, "mCardReader is null!!");
        if (!mOpened) {
            PosLog.e("PosViccCardReader", "writeMultiBlock:: device is not opened!");
            return -1;
        }
        try {
            // blockSize is the block count and is passed on unchanged. The shorter overloads call
            // the same value number.
            return mCardReader.writeMultiBlock(mode, uid, startNo, blockSize, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


}

/*
 * Runs a payment terminal through its SDK: it starts the SDK, reads contact chip cards, takes the
 * PIN during EMV processing, builds ICC data and the card result, and drives the receipt printer.
 * The init block starts the SDK in the background. Only after the SDK reports success are the
 * kernel callbacks ccb and emvcb registered, so a card read must not run before that.
 * startCardRead runs readCard on an IO coroutine. readCard writes the amount into the shared
 * AisinoConstants.posCom.stTrans record and runs the kernel, and the kernel calls back into emvcb.
 * InputAmt reads that amount, and GetOnlineHolderPwd writes the PIN block into posCom.sPIN. The
 * isOfflineCard flag carries the PIN path back to pinEntry.
 */
package co.renmeto.traction.utils.aisino

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message

import co.renmeto.data.cache.AppPref
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.utils.PosTerminal
import co.renmeto.traction.utils.PrintAlignEnum
import co.renmeto.traction.utils.PrintSizeEnum
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.traction.utils.etop.models.PosKeys

import com.garnedor.nibssclient.models.KeyHolder
import com.vanstone.appsdk.client.ISdkStatue
import com.vanstone.l2.Common
import com.vanstone.l2.CommonCB
import com.vanstone.l2.EMV
import com.vanstone.l2.EMVCB
import com.vanstone.trans.api.IcApi
import com.vanstone.trans.api.LcdApi
import com.vanstone.trans.api.MathsApi
import com.vanstone.trans.api.PedApi
import com.vanstone.trans.api.PiccApi
import com.vanstone.trans.api.PrinterApi
import com.vanstone.trans.api.SystemApi
import com.vanstone.transex.ped.IGetPinResultListenner
import com.vanstone.utils.ByteUtils
import com.vanstone.utils.CommonConvert

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * A singleton, so the init block runs once, on first access to any member.
 */
object AisinoHelper : PosTerminal() {

    /**
     * Set to null by closeSystemOperation; the null checks in readCard and pinEntry then skip
     * sends.
     */
    private var handler: Handler? = null
    /**
     * Set to true by GetOfflineHolderPwd and to false by pinEntry and GetOnlineHolderPwd. pinEntry
     * reads it after EmvTranProc returns to choose the online or offline path.
     */
    private var isOfflineCard = false



    /**
     * initSystem only launches a coroutine, so the handler exists before SDK startup finishes.
     */
    init {
        initSystem()
        initHandler()
    }

    private fun appContext(): Context = RenmeTo.tApp.applicationContext


    /**
     * Returns true only if the SDK can read a serial number. On success it also sets
     * AppPref.POSDevice to true; a failure leaves that preference untouched.
     */
    fun isAisinoPOSDevice(): Boolean {
        return try {
            SystemApi.ReadPosSn_Api()
            AppPref.POSDevice = true
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun getDeviceSerialNo(): String {
        return SystemApi.ReadPosSn_Api()
    }

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getDeviceSerialNo override.
     * Each read calls the SDK again.
     */
    val deviceSerialNo: String
        @JvmName("deviceSerialNo") get() = getDeviceSerialNo()


    /**
     * The files path is passed NUL-terminated for the SDK. UnsatisfiedLinkError is an Error, not
     * an Exception, so it needs its own catch when the native library cannot load. If init fails,
     * no callbacks are registered.
     */
    private fun initSystem() {
        GlobalScope.launch (Dispatchers.IO){
            val path = appContext().filesDir.absolutePath
            try {
                SystemApi.SystemInit_Api(
                    0,
                    CommonConvert.StringToBytes(path + '\u0000'),
                    appContext(),
                    object : ISdkStatue {
                        // The callbacks are set before Init_Api, and GetParam_Api fills stEmvParam
                        // before the application and CAPK lists are added.
                        override fun sdkInitSuccessed() {
                            Common.setCallback(ccb)
                            EMV.setCallback(emvcb)
                            EMV.setSafeModeOfPinInput(true)
                            Common.Init_Api()
                            EMV.Init_Api()
                            EMV.GetParam_Api(AisinoConstants.stEmvParam)
                            EmvCommon.EmvAddAppsExp()
                            EmvCommon.AddCapkExample()
                        }

                        override fun sdkInitFailed() {}
                    }
                )
            } catch (e: Exception) {
                Timber.e("caught ex:== ${e.message}")
            } catch (e: UnsatisfiedLinkError) {
                Timber.e("caught ex:== ${e.message}")
            }

        }
    }

    /**
     * Writes the master key first, then the PIN working key. Returns true only when both calls
     * return 0. Keys arrive as ASCII hex and become BCD, so "0A1B" becomes two bytes.
     */
    private fun writeKeyToDevice(keyHolder: KeyHolder): Boolean{
        val masterResult = PedApi.PEDWriteMKey_Api(1,3,CommonConvert.ascStringToBCD(keyHolder.masterKey))
        val pinResult = PedApi.PEDWriteWKey_Api(1,1,0x83,CommonConvert.ascStringToBCD(keyHolder.pinKey))
        return masterResult == 0 && pinResult == 0
    }

    /**
     * Shutdown runs only when the serial probe succeeds. A failed SystemExit_Api is logged, and
     * the handler is cleared anyway.
     */
    override fun closeSystemOperation() {
        if (isAisinoPOSDevice()){
            try {
                SystemApi.SystemExit_Api()
            }catch (e:Exception){e.printStackTrace()}
            handler = null
        }

    }


    /**
     * The listener is called on the IO thread, not the main thread. It receives null for any
     * failure that readCard reports.
     */
    override fun startCardRead(
        amount: Long,
        opsEvent: SingleLiveDataEvent<String>,
        cardResultListener: (AisinoCardResult?) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = readCard(amount.toString(),opsEvent)
            cardResultListener(result)
        }
    }

    override fun injectKeys(posKeys: PosKeys): Boolean {
        TODO("Not yet implemented")
    }

    private fun initHandler() {
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            }
        }
    }

    /**
     * The amount string goes into stTrans.tradeAmount as BCD and is read back as 12 ASCII digits.
     * The EMV kernel later gets the amount from tradeAmount through InputAmt.
     */
    private fun readCard(eAmount: String,opsEvent: SingleLiveDataEvent<String>): AisinoCardResult? {
        Util.StringToBcdAmt( AisinoConstants.posCom.stTrans.tradeAmount, eAmount );
        var AmtStr = ByteArray( 32 );
        var psztmp = ByteArray( 32 );
        MathsApi.BcdToAsc_Api( AmtStr, AisinoConstants.posCom.stTrans.tradeAmount, 12 );
        EmvCommon.FormatAmt_Str( psztmp, AmtStr );
        // A nonzero result means no card is in the contact slot. The method then returns before
        // any EMV work starts.
        if( IcApi.IccDetect_Api( 0) != 0)
        {
            opsEvent.postValue("Card not detected")
            return null
        }
        // Closes the contactless reader, and the swipe flag is set to the chip mask, before the
        // contact EMV flow.
        PiccApi.PiccClose_Api();
        opsEvent.postValue("Reading Card...")
        if ( handler != null ) handler!!.sendEmptyMessage( 0 );

        AisinoConstants.posCom.stTrans.ucSwipedFlag = AisinoConstants.MASK_INCARDNO_ICC;
        var info = TCardAccountInfo();
        // Fills info with the card's account data. Any nonzero return ends the read with null
        // after the indicator light is turned off.
        var Ret = EmvCommon.EmvCardProcSL( 2, 1, info );
        LcdApi.LedLightOff_Api( 3 );	//关闭指示灯。
        if ( Ret != 0 ) {
            opsEvent.postValue("Read Card failed")
            return null
        }

        // The trim predicate removes every character up to and including space, which covers the
        // NUL padding of fixed buffers.
        val cardNo = String( info.mainAcc ).trim { it <= ' ' };
        "cardNo = $cardNo";
        "track2 = " + String( info.track2 ).trim { it <= ' ' };
        "Expiry = " + String( info.expDate ).trim { it <= ' ' };
        "Holder = " + String( info.holdCardName ).trim { it <= ' ' };
        "panSequenceNo = " + info.ucPanSeqNo;

        // Copies 19 bytes of the account number into the shared transaction record.
        ByteUtils.memcpy( AisinoConstants.posCom.stTrans.mainAcc, 0, info.mainAcc, 0, 19 );

        if ( handler != null ) handler!!.sendEmptyMessage( 0 );

        // Runs the rest of the EMV transaction. A null result passes through as a null PIN block
        // in the card result.
        var pinBB = pinEntry()
        val cardHolder = String(info.holdCardName).trim { it <= ' ' };
        // Tags are read after EmvTranProc, so they hold the kernel's final values.
        val cardSN = getTagValue("5F34")
        val track2Data = getTagValue("57")
        // Track 2 data must contain a 'D' followed by at least four characters; otherwise the read
        // returns null.
        val split = track2Data.split("D")
        // The expiry is the first four characters after the first 'D'. Because the zero padding
        // only adds '0' characters, it never adds a separator.
        if (split.size < 2 || split[1].length < 4) return null
        val exp = split[1].substring(0..3)
        val iccData = getIccData()
        // Prefixes a zero to the sequence number, so "01" becomes "001".
        val paddedCardSN = String.format("0%s", cardSN)


        // sPIN is 8 bytes, so its first 16 hex characters are the whole PIN block.
        return AisinoCardResult(iccData,track2Data,pinBB?.substring(0,16),exp,cardHolder,eAmount,paddedCardSN)
    }

    /**
     * Returns null when EmvTranProc fails, when online completion fails, or when an offline PIN
     * was taken. Otherwise it returns sPIN as hex, as filled by GetOnlineHolderPwd.
     */
    private fun pinEntry(): String? {
        isOfflineCard = false
        val iRetCode: Int = EmvCommon.EmvTranProc()
        if (iRetCode != 0) {
            Timber.e("Processing failed finally")
            handler?.sendEmptyMessage(0)
            return null
        }else{
            if (!isOfflineCard){
                val iRetCodeVisaExt = EmvCommon.EMVICCOnlineTransComplete(0);
                if ( iRetCodeVisaExt != 0) {
                    val iccData = String(AisinoConstants.posCom.stTrans.iccData)
                    Timber.e("REV: icc Data = $iccData")
                }
                if ( iRetCodeVisaExt != 0 ) {
                    Timber.e("Processing failed")
                    handler?.sendEmptyMessage( 0 );
                    return null;
                }
            }else{
                return null
            }
        }
        Timber.e( "online card, returning from here..." );
        return CommonConvert.bcdToASCString( AisinoConstants.posCom.sPIN );
    }

    /**
     * Right-pads with '0' to 34 characters and leaves longer strings unchanged. A 30-character
     * input gains four zeros, and an empty input becomes 34 zeros.
     */
    private fun padStrWithZ(data: String): String {
        var result = data
        val lengthDiff = 34 - result.length
        val sb = StringBuilder()
        if (result.length < 34) {
            IntRange(0, lengthDiff - 1).forEach { j ->
                sb.append("0")
            }
            result += sb.toString()
        }

        return result
    }

    /**
     * Turns the hex tag text into its numeric tag. Only tag 57, the track 2 data, is padded.
     */
    private fun getTagValue(data:String) : String {
        return when (data) {
            "57" -> {
                padStrWithZ(tlvData(intFromHex(data)))
            }
            else -> {
                tlvData(intFromHex(data))
            }
        }
    }

    /**
     * Joins tag, length and value for each listed tag. The length is the value's byte count in two
     * decimal digits, not hex. For example, a 12-character 9F02 value yields "9F0206" followed by
     * the value, and an empty tag gives "00".
     */
    private fun getIccData(): String{
        val sb = StringBuilder()

        val tLits = arrayOf(
            "9F26", "9F27",
            "9F10", "9F37",
            "9F36", "95",
            "9A", "9C",
            "9F02", "5F2A",
            "5F34", "82",
            "9F1A", "9F03",
            "9F33", "84",
            "9F34", "9F35",
            "9F41"
        )

        run {
            var i = 0
            while (i < tLits.count()) {
                val tData = tlvData(intFromHex(tLits[i]))
                val tag = tLits[i]
                val tagLen = String.format("%02d", tData.trim{it <= ' '}.length / 2).trim{it <= ' '}

                // Tag 9F10 takes its length from length9F10 rather than from the data read.
                if (tag == "9F10") sb.append(tag).append(length9F10()).append(tData.trim { it <= ' ' }) else sb.append(tag).append(tagLen).append(tData.trim { it <= ' ' })

                i++
            }
        }

        return sb.toString().trim{it <= ' '}
    }
    /**
     * Chooses a fixed 9F10 length from the value of tag 84: "20" for one value, "07" for three
     * others and "12" for anything else.
     */
    private fun length9F10(): String {
        var len = "12"
        if (tlvData(intFromHex("84")) == "A0000003710001") {
            len = "20"
        } else if (tlvData(intFromHex("84")) == "A0000000031010" ||
            tlvData(intFromHex("84")) ==  "A0000000032010" ||
            tlvData(intFromHex("84")) ==  "A0000000038010"
        ) {
            len = "07"
        }
        return len
    }
    private fun intFromHex(hex:String) = hex.toInt(radix = 16)
    /**
     * Converts the whole 100-byte buffer to hex and keeps only the first tagLen*2 characters. For
     * example, a 2-byte value {0x12,0x34} gives "1234". The regex then strips the NUL bytes left
     * in the 120-byte buffer.
     */
    private fun tlvData(tag: Int): String {
        val tagLen = IntArray(1)
        val tagValue = ByteArray(100)
        val value = ByteArray(120)
        Common.GetTLV_Api(tag, tagValue, tagLen)
        ByteUtils.memcpy(
            value, 0,
            CommonConvert.StringToBytes(CommonConvert.bcdToASCString(tagValue)), 0, tagLen[0] * 2
        )
        return CommonConvert.BytesToString(value).replace("[^A-Za-z0-9()\\[\\]]".toRegex(), "")
    }


    /**
     * Only adds text to the print buffer; nothing prints until startPrinting. Any size other than
     * SMALL or NORMAL maps to 2, and any alignment other than LEFT or CENTER maps to 2.
     */
    override fun printCustom(msg: String, size: PrintSizeEnum, align: PrintAlignEnum) {
        val s = when(size){
            PrintSizeEnum.SMALL ->0
            PrintSizeEnum.NORMAL ->1
            else ->2
        }
        val a = when(align){
            PrintAlignEnum.LEFT ->0
            PrintAlignEnum.CENTER ->1
            else ->2
        }
        PrinterApi.printAddText_Api(s,a,msg)
    }

    /**
     * Centres the bitmap with a left indent of (384 - width) / 2, so a width of 200 gives 92. The
     * indent is reset to 0 afterwards so later output is not shifted. On an exception the bitmap
     * prints without that indent and the buffer is cleared.
     */
    override fun printBitmap(bitmap: Bitmap) {
        PrinterApi.PrnOpen_Api("",appContext())

        try{
            PrinterApi.PrnLeftIndSet_Api((( 384 - bitmap.width ) / 2).toShort() );
            PrinterApi.PrnLogo_Api( bitmap );
            startPrinting();
            PrinterApi.PrnLeftIndSet_Api( 0 );
        }catch (e:Exception){
            PrinterApi.PrnLogo_Api( bitmap );
            startPrinting();
            PrinterApi.PrnClrBuff_Api()
        }

    }

    override fun startPrinting(){
        PrinterApi.PrnStart_Api();
    }

    /**
     * Clears the buffer, cuts the paper, then closes the printer.
     */
    override fun stopPrinting(){
        PrinterApi.PrnClrBuff_Api();
        PrinterApi.PrnCut_Api();
        PrinterApi.PrnClose_Api();
    }

    private val ccb: CommonCB = object : CommonCB() {
        // Copies six bytes of the system time, starting at index 1 of the SDK buffer, and always
        // reports success.
        override fun GetDateTime(bIn: ByteArray): Int {
            val buf = ByteArray(10)
            SystemApi.GetSysTime_Api(buf)
            ByteUtils.memcpy(bIn, 0, buf, 1, 6)
            return 0
        }

        // The first two bytes are the length in ASCII decimal. With "15", only the last 11
        // characters are copied, from offset 15 + 2 - 11 = 6. Returns 0 even when the read fails,
        // which leaves bSN unchanged.
        override fun ReadSN(bSN: ByteArray): Int {
            val psSnBuf = ByteArray(32)
            val nRet =  PedApi.PEDReadPinPadSn_Api(psSnBuf)
            if (nRet == 0) {
                var nLen: Int = (psSnBuf[0] - 0x30) * 10 + (psSnBuf[1] - 0x30)
                if (nLen > 11) {
                    ByteUtils.memcpy(bSN, 0, psSnBuf, nLen + 2 - 11, 11)
                } else {
                    ByteUtils.memcpy(bSN, 0, psSnBuf, 2, nLen)
                }
            }
            return 0
        }

        // Reports -1 for every tag the kernel asks about.
        override fun GetUnknowTLV(tag: Int, pBuf: ByteArray, len: Int): Int {
            return -1
        }
    }

    var emvcb: EMVCB = object: EMVCB(){
        // Blocks the EMV kernel thread until the PIN pad listener calls unlock()
        private fun lock() {
            synchronized(mObject) {
                try {
                    while (!pinDone) mObject.wait()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }

        // The flag is set under the monitor, so a notify that comes before lock() waits is not
        // lost.
        private fun unlock() {
            synchronized(mObject) {
                pinDone = true
                mObject.notifyAll()
            }
        }

        // Overwritten by GetOnlineHolderPwd and then by whichever listener callback fires.
        private var nGetOnlinePwdRet: Int = -21
        private var pinDone = false
        private val mObject = java.lang.Object()

        override fun ReferProc(): Int = 2

        // Splits appNameList into num fixed 33-byte names, each cut at its first NUL. Returns the
        // index of the last name that differs from the excluded string, or -1 if none does.
        // indexOf finds the first match, so a duplicate name resolves to its earlier index.
        override fun WaitAppSel(flag: Int, appNameList: ByteArray, num: Int): Int {
            var appName = arrayOfNulls<String>(num);
            val buff : ByteArray = ByteArray(33);

            AisinoConstants.selAppFlag = false;
            AisinoConstants.selAppInx = -1;
            if ( num > 0 ) {
            var i = 0
            do {
                Util.memset(buff,0,33);
                System.arraycopy( appNameList, i * 33, buff, 0, 33 );
                var j = 0;
                while (j <= 32) {
                    if (buff[j] == 0.toByte()) break;
                    j++
                }
                val buffTmp = ByteArray(j);
                System.arraycopy( buff, 0, buffTmp, 0, j );

                appName[i] = String( buffTmp).trim { it <= ' ' }
            } while ( ++i < num );
        }

        for (appItem in appName) {
            if( appItem != null && appItem != "A000000003000000" ){
                val index = appName.indexOf(appItem);
                AisinoConstants.selAppFlag = true;
                AisinoConstants.selAppInx = index;
            }
        }
        AisinoConstants.selAppFlag = false;
        return AisinoConstants.selAppInx
        }

        /***
         *      IoCtrl 的自定义说明
         *      iox_name, byte, len
         *      iox_name define:
         0: entry_mode 1 byte
         1: batch_capture_info 1 byte
         2: pos_adivce_support_info 1 byte
         *   */
        override fun IoCtrl(iox_name: Int, iox_value: ByteArray) {
            // Fills one byte for each of the three known ids and leaves other ids untouched.
            when (iox_name) {
                0 -> iox_value[0] = EmvCommon.GetPosEntryMode().toByte();
                1 -> iox_value[0] = EmvCommon.GetPosBatchCaptureInfo().toByte();
                2 -> iox_value[0] = EmvCommon.GetPosAdviceSupportInfo().toByte();
            }
        }

        override fun InputAmt(
            E_NAMT: ByteArray,
            pucOutAmount: ByteArray
        ): Int {
            // Reports the transaction amount that readCard stored as BCD.
            ByteUtils.memcpy( E_NAMT, 0, AisinoConstants.posCom.stTrans.tradeAmount, 0, 6 );
            // Reports the other amount as six zero bytes.
            ByteUtils.memset( pucOutAmount, 0, 6 );
            return 0;
        }

        override fun VerifyPINOK() {}

        // Asks for a signature by setting needSignature, then returns 0.
        override fun GetSignature(): Int {
            AisinoConstants.posCom.stTrans.needSignature = 1;
            return 0;
        }

        override fun AdviceProc() {}

        override fun HandleBeforeGPO(): Int {
            return 0
        }


        // Runs on the kernel thread and blocks in lock() until a listener callback calls unlock().
        // The result is 0 when a PIN was entered and -12 when the entry was empty. It is -5 on
        // cancel, -6 on timeout and -103 on error. On entry, the first 8 bytes are copied into
        // sPIN for pinEntry to read.
        override fun GetOnlineHolderPwd(
            arg0: Int,
            arg1: Int,
            pin: ByteArray?
        ): Int {
            isOfflineCard = false
            nGetOnlinePwdRet = -103
            // Resetting before the PIN pad starts stops a pinDone left over from a previous
            // request from releasing lock() at once.
            synchronized(mObject) { pinDone = false }
            val listener = object : IGetPinResultListenner.Stub() {
                override fun onTimerOut() {
                    nGetOnlinePwdRet = -6
                    unlock()
                }

                override fun onError(errcode: Int, msg: String) {
                    nGetOnlinePwdRet = -103
                    unlock()
                }

                override fun onEnter(pinOut: ByteArray) {
                    if (pinOut.isEmpty()) {
                        AisinoConstants.posCom.haveInputPin = 0
                        nGetOnlinePwdRet = -12
                    } else {
                        System.arraycopy(pinOut, 0, AisinoConstants.posCom.sPIN, 0, 8)
                        AisinoConstants.posCom.haveInputPin = 1
                        nGetOnlinePwdRet = 0
                    }
                    unlock()
                }

                override fun onCancle() {
                    nGetOnlinePwdRet = -5
                    unlock()
                }

                override fun onClick(inputLen: Int) {}
            }
            val panLen = IntArray(1)
            val panBcd = ByteArray(10)
            val panAsc = ByteArray(32)
            // Tag 5A: application PAN
            Common.GetTLV_Api(0x5A, panBcd, panLen)
            // panBcd holds up to 10 bytes, so the PAN has up to 20 hex digits. Only panLen*2 of
            // them are copied.
            ByteUtils.memcpy(panAsc, 0, CommonConvert.StringToBytes(CommonConvert.bcdToASCString(panBcd)), 0, panLen[0] * 2)
            val pan = CommonConvert.BytesToString(panAsc)
            PedApi.PEDSetPinBoardStyle_Api(3)
            PedApi.PEDGetPwd_Api("Online Pin", CommonConvert.StringToBytes(pan), byteArrayOf(4, 6), 1, 20, 3, listener)
            lock()
            return nGetOnlinePwdRet
        }

        // Marks the card offline so that pinEntry returns null. Maps SDK code 5 to -5, code 3 to
        // -6 and any other nonzero code to -21.
        override fun GetOfflineHolderPwd(
            arg0: Int,
            arg1: Int
        ): Int {
            isOfflineCard = true

            PedApi.PEDSetPinBoardStyle_Api(3);
            var ret = PedApi.PEDGetEMVOfflinePin_Api(
                "Offline pin",
                byteArrayOf(4, 6),
                60
            );
           if (ret == 0){
               //Success
               return 0
           }else if (ret == 5){
               //cancel
               return -5
           }else if(ret == 3){
               //timeOut
               return -6
           }else if ( ret != 0){
               //internal error
               return -21
           }
            return -21
        }

        override fun GetHolderPwd(arg1: Int, arg2: Int, arg3: ByteArray): Int {
            return 0
        }

        // Starts the total at the current amount, then adds every stored chip-inserted sale for
        // the same PAN that is neither void nor adjusted. With a PAN length of 0 or less, the
        // total is the current amount alone.
        override fun GetAllAmt(
            ucEmvPAN: ByteArray,
            iEmvPANLen: Int,
            StrucTradeMoney: ByteArray,
            ucTotalMoney: ByteArray
        ) {
            val log: LogStrc = LogStrc();
            val PAN = ByteArray(22);
            MathsApi.BcdToAsc_Api(PAN, ucEmvPAN, iEmvPANLen * 2);
            ByteUtils.memcpy(ucTotalMoney, StrucTradeMoney, 6);
            if (iEmvPANLen <= 0) return;
            for (i in 0 until AisinoConstants.gCtrlParam.iTransNum) {
                val nRet = AisinoFile.ReadLog(log, i);
                if (nRet == 0) {
                    if (log.trans_id == AisinoConstants.POS_SALE//Purchase
                        && ByteUtils.strcmp(log.mainAcc, PAN) == 0 //PAN
                        && log.state.toInt() != AisinoConstants.TSTATE_VOID
                        && log.state.toInt() != AisinoConstants.TSTATE_ADJUST
                        && log.entryMode[0].toInt() == AisinoConstants.INSERT_ICCARD

                    )
                        MathsApi.BcdAdd_Api(
                            ucTotalMoney,
                            log.tradeAmount,
                            6
                        );
                }
            }
        }


}

}

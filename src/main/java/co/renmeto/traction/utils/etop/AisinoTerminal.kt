/*
 * Runs a contact-chip EMV sale on a Vanstone-based terminal and prints receipts through the same
 * SDK. The object's initialiser starts SDK setup on an IO coroutine, and that setup registers
 * `ccb` and `emvcb` as kernel callbacks. `startCardRead` runs `readCard` on that dispatcher, which
 * calls `EmvCardProcSL` and then `pinEntry` → `EmvTranProc`. While those run, the kernel calls
 * back into `emvcb` for the amount, application choice, PIN entry and totals. Data moves between
 * the two sides through shared state in `AisinoConstants.posCom.stTrans`,
 * `AisinoConstants.posCom.sPIN` and `isOfflineCard`. After the kernel finishes, `readCard` builds
 * the result from kernel tag values: track 2, expiry, PAN sequence number and a tag-length-value
 * ICC string.
 */
package co.renmeto.traction.utils.etop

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
import co.renmeto.traction.utils.aisino.AisinoCardResult
import co.renmeto.traction.utils.aisino.AisinoConstants
import co.renmeto.traction.utils.aisino.AisinoFile
import co.renmeto.traction.utils.aisino.EmvCommon
import co.renmeto.traction.utils.aisino.LogStrc
import co.renmeto.traction.utils.aisino.TCardAccountInfo
import co.renmeto.traction.utils.aisino.Util
import co.renmeto.traction.utils.etop.models.PosKeys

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

object AisinoTerminal: PosTerminal() {
    private var handler: Handler? = null
    // defining the CB interface
    internal val ccb: CommonCB
    /**
     * Set true by `GetOfflineHolderPwd` and false by `GetOnlineHolderPwd` and at the start of
     * `pinEntry`. After `EmvTranProc`, `pinEntry` reads it to decide whether to stop before online
     * completion.
     */
    private var isOfflineCard: Boolean = false

    /**
     * `initSystem` only launches a coroutine, so the SDK setup and the callback registration it
     * contains finish on another thread after this call returns.
     */
    init {
        initSystem()
        initHandler()
        ccb = object : CommonCB() {
            // Copies six bytes of the system time buffer, starting at its second byte, into the
            // kernel's buffer and reports success.
            override fun GetDateTime(bytes: ByteArray): Int {
                val time = ByteArray(10)
                SystemApi.GetSysTime_Api(time)
                ByteUtils.memcpy(bytes, 0, time, 1, 6)
                return 0
            }
            // Returns -1 for every tag, so no tag unknown to the kernel is supplied from here.
            override fun GetUnknowTLV(tag: Int, bytes: ByteArray, len: Int): Int {
                return -1
            }
            // Returns 0 even when the pin pad serial read fails; in that case `bytes` is left
            // unchanged.
            override fun ReadSN(bytes: ByteArray): Int {
                val buffer = ByteArray(32)
                val nRet = PedApi.PEDReadPinPadSn_Api(buffer)
                if (nRet == 0) {
                    // The length is two ASCII digits. For "14" the copy takes 11 bytes starting
                    // at offset 5, which are the last 11 bytes ending at index 15.
                    var nSnLen = (buffer[0] - '0'.toByte()) * 10 + (buffer[1] - '0'.toByte())
                    // Serial numbers of 11 characters or fewer are copied whole from just after
                    // the two length digits.
                    if (nSnLen > 11) {
                        ByteUtils.memcpy(bytes, 0, buffer, 2 + nSnLen - 11, 11)
                    } else {
                        ByteUtils.memcpy(bytes, 0, buffer, 2, nSnLen)
                    }
                }
                return 0
            }
        }
    }

    private fun appContext(): Context {
        return RenmeTo.tApp.applicationContext
    }

    /**
     * Probes for the hardware by reading the terminal serial. Any `Exception` means false; on
     * success it also records `AppPref.pOSDevice = true` as a side effect.
     */
    fun isAisinoPOSDevice(): Boolean {
        return try {
            SystemApi.ReadPosSn_Api()
            AppPref.pOSDevice = true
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
     * The config path is passed with a trailing NUL character, so the native side receives a
     * terminated string. Callbacks are registered before `Common.Init_Api` and `EMV.Init_Api`, and
     * then the EMV parameters, applications and CAPKs are loaded.
     */
    private fun initSystem() {
        GlobalScope.launch(Dispatchers.IO) {
            val sysConfig = "${appContext().filesDir.absolutePath}\u0000"
            try {
                SystemApi.SystemInit_Api(0, CommonConvert.StringToBytes(sysConfig), appContext(),
                    object : ISdkStatue {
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
                    })
            } catch (e: Exception) {
                Timber.e("caught ex:== ${e.message}")
            } catch (e: UnsatisfiedLinkError) {
                Timber.e("caught ex:== ${e.message}")
            }
        }
    }

    /**
     * Both keys arrive as ASCII hex and are packed to BCD before writing, the master key first.
     * The method returns true only when both writes return 0.
     */
    override fun injectKeys(keyHolder: PosKeys): Boolean {
        val nRet = PedApi.PEDWriteMKey_Api(1, 3, CommonConvert.ascStringToBCD(keyHolder.clearMasterKey))
        val nRet1 = PedApi.PEDWriteWKey_Api(1, 1, 0x83,
            CommonConvert.ascStringToBCD(keyHolder.encryptedPinKey))
        return nRet == 0 && nRet1 == 0
    }

    override fun closeSystemOperation() {
        // Because this goes through `isAisinoPOSDevice`, it also re-reads the serial and sets the
        // preference before exiting the SDK.
        if (isAisinoPOSDevice()) {
            try {
                SystemApi.SystemExit_Api()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            handler = null
        }
    }

    override fun startCardRead(amount: Long,
        opsEvent: SingleLiveDataEvent<String>,
        cardResultListener: (AisinoCardResult?) -> Unit) {
        // `cardResultListener` is invoked on the IO thread, not the main thread, and receives null
        // whenever `readCard` gives up.
        GlobalScope.launch(Dispatchers.IO) {
            val result = readCard(amount.toString(), opsEvent)
            cardResultListener(result)
        }
    }

    /**
     * Kernel callbacks. They run on the thread executing `EmvCardProcSL` or `EmvTranProc`, so
     * anything blocking here holds up the card read.
     */
    var emvcb: EMVCB = object : EMVCB() {
        override fun AdviceProc() {}
        override fun HandleBeforeGPO(): Int {
            return 0
        }

        override fun GetSignature(): Int {
            /*
               设置是否需要签名标识，1：需要签名，0：不需要签名
            */

            AisinoConstants.posCom.stTrans.needSignature = 1
            return 0
        }

        override fun ReferProc(): Int {
            return 2
        }

        // Hands the kernel the six-byte BCD amount that `readCard` stored in `tradeAmount`, and
        // zeroes the cashback amount.
        override fun InputAmt(AuthAmt: ByteArray, Cashamt: ByteArray): Int {
            /*
                金额输入
            */
            ByteUtils.memcpy(AuthAmt, 0, AisinoConstants.posCom.stTrans.tradeAmount, 0, 6)
            ByteUtils.memset(Cashamt, 0, 6)
            return 0
        }

        // each entry of appNameList is a 33-byte, zero-padded application name
        override fun WaitAppSel(tryCnt: Int, appNameList: ByteArray, appNum: Int): Int {
            val appNames = arrayOfNulls<String>(appNum)
            val appName = ByteArray(33)
            AisinoConstants.selAppFlag = false
            AisinoConstants.selAppInx = -1
            // Each name is taken up to its first zero byte. For example, "VISA" followed by
            // padding gives a `nameLen` of 4.
            for (i in 0 until appNum) {
                Util.memset(appName, 0, 33.toByte())
                System.arraycopy(appNameList, i * 33, appName, 0, 33)
                var nameLen = 0
                // The `nameLen <= 32` bound keeps the index inside the 33-byte buffer, so an
                // unterminated entry yields a 33-byte name.
                while (nameLen <= 32 && appName[nameLen] != 0.toByte()) {
                    nameLen++
                }
                val name = ByteArray(nameLen)
                System.arraycopy(appName, 0, name, 0, nameLen)
                appNames[i] = String(name, Charsets.UTF_8).trim()
            }
            AisinoConstants.selAppFlag = false
            return AisinoConstants.selAppInx
        }

        // Fills only the first byte of `iovalue`, and only for `ioname` 0, 1 or 2; any other value
        // leaves `iovalue` untouched.
        override fun IoCtrl(ioname: Int, iovalue: ByteArray) {
            when (ioname) {
                0 -> iovalue[0] = EmvCommon.GetPosEntryMode().toByte()
                1 -> iovalue[0] = EmvCommon.GetPosBatchCaptureInfo().toByte()
                2 -> iovalue[0] = EmvCommon.GetPosAdviceSupportInfo().toByte()
            }
        }

        override fun VerifyPINOK() {}

        private val mObject = Object()
        private var pinDone = false
        // Blocks the kernel thread until a PIN listener callback calls `unlock`. The while loop
        // also passes straight through when `unlock` already ran before the wait began. An
        // interrupt ends the wait early.
        private fun lock() {
            synchronized(mObject) {
                try {
                    while (!pinDone) mObject.wait()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        private fun unlock() {
            synchronized(mObject) { pinDone = true; mObject.notifyAll() }
        }

        // Result code written by the PIN listener on its own thread and read once `lock` returns.
        private var nGetOnlinePwdRet = -21
        // Resets `pinDone` before starting the pin pad, so a `true` left over from a previous PIN
        // entry cannot let `lock` return at once. Outcomes are 0 for an entered PIN, -12 for
        // bypass, -5 for cancel, -6 for timeout and -103 for an error.
        override fun GetOnlineHolderPwd(tryFlag: Int, remainCnt: Int, pinData: ByteArray?): Int {
            isOfflineCard = false
            nGetOnlinePwdRet = -103
            synchronized(mObject) { pinDone = false }
            val pinListener = object : IGetPinResultListenner.Stub() {
                override fun onEnter(pinBlock: ByteArray) {
                    if (pinBlock.isEmpty()) {
                        AisinoConstants.posCom.haveInputPin = 0
                        nGetOnlinePwdRet = -12 // user bypass
                    } else {
                        // The first eight bytes of the PIN block go into `posCom.sPIN`, which
                        // `pinEntry` later turns into hex.
                        System.arraycopy(pinBlock, 0, AisinoConstants.posCom.sPIN, 0, 8)
                        AisinoConstants.posCom.haveInputPin = 1
                        nGetOnlinePwdRet = 0
                    }
                    unlock()
                }

                override fun onError(errCode: Int, msg: String) {
                    nGetOnlinePwdRet = -103
                    unlock()
                }

                override fun onCancle() {
                    nGetOnlinePwdRet = -5 // user cancel
                    unlock()
                }

                override fun onTimerOut() {
                    nGetOnlinePwdRet = -6 // input time out
                    unlock()
                }

                override fun onClick(inputLen: Int) {

                }

            }

            //获得pin
            val panBcd = ByteArray(10)
            val panLen = IntArray(1)
            // Reads the card PAN from the kernel, because the pin pad needs the account number to
            // form the PIN block.
            Common.GetTLV_Api(0x5a, panBcd, panLen)
            val panAsc = ByteArray(32)
            // Tag 0x5A is hex-encoded to two characters per byte, so an 8-byte value gives 16
            // characters in panAsc.
            ByteUtils.memcpy(panAsc, 0, CommonConvert.StringToBytes(CommonConvert.bcdToASCString(panBcd)), 0, panLen[0] * 2)
            val pan = CommonConvert.BytesToString(panAsc)
            PedApi.PEDSetPinBoardStyle_Api(3)
            PedApi.PEDGetPwd_Api("Online Pin",
                CommonConvert.StringToBytes(pan),
                byteArrayOf(0x04.toByte(), 0x06.toByte()),
                1, 20, 3, pinListener)

            // Waits here until one of the listener callbacks has stored a code and called
            // `unlock`.
            lock()
            return nGetOnlinePwdRet
        }

        // Setting `isOfflineCard` makes `pinEntry` return null after `EmvTranProc`. The pin pad
        // results 5 and 3 are mapped to -5 and -6, the codes the online path uses for cancel and
        // timeout; any other non-zero result becomes -21.
        override fun GetOfflineHolderPwd(tryFlag: Int, remainCnt: Int): Int {
            isOfflineCard = true

            PedApi.PEDSetPinBoardStyle_Api(3)
            var cRet = PedApi.PEDGetEMVOfflinePin_Api(
                "Offline pin", byteArrayOf(0x04, 0x06), 60)
            cRet = when {
                cRet == 0 -> 0
                cRet == 5 -> -5
                cRet == 3 -> -6
                else -> -21
            }
            return cRet
        }

        override fun GetHolderPwd(iTryFlag: Int, iRemainCnt: Int, pszPlainPin: ByteArray): Int {
            return 0
        }

        // Total = `authAmt` plus the amounts of logged sales on the same PAN that are neither
        // voided nor adjusted and were chip-inserted. For example, a 10.00 authorisation plus one
        // such 5.00 sale gives 15.00 in BCD. When `panLen` is zero or less, the total is just
        // `authAmt`.
        override fun GetAllAmt(panData: ByteArray,
            panLen: Int,
            authAmt: ByteArray,
            bcdTotalAmt: ByteArray) {
            val strcLog = LogStrc()
            val szPAN = ByteArray(22)
            // `panLen` counts BCD bytes, so `panLen * 2` ASCII digits are produced for comparison
            // with `mainAcc`.
            MathsApi.BcdToAsc_Api(szPAN, panData, panLen * 2)
            ByteUtils.memcpy(bcdTotalAmt, authAmt, 6)
            if (panLen <= 0)
                return

            for (i in 0 until AisinoConstants.gCtrlParam.iTransNum) {
                val cRet = AisinoFile.ReadLog(strcLog, i)
                if (cRet == 0 && strcLog.trans_id == AisinoConstants.POS_SALE) {

                    if (ByteUtils.strcmp(strcLog.mainAcc, szPAN) == 0 && strcLog.state != AisinoConstants.TSTATE_VOID) {
                        if (strcLog.state != AisinoConstants.TSTATE_ADJUST) {
                            if (strcLog.entryMode[0] == AisinoConstants.INSERT_ICCARD.toByte()) {
                                MathsApi.BcdAdd_Api(bcdTotalAmt,
                                    strcLog.tradeAmount,
                                    6)
                            }
                        }
                    }
                }
            }
        }

    }

    private fun initHandler() {
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msgdat: Message) {
                super.handleMessage(msgdat)
            }
        }
    }

    internal fun readCard(eAmount: String,
        opsEvent: SingleLiveDataEvent<String>): AisinoCardResult? {
        // The amount string is stored as BCD in shared state, where `InputAmt` later reads it for
        // the kernel.
        Util.StringToBcdAmt(AisinoConstants.posCom.stTrans.tradeAmount, eAmount)
        val sAmt = ByteArray(32)
        val sAmt2 = ByteArray(32)
        MathsApi.BcdToAsc_Api(sAmt, AisinoConstants.posCom.stTrans.tradeAmount, 12)
        EmvCommon.FormatAmt_Str(sAmt2, sAmt)

        // check for iccCard
        val bRet = IcApi.IccDetect_Api(0)
        // A non-zero result means no contact card was detected, and the method returns before any
        // kernel work. Otherwise the contactless reader is closed.
        if (bRet != 0) {
            opsEvent.postValue("Card not detected")
            return null
        } else {
            PiccApi.PiccClose_Api()
        }

        // set event text
        opsEvent.postValue("Reading Card...")

        handler?.sendEmptyMessage(0)

        AisinoConstants.posCom.stTrans.ucSwipedFlag = AisinoConstants.MASK_INCARDNO_ICC
        val stAccountInfo = TCardAccountInfo()
        // Runs the card-reading part of the EMV flow and fills `stAccountInfo`; any non-zero
        // result aborts with null.
        val iRet = EmvCommon.EmvCardProcSL(0x02, 0x01, stAccountInfo)
        LcdApi.LedLightOff_Api(3)
        if (iRet != 0) {
            opsEvent.postValue("Read Card failed")
            return null
        } else {
            ByteUtils.memcpy(AisinoConstants.posCom.stTrans.mainAcc, 0, stAccountInfo.mainAcc, 0, 19)
        }

        handler?.sendEmptyMessage(0)
        // Null here means an offline PIN or a failed transaction. The method still continues and
        // returns a result, with a null `pinBlock`.
        val pinBlock = pinEntry()

        val holdCardName = String(stAccountInfo.holdCardName).trim()

        val f5F34 = getTagValue("5F34")
        val track2 = getTagValue("57")
        // Takes the first four characters after the first 'D'. Returns null if track 2 has no 'D'
        // or fewer than four characters follow it.
        val split = track2.split("D")
        if (split.size < 2 || split[1].length < 4) return null
        val expiryDate = split[1].substring(0, 4)
        val icc = getIccData()
        // Prefixes the sequence number with a zero, so "01" becomes "001".
        val panSeqNo = String.format("0%s", f5F34)

        return AisinoCardResult(
            icData = icc,
            track2Data = track2,
            pinBlock = pinBlock?.substring(0, 16),
            expDate = expiryDate,
            cardHolderName = holdCardName,
            amount = eAmount,
            panSequenceNo = panSeqNo
        )
    }

    /**
     * `EmvTranProc` drives the kernel, which may call `GetOnlineHolderPwd` or
     * `GetOfflineHolderPwd`. Only the online path reaches online completion and returns `sPIN` as
     * hex.
     */
    private fun pinEntry(): String? {
        // invoke pin-entry, for online-card, it'll ask for pin on success
        isOfflineCard = false
        val iRet = EmvCommon.EmvTranProc()
        if (iRet != 0) {
            Timber.e("Processing failed finally")
            handler?.sendEmptyMessage(0)
            return null
        }
        if (isOfflineCard) {
            return null
        }
        val onlineRet = EmvCommon.EMVICCOnlineTransComplete(0)
        if (onlineRet != 0) {
            Timber.e("REV: icc Data = ${String(AisinoConstants.posCom.stTrans.iccData)}")
        }
        if (onlineRet != 0) {
            Timber.e("Processing failed")
            handler?.sendEmptyMessage(0)
            return null
        }
        Timber.e("online card, returning from here...")

        return CommonConvert.bcdToASCString(AisinoConstants.posCom.sPIN)

    }

    /**
     * Reads the tag value, hex-encodes it and keeps `tlv_len * 2` characters; for example, two
     * bytes 00 1A become "001A". The regex removes the NUL characters left in the unused part of
     * `tmp`, along with anything else that is not a letter, digit, parenthesis or bracket.
     */
    private fun tlvData(ucTag: Int): String {
        val tlv_len = IntArray(1)
        val tlv_data = ByteArray(100)
        Common.GetTLV_Api(ucTag, tlv_data, tlv_len)
        val tmp = ByteArray(120)
        ByteUtils.memcpy(tmp, 0, CommonConvert.StringToBytes(CommonConvert.bcdToASCString(tlv_data)), 0,
            tlv_len[0] * 2)
        return CommonConvert.BytesToString(tmp)
            .replace("[^A-Za-z0-9()\\[\\]]".toRegex(), "")
    }

    private fun intFromHex(ucTag:String):Int{
        return ucTag.toInt(16)
    }

    /**
     * Builds tag, length and value strings in the array's order. For example, tag 9F36 with value
     * "001A" appends "9F3602001A". The length is the value's byte count written as two decimal
     * digits.
     */
    private fun getIccData(): String {
        val emvData = StringBuilder()
        val arr = arrayOf("9F26", "9F27", "9F10", "9F37", "9F36", "95", "9A", "9C", "9F02", "5F2A",
            "5F34", "82", "9F1A", "9F03", "9F33", "84", "9F34", "9F35", "9F41", "9F1E", "9F09")
        for (tag in arr) {
            val ucTag = tag
            val data = tlvData(intFromHex(ucTag))
            val length = String.format("%02d", data.length / 2)
            if (tag != "9F10") {
                emvData.append(tag).append(length).append(data)
            }

            // For 9F10 the length comes from `length9F10`, chosen by tag 84, instead of from the
            // data read.
            if (tag == "9F10") {
                emvData.append("9F10").append(length9F10()).append(data)
            }
        }
        return emvData.toString()
    }

    /**
     * Reads tag 84 again for each comparison. A value that matches none of the listed strings
     * gives "12".
     */
    private fun length9F10(): String {
        return when {
            tlvData(intFromHex("84")) == "A0000003710001" -> "20"
            tlvData(intFromHex("84")) == "A0000000031010" -> "07"
            tlvData(intFromHex("84")) == "A0000000032010" -> "07"
            tlvData(intFromHex("84")) == "A0000000038010" -> "07"
            else -> "12"
        }
    }

    /**
     * Only tag 57 is altered: a shorter value is right-padded with zeros to 34 characters, so a
     * 30-character track gets four zeros. Other tags are returned as read.
     */
    private fun getTagValue(tag: String): String {
        val data = tag

        val value = tlvData(intFromHex(data))
        val valueLength = value.length
        var paddedTrack2 = ""
        if (data == "57") {
            // track 2 data is right-padded with zeros to 34 characters
            paddedTrack2 = if (valueLength < 34) {
                val a = 34 - valueLength
                val builder = StringBuilder()
                for (i in 0 until (a)) {
                    builder.append("0")
                }
                value + builder
            } else {
                value
            }
        }

        return when(data) {
            "57" -> {
                paddedTrack2
            }
            else -> value
        }
    }

    override fun printCustom(
        msg: String,
        size: PrintSizeEnum,
        align: PrintAlignEnum
    ) {
        // Sizes other than `SMALL` and `NORMAL`, and alignments other than `LEFT` and `CENTER`,
        // both map to 2. This only adds text to the printer buffer; `startPrinting` actually
        // prints it.
        val intSize = when(size) {
            PrintSizeEnum.SMALL -> 0
            PrintSizeEnum.NORMAL -> 1
            else -> 2
        }
        val intAlign = when(align) {
            PrintAlignEnum.LEFT -> 0
            PrintAlignEnum.CENTER -> 1
            else -> 2
        }
        PrinterApi.printAddText_Api(intSize, intAlign, msg)
    }

    // print bitmap images
    override fun printBitmap(bitmap: Bitmap) {
        val printerWidth = 384
        PrinterApi.PrnOpen_Api("", appContext())
        try {
            // The left indent centres the image. For example, a 200-wide bitmap gives (384 - 200)
            // / 2 = 92. The indent is reset to 0 after printing so later output starts at the
            // margin.
            PrinterApi.PrnLeftIndSet_Api(((printerWidth - bitmap.width) / 2).toShort())
            PrinterApi.PrnLogo_Api(bitmap)
            startPrinting()
            PrinterApi.PrnLeftIndSet_Api(0.toShort())
        } catch (e: Exception) {
            // On failure the logo is printed without centring and the buffer is then cleared.
            PrinterApi.PrnLogo_Api(bitmap)
            startPrinting()
            PrinterApi.PrnClrBuff_Api()
        }
    }

    /**
     * Prints whatever `printAddText_Api` and `PrnLogo_Api` have placed in the buffer.
     */
    override fun startPrinting() {
        PrinterApi.PrnStart_Api()
    }

    override fun stopPrinting() {
        // Clears the buffer and cuts before closing the printer.
        PrinterApi.PrnClrBuff_Api()
        PrinterApi.PrnCut_Api()
        PrinterApi.PrnClose_Api()
    }
}

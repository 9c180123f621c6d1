/*
 * Drives the device printer at index 0 through a shared instance. Content is composed in a
 * PrinterLayout view, rendered to a bitmap, packed into one-bit-per-pixel raster bytes and handed
 * to PosPrinter. Callers add text or bitmap lines and optional font, line-space and gray settings,
 * then call beginPrint with a listener. Results come back through that listener's onStart, onError
 * and onFinish; the last two are driven by printEventListener. The layout is created lazily by
 * whichever setter or add call comes first and is reused until cleanCache empties it. The printer
 * handle is opened by the constructor or reopened by the broadcast receiver, and it stays null
 * when no printer is reported.
 */
package com.pos.sdk.printer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.util.Log;

import com.pos.sdk.printer.models.BitmapPrintLine;
import com.pos.sdk.printer.models.PrintLine;
import com.pos.sdk.printer.models.PrinterLayout;
import com.pos.sdk.printer.models.TextPrintLine;

import java.math.BigDecimal;
import java.util.List;

public class POIPrinterManage {

    /**
     * 打印机管理类的实例
     */
    public static POIPrinterManage defaultInstance;

    /***
     * 打印控件布局
     */
    public PrinterLayout layout;
    /**
     * 系统服务，打印功能类
     */
    public PosPrinter printer;
    /**
     * Application context rather than the caller's, so the registered receiver and the shared
     * instance do not hold on to an Activity.
     */
    public Context context;
    /**
     * Printer count read once at construction; it stays 0 when none is found, and the receiver
     * does not update it.
     */
    public int printerCount = 0;
    /**
     * Listener of the latest beginPrint call, which printEventListener also notifies; a newer call
     * replaces who receives events for a job still running.
     */
    public IPrinterListener listener;

    /**
     * 获取打印机控制类默认实例
     * @param context 上下文
     * @return POIPrinterManage
     */
    public static POIPrinterManage getDefault(Context context) {
        // The first call builds the instance from its context; later calls ignore their argument
        // and return the same object.
        if (defaultInstance == null) {
            defaultInstance = new POIPrinterManage(context);
        }
        return defaultInstance;
    }

    /**
     * 构造
     *
     * @param context 上下文
     */
    public POIPrinterManage(Context context) {
        this.context = context.getApplicationContext();
        // The printer is opened only when the count is positive; otherwise it stays null, and
        // print paths report an error or do nothing.
        printerCount = PosPrinter.getNumberOfPrinters();
        if (printerCount > 0) { // 底层服务正常获取到打印机个数
            Log.i("com.xcheng.printer.POIPrinterManage", "The number of printers is:" + printerCount);
            PosPrinterInfo posPrinterInfo = new PosPrinterInfo();
            PosPrinter.getPrinterInfo(0, posPrinterInfo);
            // The info read here only feeds the log; it does not change layout or raster size.
            if (posPrinterInfo.mPixelX != 0x000fFFFF) {
                Log.i("com.xcheng.printer.POIPrinterManage", "Get the printer X axis pixel point length " + posPrinterInfo.mPixelX);
            }
            // Opens index 0 whatever printerCount is.
            printer = PosPrinter.open(0);

        } else {
            Log.i("com.xcheng.printer.POIPrinterManage", "\u65e0\u6253\u5370\u673a\uff01\u8bf7\u68c0\u67e5\u8bbe\u5907\uff01");
            Log.i("com.xcheng.printer.POIPrinterManage", "No printer!Please check the equipment!");
        }

        // 添加无纸广播监听
        IntentFilter intentFilter = new IntentFilter();
        // On this action, serviceExceptionReceiver reopens the printer handle.
        intentFilter.addAction("com.pos.action.NO_PAPER_POS_SERVICE");

        this.context.registerReceiver(serviceExceptionReceiver, intentFilter);
    }

    /**
     * 打印服务异常监听
     */
    public BroadcastReceiver serviceExceptionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("com.xcheng.printer.POIPrinterManage", "\u5e95\u5c42service\u51fa\u73b0\u5f02\u5e38\uff0c\u91cd\u65b0\u521d\u59cb\u5316\u6253\u5370\u673a\u5b9e\u4f8b");
            Log.i("com.xcheng.printer.POIPrinterManage", "The underlying service has an exception,reinitializes the printer instance");
            // Reopens index 0 only when a printer is reported now; otherwise the previous handle,
            // possibly null, is kept.
            if (PosPrinter.getNumberOfPrinters() > 0) { // 底层服务正常获取到打印机个数
                PosPrinterInfo posPrinterInfo = new PosPrinterInfo();
                PosPrinter.getPrinterInfo(0, posPrinterInfo);
                if (posPrinterInfo.mPixelX != 0x000fFFFF) {
                    Log.i("com.xcheng.printer.POIPrinterManage", "\u83b7\u53d6\u6253\u5370\u673aX\u8f74\u50cf\u7d20\u70b9\u957f\u5ea6\u4e3a" + posPrinterInfo.mPixelX);
                    Log.i("com.xcheng.printer.POIPrinterManage", "Get the printer X axis pixel point length " + posPrinterInfo.mPixelX);
                }
                printer = PosPrinter.open(0);
            }
        }
    };

    /**
     * 打印使用第三方字库
     * @param fontPath
     */
    public void setPrintFontForLayout(String fontPath) {
        // Creating the layout here means the font, the spacing and any lines added later all land
        // in the same layout.
        if (layout != null)
            layout.setFontPath(fontPath);
        else {
            layout = new PrinterLayout(context);
            layout.setFontPath(fontPath);
        }
    }

    /**
     * 设置行距
     * @param lineSpace
     */
    public void setLineSpace(int lineSpace) {
        if (layout != null)
            layout.setLineSpace(lineSpace);
        else {
            layout = new PrinterLayout(context);
            layout.setLineSpace(lineSpace);
        }
    }

    /**
     * 设置打印灰度
     * @param content 数值
     */
    public void setPrintGray(int content) {
        // Does nothing until a printer is opened by the constructor or the receiver.
        if (printer == null)
            return;
        // Reads the current parameters, changes only the gray value and writes them back, so other
        // settings are kept.
        PosPrinter.Parameters parameters = printer.getParameters();
        parameters.setPrintGray(content);
        printer.setParameters(parameters);
    }

    /**
     * 添加要打印的内容
     * @param lines 文字信息
     */
    public void addPrintLine(List<TextPrintLine> lines) {
        if (layout == null)
            layout = new PrinterLayout(context);
        layout.addText(lines);
    }

    /**
     * 添加要打印的内容
     * @param line 行文字信息
     */
    public void addPrintLine(PrintLine line) {
        if (layout == null)
            layout = new PrinterLayout(context);
        // Type 0 is treated as TextPrintLine and type 1 as BitmapPrintLine; any other type is
        // dropped without notice.
        switch (line.getType()) {
            case 0: // 文字行
                layout.addText((TextPrintLine) line);
                break;
            case 1: // 图片行
                layout.addBitmap((BitmapPrintLine) line);
                break;
            default:
                break;
        }

    }

    /**
     * 开始打印
     *
     * @param listener 监听
     */
    public void beginPrint(final IPrinterListener listener) {
        // With a null listener the field is cleared and the call returns without printing
        // anything.
        this.listener = listener;
        if (listener == null)
            return;
        if (layout == null) {
            listener.onError(Printer_UnFinished, "PrinterLayout is null");
            return;
        }
        // Checks run in order, missing layout first and then screen off; each is reported through
        // onError and ends the call before any rendering starts.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        //检测当前锁屏状态
        boolean isOpen = powerManager.isScreenOn();
        //锁屏状态不支持打印
        if(!isOpen){
            this.listener.onError(Printer_Print_Fail, "In the case of a lock screen, printing is not supported.");
            return;
        }

        // Rendering completes in a callback that reads the listener field again, so a later
        // beginPrint call redirects this job's results.
        layout.viewToBitmap(new PrinterLayout.ViewToBitmapListener() {
            @Override
            public void success(Bitmap bitmap) {
                if (bitmap == null) {
                    POIPrinterManage.this.listener.onError(Printer_Wrong_Package, "PrinterLayout get bitmap error!");
                    return;
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Packs 8 pixels per byte, most significant bit first, row after row; e.g. 384x100
                // pixels give 4800 bytes. The pixel count must be a multiple of 8, because the
                // division truncates and the last indexes would pass the array's end.
                byte[] bytes = new byte[width * height / 8];
                int intArray[] = new int[width * height];
                bitmap.getPixels(intArray, 0, width, 0, 0, width, height);
                int grey = 0;
                int red = 0, green = 0, blue = 0;
                for (int val = 0; val < intArray.length; val++) {
                    grey = intArray[val];
                    // Alpha is ignored, and grey is the plain mean of R, G and B.
                    red = ((grey & 0x00FF0000) >> 16);
                    green = ((grey & 0x0000FF00) >> 8);
                    blue = (grey & 0x000000FF);
                    grey = (red + green + blue) / 3;
                    // 暗像素置位，亮像素清零
                    if (grey <= 0x7f) {
                        // Example: pixel 10 with grey 0x40 is dark; 10/8 is byte 1 and 7-10%8 is
                        // bit 5, so bytes[1] gets 0x20 set.
                        bytes[val / 8] |= (byte) (1 << (7 - val % 8));
                    } else {
                        bytes[val / 8] &= (byte) (~(1 << (7 - val % 8)));
                    }
                }
                // The printer is checked only after conversion, so a missing printer is reported
                // once the rendering work is already done.
                if (printer == null) {
                    POIPrinterManage.this.listener.onError(Printer_Print_Fail, "No printer!Please check the equipment!");
                    return;
                }
                POIPrinterManage.this.listener.onStart();
                // The event listener is attached before the data is queued and printed, so this
                // job's errors and completion reach it; onStart fires before any data is sent.
                printer.setOnEventListener(printEventListener);
                printer.addRawDataToCache(bytes);
                // 开始打印
                printer.print();
            }

            @Override
            public void failure() {
                POIPrinterManage.this.listener.onError(Printer_Wrong_Package, "PrinterLayout get bitmap error!");
            }
        });


    }

    /**
     * 打印事件监听
     */
    public PosPrinter.EventListener printEventListener = new PosPrinter.EventListener() {
        @Override
        public void onError(PosPrinter posPrinter, int what, int extra) {

            Log.e("com.xcheng.printer.POIPrinterManage", "Print onError to return status = " + what + " extra = " + extra);

            // Maps device codes: 1 to overheat, 2 to paper lack, 6 and 8 to fault, 4 to fault only
            // when extra is 8 (otherwise ignored), and every other code to Printer_Other_Error.
            switch (what) {
                case 1:
                    listener.onError(Printre_TooHot, "Printer overheat");
                    break;
                case 2:
                    listener.onError(Printer_PaperLack, "Printer needs paper");
                    break;
                case 6:
                case 8:
                    listener.onError(Printer_Fault, "The battery doesn't exist");
                    break;
                case 4:
                    if (extra == 8) {
                        listener.onError(Printer_Fault, "The battery doesn't exist");
                    }
                    break;
                default:
                    listener.onError(Printer_Other_Error, "Other errors");
                    break;
            }
        }

        @Override
        public void onInfo(PosPrinter posPrinter, int what, int extra) {
            // The state is read back from the printer instead of from what and extra; onFinish
            // fires only when mState is 1, and other info events only log.
            PosPrintStateInfo printStateInfo = new PosPrintStateInfo();
            printer.getPrintStateInfo(printStateInfo);

            Log.i("com.xcheng.printer.POIPrinterManage", "Print onInfo to return status = " + printStateInfo.mState + " what = " + what + " extra = " + extra);

            // 打印完成
            if (printStateInfo.mState == 1) {
                listener.onFinish();
            }
        }

        @Override
        public void onCursorChanged(PosPrinter posPrinter, int curLine, int posLine,int prnScale, int pronIntentity) {
        }
    };

    /**
     * 清除所有打印内容
     */
    public void cleanCache() {
        // Spacing is reset too, so setLineSpace must be called again after a clean; the layout
        // object itself is kept.
        if (layout != null) {
            layout.removeAllViews();
            layout.setLineSpace(0);
            layout.setBottomSpace(0);
        }
        if (printer != null)
            printer.cleanCache();
    }

    /**
     * 打印机走纸
     *
     * @param paperNum 行数
     */
    public void feedPaper(int paperNum) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        //检测当前锁屏状态
        boolean isOpen = powerManager.isScreenOn();
        //锁屏状态不支持打印
        if(!isOpen){
            return;
        }
        // Converts lines to dots at 8 per line times 3.84, and the compound assignment truncates
        // to int; e.g. 2 lines give 16 * 3.84 = 61.44, fed as 61. It returns without feeding when
        // the screen is off or no printer is open.
        int linePixel = paperNum * 8;
        linePixel *= 3.84;
        if (printer != null)
            printer.setPrintCtrlFeed(linePixel);
    }

    /**
     * 打印机是否有纸
     *
     * @return 是否有纸
     */
    public boolean ifHavePaper() {
        // Queries printer 0 through the static API, so it works even when printer is null; any
        // positive mHavePaper counts as paper present.
        PosPrinterInfo printerInfo = new PosPrinterInfo();
        PosPrinter.getPrinterInfo(0, printerInfo);
        return printerInfo.mHavePaper > 0;
    }

    /***
     * 获取当前打印的长度
     *
     * @return 已经打印的长度
     */
    public double getBeforePrinterLength() {
        // Needs an open printer. Divides the printed dot-line count by 8 dots per millimetre,
        // rounded half up to two decimals; e.g. 1001 lines give 125.13 mm.
        Double l1, l2;
        //已经打印的点阵大小
        l1 = new Double(printer.getBeforePixLineCnt());
        l2 = new Double(8.0);
        BigDecimal bigDecimal1 = new BigDecimal(l1.toString());
        BigDecimal bigDecimal2 = new BigDecimal(l2.toString());
        //除以打印机每毫米打印的点数得到毫米级数据并保留两位小数
        return bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 获取当前可打印长度
     *
     * @return 可打印长度
     */
    public double getPrinterLength() {
        //剩余可打印长度
        Double l1 = new Double(printer.getTotalPixLineCnt());
        // Same conversion applied to the total dot-line count; e.g. 2400 lines give 300.0 mm.
        Double l2 = new Double(8.0);
        BigDecimal bigDecimal1 = new BigDecimal(l1.toString());
        BigDecimal bigDecimal2 = new BigDecimal(l2.toString());
        //除以打印机每毫米打印的点数得到毫米级数据并保留两位小数
        return bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Callback contract for beginPrint: onError carries one of the Printer_* codes below, onStart
     * comes just before data is sent, and onFinish comes when the printer reports state 1.
     */
    public interface IPrinterListener {
        /**
         * 通用错误
         *
         * @param code  错误码
         * @param error 描述
         */
        void onError(int code, String error);

        /**
         * 打印开始
         */
        void onStart();

        /**
         * 打印完成
         */
        void onFinish();
    }

    /**
     * 打印通用错误
     */
    public static final int Printer_Base_Error = -1000;
    /**
     * 打印失败
     */
    public static final int Printer_Print_Fail = Printer_Base_Error - 1;
    /**
     * 向打印缓冲区填充内容失败
     */
    public static final int Printer_AddPrnStr_Fail = Printer_Base_Error - 2;
    /**
     * 向打印缓冲区填充图片失败
     */
    public static final int Printer_AddImg_Fail = Printer_Base_Error - 3;
    /**
     * 打印机繁忙
     */
    public static final int Printer_Busy = Printer_Base_Error - 4;
    /**
     * 打印机缺纸
     */
    public static final int Printer_PaperLack = Printer_Base_Error - 5;
    /**
     * 错误包错误
     */
    public static final int Printer_Wrong_Package = Printer_Base_Error - 6;
    /**
     * 打印机故障
     */
    public static final int Printer_Fault = Printer_Base_Error - 7;
    /**
     * 打印机温度过热
     */
    public static final int Printre_TooHot = Printer_Base_Error - 8;
    /**
     * 打印未完成
     */
    public static final int Printer_UnFinished = Printer_Base_Error - 9;
    /**
     * 未识别的错误
     */
    public static final int Printer_Other_Error = Printer_Base_Error - 999;

    /**
     * 打印无字库错误
     */
    public static final int Printer_NoFontLib = Printer_Base_Error - 10;

    /**
     * 缓冲区内存不足
     */
    public static final int Printer_OutOfMemory = Printer_Base_Error - 11;

    /***
     * 成功
     */
    public static final int Printer_Success = 0;
}

// Stand-in for the Aisino (Vanstone) thermal printer API (com.vanstone.trans.api.PrinterApi). No
// print head is here: text and logos go into a buffer, and PrnStart_Api moves the buffer as one job
// onto printedJobs, where a test can read what was printed.
package com.vanstone.trans.api;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PrinterApi {
    /** Each printed job: its lines in order ("[logo WxH]" for a bitmap). */
    public static final List<List<String>> printedJobs = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> buffer = new ArrayList<>();

    private PrinterApi() {
    }

    public static int PrnOpen_Api(String name, Context context) {
        return 0;
    }

    public static void PrnLeftIndSet_Api(short indent) {
    }

    public static synchronized void printAddText_Api(int size, int align, String text) {
        buffer.add(text);
    }

    public static synchronized int PrnLogo_Api(Bitmap logo) {
        buffer.add("[logo " + logo.getWidth() + "x" + logo.getHeight() + "]");
        return 0;
    }

    public static synchronized int PrnStart_Api() {
        printedJobs.add(new ArrayList<>(buffer));
        buffer.clear();
        return 0;
    }

    public static synchronized void PrnClrBuff_Api() {
        buffer.clear();
    }

    public static void PrnClose_Api() {
    }

    public static void PrnCut_Api() {
    }
}

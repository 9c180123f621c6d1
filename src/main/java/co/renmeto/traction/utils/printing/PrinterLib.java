package co.renmeto.traction.utils.printing;

import android.graphics.Bitmap;

public class PrinterLib {

    public static byte[] getBitmapData(Bitmap bitmap) {

        // A null bitmap yields null rather than an empty command.
        if (bitmap == null) return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int[] pic = new int[w * h];
        bitmap.getPixels(pic, 0, w, 0, 0, w, h);
        // The caller's bitmap is recycled here and must not be drawn or reused afterwards.
        bitmap.recycle();
        byte[] d = encodeYUV420SP(pic, w, h);
        int bw = (w + 7) / 8;
        byte[] bitimg = new byte[bw * h];
        int pos = 0, count = 0;
        byte tmp = 0x00;

        // pack one bit per pixel, most significant bit first
        for (int i = 0; i < w * h; i++) {
            tmp += (byte) (d[i] << (7 - count));
            if (++count == 8 || (i + 1) % w == 0) {
                count = 0;
                bitimg[pos++] = tmp;
                tmp = 0x00;
            }
        }
        if (count != 0) {
            bitimg[pos] = tmp;
        }

        // pad the image with blank rows up to the next multiple of 24
        int paddingRows = 24 - (h % 24);
        // Example: w=384, h=100 gives 20 padding rows of 48 bytes, so 960 zero bytes. A height
        // already a multiple of 24 still gets 24 extra rows.
        int paddingSize = paddingRows * bw;

        byte[] paddingImage = new byte[paddingSize];
        byte[] result = new byte[bitimg.length + paddingImage.length];

        System.arraycopy(bitimg, 0, result, 0, bitimg.length);
        System.arraycopy(paddingImage, 0, result, bitimg.length, paddingImage.length);

        int rows = h + paddingRows;
        // For the same example, 120 rows of 4+48 bytes gives 6240 bytes.
        byte[] sendBytes = new byte[(4 + bw) * rows];
        // The width in bytes fits in a single byte, so it holds the true count only while w stays
        // at or under 2040 pixels.
        byte[] nHead = new byte[]{(byte) 0x1f, (byte) 0x10, (byte) bw, (byte) 0};

        // each row is prefixed with the 4-byte raster header
        int i = 0;
        for (int j = 0; j < rows; j++) {
            System.arraycopy(nHead, 0, sendBytes, i, 4);
            i += 4;
            System.arraycopy(result, j * bw, sendBytes, i, bw);
            i += bw;
        }

        return sendBytes;
    }

    public static byte[] encodeYUV420SP(int[] argb, int w, int h) {
        final int frameSize = w * h;
        byte[] yuv420sp = new byte[frameSize];
        int[] U2 = new int[frameSize];
        int[] V2 = new int[frameSize];
        final int uvWidth = w / 2;

        int r, g, b;
        int index = 0;
        int Y;
        for (int j = 0; j < h; j++)
            for (int i = 0; i < w; i++) {

                r = (argb[index] & 0xff0000) >> 16;
                g = (argb[index] & 0xff00) >> 8;
                b = argb[index] & 0xff;
                // Black (r=0, g=0, b=0) gives Y=16, which becomes 1. White gives
                // (56228>>8)+16=235, which is negative as a byte and becomes 0.
                Y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                if (Y < 0) {
                    Y = 0;
                } else if (Y > 255) {
                    Y = 255;
                }

                // the byte cast turns values of 128 and above negative, so only dark pixels become 1
                yuv420sp[index++] = (byte) Y > 0 ? (byte) 1 : (byte) 0;
            }
        return yuv420sp;
    }
}

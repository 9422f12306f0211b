/*
 * Helpers for screenshots: a target directory under the public Pictures folder, and conversion of
 * a bottom-up pixel buffer into an RGB_565 bitmap that is flipped vertically and has its red and
 * blue fields swapped.
 */
package com.renrolin.javaengine;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class ImageUtils {
	
	/**
	 * Returns the path only; the directory is not created here.
	 */
	public static File getScreenshotDirectory() {
		final File outPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File dir = new File(outPath, "TheTribez");
		return dir;
	}
	
	/**
	 * data must hold at least width*height ints in native byte order. Fewer bytes make the bulk
	 * get throw, and any exception or error leads to a null return.
	 */
	public static Bitmap createBitmapFromPixels(int width, int height, byte[] data) {
    	try {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.order(ByteOrder.nativeOrder());
            int capacity = width * height;
            int[] pixels = new int[capacity]; //width*height
            IntBuffer mintBuffer = buffer.asIntBuffer();
            mintBuffer.get(pixels);
            buffer.clear();
            Bitmap bmp = Bitmap.createBitmap (width, height, Bitmap.Config.RGB_565);
            // A start offset at the last row and a negative stride write rows bottom-up; with
            // width 4 and height 2, reading starts at index 4 and steps back 4.
            bmp.setPixels(pixels, capacity-width, -width, 0, 0, width, height);
            capacity = width * height;
            short[] pixels_565 = new short[capacity];

            java.nio.ShortBuffer sb = ShortBuffer.wrap(pixels_565);
            bmp.copyPixelsToBuffer(sb);
            for (int i=0; i<capacity; i++) {
            	short v = pixels_565[i];
            	// Swaps the two 5-bit fields and keeps the 6-bit middle, e.g. 0xF800 becomes
            	// 0x001F.
            	v = (short) (((v & 0x001F) << 11) | (v & 0x07E0) | ((v & 0xF800) >> 11));
            	pixels_565[i] = v;
            }

            sb.rewind();
            bmp.copyPixelsFromBuffer(sb);
            
            return bmp;
        } catch (Exception e) {
        	e.printStackTrace();
    	} catch (Error e) {
    		e.printStackTrace();
    	}
    	
    	return null;
    }
}

/*
 * Scales the video view so the video keeps its aspect ratio while one dimension fills the space
 * the parent offers. The layout bounds are then shifted so the overflow in the other dimension is
 * split evenly on both sides. onMeasure computes the size and stores the offsets that the next
 * layout call applies.
 */
package com.renrolin.javaengine;

import android.content.Context;
import android.widget.VideoView;

public class AspectVideoView extends VideoView
{
    private int offsetX;
    private int offsetY;

    public AspectVideoView(final Context context)
    {
        super(context);
    }

    @Override
    public void layout(int l, int t, int r, int b)
    {
        super.layout(l + offsetX, t + offsetY, r - offsetX, b - offsetY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // getDefaultSize with 0 yields the spec's size for AT_MOST or EXACTLY and 0 for
        // UNSPECIFIED; the branch below keys on whether the video's own width already equals it.
        int width1 = getDefaultSize(0, widthMeasureSpec);
        int height1 = getDefaultSize(0, heightMeasureSpec);
        if (width == width1)
        {
            // Fill the available height and center horizontally
            int resWidth = (int) ((float) width / height * height1);
            int resHeight = height1;
            setMeasuredDimension(resWidth, resHeight);
            // E.g. an 800x450 video in an 800x600 space: resWidth = 800/450*600 = 1066, so offsetX
            // = -(1066-800)/2 = -133 and layout widens the view by 133 on each side.
            offsetX = -(resWidth - width1) / 2;
            offsetY = 0;
        }
        else
        {
            // Fill the available width and center vertically
            int resWidth = width1;
            int resHeight = (int) ((float) height / width * width1);
            setMeasuredDimension(resWidth, resHeight);
            offsetY = -(resHeight - height1) / 2;
            offsetX = 0;
        }
    }
}

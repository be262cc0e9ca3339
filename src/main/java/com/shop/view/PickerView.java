/*
 * Draws a vertical wheel of strings around mCurrentSelected and lets a drag move the choice.
 * onTouchEvent adds finger movement to mMoveLen, the wheel's offset from rest. Each time the
 * offset passes half an item height, it steps the selected index and takes a full item height
 * back. onDraw reads both values to place, size and fade the rows. On release the offset returns
 * to zero and the listener hears the selected text; setData and setSelected also reset the offset.
 */
package com.shop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A wheel of strings: the chosen one sits in the middle, larger and darker, its neighbours above
 * and below. Dragging moves the wheel an item at a time; on release it reports the chosen text.
 * setData chooses the item at size/4 at first, which the screens preset as their own choice.
 */
public class PickerView extends View {
    /**
     * setData stores the caller's list itself, so changes the caller makes to it show on the next
     * draw.
     */
    private ArrayList<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    /**
     * The drag offset in pixels, positive downward; after each move it stays within plus or minus
     * half an item height.
     */
    private float mMoveLen;
    private float mLastY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private final float mMaxTextSize;
    private final float mMinTextSize;
    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp, scaled to pixels by the screen density.
        mItemHeight = 40 * density;
        mMaxTextSize = 20 * density;
        mMinTextSize = 14 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(ArrayList<String> datas) {
        mDataList = datas;
        // Example: 12 items start on index 3. An empty list gives 0, which onDraw skips and the
        // release check leaves unreported.
        mCurrentSelected = datas.size() / 4;
        mMoveLen = 0;
        invalidate();
    }

    /** Chooses the given text, if the data holds it. */
    public void setSelected(String text) {
        int index = mDataList.indexOf(text);
        if (index >= 0) {
            mCurrentSelected = index;
            mMoveLen = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f + mMoveLen;
        // Enough rows to reach past both edges: a 200 px view with 40 px items gives (int) 2.5 + 1
        // = 3 rows on each side.
        int rows = (int) (getHeight() / mItemHeight / 2) + 1;
        for (int i = -rows; i <= rows; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight;
            // scale is 0 at the middle and 1 at half the view height or farther, so the text
            // shrinks from the max size to the min size and its alpha falls from 255 to 80.
            float scale = Math.min(1f, Math.abs(y - getHeight() / 2f) / (getHeight() / 2f));
            mPaint.setTextSize(mMaxTextSize - (mMaxTextSize - mMinTextSize) * scale);
            mPaint.setColor(Color.argb((int) (255 - 175 * scale), 0x32, 0x32, 0x32));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs on y instead of putting
            // the baseline there.
            canvas.drawText(mDataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down shows earlier items, so the index falls. Both loops stop at the
                // first and last item, and the clamp below then holds the wheel within half an
                // item of the end.
                while (mMoveLen > mItemHeight / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= mItemHeight;
                }
                while (mMoveLen < -mItemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += mItemHeight;
                }
                mMoveLen = Math.max(-mItemHeight / 2, Math.min(mItemHeight / 2, mMoveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                // The bounds check covers an empty list, where index 0 has no item.
                if (mSelectListener != null && mCurrentSelected < mDataList.size()) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
        }
        return true;
    }

    /**
     * Told the chosen text when a drag ends.
     */
    public interface onSelectListener {
        void onSelect(String text);
    }
}

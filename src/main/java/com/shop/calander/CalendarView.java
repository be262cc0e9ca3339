/*
 * Draws one month on the canvas and turns taps into a day range. The shown month is kept as its
 * first day. Today, start and end are midnight Dates built by day(), so equals, before and after
 * compare whole days. onDraw and tap use the same geometry (firstColumn and the row heights), so
 * the cell drawn for a day is the cell a tap maps back to that day. Each change requests a redraw
 * before any listener is told.
 */
package com.shop.calander;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * A month calendar for picking a range of days. The first tap picks the start day, the second
 * (on or after it) the end day; a tap before the start, or after both are picked, starts anew.
 * Days before today cannot be picked. The header shows the month, with the previous month on its
 * left quarter and the next on its right quarter. Rows: header 48dp, week names 32dp, then six
 * rows of 48dp; seven equal columns from Sunday.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Always kept on day 1 of the shown month, so DAY_OF_WEEK gives the month's first column.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Today at midnight, fixed when the view is built, so it does not advance if the view stays up
     * past midnight.
     */
    private final Date today;
    private Date start, end;
    private CalendarSTimeSelListener sListener;
    private CalendatEtimSelListener eListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        Calendar now = Calendar.getInstance();
        today = day(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
        month.setTime(today);
        month.set(Calendar.DATE, 1);
    }

    public void setSTimeSelListener(CalendarSTimeSelListener listener) {
        sListener = listener;
    }

    public void setETimeSelListener(CalendatEtimSelListener listener) {
        eListener = listener;
    }

    /** Forgets the picked days. */
    public void clear() {
        start = null;
        end = null;
        invalidate();
    }

    private static Date day(int year, int monthIndex, int date) {
        Calendar c = Calendar.getInstance();
        // clear() drops the time of day and the other fields first, so two calls for the same day
        // give equal Dates.
        c.clear();
        c.set(year, monthIndex, date);
        return c.getTime();
    }

    private float headerHeight() {
        return 48 * density;
    }

    private float weekHeight() {
        return 32 * density;
    }

    private float cellHeight() {
        return 48 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Six rows always fit: the first day is in column 0 to 6 and a month has at most 31 days,
        // so cells 0 to 36 fill rows 0 to 5. At density 2 the height is 96 + 64 + 576 = 736 px
        // before resolveSize applies the parent's limit.
        int height = (int) (headerHeight() + weekHeight() + 6 * cellHeight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /** Column of the first day of the shown month (0 is Sunday). */
    private int firstColumn() {
        // Calendar.SUNDAY is 1, so Sunday gives 0 and Saturday 6.
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        paint.setColor(Color.parseColor("#323232"));
        paint.setTextSize(16 * density);
        float mid = headerHeight() / 2 + 6 * density;
        canvas.drawText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", getWidth() / 2f, mid, paint);
        canvas.drawText("<", getWidth() / 8f, mid, paint);
        canvas.drawText(">", getWidth() * 7 / 8f, mid, paint);
        paint.setTextSize(13 * density);
        paint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, headerHeight() + weekHeight() / 2 + 5 * density, paint);
        }
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            // Days flow left to right from firstColumn: day d sits at cell firstColumn + d - 1, in
            // column cell % 7 and row cell / 7.
            int cell = firstColumn() + d - 1;
            float cx = cellW * (cell % 7) + cellW / 2;
            float cy = headerHeight() + weekHeight() + cellHeight() * (cell / 7) + cellHeight() / 2;
            Date date = day(month.get(Calendar.YEAR), month.get(Calendar.MONTH), d);
            boolean picked = date.equals(start) || date.equals(end);
            if (picked) {
                paint.setColor(Color.parseColor("#2B89FF"));
                canvas.drawCircle(cx, cy, Math.min(cellW, cellHeight()) / 2 - 4 * density, paint);
            } else if (start != null && end != null && date.after(start) && date.before(end)) {
                paint.setColor(Color.parseColor("#DCEBFF"));
                canvas.drawRect(cx - cellW / 2, cy - cellHeight() / 2 + 4 * density, cx + cellW / 2, cy + cellHeight() / 2 - 4 * density, paint);
            }
            paint.setTextSize(15 * density);
            paint.setColor(Color.parseColor(picked ? "#ffffff" : date.before(today) ? "#cccccc" : "#323232"));
            canvas.drawText(String.valueOf(d), cx, cy + 5 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only when the finger lifts; returning true for every event keeps the down and move
        // events coming so that the up event arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            tap(event.getX(), event.getY());
        }
        return true;
    }

    private void tap(float x, float y) {
        if (y < headerHeight()) {
            // month holds day 1, which is after today only when a later month is shown, so the
            // view never goes back before the current month.
            if (x < getWidth() / 4f && month.getTime().after(today)) {
                month.add(Calendar.MONTH, -1);
            } else if (x > getWidth() * 3 / 4f) {
                month.add(Calendar.MONTH, 1);
            }
            invalidate();
            return;
        }
        float top = headerHeight() + weekHeight();
        if (y < top) {
            return;
        }
        // Example at width 700 px and density 2 (cells 100 by 96, grid top 160): a tap at x 250, y
        // 300 gives row 1, column 2, cell 9; if the month starts in column 3, that is day 7.
        int cell = (int) ((y - top) / cellHeight()) * 7 + (int) (x / (getWidth() / 7f));
        int d = cell - firstColumn() + 1;
        if (d < 1 || d > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return;
        }
        Date date = day(month.get(Calendar.YEAR), month.get(Calendar.MONTH), d);
        if (date.before(today)) {
            return;
        }
        // A new start is taken when none exists, when a full range is already picked, or when the
        // tap is earlier than the start; otherwise the tap, which may be the start day itself,
        // becomes the end.
        if (start == null || end != null || date.before(start)) {
            start = date;
            end = null;
            invalidate();
            if (sListener != null) {
                sListener.onSTimeSelect(date);
            }
        } else {
            end = date;
            invalidate();
            if (eListener != null) {
                eListener.onETimeSelect(date);
            }
        }
    }

    /** Told the start day when it is picked. */
    public interface CalendarSTimeSelListener {
        void onSTimeSelect(Date date);
    }

    /** Told the end day when it is picked. */
    public interface CalendatEtimSelListener {
        void onETimeSelect(Date date);
    }
}

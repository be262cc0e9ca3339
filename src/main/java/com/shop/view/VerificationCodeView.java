/*
 * Builds six one-character numeric EditText boxes of equal width in a horizontal row. Per-box
 * listeners tie them together through the shared boxes array. Text entered in a box moves focus
 * forward and calls finish, which reports the joined code only when no box is empty. A delete key
 * in an empty box clears and focuses the box before it.
 */
package com.shop.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * SMS code entry in a row of boxes, one digit each. A digit moves on to the next box, delete in an
 * empty box goes back to the one before, and once every box holds a digit the whole code is
 * reported to the listener.
 */
public class VerificationCodeView extends LinearLayout {
    private static final int SIZE = 6;
    private final EditText[] boxes = new EditText[SIZE];
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < SIZE; i++) {
            // The index is copied into a final local so that each anonymous listener knows its own
            // box.
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The length filter holds each box to one character, which the watcher relies on when
            // it checks for length 1.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This runs only when a box now holds a character; clearing a box gives length
                    // 0 and does nothing. The last box keeps focus but still calls finish, so
                    // changing any box while every other box holds a digit reports the code again.
                    if (s.length() == 1) {
                        if (index < SIZE - 1) {
                            boxes[index + 1].requestFocus();
                        }
                        finish();
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The test passes only on key-down of delete in an empty box that is not the
                    // first. The event is then consumed, and the box before loses its digit and
                    // takes focus.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            boxes[i] = box;
            // Width 0 with weight 1 splits the row's width evenly among the six boxes.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void finish() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            // Any empty box stops the report, so the listener only receives a full code with one
            // character per box.
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onComplete(code.toString());
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }
}

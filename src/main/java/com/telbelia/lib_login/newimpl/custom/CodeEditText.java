/*
 * Shows a numeric EditText as a row of four boxes, one digit in each, and notifies a listener when
 * the fourth digit is entered. The constructor restricts input to four digits and removes the
 * cursor and background. onDraw paints the boxes and the typed characters itself and never calls
 * the parent's drawing, so the normal text rendering does not appear. A TextWatcher added once in
 * the constructor checks the length after every edit.
 */
package com.telbelia.lib_login.newimpl.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框 【每位数字一格，输满后回调】
 */
public class CodeEditText extends AppCompatEditText {
    /**
     * Drives the length filter, the completion check and the number of cells drawn.
     */
    private static final int CODE_LENGTH = 4;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextFinishListener mOnTextFinishListener;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp converted to pixels, for example 6 px at density 3.
        mBoxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mBoxPaint.setColor(Color.parseColor("#DDDDDD"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly four characters, so deleting a digit and
                // typing it again calls the listener again; nothing happens if no listener is set
                // yet.
                if (s.length() == CODE_LENGTH && mOnTextFinishListener != null) {
                    mOnTextFinishListener.onTextFinish(s.toString(), s.length());
                }
            }
        });
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mOnTextFinishListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 400 × 60 view: cell 100, size min(80, 60) = 60, top 0, and box i starts at i × 100
        // + 20 with text size 30.
        float cell = (float) getWidth() / CODE_LENGTH;
        float size = Math.min(cell * 0.8f, getHeight());
        float top = (getHeight() - size) / 2f;
        mTextPaint.setTextSize(size * 0.5f);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // A null getText is treated as no digits, so only empty boxes are drawn.
        CharSequence text = getText() == null ? "" : getText();
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = i * cell + (cell - size) / 2f;
            canvas.drawRect(left, top, left + size, top + size, mBoxPaint);
            if (i < text.length()) {
                // x is the box centre under centred alignment; subtracting the mean of ascent and
                // descent moves the baseline so the glyph sits at the box's vertical centre.
                canvas.drawText(String.valueOf(text.charAt(i)), left + size / 2f,
                        top + size / 2f - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }
    }

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }
}

/*
 * Draws a horizontal progress bar with goal markers placed on a 30-step scale. setRadio sets the
 * filled fraction, and setData supplies each goal's step with a label above it and a text below
 * it. Both calls trigger a redraw. onDraw draws a grey rounded background and a thin white track.
 * For each goal it then draws a circle, filled with the gradient once progress reaches it and
 * white otherwise, plus the top label, an icon and the bottom text. The gradient fill bar is drawn
 * last.
 */
package com.telbelia.rope.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.cj.base.log.LogUtils;
import com.cj.common.utils.ScreenTranslateUtils;
import com.telbelia.rope.R;

import java.util.List;

public class PunchClockDetailView extends View {

    private int leftSpace;
    private int rightSpace;
    private int bgHeight;
    /**
     * Corner radius, also used as the inset of the inner track and fill from the background's left
     * edge.
     */
    private int bgRadio;
    private int topTextSize;
    private int bottomTextSize;
    private int bottomSpace;
    private Paint paintBg;
    private Paint paintLine;
    private Paint paintCircle;
    private Paint paintText;
    private Paint paintShade;

    /**
     * Filled fraction of gradientW, kept within 0..1 by setRadio.
     */
    private float radio;
    /**
     * Created on the first draw across the whole canvas and then kept, so filled markers and the
     * fill bar share one continuous blue-to-red gradient.
     */
    private LinearGradient linearGradient;


    private List<String> topTexts;
    private List<String> bottomTexts;
    private Bitmap bitmap;

    public PunchClockDetailView(Context context) {
        this(context, null);
    }

    public PunchClockDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PunchClockDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        leftSpace = ScreenTranslateUtils.dp2px(context, 20);
        rightSpace = ScreenTranslateUtils.dp2px(context, 20);
        bgHeight = ScreenTranslateUtils.dp2px(context, 17);
        bgRadio = ScreenTranslateUtils.dp2px(context, 10);
        bottomSpace = ScreenTranslateUtils.dp2px(context, 2);
        topTextSize = ScreenTranslateUtils.sp2px(context, 10);
        bottomTextSize = ScreenTranslateUtils.sp2px(context, 13);
        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setColor(Color.parseColor("#EEEEEE"));; // 外框背景
        paintBg.setStyle(Paint.Style.FILL);

        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(Color.WHITE); // 内线背景
        paintLine.setStyle(Paint.Style.FILL);

        paintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCircle.setColor(Color.WHITE); // 内圆背景
        paintCircle.setStyle(Paint.Style.FILL);

        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);

        bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.sign_point);

        LogUtils.showCoutomMessage("bitmap","bitmap.getHeight()="+bitmap.getHeight());
        LogUtils.showCoutomMessage("bitmap","bitmap.getWidth="+bitmap.getWidth());

        // Shrinks the decoded icon to 70% of its size; the bottom texts' baseline is placed from
        // this scaled height.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.7f), (int) (bitmap.getHeight() * 0.7f), true);

        paintShade = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintShade.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /** 背景*/
        canvas.drawRoundRect(leftSpace, canvas.getHeight() / 2 - bgHeight / 2, canvas.getWidth() - rightSpace, canvas.getHeight() / 2 + bgHeight / 2, bgRadio, bgRadio, paintBg);
        // The inner white track is a quarter of bgHeight tall (±bgHeight/8) and ends bgRadio short
        // of where gradientW ends.
        canvas.drawRoundRect(leftSpace + bgRadio, canvas.getHeight() / 2 - bgHeight / 8, canvas.getWidth() - bgHeight - rightSpace - bgRadio, canvas.getHeight() / 2 + bgHeight / 8, bgRadio, bgRadio, paintLine);

        if (linearGradient == null) {
            linearGradient = new LinearGradient(0, 0, canvas.getWidth(), canvas.getHeight(), Color.parseColor("#2849E3"), Color.parseColor("#FA1F4A"), Shader.TileMode.CLAMP);
            paintShade.setShader(linearGradient);
        }

        // 进度条从左到右分成 30 等份，goals 为各目标所在的刻度

        int startX = leftSpace + bgRadio;

        // Example at density 3 on a 1080 px wide canvas: leftSpace 60, rightSpace 60, bgHeight 51,
        // bgRadio 30, so startX = 90 and gradientW = 1080-51-60-90 = 879.
        int gradientW = canvas.getWidth() - bgHeight - rightSpace - startX;

        // With no goals, drawing stops after the two background shapes, so no markers, labels or
        // progress fill appear.
        if (goals == null) {
            return;
        }
        if (goals.size() == 0) {
            return;
        }

        LogUtils.showCoutomMessage("goals", "goals=" + goals + "\t radio=" + radio);

        for (int i = 0; i < goals.size(); i++) {
            // A marker is filled once the fill's right end reaches it. With gradientW 879 the step
            // is 879/30 = 29 (integer division), so goal 15 sits 435 px past startX and turns to
            // gradient when radio*879 >= 435, about 0.495. Its radius is bgHeight/3, 17 px here.
            if (startX + gradientW * radio >= startX + goals.get(i) * (gradientW / 30)) {
                canvas.drawCircle(startX + goals.get(i) * (gradientW / 30), canvas.getHeight() / 2, bgHeight / 3, paintShade);
            } else {
                canvas.drawCircle(startX + goals.get(i) * (gradientW / 30), canvas.getHeight() / 2, bgHeight / 3, paintCircle);
            }
        }


        float Y = canvas.getHeight() / 2 - bgHeight;
        // 画汉字
        paintText.setColor(Color.parseColor("#333333"));
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setTextSize(topTextSize);
        Typeface typefaceNomal = Typeface.defaultFromStyle(Typeface.NORMAL);
        paintText.setTypeface(typefaceNomal);
        // topTexts and bottomTexts are read at the same indices as goals, so each needs at least
        // goals.size() entries.
        for (int i = 0; i < goals.size(); i++) {
            canvas.drawText(topTexts.get(i), startX + goals.get(i) * (gradientW / 30), Y, paintText);
        }


        float bitmapY = canvas.getHeight() / 2 + bgHeight;
        for (int i = 0; i < goals.size(); i++) {
            // The icon's left edge sits bottomSpace to the right of the marker, and its top sits
            // bgHeight below the center line.
            canvas.drawBitmap(bitmap, startX + goals.get(i) * (gradientW / 30) + bottomSpace, bitmapY, paintBg);
        }

        float numberY = (int) (canvas.getHeight() / 2 + bgHeight + bitmap.getHeight() * 0.8f);
        paintText.setTextAlign(Paint.Align.RIGHT);
        paintText.setTextSize(bottomTextSize);
        paintText.setTypeface(Typeface.DEFAULT_BOLD);

        for (int i = 0; i < goals.size(); i++) {
            // Right-aligned, so the text ends bottomSpace to the left of the marker, beside the
            // icon; its baseline is 80% of the icon's height below the icon's top.
            canvas.drawText(bottomTexts.get(i), startX + goals.get(i) * (gradientW / 30) - bottomSpace, numberY, paintText);
        }

        // Drawn last, so it lies over the track and the middles of the markers; at radio 1 it
        // spans the full gradientW, past the white track's end.
        canvas.drawRoundRect(startX, canvas.getHeight() / 2 - bgHeight / 8, startX + gradientW * radio, canvas.getHeight() / 2 + bgHeight / 8, bgRadio, bgRadio, paintShade);


    }

    public void setRadio(float r) {
        // Out-of-range values are clamped, e.g. 1.3 becomes 1 and -0.2 becomes 0.
        if (r > 1) r = 1;
        if (r < 0) r = 0;

        this.radio = r;
        invalidate();
    }

    private List<Integer> goals;

    /**
     * The lists are stored as given, so changes made to them later show on the next draw.
     */
    public void setData(List<String> topTexts, List<String> bottomTexts, List<Integer> goals) {
        this.topTexts = topTexts;
        this.bottomTexts = bottomTexts;
        this.goals = goals;
        invalidate();
    }
}

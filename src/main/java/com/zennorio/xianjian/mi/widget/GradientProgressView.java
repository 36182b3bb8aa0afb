/*
 * Draws a rounded bar in one of three states: start shows the start text over a fully opaque
 * gradient background; progress shows a translucent background, an opaque gradient fill sized by
 * progress/maxProgress and a centred percentage; end shows the done text at reduced alpha.
 * onSizeChanged must run before the first draw, because it builds the horizontal gradient shader
 * and the left-side corner radii that the background and the fill share. drawProgress rewrites the
 * right-side radii on every frame. The state, progress and max-progress setters call
 * postInvalidate; the colour and text setters only store values, and new colours reach the shader
 * at the next size change.
 */
package com.zennorio.xianjian.mi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennorio.xianjian.mi.R;

public class GradientProgressView extends View {

    public GradientProgressView(Context context) {
        this(context, null);
    }

    /**
     * onDraw chooses what to draw from this value alone, and any value other than start or
     * progress takes the done-text branch.
     */
    public static enum State {
        start, progress, end;
    }


    //进度条背景透明度
    public float bgAlpha = 0.3f;
    //结尾文本透明度
    public float doneTextAlpha = 0.5f;

    //渐变颜色开始颜色
    public int startColor = Color.parseColor("#44B2F0");
    //渐变颜色结束颜色
    public int endColor = Color.parseColor("#5696F6");
    //文本颜色
    public int textColor = Color.WHITE;
    //文本大小
    public int textSize = 25;
    //进度条周边圆角大小
    public float cornerRadius = 20;
    //结尾文本
    public String doneText = "";
    //开始文本
    public String startText = "";
    //最大进度
    public int maxProgress = 100;
    //当前进度
    public int progress = 0;

    //画笔
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //文本画笔
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    //渐变进度条矩形path
    public final Path progressPath = new Path();
    //渐变进度条矩形
    public final RectF progressRect = new RectF();
    //重绘背景的圆角数组
    public final float[] radii = new float[8];

    public boolean done = false;

    //当前状态
    public State curState = State.start;

    public GradientProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            // Each attribute falls back to the same default as its field initializer, except the
            // two texts below.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientProgressView);

            bgAlpha = typedArray.getFloat(R.styleable.GradientProgressView_gpv_bgAlpha, 0.3f);
            doneTextAlpha = typedArray.getFloat(R.styleable.GradientProgressView_gpv_doneTextAlpha, 0.5f);
            startColor = typedArray.getColor(R.styleable.GradientProgressView_gpv_startColor, Color.parseColor("#44B2F0"));
            endColor = typedArray.getColor(R.styleable.GradientProgressView_gpv_endColor, Color.parseColor("#5696F6"));

            // getDimensionPixelSize converts the attribute to whole pixels, while the fallback 25
            // is already in pixels.
            textSize = typedArray.getDimensionPixelSize(R.styleable.GradientProgressView_gpv_textSize, 25);
            textColor = typedArray.getColor(R.styleable.GradientProgressView_gpv_textColor, Color.WHITE);

            cornerRadius = typedArray.getDimension(R.styleable.GradientProgressView_gpv_roundRadius, 20);

            // getString gives null when the attribute is absent, and the text draw methods check
            // with TextUtils.isEmpty, so a null text draws nothing.
            doneText = typedArray.getString(R.styleable.GradientProgressView_gpv_doneText);
            startText = typedArray.getString(R.styleable.GradientProgressView_gpv_startText);

            typedArray.recycle();
        }
        // This runs whether or not attrs is null. CENTER alignment makes the x from getTextCenterX
        // the middle of the drawn string.
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        // The background is always drawn first, so the fill and the text paint on top of it.
        if (curState == State.start) {
            drawStartText(canvas);
        } else if (curState == State.progress) {
            drawProgress(canvas);
            drawPercentText(canvas);
        } else {
            drawDoneText(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This full-size rect is replaced by drawProgress on every frame.
        progressRect.set(0,0, w * 1.0f, h * 1.0f);

        //渐变色
        LinearGradient linearGradient = new LinearGradient(0, 0, w * 1.0f, 0, startColor, endColor, Shader.TileMode.CLAMP);
        // The gradient spans the full width, and the background and the fill share this paint. A
        // half-width fill therefore ends on the mid-width colour rather than squeezing the whole
        // gradient into its own width.
        paint.setShader(linearGradient);
        // radii holds (x, y) pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. The left corners stay at cornerRadius, and the right corners start square.
        radii[0] = cornerRadius;
        radii[1] = cornerRadius;
        radii[2] = 0;
        radii[3] = 0;
        radii[4] = 0;
        radii[5] = 0;
        radii[6] = cornerRadius;
        radii[7] = cornerRadius;

    }

    public void setCurState(State state) {
        curState = state;
        postInvalidate();
    }

    public void setDone(boolean done) {
        this.done = done;
        postInvalidate();
    }

    public void setDoneText(String doneText) {
        this.doneText = doneText;
    }

    public void setEndColor(int mEndColor) {
        this.endColor = mEndColor;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        // Keeping maxProgress at 1 or more prevents a division by zero in getCurrentPercent; for
        // example, setMaxProgress(0) stores 1.
        if (maxProgress <= 0) {
            this.maxProgress = 1;
        }
        postInvalidate();
    }

    public void setProgress(int currentProgress) {
        this.progress = currentProgress;
        // Progress is clamped only from above, so negative values pass through. It is not
        // re-clamped if maxProgress is lowered later.
        if (currentProgress > maxProgress) {
            this.progress = maxProgress;
        }
        postInvalidate();
    }

    public void setStartColor(int mStartColor) {
        this.startColor = mStartColor;
    }

    public void setStartText(String mStartText) {
        this.startText = mStartText;
    }



    private float getCurrentPercent() {
        // Float division; for example, progress 30 with maxProgress 120 gives 0.25.
        return (progress * 1.0f) / maxProgress;
    }

    /**
     * 获取文本的相对于控件高度的基线
     */
    private int getTextBaseline() {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Vertically centres the font box, with top negative and bottom positive. For example,
        // height 100, top -24 and bottom 6 give 50 + 15 - 6 = 59, so the text spans y 35 to 65.
        return (int) ((getMeasuredHeight() / 2) + ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom);
    }

    /**
     * 获取文本居中的x坐标
     */
    private int getTextCenterX() {
        // Integer division, so an odd width rounds down.
        return getMeasuredWidth() / 2;
    }

    /**
     * 绘制结尾文本
     *
     * @param canvas Canvas
     */
    public final void drawDoneText(@NonNull Canvas canvas) {
        if (TextUtils.isEmpty(doneText)) return;
        // Alpha is set on every call because the start and percent text reset the shared textPaint
        // to 255; for example, 0.5 gives alpha 127.
        textPaint.setAlpha((int) (doneTextAlpha * 255));
        canvas.drawText(doneText, getTextCenterX(), getTextBaseline(), textPaint);
    }

    /**
     * 绘制进度条
     *
     * @param canvas Canvas
     */
    public final void drawProgress(@NonNull Canvas canvas) {
        // drawBackground leaves the shared paint at the background alpha, so the fill needs full
        // opacity restored first.
        paint.setAlpha(255);
        progressPath.reset();
        //绘制渐变进度
        // 控件宽度
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        //进度右边位置
        float right = getMeasuredWidth() * getCurrentPercent();
        Log.d("GradientProgressView","height :" + getMeasuredHeight() + ",right :" + right);
        // A fill narrower than the corner radius cannot hold its rounded corners, so its height is
        // cut to the chord of a radius-cornerRadius circle at distance delta from the centre. For
        // example, radius 20 and right 8 give delta 12 and sin 16, so the rect runs from y 4 to
        // height - 8.
        if (right < cornerRadius) {
            //当计算出的圆角高度较小时，圆角将控制不了边框的绘制，需要单独处理
            float delta = cornerRadius - right;
            float sin = (float) Math.sqrt(cornerRadius * cornerRadius - (delta) * (delta));
            progressRect.set(0, cornerRadius - sin, right, height - cornerRadius * 2 + sin * 2);
        } else {
            progressRect.set(0,  0, right, height);
        }
        // delta is the unfilled width, and it picks the right-corner radii. With radius 20: a gap
        // over 20 keeps them square, a gap of 15 gives about 6.67, and a gap of 10 or less gives
        // 20.
        float delta = width - right;
        Log.d("GradientProgressView","delta width:" + delta);
        //重新处理进度条背景的圆角
        if (delta <= cornerRadius && delta > cornerRadius / 2) {
            radii[2] = cornerRadius / 3.0f;
            radii[3] = cornerRadius / 3.0f;
            radii[4] = cornerRadius / 3.0f;
            radii[5] = cornerRadius / 3.0f;
        } else if (delta <= cornerRadius / 2) {
            radii[2] = cornerRadius;
            radii[3] = cornerRadius;
            radii[4] = cornerRadius;
            radii[5] = cornerRadius;
        } else {
            radii[2] = 0;
            radii[3] = 0;
            radii[4] = 0;
            radii[5] = 0;
        }

        progressPath.addRoundRect(progressRect, radii, Path.Direction.CW);  // 在路径中添加四周圆角矩形
        progressPath.close();
        // Uses the gradient shader at full alpha.
        canvas.drawPath(progressPath, paint);
    }

    /**
     * 绘制开始文本
     *
     * @param canvas Canvas
     */
    public final void drawStartText(@NonNull Canvas canvas) {
        if (TextUtils.isEmpty(startText)) return;
        // Restores full alpha, since drawDoneText may have lowered it on the shared textPaint.
        textPaint.setAlpha(255);
        canvas.drawText(startText, getTextCenterX(), getTextBaseline(), textPaint);
    }

    /**
     * 绘制背景
     *
     * @param canvas Canvas
     */
    public final void drawBackground(@NonNull Canvas canvas) {
        //绘制背景,如果是开始状态和结束状态，则背景alpha设置为1，否则设置为设定值
        if (curState == State.start || curState == State.end) {
            // The shared paint's alpha must be set here on every draw because drawProgress changes
            // it. bgAlpha 0.3 gives Math.round(76.5) = 77.
            paint.setAlpha(255);
        } else {
            paint.setAlpha(Math.round(bgAlpha * 255));
        }

        // The background uses the uniform cornerRadius, not the radii array, so its right corners
        // stay rounded.
        canvas.drawRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), cornerRadius, cornerRadius, paint);
    }

    /**
     * 绘制百分比文本
     */
    public final void drawPercentText(@NonNull Canvas canvas) {
        textPaint.setAlpha(255);
        // The percentage is rounded to the nearest whole number; for example, 2/3 shows "67%".
        canvas.drawText(Math.round(getCurrentPercent() * 100) + "%", getTextCenterX(), getTextBaseline(), textPaint);
    }

}

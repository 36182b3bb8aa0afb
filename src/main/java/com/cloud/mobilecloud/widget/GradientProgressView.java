/*
 * Draws a rounded, gradient-filled button in one of four states: a start label, a filled progress
 * bar with a percentage, a fixed pause label, or a done label over the full background.
 * updateState is the main entry point. It picks texts and colors for start and end, stores
 * progress, rebuilds the gradient shader on progressPaint and then calls setCurState, which
 * triggers a redraw. onSizeChanged must run before drawProgress, because it sizes the shader to
 * the view width and sets the left corner radii, which drawProgress never touches. All draw steps
 * share progressPaint, textPaint, rectF, radii and clipPath, so each one resets the alpha or
 * geometry it needs.
 */
package com.cloud.mobilecloud.widget;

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

import com.cloud.mobilecloud.R;

import unnamed.Logger;
import unnamed.ResUtils;

public class GradientProgressView extends View {

    /**
     * Opacity fraction for the background in the progress and pause states; drawBackground turns
     * 0.3 into round(76.5) = 77.
     */
    public float bgAlpha = 0.3f;
    /**
     * Opacity fraction for the done label; drawDoneText truncates, so 0.5 gives (int) 127.5 = 127.
     */
    public float doneTextAlpha = 0.5f;
    /**
     * The gradient colors reach the screen only when a new LinearGradient is built, in updateState
     * or onSizeChanged.
     */
    public int startColor = Color.parseColor("#44B2F0");
    public int endColor = Color.parseColor("#5696F6");
    public int textColor = Color.WHITE;
    /**
     * Text size in pixels: the attribute path uses getDimensionPixelSize, and setTextSizeByDp
     * converts from dp.
     */
    public int textSize = 25;
    /**
     * Corner radius in pixels, shared by the background, the stroke and the progress bar's
     * corners.
     */
    public float roundRadius  = 20f;

    /**
     * Can become null when the attribute is absent; the draw methods test it with
     * TextUtils.isEmpty, which covers both null and "".
     */
    public String doneText = "";
    public String startText = "";
    /**
     * Divisor for the percentage; setMaxProgress keeps it at 1 or more.
     */
    public int maxProgress = 100;
    public int progress = 0;
    /**
     * updateState turns this on for a plain end state; nothing in this class turns it off, so the
     * outline stays in later states.
     */
    public boolean strokeEnabled = false;
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public final Path clipPath = new Path();
    public final RectF rectF = new RectF();
    /**
     * Corner radii as x,y pairs in the order top-left, top-right, bottom-right, bottom-left, as
     * Path.addRoundRect expects; onSizeChanged sets indices 0, 1, 6 and 7, and drawProgress sets 2
     * to 5.
     */
    public final float[] radii = new float[8];

    public boolean done = false;
    public State curState = State.start;

    public enum State {
        start,
        progress,
        end,
        pause
    }

    public GradientProgressView(Context context) {
        this(context, null);
    }

    public GradientProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attributes the field initializers stay in force; the defaults passed here repeat
        // them.
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientProgressView);
            bgAlpha = typedArray.getFloat(R.styleable.GradientProgressView_gpv_bgAlpha, 0.3f);
            doneTextAlpha = typedArray.getFloat(R.styleable.GradientProgressView_gpv_doneTextAlpha, 0.5f);
            startColor = typedArray.getColor(R.styleable.GradientProgressView_gpv_startColor, Color.parseColor("#44B2F0"));
            endColor = typedArray.getColor(R.styleable.GradientProgressView_gpv_endColor, Color.parseColor("#5696F6"));
            textSize = typedArray.getDimensionPixelSize(R.styleable.GradientProgressView_gpv_textSize, 25);
            textColor = typedArray.getColor(R.styleable.GradientProgressView_gpv_textColor, Color.WHITE);
            roundRadius  = typedArray.getDimension(R.styleable.GradientProgressView_gpv_roundRadius , 20f);
            doneText = typedArray.getString(R.styleable.GradientProgressView_gpv_doneText);
            startText = typedArray.getString(R.styleable.GradientProgressView_gpv_startText);
            typedArray.recycle();
        }
        // textPaint is set up after the attribute block so the XML size and color apply; CENTER
        // alignment makes getTextCenterX the middle of the drawn text.
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDone(boolean done) {
        this.done = done;
        this.postInvalidate();
    }

    public void setTextSizeByDp(float size) {
        textSize = ResUtils.dpToPx(size);
        textPaint.setTextSize(textSize);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Values above maxProgress are cut to it, so 130 with a max of 100 becomes 100; lower
        // values pass through unchanged.
        if (progress > maxProgress) {
            this.progress = maxProgress;
        }
        this.postInvalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        // Zero or negative values become 1, so getCurrentPercent never divides by zero through
        // this setter.
        if (maxProgress <= 0) {
            this.maxProgress = 1;
        }
        this.postInvalidate();
    }

    /**
     * These text and color setters do not redraw; a color change shows only after the shader is
     * rebuilt by updateState or onSizeChanged.
     */
    public void setStartText(String startText) {
        this.startText = startText;
    }

    public void setDoneText(String doneText) {
        this.doneText = doneText;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    private int getTextCenterX() {
        return  getMeasuredWidth() / 2 ;
    }

    // 居中绘制 （paint）的Align 设置为Center
    private int getTextBaseline() {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Adds half the font box height minus its bottom to the vertical center, which centers the
        // box. For example, top -30, bottom 8 and height 100 give 50 + 19 - 8 = 61.
        float y = (getMeasuredHeight() / 2) + ((fontMetrics.bottom - fontMetrics.top) / 2f) - fontMetrics.bottom;
        return (int) y;
    }

    private float getCurrentPercent() {
        // Progress 37 of 100 gives 0.37, which drawProgress scales to the bar width and
        // drawPercentText rounds to "37%".
        return progress * 1.0f / maxProgress;
    }

    public final void drawBackground(@NonNull Canvas canvas) {
        // In start and end the gradient fills the whole shape opaque; in progress and pause it is
        // dimmed to bgAlpha, so the opaque bar from drawProgress stands out over it.
        if (curState == State.start || curState == State.end)
            progressPaint.setAlpha(255);
        else
            progressPaint.setAlpha(Math.round((bgAlpha * 255)));
        canvas.drawRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), roundRadius, roundRadius, progressPaint);
    }

    public final void drawStartText(@NonNull Canvas canvas) {
        if (TextUtils.isEmpty(startText))
            return;
        textPaint.setAlpha(255);
        canvas.drawText(startText, getTextCenterX(), getTextBaseline(), textPaint);
    }

    public final void drawProgress(@NonNull Canvas canvas) {
        // Restores full alpha because drawBackground may have left the shared paint dimmed.
        progressPaint.setAlpha(255);
        // addRoundRect appends a contour, so without this reset the shapes from every earlier
        // frame would pile up.
        clipPath.reset();
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        float right = getCurrentPercent() * getMeasuredWidth();
        Log.d("GradientProgressView","height :" +getMeasuredHeight()+",right :" + right);
        if(right<roundRadius) {
            // shrink the bar vertically so its left arc stays inside the rounded background
            float radius = (float) Math.sqrt(roundRadius*roundRadius-(roundRadius-right)*(roundRadius-right));
            rectF.set(0, roundRadius-radius, right, height-roundRadius*2+radius*2);
        }
        else {
            rectF.set(0, 0, right, height); //只改右側的值
        }

        // The right corners depend on the gap left to the end. With width 300 and roundRadius 20,
        // a gap of 100 gives square corners, a gap of 15 gives roundRadius/3, and a gap of 5 gives
        // the full radius to meet the background's corner.
        float deltaWidth = width - right;
        Log.d("GradientProgressView","delta width:"+ deltaWidth);
        if(deltaWidth <= roundRadius && deltaWidth > roundRadius/2){
            radii[2] = roundRadius/3;
            radii[3] = roundRadius/3;
            radii[4] = roundRadius/3;
            radii[5] = roundRadius/3;
        }else if (deltaWidth <= roundRadius/2){
            radii[2] = roundRadius;
            radii[3] = roundRadius;
            radii[4] = roundRadius;
            radii[5] = roundRadius;
        }else{
            radii[2] = 0;
            radii[3] = 0;
            radii[4] = 0;
            radii[5] = 0;
        }

        clipPath.addRoundRect(rectF,radii,Path.Direction.CW);
        clipPath.close();
        canvas.drawPath(clipPath, progressPaint);
    }

    public final void drawPercentText(@NonNull Canvas canvas) {
        textPaint.setAlpha(255);
        canvas.drawText(Math.round(getCurrentPercent() * 100) + "%", getTextCenterX(), getTextBaseline(), textPaint);
    }

    public final void drawPauseText(@NonNull Canvas canvas) {
        textPaint.setAlpha(255);
        // The pause label is a fixed string, not taken from startText or doneText.
        canvas.drawText("继续", getTextCenterX(), getTextBaseline(), textPaint);
    }


    public final void drawDoneText(@NonNull Canvas canvas) {
        if (TextUtils.isEmpty(doneText))
            return;
        textPaint.setAlpha((int) (doneTextAlpha * 255));
        canvas.drawText(doneText, getTextCenterX(), getTextBaseline(), textPaint);
    }

    public final void drawStroke(@NonNull Canvas canvas) {
        if (strokeEnabled) {
            // Insets by 1 dp on each side so the outline stays inside the view bounds.
            float left = ResUtils.dpToPx(1);
            float top = ResUtils.dpToPx(1);
            float right = getMeasuredWidth() - ResUtils.dpToPx(1);
            float bottom = getMeasuredHeight() - ResUtils.dpToPx(1);
            canvas.drawRoundRect(left, top, right, bottom, roundRadius, roundRadius, strokePaint);
        }
    }

    public void setCurState(State curState) {
        this.curState = curState;
        this.postInvalidate();
    }
    public State getCurState() {
        return curState;
    }

    public void updateState(State state, int progress, String text) {
        // Logs state changes with their text, but not progress ticks.
        if(state != State.progress) {
            Logger.log("MenuStatus: "+ state + "  " + text);
        }
        switch (state) {
            case start:
                // Only the two known button texts change the labels and colors; any other text,
                // including null, keeps the current ones and only rebuilds the shader.
                if(text !=null && TextUtils.equals(
                        ResUtils.getString(R.string.btn_game_subscribe), text) )
                {
                    setStartText(ResUtils.getString(R.string.btn_game_subscribe));
                    setDoneText(ResUtils.getString(R.string.btn_game_subscribe_has));
                    setStartColor(ResUtils.getColor(R.color.color_FFA53B));
                    setEndColor(ResUtils.getColor(R.color.color_FFA53B));
                }else if(text !=null && TextUtils.equals(
                        ResUtils.getString(R.string.btn_game_download), text) ) {
                    setStartText(ResUtils.getString(R.string.btn_game_download));
                    setDoneText(ResUtils.getString(R.string.btn_game_download_has));
                    setStartColor(ResUtils.getColor(R.color.color_38AFF5));
                    setEndColor(ResUtils.getColor(R.color.color_3C88F8));
                }
                // Uses the measured width, which is 0 before layout; onSizeChanged later rebuilds
                // the shader at the real width.
                progressPaint.setShader(new LinearGradient(0, 0, 1.0f * getMeasuredWidth(), 0,
                        startColor, endColor, Shader.TileMode.CLAMP));
                break;
            case progress:
                // Assigns the field directly, so the cap in setProgress does not apply; the redraw
                // comes from setCurState below.
                this.progress = progress;
                break;
            case end:
                // The subscribed text gets a flat grey fill. Any other text becomes the done
                // label, with a translucent white fill and a 0.5 dp outline.
                if(text !=null && TextUtils.equals(
                        ResUtils.getString(R.string.btn_game_subscribe_has), text) )
                {
                    setStartText(ResUtils.getString(R.string.btn_game_subscribe));
                    setDoneText(ResUtils.getString(R.string.btn_game_subscribe_has));
                    setStartColor(ResUtils.getColor(R.color.color_D4D4D4_p93));
                    setEndColor(ResUtils.getColor(R.color.color_D4D4D4_p93));
                } else {
                    setDoneText(text);
                    setStartColor(ResUtils.getColor(R.color.color_white_p10));
                    setEndColor(ResUtils.getColor(R.color.color_white_p10));
                    strokeEnabled = true;
                    strokePaint.setColor(ResUtils.getColor(R.color.color_3C88F8));
                    strokePaint.setStyle(Paint.Style.STROKE);
                    strokePaint.setStrokeWidth(ResUtils.dpToPx(0.5f));
                }
                // If building the gradient throws, the error is logged and the previous shader
                // stays on the paint.
                try{
                    LinearGradient mLinearGradient = new LinearGradient(0, 0,
                            1.0f * getMeasuredWidth(), 0,
                            startColor, endColor, Shader.TileMode.CLAMP);
                    progressPaint.setShader(mLinearGradient);
                } catch (Exception e){
                    Logger.log("GradientProgressView state change error");
                }
        }
        // pause has no case of its own and reaches only this call.
        setCurState(state);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws the background first, then the content for the state, with the stroke last so the
        // outline sits on top; end falls to drawDoneText.
        drawBackground(canvas);
        if(curState == State.start) {
            drawStartText(canvas);
        }else if (curState == State.progress) {
            drawProgress(canvas);
            drawPercentText(canvas);
        }else if (curState == State.pause) {
            drawPauseText(canvas);
        }
        else {
            drawDoneText(canvas);
        }
        drawStroke(canvas);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the shader at the new width, rounds the left corners and squares the right
        // ones; drawProgress later overwrites rectF and the right corners each frame.
        RectF rectF = new RectF(0, 0, w * 1f, h * 1f);

        LinearGradient mLinearGradient = new LinearGradient(0.0f, 0.0f, w * 1f, 0.0f,
                startColor, endColor, Shader.TileMode.CLAMP);
        progressPaint.setShader(mLinearGradient);
        this.rectF.set(rectF);
        this.radii[0] = roundRadius;
        this.radii[1] = roundRadius;
        this.radii[2] = 0;
        this.radii[3] = 0;
        this.radii[4] = 0;
        this.radii[5] = 0;
        this.radii[6] = roundRadius;
        this.radii[7] = roundRadius;

    }


}

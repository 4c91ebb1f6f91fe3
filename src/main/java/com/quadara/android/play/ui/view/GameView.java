/*
 * Draws a square scoreboard for a game: an outer ring of ten numbered sectors, one per match,
 * filled by whether each match was won, lost or not yet played. The center shows either a timer
 * arc with the win count or, once a result is set, a check or cross bitmap. Callers pass a
 * GameState through showGameState, which stores a new instance built from it plus the optional
 * result, then invalidates. onDraw reads only that stored state, and relies on onSizeChanged
 * having built the rectangles, text radius, text sizes and scaled bitmaps it uses.
 */
package com.quadara.android.play.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quadara.android.R;
import com.quadara.android.old.model.game.GameState;

import java.util.ArrayList;
import java.util.Collections;

public class GameView extends View {
    public static final String TAG = GameView.class.getName();

    /**
     * Scratch rectangle filled by each getTextBounds call in onDraw, so no Rect is allocated per
     * draw; being static, it is shared by all GameView instances.
     */
    private static final Rect bounds = new Rect();

    private float textRadius;
    private RectF halfRect;
    private RectF smallRect;
    private RectF viewRect;

    private Paint rightWholePaint = new Paint();

    private Paint wrongWholePaint;
    private final Paint upcomingPaint;
    private final Paint borderPaint;
    private final Paint centerCirclePaint;
    private Paint centerCircleFilledPaint;
    private Paint rightPaint;
    private Paint wrongPaint;

    /**
     * State drawn by onDraw; while it is null (outside edit mode) nothing is drawn.
     */
    private GameState actualState;
    private final Paint roundTextPaint;
    private final Paint matchesTextPaint;

    private Bitmap checkBitmap;
    private Bitmap crossBitmap;
    private final Paint bitmapPaint;
    /**
     * Null shows the running timer and win count in the center; true or false replaces them with
     * the check or cross bitmap.
     */
    private Boolean won;

    public GameView(final Context context) {
        this(context, null);
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline: on a 480 dpi screen the factor is 3, so 30
     * dp becomes 90 px.
     */
    public static float convertDpToPixel(final float dp, final Context context) {
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        final float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public GameView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameView(final Context context, final AttributeSet attrs,
            final int defStyleAttr, final int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * The paints and both bitmaps are created here, with the bitmaps at native size; onSizeChanged
     * later rescales the bitmaps and resets both text sizes, so the sizes set here only hold until
     * the first layout.
     */
    public GameView(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rightWholePaint.setColor(getColor(R.color.done_won));
        rightWholePaint.setAntiAlias(true);

        wrongWholePaint = new Paint();
        wrongWholePaint.setColor(getColor(R.color.done_loss));
        wrongWholePaint.setAntiAlias(true);

        upcomingPaint = new Paint();
        upcomingPaint.setColor(getColor(R.color.undone_match));
        upcomingPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getColor(R.color.white));
        borderPaint.setAntiAlias(true);

        centerCirclePaint = new Paint();
        centerCirclePaint.setColor(getColor(R.color.white));
        centerCirclePaint.setAntiAlias(true);

        centerCircleFilledPaint = new Paint();
        centerCircleFilledPaint.setColor(getColor(R.color.time_progress));
        centerCircleFilledPaint.setAntiAlias(true);

        rightPaint = new Paint();
        rightPaint.setColor(getColor(R.color.win));
        rightPaint.setAntiAlias(true);

        wrongPaint = new Paint();
        wrongPaint.setColor(getColor(R.color.loss));
        wrongPaint.setAntiAlias(true);

        roundTextPaint = new Paint();
        roundTextPaint.setColor(getColor(R.color.black));
        roundTextPaint.setTextSize(convertDpToPixel(30, getContext()));

        roundTextPaint.setTextAlign(Paint.Align.CENTER);

        matchesTextPaint = new Paint();
        matchesTextPaint.setTextSize(convertDpToPixel(90, getContext()));
        matchesTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        matchesTextPaint.setTextAlign(Paint.Align.CENTER);
        matchesTextPaint.setColor(getColor(R.color.won_text));
        matchesTextPaint.setAntiAlias(true);

        checkBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_check);
        crossBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_cross);
        bitmapPaint = new Paint();
    }

    private int getColor(final int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // The layout editor preview gets a placeholder state with ten null matches and ten false
        // results, so the ring renders without real data.
        if (isInEditMode()) {
            actualState = new GameState(new ArrayList<>(Collections.nCopies(10, null)),
                    new boolean[10], 5);
        }

        if (actualState == null) {
            return;
        }

        // Ten matches per ring: with 10 matches or fewer page is 0 and labels run 1 to 10, with 20 matches
        // page is 1 and labels run 11 to 20.
        int page = Math.max(actualState.getMatches().size() / 10 - 1, 0);

        // Sector i starts at -18 + 36*i degrees, and canvas angles grow clockwise from 3 o'clock,
        // so i = -2 covers -90 to -54 (the first sector, just clockwise of the top), and the ten
        // sectors close the circle.
        for (int i = -2; i < 8; i++) {
            // index + 2 is this sector's match slot and index + 3 its one-based label: on page 0,
            // i = -2 gives slot 0 and label 1.
            int index = page * 10 + i;

            int color;
            // Slots before the current match are finished, and each is filled over the whole
            // sector and again over smallRect. That rectangle's radius of 0.27 of the width
            // reaches past the center circle's 0.25, leaving a thin inner band in the result
            // paint. Later slots get only the upcoming fill.
            if (index + 2 < actualState.getActualMatch()) {
                color = getColor(R.color.black);
                if (actualState.getResults()[index + 2]) {
                    canvas.drawArc(viewRect, -18 + 36 * i, 36, true,
                            rightWholePaint);
                    canvas.drawArc(smallRect, -18 + 36 * i, 36, true,
                            rightPaint);
                } else {
                    canvas.drawArc(viewRect, -18 + 36 * i, 36, true,
                            wrongWholePaint);
                    canvas.drawArc(smallRect, -18 + 36 * i, 36, true,
                            wrongPaint);
                }
            } else {
                color = getColor(R.color.white);
                canvas.drawArc(viewRect, -18 + 36 * i, 36, true, upcomingPaint);
            }
            // The stroke outline is drawn after the fill so sector edges stay visible.
            canvas.drawArc(viewRect, -18 + 36 * i, 36, true, borderPaint);

            // Labels are placed relative to the center, so the canvas is translated here and
            // restored afterwards, keeping the next sector's arcs in view coordinates.
            canvas.save();
            canvas.translate(viewRect.centerX(), viewRect.centerY());

            roundTextPaint.setColor(color);
            roundTextPaint.getTextBounds(String.valueOf(index + 3), 0,
                    String.valueOf(index + 3).length(), bounds);
            // The label sits at the sector's middle angle 36*i on a circle of textRadius; adding
            // half the text height lowers the baseline so the label is vertically centered on that
            // point.
            canvas.drawText(String.valueOf(index + 3),
                    (float) Math.cos(Math.toRadians(0 + 36 * i)) * textRadius,
                    (float) Math.sin(Math.toRadians(0 + 36 * i)) * textRadius
                            + bounds.height() / 2, roundTextPaint);
            canvas.restore();
        }
        // Elapsed time (TOTAL_TIME minus remaining) is drawn clockwise from the top in the filled
        // paint, and the remaining time continues from where that arc ends; at 0.05142857 degrees
        // per unit, 3500 units make a 180 degree arc.
        if (won == null) {
            // 360/7000 0.05142857f
            canvas.drawArc(halfRect, -90,
                    0.05142857f * (GameState.TOTAL_TIME - actualState.getRemainingTime()),
                    true, centerCircleFilledPaint);
            canvas.drawArc(halfRect, -90 + 0.05142857f
                            * (GameState.TOTAL_TIME - actualState.getRemainingTime()),
                    0.05142857f * actualState.getRemainingTime(), true,
                    centerCirclePaint);

            canvas.save();
            canvas.translate(viewRect.centerX(), viewRect.centerY());
            String str = String.valueOf(actualState.getWons());
            // Two or more digits switch the text to a size based on width/9 instead of the width/8
            // set in onSizeChanged; this size holds until onSizeChanged runs again.
            if (actualState.getWons() >= 10) {
                matchesTextPaint.setTextSize(convertDpToPixel(getWidth() / 9,
                        getContext()));
            }
            // the height of the first digit is enough to center the text vertically
            matchesTextPaint.getTextBounds(str, 0, 1, bounds);

            canvas.drawText(str, 0, bounds.height() / 2, matchesTextPaint);
            canvas.restore();
        } else {
            // With a result known, the center circle is drawn solid, and the chosen bitmap is
            // centered on it by offsetting half its width and height.
            canvas.translate(viewRect.centerX(), viewRect.centerY());
            canvas.drawCircle(0, 0, (halfRect.width() / 2), centerCirclePaint);

            Bitmap bitmap = won ? checkBitmap : crossBitmap;
            canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2,
                    -bitmap.getHeight() / 2, bitmapPaint);
        }
    }

    /**
     * Passing the width spec for both dimensions makes the view square, which the circular layout
     * in onSizeChanged and onDraw assumes.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = widthMeasureSpec;
        super.onMeasure(width, width);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size is a fraction of the width: for w = 1000, halfRect has radius 250, smallRect
        // 270, labels sit at 390 and the outer ring reaches 500.
        viewRect = new RectF(0, 0, w, h);

        halfRect = new RectF(
                viewRect.centerX() - w / 4, viewRect.centerY() - w / 4,
                viewRect.centerX() + w / 4, viewRect.centerY() + w / 4);
        int radius = (int) (w * .54 / 2);
        smallRect = new RectF(viewRect.centerX() - radius,
                viewRect.centerY() - radius, viewRect.centerX() + radius,
                viewRect.centerY() + radius);

        textRadius = w * .78f / 2;

        // w / 8 is integer division and the result is treated as dp, so the count text scales with
        // both view width and screen density; round labels use w / 12 directly as pixels.
        matchesTextPaint.setTextSize(convertDpToPixel(w / 8, getContext()));
        roundTextPaint.setTextSize(w / 12);
        // Both bitmaps become squares of half the width minus 80 dp: w = 1000 at 160 dpi gives 420
        // px.
        int size = (int) (w / 2 - convertDpToPixel(80, getContext()));
        crossBitmap = Bitmap.createScaledBitmap(crossBitmap, size, size,
                false);
        checkBitmap = Bitmap.createScaledBitmap(checkBitmap, size, size,
                false);
    }

    public void showGameState(final GameState gameState) {
        showGameState(gameState, null);
    }

    /**
     * A new GameState is built from the argument, so onDraw works on the view's own instance;
     * invalidate schedules a redraw with it.
     */
    public void showGameState(final GameState gameState, final Boolean won) {
        actualState = new GameState(gameState);
        this.won = won;
        invalidate();
    }
}

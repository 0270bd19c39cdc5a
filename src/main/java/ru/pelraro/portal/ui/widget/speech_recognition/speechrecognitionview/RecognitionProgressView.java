package ru.pelraro.portal.ui.widget.speech_recognition.speechrecognitionview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import ru.pelraro.portal.R;

/**
 * The voice input indicator: a row of rounded bars. While listening (play) the bars breathe
 * softly; while the user speaks they follow the input level (setRmsLevel); while the speech is
 * processed (playProcessing) a wave runs along them. stop() leaves them still at rest height.
 */
public final class RecognitionProgressView extends View {

    private static final int BAR_COUNT = 5;
    /** The recognizer reports levels from about -2 dB (silence) up to about 10 dB. */
    private static final float MIN_RMS_DB = -2f;
    private static final float MAX_RMS_DB = 10f;

    private enum Mode { IDLE, LISTENING, SPEAKING, PROCESSING }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float density;
    private final ValueAnimator ticker = ValueAnimator.ofFloat(0f, 1f);

    private Mode mode = Mode.IDLE;
    /** The input level scaled to 0..1, eased towards the latest reported value. */
    private float level;
    private float targetLevel;

    public RecognitionProgressView(Context context) {
        this(context, null);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(ContextCompat.getColor(context, R.color.mail_ru_main_blue));
        ticker.setDuration(1200);
        ticker.setRepeatCount(ValueAnimator.INFINITE);
        ticker.setInterpolator(new LinearInterpolator());
        ticker.addUpdateListener(animation -> {
            level += (targetLevel - level) * 0.3f;
            invalidate();
        });
    }

    public void play() {
        mode = Mode.LISTENING;
        startTicker();
    }

    public void onSpeechStarted() {
        mode = Mode.SPEAKING;
        startTicker();
    }

    public void onSpeechEnded() {
        mode = Mode.LISTENING;
        targetLevel = 0f;
    }

    public void playProcessing() {
        mode = Mode.PROCESSING;
        startTicker();
    }

    public void stop() {
        mode = Mode.IDLE;
        level = 0f;
        targetLevel = 0f;
        ticker.cancel();
        invalidate();
    }

    /**
     * The current input level in dB; only shown while the user speaks.
     */
    public void setRmsLevel(float rmsDb) {
        float clamped = Math.max(MIN_RMS_DB, Math.min(MAX_RMS_DB, rmsDb));
        targetLevel = (clamped - MIN_RMS_DB) / (MAX_RMS_DB - MIN_RMS_DB);
    }

    private void startTicker() {
        if (!ticker.isStarted()) {
            ticker.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ticker.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * The height of bar i as a share (0..1) of the view height, for the current mode and phase.
     */
    float barShare(int i, float phase) {
        float rest = 0.15f;
        switch (mode) {
            case LISTENING:
                return rest + 0.1f * (float) (0.5 + 0.5 * Math.sin(2 * Math.PI * phase));
            case SPEAKING: {
                // The middle bar moves most, the outer ones less.
                float weight = 1f - Math.abs(i - (BAR_COUNT - 1) / 2f) / BAR_COUNT;
                return rest + (1f - rest) * level * weight;
            }
            case PROCESSING: {
                double wave = Math.sin(2 * Math.PI * (phase - (float) i / BAR_COUNT));
                return rest + 0.45f * (float) Math.max(0, wave);
            }
            default:
                return rest;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barWidth = 6 * density;
        float gap = 8 * density;
        float totalWidth = BAR_COUNT * barWidth + (BAR_COUNT - 1) * gap;
        float left = (getWidth() - totalWidth) / 2f;
        float centerY = getHeight() / 2f;
        float phase = ticker.isRunning() ? (Float) ticker.getAnimatedValue() : 0f;
        for (int i = 0; i < BAR_COUNT; i++) {
            float height = Math.max(barWidth, getHeight() * barShare(i, phase));
            float x = left + i * (barWidth + gap);
            bar.set(x, centerY - height / 2f, x + barWidth, centerY + height / 2f);
            canvas.drawRoundRect(bar, barWidth / 2f, barWidth / 2f, paint);
        }
    }
}

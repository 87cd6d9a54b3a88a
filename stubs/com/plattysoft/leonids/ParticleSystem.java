/*
 * Each particle is its own ImageView, added to the activity's decor view and animated alone.
 * Emission is a run of main-thread posts spaced 1000 / particlesPerSecond ms apart, so 30 per
 * second for 500 ms gives 15 posts. A particle due while maxParticles are alive is dropped.
 */
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.Random;

// Replacement for the Leonids particle emitter: images of a drawable sent off from a
// view over the activity, each moving away, turning and fading out, and removed when
// its time to live ends.
public class ParticleSystem {

    private static final Random random = new Random();

    private final Activity activity;
    private final int maxParticles;
    private final int drawableId;
    private final long timeToLive;
    private float minScale = 1, maxScale = 1;
    private float minSpeed, maxSpeed;
    private float minRotation, maxRotation;
    private long fadeOut;
    private Interpolator fadeInterpolator = new LinearInterpolator();
    private int alive;

    public ParticleSystem(Activity activity, int maxParticles, int drawableId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableId = drawableId;
        this.timeToLive = timeToLive;
    }

    // The scale range
    public void setScaleRange(float min, float max) {
        minScale = min;
        maxScale = max;
    }

    // The speed range, in pixels per millisecond
    public void setSpeedRange(float min, float max) {
        minSpeed = min;
        maxSpeed = max;
    }

    // The rotation speed range, in degrees per second
    public void setRotationSpeedRange(float min, float max) {
        minRotation = min;
        maxRotation = max;
    }

    // The fade over the end of each particle's life
    public void setFadeOut(long fadeOut, Interpolator interpolator) {
        this.fadeOut = fadeOut;
        fadeInterpolator = interpolator;
    }

    // Emits particlesPerSecond from the point of the view that the gravity names, for emittingTime ms
    public void emit(View emitter, int gravity, int particlesPerSecond, int emittingTime) {
        final ViewGroup overlay = (ViewGroup) activity.getWindow().getDecorView();
        int[] location = new int[2];
        emitter.getLocationInWindow(location);
        final Rect origin = new Rect();
        // With a zero-size box, Gravity.apply yields a single point, and every particle starts at
        // that point's left and top. Leonids instead spreads starting positions across the
        // emitter's width or height wherever the gravity names no side.
        Gravity.apply(gravity, 0, 0, new Rect(location[0], location[1],
                location[0] + emitter.getWidth(), location[1] + emitter.getHeight()), origin);

        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < particlesPerSecond * emittingTime / 1000; i++) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emitParticle(overlay, origin.left, origin.top);
                }
            }, i * 1000L / particlesPerSecond);
        }
    }

    private void emitParticle(final ViewGroup overlay, final float x, final float y) {
        if (alive >= maxParticles) {
            return;
        }
        alive++;
        final ImageView particle = new ImageView(activity);
        particle.setImageResource(drawableId);
        float scale = inRange(minScale, maxScale);
        particle.setScaleX(scale);
        particle.setScaleY(scale);
        overlay.addView(particle, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        double angle = random.nextDouble() * 2 * Math.PI;
        float speed = inRange(minSpeed, maxSpeed);
        final float speedX = (float) Math.cos(angle) * speed;
        final float speedY = (float) Math.sin(angle) * speed;
        final float rotation = inRange(minRotation, maxRotation);
        final float fadeStart = timeToLive - fadeOut;

        ValueAnimator life = ValueAnimator.ofFloat(0, timeToLive);
        life.setDuration(timeToLive);
        life.setInterpolator(new LinearInterpolator());
        life.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                particle.setX(x - particle.getWidth() / 2f + speedX * t);
                particle.setY(y - particle.getHeight() / 2f + speedY * t);
                particle.setRotation(rotation * t / 1000);
                float fade = Math.max(0, Math.min(1, (t - fadeStart) / fadeOut));
                particle.setAlpha(1 - fadeInterpolator.getInterpolation(fade));
            }
        });
        life.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlay.removeView(particle);
                alive--;
            }
        });
        life.start();
    }

    private static float inRange(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}

/*
 * Rings temple bells: a SoundPool built once in init plays one loaded bell sound, while rotation
 * or resource animations swing the bell views. ringBellsRepeatedly locks both bells and lets a
 * Timer restart their pendulum animations every two seconds, until endBellAnimation cancels it and
 * unlocks them. ringBothBells swings two bells in opposite directions and calls back after the
 * right bell's second pass.
 */
package com.fennevia.v2.mandirHome.featureUtils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import com.fennevia.R
import java.util.Timer
import java.util.TimerTask

class BellUtil(val context: Context) {
    private var soundPool: SoundPool? = null
    private var bellSound = 0
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null
    
    init {
        initSoundPool()
    }

    private fun initSoundPool() {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_UNKNOWN)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
            
        // Six streams let up to six bell sounds play at once.
        soundPool = SoundPool.Builder()
            .setMaxStreams(6)
            .setAudioAttributes(audioAttributes)
            .build()
            
        bellSound = soundPool?.load(context, R.raw.temple_bell, 1)!!
    }

    fun endBellAnimation(leftBell: View, rightBell: View) {
        try {
            leftBell.isClickable = true
            rightBell.isClickable = true
            // This only stops future timer ticks; an animation already started keeps running to
            // its end.
            timer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun ringBell(bell: View, rotateAnimation: RotateAnimation, callback: (() -> Unit)? = null) {
        try {
            var count = 0
            var callBackNotCalled = true

            // Volume 1 on both channels, priority 0, no loop and normal rate: the bell sounds once
            // per call.
            soundPool?.play(bellSound, 1f, 1f, 0, 0, 1f)
            rotateAnimation.duration = 1000
            rotateAnimation.repeatMode = Animation.REVERSE
            // Five repeats in REVERSE mode give six passes of 1000 ms each, swinging out and back
            // three times over six seconds.
            rotateAnimation.repeatCount = 5
            rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(p0: Animation?) {

                }
                override fun onAnimationRepeat(p0: Animation?) {
                    // onAnimationRepeat fires after each finished pass, so count reaches 2 after
                    // about two seconds, and that is when the callback runs.
                    count++
                    if (count == 2) {
                        if (callBackNotCalled) {
                            callBackNotCalled = false
                            callback?.let { it() }
                        }
                    }
                }
                override fun onAnimationStart(p0: Animation?) {

                }
            })
            bell.startAnimation(rotateAnimation)
        } catch (e: Exception) {
        }
    }

    fun ringBellsRepeatedly(leftBell: View, rightBell: View) {
        try {
            leftBell.isClickable = false
            rightBell.isClickable = false
            val bellAnimationLeft = AnimationUtils.loadAnimation(context, R.anim.pendulum_animation_left)
            val bellAnimationRight = AnimationUtils.loadAnimation(context, R.anim.pendulum_animation_right)

            timerTask = object : TimerTask() {
                override fun run() {
                    // Using handler to execute on UI thread
                    Handler(Looper.getMainLooper()).post {
                        leftBell.startAnimation(bellAnimationLeft)
                        rightBell.startAnimation(bellAnimationRight)
                    }
                }
            }
            
            timer = Timer()
            // Zero delay then a 2000 ms period, so the first swing starts at once.
            timer?.scheduleAtFixedRate(timerTask!!, 0, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun ringBothBells(leftBell: View, rightBell: View, animationEndCallback: (() -> Unit)? = null) {
        try {
            // The pivot is the absolute point 50 px from the view's left edge and 0 from its top;
            // the two bells swing 15 degrees in opposite directions.
            val bellAnimationLeft = RotateAnimation(0f, -15f, 50f, 0f)
            val bellAnimationRight = RotateAnimation(0f, 15f, 50f, 0f)
            
            ringBell(leftBell, bellAnimationLeft, null)
            
            // Only the right bell's pass count drives animationEndCallback; the left bell gets no
            // callback.
            ringBell(rightBell, bellAnimationRight) { animationEndCallback?.invoke() }
        } catch (e: Exception) {
        }
    }

    /**
     * Plays the sound and runs the given animation resource once, with no repeat setup or
     * callback.
     */
    fun ringBell(bell: View,id :Int) {
        try {
            soundPool?.play(bellSound, 1f, 1f, 0, 0, 1f)
            val bellAnimation = AnimationUtils.loadAnimation(context, id)
            bell.startAnimation(bellAnimation)
        } catch (e: Exception) {
        }
    }
}

package com.norlafen.citiDriver.utils

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

/**
 * One app-wide player for alert sounds. play loops the sound until stop; a new play replaces the
 * sound that is playing.
 */
class MediaPlayerManager private constructor() {

    private var player: MediaPlayer? = null

    fun play(context: Context, @RawRes rawRes: Int) {
        stop()
        player = MediaPlayer.create(context.applicationContext, rawRes)?.apply {
            isLooping = true
            start()
        }
    }

    fun stop() {
        player?.run {
            stop()
            release()
        }
        player = null
    }

    companion object {
        val instance: MediaPlayerManager? by lazy { MediaPlayerManager() }
    }
}

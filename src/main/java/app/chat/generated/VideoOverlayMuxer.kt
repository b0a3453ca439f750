package app.chat.generated

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLUtils
import android.opengl.Matrix
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The video file the overlay muxer reads. */
data class FileInputSpec(val file: File)

/**
 * Writes [inputVideo] again as an H.264 MP4 at [output] with [overlayBitmap] drawn over every frame (the live
 * wallpaper export of app.wallpaper.WallpaperVideoSharer; the bitmap is already scaled to the video's size). The
 * input's audio track is copied unchanged. Returns false, and leaves no output, when any step fails (no video
 * track, no codec, a GL or muxer error), so the caller falls back to the plain video.
 * Written over the platform's MediaExtractor, MediaCodec, MediaMuxer and GLES.
 */
suspend fun muxVideoWithOverlayV2(
    context: Context,
    inputVideo: FileInputSpec,
    output: File,
    overlayBitmap: Bitmap,
): Boolean = withContext(Dispatchers.IO) {
    // The GL context belongs to one thread: the whole transcode runs in this block without suspending.
    try {
        OverlayTranscoder(inputVideo.file, output, overlayBitmap).run()
        true
    } catch (e: CancellationException) {
        output.delete()
        throw e
    } catch (e: Exception) {
        output.delete()
        false
    }
}

private class OverlayTranscoder(
    private val input: File,
    private val output: File,
    private val overlay: Bitmap,
) {
    private val frameReady = Semaphore(0)
    private var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
    private var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
    private var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE

    fun run() {
        val videoExtractor = MediaExtractor()
        val audioExtractor = MediaExtractor()
        var decoder: MediaCodec? = null
        var encoder: MediaCodec? = null
        var encoderSurface: Surface? = null
        var decoderSurface: Surface? = null
        var surfaceTexture: SurfaceTexture? = null
        var muxer: MediaMuxer? = null
        var muxerStarted = false
        val callbackThread = HandlerThread("overlay-muxer-frames").apply { start() }
        try {
            videoExtractor.setDataSource(input.absolutePath)
            audioExtractor.setDataSource(input.absolutePath)
            val videoTrack = findTrack(videoExtractor, "video/")
            require(videoTrack >= 0) { "no video track in ${input.name}" }
            val audioTrack = findTrack(audioExtractor, "audio/")
            videoExtractor.selectTrack(videoTrack)
            val inputFormat = videoExtractor.getTrackFormat(videoTrack)
            val width = inputFormat.getInteger(MediaFormat.KEY_WIDTH)
            val height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT)

            val encoderFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height).apply {
                setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                setInteger(MediaFormat.KEY_BIT_RATE, inputFormat.intOr(MediaFormat.KEY_BIT_RATE, width * height * 4))
                setInteger(MediaFormat.KEY_FRAME_RATE, inputFormat.intOr(MediaFormat.KEY_FRAME_RATE, 30))
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            }
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            encoder.configure(encoderFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            encoderSurface = encoder.createInputSurface()
            encoder.start()
            setUpEgl(encoderSurface)

            val renderer = FrameRenderer(width, height, overlay)
            surfaceTexture = SurfaceTexture(renderer.videoTexture).apply {
                setOnFrameAvailableListener({ frameReady.release() }, Handler(callbackThread.looper))
            }
            decoderSurface = Surface(surfaceTexture)
            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME)!!)
            decoder.configure(inputFormat, decoderSurface, null, 0)
            decoder.start()

            muxer = MediaMuxer(output.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            if (inputFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                muxer.setOrientationHint(inputFormat.getInteger(MediaFormat.KEY_ROTATION))
            }
            var muxVideoTrack = -1
            var muxAudioTrack = -1

            val info = MediaCodec.BufferInfo()
            val stMatrix = FloatArray(16)
            var inputDone = false
            var decoderDone = false
            var encoderDone = false
            // Iterations in a row in which neither codec took or gave anything; a codec that stalls fails the export.
            var stalls = 0
            while (!encoderDone) {
                var progressed = false
                if (!inputDone) {
                    val index = decoder.dequeueInputBuffer(TIMEOUT_US)
                    if (index >= 0) {
                        val buffer = decoder.getInputBuffer(index)!!
                        val size = videoExtractor.readSampleData(buffer, 0)
                        progressed = true
                        if (size < 0) {
                            decoder.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            decoder.queueInputBuffer(index, 0, size, videoExtractor.sampleTime, 0)
                            videoExtractor.advance()
                        }
                    }
                }

                // Encoded output goes to the muxer; the muxer starts once the encoder names its format.
                while (true) {
                    // Once all frames are in, only the encoder is left to wait on.
                    val index = encoder.dequeueOutputBuffer(info, if (decoderDone) TIMEOUT_US else 0L)
                    if (index == MediaCodec.INFO_TRY_AGAIN_LATER) break
                    progressed = true
                    if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        check(!muxerStarted) { "encoder format changed twice" }
                        muxVideoTrack = muxer.addTrack(encoder.outputFormat)
                        if (audioTrack >= 0) muxAudioTrack = muxer.addTrack(audioExtractor.getTrackFormat(audioTrack))
                        muxer.start()
                        muxerStarted = true
                        continue
                    }
                    if (index < 0) continue
                    val data = encoder.getOutputBuffer(index)!!
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) info.size = 0
                    if (info.size > 0) {
                        check(muxerStarted) { "encoder output before its format" }
                        data.position(info.offset)
                        data.limit(info.offset + info.size)
                        muxer.writeSampleData(muxVideoTrack, data, info)
                    }
                    encoder.releaseOutputBuffer(index, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        encoderDone = true
                        break
                    }
                }

                if (!decoderDone) {
                    val index = decoder.dequeueOutputBuffer(info, TIMEOUT_US)
                    if (index >= 0) {
                        progressed = true
                        val render = info.size != 0
                        val presentationUs = info.presentationTimeUs
                        val endOfStream = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                        decoder.releaseOutputBuffer(index, render)
                        if (render) {
                            if (!frameReady.tryAcquire(FRAME_WAIT_MS, TimeUnit.MILLISECONDS)) {
                                throw IllegalStateException("decoded frame did not arrive")
                            }
                            surfaceTexture.updateTexImage()
                            surfaceTexture.getTransformMatrix(stMatrix)
                            renderer.draw(stMatrix)
                            EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, presentationUs * 1000L)
                            EGL14.eglSwapBuffers(eglDisplay, eglSurface)
                        }
                        if (endOfStream) {
                            encoder.signalEndOfInputStream()
                            decoderDone = true
                        }
                    }
                }
                stalls = if (progressed) 0 else stalls + 1
                check(stalls <= MAX_STALLS) { "the codecs stalled" }
            }
            check(muxerStarted) { "the encoder wrote nothing" }

            if (audioTrack >= 0) {
                audioExtractor.selectTrack(audioTrack)
                val buffer = ByteBuffer.allocate(audioExtractor.getTrackFormat(audioTrack).intOr(MediaFormat.KEY_MAX_INPUT_SIZE, 1 shl 20))
                val audioInfo = MediaCodec.BufferInfo()
                while (true) {
                    val size = audioExtractor.readSampleData(buffer, 0)
                    if (size < 0) break
                    val flags = if (audioExtractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                    audioInfo.set(0, size, audioExtractor.sampleTime, flags)
                    muxer.writeSampleData(muxAudioTrack, buffer, audioInfo)
                    audioExtractor.advance()
                }
            }
        } finally {
            runCatching { decoder?.stop() }
            runCatching { decoder?.release() }
            runCatching { encoder?.stop() }
            runCatching { encoder?.release() }
            runCatching { if (muxerStarted) muxer?.stop() }
            runCatching { muxer?.release() }
            tearDownEgl()
            decoderSurface?.release()
            surfaceTexture?.release()
            encoderSurface?.release()
            callbackThread.quitSafely()
            videoExtractor.release()
            audioExtractor.release()
        }
    }

    private fun setUpEgl(surface: Surface) {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        check(eglDisplay != EGL14.EGL_NO_DISPLAY) { "no EGL display" }
        val version = IntArray(2)
        check(EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) { "eglInitialize failed" }
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE,
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        check(EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0) && count[0] > 0) { "no recordable EGL config" }
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
        check(eglContext != EGL14.EGL_NO_CONTEXT) { "eglCreateContext failed" }
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], surface, intArrayOf(EGL14.EGL_NONE), 0)
        check(eglSurface != EGL14.EGL_NO_SURFACE) { "eglCreateWindowSurface failed" }
        check(EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) { "eglMakeCurrent failed" }
    }

    private fun tearDownEgl() {
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) return
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(eglDisplay, eglSurface)
        if (eglContext != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(eglDisplay, eglContext)
        EGL14.eglReleaseThread()
        EGL14.eglTerminate(eglDisplay)
        eglDisplay = EGL14.EGL_NO_DISPLAY
    }

    private fun findTrack(extractor: MediaExtractor, prefix: String): Int {
        for (i in 0 until extractor.trackCount) {
            if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)?.startsWith(prefix) == true) return i
        }
        return -1
    }

    private fun MediaFormat.intOr(key: String, default: Int): Int =
        if (containsKey(key)) runCatching { getInteger(key) }.getOrDefault(default) else default

    private companion object {
        const val TIMEOUT_US = 10_000L
        const val FRAME_WAIT_MS = 2_500L
        const val MAX_STALLS = 500
        const val EGL_RECORDABLE_ANDROID = 0x3142
    }
}

/** Draws the decoded video frame, then the overlay bitmap over it with its alpha. */
private class FrameRenderer(private val width: Int, private val height: Int, overlay: Bitmap) {
    val videoTexture: Int
    private val overlayTexture: Int
    private val videoProgram = program(VERTEX_SHADER, VIDEO_FRAGMENT_SHADER)
    private val overlayProgram = program(VERTEX_SHADER, OVERLAY_FRAGMENT_SHADER)
    // The bitmap's first row is its top; GL's texture rows start at the bottom.
    private val overlayMatrix = FloatArray(16).also {
        Matrix.setIdentityM(it, 0)
        Matrix.translateM(it, 0, 0f, 1f, 0f)
        Matrix.scaleM(it, 0, 1f, -1f, 1f)
    }
    private val quad: FloatBuffer = ByteBuffer.allocateDirect(QUAD.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
        put(QUAD)
        position(0)
    }

    init {
        val textures = IntArray(2)
        GLES20.glGenTextures(2, textures, 0)
        videoTexture = textures[0]
        overlayTexture = textures[1]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTexture)
        setFilters(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayTexture)
        setFilters(GLES20.GL_TEXTURE_2D)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, overlay, 0)
    }

    fun draw(videoMatrix: FloatArray) {
        GLES20.glViewport(0, 0, width, height)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glDisable(GLES20.GL_BLEND)
        drawQuad(videoProgram, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTexture, videoMatrix)
        // Bitmaps upload premultiplied, so the overlay blends with ONE, ONE_MINUS_SRC_ALPHA.
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        drawQuad(overlayProgram, GLES20.GL_TEXTURE_2D, overlayTexture, overlayMatrix)
        check(GLES20.glGetError() == GLES20.GL_NO_ERROR) { "GL error while drawing a frame" }
    }

    private fun drawQuad(program: Int, target: Int, texture: Int, texMatrix: FloatArray) {
        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(target, texture)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0)
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0)
        val position = GLES20.glGetAttribLocation(program, "aPosition")
        val texCoord = GLES20.glGetAttribLocation(program, "aTexCoord")
        quad.position(0)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(position)
        quad.position(2)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(texCoord)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(position)
        GLES20.glDisableVertexAttribArray(texCoord)
    }

    private fun setFilters(target: Int) {
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    }

    private fun program(vertexSource: String, fragmentSource: String): Int {
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, vertexSource))
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, fragmentSource))
        GLES20.glLinkProgram(program)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        check(status[0] == GLES20.GL_TRUE) { "program link failed: ${GLES20.glGetProgramInfoLog(program)}" }
        return program
    }

    private fun shader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        check(status[0] == GLES20.GL_TRUE) { "shader compile failed: ${GLES20.glGetShaderInfoLog(shader)}" }
        return shader
    }

    private companion object {
        // x, y, s, t for a full-viewport triangle strip.
        val QUAD = floatArrayOf(
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
        )
        const val VERTEX_SHADER = """
            uniform mat4 uTexMatrix;
            attribute vec4 aPosition;
            attribute vec4 aTexCoord;
            varying vec2 vTexCoord;
            void main() {
                gl_Position = aPosition;
                vTexCoord = (uTexMatrix * aTexCoord).xy;
            }
        """
        const val VIDEO_FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            varying vec2 vTexCoord;
            uniform samplerExternalOES sTexture;
            void main() {
                gl_FragColor = texture2D(sTexture, vTexCoord);
            }
        """
        const val OVERLAY_FRAGMENT_SHADER = """
            precision mediump float;
            varying vec2 vTexCoord;
            uniform sampler2D sTexture;
            void main() {
                gl_FragColor = texture2D(sTexture, vTexCoord);
            }
        """
    }
}

package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.obrevo.utils.log.WLLog;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base renderer: each frame clears the surface, lets the subclass bind its state in drawContent,
 * then draws a four-vertex strip.
 */
public abstract class GlRendererBase implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    public String tag = getClass().getSimpleName();
    public final Object frameLock = new Object();
    public boolean frameAvailable = false;
    public RenderListener renderListener;
    public final MessageCallback config;

    public GlRendererBase(MessageCallback callback) {
        this.config = callback;
    }

    /**
     * Compiles str as the vertex shader (35633) and str2 as the fragment shader (35632), then
     * links them. Any failure throws a RuntimeException after deleting the failed shader or
     * program.
     */
    public final int loadProgram(String str, String str2) {
        int glCreateShader = GLES20.glCreateShader(35633);
        if (glCreateShader != 0) {
            GLES20.glShaderSource(glCreateShader, str);
            GLES20.glCompileShader(glCreateShader);
            int[] iArr = new int[1];
            // 35713 is GL_COMPILE_STATUS; 1 is GL_TRUE.
            GLES20.glGetShaderiv(glCreateShader, 35713, iArr, 0);
            if (iArr[0] != 1) {
                WLLog.d(this.tag, "ywl5320 shader compile error");
                GLES20.glDeleteShader(glCreateShader);
                glCreateShader = 0;
            }
        }
        if (glCreateShader == 0) {
            throw new RuntimeException("loadShader vertexSource[" + str + "]fail");
        }
        int glCreateShader2 = GLES20.glCreateShader(35632);
        if (glCreateShader2 != 0) {
            GLES20.glShaderSource(glCreateShader2, str2);
            GLES20.glCompileShader(glCreateShader2);
            int[] iArr2 = new int[1];
            GLES20.glGetShaderiv(glCreateShader2, 35713, iArr2, 0);
            if (iArr2[0] != 1) {
                WLLog.d(this.tag, "ywl5320 shader compile error");
                GLES20.glDeleteShader(glCreateShader2);
                glCreateShader2 = 0;
            }
        }
        if (glCreateShader2 == 0) {
            throw new RuntimeException("loadShader fragmentSource[" + str2 + "]fail");
        }
        int glCreateProgram = GLES20.glCreateProgram();
        if (glCreateProgram == 0) {
            throw new RuntimeException("glCreateProgram fail");
        }
        if (glCreateProgram != 0) {
            GLES20.glAttachShader(glCreateProgram, glCreateShader);
            GLES20.glAttachShader(glCreateProgram, glCreateShader2);
            GLES20.glLinkProgram(glCreateProgram);
            int[] iArr3 = new int[1];
            GLES20.glGetProgramiv(glCreateProgram, 35714, iArr3, 0);
            if (iArr3[0] != 1) {
                WLLog.d(this.tag, "ywl5320 link program error");
                GLES20.glDeleteProgram(glCreateProgram);
                throw new RuntimeException("glGetProgramiv with GL_LINK_STATUS fail");
            }
        }
        return glCreateProgram;
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onDrawFrame(GL10 gl) {
        // 16640 is GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT (0x4000 | 0x100).
        GLES20.glClear(16640);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        drawContent();
        // 5 is GL_TRIANGLE_STRIP. Four vertices make one quad, using whatever program and
        // attributes drawContent bound.
        GLES20.glDrawArrays(5, 0, 4);
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // frameAvailable is only written under frameLock; any reader must hold the same lock.
        synchronized (this.frameLock) {
            this.frameAvailable = true;
        }
        // The listener is read once into a local so it cannot become null between the check and
        // the call.
        RenderListener l = this.renderListener;
        if (l != null) {
            l.onRender();
        }
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceChanged(GL10 gl, int i, int i2) {
        WLLog.d(this.tag, "onSurfaceChanged " + i + " " + i2);
        GLES20.glViewport(0, 0, i, i2);
    }

    public abstract void drawContent();
}

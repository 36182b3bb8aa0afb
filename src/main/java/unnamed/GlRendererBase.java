/*
 * Base renderer for a GLSurfaceView that also listens for SurfaceTexture frames. Subclasses build
 * their shader program with loadProgram and implement drawContent. They must also supply
 * onSurfaceCreated from GLSurfaceView.Renderer, which this class does not implement. Each
 * onDrawFrame clears, lets drawContent bind its state, and draws one four-vertex primitive, while
 * onSurfaceChanged keeps the viewport at the full surface size. When the SurfaceTexture has a new
 * frame, onFrameAvailable sets frameAvailable under frameLock and then calls
 * renderListener.onRender, if a listener is set.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.obrevo.utils.log.WLLog;

import javax.microedition.khronos.opengles.GL10;

public abstract class GlRendererBase implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Uses the runtime class's simple name, so logs from a subclass carry the subclass name.
     */
    public String tag = getClass().getSimpleName();
    /**
     * Guards frameAvailable, which onFrameAvailable sets on whatever thread SurfaceTexture calls
     * back on; a reader holding the same lock sees the update.
     */
    public final Object frameLock = new Object();
    public boolean frameAvailable = false;
    public RenderListener renderListener;
    public final MessageCallback config;

    public GlRendererBase(MessageCallback callback) {
        this.config = callback;
    }

    /**
     * Compiles vertexSource as the vertex shader (35633) and fragmentSource as the fragment shader (35632), then
     * links them. Any failure throws a RuntimeException after deleting the failed shader or
     * program.
     */
    public final int loadProgram(String vertexSource, String fragmentSource) {
        int vertexShader = GLES20.glCreateShader(35633);
        if (vertexShader != 0) {
            GLES20.glShaderSource(vertexShader, vertexSource);
            GLES20.glCompileShader(vertexShader);
            int[] iArr = new int[1];
            // The compile status is read into a one-element array. Any value other than 1 deletes
            // the shader and zeroes the handle, so the check below throws both for a failed
            // compile and for a zero handle from glCreateShader.
            GLES20.glGetShaderiv(vertexShader, 35713, iArr, 0);
            if (iArr[0] != 1) {
                WLLog.d(this.tag, "ywl5320 shader compile error");
                GLES20.glDeleteShader(vertexShader);
                vertexShader = 0;
            }
        }
        if (vertexShader == 0) {
            throw new RuntimeException("loadShader vertexSource[" + vertexSource + "]fail");
        }
        int fragmentShader = GLES20.glCreateShader(35632);
        if (fragmentShader != 0) {
            GLES20.glShaderSource(fragmentShader, fragmentSource);
            GLES20.glCompileShader(fragmentShader);
            int[] iArr2 = new int[1];
            GLES20.glGetShaderiv(fragmentShader, 35713, iArr2, 0);
            if (iArr2[0] != 1) {
                WLLog.d(this.tag, "ywl5320 shader compile error");
                GLES20.glDeleteShader(fragmentShader);
                fragmentShader = 0;
            }
        }
        if (fragmentShader == 0) {
            throw new RuntimeException("loadShader fragmentSource[" + fragmentSource + "]fail");
        }
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            throw new RuntimeException("glCreateProgram fail");
        }
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            GLES20.glLinkProgram(program);
            int[] iArr3 = new int[1];
            // Link status uses the same one-element-array check; on failure the program is deleted
            // before throwing, so no caller receives an unlinked program handle.
            GLES20.glGetProgramiv(program, 35714, iArr3, 0);
            if (iArr3[0] != 1) {
                WLLog.d(this.tag, "ywl5320 link program error");
                GLES20.glDeleteProgram(program);
                throw new RuntimeException("glGetProgramiv with GL_LINK_STATUS fail");
            }
        }
        return program;
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onDrawFrame(GL10 gl) {
        GLES20.glClear(16640);
        // The clear colour set here is used by the next glClear, so each frame is cleared with the
        // colour set during the frame before it.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        drawContent();
        // Draws four vertices from index 0 using whatever program and buffers drawContent has just
        // bound.
        GLES20.glDrawArrays(5, 0, 4);
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (this.frameLock) {
            this.frameAvailable = true;
        }
        // The listener is read into a local once, so a concurrent change to renderListener cannot
        // null it between the check and the call; the call runs outside frameLock.
        RenderListener l = this.renderListener;
        if (l != null) {
            l.onRender();
        }
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        WLLog.d(this.tag, "onSurfaceChanged " + width + " " + height);
        GLES20.glViewport(0, 0, width, height);
    }

    public abstract void drawContent();
}

/*
 * Renders decoded video frames from an external OES texture with OpenGL ES 2.0. onSurfaceCreated
 * builds the shader program, looks up its attribute and uniform locations, creates the texture and
 * wraps it in a SurfaceTexture and Surface. It then posts that Surface to frameCallback, so a
 * producer such as a decoder can write frames into it. The SurfaceTexture reports new frames to
 * this object as its listener. drawContent latches the newest frame under frameLock, then binds
 * the quad, the frame's transform matrix and the sampler. Shader load failures are printed and
 * reported as JSON through config.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGTAGUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaCodecSurfaceRenderer extends GlRendererBase {

    // 顶点着色器
    private static final String VERTEX_CODE = ""
            + "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "uniform mat4 uTextureMatrix;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTexCoord = (uTextureMatrix * vec4(aTexCoord, 0.0, 1.0)).xy;\n"
            + "}";

    // 片元着色器
    private static final String FRAGMENT_CODE = ""
            + "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "\n"
            + "void main() {\n"
            + "    gl_FragColor=texture2D(sTexture, vTexCoord);\n"
            + "}\n";

    /**
     * Written only when loadProgram succeeds, so after a failure it keeps its earlier value, which
     * is 0 at first.
     */
    public int program;

    /**
     * A full-screen quad given as four clip-space corners in the order bottom-left, bottom-right,
     * top-left, top-right.
     */
    public final FloatBuffer vertexBuffer;

    /**
     * Pairs one to one with the vertex corners, mapping (-1,-1) to (0,0) and (1,1) to (1,1). Any
     * flip or crop comes from the SurfaceTexture matrix applied in the vertex shader.
     */
    public final FloatBuffer textureCoordBuffer;

    public SurfaceTexture surfaceTexture;

    public int positionLoc = 0;

    public int texCoordLoc = 0;

    public int matrixLoc = 0;

    public int samplerLoc;

    public int textureId;

    public Surface surface;

    /**
     * Must be set before the task posted in onSurfaceCreated runs. That task reads it only once,
     * so a listener set later never receives the Surface.
     */
    public FrameListener frameCallback;

    public MediaCodecSurfaceRenderer(MessageCallback callback) {
        super(callback);
        tag = WLCGTAGUtils.INSTANCE.buildMediaLogTAG("MediaCodecGLRender");

        // 顶点数据
        float[] vertices = new float[]{-1, -1, 1, -1, -1, 1, 1, 1};

        // 纹理数据
        float[] textureVertices = new float[]{0, 0, 1, 0, 0, 1, 1, 1};

        // Each float takes 4 bytes, so 8 coordinates need a 32-byte direct buffer in native order
        // for GL. The put leaves the position at 8, which is why drawContent rewinds to 0 before
        // each use.
        vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4)
                .order(ByteOrder.nativeOrder()) // 硬件本地字节顺序
                .asFloatBuffer()
                .put(vertices);

        textureCoordBuffer = ByteBuffer.allocateDirect(textureVertices.length * 4)
                .order(ByteOrder.nativeOrder()) // 硬件本地字节顺序
                .asFloatBuffer()
                .put(textureVertices);
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        try {
            // 创建着色器程序
            program = loadProgram(VERTEX_CODE, FRAGMENT_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            // Reports the failure as one JSON message with type, class, method name and stack
            // trace. A JSONException while filling it is ignored, and whatever fields were already
            // added are still sent.
            if (this.config != null) {
                JSONObject data = new JSONObject();
                try {
                    data.put("type", "openglRender");
                    data.put("class", MediaCodecSurfaceRenderer.class.getName());
                    data.put("methodName", "initRenderMediacodec:createProgram");
                    data.put("exception", WLCGCommonUtils.getStackFromException(e));
                } catch (JSONException ignored) {
                }
                this.config.onMessage(data.toString());
            }
        }

        // 获取顶点着色器中属性位置
        positionLoc = GLES20.glGetAttribLocation(program, "aPosition");

        // 获取顶点着色器中纹理坐标属性位置
        texCoordLoc = GLES20.glGetAttribLocation(program, "aTexCoord");

        // 获取顶点着色器中纹理矩阵位置
        matrixLoc = GLES20.glGetUniformLocation(program, "uTextureMatrix");

        // 获取片元着色器中属性位置
        samplerLoc = GLES20.glGetUniformLocation(program, "sTexture");

        // glGenTextures writes the single new texture name into this one-element array.
        int[] textures = new int[1];
        // 创建纹理
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        // 设置纹理参数
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        // 创建纹理对象
        surfaceTexture = new SurfaceTexture(textureId);
        // The Surface is the producer end of the SurfaceTexture. Frames written to it land in
        // textureId only when updateTexImage is called.
        surface = new Surface(surfaceTexture);
        // 帧数据变化监听
        surfaceTexture.setOnFrameAvailableListener(this);
        // The null check runs when the posted task executes, not at the moment of posting.
        WLCGConfigUtils.post(() -> { if (frameCallback != null) frameCallback.onSurfaceAvailable(surface); });
    }

    @Override
    public final void drawContent() {
        // frameAvailable is checked and cleared under frameLock, so updateTexImage runs only when
        // a frame is pending. Without a new frame, the texture keeps the previous frame.
        synchronized (frameLock) {
            if (frameAvailable) {
                // 从视频图像流中获取视频帧
                surfaceTexture.updateTexImage();
                frameAvailable = false;
            }
        }
        // 使用着色器程序
        GLES20.glUseProgram(program);

        // 赋值顶点数据
        vertexBuffer.position(0);
        // Two floats per vertex with stride 0 means the coordinates are read as tightly packed
        // pairs.
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLoc);

        // 赋值纹理属性
        textureCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLoc, 2, GLES20.GL_FLOAT, false, 0, textureCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLoc);

        // 赋值纹理矩阵
        float[] matrix = new float[16];
        // The matrix is read fresh on every call because the SurfaceTexture can give a different
        // orientation or crop for each latched frame.
        surfaceTexture.getTransformMatrix(matrix);
        GLES20.glUniformMatrix4fv(matrixLoc, 1, false, matrix, 0);

        // 选择要操作的纹理单元
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // 绑定纹理
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // 指定使用某个纹理单元
        GLES20.glUniform1i(samplerLoc, 0);
    }
}

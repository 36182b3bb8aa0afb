/*
 * Draws planar YUV frames with OpenGL ES 2.0. The Y, U and V planes are uploaded as three
 * single-channel luminance textures, and the fragment shader converts them to RGB per pixel after
 * shifting U and V by 0.5. onSurfaceCreated compiles the program, records the locations and
 * creates the three textures. drawContent uploads whatever size and plane buffers were last stored
 * in the public fields and binds them to texture units 0 to 2. Each frame is consumed once: after
 * upload the buffers are cleared and the fields nulled, so nothing is uploaded again until new
 * planes are stored.
 */
package unnamed;

import android.opengl.GLES20;

import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGTAGUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;
import org.json.JSONObject;

public final class YuvGLRenderer extends GlRendererBase {
    // 顶点着色器
    private static final String VERTEX_CODE = ""
            + "attribute vec4 av_Position;\n"
            + "attribute vec2 af_Position;\n"
            + "varying vec2 v_texPosition;\n"
            + "void main() {\n"
            + "    v_texPosition = af_Position;\n"
            + "    gl_Position = av_Position;\n"
            + "}\n";

    // 片元着色器
    private static final String FRAGMENT_CODE = ""
            + "precision mediump float;\n"
            + "varying vec2 v_texPosition;\n"
            + "uniform sampler2D sampler_y;\n"
            + "uniform sampler2D sampler_u;\n"
            + "uniform sampler2D sampler_v;\n"
            + "void main() {\n"
            + "    float y,u,v;\n"
            + "    y = texture2D(sampler_y,v_texPosition).r;\n"
            + "    u = texture2D(sampler_u,v_texPosition).r- 0.5;\n"
            + "    v = texture2D(sampler_v,v_texPosition).r- 0.5;\n"
            + "\n"
            + "    vec3 rgb;\n"
            + "    rgb.r = y + 1.403 * v;\n"
            + "    rgb.g = y - 0.344 * u - 0.714 * v;\n"
            + "    rgb.b = y + 1.770 * u;\n"
            + "\n"
            + "    gl_FragColor = vec4(rgb,1);\n"
            + "}\n";

    public int program;

    public int positionLoc;
    public int texCoordLoc;

    /**
     * drawContent points these sampler uniforms at units 0, 1 and 2, matching where the Y, U and V
     * planes are bound.
     */
    public int yLoc;
    public int uLoc;
    public int vLoc;

    /**
     * Created in onSurfaceCreated. Index 0 holds Y, 1 holds U and 2 holds V.
     */
    public int[] textures;

    /**
     * This is the luma size in pixels. The chroma planes are uploaded at half of each dimension,
     * so 1280x720 gives 640x360 U and V textures.
     */
    public int width;
    public int height;

    /**
     * For 1280x720, Y needs 921600 bytes and U and V need 230400 bytes each. All three must be
     * non-null, with a positive size, before anything is drawn.
     */
    public ByteBuffer yData;
    public ByteBuffer uData;
    public ByteBuffer vData;

    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureCoordBuffer;

    public YuvGLRenderer(MessageCallback callback) {
        super(callback);
        tag = WLCGTAGUtils.INSTANCE.buildMediaLogTAG("YUVGLRender");

        float[] vertices = new float[]{-1, -1, 1, -1, -1, 1, 1, 1};
        vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4)
                .order(ByteOrder.nativeOrder()) // 硬件本地字节顺序
                .asFloatBuffer()
                .put(vertices);
        // Rewound after the put, because glVertexAttribPointer reads from the buffer's current
        // position.
        vertexBuffer.position(0);

        // Flipped vertically against the vertices, so the bottom-left corner samples t=1 and the
        // top-left samples t=0. Row 0 of the plane data, which GL stores at t=0, therefore appears
        // at the top of the screen.
        float[] textureVertices = new float[]{0, 1, 1, 1, 0, 0, 1, 0};
        textureCoordBuffer = ByteBuffer.allocateDirect(textureVertices.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(textureVertices);
        textureCoordBuffer.position(0);
    }

    @Override
    public final void drawContent() {
        // After a frame is consumed the planes are null, so later calls do nothing here until new
        // planes are stored.
        if (width > 0 && height > 0 && yData != null && uData != null && vData != null) {
            // 使用着色器程序
            GLES20.glUseProgram(program);
            // 启用并赋值顶点位置属性
            GLES20.glEnableVertexAttribArray(positionLoc);
            // A stride of 8 bytes equals two floats, which is the same as tightly packed pairs.
            GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
            // 启用并赋值纹理位置属性
            GLES20.glEnableVertexAttribArray(texCoordLoc);
            GLES20.glVertexAttribPointer(texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, textureCoordBuffer);

            // 选择要操作的纹理单元
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // 绑定纹理
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            // 指定一个2D纹理
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, yData);

            // 选择要操作的纹理单元
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            // 绑定纹理
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[1]);
            // 指定一个2D纹理
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width / 2, height / 2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, uData);

            // 选择要操作的纹理单元
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
            // 绑定纹理
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[2]);
            // 指定一个2D纹理
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width / 2, height / 2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, vData);

            // 指定使用某个纹理单元
            GLES20.glUniform1i(yLoc, 0);

            // 指定使用某个纹理单元
            GLES20.glUniform1i(uLoc, 1);

            // 指定使用某个纹理单元
            GLES20.glUniform1i(vLoc, 2);

            // 重置缓冲区
            yData.clear();
            // clear only resets position and limit. The fields are then nulled so the same frame
            // is not uploaded twice and this renderer drops its references to the buffers.
            uData.clear();
            vData.clear();
            yData = null;
            uData = null;
            vData = null;
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        try {
            // 创建着色器程序
            program = loadProgram(VERTEX_CODE, FRAGMENT_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            if (this.config != null) {
                JSONObject data = new JSONObject();
                try {
                    data.put("type", "openglRender");
                    data.put("class", YuvGLRenderer.class.getName());
                    data.put("methodName", "initRenderYUV:createProgram");
                    data.put("exception", WLCGCommonUtils.getStackFromException(e));
                } catch (JSONException ignored) {
                }
                // The failure message has the same shape as the other renderer's, and only the
                // class and method name differ.
                this.config.onMessage(data.toString());
            }
        }

        // 获取顶点着色器属性位置
        positionLoc = GLES20.glGetAttribLocation(program, "av_Position");

        // 获取顶点着色器纹理坐标属性位置
        texCoordLoc = GLES20.glGetAttribLocation(program, "af_Position");

        // 获取片元着色器属性位置（Y分量）
        yLoc = GLES20.glGetUniformLocation(program, "sampler_y");

        // 获取片元着色器属性位置（U分量）
        uLoc = GLES20.glGetUniformLocation(program, "sampler_u");

        // 获取片元着色器属性位置（V分量）
        vLoc = GLES20.glGetUniformLocation(program, "sampler_v");

        // One glGenTextures call creates all three names. The loop gives each texture repeat
        // wrapping and linear filtering, and leaves the last one, V, bound.
        textures = new int[3];
        // 创建纹理
        GLES20.glGenTextures(3, textures, 0);

        // 对所有纹理进行配置
        for (int texture : textures) {
            // 绑定纹理
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            // 纹理X方向重复拉伸
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
            // 纹理Y方向重复拉伸
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
            // 纹理缩小时线性过渡
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            // 纹理放大时线性过渡
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        }
    }

}

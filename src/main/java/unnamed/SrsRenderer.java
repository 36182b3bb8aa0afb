package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.obrevo.media.entity.ColorEnhance;
import com.obrevo.media.entity.ColorEnhanceBase;
import com.obrevo.media.entity.SrsRenderParams;
import com.obrevo.media.render.WLGameSurfaceView;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGTAGUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws decoder output (an external OES texture) with optional enhancement: enhanceMode 1 blurs
 * with a 3x3 Gaussian kernel, 3 sharpens (original plus sharpness times original minus blur) and
 * applies the colour enhance, 4 applies only the colour enhance (saturation, contrast,
 * brightness); 0 draws the frame as it is.
 */
public final class SrsRenderer extends GlRendererBase {

    private static final String VERTEX_CODE = ""
            + "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "uniform mat4 uTextureMatrix;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTexCoord = (uTextureMatrix * vec4(aTexCoord, 0.0, 1.0)).xy;\n"
            + "}";

    private static final String FRAGMENT_CODE = ""
            + "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "uniform int uMode;\n"
            + "uniform vec2 uStep;\n"
            + "uniform float uKernel[9];\n"
            + "uniform float uSharpness;\n"
            + "uniform vec3 uColor;\n"
            + "vec3 blur() {\n"
            + "    vec3 sum = vec3(0.0);\n"
            + "    for (int i = 0; i < 3; i++) {\n"
            + "        for (int j = 0; j < 3; j++) {\n"
            + "            vec2 offset = vec2(float(i - 1) * uStep.x, float(j - 1) * uStep.y);\n"
            + "            sum += texture2D(sTexture, vTexCoord + offset).rgb * uKernel[i * 3 + j];\n"
            + "        }\n"
            + "    }\n"
            + "    return sum;\n"
            + "}\n"
            + "vec3 enhance(vec3 c) {\n"
            + "    float luma = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = mix(vec3(luma), c, uColor.x);\n"
            + "    c = (c - 0.5) * uColor.y + 0.5 + uColor.z;\n"
            + "    return clamp(c, 0.0, 1.0);\n"
            + "}\n"
            + "void main() {\n"
            + "    vec3 c = texture2D(sTexture, vTexCoord).rgb;\n"
            + "    if (uMode == 1) {\n"
            + "        c = blur();\n"
            + "    } else if (uMode == 3) {\n"
            + "        c = enhance(clamp(c + uSharpness * (c - blur()), 0.0, 1.0));\n"
            + "    } else if (uMode == 4) {\n"
            + "        c = enhance(c);\n"
            + "    }\n"
            + "    gl_FragColor = vec4(c, 1.0);\n"
            + "}\n";

    /**
     * Receives the colour enhance levels the renderer offers.
     */
    public interface ColorEnhanceCallback {
        void onResult(List<ColorEnhanceBase> colorEnhances);
    }

    public final String logTag = WLCGTAGUtils.INSTANCE.buildMediaLogTAG("SrsGLRender");
    public final String gameId;
    public final WLGameSurfaceView view;
    public FrameListener renderCallback;
    public ColorEnhanceCallback colorEnhanceCallback;
    public List<ColorEnhance> colorEnhances;
    public ColorEnhance colorEnhance;
    public SrsRenderParams renderParams = new SrsRenderParams();
    public volatile int enhanceMode = 0;
    public final float[] blurKernel = new float[9];
    public int texWidth;
    public int texHeight;
    public float offsetX;
    public float offsetY;

    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public int program;
    public int textureId;
    private final FloatBuffer vertexBuffer;
    private final FloatBuffer textureCoordBuffer;
    private final float[] matrix = new float[16];

    public SrsRenderer(MessageCallback callback, String gameId, WLGameSurfaceView view) {
        super(callback);
        tag = logTag;
        this.gameId = gameId;
        this.view = view;
        float[] vertices = new float[]{-1, -1, 1, -1, -1, 1, 1, 1};
        float[] textureVertices = new float[]{0, 0, 1, 0, 0, 1, 1, 1};
        vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer().put(vertices);
        textureCoordBuffer = ByteBuffer.allocateDirect(textureVertices.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer().put(textureVertices);
        computeBlurKernel();
    }

    /**
     * Fills the 3x3 Gaussian kernel from renderParams.blurSigma, normalised to sum 1.
     */
    public final void computeBlurKernel() {
        float sigma = renderParams != null && renderParams.blurSigma > 0 ? renderParams.blurSigma : 0.8f;
        float sum = 0f;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                int dx = i - 1;
                int dy = j - 1;
                float w = (float) Math.exp(-(dx * dx + dy * dy) / (2.0 * sigma * sigma));
                blurKernel[i * 3 + j] = w;
                sum += w;
            }
        }
        for (int k = 0; k < 9; k++) {
            blurKernel[k] /= sum;
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = loadProgram(VERTEX_CODE, FRAGMENT_CODE);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        surfaceTexture = new SurfaceTexture(textureId);
        surface = new Surface(surfaceTexture);
        surfaceTexture.setOnFrameAvailableListener(this);
        // Hands the surface to the listener and takes the texel step from the view size.
        WLCGConfigUtils.post(new SurfaceSizeUpdater(this));
        WLCGConfigUtils.post(new ColorEnhanceCopyTask(this));
    }

    @Override
    public final void drawContent() {
        synchronized (frameLock) {
            if (frameAvailable) {
                surfaceTexture.updateTexImage();
                frameAvailable = false;
            }
        }
        GLES20.glUseProgram(program);
        int positionLoc = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoordLoc = GLES20.glGetAttribLocation(program, "aTexCoord");
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLoc);
        textureCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLoc, 2, GLES20.GL_FLOAT, false, 0, textureCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLoc);
        surfaceTexture.getTransformMatrix(matrix);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTextureMatrix"), 1, false, matrix, 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uMode"), enhanceMode);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "uStep"), offsetX, offsetY);
        GLES20.glUniform1fv(GLES20.glGetUniformLocation(program, "uKernel"), 9, blurKernel, 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uSharpness"),
                renderParams != null ? renderParams.sharpness : 0f);
        ColorEnhance color = colorEnhance;
        if (color != null) {
            GLES20.glUniform3f(GLES20.glGetUniformLocation(program, "uColor"), color.saturation, color.contrast, color.brightness);
        } else {
            GLES20.glUniform3f(GLES20.glGetUniformLocation(program, "uColor"), 1f, 1f, 0f);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
    }
}

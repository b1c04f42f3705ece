/*
 * Base for the GLES 2.0 programs that draw one textured full-screen quad. A subclass builds its
 * shaders and textures in createProgram, then calls draw for each frame, with its GL context
 * current. The helpers here compile shaders, turn pending GL errors into RuntimeExceptions, and
 * cache uniform and attribute locations. The two static buffers hold the quad that subclasses bind
 * to their attributes.
 */
package im.zego.digitalmobile.texture;

import android.opengl.GLES20;

import im.zego.digitalmobile.config.ZegoDigitalHumanLogConfig;
import im.zego.digitalmobile.render.VideoFrame;
import im.zego.digitalmobile.resource2.DigitalHumanLog;
import im.zego.digitalmobile.jni.DigitalMobileJNI;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;

public abstract class GlProgram {

    /**
     * Keyed by the prefixed name built in getLocation, and never cleared, so entries stay tied to
     * the program value that was current at first lookup.
     */
    public final HashMap<String, Integer> locations = new HashMap<>();

    public int program;
    public long handle = -1;

    public abstract void createProgram(VideoFrame frame);

    public abstract void draw(VideoFrame frame, int width, int height);

    /**
     * Clip-space x,y pairs for a GL_TRIANGLE_STRIP, in the order bottom-right, top-right,
     * bottom-left, top-left.
     */
    public static final FloatBuffer positionBuffer = ByteBuffer.allocateDirect(4 * 8)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(new float[]{1,-1,1,1,-1,-1,-1,1});

    /**
     * Matched vertex by vertex with positionBuffer; the top corners get v = 0, so the first
     * uploaded texture row is drawn at the top.
     */
    public static final FloatBuffer texCoordBuffer = ByteBuffer.allocateDirect(4 * 8)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(new float[]{1,1,1,0,0,1,0,0});

    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        checkGlError();
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        // On a compile failure the shader is deleted, then the GL info log and the full source are
        // logged before the exception is thrown.
        if (compileStatus[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            String message = "Shader compilation failed: " + log + "\nShader source:\n" + source;
            ZegoDigitalHumanLogConfig logConfig = DigitalHumanLog.config;
            DigitalMobileJNI.log(3, "IProgram", message);
            throw new RuntimeException("Shader compilation failed");
        }
        checkGlError();
        return shader;
    }

    /**
     * glGetError returns one pending error flag and clears it; its numeric code is the only detail
     * put in the message.
     */
    public static void checkGlError() {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException("GL error: " + error);
        }
    }

    public static IntBuffer createTexture() {
        IntBuffer texture = IntBuffer.allocate(1);
        GLES20.glGenTextures(1, texture);
        return texture;
    }

    /**
     * Misses are cached too, including the -1 that GL returns for names not active in program, so
     * later calls skip the GL query.
     */
    public final int getLocation(String name, boolean uniform) {
        // cache key is prefixed so uniforms and attributes with the same name don't collide
        String key = (uniform?"u_":"a_").concat(name);
        if (locations.containsKey(key)) {
            Integer val = locations.get(key);
            if (val != null) {
                return val;
            }
        }
        int loc;
        if (uniform) {
            loc = GLES20.glGetUniformLocation(program, name);
        } else {
            loc = GLES20.glGetAttribLocation(program, name);
        }
        locations.put(key, loc);
        return loc;
    }

    public final void setUniformFloat(String name, float val) {
        int location = getLocation(name, true);
        GLES20.glUniform1f(location, val);
        checkGlError();
    }

    public final void bindVertexAttrib(String name, FloatBuffer value) {
        // glVertexAttribPointer reads client memory from the buffer's current position, so the
        // buffer is rewound first; each vertex is two floats, 8 bytes apart.
        value.position(0);
        int location = getLocation(name, false);
        GLES20.glEnableVertexAttribArray(location);
        checkGlError();
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 2*4, value);
        checkGlError();
    }
}

/*
 * Uploads an RGBA frame into one texture each draw and shows it centred, scaled to cover the
 * target. createProgram must run first: it links the shaders, creates the texture and binds the
 * shared quad once. draw handles row padding by scaling the horizontal texture coordinate through
 * the validWidth uniform.
 */
package im.zego.digitalmobile.texture;

import android.opengl.GLES20;

import im.zego.digitalmobile.render.VideoFrame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class HeadProgram extends GlProgram {

    public int texture = -1;

    @Override
    public final void draw(VideoFrame frame, int width, int height) {
        GLES20.glUseProgram(program);
        checkGlError();
        ByteBuffer outBuffer = frame.buffer;
        int clipWidth = frame.width;
        int lineSize = frame.stride;
        int bufferHeight = frame.height;
        float validWidth;
        // stride is in bytes, so with no row padding the whole texture is image. Otherwise the
        // texture is stride/4 texels wide and only the first width of them are image: width 300
        // and stride 1280 give 320 texels and validWidth 300/320 = 0.9375.
        if (lineSize == clipWidth*4) {
            validWidth = 1f;
        } else {
            int pixelWidth = lineSize/4;
            int position = outBuffer.position();
            ByteOrder byteOrder = outBuffer.order();
            outBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // Each row's last pixel is copied into its first padding texel, the one linear
            // filtering blends in at the right edge.
            for (int i = 0; i < bufferHeight; i++) {
                // Needs at least one spare texel per row, stride >= (width + 1) * 4. getInt reads
                // the last pixel and advances 4 bytes, so putInt writes just past the image.
                outBuffer.position(i*lineSize+(clipWidth - 1)*4);
                outBuffer.putInt(outBuffer.getInt());
            }
            // Restores the caller's position and byte order, which the loop changed.
            outBuffer.order(byteOrder);
            outBuffer.position(position);
            validWidth = (float) clipWidth/pixelWidth;
        }
        new StringBuilder("validWidth: ").append(validWidth);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);

        // The upload reads from the buffer position, so it always starts at byte 0 whatever the
        // caller's position was. Rows are taken as stride/4 texels, which assumes stride is a
        // multiple of 4.
        frame.buffer.position(0);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frame.stride/4, frame.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, frame.buffer);

        // 设置过滤参数
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // The min filter must be non-mipmap: only level 0 is uploaded, and the default mipmap
        // filter would leave the texture incomplete so it samples black. Both wraps clamp to
        // edge so non-power-of-two sizes stay complete.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        checkGlError();
        int imgWidth = frame.width;
        int imgHeight = frame.height;
        float scaleX = (float) width/imgWidth;
        float scaleY = (float) height/imgHeight;
        // The larger scale covers the target and crops the overflow equally on both sides: a
        // 500x250 image drawn into 1000x1000 gives scale 4 and a 2000x1000 viewport at x = -500.
        float scale = Math.max(scaleX, scaleY);
        float outWidth = imgWidth * scale;
        float outHeight = imgHeight * scale;
        int outX = (int) ((width - outWidth)/2);
        int outY = (int) ((height - outHeight)/2);
        GLES20.glViewport(outX, outY, (int) outWidth, (int) outHeight);
        setUniformFloat("validWidth", validWidth);
        bindTexture(texture, "headTexture");
        // glClear is not limited by the viewport, so the whole framebuffer is cleared to
        // transparent black before the strip is drawn.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        checkGlError();
    }

    /**
     * Binds texture to unit 0 and points the named sampler uniform at that unit index, not at the
     * texture name.
     */
    private void bindTexture(int texture, String name) {
        int location = getLocation(name, true);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(location, 0);
        checkGlError();
    }

    @Override
    public final void createProgram(VideoFrame frame) {
        String vsh = "#version 100\n"
                + "\n"
                + "precision highp float;\n"
                + "attribute vec2 aTexCoordinate;\n"
                + "attribute vec4 aPosition;\n"
                + "uniform float validWidth;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() {\n"
                + "    gl_Position = aPosition;\n"
                + "    vTexCoord = vec2(aTexCoordinate.x * validWidth, aTexCoordinate.y);\n"
                + "}";

        String fsh = "#version 100\n"
                + "\n"
                + "precision highp float;\n"
                + "uniform sampler2D headTexture;\n"
                + "uniform float validWidth;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main(void) {\n"
                + "    vec4 result = texture2D(headTexture, vTexCoord);\n"
                + "    gl_FragColor = result;\n"
                + "}\n";
        int vshShader = compileShader(GLES20.GL_VERTEX_SHADER, vsh);
        int fshShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fsh);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vshShader);
        GLES20.glAttachShader(program, fshShader);
        checkGlError();
        GLES20.glLinkProgram(program);
        checkGlError();
        this.program = program;

        this.texture = createTexture().get(0);
        checkGlError();
        // The attribute arrays are set only here, and draw does not set them again; in GLES 2.0
        // that state belongs to the context, not to the program.
        GLES20.glUseProgram(this.program);
        checkGlError();
        bindVertexAttrib("aPosition", positionBuffer);
        bindVertexAttrib("aTexCoordinate", texCoordBuffer);
    }
}

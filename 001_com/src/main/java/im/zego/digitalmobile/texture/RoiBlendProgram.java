/*
 * Composites a head patch onto a full background image in one pass. createProgram links the
 * shaders, creates four textures (border mask, background, head, alpha mask) and uploads the
 * border mask once from frame.borderData. Each draw re-uploads the head from frame.buffer and the
 * background from frame.pixels, and uploads an alpha mask only when frame.textureType is set. It
 * then passes the patch rectangle in normalised coordinates and draws a quad sized to cover the
 * target, taking its dimensions from the background. Inside the rectangle the fragment shader
 * mixes the head into the background by the border mask; everywhere else the output alpha comes
 * from the mask's red channel.
 */
package im.zego.digitalmobile.texture;

import android.opengl.GLES20;

import im.zego.digitalmobile.render.VideoFrame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class RoiBlendProgram extends GlProgram {

    /**
     * Texture names, all assigned together in createProgram; each is -1 before that.
     */
    public int bgTexture = -1;
    public int alphaTexture = -1;
    public int headTexture = -1;
    public int borderTexture = -1;

    @Override
    public final void draw(VideoFrame frame, int width, int height) {
        GLES20.glUseProgram(program);
        checkGlError();

        ByteBuffer outBuffer = frame.buffer;
        int clipWidth = frame.width;
        int lineSize = frame.stride;
        int bufferHeight = frame.height;
        float validWidth;
        // Same padding handling as HeadProgram: validWidth is the share of each uploaded head row
        // that holds image, and it is passed on as roiValidWidth.
        if (lineSize == clipWidth*4) {
            validWidth = 1f;
        } else {
            int pixelWidth = lineSize/4;
            int position = outBuffer.position();
            ByteOrder byteOrder = outBuffer.order();
            outBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // Copies each row's last pixel into the first padding texel, so stride must leave at
            // least one spare texel per row.
            for (int i = 0; i < bufferHeight; i++) {
                outBuffer.position(i*lineSize+(clipWidth - 1)*4);
                outBuffer.putInt(outBuffer.getInt());
            }
            outBuffer.order(byteOrder);
            outBuffer.position(position);
            validWidth = (float) clipWidth/pixelWidth;
        }

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, headTexture);
        // The upload reads from the buffer position, so the buffer is rewound after the padding
        // loop has restored the caller's position; head rows are taken as stride/4 texels.
        frame.buffer.position(0);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frame.stride/4, frame.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, frame.buffer);
        // 设置过滤参数
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        checkGlError();

        // The background gets no stride handling: frame.pixels is read as uvHeight rows of uvWidth
        // * 4 bytes.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, bgTexture);
        frame.pixels.position(0);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frame.uvWidth, frame.uvHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, frame.pixels);
        // 设置过滤参数
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        checkGlError();

        // Without a new mask, the one uploaded last stays in alphaTexture. At first this is the
        // 1x1 white texture from createProgram, which gives alpha 1 everywhere.
        if (frame.textureType != null) {
            if (alphaTexture == -1) {
                alphaTexture = createTexture().get(0);
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, alphaTexture);
            frame.textureType.buffer.position(0);
            // The mask is read at its own size but sampled with the background's texture
            // coordinates, so it spans the whole background whatever its resolution.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frame.textureType.width, frame.textureType.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, frame.textureType.buffer);
            // 设置过滤参数
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            checkGlError();
        }

        // The viewport follows the background size, not the head's, with the same cover-and-centre
        // fit as HeadProgram.
        int imgWidth = frame.uvWidth;
        int imgHeight = frame.uvHeight;
        float scaleX = (float) width/imgWidth;
        float scaleY = (float) height/imgHeight;
        float scale = Math.max(scaleX, scaleY);
        float outWidth = imgWidth * scale;
        float outHeight = imgHeight * scale;
        int outX = (int) ((width - outWidth)/2);
        int outY = (int) ((height - outHeight)/2);
        GLES20.glViewport(outX, outY, (int) outWidth, (int) outHeight);
        // The rectangle arrives as background pixel edges: bufferIndex and frameType as left and
        // right x, planeCount and flags as top and bottom y. With uvWidth 720, bufferIndex 180 and
        // frameType 540, rectX is 0.25 and rectW is 0.5; y counts from the first row, which is
        // drawn at the top.
        setUniformFloat("rectX", (float) frame.bufferIndex/frame.uvWidth);
        setUniformFloat("rectY", (float) frame.planeCount/frame.uvHeight);
        setUniformFloat("rectW", (float) (frame.frameType - frame.bufferIndex)/frame.uvWidth);
        setUniformFloat("rectH", (float) (frame.flags - frame.planeCount)/frame.uvHeight);
        int location = getLocation("translucent", true);
        // With translucent 1, the head's alpha is mixed in inside the rectangle; with 0, the alpha
        // mask alone sets alpha there too.
        int translucent = frame.released?0:1;
        GLES20.glUniform1i(location, translucent);
        checkGlError();
        setUniformFloat("roiValidWidth", validWidth);
        // Each sampler gets its own unit, so all four textures can be read in the same draw.
        bindTexture(borderTexture, "borderTexture");
        bindTexture(bgTexture, "uTexture");
        bindTexture(headTexture, "headTexture");
        if (alphaTexture == -1) {
            alphaTexture = createTexture().get(0);
        }
        bindTexture(alphaTexture, "originAlphaMaskTexture");
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        checkGlError();
    }

    /**
     * Units are fixed: border 0, background 1, head 2, alpha mask 3. Any other name falls back to
     * unit 0 and shares it with the border.
     */
    private void bindTexture(int texture, String name) {
        int location = getLocation(name, true);
        int type = 0;
        if ("borderTexture".equals(name)) {
            type = 0;
        } else if ("uTexture".equals(name)) {
            type = 1;
        } else if ("headTexture".equals(name)) {
            type = 2;
        } else if ("originAlphaMaskTexture".equals(name)) {
            type = 3;
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0+type);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(location, type);
        checkGlError();
    }

    /**
     * Needs frame.borderData holding cropWidth x cropHeight RGBA. The border mask is uploaded
     * only here, never per draw. In it, red 0 keeps the background and red 1 shows the head. The
     * fragment shader compares strictly, so fragments exactly on the rectangle edges show
     * background.
     */
    @Override
    public final void createProgram(VideoFrame frame) {
        // Texture coordinates pass through unchanged; the padding correction happens only in the
        // fragment shader's head lookup.
        String vsh = "#version 100\n"
                + "\n"
                + "precision highp float;\n"
                + "attribute vec2 aTexCoordinate;\n"
                + "attribute vec4 aPosition;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() {\n"
                + "    gl_Position = aPosition;\n"
                + "    vTexCoord = aTexCoordinate;\n"
                + "}";

        // The local coordinate (vTexCoord - rect origin) / rect size runs from 0 to 1 across the
        // rectangle. Head lookups scale its u by roiValidWidth to skip row padding, while border
        // lookups use it as is. A border.r of 0.25 gives three parts background colour to one part
        // head.
        String fsh = "#version 100\n"
                + "\n"
                + "precision highp float;\n"
                + "uniform sampler2D borderTexture;\n"
                + "uniform sampler2D uTexture;\n"
                + "uniform sampler2D headTexture;\n"
                + "uniform sampler2D originAlphaMaskTexture;\n"
                + "uniform float rectX;\n"
                + "uniform float rectY;\n"
                + "uniform float rectW;\n"
                + "uniform float rectH;\n"
                + "uniform float roiValidWidth;\n"
                + "uniform int translucent;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main(void) {\n"
                + "    vec4 bg = texture2D(uTexture, vTexCoord);\n"
                + "    vec4 alpha = texture2D(originAlphaMaskTexture, vTexCoord);\n"
                + "    bg.a = alpha.r;\n"
                + "    if (rectX < vTexCoord.x && vTexCoord.x < (rectX + rectW) && rectY < vTexCoord.y && vTexCoord.y < (rectY + rectH)) { \n"
                + "        // 小图区域\n"
                + "        vec4 head = texture2D(headTexture, vec2((vTexCoord.x - rectX) / rectW * roiValidWidth, (vTexCoord.y - rectY) / rectH));  \n"
                + "        vec4 border = texture2D(borderTexture, vec2((vTexCoord.x - rectX) / rectW, (vTexCoord.y - rectY) / rectH));  \n"
                + "        // 融合大小图的颜色  \n"
                + "        bg.rgb = bg.rgb * (1.0 - border.r) + head.rgb * border.r;  \n"
                + "        if (translucent > 0) { \n"
                + "            bg.a = bg.a * (1.0 - border.r) + head.a * border.r; \n"
                + "        } \n"
                + "    }\n"
                + "    gl_FragColor = bg;\n"
                + "}";
        int vshShader = compileShader(GLES20.GL_VERTEX_SHADER, vsh);
        int fshShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fsh);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vshShader);
        GLES20.glAttachShader(program, fshShader);
        checkGlError();
        GLES20.glLinkProgram(program);
        checkGlError();
        this.program = program;
        // One call generates all four names; the order of the gets below decides which texture
        // plays which role.
        IntBuffer textures = IntBuffer.allocate(4);
        GLES20.glGenTextures(4, textures);
        this.borderTexture = textures.get(0);
        this.bgTexture = textures.get(1);
        this.headTexture = textures.get(2);
        this.alphaTexture = textures.get(3);
        checkGlError();

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, borderTexture);
        // Requires frame.borderData to be non-null; it is rewound because the upload reads from
        // its position.
        frame.borderData.position(0);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frame.borderWidth, frame.borderHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, frame.borderData);
        // 设置过滤参数
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        checkGlError();

        // 1x1 opaque white mask used until a real alpha mask is uploaded
        ByteBuffer alphaBuffer = ByteBuffer.allocate(4);
        for (int i = 0; i < alphaBuffer.capacity(); i++) {
            alphaBuffer.put((byte) 0xFF);
        }
        alphaBuffer.position(0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, alphaTexture);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 1, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, alphaBuffer);
        // 设置过滤参数
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_MIRRORED_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        // The attribute arrays are set only here, and draw relies on them staying bound in the
        // context.
        GLES20.glUseProgram(this.program);
        checkGlError();

        bindVertexAttrib("aPosition", positionBuffer);
        bindVertexAttrib("aTexCoordinate", texCoordBuffer);
    }
}

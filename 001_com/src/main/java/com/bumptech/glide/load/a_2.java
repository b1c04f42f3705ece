/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type, and
 * returns the first answer that is not the "not found" value: -1 for orientation, UNKNOWN for
 * type. The image can come from an InputStream, a ByteBuffer or a ParcelFileDescriptorRewinder.
 * The public entry methods wrap that source in a g_2 or h_2 callback and pass it to the shared
 * loops d and h. Stream entries mark the stream once and reset it after each parser, so every
 * parser reads from the same start. Descriptor entries instead open a fresh buffered stream per
 * parser and rewind the descriptor afterwards.
 */
package com.bumptech.glide.load;

import android.os.Build.VERSION_CODES;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * 读取
 * */
public final class a_2 {

    /**
     * 单个读取
     * */
    public interface g_2 {
        /**
         * Returns the orientation this parser reads, or -1 when it cannot tell; d treats -1 as
         * "try the next parser".
         */
        int a(@NonNull ImageHeaderParser parser) throws IOException;
    }

    /**
     * 单个读取
     * */
    public interface h_2 {
        /**
         * Returns the type this parser detects; h treats UNKNOWN as "try the next parser".
         */
        ImageHeaderParser.ImageType a(@NonNull ImageHeaderParser parser) throws IOException;
    }

    /**
     * Orientation from a stream; a null stream gives -1 without calling any parser.
     */
    public static int b(
            @NonNull List<ImageHeaderParser> parsers, @Nullable final InputStream is, @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return -1;
        }

        // Mark/reset is what lets several parsers read the same bytes, so a stream without mark
        // support is wrapped in a pooled buffered stream first.
        final InputStream toRead =
                !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
        //标记 最多读取 5MB 后可重置
        toRead.mark(5242880);

        return d(
                parsers,
                new g_2() {
                    @Override
                    public int a(@NonNull ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(toRead, byteArrayPool);
                        } finally {
                            // Runs even when the parser throws, so the stream is back at the mark
                            // before the next parser or the caller sees it; a parser that reads
                            // past the mark limit can make this reset fail.
                            toRead.reset();
                        }
                    }
                });
    }


    /**
     * 依次调用各解析器 返回第一个有效结果
     * */
    public static int d(@NonNull List<ImageHeaderParser> parsers, g_2 callback)
            throws IOException {
        //解析器数量
        int size = parsers.size();
        //遍历
        for (int i = 0; i < size; i++) {
            // The first non -1 result wins and later parsers are not called; e.g. results -1 then
            // 6 return 6, and an empty list returns -1.
            ImageHeaderParser parser = parsers.get(i);
            //取方向
            int result = callback.a(parser);
            //不等于-1 返回 读取到的方向
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }


    /**
     * Type from a stream; a null stream gives UNKNOWN, otherwise it uses the same wrap, mark and
     * reset steps as b.
     */
    @NonNull
    public static ImageHeaderParser.ImageType f(
            @NonNull List<ImageHeaderParser> parsers, @Nullable final InputStream is, @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        final InputStream toRead =
                !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
        //标记 最多读取 5MB 后可重置
        toRead.mark(5242880);

        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(@NonNull ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(toRead);
                        } finally {
                            toRead.reset();
                        }
                    }
                });
    }

    /**
     * Type from a ByteBuffer; no mark or reset is done here, the same buffer object goes to each
     * parser in turn.
     */
    @NonNull
    public static ImageHeaderParser.ImageType g(@NonNull List<ImageHeaderParser> parsers,
                                                @Nullable final ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(@NonNull ImageHeaderParser parser) throws IOException {
                        return parser.getType(buffer);
                    }
                });
    }

    @NonNull
    public static ImageHeaderParser.ImageType h(
            @NonNull List<ImageHeaderParser> parsers, h_2 getter) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            // Same first-answer rule as d, with UNKNOWN as the skip value; an empty list returns
            // UNKNOWN.
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = getter.a(parser);
            //取到 UNKNOWN 以外的类型 直接返回
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Orientation from a file descriptor; each parser gets its own buffered FileInputStream over
     * the freshly rewound descriptor, so no parser sees another's read position.
     */
    @RequiresApi(VERSION_CODES.LOLLIPOP)
    public static int a(@NonNull List<ImageHeaderParser> parsers,
                        @NonNull final ParcelFileDescriptorRewinder rewinder,
                        @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        return d(
                parsers,
                new g_2() {
                    @Override
                    public int a(@NonNull ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);

                            return parser.getOrientation(is, byteArrayPool);
                        } finally {
                            if (is != null) {
                                try {
                                    // A failed close is ignored so it cannot replace the parser's
                                    // result or exception.
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored.
                                }
                            }
                            // Rewinds once more after reading so the descriptor is left at its
                            // start for the next parser or later decoding.
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Orientation from a ByteBuffer, despite the parameter name; a null buffer gives -1.
     */
    public static int c(
            @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer rewinder,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        if (rewinder == null) {
            return -1;
        }
        return d(
                parsers,
                new g_2() {
                    @Override
                    public int a(@NonNull ImageHeaderParser parser) throws IOException {
                        return parser.getOrientation(rewinder, byteArrayPool);
                    }
                });
    }

    /**
     * Type from a file descriptor, using the same open, close and rewind steps per parser as a.
     */
    @NonNull
    @RequiresApi(VERSION_CODES.LOLLIPOP)
    public static ImageHeaderParser.ImageType e(
            @NonNull List<ImageHeaderParser> parsers,
            @NonNull final ParcelFileDescriptorRewinder rewinder,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        return h(
                parsers,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(@NonNull ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);

                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored.
                                }
                            }
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }
}

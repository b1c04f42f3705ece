package im.zego.digitalmobile;

import java.nio.ByteBuffer;

public interface IZegoDigitalMobile {

    /**
     * Driver event callback
     */
    interface ZegoDigitalMobileListener {
        /**
         * Driver start task successful
         */
        void onDigitalMobileStartSuccess();
        /**
         * First frame rendering completed
         */
        void onSurfaceFirstFrameDraw();
        /**
         * Driver error callback
         *
         * @param errorCode  Error code
         * @param extendedData  Extended data usually includes detailed error description
         */
        void onError(int errorCode, String extendedData);
    }

    void start(String digitalHumanId, ZegoDigitalMobileListener listener);
    void stop();
    void attach(ZegoDigitalView preview);

    ZegoDigitalView getDigitalView();
    @Deprecated(since = "1.4.0")
    ZegoDigitalView getPreviewView();


    void onPlayerSyncRecvSEI(String streamID, byte[] SEIData);
    void onRemoteVideoFrameRawData(ByteBuffer[] buffer, int[] strides, ZegoVideoFrameParam param, String stream);

    /** Video format enumeration*/
    enum ZegoVideoFrameFormat {

        /** Unknown format*/
        Unknown(0),

        /** YUV 420 plane format*/
        I420(1),

        /** YUV 420 semi planar format, NV12*/
        NV12(2),

        /** YUV 420 semi planar format, NV21*/
        NV21(3),

        /** Color format, name is bpp + color order*/
        BGRA32(4),
        RGBA32(5),
        ARGB32(6),
        ABGR32(7),

        /** YUV 422 plane format*/
        I422(8),

        BGR24(9),
        RGB24(10);

        /** Video format value*/
        private final int value;

        /**
         * The values equal the ordinals at present, but lookups go by value, so reordering the
         * constants keeps their numbers unchanged.
         */
        ZegoVideoFrameFormat(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Obtain enumeration types by integer values
         **/
        public static ZegoVideoFrameFormat getZegoVideoFrameFormat(int value){
            // Checks run in declaration order. Any value outside 0 to 10 returns null, and only 0
            // maps to Unknown.
            try {
                if (Unknown.value == value){ return Unknown;}
                if (I420.value == value){ return I420;}
                if (NV12.value == value){ return NV12;}
                if (NV21.value == value){ return NV21;}
                if (BGRA32.value == value){ return BGRA32;}
                if (RGBA32.value == value){ return RGBA32;}
                if (ARGB32.value == value){ return ARGB32;}
                if (ABGR32.value == value){ return ABGR32;}
                if (I422.value == value){ return I422;}
                if (BGR24.value == value){ return BGR24;}
                if (RGB24.value == value){ return RGB24;}
                return null;
            } catch (Exception e) {
                throw new RuntimeException("The enumeration cannot be found");
            }
        }
    };

    /**
     * This is a plain mutable holder with public fields. The no-argument constructor leaves format
     * null and every number zero.
     */
    class ZegoVideoFrameParam {
        public ZegoVideoFrameFormat format;
        public int width;
        public int height;
        public int rotation;
        /**
         * This is final and always has length four, so its contents can change but the array
         * itself never does. The copy constructor relies on that length.
         */
        public final int[] strides = new int[4];
        public ZegoVideoFrameParam(){
        }
        /**
         * This is the copy constructor. strides is copied element by element into this object's
         * own array, so changing the copy leaves the source untouched. Passing null throws
         * NullPointerException.
         */
        public ZegoVideoFrameParam(ZegoVideoFrameParam param){
            this.format = param.format;
            this.width = param.width;
            this.height = param.height;
            this.rotation = param.rotation;
            // Call the System.arraycopy method to copy an array
            // Parameter 1: Original array
            // Parameter 2: Starting position of the source array
            // Parameter 3: Target array
            // Parameter 4: Starting position of the target array
            // Parameter 5: Number of elements copied
            System.arraycopy(param.strides, 0, this.strides, 0, 4);
        }
    }
}

package com.tencent.virtualhuman_2d_sdk;

/**
 * Resource IDs for VirtualHumanView custom attributes
 */
public final class R {
    
    private R() {
        // Prevent instantiation
    }
    
    public static final class attr {
        private attr() {
            // Prevent instantiation
        }
        
        /**
         * Fill mode attribute for VirtualHumanView
         */
        public static final int TVHFillMode = 0x7f040002;
    }
    
    public static final class id {
        private id() {
            // Prevent instantiation
        }
        
        public static final int fill = 0x7f0902c0;
        public static final int fit = 0x7f0902c5;
        public static final int stretch = 0x7f09083c;
    }
    
    public static final class styleable {
        private styleable() {
            // Prevent instantiation
        }
        
        /**
         * Styleable attributes for VirtualHumanViewType
         */
        public static final int[] VirtualHumanViewType = {
            attr.TVHFillMode
        };
        
        // Index for TVHFillMode attribute
        public static final int VirtualHumanViewType_TVHFillMode = 0;
    }
}

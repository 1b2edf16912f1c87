package com.wisesharksoftware.core.opencv;

public class OpenCVLoader {

    /** Loads OpenCV's native library; false where it can't be loaded. */
    public static boolean initDebug() {
        try {
            System.loadLibrary("opencv_java");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}

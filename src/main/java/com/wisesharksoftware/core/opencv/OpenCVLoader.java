/*
 * Loads the opencv_java native library, returning false instead of throwing when linking fails.
 */
package com.wisesharksoftware.core.opencv;

public class OpenCVLoader {

    public static boolean initDebug() {
        try {
            System.loadLibrary("opencv_java");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}

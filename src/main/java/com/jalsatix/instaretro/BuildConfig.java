package com.jalsatix.instaretro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
	/** Whether the library is to be built in debug mode or not */
	public final static boolean DEBUG = false;
}

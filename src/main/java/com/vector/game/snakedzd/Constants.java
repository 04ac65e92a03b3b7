/*
 * Shared mutable statics with no initializers, so each stays null or 0 until start-up writes it.
 */
package com.vector.game.snakedzd;

/**
 * The app's version and channels, filled by VectorPay.initPaySDK from the manifest.
 */
public class Constants {
	public static String VERNAME;
	public static int VERCODE;
	public static String CHANNEL;
	public static int EGAME;
	public static int WOSHOP;
}

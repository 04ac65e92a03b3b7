package com.braratro.snake.egame;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}

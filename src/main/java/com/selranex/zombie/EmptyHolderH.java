package com.selranex.zombie;

/**
 * 空的占位类
 */
public final class EmptyHolderH {
}

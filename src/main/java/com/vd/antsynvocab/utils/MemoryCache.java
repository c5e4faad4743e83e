package com.vd.antsynvocab.utils;

/**
 * The cache that Utils makes at start; nothing in the app stores in it yet.
 */
public class MemoryCache {
}

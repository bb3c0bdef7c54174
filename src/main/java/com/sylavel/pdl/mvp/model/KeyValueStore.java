package com.sylavel.pdl.mvp.model;

/**
 * Marker interface with no methods. KeyValueStoreImpl implements it.
 */
public interface KeyValueStore {
}

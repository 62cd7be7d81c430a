/*
 * A generic message object. The two-argument constructor leaves path null; the three-argument one
 * sets key and data through it and then adds path.
 */
package com.zenlerex.animemaker.app.model;

/**
 * An EventBus message: key tells what it is for, data carries it, and path the picture to load.
 */
public class DataMessage<T> {
    public String key;
    public T data;
    public String path;

    public DataMessage(String key, T data) {
        this.key = key;
        this.data = data;
    }

    public DataMessage(String key, T data, String path) {
        this(key, data);
        this.path = path;
    }
}

/*
 * A LinkedList whose add appends and then drops elements from the head until the size is at most
 * limit.
 */
package com.cj.common.utils;

import java.util.LinkedList;

/**
 * 定长队列：超过 limit 时丢弃最早加入的元素
 */
public class LimitedQueue<E> extends LinkedList<E> {

    private final int limit;

    public LimitedQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E e) {
        super.add(e);
        while (size() > limit) {
            super.remove();
        }
        return true;
    }
}

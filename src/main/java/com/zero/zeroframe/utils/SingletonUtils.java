/*
 * Caches one instance per concrete subclass in a static map shared by all type arguments;
 * getInstance creates it through newInstance on first use, under a lock on that map.
 */
package com.zero.zeroframe.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 单例工具：同一个子类（包括同一处声明的匿名类）只创建一次实例
 */
public abstract class SingletonUtils<T> {
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    protected abstract T newInstance();

    @SuppressWarnings("unchecked")
    public final T getInstance() {
        synchronized (INSTANCES) {
            T instance = (T) INSTANCES.get(getClass());
            // A null result from newInstance is not remembered, so newInstance is called again on
            // the next request.
            if (instance == null) {
                instance = newInstance();
                INSTANCES.put(getClass(), instance);
            }
            return instance;
        }
    }
}

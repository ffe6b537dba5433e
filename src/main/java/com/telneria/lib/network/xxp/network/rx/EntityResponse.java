package com.telneria.lib.network.xxp.network.rx;

/**
 * A parsed entity with the request record it came from.
 */
public class EntityResponse<T> implements IParseResponse<T> {
    private T entity;
    private RxBuilder.Builder<T> builder;

    public EntityResponse(T entity, RxBuilder.Builder<T> builder) {
        this.entity = entity;
        this.builder = builder;
    }

    public T getEntity() {
        return entity;
    }

    public RxBuilder.Builder<T> getBuilder() {
        return builder;
    }
}

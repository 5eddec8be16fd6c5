/*
 * Converts objects between two types by writing one to JSON and reading it back as the other, with
 * a subclass naming the two classes. The constructor captures both classes once, and every
 * conversion method hands them to JsonUtil.
 */
package adtv.ilinkedtech.com.entity.mapper.base;

import adtv.ilinkedtech.com.util.JsonUtil;

import java.util.List;

/**
 * 資料轉換類幫助基類, 於 Entity 與 Model 之間進行數據轉換
 * <p>
 * 使用方式: 建立一個類別來繼承此類, 並實作 provideGenericClassT, provideGenericClassR, 即可完成
 */
public abstract class BaseItemMapper<T, R> {
    private Class<T> tClass;
    private Class<R> rClass;

    /**
     * Calls the abstract providers during construction, before any subclass fields are set, so
     * overrides must return class literals and must not read instance state.
     */
    public BaseItemMapper() {
        tClass = provideGenericClassT();
        rClass = provideGenericClassR();
    }

    /**
     * 提供類別類型 T
     */
    public abstract Class<T> provideGenericClassT();

    /**
     * 提供類別類型 R
     */
    public abstract Class<R> provideGenericClassR();

    /**
     * data: T, result: R
     */
    public R toModel(T data) {
        return JsonUtil.convert(data, rClass);
    }

    /**
     * data: R, result: T
     */
    public T toEntity(R data) {
        return JsonUtil.convert(data, tClass);
    }

    /**
     * data: List/T/, result: List/R/
     */
    public List<R> toModelList(List<T> data) {
        return JsonUtil.convertList(data, rClass);
    }

    /**
     * data: List/R/, result: List/T/
     */
    public List<T> toEntityList(List<R> data) {
        return JsonUtil.convertList(data, tClass);
    }

}

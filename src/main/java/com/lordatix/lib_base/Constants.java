package com.lordatix.lib_base;

/**
 * Bundle / Intent 里传实体用的 key。
 */
public class Constants {

    /**
     * Sender and receiver must read and write with the same constant. These two keys are different
     * strings and are not interchangeable.
     */
    public static final String KEY_BEAN = "key_bean";

    public static final String ENTITY_KEY = "entity";
}

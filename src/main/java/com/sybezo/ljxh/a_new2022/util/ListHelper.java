/*
 * Static list helpers that always return new lists and never modify the input. pickRandom is built
 * on shuffle.
 */
package com.sybezo.ljxh.a_new2022.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 列表工具：分组、随机挑选、打乱
 */
public class ListHelper {

    /**
     * 按 size 个一组切分；最后一组可以不满。空或 null 的列表得到空结果
     */
    public static <T> List<List<T>> partition(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        // A size of 0 or less returns early. Otherwise, with a step of 0, the loop below would
        // never move forward.
        if (list == null || list.isEmpty() || size <= 0) {
            return result;
        }
        // Example: 5 elements with size 2 give the ranges [0,2), [2,4) and [4,5), so the groups
        // have sizes 2, 2 and 1.
        for (int start = 0; start < list.size(); start += size) {
            int end = Math.min(start + size, list.size());
            // Each sublist view is copied, so the groups do not depend on the source list.
            result.add(new ArrayList<>(list.subList(start, end)));
        }
        return result;
    }

    /**
     * 随机挑出 count 个不重复位置的元素（count 大于列表长度时取全部，顺序打乱）。原列表不变
     */
    public static <T> List<T> pickRandom(List<T> list, int count) {
        List<T> copy = shuffle(list);
        // Example: 5 items with count 3 give the first 3 of the shuffled copy. A negative count is
        // clamped to 0, which gives an empty list. A count of 5 or more returns the whole shuffled
        // copy.
        if (count < copy.size()) {
            return new ArrayList<>(copy.subList(0, Math.max(count, 0)));
        }
        return copy;
    }

    /**
     * 返回打乱顺序后的新列表，原列表不变
     */
    public static <T> List<T> shuffle(List<T> list) {
        // A null input gives an empty list instead of throwing.
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        Collections.shuffle(copy);
        return copy;
    }
}

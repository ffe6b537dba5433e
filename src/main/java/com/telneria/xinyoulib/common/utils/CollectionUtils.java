package com.telneria.xinyoulib.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Explain：集合的帮助类
 */
public class CollectionUtils {
  /**
   * 将集合按照指定的size分组
   * Group the set into the specified size set
   *
   * @param list 集合
   * @param size size
   * @return 集合
   */
  public static List<List<?>> splitList(List<?> list, int size) {
    if (list == null || list.size() == 0 || size < 1) {
      return new ArrayList<>();
    }
    List<List<?>> result = new ArrayList<>();
    // Ceiling division: 10 items with size 3 give count 4, and the last chunk holds one item.
    int count = (list.size() + size - 1) / size;
    for (int i = 0; i < count; i++) {
      int index = i * size;
      int toIndex = (i + 1) * size;
      if ((i + 1) * size > list.size()) {
        toIndex = list.size();
      }
      // Chunks are subList views backed by the input list, not copies.
      List<?> subList = list.subList(index, toIndex);
      result.add(subList);
    }
    return result;
  }
}

/*
 * Defines a list of items bundled with paging metadata: a next-page flag, total count, page count
 * and page size.
 */
package com.garlelia.model;

import java.util.List;

public interface Paging<E> {
    void add(E e);
    void add(int location, E e);
    E get(int idx);
    List<E> getList();
    int size();

    Boolean getNext_page();

    Integer getTotal_count();

    Integer getPage_count();

    Integer getPage_size();
}

/*
 * Implements the paging container as a lazily created list plus four nullable metadata fields,
 * each set independently through its own setter.
 */
package com.garlelia.model;

import java.util.ArrayList;
import java.util.List;

public class PagingImpl<E> implements Paging<E> {
    /**
     * Stays null until the first add or setList call. Until then getList returns null and get
     * throws NullPointerException.
     */
    private List<E> list;
    private Boolean next_page;
    private Integer total_count;
    private Integer page_count;
    private Integer page_size;

    public PagingImpl() {
        list = null;
    }

    /**
     * Only page_size is filled here. next_page, total_count and page_count stay null until their
     * setters run.
     */
    public PagingImpl(int pageSize) {
        list = null;
        this.page_size = pageSize;
    }

    public List<E> getList() {
        return list;
    }

    /**
     * Stores the given reference directly, so later changes to the caller's list show through
     * here.
     */
    public void setList(List<E> list) {
        this.list = list;
    }

    @Override
    public void add(E e) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(e);
    }

    @Override
    public void add(int location, E e) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(location, e);
    }

    @Override
    public E get(int idx) {
        return list.get(idx);
    }

    /**
     * Reports 0 when the list was never created, instead of failing.
     */
    public int size() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Boolean getNext_page() {
        return next_page;
    }

    public void setNext_page(Boolean next_page) {
        this.next_page = next_page;
    }

    @Override
    public Integer getTotal_count() {
        return total_count;
    }

    public void setTotal_count(Integer total_count) {
        this.total_count = total_count;
    }

    @Override
    public Integer getPage_count() {
        return page_count;
    }

    public void setPage_count(Integer page_count) {
        this.page_count = page_count;
    }

    @Override
    public Integer getPage_size() {
        return page_size;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }
}

/*
 * Holds paging metadata: whether a next page exists, the total and page counts, and the page size.
 * All four fields are boxed types, so each stays null until set. Unboxing a null result into
 * boolean or int throws NullPointerException.
 */
package com.garlelia.vo;

public class BasePagingVO {
	private Boolean next_page;
	private Integer total_count;
	private Integer page_count;
	private Integer page_size;

	public BasePagingVO() {
	}

	public Boolean getNext_page() {
		return next_page;
	}

	public void setNext_page(Boolean next_page) {
		this.next_page = next_page;
	}

	public Integer getTotal_count() {
		return total_count;
	}

	public void setTotal_count(Integer total_count) {
		this.total_count = total_count;
	}

	public Integer getPage_count() {
		return page_count;
	}

	public void setPage_count(Integer page_count) {
		this.page_count = page_count;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}
}

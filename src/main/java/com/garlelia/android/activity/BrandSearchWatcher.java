/*
 * Switches BrandActivity between its info panel and the search list as the name field changes.
 * Non-empty text clears searchBrands and seeds it with a brand named after the field's text. It
 * then posts message 1 so BrandHandler shows that entry, and calls searchBrand for matches. Empty
 * text shows the info panel again.
 */
package com.garlelia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garlelia.vo.BrandVO;

class BrandSearchWatcher implements TextWatcher {
	final BrandActivity activity;

	BrandSearchWatcher(BrandActivity act) {
		activity = act;
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		String content = text.toString();
		if (content.length() > 0) {
			activity.layout_info.setVisibility(View.GONE);
			activity.lv_search_brand.setVisibility(View.VISIBLE);
			
			activity.searchBrands.clear();
			// The typed text becomes the first row, so the user can pick it even when the search
			// finds no match.
			BrandVO vo = new BrandVO();
			vo.setName(activity.et_name.getText().toString());
			activity.searchBrands.add(vo);
			
			activity.handler.sendEmptyMessage(1);
			activity.searchBrand(content);
		} else {
			activity.layout_info.setVisibility(View.VISIBLE);
			activity.lv_search_brand.setVisibility(View.GONE);
		}
	}

}

/*
 * Returns the name of the tapped search row to BrandActivity through returnBrandName.
 */
package com.garlelia.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garlelia.vo.BrandVO;

class BrandSearchItemClickListener implements
AdapterView.OnItemClickListener{
	final BrandActivity activity;
	BrandSearchItemClickListener(BrandActivity act){
		activity=act;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes searchBrands directly, so rows must follow that list's order.
		BrandVO vo=activity.searchBrands.get(position);
		activity.returnBrandName(vo.getName());
	}

}

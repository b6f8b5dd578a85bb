/*
 * Click listener tied to one BrandVO that passes that brand's name to the adapter's addBrand, so
 * each row triggers the request for its own brand.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.BrandVO;

class BrandClickListener implements View.OnClickListener {
    final SearchBrandAdapter adapter;
    final BrandVO brand;

    BrandClickListener(SearchBrandAdapter searchBrandAdapter, BrandVO brandVO) {
        this.adapter = searchBrandAdapter;
        this.brand=brandVO;
    }

    @Override
    public void onClick(View v) {
        adapter.addBrand(brand.getName());
    }
}

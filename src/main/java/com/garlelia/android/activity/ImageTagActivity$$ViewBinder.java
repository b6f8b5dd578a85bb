/*
 * Binds ImageTagActivity's eight views by id, and unbind nulls those same fields. Each view is
 * looked up as required and cast into the matching target field. Four views also get a click
 * listener built from this binder and the target: back, done, brand name and currency. Their
 * description strings name the activity methods onBack, onDone, onBrandNameClick and
 * onCurrencyClick. The other four are text views or inputs that only receive a field.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class ImageTagActivity$$ViewBinder<T extends com.garlelia.android.activity.ImageTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view holds the latest lookup, so the same instance gets both the field and, for clickable
    // views, the listener. If a required id is missing, findRequiredView reports the description
    // string given with it.
    View view;
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onBack'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view.setOnClickListener(new ImageTagBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'");
    target.txt_common_title = finder.castView(view, R.id.txt_common_title, "field 'txt_common_title'");
    view = finder.findRequiredView(source, R.id.txt_common_add, "field 'txt_common_add' and method 'onDone'");
    target.txt_common_add = finder.castView(view, R.id.txt_common_add, "field 'txt_common_add'");
    view.setOnClickListener(new ImageTagDoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_brand_name, "field 'tv_brand_name' and method 'onBrandNameClick'");
    target.tv_brand_name = finder.castView(view, R.id.tv_brand_name, "field 'tv_brand_name'");
    view.setOnClickListener(new ImageTagBrandNameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_commodity, "field 'et_commodity'");
    target.et_commodity = finder.castView(view, R.id.et_commodity, "field 'et_commodity'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.tv_currency, "field 'tv_currency' and method 'onCurrencyClick'");
    target.tv_currency = finder.castView(view, R.id.tv_currency, "field 'tv_currency'");
    view.setOnClickListener(new ImageTagCurrencyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_good_link, "field 'et_good_link'");
    target.et_good_link = finder.castView(view, R.id.et_good_link, "field 'et_good_link'");
  }

  @Override public void unbind(T target) {
    target.img_common_back = null;
    target.txt_common_title = null;
    target.txt_common_add = null;
    target.tv_brand_name = null;
    target.et_commodity = null;
    target.et_price = null;
    target.tv_currency = null;
    target.et_good_link = null;
  }
}

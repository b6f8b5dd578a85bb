/*
 * Edits one image tag: brand, item name, price with currency, and a link. onCreate parses the
 * imageTagForm extra into an ImageTag or starts a blank one, and fills the inputs from it when
 * isEdit is true. The brand comes back from BrandActivity through onActivityResult, and the
 * currency is picked in a wheel dialog. Currency is held in two fields: currencyDesc, the chosen
 * description, and currency, the resolved type; resolveCurrency turns the first into the second
 * and displays it. onDone validates the inputs, copies them into imageTag, and finishes with
 * RESULT_OK and the tag as JSON under the same imageTagForm key.
 */
package com.garlelia.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.view.WheelDialog;
import com.garlelia.model.CurrencyType;
import com.garlelia.model.ImageTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片标签：品牌、商品名、价格和币种、购买链接
 */
public class ImageTagActivity extends BaseActivity {

    /**
     * Request code for the brand picker; onActivityResult checks it together with RESULT_BRAND.
     */
    private static final int REQ_BRAND = 1;

    /**
     * BrandActivity 选中品牌后的返回码
     */
    private static final int RESULT_BRAND = 1;

    @Bind(R.id.img_common_back)
    ImageView img_common_back;
    @Bind(R.id.txt_common_title)
    TextView txt_common_title;
    @Bind(R.id.txt_common_add)
    TextView txt_common_add;
    @Bind(R.id.tv_brand_name)
    TextView tv_brand_name;
    @Bind(R.id.et_commodity)
    EditText et_commodity;
    @Bind(R.id.et_price)
    EditText et_price;
    @Bind(R.id.tv_currency)
    TextView tv_currency;
    @Bind(R.id.et_good_link)
    EditText et_good_link;

    /**
     * Never null after onCreate, so onDone can always write into it.
     */
    ImageTag imageTag;
    /**
     * currency and currencyDesc both start at RMB, so RMB is shown until another currency is
     * chosen.
     */
    CurrencyType currency = CurrencyType.RMB;
    String currencyDesc = CurrencyType.RMB.getDesc();
    Dialog currencyDialog;
    Handler handler = new ImageTagHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_tag);
        ButterKnife.bind(this);

        String form = getIntent().getStringExtra("imageTagForm");
        // Gson is skipped for a missing extra, and the null check below covers a parse that yields
        // null.
        imageTag = form == null ? null : GsonProvider.getGson().fromJson(form, ImageTag.class);
        if (imageTag == null) {
            imageTag = new ImageTag();
        }
        initViews(getIntent().getBooleanExtra("isEdit", false));
    }

    private void initViews(boolean isEdit) {
        txt_common_title.setText(R.string.publish_image_tag_title);
        txt_common_add.setText(R.string.done);
        txt_common_add.setVisibility(View.VISIBLE);
        et_good_link.setOnFocusChangeListener(new ImageTagLinkFocusListener(this));
        if (isEdit) {
            tv_brand_name.setText(imageTag.getBrand());
            et_commodity.setText(imageTag.getCommodity());
            // Price is nullable; a null price leaves the input blank instead of showing the text
            // null.
            if (imageTag.getPrice() != null) {
                et_price.setText(String.valueOf(imageTag.getPrice()));
            }
            et_good_link.setText(imageTag.getUrl());
            // Finds the description whose key equals the saved currency key. A null or unknown key
            // matches nothing, which leaves RMB's description.
            for (CurrencyType type : CurrencyType.values()) {
                if (type.getKey().equals(imageTag.getCurrency())) {
                    currencyDesc = type.getDesc();
                }
            }
        }
        // Runs in both modes, so tv_currency always shows the resolved currency.
        resolveCurrency();
    }

    final void onBack() {
        finish();
    }

    final void onBrandNameClick() {
        startActivityForResult(new Intent(this, BrandActivity.class), REQ_BRAND);
    }

    final void onCurrencyClick() {
        List<String> descs = new ArrayList<>();
        // selected is taken before the add, so it is the index the current currency gets in descs.
        // For example, the third type gives descs.size() == 2.
        int selected = 0;
        for (CurrencyType type : CurrencyType.values()) {
            if (type == currency) {
                selected = descs.size();
            }
            descs.add(type.getDesc());
        }
        WheelDialog dialog = new WheelDialog(this, getString(R.string.publish_currency));
        dialog.setItems(descs, new ImageTagWheelListener(this));
        dialog.setSelection(selected);
        dialog.setOnConfirmListener(new ImageTagDialogClickListener(this));
        currencyDialog = dialog;
        currencyDialog.show();
    }

    /**
     * 根据滚轮选中的币种名称确定币种
     */
    final void resolveCurrency() {
        // Matches by description, not key; if nothing matches, currency keeps its previous value.
        for (CurrencyType type : CurrencyType.values()) {
            if (type.getDesc().equals(currencyDesc)) {
                currency = type;
            }
        }
        tv_currency.setText(currency.getDesc());
    }

    final void onDone() {
        // Brand is the only required field. An empty brand returns before anything is written into
        // imageTag.
        String brand = tv_brand_name.getText().toString().trim();
        if (brand.isEmpty()) {
            ToastHelper.showCustomToast(getString(R.string.publish_brand_empty));
            return;
        }
        imageTag.setBrand(brand);
        imageTag.setCommodity(et_commodity.getText().toString().trim());
        // Fields are copied one by one, so a bad price returns after brand, commodity and currency
        // have already been set on the in-memory tag, and no result is sent.
        imageTag.setCurrency(currency.getKey());
        String price = et_price.getText().toString().trim();
        try {
            // An empty price is stored as null. "12.5" becomes 12.5, while "12,5" throws
            // NumberFormatException and shows the invalid-price toast.
            imageTag.setPrice(TextUtils.isEmpty(price) ? null : Double.valueOf(price));
        } catch (NumberFormatException e) {
            ToastHelper.showCustomToast(getString(R.string.publish_price_invalid));
            return;
        }
        imageTag.setUrl(et_good_link.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra("imageTagForm", GsonProvider.getGson().toJson(imageTag));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with RESULT_BRAND (1) and non-null data updates the brand. RESULT_OK (-1)
        // and RESULT_CANCELED (0) leave it unchanged.
        if (requestCode == REQ_BRAND && resultCode == RESULT_BRAND && data != null) {
            tv_brand_name.setText(data.getStringExtra("brandName"));
        }
    }
}

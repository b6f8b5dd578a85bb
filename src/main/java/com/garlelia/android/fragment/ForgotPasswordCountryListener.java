/*
 * Receives the country chosen in the country picker and writes the reported code into the
 * country-code field; the from argument is ignored.
 */
package com.garlelia.android.fragment;

class ForgotPasswordCountryListener implements CountryFragment.OnCountrySelectedListener {
  private final ForgotPasswordFragment fragment;

  ForgotPasswordCountryListener(ForgotPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCountrySelected(String code, String from) {
    fragment.txt_country_code.setText(code);
  }
}

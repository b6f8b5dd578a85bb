/*
 * Click listener for the agreement screen that acts like the system Back key by calling
 * onBackPressed on the activity hosting the fragment.
 */
package com.garlelia.android.fragment;

import android.view.View;

class AgreementBackListener implements View.OnClickListener {

    final AgreementFragment agreementFragment;

    AgreementBackListener(AgreementFragment agreementFragment) {
        this.agreementFragment = agreementFragment;
    }

    @Override
    public void onClick(View v) {
        agreementFragment.getActivity().onBackPressed();
    }
}

/*
 * Click listener for one contact row in SortAdapter. It sends message 11 to the adapter's handler,
 * carrying the contact's item number in a Bundle under the key "number".
 */
package com.garlelia.android.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.garlelia.model.ContactsForm;

class ContactSortClickListener implements View.OnClickListener {
    final SortAdapter adapter;
    final ContactsForm form;

    ContactSortClickListener(SortAdapter sortAdapter, ContactsForm contactsForm) {
        this.adapter=sortAdapter;
        this.form=contactsForm;
    }

    @Override
    public void onClick(View v) {

        Message msg = new Message();
        msg.what = 11;
        Bundle data = new Bundle();
        data.putString("number", form.getItemNumber());
        msg.setData(data);
        adapter.handler.sendMessage(msg);
    }
}

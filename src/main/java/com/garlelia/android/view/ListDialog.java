/*
 * Shows a dialog without a title that holds a vertical RecyclerView of strings. The constructor
 * only stores the items and the click listener. onCreate inflates the layout, binds the list view
 * and then hands both stored values to a ListDialogAdapter, with a divider decoration added.
 */
package com.garlelia.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.adapter.ListDialogAdapter;

import java.util.List;

public class ListDialog extends Dialog {
    @Bind(R.id.dialog_list) RecyclerView listRecyclerView;
    private List<String> items;
    ListDialogAdapter.OnItemClickListener listener;

    public ListDialog(Context context, List<String> items, ListDialogAdapter.OnItemClickListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_dialog_main);
        // Binding runs after setContentView because dialog_list exists only once the layout is
        // inflated.
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listRecyclerView.setLayoutManager(layoutManager);
        ListDialogAdapter adapater = new ListDialogAdapter(items);
        adapater.setOnItemClickListener(listener);
        listRecyclerView.setAdapter(adapater);
        // The divider is built from the same adapter instance that the list displays.
        DecorationHost.DividerBuilder dividerBuilder = new DecorationHost.DividerBuilder(getContext());
        listRecyclerView.addItemDecoration(dividerBuilder.withAdapter(adapater).build());
    }
}

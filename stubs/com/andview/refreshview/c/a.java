/*
 * Stand-in for XRefreshView's BaseRecyclerAdapter (com.andview.refreshview.recyclerview.BaseRecyclerAdapter),
 * which no registry serves; the app was built against it obfuscated as com.andview.refreshview.c.a, and
 * its four adapters extend it under these names: a(View, int) getViewHolder, a(ViewGroup, int, boolean)
 * onCreateViewHolder, a(ViewHolder, int, boolean) onBindViewHolder, j() getAdapterItemCount,
 * i(int) getAdapterItemViewType; they call f() for notifyDataSetChanged and b(int) for getItemViewType.
 * Every row is an item (isItem true): the stand-in adds no header or footer rows of its own.
 */
package com.andview.refreshview.c;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class a extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** getViewHolder: the holder of a ready-made view (the library's own header and footer rows). */
    public abstract RecyclerView.ViewHolder a(View view, int viewType);

    public abstract RecyclerView.ViewHolder a(ViewGroup parent, int viewType, boolean isItem);

    public abstract void a(RecyclerView.ViewHolder holder, int position, boolean isItem);

    public abstract int j();

    public int i(int position) {
        return 0;
    }

    public int b(int position) {
        return getItemViewType(position);
    }

    public void f() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent, viewType, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        a(holder, position, true);
    }

    @Override
    public int getItemCount() {
        return j();
    }

    @Override
    public int getItemViewType(int position) {
        return i(position);
    }
}
